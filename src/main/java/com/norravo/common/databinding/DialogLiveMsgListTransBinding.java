/*
 * Binds the dialog_live_msg_list_trans layout, exposing a translate button group, its icon and
 * label, a cancel label, a divider and the root container. inflate builds the tree and forwards to
 * bind, which resolves each child in order and throws on the first one missing. One field,
 * clChatMenu, is not looked up at all but taken from the root itself, so it and getRoot return the
 * same object.
 */
package com.norravo.common.databinding;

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

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class DialogLiveMsgListTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtnTrans;

  /**
   * Always the same instance as rootView, because bind takes it from the root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clChatMenu;

  @NonNull
  public final ImageView ivTrans;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final View vLine1;

  private DialogLiveMsgListTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtnTrans, @NonNull ConstraintLayout clChatMenu,
      @NonNull ImageView ivTrans, @NonNull TextView tvCancel, @NonNull TextView tvTrans,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.clBtnTrans = clBtnTrans;
    this.clChatMenu = clChatMenu;
    this.ivTrans = ivTrans;
    this.tvCancel = tvCancel;
    this.tvTrans = tvTrans;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMsgListTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMsgListTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below runs only on request.
    View root = inflater.inflate(LayoutIds.dialog_live_msg_list_trans, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMsgListTransBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIdResources.clBtnTrans;
      ConstraintLayout clBtnTrans = ViewBindings.findChildViewById(rootView, id);
      if (clBtnTrans == null) {
        break missingId;
      }

      // No lookup is done and id is left unchanged, because the root is this view; the cast fails
      // with a ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clChatMenu = (ConstraintLayout) rootView;

      id = ViewIdResources.ivTrans;
      ImageView ivTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivTrans == null) {
        break missingId;
      }

      id = ViewIdResources.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIdResources.tvTrans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      id = ViewIdResources.vLine1;
      // Bound as a plain View, so any widget type under vLine1 satisfies this lookup.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as clChatMenu, so both fields point to
      // the same container.
      return new DialogLiveMsgListTransBinding((ConstraintLayout) rootView, clBtnTrans, clChatMenu,
          ivTrans, tvCancel, tvTrans, vLine1);
    }
    // id is never set for clChatMenu, so the reported name is always one of the five looked-up
    // children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
