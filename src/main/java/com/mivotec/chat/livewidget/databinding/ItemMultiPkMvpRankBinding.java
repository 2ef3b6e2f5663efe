/*
 * Binds the item_multi_pk_mvp_rank layout to typed fields. The ConstraintLayout root holds an
 * avatar, a follow image, a live level icon, a score coin icon, and nickname, number and score
 * texts. The inflate overloads inflate the layout and pass it to bind, which resolves all seven
 * children before the constructor runs. Several id constants here use a different spelling from
 * their fields (iv_follow, iv_pk_score_coin, tv_score), so renaming a view in the layout means
 * updating the matching constant reference below.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class ItemMultiPkMvpRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivFollow;

  @NonNull
  public final ImageView ivLiveLevel;

  @NonNull
  public final ImageView ivPkScoreCoin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvScore;

  private ItemMultiPkMvpRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageFilterView ivFollow,
      @NonNull ImageView ivLiveLevel, @NonNull ImageView ivPkScoreCoin,
      @NonNull TextView tvNickname, @NonNull TextView tvNumber, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFollow = ivFollow;
    this.ivLiveLevel = ivLiveLevel;
    this.ivPkScoreCoin = ivPkScoreCoin;
    this.tvNickname = tvNickname;
    this.tvNumber = tvNumber;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPkMvpRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that a non-null parent only supplies layout parameters. The root
   * is then added to parent only when attachToParent is true, and parent must be non-null in that
   * case.
   */
  @NonNull
  public static ItemMultiPkMvpRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_multi_pk_mvp_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the seven children in declaration order and stops at the first one missing. For
   * example, if ivLiveLevel is absent, id holds ViewIds.ivLiveLevel, the exception names it, and
   * the coin, nickname, number and score views are never searched. When all seven are found, the
   * root is cast to ConstraintLayout and any other root type throws ClassCastException.
   */
  @NonNull
  public static ItemMultiPkMvpRankBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ViewIds.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The field ivFollow is filled from the iv_follow id constant, and ivPkScoreCoin and tvScore
      // below follow the same pattern.
      id = ViewIds.iv_follow;
      ImageFilterView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = ViewIds.ivLiveLevel;
      ImageView ivLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLevel == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_score_coin;
      ImageView ivPkScoreCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPkScoreCoin == null) {
        break missingId;
      }

      id = ViewIds.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ItemMultiPkMvpRankBinding((ConstraintLayout) rootView, ivAvatar, ivFollow,
          ivLiveLevel, ivPkScoreCoin, tvNickname, tvNumber, tvScore);
    }
    // Reached only when a lookup failed; the resource name gives a readable view id in place of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
