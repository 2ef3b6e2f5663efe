/*
 * Binds the layout_avchat_bottom_control_bar layout, whose controls are mostly image views plus a
 * ConstraintLayout group and a plain View, unreadNumberTip. inflate requires a non-null parent,
 * adds the layout's views directly into it and binds that parent. getRoot therefore returns the
 * caller's ViewGroup, and no cast is applied. bind checks ten required ids in a fixed order and
 * throws a NullPointerException naming the first one that is absent; all ten must exist or no
 * binding is produced.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatBottomControlBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView kanTaIcon;

  @NonNull
  public final ImageView luckyGiftIcon;

  /**
   * Typed as ConstraintLayout, so if the view with this id becomes another container type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout luckyGiftLayout;

  @NonNull
  public final ImageView luckyGiftTag;

  @NonNull
  public final ImageView mallButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView privateMsgButton;

  @NonNull
  public final ImageView sendMessage;

  /**
   * Declared only as View, so a view of any type with this id satisfies the binding.
   */
  @NonNull
  public final View unreadNumberTip;

  /**
   * Private; instances exist only after bind has found all ten views.
   */
  private LayoutAvchatBottomControlBarBinding(@NonNull View rootView,
      @NonNull ImageView giftButton, @NonNull ImageView kanTaIcon, @NonNull ImageView luckyGiftIcon,
      @NonNull ConstraintLayout luckyGiftLayout, @NonNull ImageView luckyGiftTag,
      @NonNull ImageView mallButton, @NonNull ImageView moreButton,
      @NonNull ImageView privateMsgButton, @NonNull ImageView sendMessage,
      @NonNull View unreadNumberTip) {
    this.rootView = rootView;
    this.giftButton = giftButton;
    this.kanTaIcon = kanTaIcon;
    this.luckyGiftIcon = luckyGiftIcon;
    this.luckyGiftLayout = luckyGiftLayout;
    this.luckyGiftTag = luckyGiftTag;
    this.mallButton = mallButton;
    this.moreButton = moreButton;
    this.privateMsgButton = privateMsgButton;
    this.sendMessage = sendMessage;
    this.unreadNumberTip = unreadNumberTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatBottomControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent before inflating, since the layout is added straight into
    // parent and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the result, so the views land inside
    // parent, and parent rather than a new view is what bind searches.
    inflater.inflate(R.layout.layout_avchat_bottom_control_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatBottomControlBarBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.giftButton;
      ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      // The first missing id ends the block; for example, if both kanTaIcon and sendMessage are
      // absent, only kanTaIcon is named because it is checked earlier.
      id = R.id.kanTaIcon;
      ImageView kanTaIcon = ViewBindings.findChildViewById(rootView, id);
      if (kanTaIcon == null) {
        break missingId;
      }

      id = R.id.luckyGiftIcon;
      ImageView luckyGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftIcon == null) {
        break missingId;
      }

      id = R.id.luckyGiftLayout;
      ConstraintLayout luckyGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftLayout == null) {
        break missingId;
      }

      id = R.id.luckyGiftTag;
      ImageView luckyGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftTag == null) {
        break missingId;
      }

      id = R.id.mallButton;
      ImageView mallButton = ViewBindings.findChildViewById(rootView, id);
      if (mallButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.privateMsgButton;
      ImageView privateMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (privateMsgButton == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.unreadNumberTip;
      View unreadNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumberTip == null) {
        break missingId;
      }

      return new LayoutAvchatBottomControlBarBinding(rootView, giftButton, kanTaIcon, luckyGiftIcon,
          luckyGiftLayout, luckyGiftTag, mallButton, moreButton, privateMsgButton, sendMessage,
          unreadNumberTip);
    }
    // getResourceName turns the stored numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
