/*
 * Wraps item_tag_chat_msg: a ConstraintLayout root holding an ImageView and a PAGView from
 * org.libpag. Both inflate overloads hand the new tree to bind. bind resolves iv_tag and then
 * pv_tag, and throws naming whichever is absent first. When both are found, the two views are
 * returned together in one binding.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

import org.libpag.PAGView;

public final class ItemTagChatMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final PAGView pvTag;

  /**
   * Private; bind supplies both children only after checking each for null.
   */
  private ItemTagChatMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull PAGView pvTag) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.pvTag = pvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_tag_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagChatMsgBinding bind(@NonNull View rootView) {
    int id;
    // If iv_tag is missing, the exception reports it even when pv_tag is also missing, because
    // lookups stop at the first failure.
    missingId: {
      id = ViewIdResources.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIdResources.pv_tag;
      // If the view with pv_tag is not a PAGView, the typed assignment throws ClassCastException
      // instead of reaching the missing-view path.
      PAGView pvTag = ViewBindings.findChildViewById(rootView, id);
      if (pvTag == null) {
        break missingId;
      }

      return new ItemTagChatMsgBinding((ConstraintLayout) rootView, ivTag, pvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
