/*
 * Binds the gift_layout_lucky_send layout. inflate adds the layout's views straight into a
 * caller's ViewGroup, and that parent becomes the binding's root. bind looks up nine children by
 * id, in declaration order from btnLayout to tvSingle. It returns them in one binding or throws
 * naming the first id not found.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.view.GiftNumberTextView;
import com.torvalia.gift.widget.CircleCountdownView;

public final class GiftLayoutLuckySendBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When reached through inflate it is the caller's parent rather
   * than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final CircleCountdownView countdownView;

  @NonNull
  public final ImageView ivBtnGift;

  @NonNull
  public final ImageView ivBtnIcon;

  @NonNull
  public final ImageView ivBtnZoom;

  @NonNull
  public final ImageView ivSingleBg;

  @NonNull
  public final ImageView ivSingleGift;

  @NonNull
  public final GiftNumberTextView tvNumber;

  @NonNull
  public final TextView tvSingle;

  private GiftLayoutLuckySendBinding(@NonNull View rootView, @NonNull FrameLayout btnLayout,
      @NonNull CircleCountdownView countdownView, @NonNull ImageView ivBtnGift,
      @NonNull ImageView ivBtnIcon, @NonNull ImageView ivBtnZoom, @NonNull ImageView ivSingleBg,
      @NonNull ImageView ivSingleGift, @NonNull GiftNumberTextView tvNumber,
      @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.countdownView = countdownView;
    this.ivBtnGift = ivBtnGift;
    this.ivBtnIcon = ivBtnIcon;
    this.ivBtnZoom = ivBtnZoom;
    this.ivSingleBg = ivSingleBg;
    this.ivSingleGift = ivSingleGift;
    this.tvNumber = tvNumber;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: the layout's views always go into parent, and parent is then
   * bound as the root. That is why a null parent is rejected.
   */
  @NonNull
  public static GiftLayoutLuckySendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no flag attaches the views, which is why bind can
    // search parent directly.
    inflater.inflate(R.layout.gift_layout_lucky_send, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutLuckySendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    // Every null lookup breaks here to the throw. For example, if btnLayout and countdownView are
    // found but ivBtnGift is not, id holds R.id.ivBtnGift and the six later lookups are skipped.
    // When several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.btnLayout;
      FrameLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CircleCountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.ivBtnGift;
      ImageView ivBtnGift = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGift == null) {
        break missingId;
      }

      id = R.id.ivBtnIcon;
      ImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.ivBtnZoom;
      ImageView ivBtnZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnZoom == null) {
        break missingId;
      }

      id = R.id.ivSingleBg;
      ImageView ivSingleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleBg == null) {
        break missingId;
      }

      id = R.id.ivSingleGift;
      ImageView ivSingleGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleGift == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      // The lookup is typed by the variable it is assigned to. A view with this id that is not a
      // GiftNumberTextView throws ClassCastException instead of the missing-view error.
      GiftNumberTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      return new GiftLayoutLuckySendBinding(rootView, btnLayout, countdownView, ivBtnGift,
          ivBtnIcon, ivBtnZoom, ivSingleBg, ivSingleGift, tvNumber, tvSingle);
    }
    // getResourceName renders the failed id as package:id/entry, so the message names the view
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
