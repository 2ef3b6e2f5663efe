/*
 * Binds the left anchor-info layout for a multi-PK screen, whose root must be a ConstraintLayout.
 * Both inflate overloads end in bind, which finds ten child views in a fixed order and throws on
 * the first one missing, naming its resource. The one-argument inflate uses no parent and does not
 * attach, so the caller must add the returned root itself.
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

public final class LayoutLiveMultiPkAnchorInfoLeftBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it once all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View favArea;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final ImageView favIcon2;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView iconMoney;

  @NonNull
  public final ImageView ivHost;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final TextView tvIconMoneyTitle;

  @NonNull
  public final TextView tvNickname;

  /**
   * Called only from bind after all ten views were found, so no field here is ever null.
   */
  private LayoutLiveMultiPkAnchorInfoLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View favArea, @NonNull ImageView favIcon, @NonNull ImageView favIcon2,
      @NonNull ImageView giftIcon, @NonNull ImageView iconMoney, @NonNull ImageView ivHost,
      @NonNull ImageView ivMicState, @NonNull ImageView ivMute, @NonNull TextView tvIconMoneyTitle,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.favArea = favArea;
    this.favIcon = favIcon;
    this.favIcon2 = favIcon2;
    this.giftIcon = giftIcon;
    this.iconMoney = iconMoney;
    this.ivHost = ivHost;
    this.ivMicState = ivMicState;
    this.ivMute = ivMute;
    this.tvIconMoneyTitle = tvIconMoneyTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMultiPkAnchorInfoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout root's layout_ attributes, so the
    // caller sets layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMultiPkAnchorInfoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent shape the new root's layout
    // params without adding it yet; attaching by hand below keeps the inflated root, not the
    // parent, as what bind receives.
    View root = inflater.inflate(LayoutIds.layout_live_multi_pk_anchor_info_left, parent, false);
    // Passing true needs a non-null parent, or the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMultiPkAnchorInfoLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id left on the missing view's ID, skipping
    // the return below.
    missingId: {
      id = ViewIds.favArea;
      View favArea = ViewBindings.findChildViewById(rootView, id);
      if (favArea == null) {
        break missingId;
      }

      id = ViewIds.favIcon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = ViewIds.favIcon2;
      ImageView favIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (favIcon2 == null) {
        break missingId;
      }

      id = ViewIds.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = ViewIds.iconMoney;
      ImageView iconMoney = ViewBindings.findChildViewById(rootView, id);
      if (iconMoney == null) {
        break missingId;
      }

      id = ViewIds.ivHost;
      ImageView ivHost = ViewBindings.findChildViewById(rootView, id);
      if (ivHost == null) {
        break missingId;
      }

      id = ViewIds.ivMicState;
      ImageView ivMicState = ViewBindings.findChildViewById(rootView, id);
      if (ivMicState == null) {
        break missingId;
      }

      id = ViewIds.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      // The ID names differ from the field names here and for tv_nickname below; the fields keep
      // the camel-case names tvIconMoneyTitle and tvNickname.
      id = ViewIds.tv_iconMoney_title;
      TextView tvIconMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIconMoneyTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast happens only after all ten views are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new LayoutLiveMultiPkAnchorInfoLeftBinding((ConstraintLayout) rootView, favArea,
          favIcon, favIcon2, giftIcon, iconMoney, ivHost, ivMicState, ivMute, tvIconMoneyTitle,
          tvNickname);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
