/*
 * Binds the fourteen views of the layout_avchat_widget_chat_info layout to typed public fields.
 * Callers either inflate the layout into a parent, which attaches it and then binds the parent, or
 * call bind on a view tree that already holds these ids. bind checks each id in declaration order
 * and builds the binding only when all are found. The first absent id stops the search and is
 * reported by name in a NullPointerException, so a binding, once created, never holds a null view.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatWidgetChatInfoBinding implements ViewBinding {
  /**
   * Set to the view bind received. For a binding from inflate that is the caller's parent, so
   * getRoot does not return a view owned only by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Group is a View subclass, so it is found and cast by id in the same way as the views shown on
   * screen.
   */
  @NonNull
  public final Group groupDating;

  @NonNull
  public final ConstraintLayout integralBalance;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * ivAvatarBg and vDatingBg are typed as plain View, so bind accepts any view class under those
   * two ids.
   */
  @NonNull
  public final View ivAvatarBg;

  @NonNull
  public final ImageView ivAvatarTo;

  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final TextView tvIntegralBalance;

  @NonNull
  public final TextView tvTodayDatingTips;

  @NonNull
  public final TextView tvTodayMoney;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final View vDatingBg;

  /**
   * Private, so the only way to get an instance is through bind, which supplies only views it has
   * found.
   */
  private LayoutAvchatWidgetChatInfoBinding(@NonNull View rootView,
      @NonNull Chronometer chronometer, @NonNull Group groupDating,
      @NonNull ConstraintLayout integralBalance, @NonNull ImageView ivAnim,
      @NonNull ImageFilterView ivAvatar, @NonNull View ivAvatarBg, @NonNull ImageView ivAvatarTo,
      @NonNull LinearLayout llWait, @NonNull TextView tvIntegralBalance,
      @NonNull TextView tvTodayDatingTips, @NonNull TextView tvTodayMoney, @NonNull TextView tvWait,
      @NonNull TextView tvWithdraw, @NonNull View vDatingBg) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.groupDating = groupDating;
    this.integralBalance = integralBalance;
    this.ivAnim = ivAnim;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivAvatarTo = ivAvatarTo;
    this.llWait = llWait;
    this.tvIntegralBalance = tvIntegralBalance;
    this.tvTodayDatingTips = tvTodayDatingTips;
    this.tvTodayMoney = tvTodayMoney;
    this.tvWait = tvWait;
    this.tvWithdraw = tvWithdraw;
    this.vDatingBg = vDatingBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatWidgetChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent" before the inflater is touched, even
    // though the parameter is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to parent.
    // Nothing keeps the returned view, because bind searches parent for the ids.
    inflater.inflate(R.layout.layout_avchat_widget_chat_info, parent);
    // If bind throws here, the views inflated on the line above remain attached to parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatWidgetChatInfoBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked in this fixed order, and the first null result breaks out of the
      // block. If chronometer is found but groupDating is missing, id still holds groupDating's
      // value when the exception is built.
      id = R.id.chronometer;
      // A view that has this id but is not a Chronometer fails with ClassCastException at this
      // assignment, not with the missing-id exception.
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.groupDating;
      Group groupDating = ViewBindings.findChildViewById(rootView, id);
      if (groupDating == null) {
        break missingId;
      }

      id = R.id.integralBalance;
      ConstraintLayout integralBalance = ViewBindings.findChildViewById(rootView, id);
      if (integralBalance == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      View ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivAvatarTo;
      ImageView ivAvatarTo = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTo == null) {
        break missingId;
      }

      id = R.id.llWait;
      LinearLayout llWait = ViewBindings.findChildViewById(rootView, id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.tvIntegralBalance;
      TextView tvIntegralBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralBalance == null) {
        break missingId;
      }

      id = R.id.tvTodayDatingTips;
      TextView tvTodayDatingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDatingTips == null) {
        break missingId;
      }

      id = R.id.tvTodayMoney;
      TextView tvTodayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMoney == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.vDatingBg;
      View vDatingBg = ViewBindings.findChildViewById(rootView, id);
      if (vDatingBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view, so every argument passed here is
      // non-null.
      return new LayoutAvchatWidgetChatInfoBinding(rootView, chronometer, groupDating,
          integralBalance, ivAnim, ivAvatar, ivAvatarBg, ivAvatarTo, llWait, tvIntegralBalance,
          tvTodayDatingTips, tvTodayMoney, tvWait, tvWithdraw, vDatingBg);
    }
    // Reached only by a break. The id from the failed lookup is resolved to its name, such as
    // "com.norravo.avchat:id/tvWait", and reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
