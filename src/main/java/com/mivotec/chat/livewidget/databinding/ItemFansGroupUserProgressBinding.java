/*
 * Wraps an item layout of nine child views: a coin image, seven text views (one of them
 * background-styled) and one plain View. inflate inflates the layout resource and passes its root
 * to bind. bind looks up each child by id in a fixed order. It returns an object holding them all
 * only if every lookup succeeds, and otherwise throws NullPointerException with the resource name
 * of the first missing id.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLTextView;

public final class ItemFansGroupUserProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvScoreAll;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so callers obtain instances only through bind or inflate, and every field is known to
   * be non-null.
   */
  private ItemFansGroupUserProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoin, @NonNull TextView tvIntimacy, @NonNull TextView tvKey,
      @NonNull TextView tvName, @NonNull BLTextView tvNext, @NonNull TextView tvNumber,
      @NonNull TextView tvProgress, @NonNull TextView tvScoreAll, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvIntimacy = tvIntimacy;
    this.tvKey = tvKey;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvProgress = tvProgress;
    this.tvScoreAll = tvScoreAll;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansGroupUserProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansGroupUserProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is the layout root, not parent, while
    // parent still provides layout params. Attaching is done separately below and needs parent to
    // be non-null.
    View root = inflater.inflate(LayoutIds.item_fans_group_user_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansGroupUserProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The check order decides which id is reported when several are absent. If tv_key and v_line
    // are both missing, the message names tv_key.
    missingId: {
      id = ViewIds.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ViewIds.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = ViewIds.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      // The result is cast to the background-styled subtype at assignment, so a plain TextView
      // with this id throws ClassCastException instead of being reported missing.
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_score_all;
      TextView tvScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAll == null) {
        break missingId;
      }

      id = ViewIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast also requires the root to be a
      // ConstraintLayout.
      return new ItemFansGroupUserProgressBinding((ConstraintLayout) rootView, ivCoin, tvIntimacy,
          tvKey, tvName, tvNext, tvNumber, tvProgress, tvScoreAll, vLine);
    }
    // The exception text uses the resource name of id, which holds the first failed lookup, rather
    // than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
