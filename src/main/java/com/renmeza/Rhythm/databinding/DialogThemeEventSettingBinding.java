/*
 * Gives typed access to the six required children of the dialog_theme_event_setting layout, whose
 * root is a ConstraintLayout. It follows the same path as the other bindings here: inflate builds
 * the tree, optionally attaches it and passes the root to bind. bind then resolves each child by
 * id or throws, naming the first one that is missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogThemeEventSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tips;

  /**
   * Private; only bind calls it, with every view already checked for null.
   */
  private DialogThemeEventSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull View divider, @NonNull TextView hint,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout llHint, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.hint = hint;
    this.itemLayout = itemLayout;
    this.llHint = llHint;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeEventSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeEventSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens in the next step, so
    // inflate still returns the layout root.
    View root = inflater.inflate(R.layout.dialog_theme_event_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeEventSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its id.
    int id;
    // Example: if cancelButton and divider are found but hint is not, id holds R.id.a2m at the
    // break and the exception names that resource.
    missingId: {
      id = R.id.j2;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.s_;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.a2m;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.a5t;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ap5;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      // R.id.bdt is also the id that DialogVersionBinding binds as tips, so renaming it affects
      // both layouts.
      id = R.id.bdt;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new DialogThemeEventSettingBinding((ConstraintLayout) rootView, cancelButton, divider,
          hint, itemLayout, llHint, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
