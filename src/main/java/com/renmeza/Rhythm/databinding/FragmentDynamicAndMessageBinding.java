/*
 * Holds typed references to the views of the fragment_dynamic_and_message layout. These are a root
 * ConstraintLayout plus eight children: an AddDynamicPopWindowView, two AppCompatImageViews, two
 * LinearLayouts, a TabLayout, a nested ConstraintLayout and a ViewPager. Both inflate overloads
 * end in bind, which looks up each child by ID in a fixed order and only then calls the private
 * constructor. The first child that cannot be found stops the lookup and is reported by resource
 * name in a NullPointerException, so a returned binding never holds a null view.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.dynamic.widget.AddDynamicPopWindowView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the view references never change after binding.
 */
public final class FragmentDynamicAndMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddDynamicPopWindowView addDynamicPopWindowView;

  @NonNull
  public final AppCompatImageView chatMenu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topBarLinearLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private FragmentDynamicAndMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddDynamicPopWindowView addDynamicPopWindowView,
      @NonNull AppCompatImageView chatMenu, @NonNull LinearLayout llSearch,
      @NonNull AppCompatImageView searchButton, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout topBarLinearLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addDynamicPopWindowView = addDynamicPopWindowView;
    this.chatMenu = chatMenu;
    this.llSearch = llSearch;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.topBarLinearLayout = topBarLinearLayout;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicAndMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicAndMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true the inflater would return
    // the parent rather than this layout's root, and bind would then search and cast the wrong
    // view; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_dynamic_and_message, parent, false);
    // When true, parent must be non-null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicAndMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's ID, so
    // the code after the block can name it; the lookup order decides which view is reported when
    // several are missing.
    missingId: {
      id = R.id.cl;
      AddDynamicPopWindowView addDynamicPopWindowView = ViewBindings.findChildViewById(rootView, id);
      if (addDynamicPopWindowView == null) {
        break missingId;
      }

      id = R.id.jx;
      AppCompatImageView chatMenu = ViewBindings.findChildViewById(rootView, id);
      if (chatMenu == null) {
        break missingId;
      }

      id = R.id.ao5;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.b7n;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.bat;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.bep;
      LinearLayout topBarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLinearLayout == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDynamicAndMessageBinding((ConstraintLayout) rootView,
          addDynamicPopWindowView, chatMenu, llSearch, searchButton, tabLayout, topBarLinearLayout,
          topLayout, viewPager);
    }
    // Reached only after a lookup returned null; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
