/*
 * Binds a cell made of a FrameLayout root holding an avatar image, an avatar frame image and a
 * position text. bind looks the three views up in the fixed order ivAvatar, ivAvatarFrame,
 * tvPosition and stops at the first one missing, so when several are absent only the first is
 * reported. The two inflate overloads differ only in whether a parent is used for layout
 * parameters and attachment.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

public final class GiftItemUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivAvatarFrame;

  @NonNull
  public final TextView tvPosition;

  private GiftItemUserBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivAvatarFrame, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachment happens in the next step, and only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.gift_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if ivAvatar is present but ivAvatarFrame is missing, id holds R.id.ivAvatarFrame
    // when the break runs, and the message names that id.
    missingId: {
      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageFilterView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Both avatar views share the ImageFilterView type, so swapping their ids in the layout
      // would still bind without error while mixing up the two images.
      return new GiftItemUserBinding((FrameLayout) rootView, ivAvatar, ivAvatarFrame, tvPosition);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
