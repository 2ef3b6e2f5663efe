/*
 * Binds the emoji_layout layout: a ConstraintLayout root holding an ImageView, emojiDel, and a
 * RecyclerView, rvEmoji. inflate passes the new root to bind, which searches for the two children
 * in order and throws a NullPointerException naming the first one missing. emojiLayout is not
 * searched for; it is the root itself.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class EmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiDel;

  @NonNull
  public final ConstraintLayout emojiLayout;

  @NonNull
  public final RecyclerView rvEmoji;

  private EmojiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emojiDel,
      @NonNull ConstraintLayout emojiLayout, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.emojiDel = emojiDel;
    this.emojiLayout = emojiLayout;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. addView does the attaching when the flag
    // is set, and that call needs a non-null parent.
    View root = inflater.inflate(LayoutIds.emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    // The order is emojiDel, then rvEmoji. If both are absent, the message names only emojiDel,
    // because the block is left at the first failure.
    missingId: {
      id = ViewIds.emojiDel;
      ImageView emojiDel = ViewBindings.findChildViewById(rootView, id);
      if (emojiDel == null) {
        break missingId;
      }

      // This is the same object as getRoot(). A root of any other type fails here with
      // ClassCastException before rvEmoji is searched for.
      ConstraintLayout emojiLayout = (ConstraintLayout) rootView;

      id = ViewIds.rvEmoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      return new EmojiLayoutBinding((ConstraintLayout) rootView, emojiDel, emojiLayout, rvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
