package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for item_video_sendgifts.
 */
public final class ItemVideoSendgiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvVote;

  private ItemVideoSendgiftsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift, @NonNull ImageView ivVote, @NonNull LinearLayout llVote, @NonNull TextView tvCoin, @NonNull TextView tvGiftName, @NonNull TextView tvSend, @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivVote = ivVote;
    this.llVote = llVote;
    this.tvCoin = tvCoin;
    this.tvGiftName = tvGiftName;
    this.tvSend = tvSend;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSendgiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSendgiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_sendgifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSendgiftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.af_;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ako;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.aqf;
      LinearLayout llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.btu;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.bzx;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.c35;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      return new ItemVideoSendgiftsBinding((ConstraintLayout) rootView, ivGift, ivVote, llVote, tvCoin, tvGiftName, tvSend, tvVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
