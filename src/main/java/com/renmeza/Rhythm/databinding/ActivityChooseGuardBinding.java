/*
 * Binds the activity_choose_guard layout to typed view fields. inflate loads the layout; bind then
 * looks up six required child views by id and wraps them with the root. Callers use getRoot as the
 * content view and reach the children through public final fields, which the private constructor
 * sets once. If any child is absent, construction stops with a NullPointerException naming that
 * id, so a layout edit that drops or renames one of these views fails at bind time rather than at
 * first use.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.contacts.view.PRhNestedScrollableHost;

/**
 * Holds one reference per required view of the layout; an instance exists only if bind found all
 * six views.
 */
public final class ActivityChooseGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PRhNestedScrollableHost viewpagerContainer;

  private ActivityChooseGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView backButton,
      @NonNull TabLayout tablayout, @NonNull View viewLine, @NonNull ViewPager2 viewPager,
      @NonNull PRhNestedScrollableHost viewpagerContainer) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backButton = backButton;
    this.tablayout = tablayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching
    // so the view is added below only on request; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_choose_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGuardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the first missing view, checked in the order shown.
    missingId: {
      id = R.id.cb;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.ew;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.baw;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.c7q;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityChooseGuardBinding((ConstraintLayout) rootView, activityTitle, backButton,
          tablayout, viewLine, viewPager, viewpagerContainer);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message, for
    // example the qualified name of R.id.ew when backButton is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
