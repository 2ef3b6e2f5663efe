/*
 * Binds the theme-event screen layout to typed fields: inflate creates the view tree from its
 * layout resource and passes the root to bind, which collects fourteen required child views, among
 * them an app bar with a collapsing toolbar, a tab layout, a search view, a ViewPager2 and its
 * container, and keeps them with the root in final fields. Each lookup must succeed; the first
 * that does not stops the bind and raises a NullPointerException carrying that id's resource name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.contacts.view.PRhNestedScrollableHost;

public final class ActivityThemeEventBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout giftEffectViewContainer;

  @NonNull
  public final MaterialToolbar includeTitle;

  @NonNull
  public final ImageView ivTitleUrl;

  @NonNull
  public final LinearLayout llTrophy;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTrophy;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PRhNestedScrollableHost viewpagerContainer;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityThemeEventBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnPublish,
      @NonNull FrameLayout flTitle, @NonNull FrameLayout giftEffectViewContainer,
      @NonNull MaterialToolbar includeTitle, @NonNull ImageView ivTitleUrl,
      @NonNull LinearLayout llTrophy, @NonNull AppBarLayout mainAppbar,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull SearchView searchView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSubtitle, @NonNull TextView tvTrophy,
      @NonNull ViewPager2 viewPager, @NonNull PRhNestedScrollableHost viewpagerContainer) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.flTitle = flTitle;
    this.giftEffectViewContainer = giftEffectViewContainer;
    this.includeTitle = includeTitle;
    this.ivTitleUrl = ivTitleUrl;
    this.llTrophy = llTrophy;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTrophy = tvTrophy;
    this.viewPager = viewPager;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root rather than parent; attaching
    // happens separately below so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_theme_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeEventBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it stays readable after a break, when it holds the id
    // of the failed lookup.
    int id;
    missingId: {
      // Lookups proceed in this fixed order and stop at the first null; with several views absent,
      // only the earliest one is reported.
      id = R.id.i8;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.za;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.a0p;
      FrameLayout giftEffectViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectViewContainer == null) {
        break missingId;
      }

      id = R.id.a4s;
      // A view of a different class under this id makes the assignment throw ClassCastException
      // rather than reach the null check.
      MaterialToolbar includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.ak4;
      ImageView ivTitleUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleUrl == null) {
        break missingId;
      }

      id = R.id.aq4;
      LinearLayout llTrophy = ViewBindings.findChildViewById(rootView, id);
      if (llTrophy == null) {
        break missingId;
      }

      id = R.id.arp;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.arq;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.b7o;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.bat;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.c0f;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.c2l;
      TextView tvTrophy = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophy == null) {
        break missingId;
      }

      id = R.id.c7s;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.c8m;
      // Last lookup; passing it means all fourteen children exist.
      PRhNestedScrollableHost viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every child was already found.
      return new ActivityThemeEventBinding((CoordinatorLayout) rootView, btnPublish, flTitle,
          giftEffectViewContainer, includeTitle, ivTitleUrl, llTrophy, mainAppbar, mainCollapsing,
          searchView, tabLayout, tvSubtitle, tvTrophy, viewPager, viewpagerContainer);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
