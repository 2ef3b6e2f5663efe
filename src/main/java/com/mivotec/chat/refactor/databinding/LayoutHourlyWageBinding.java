/*
 * Binds the views of the hourly-wage layout to typed final fields, so callers reach each child
 * without doing their own lookups. Both inflate overloads create the root and pass it to bind.
 * bind looks up all nine children in a fixed order and builds the binding only after every lookup
 * has succeeded. The first child not found ends the lookup with an exception naming its resource,
 * and getRoot returns the root cast to BLConstraintLayout.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.noober.background.view.BLConstraintLayout;

public final class LayoutHourlyWageBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout because bind casts the given view to it; reached only through
   * getRoot.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Each public field is final and assigned only from a lookup that bind has checked for null.
   */
  @NonNull
  public final ProgressBar hourlyProgress;

  @NonNull
  public final ProgressBar hourlyWageProgress;

  @NonNull
  public final ImageView ivHourlyWage;

  @NonNull
  public final ImageView ivProgressAnimation;

  @NonNull
  public final ImageView ivWages;

  @NonNull
  public final TextView tvHourly;

  @NonNull
  public final TextView tvHourlyWage;

  @NonNull
  public final TextView tvNextHourlyWage;

  @NonNull
  public final TextView tvWages;

  /**
   * Private, so bind is the only way to create a binding. Parameter order matches the constructor
   * call in bind, and the two must change together.
   */
  private LayoutHourlyWageBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ProgressBar hourlyProgress, @NonNull ProgressBar hourlyWageProgress,
      @NonNull ImageView ivHourlyWage, @NonNull ImageView ivProgressAnimation,
      @NonNull ImageView ivWages, @NonNull TextView tvHourly, @NonNull TextView tvHourlyWage,
      @NonNull TextView tvNextHourlyWage, @NonNull TextView tvWages) {
    this.rootView = rootView;
    this.hourlyProgress = hourlyProgress;
    this.hourlyWageProgress = hourlyWageProgress;
    this.ivHourlyWage = ivHourlyWage;
    this.ivProgressAnimation = ivProgressAnimation;
    this.ivWages = ivWages;
    this.tvHourly = tvHourly;
    this.tvHourlyWage = tvHourlyWage;
    this.tvNextHourlyWage = tvNextHourlyWage;
    this.tvWages = tvWages;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourlyWageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourlyWageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params here,
    // and attaching happens separately below.
    View root = inflater.inflate(LayoutIds.layout_hourly_wage, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourlyWageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is set before each search, so after a break it names the child that was missing. If
    // iv_wages is absent, the two progress bars and iv_hourly_wage and iv_progress_animation have
    // passed, and id equals ViewIds.iv_wages.
    missingId: {
      id = ViewIds.hourly_progress;
      ProgressBar hourlyProgress = ViewBindings.findChildViewById(rootView, id);
      if (hourlyProgress == null) {
        break missingId;
      }

      id = ViewIds.hourly_wage_progress;
      ProgressBar hourlyWageProgress = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWageProgress == null) {
        break missingId;
      }

      id = ViewIds.iv_hourly_wage;
      ImageView ivHourlyWage = ViewBindings.findChildViewById(rootView, id);
      if (ivHourlyWage == null) {
        break missingId;
      }

      id = ViewIds.iv_progress_animation;
      ImageView ivProgressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressAnimation == null) {
        break missingId;
      }

      id = ViewIds.iv_wages;
      ImageView ivWages = ViewBindings.findChildViewById(rootView, id);
      if (ivWages == null) {
        break missingId;
      }

      id = ViewIds.tv_hourly;
      TextView tvHourly = ViewBindings.findChildViewById(rootView, id);
      if (tvHourly == null) {
        break missingId;
      }

      id = ViewIds.tv_hourly_wage;
      TextView tvHourlyWage = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyWage == null) {
        break missingId;
      }

      id = ViewIds.tv_next_hourly_wage;
      TextView tvNextHourlyWage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextHourlyWage == null) {
        break missingId;
      }

      id = ViewIds.tv_wages;
      TextView tvWages = ViewBindings.findChildViewById(rootView, id);
      if (tvWages == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. A root of any other type than
      // BLConstraintLayout fails at this cast with a ClassCastException.
      return new LayoutHourlyWageBinding((BLConstraintLayout) rootView, hourlyProgress,
          hourlyWageProgress, ivHourlyWage, ivProgressAnimation, ivWages, tvHourly, tvHourlyWage,
          tvNextHourlyWage, tvWages);
    }
    // Only the first missing child is reported, by its resource name, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
