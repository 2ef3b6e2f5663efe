/*
 * Binds the dialog_share_video_activity_with_friend_confirm layout to its root ConstraintLayout
 * and six children. These are an ImageFilterView cover, negative and positive TextViews, the
 * EditText tvComment, and TextViews for nick name and share hint. The inflate overloads create the
 * tree and pass the root to bind. bind resolves all six ids in order and throws on the first one
 * that is absent, so a partial binding never exists.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class DialogShareVideoActivityWithFriendConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Must be an EditText (or subclass) in the layout, since bind assigns it through a cast.
   */
  @NonNull
  public final EditText tvComment;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShareHint;

  /**
   * Private; bind calls it only after all six lookups return non-null views.
   */
  private DialogShareVideoActivityWithFriendConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull EditText tvComment, @NonNull TextView tvNickName,
      @NonNull TextView tvShareHint) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvComment = tvComment;
    this.tvNickName = tvNickName;
    this.tvShareHint = tvShareHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareVideoActivityWithFriendConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareVideoActivityWithFriendConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build the root's layout params; attach stays false so the new
    // root, not the parent, is returned for bind.
    View root = inflater.inflate(LayoutIds.dialog_share_video_activity_with_friend_confirm, parent, false);
    // Only this branch uses parent, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareVideoActivityWithFriendConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run from ivCover to tvShareHint. With only tvShareHint missing, five succeed,
    // the break leaves id as ViewIds.tvShareHint, and the throw names that view.
    missingId: {
      id = ViewIds.ivCover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ViewIds.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.tvComment;
      EditText tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = ViewIds.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = ViewIds.tvShareHint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; another root type fails with a ClassCastException.
      return new DialogShareVideoActivityWithFriendConfirmBinding((ConstraintLayout) rootView,
          ivCover, negativeButton, positiveButton, tvComment, tvNickName, tvShareHint);
    }
    // Resolves the id that failed into a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
