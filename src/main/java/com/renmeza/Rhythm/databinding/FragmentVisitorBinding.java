/*
 * Maps the fragment_visitor layout onto three required fields: a material TabLayout, a ViewPager2
 * and the PRhNestedScrollableHost that holds it, under a ConstraintLayout root. inflate builds the
 * tree and calls bind. bind resolves the children in that order and builds the binding only if all
 * are found, otherwise it throws naming the missing id. Pairing the tabs with the pager is left to
 * the caller.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.contacts.view.PRhNestedScrollableHost;

public final class FragmentVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PRhNestedScrollableHost viewpagerContainer;

  private FragmentVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tablayout,
      @NonNull ViewPager2 viewPager, @NonNull PRhNestedScrollableHost viewpagerContainer) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching afterwards keeps the returned
    // view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block exits to the shared error path on the first null lookup. id still holds
    // that child, so the message names it; later children are not searched.
    missingId: {
      id = R.id.baw;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // FragmentVipGuardBinding binds this same id as a ViewPager2Fix, while this class expects a
      // plain ViewPager2. The class a caller receives depends on the layout that was inflated.
      id = R.id.c7s;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.c8m;
      PRhNestedScrollableHost viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // All three children are non-null at this point. The root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentVisitorBinding((ConstraintLayout) rootView, tablayout, viewPager,
          viewpagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
