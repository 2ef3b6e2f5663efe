/*
 * Binds the dialog_share_dynamic_with_friend_confirm layout. It exposes the root ConstraintLayout
 * and seven children: an ImageFilterView cover, negative and positive TextViews, the EditText
 * tvComment, and TextViews for nick name, share hint and share intro. Either inflate overload
 * creates the view tree and calls bind. bind finds the seven children in field order and builds
 * the binding only when all of them exist; otherwise it throws. The fields are final and set once
 * in the private constructor, so a binding refers to the same view instances for its whole life.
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

public final class DialogShareDynamicWithFriendConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Typed as EditText, so the view under this id must be an EditText or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EditText tvComment;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvShareIntro;

  /**
   * Only bind calls this, and only with views that were all found.
   */
  private DialogShareDynamicWithFriendConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull EditText tvComment, @NonNull TextView tvNickName,
      @NonNull TextView tvShareHint, @NonNull TextView tvShareIntro) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvComment = tvComment;
    this.tvNickName = tvNickName;
    this.tvShareHint = tvShareHint;
    this.tvShareIntro = tvShareIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDynamicWithFriendConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params are built for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDynamicWithFriendConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the new root comes back even when a parent is given; the
    // parent is used only for layout params until addView runs.
    View root = inflater.inflate(LayoutIds.dialog_share_dynamic_with_friend_confirm, parent, false);
    // Only this branch touches parent, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDynamicWithFriendConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Suppose ivCover, negativeButton and positiveButton are found but tvComment is not. The break
    // then leaves id equal to ViewIds.tvComment, the three remaining lookups are skipped, and the
    // throw names tvComment.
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

      id = ViewIds.tvShareIntro;
      TextView tvShareIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIntro == null) {
        break missingId;
      }

      // Casts rootView on the assumption that the layout's top element is a ConstraintLayout.
      return new DialogShareDynamicWithFriendConfirmBinding((ConstraintLayout) rootView, ivCover,
          negativeButton, positiveButton, tvComment, tvNickName, tvShareHint, tvShareIntro);
    }
    // Maps the id left by the last lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
