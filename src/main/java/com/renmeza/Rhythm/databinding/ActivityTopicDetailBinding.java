/*
 * Binds the topic detail layout, whose root is a CoordinatorLayout, to 11 typed fields. inflate
 * builds the tree from the layout resource and hands its root to bind. bind finds each descendant
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * names it. Only a complete set of views reaches the private constructor, so every field of a
 * returned binding is non-null and stays fixed for its lifetime.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View actionButtonFullBg;

  /**
   * Unlike the theme event detail binding, the view with this id is bound directly as a
   * MaterialToolbar with no nested binding, so it must itself be a MaterialToolbar.
   */
  @NonNull
  public final MaterialToolbar includeTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PRhNestedScrollableHost viewpagerContainer;

  private ActivityTopicDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View actionButtonFullBg, @NonNull MaterialToolbar includeTitle,
      @NonNull LinearLayout llTitle, @NonNull AppBarLayout mainAppbar,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull ImageView plus,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager, @NonNull PRhNestedScrollableHost viewpagerContainer) {
    this.rootView = rootView;
    this.actionButtonFullBg = actionButtonFullBg;
    this.includeTitle = includeTitle;
    this.llTitle = llTitle;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.plus = plus;
    this.tabLayout = tabLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, so the returned view is the layout root and not parent;
    // parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps straight to the throw after this block, with id holding the lookup that
    // returned null.
    missingId: {
      id = R.id.bn;
      View actionButtonFullBg = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFullBg == null) {
        break missingId;
      }

      // The same id is looked up by ActivityThemeEventDetailBinding under another type; each
      // lookup is confined to the rootView it is given, so the two layouts do not interfere.
      id = R.id.a4s;
      MaterialToolbar includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.aq2;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.az9;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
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

      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.c7s;
      // A view with this id whose class is not ViewPager2 fails with ClassCastException here, not
      // with the missing-view message.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.c8m;
      PRhNestedScrollableHost viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all 11 lookups have succeeded.
      return new ActivityTopicDetailBinding((CoordinatorLayout) rootView, actionButtonFullBg,
          includeTitle, llTitle, mainAppbar, mainCollapsing, plus, tabLayout, tvSubtitle, tvTitle,
          viewPager, viewpagerContainer);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
