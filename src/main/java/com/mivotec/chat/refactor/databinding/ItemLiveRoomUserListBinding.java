/*
 * Gives typed access to the six child views of the item_live_room_user_list layout under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind, while bind
 * alone works on a root inflated elsewhere. bind resolves each id in a fixed order and throws
 * NullPointerException naming the first one it cannot find. A binding is constructed only after
 * all six views are found, so none of its public fields is null.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.noober.background.view.BLTextView;

import org.libpag.PAGView;

public final class ItemLiveRoomUserListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final PAGView pvAvatarFrame;

  @NonNull
  public final BLTextView tvRankScore;

  private ItemLiveRoomUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivNum,
      @NonNull ImageView ivVipLevel, @NonNull PAGView pvAvatarFrame,
      @NonNull BLTextView tvRankScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivNum = ivNum;
    this.ivVipLevel = ivVipLevel;
    this.pvAvatarFrame = pvAvatarFrame;
    this.tvRankScore = tvRankScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when present, shapes the layout params, but attaching is done explicitly below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_live_room_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomUserListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // The id variable tracks the lookup in progress, so a break reports the first missing view in
    // the order listed. For example, with ivAvatar and iv_avatar_frame found but iv_num missing,
    // id still equals iv_num when control leaves the block.
    missingId: {
      id = ViewIds.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = ViewIds.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = ViewIds.pv_avatar_frame;
      PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.tv_rank_score;
      BLTextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // root is another type.
      return new ItemLiveRoomUserListBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
          ivNum, ivVipLevel, pvAvatarFrame, tvRankScore);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
