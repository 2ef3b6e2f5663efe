/*
 * Binds the add-rule dialog layout for theme events: a ConstraintLayout root with two ImageViews,
 * an ImageFilterView, a RelativeLayout and two TextViews. inflate passes the new root to bind.
 * bind resolves the six children in order and throws, naming the id, as soon as one is missing. A
 * returned binding therefore always has every field set.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogThemeEventAddRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only route to an instance.
   */
  private DialogThemeEventAddRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageFilterView ivVideoCover,
      @NonNull ImageView playIcon, @NonNull RelativeLayout rlVideo, @NonNull TextView tvRule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVideoCover = ivVideoCover;
    this.playIcon = playIcon;
    this.rlVideo = rlVideo;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeEventAddRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static DialogThemeEventAddRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent; bind relies on
    // receiving the root.
    View root = inflater.inflate(R.layout.dialog_theme_event_add_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeEventAddRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if a7a and akb are found but az7 is not, the exception names az7 and b54, bmv and
    // tvTitle are never looked up.
    missingId: {
      id = R.id.a7a;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.akb;
      ImageFilterView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.az7;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.b54;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.bmv;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The ids a7a, bmv and tvTitle also appear in the recommend-rule layout. Each bind call
      // searches only below its own root, so the two dialogs never see each other's views.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed.
      return new DialogThemeEventAddRuleBinding((ConstraintLayout) rootView, ivClose, ivVideoCover,
          playIcon, rlVideo, tvRule, tvTitle);
    }
    // getResourceName converts the failing integer id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
