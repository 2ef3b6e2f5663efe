/*
 * Binds the share dialog layout, which has a close icon, a divider view, two recycler lists and
 * two text views, all required. inflate builds the view tree and hands it to bind. bind checks the
 * six ids in a fixed order and either builds the binding with every view or throws a
 * NullPointerException that names the first view it could not find. The fields are public and
 * final, and bind's checks make each one non-null.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class DialogVideoActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerViewChatPlatform;

  @NonNull
  public final RecyclerView recyclerViewShare;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShareHint;

  private DialogVideoActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull RecyclerView recyclerViewChatPlatform, @NonNull RecyclerView recyclerViewShare,
      @NonNull TextView tvSend, @NonNull TextView tvShareHint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.recyclerViewChatPlatform = recyclerViewChatPlatform;
    this.recyclerViewShare = recyclerViewShare;
    this.tvSend = tvSend;
    this.tvShareHint = tvShareHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by addView instead, so bind
    // always receives the layout's own root view.
    View root = inflater.inflate(LayoutIds.dialog_video_activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoActivityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each search. A failed lookup therefore leaves id pointing at the
      // view that was not found when control leaves the block.
      id = ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewChatPlatform;
      RecyclerView recyclerViewChatPlatform = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatPlatform == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewShare;
      RecyclerView recyclerViewShare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShare == null) {
        break missingId;
      }

      id = ViewIds.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = ViewIds.tvShareHint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what lets the @NonNull
      // fields hold.
      return new DialogVideoActivityShareBinding((ConstraintLayout) rootView, ivClose, line,
          recyclerViewChatPlatform, recyclerViewShare, tvSend, tvShareHint);
    }
    // getResourceName turns the numeric id into its resource name for the message. The label
    // missingId and this local variable live in separate namespaces, so the shared name does not
    // clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
