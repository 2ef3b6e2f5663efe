/*
 * Binds the gift detail dialog layout, rooted at a ConstraintLayout, to nine views: a Button, two
 * ImageViews, four TextViews, a LinearLayout and a plain View. inflate builds the view tree from
 * dialog_accost_gift_detail and hands its root to bind. bind looks each view up by id in order and
 * constructs the binding only once all are found. The first missing id aborts with an exception
 * naming it.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class DialogAccostGiftDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textSendOrReceive;

  @NonNull
  public final TextView tvCoinNum;

  /**
   * Plain View type, so the lookup accepts whatever view class holds view_tag.
   */
  @NonNull
  public final View viewTag;

  private DialogAccostGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView close, @NonNull ImageView giftImg,
      @NonNull TextView giftName, @NonNull TextView giftNumber, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textSendOrReceive, @NonNull TextView tvCoinNum, @NonNull View viewTag) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.close = close;
    this.giftImg = giftImg;
    this.giftName = giftName;
    this.giftNumber = giftNumber;
    this.linearLayout2 = linearLayout2;
    this.textSendOrReceive = textSendOrReceive;
    this.tvCoinNum = tvCoinNum;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccostGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; use the three-argument form to get layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccostGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here because an attaching inflate returns the parent; the root is
    // added by hand below, so bind always receives the dialog root.
    View root = inflater.inflate(LayoutIds.dialog_accost_gift_detail, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccostGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id still set to the failing entry; for
    // example, a missing giftImg reports ViewIds.giftImg.
    missingId: {
      id = ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = ViewIds.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = ViewIds.giftNumber;
      TextView giftNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftNumber == null) {
        break missingId;
      }

      id = ViewIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.text_send_or_receive;
      TextView textSendOrReceive = ViewBindings.findChildViewById(rootView, id);
      if (textSendOrReceive == null) {
        break missingId;
      }

      id = ViewIds.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = ViewIds.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class fails here with
      // ClassCastException after all nine lookups succeed.
      return new DialogAccostGiftDetailBinding((ConstraintLayout) rootView, btnContinue, close,
          giftImg, giftName, giftNumber, linearLayout2, textSendOrReceive, tvCoinNum, viewTag);
    }
    // Converts the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
