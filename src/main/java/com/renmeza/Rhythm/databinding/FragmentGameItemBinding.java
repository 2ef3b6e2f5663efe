/*
 * Binds the fragment_game_item layout: a ConstraintLayout root holding a nested ConstraintLayout,
 * two ImageViews and two TextViews. The inflate overloads build the root and pass it to bind,
 * which looks up the five children in field order. It stops at the first one missing and reports
 * its resource name in a NullPointerException. Only when all five are found does bind call the
 * private constructor, so every public field of a binding is set.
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

import com.renmeza.Rhythm.R;

public final class FragmentGameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemMimi;

  @NonNull
  public final ImageView ivHotMimi;

  @NonNull
  public final ImageView ivItemMimi;

  @NonNull
  public final TextView tvItemMimi;

  @NonNull
  public final TextView tvNumberMimi;

  /**
   * Receives views that bind has already checked and only stores them.
   */
  private FragmentGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMimi, @NonNull ImageView ivHotMimi,
      @NonNull ImageView ivItemMimi, @NonNull TextView tvItemMimi,
      @NonNull TextView tvNumberMimi) {
    this.rootView = rootView;
    this.clItemMimi = clItemMimi;
    this.ivHotMimi = ivHotMimi;
    this.ivItemMimi = ivItemMimi;
    this.tvItemMimi = tvItemMimi;
    this.tvNumberMimi = tvNumberMimi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's own ConstraintLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_game_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id is set before each lookup and left unchanged on break; for example, if ivHotMimi and
    // tvNumberMimi are both absent, the block exits at the second lookup and R.id.abd is reported,
    // not R.id.bxa.
    missingId: {
      id = R.id.n5;
      ConstraintLayout clItemMimi = ViewBindings.findChildViewById(rootView, id);
      if (clItemMimi == null) {
        break missingId;
      }

      id = R.id.abd;
      ImageView ivHotMimi = ViewBindings.findChildViewById(rootView, id);
      if (ivHotMimi == null) {
        break missingId;
      }

      id = R.id.ag_;
      ImageView ivItemMimi = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMimi == null) {
        break missingId;
      }

      id = R.id.bv9;
      TextView tvItemMimi = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMimi == null) {
        break missingId;
      }

      id = R.id.bxa;
      TextView tvNumberMimi = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMimi == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a ConstraintLayout.
      return new FragmentGameItemBinding((ConstraintLayout) rootView, clItemMimi, ivHotMimi,
          ivItemMimi, tvItemMimi, tvNumberMimi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
