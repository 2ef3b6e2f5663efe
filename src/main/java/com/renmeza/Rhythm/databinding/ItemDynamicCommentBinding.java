/*
 * Binds the comment item layout, either by inflating it or by taking an existing root, and stores
 * nine required children in final fields. The lookups in bind run in field order and stop at the
 * first absent view. A broken layout therefore yields one exception naming that view's resource,
 * never a partial binding. Callers reach the children through the fields and the LinearLayout root
 * through getRoot.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ImageFilterView commentAvatar;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentNickname;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final AppCompatImageView tvCommentMore;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslateResult;

  private ItemDynamicCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ImageFilterView commentAvatar,
      @NonNull TextView commentContent, @NonNull TextView commentNickname,
      @NonNull TextView commentTime, @NonNull AppCompatImageView tvCommentMore,
      @NonNull TextView tvLikeCount, @NonNull TextView tvTranslate,
      @NonNull TextView tvTranslateResult) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.commentAvatar = commentAvatar;
    this.commentContent = commentContent;
    this.commentNickname = commentNickname;
    this.commentTime = commentTime;
    this.tvCommentMore = tvCommentMore;
    this.tvLikeCount = tvLikeCount;
    this.tvTranslate = tvTranslate;
    this.tvTranslateResult = tvTranslateResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating straight into parent would return parent rather than the new item view, so
    // attaching is done by hand and bind always gets the item root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommentBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the constant just tried,
    // which skips the constructor. For example, if both the l4 and bkc views are absent, only l4's
    // name is reported, because checking stops at the first null.
    missingId: {
      id = R.id.l4;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.p7;
      ImageFilterView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.p_;
      TextView commentNickname = ViewBindings.findChildViewById(rootView, id);
      if (commentNickname == null) {
        break missingId;
      }

      id = R.id.pa;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.bhm;
      AppCompatImageView tvCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMore == null) {
        break missingId;
      }

      // bkc, bom and boo also appear in ItemDynamicSquareTypeByContentBinding. The lookup searches
      // only under this root, so sharing ids across layouts does not mix up their views.
      id = R.id.bkc;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.bom;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.boo;
      TextView tvTranslateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateResult == null) {
        break missingId;
      }

      return new ItemDynamicCommentBinding((LinearLayout) rootView, clComment, commentAvatar,
          commentContent, commentNickname, commentTime, tvCommentMore, tvLikeCount, tvTranslate,
          tvTranslateResult);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message;
    // an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
