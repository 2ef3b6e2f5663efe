/*
 * Binds the fragment_vip_guard layout: a ConstraintLayout root holding a Space, a
 * SlidingTabLayout2 and a ViewPager2Fix, all required. inflate creates the tree and delegates to
 * bind. bind checks the three children in order and reports the first missing one by resource name
 * in a NullPointerException. Connecting the tabs to the pager is left to the caller; this class
 * only holds the references.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.widget.ViewPager2Fix;
import com.torvalia.gift.widget.tablayout.SlidingTabLayout2;
import com.renmeza.Rhythm.R;

public final class FragmentVipGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ViewPager2Fix viewPager;

  private FragmentVipGuardBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
      @NonNull SlidingTabLayout2 tabLayout, @NonNull ViewPager2Fix viewPager) {
    this.rootView = rootView;
    this.space = space;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view equal to the layout
    // root while still applying the parent's layout params. The root is attached by hand only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_vip_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipGuardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.b9t;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // FragmentVipGuardBinding and GiftwallFragmentRecyclerviewBinding both use this id, as a
      // SlidingTabLayout2 here and as a TabLayout there. The expected class comes from each
      // binding, so a mismatched view throws ClassCastException.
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

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentVipGuardBinding((ConstraintLayout) rootView, space, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
