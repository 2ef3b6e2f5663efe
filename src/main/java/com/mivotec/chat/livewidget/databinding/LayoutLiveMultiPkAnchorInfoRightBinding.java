/*
 * Binds the right anchor-info layout for a multi-PK screen and mirrors the left-side binding,
 * differing only in the layout resource it inflates. Either inflate overload leads to bind, which
 * resolves ten child views in a fixed order and throws on the first one absent, using its resource
 * name. Its root must be a ConstraintLayout, and the one-argument inflate leaves attaching to the
 * caller.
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

public final class LayoutLiveMultiPkAnchorInfoRightBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout since bind casts its argument to that type after every lookup
   * succeeds.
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
   * Reached only from bind once every lookup is non-null, so all ten public fields hold real
   * views.
   */
  private LayoutLiveMultiPkAnchorInfoRightBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLiveMultiPkAnchorInfoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater skips the layout root's layout_ attributes; whoever adds
    // the root must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMultiPkAnchorInfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here because attach is false; the
    // explicit addView below attaches it so that bind still receives the inflated root.
    View root = inflater.inflate(LayoutIds.layout_live_multi_pk_anchor_info_right, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMultiPkAnchorInfoRightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still set to that view's ID, so the return
    // is skipped and the error path below reports it.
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

      // Here and for tv_nickname the resource ID names differ from the field names
      // tvIconMoneyTitle and tvNickname that the binding exposes.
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

      // The ConstraintLayout cast runs after all ten lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new LayoutLiveMultiPkAnchorInfoRightBinding((ConstraintLayout) rootView, favArea,
          favIcon, favIcon2, giftIcon, iconMoney, ivHost, ivMicState, ivMute, tvIconMoneyTitle,
          tvNickname);
    }
    // Entered only through a break; the resource name gives a readable form of the failed ID for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
