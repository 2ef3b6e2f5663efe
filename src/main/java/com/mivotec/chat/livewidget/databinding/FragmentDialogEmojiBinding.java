/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView, a close ImageView and a
 * ViewPager2, and exposes them as final fields. inflate creates the tree and hands it to bind.
 * bind requires all three children and, if one is missing, throws NullPointerException naming the
 * first one it failed to find, in the order emotionTab, iv_close, viewPager2.
 */
package com.mivotec.chat.livewidget.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;

public final class FragmentDialogEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emotionTab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private and reached only from bind after all three lookups succeeded, so the fields are never
   * null.
   */
  private FragmentDialogEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emotionTab, @NonNull ImageView ivClose,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.emotionTab = emotionTab;
    this.ivClose = ivClose;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind receives the layout root; attaching, if
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_dialog_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEmojiBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so that after a break it holds the missing one.
    int id;
    missingId: {
      id = ViewIds.emotionTab;
      RecyclerView emotionTab = ViewBindings.findChildViewById(rootView, id);
      if (emotionTab == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDialogEmojiBinding((ConstraintLayout) rootView, emotionTab, ivClose,
          viewPager2);
    }
    // Example: if emotionTab resolves but iv_close does not, id is ViewIds.iv_close, viewPager2 is
    // never looked up, and the message names iv_close's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
