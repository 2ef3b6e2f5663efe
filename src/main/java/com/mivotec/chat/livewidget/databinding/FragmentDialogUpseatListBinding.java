/*
 * Binds the fragment_dialog_upseat_list layout: a ConstraintLayout root containing a
 * BLConstraintLayout, an image view ivSet, a tab strip of two RelativeLayout tabs each with a
 * TextView, two plain indicator views and a ViewPager2. inflate creates the tree, and bind
 * resolves all ten children by id before building the binding. As a result, every field of a
 * returned instance is non-null.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLConstraintLayout;

public final class FragmentDialogUpseatListBinding implements ViewBinding {
  /**
   * Unlike homeLayout, the root is a plain ConstraintLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BLConstraintLayout located by id beneath the root, so it is a different view from rootView.
   */
  @NonNull
  public final BLConstraintLayout homeLayout;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlTab0;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  /**
   * Both indicators are typed as View, so bind accepts any view class for them.
   */
  @NonNull
  public final View viewPagerIndicator;

  @NonNull
  public final View viewPagerIndicator2;

  /**
   * ViewPager2 found by the vp2 id; the binding only holds the reference and sets no adapter.
   */
  @NonNull
  public final ViewPager2 vp2;

  private FragmentDialogUpseatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout homeLayout, @NonNull ImageView ivSet, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout rlTab0, @NonNull RelativeLayout rlTab1, @NonNull TextView tvTab0,
      @NonNull TextView tvTab1, @NonNull View viewPagerIndicator, @NonNull View viewPagerIndicator2,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.homeLayout = homeLayout;
    this.ivSet = ivSet;
    this.llTab = llTab;
    this.rlTab0 = rlTab0;
    this.rlTab1 = rlTab1;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerIndicator2 = viewPagerIndicator2;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogUpseatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is invoked on it. When
   * it is false, parent only shapes the root's LayoutParams.
   */
  @NonNull
  public static FragmentDialogUpseatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_dialog_upseat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUpseatListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves the missing view's id for the error message.
    int id;
    missingId: {
      // Lookups follow field order. For instance, if rl_tab_1 is absent, the first four succeed,
      // id is ViewIds.rl_tab_1, and the last five are never attempted.
      id = ViewIds.homeLayout;
      BLConstraintLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = ViewIds.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ViewIds.rl_tab_0;
      RelativeLayout rlTab0 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab0 == null) {
        break missingId;
      }

      id = ViewIds.rl_tab_1;
      RelativeLayout rlTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_0;
      TextView tvTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator;
      View viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator2;
      View viewPagerIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator2 == null) {
        break missingId;
      }

      id = ViewIds.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found, so a root of
      // another class surfaces as ClassCastException.
      return new FragmentDialogUpseatListBinding((ConstraintLayout) rootView, homeLayout, ivSet,
          llTab, rlTab0, rlTab1, tvTab0, tvTab1, viewPagerIndicator, viewPagerIndicator2, vp2);
    }
    // Every break lands here, and the message carries the resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
