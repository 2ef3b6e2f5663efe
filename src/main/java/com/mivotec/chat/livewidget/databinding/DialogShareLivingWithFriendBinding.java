/*
 * Binds the dialog_share_living_with_friend layout to a root ConstraintLayout and eight child
 * views. These are two ImageFilterViews for avatar and cover, negative and positive TextViews, the
 * EditText tvComment, and TextViews for nick name, share hint and tag. Callers get a binding
 * through inflate or bind; inflate only creates the tree and delegates, while bind does every
 * lookup. bind either returns an instance with all eight public fields set or throws, so code
 * holding a binding can use any field without a null check.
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

public final class DialogShareLivingWithFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Typed as EditText, which bind's assignment enforces with a cast at runtime.
   */
  @NonNull
  public final EditText tvComment;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvTag;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DialogShareLivingWithFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageFilterView ivCover,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull EditText tvComment, @NonNull TextView tvNickName, @NonNull TextView tvShareHint,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvComment = tvComment;
    this.tvNickName = tvNickName;
    this.tvShareHint = tvShareHint;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLivingWithFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLivingWithFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent; the
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(LayoutIds.dialog_share_living_with_friend, parent, false);
    // parent is dereferenced here, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLivingWithFriendBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, starting with ivAvatar. If ivAvatar and ivCover exist but
    // negativeButton does not, id equals ViewIds.negativeButton at the break, and the exception
    // names it.
    missingId: {
      id = ViewIds.ivAvatar;
      // findChildViewById looks below rootView, so the root itself is never matched.
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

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

      id = ViewIds.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DialogShareLivingWithFriendBinding((ConstraintLayout) rootView, ivAvatar, ivCover,
          negativeButton, positiveButton, tvComment, tvNickName, tvShareHint, tvTag);
    }
    // Converts the last assigned id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
