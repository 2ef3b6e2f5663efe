/*
 * Binds dialog_live_share to its root and five typed children: one image view, two RecyclerViews
 * and two TextViews. Either inflate overload builds the tree and passes the root to bind. bind
 * looks the children up in field order and throws on the first missing id.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class DialogLiveShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInviteNew;

  /**
   * Uses the same ViewIds.recyclerViewChatPlatform id as DialogInviteShareBinding; each binding
   * searches only below its own root, so the shared id resolves within whichever layout is being
   * bound.
   */
  @NonNull
  public final RecyclerView recyclerViewChatPlatform;

  /**
   * A second, separate list with its own id; both RecyclerViews are required.
   */
  @NonNull
  public final RecyclerView recyclerViewShare;

  @NonNull
  public final TextView tvShareHint;

  /**
   * A distinct required label, checked last in bind.
   */
  @NonNull
  public final TextView tvShareHint2;

  private DialogLiveShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInviteNew, @NonNull RecyclerView recyclerViewChatPlatform,
      @NonNull RecyclerView recyclerViewShare, @NonNull TextView tvShareHint,
      @NonNull TextView tvShareHint2) {
    this.rootView = rootView;
    this.ivInviteNew = ivInviteNew;
    this.recyclerViewChatPlatform = recyclerViewChatPlatform;
    this.recyclerViewShare = recyclerViewShare;
    this.tvShareHint = tvShareHint;
    this.tvShareHint2 = tvShareHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the addView below attaches it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_live_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup the block is left by break with id still naming that view; for example, a
    // layout lacking recyclerViewShare passes two lookups, stops at the third and reports
    // recyclerViewShare.
    missingId: {
      id = ViewIds.ivInviteNew;
      AppCompatImageView ivInviteNew = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteNew == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewChatPlatform;
      RecyclerView recyclerViewChatPlatform = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatPlatform == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewShare;
      RecyclerView recyclerViewShare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShare == null) {
        break missingId;
      }

      id = ViewIds.tvShareHint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = ViewIds.tvShareHint2;
      TextView tvShareHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint2 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last check; a root of another class throws
      // ClassCastException here.
      return new DialogLiveShareBinding((ConstraintLayout) rootView, ivInviteNew,
          recyclerViewChatPlatform, recyclerViewShare, tvShareHint, tvShareHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
