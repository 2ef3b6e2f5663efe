/*
 * Exposes the children of the voice time-price layout as typed fields. inflate builds the tree and
 * passes its root to bind, which finds the five required children, including the custom price and
 * chronometer views. bind builds the holder only when all five exist; a missing child ends binding
 * with an exception that names it. bind may also be given a tree inflated elsewhere.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;
import com.norravo.avchat.widget.ChatPriceView;
import com.norravo.avchat.widget.ChronometerView;

public final class LayoutAvchatTimePriceVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatPriceView chatPriceView;

  @NonNull
  public final ChronometerView chronometerView;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final ImageView textTag2;

  @NonNull
  public final TextView tvRecharge;

  private LayoutAvchatTimePriceVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ChatPriceView chatPriceView, @NonNull ChronometerView chronometerView,
      @NonNull TextView textTag, @NonNull ImageView textTag2, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.chatPriceView = chatPriceView;
    this.chronometerView = chronometerView;
    this.textTag = textTag;
    this.textTag2 = textTag2;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatTimePriceVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays unattached and the root's layout_ attributes go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvchatTimePriceVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; adding is done once by hand, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_avchat_time_price_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvchatTimePriceVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup sets id first, so a break leaves the id of the missing child for the error
    // message.
    missingId: {
      id = R.id.chatPriceView;
      ChatPriceView chatPriceView = ViewBindings.findChildViewById(rootView, id);
      if (chatPriceView == null) {
        break missingId;
      }

      id = R.id.chronometerView;
      ChronometerView chronometerView = ViewBindings.findChildViewById(rootView, id);
      if (chronometerView == null) {
        break missingId;
      }

      id = R.id.textTag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.textTag2;
      // The result is assigned to an ImageView, so the view with this id must be an ImageView or
      // subclass, or the assignment throws ClassCastException.
      ImageView textTag2 = ViewBindings.findChildViewById(rootView, id);
      if (textTag2 == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      return new LayoutAvchatTimePriceVoiceBinding((LinearLayout) rootView, chatPriceView,
          chronometerView, textTag, textTag2, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
