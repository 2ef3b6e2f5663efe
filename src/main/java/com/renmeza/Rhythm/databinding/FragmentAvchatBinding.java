/*
 * Binds the fragment_avchat layout: a ConstraintLayout root holding a LinearLayout, topBarLayout,
 * and five views of the app's own classes, AvChatBottomView, CityFilterLayout, FirstRechargeView,
 * SlidingTabLayout2 and ViewPager2Fix. Because those are custom classes, the inflater constructs
 * them, so their constructor work runs inside inflate before bind is reached. bind then requires
 * each id to hold a view of exactly the declared class and either returns a binding with all six
 * or throws naming the first one missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.CityFilterLayout;
import com.renmeza.Rhythm.tools.myview.ViewPager2Fix;
import com.renmeza.Rhythm.tools.myview.tablayout.SlidingTabLayout2;
import com.renmeza.Rhythm.ui.avchat.view.AvChatBottomView;
import com.renmeza.Rhythm.ui.avchat.view.FirstRechargeView;

/**
 * Holds references only; wiring the tab layout to the pager or filling any of the custom views is
 * left to the caller.
 */
public final class FragmentAvchatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvChatBottomView bottomLayout;

  @NonNull
  public final CityFilterLayout filterLayout;

  @NonNull
  public final FirstRechargeView firstRechargeView;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final ViewPager2Fix viewPager;

  /**
   * Private, so instances come only from bind once all six children are known to be non-null.
   */
  private FragmentAvchatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvChatBottomView bottomLayout, @NonNull CityFilterLayout filterLayout,
      @NonNull FirstRechargeView firstRechargeView, @NonNull SlidingTabLayout2 tabLayout,
      @NonNull LinearLayout topBarLayout, @NonNull ViewPager2Fix viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.filterLayout = filterLayout;
    this.firstRechargeView = firstRechargeView;
    this.tabLayout = tabLayout;
    this.topBarLayout = topBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvchatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind gets the layout's root rather than the parent;
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_avchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvchatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, with id left on the failing one.
    // Example: if bottomLayout and filterLayout are found but the FirstRechargeView is not, id
    // stays R.id.x_ and that resource name is reported.
    missingId: {
      id = R.id.g5;
      AvChatBottomView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.x7;
      CityFilterLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The assignment types this view as FirstRechargeView, so a view of any other class here
      // throws ClassCastException instead of reaching the null check.
      id = R.id.x_;
      FirstRechargeView firstRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeView == null) {
        break missingId;
      }

      id = R.id.bat;
      SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.beo;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.c7s;
      ViewPager2Fix viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException after
      // all six lookups succeed.
      return new FragmentAvchatBinding((ConstraintLayout) rootView, bottomLayout, filterLayout,
          firstRechargeView, tabLayout, topBarLayout, viewPager);
    }
    // Converts the failing id to its resource name for the message; an id unknown to these
    // resources would throw from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
