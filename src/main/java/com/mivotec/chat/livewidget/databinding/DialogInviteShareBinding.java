/*
 * Binds dialog_invite_share to its root and four typed children. Callers either inflate through
 * one of the overloads or pass an existing view to bind. bind fetches constraintLayout,
 * ivShareImageUrl, recyclerViewChatPlatform and tvCancel in that order and throws on the first one
 * missing, so a returned binding has all four set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class DialogInviteShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root by id; findChildViewById skips the root view itself,
   * so this is a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Only the reference is kept; nothing here loads an image into it.
   */
  @NonNull
  public final ImageFilterView ivShareImageUrl;

  @NonNull
  public final RecyclerView recyclerViewChatPlatform;

  @NonNull
  public final TextView tvCancel;

  private DialogInviteShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageFilterView ivShareImageUrl,
      @NonNull RecyclerView recyclerViewChatPlatform, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivShareImageUrl = ivShareImageUrl;
    this.recyclerViewChatPlatform = recyclerViewChatPlatform;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached, and with no parent
    // its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that a break carries the id of the view that was not
    // found.
    missingId: {
      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.ivShareImageUrl;
      ImageFilterView ivShareImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImageUrl == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewChatPlatform;
      RecyclerView recyclerViewChatPlatform = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatPlatform == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DialogInviteShareBinding((ConstraintLayout) rootView, constraintLayout,
          ivShareImageUrl, recyclerViewChatPlatform, tvCancel);
    }
    // The message uses the resource name rather than the raw integer, and throwing here means bind
    // never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
