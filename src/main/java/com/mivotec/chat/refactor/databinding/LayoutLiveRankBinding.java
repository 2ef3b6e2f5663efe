/*
 * Binds the rank item layout, whose root is a BLConstraintLayout, to typed fields. Both inflate
 * overloads create the layout detached and pass its root to bind. bind casts the root, looks up
 * six required children in order, and either builds the binding or throws with the first missing
 * id's resource name.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

public final class LayoutLiveRankBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clItem;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BLLinearLayout llMimiRank;

  @NonNull
  public final AppCompatTextView rankContent;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView tvRankName;

  private LayoutLiveRankBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clItem, @NonNull FrameLayout flRank, @NonNull ImageView ivIcon,
      @NonNull BLLinearLayout llMimiRank, @NonNull AppCompatTextView rankContent,
      @NonNull ImageView rankIcon, @NonNull TextView tvRankName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.flRank = flRank;
    this.ivIcon = ivIcon;
    this.llMimiRank = llMimiRank;
    this.rankContent = rankContent;
    this.rankIcon = rankIcon;
    this.tvRankName = tvRankName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build the root's layout parameters,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without adding it; attachment happens separately below.
    View root = inflater.inflate(LayoutIds.layout_live_rank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    missingId: {
      // The root is cast, not searched for, because clItem is the root itself; a root of any other
      // class throws ClassCastException before any lookup runs.
      BLConstraintLayout clItem = (BLConstraintLayout) rootView;

      id = ViewIds.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_mimi_rank;
      BLLinearLayout llMimiRank = ViewBindings.findChildViewById(rootView, id);
      if (llMimiRank == null) {
        break missingId;
      }

      id = ViewIds.rank_content;
      AppCompatTextView rankContent = ViewBindings.findChildViewById(rootView, id);
      if (rankContent == null) {
        break missingId;
      }

      id = ViewIds.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_rank_name;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and clItem return the same object.
      return new LayoutLiveRankBinding((BLConstraintLayout) rootView, clItem, flRank, ivIcon,
          llMimiRank, rankContent, rankIcon, tvRankName);
    }
    // Example: if the root has no child with ViewIds.rank_icon, the first four lookups pass, id
    // holds that value at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
