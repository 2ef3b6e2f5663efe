/*
 * Binds a layout whose ConstraintLayout root contains a tab strip and a ViewPager2, holding six
 * required children in final fields. inflate builds the tree and calls bind. bind checks the
 * children in a fixed order: homeLayout, ll_tab, rl_tab_0, tv_tab_0, viewPagerIndicator, vp2. The
 * binding is created only if all six are found; otherwise a NullPointerException names the first
 * missing one. The instance keeps references only and adds no behaviour beyond exposing the root
 * and these views.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentDialogAudienceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout homeLayout;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlTab0;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final View viewPagerIndicator;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentDialogAudienceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout homeLayout, @NonNull LinearLayout llTab,
      @NonNull RelativeLayout rlTab0, @NonNull TextView tvTab0, @NonNull View viewPagerIndicator,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.homeLayout = homeLayout;
    this.llTab = llTab;
    this.rlTab0 = rlTab0;
    this.tvTab0 = tvTab0;
    this.viewPagerIndicator = viewPagerIndicator;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller is responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater generate matching layout params
    // without adding the view yet.
    View root = inflater.inflate(LayoutIds.fragment_dialog_audience_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAudienceListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried; a break leaves it on the failing one.
    int id;
    missingId: {
      id = ViewIds.homeLayout;
      // The lookup searches only below rootView, so an id that sits on the root element itself is
      // not matched.
      BLConstraintLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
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

      id = ViewIds.tv_tab_0;
      TextView tvTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator;
      // Typed as View, so the indicator can be any view class with this id.
      View viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = ViewIds.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentDialogAudienceListBinding((ConstraintLayout) rootView, homeLayout, llTab,
          rlTab0, tvTab0, viewPagerIndicator, vp2);
    }
    // Example: if ll_tab and vp2 are both absent, the block breaks at the second lookup. id is
    // ViewIds.ll_tab, the message names that resource, and vp2 is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
