/*
 * Binds the activity_vip_guard layout, exposing a ViewStub, two images, and custom tab-layout and
 * view-pager widgets under a ConstraintLayout root. inflate builds the tree from that layout and
 * hands its root to bind, which finds the five children in declaration order. If any child is
 * missing, the lookup stops and a NullPointerException names it.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.widget.ViewPager2Fix;
import com.torvalia.gift.widget.tablayout.SlidingTabLayout2;
import com.renmeza.Rhythm.R;

public final class ActivityVipGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the stub itself. An inflated ViewStub removes itself from its parent, so bind
   * expects a tree where this stub has not yet been inflated.
   */
  @NonNull
  public final ViewStub expireLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipSet;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ViewPager2Fix viewPager;

  /**
   * Private; instances come only from bind once all five views are found.
   */
  private ActivityVipGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub expireLayout, @NonNull ImageView ivBack, @NonNull ImageView ivVipSet,
      @NonNull SlidingTabLayout2 tabLayout, @NonNull ViewPager2Fix viewPager) {
    this.rootView = rootView;
    this.expireLayout = expireLayout;
    this.ivBack = ivBack;
    this.ivVipSet = ivVipSet;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not parent, comes back. When requested,
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_vip_guard, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Each child's runtime class must match its declared type,
   * or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public static ActivityVipGuardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are tried in field order, so the error always reports the earliest missing view. If
    // R.id.wa is absent, the other four are not checked.
    missingId: {
      id = R.id.wa;
      ViewStub expireLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ab5;
      ImageView ivVipSet = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSet == null) {
        break missingId;
      }

      id = R.id.bat;
      SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.c7s;
      ViewPager2Fix viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five references are non-null here; the root cast can still fail for a root of another
      // class.
      return new ActivityVipGuardBinding((ConstraintLayout) rootView, expireLayout, ivBack, ivVipSet,
          tabLayout, viewPager);
    }
    // The id left over from the failed step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
