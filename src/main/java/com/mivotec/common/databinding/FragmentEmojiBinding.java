/*
 * Binds the fragment_emoji layout, whose root is an EmojiRecycleView exposed both by getRoot() and
 * by emojiRecyclerView, which hold the same object. inflate inflates the layout and passes its
 * root to bind. bind checks the root for null and casts it; there are no child views to look up.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belviria.common.widget.emoji.EmojiRecycleView;

import app.res.LayoutIds;

public final class FragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final EmojiRecycleView rootView;

  @NonNull
  public final EmojiRecycleView emojiRecyclerView;

  private FragmentEmojiBinding(@NonNull EmojiRecycleView rootView,
      @NonNull EmojiRecycleView emojiRecyclerView) {
    this.rootView = rootView;
    this.emojiRecyclerView = emojiRecyclerView;
  }

  @Override
  @NonNull
  public EmojiRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a null root from becoming a binding with
    // null fields. A root of another type fails at the casts below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmojiRecycleView emojiRecyclerView = (EmojiRecycleView) rootView;

    return new FragmentEmojiBinding((EmojiRecycleView) rootView, emojiRecyclerView);
  }
}
