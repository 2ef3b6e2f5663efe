/*
 * Binds the eleven child views of the activity_logout_account layout, two BLButtons, two nested
 * ConstraintLayouts, a Group, two images and four text views, to typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind, which can also be called on a root
 * inflated elsewhere. bind checks the views in a fixed order and builds the binding only when
 * every one is found; the first missing id ends the search and is reported in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.renmeza.Rhythm.R;

public final class ActivityLogoutAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btComplete;

  @NonNull
  public final BLButton btSure;

  /**
   * completeLayout and hintLayout are ConstraintLayouts nested under rootView; only the root goes
   * through the unchecked cast in bind.
   */
  @NonNull
  public final ConstraintLayout completeLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to the
   * views it references in the layout, so toggling this field shows or hides all of them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve parameters, several of the same type; the call in bind must keep this exact order, or
   * views end up in the wrong fields without a compile error.
   */
  private ActivityLogoutAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btComplete, @NonNull BLButton btSure,
      @NonNull ConstraintLayout completeLayout, @NonNull Group group,
      @NonNull ConstraintLayout hintLayout, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull TextView tvComplete, @NonNull TextView tvContent,
      @NonNull TextView tvContentComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.btSure = btSure;
    this.completeLayout = completeLayout;
    this.group = group;
    this.hintLayout = hintLayout;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.tvComplete = tvComplete;
    this.tvContent = tvContent;
    this.tvContentComplete = tvContentComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching happens by hand below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was missing, and later
    // views are not searched.
    missingId: {
      id = R.id.h1;
      BLButton btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.h5;
      BLButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.pd;
      ConstraintLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      // Example: the buttons and completeLayout are found but no view has R.id.a1m; the block
      // breaks here and the message carries that id's resource name, even if views after it are
      // also missing.
      id = R.id.a1m;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.a2t;
      ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a8q;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.bho;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.bhs;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.bht;
      TextView tvContentComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvContentComplete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLogoutAccountBinding((ConstraintLayout) rootView, btComplete, btSure,
          completeLayout, group, hintLayout, ivBack, ivImage, tvComplete, tvContent,
          tvContentComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
