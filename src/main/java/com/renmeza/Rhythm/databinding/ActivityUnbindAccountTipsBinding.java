/*
 * Binds the unbind account tips layout: a ConstraintLayout root holding an icon, an arrow, and a
 * nested ConstraintLayout with its text. inflate creates the tree, and bind resolves the four
 * views by id, returning a binding only if all of them are found and otherwise throwing with the
 * name of the first absent one.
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

public final class ActivityUnbindAccountTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconPlatform;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Both the root and this field are ConstraintLayouts, but this one is a descendant found by id;
   * it can never be the root itself, because lookups skip the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout unbindPlatform;

  @NonNull
  public final TextView unbindPlatformText;

  private ActivityUnbindAccountTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconPlatform, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout unbindPlatform, @NonNull TextView unbindPlatformText) {
    this.rootView = rootView;
    this.iconPlatform = iconPlatform;
    this.ivArrow = ivArrow;
    this.unbindPlatform = unbindPlatform;
    this.unbindPlatformText = unbindPlatformText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindAccountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindAccountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, so the inflater returns the layout root; parent, if given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_unbind_account_tips, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindAccountTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if the root holds only the view with R.id.a3k, the lookup for R.id.ivArrow
      // returns null, id keeps that value, and the thrown message names it; the two later lookups
      // never run.
      id = R.id.a3k;
      ImageView iconPlatform = ViewBindings.findChildViewById(rootView, id);
      if (iconPlatform == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.c3u;
      ConstraintLayout unbindPlatform = ViewBindings.findChildViewById(rootView, id);
      if (unbindPlatform == null) {
        break missingId;
      }

      id = R.id.c3v;
      TextView unbindPlatformText = ViewBindings.findChildViewById(rootView, id);
      if (unbindPlatformText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a tree with another root type fails with
      // ClassCastException after all four lookups.
      return new ActivityUnbindAccountTipsBinding((ConstraintLayout) rootView, iconPlatform,
          ivArrow, unbindPlatform, unbindPlatformText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
