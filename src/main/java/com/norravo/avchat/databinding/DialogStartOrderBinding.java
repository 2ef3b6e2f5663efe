/*
 * Binds the dialog_start_order layout. inflate creates the view tree and hands it to bind. bind
 * resolves nine children in a fixed order and keeps each in a public final field. Any child it
 * cannot find aborts construction with a NullPointerException that names the first absent id.
 * getRoot returns the top ConstraintLayout, which is not exposed under any other field.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class DialogStartOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGold;

  /**
   * Typed as Space, so the view under spaceBottom must be a Space, or the lookup's implicit cast
   * throws.
   */
  @NonNull
  public final Space spaceBottom;

  /**
   * Typed as plain View, so any kind of view under this id satisfies bind. This field is unrelated
   * to the tag object that every View can carry.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrderText;

  @NonNull
  public final TextView tvOrderTip1;

  @NonNull
  public final TextView tvOrderTip2;

  @NonNull
  public final TextView tvOrderTip3;

  /**
   * Private. Instances exist only through bind, after all nine children have been found.
   */
  private DialogStartOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGold, @NonNull Space spaceBottom, @NonNull View tag,
      @NonNull TextView tvConfirm, @NonNull TextView tvOrderText, @NonNull TextView tvOrderTip1,
      @NonNull TextView tvOrderTip2, @NonNull TextView tvOrderTip3) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGold = ivGold;
    this.spaceBottom = spaceBottom;
    this.tag = tag;
    this.tvConfirm = tvConfirm;
    this.tvOrderText = tvOrderText;
    this.tvOrderTip1 = tvOrderTip1;
    this.tvOrderTip2 = tvOrderTip2;
    this.tvOrderTip3 = tvOrderTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so it has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_start_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // The order of these checks fixes which id is reported: ivClose is tested first and
    // tvOrderTip3 last.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tag;
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOrderText;
      TextView tvOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderText == null) {
        break missingId;
      }

      // The three tip fields are separate lookups. A missing tip leaves id at its own resource,
      // and the tips after it are not searched.
      id = R.id.tvOrderTip1;
      TextView tvOrderTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip1 == null) {
        break missingId;
      }

      id = R.id.tvOrderTip2;
      TextView tvOrderTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip2 == null) {
        break missingId;
      }

      id = R.id.tvOrderTip3;
      TextView tvOrderTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip3 == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new DialogStartOrderBinding((ConstraintLayout) rootView, ivClose, ivGold, spaceBottom,
          tag, tvConfirm, tvOrderText, tvOrderTip1, tvOrderTip2, tvOrderTip3);
    }
    // Example: if tag is absent, ivClose, ivGold and spaceBottom pass, id stays R.id.tag, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
