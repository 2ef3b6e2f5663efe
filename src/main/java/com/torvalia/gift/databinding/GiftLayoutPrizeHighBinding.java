/*
 * Binds the gift_layout_prize_high layout. inflate adds the views straight into a caller's
 * ViewGroup, so that parent is the binding's root. bind looks up an ImageView, a PAGView, a
 * ProgressBar and two text views by id in a fixed order. It returns them together, or throws
 * naming the first id not found.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

import org.libpag.PAGView;

public final class GiftLayoutPrizeHighBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This view is found through R.id.pag_full_pic. The field name is that id in camel case, so
   * search layouts for the snake-case name.
   */
  @NonNull
  public final PAGView pagFullPic;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvPrizeValue;

  @NonNull
  public final TextView tvProgress;

  private GiftLayoutPrizeHighBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull PAGView pagFullPic, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvPrizeValue, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pagFullPic = pagFullPic;
    this.progress = progress;
    this.tvPrizeValue = tvPrizeValue;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutPrizeHighBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this rejects a null parent before inflating into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gift_layout_prize_high, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutPrizeHighBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    // Each null result breaks to the throw below. For example, if ivIcon and pagFullPic are found
    // but progress is not, id is R.id.progress and tvPrizeValue and tvProgress are never looked
    // up.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pag_full_pic;
      PAGView pagFullPic = ViewBindings.findChildViewById(rootView, id);
      if (pagFullPic == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvPrizeValue;
      // A view with this id that is not an AppCompatTextView throws ClassCastException at this
      // assignment, not the missing-view error.
      AppCompatTextView tvPrizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeValue == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new GiftLayoutPrizeHighBinding(rootView, ivIcon, pagFullPic, progress, tvPrizeValue,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
