/*
 * Binds the gift_layout_send content, which is inflated straight into a caller-supplied parent.
 * That parent then serves as the binding's root. Eight children are resolved: a FrameLayout, a
 * CircleCountdownView, four images, a GiftNumberTextView and a text view. inflate requires a
 * parent and then calls bind on that same parent. bind throws if any required child is absent.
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

public final class GiftLayoutSendBinding implements ViewBinding {
  /**
   * This holds the container the content was inflated into, not a view created from the layout.
   * getRoot therefore gives back the caller's own parent.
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
  public final ImageView ivHint;

  @NonNull
  public final GiftNumberTextView tvNumber;

  @NonNull
  public final TextView tvSingle;

  private GiftLayoutSendBinding(@NonNull View rootView, @NonNull FrameLayout btnLayout,
      @NonNull CircleCountdownView countdownView, @NonNull ImageView ivBtnGift,
      @NonNull ImageView ivBtnIcon, @NonNull ImageView ivBtnZoom, @NonNull ImageView ivHint,
      @NonNull GiftNumberTextView tvNumber, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.countdownView = countdownView;
    this.ivBtnGift = ivBtnGift;
    this.ivBtnIcon = ivBtnIcon;
    this.ivBtnZoom = ivBtnZoom;
    this.ivHint = ivHint;
    this.tvNumber = tvNumber;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutSendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before the inflater sees it, with a NullPointerException
    // whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    // bind(parent) then finds the children beneath parent, and no separate root view has to be
    // added.
    inflater.inflate(R.layout.gift_layout_send, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutSendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The checks run from btnLayout through tvSingle. The first null ends the block with id set to
    // that view's resource id, which the exception then names.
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

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      GiftNumberTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // rootView is not cast, so any view holding all eight children can be bound.
      return new GiftLayoutSendBinding(rootView, btnLayout, countdownView, ivBtnGift, ivBtnIcon,
          ivBtnZoom, ivHint, tvNumber, tvSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
