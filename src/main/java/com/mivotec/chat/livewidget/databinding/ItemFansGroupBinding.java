/*
 * Wraps an item layout whose root is also exposed as itemLayout, alongside four children: an
 * avatar image, a background-styled text view and two plain text views. inflate inflates the
 * layout and delegates to bind. bind looks up the four children by id in order and either builds
 * the object or throws NullPointerException naming the first id not found.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLTextView;

public final class ItemFansGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root, so getRoot() and itemLayout
   * always return one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumberGroupChats;

  private ItemFansGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageFilterView ivAvatar,
      @NonNull BLTextView tvNext, @NonNull TextView tvNickname,
      @NonNull TextView tvNumberGroupChats) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAvatar = ivAvatar;
    this.tvNext = tvNext;
    this.tvNickname = tvNickname;
    this.tvNumberGroupChats = tvNumberGroupChats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, and parent only shapes its
    // layout params. When attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_fans_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Taken from the root by a cast rather than by lookup, so this view can never be reported
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // id is checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      // The lookup result is cast to the background-styled subtype on assignment, so a plain
      // TextView with this id would throw ClassCastException rather than be reported missing.
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_number_group_chats;
      TextView tvNumberGroupChats = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberGroupChats == null) {
        break missingId;
      }

      return new ItemFansGroupBinding((ConstraintLayout) rootView, itemLayout, ivAvatar, tvNext,
          tvNickname, tvNumberGroupChats);
    }
    // Only reached after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
