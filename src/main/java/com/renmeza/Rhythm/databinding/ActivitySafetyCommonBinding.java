/*
 * Binds the activity_safety_common layout: inflate loads it, and bind looks up a back image, two
 * hint texts, a title, a way text and a ViewPager2Fix. On the first missing view bind throws;
 * otherwise it builds an immutable holder whose fields are all non-null.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.widget.ViewPager2Fix;
import com.renmeza.Rhythm.R;

/**
 * Only bind creates instances; the fields never change after the private constructor sets them.
 */
public final class ActivitySafetyCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Declared as ViewPager2Fix, so the view at that ID must be of that class for the assignment in
   * bind to pass its cast.
   */
  @NonNull
  public final ViewPager2Fix viewPager;

  private ActivitySafetyCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvTitle, @NonNull TextView tvWay, @NonNull ViewPager2Fix viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvTitle = tvTitle;
    this.tvWay = tvWay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; attaching happens below, and a true attachToParent
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_safety_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // For example, if ivBack and tvHint1 are found but tvHint2 is not, id still holds R.id.bjc
    // when the break jumps to the throw.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.bjb;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.bjc;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bp4;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.c7d;
      ViewPager2Fix viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivitySafetyCommonBinding((ConstraintLayout) rootView, ivBack, tvHint1, tvHint2,
          tvTitle, tvWay, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
