/*
 * Connects the views of LayoutIds.fragment_dialog_pk_record to a set of final fields. inflate
 * creates the tree and can attach it to a parent, then passes the new root to bind. bind checks
 * twelve child ids one after another and builds the binding only when every view is present. The
 * resulting object holds those view references and returns the tree's root from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

/**
 * bind is the only path to an instance, so code holding one can use every field without null
 * checks.
 */
public final class FragmentDialogPkRecordBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot as a BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlPkRecord3v3;

  @NonNull
  public final RelativeLayout rlPkRecordFriend;

  @NonNull
  public final RelativeLayout rlPkRecordRandom;

  @NonNull
  public final TextView tvPkRecord3v3;

  @NonNull
  public final TextView tvPkRecordFriend;

  @NonNull
  public final TextView tvPkRecordRandom;

  /**
   * Declared as plain View, so any view class under this id is accepted, while the random
   * indicator must be a BLView.
   */
  @NonNull
  public final View viewPagerIndicator3v3;

  @NonNull
  public final View viewPagerIndicatorFriend;

  @NonNull
  public final BLView viewPagerIndicatorRandom;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentDialogPkRecordBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTab, @NonNull RelativeLayout rlPkRecord3v3,
      @NonNull RelativeLayout rlPkRecordFriend, @NonNull RelativeLayout rlPkRecordRandom,
      @NonNull TextView tvPkRecord3v3, @NonNull TextView tvPkRecordFriend,
      @NonNull TextView tvPkRecordRandom, @NonNull View viewPagerIndicator3v3,
      @NonNull View viewPagerIndicatorFriend, @NonNull BLView viewPagerIndicatorRandom,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTab = llTab;
    this.rlPkRecord3v3 = rlPkRecord3v3;
    this.rlPkRecordFriend = rlPkRecordFriend;
    this.rlPkRecordRandom = rlPkRecordRandom;
    this.tvPkRecord3v3 = tvPkRecord3v3;
    this.tvPkRecordFriend = tvPkRecordFriend;
    this.tvPkRecordRandom = tvPkRecordRandom;
    this.viewPagerIndicator3v3 = viewPagerIndicator3v3;
    this.viewPagerIndicatorFriend = viewPagerIndicatorFriend;
    this.viewPagerIndicatorRandom = viewPagerIndicatorRandom;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root then stays unattached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, even when attaching, because a true value makes inflate
    // return parent rather than the new root that bind takes.
    View root = inflater.inflate(LayoutIds.fragment_dialog_pk_record, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPkRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this block, skipping the return and reaching the error code
    // with id set to the view that was missing. With ll_tab and vp2 both absent, the message names
    // ll_tab, which is checked earlier.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ViewIds.rl_pk_record_3v3;
      RelativeLayout rlPkRecord3v3 = ViewBindings.findChildViewById(rootView, id);
      if (rlPkRecord3v3 == null) {
        break missingId;
      }

      id = ViewIds.rl_pk_record_friend;
      RelativeLayout rlPkRecordFriend = ViewBindings.findChildViewById(rootView, id);
      if (rlPkRecordFriend == null) {
        break missingId;
      }

      id = ViewIds.rl_pk_record_random;
      RelativeLayout rlPkRecordRandom = ViewBindings.findChildViewById(rootView, id);
      if (rlPkRecordRandom == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_record_3v3;
      TextView tvPkRecord3v3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRecord3v3 == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_record_friend;
      TextView tvPkRecordFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRecordFriend == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_record_random;
      TextView tvPkRecordRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRecordRandom == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator__3v3;
      // findChildViewById casts to whatever type the variable declares. Here any View matches,
      // while the BLView lookup below throws ClassCastException if that id holds another view
      // class.
      View viewPagerIndicator3v3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator3v3 == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator_friend;
      View viewPagerIndicatorFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicatorFriend == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator_random;
      BLView viewPagerIndicatorRandom = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicatorRandom == null) {
        break missingId;
      }

      id = ViewIds.vp2;
      // Last lookup; once it passes, all twelve views are known non-null.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a BLConstraintLayout, and it runs after every lookup
      // has passed.
      return new FragmentDialogPkRecordBinding((BLConstraintLayout) rootView, ivBack, llTab,
          rlPkRecord3v3, rlPkRecordFriend, rlPkRecordRandom, tvPkRecord3v3, tvPkRecordFriend,
          tvPkRecordRandom, viewPagerIndicator3v3, viewPagerIndicatorFriend,
          viewPagerIndicatorRandom, vp2);
    }
    // getResourceName gives the readable resource name for the id left from the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as this exception at bind time, so no field of a returned binding is
    // ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
