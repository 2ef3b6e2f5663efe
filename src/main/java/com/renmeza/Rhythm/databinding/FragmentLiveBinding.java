/*
 * Binds the views of the fragment_live layout to typed fields so callers avoid repeated lookups.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * view to bind. Both paths end in bind, which looks up seven child views by id. If any lookup
 * returns null, it fails at once with that id's resource name; otherwise it builds an instance
 * holding the root and every child. All fields are final, so a binding stays fixed to the view
 * tree it was built from.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.CityFilterLayout;

public final class FragmentLiveBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CityFilterLayout filterLayout;

  @NonNull
  public final ImageView ivAddLive;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTopAction;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CityFilterLayout filterLayout, @NonNull ImageView ivAddLive,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTopAction, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.ivAddLive = ivAddLive;
    this.ivSearch = ivSearch;
    this.llTopAction = llTopAction;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a parent and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies LayoutParams
    // for the root, and the add happens in the check below. parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a break leaves this block, id still holds the
    // view that was not found. The first missing view decides the message, and later views are
    // never checked.
    missingId: {
      id = R.id.x7;
      CityFilterLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.a65;
      ImageView ivAddLive = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLive == null) {
        break missingId;
      }

      id = R.id.a_v;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.aob;
      LinearLayout llTopAction = ViewBindings.findChildViewById(rootView, id);
      if (llTopAction == null) {
        break missingId;
      }

      id = R.id.bat;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.bew;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.c7s;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException.
      return new FragmentLiveBinding((ConstraintLayout) rootView, filterLayout, ivAddLive, ivSearch,
          llTopAction, tabLayout, topLayout, viewPager);
    }
    // Example: if the lookup for R.id.a_v returns null, id still equals R.id.a_v here. The message
    // then carries that resource's name, pointing at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
