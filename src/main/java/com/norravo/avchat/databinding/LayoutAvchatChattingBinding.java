/*
 * Holds typed references to the ten views of the chatting screen layout: bottom bar, message list,
 * top info view, the switch controls, the match animation, the lost-connection tips view and
 * others. inflate adds the layout's views to the given parent and binds that parent, so the parent
 * is the root. bind looks up each view by id in a fixed order and creates the binding only when
 * all ten are present; the first missing one ends the search and is reported by name in a
 * NullPointerException.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;
import com.norravo.avchat.widget.AVChatBottomBar;
import com.norravo.avchat.widget.AVChatMsgView;
import com.norravo.avchat.widget.AVChatTopInfoView;
import com.norravo.avchat.widget.MatchingBottomAnimationView;
import com.norravo.common.view.MqttLostTipsView;

public final class LayoutAvchatChattingBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AVChatBottomBar avChatBottomControlBar;

  @NonNull
  public final AVChatMsgView avChatMessageListView;

  @NonNull
  public final ImageView avChatSwitchNext;

  @NonNull
  public final AVChatTopInfoView avChatTopUserInfoViewNew;

  @NonNull
  public final ConstraintLayout clearLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MatchingBottomAnimationView matchCallAnim;

  @NonNull
  public final MqttLostTipsView mqttLostTips;

  @NonNull
  public final TextView tvCallSuccess;

  @NonNull
  public final TextView videoSwitch;

  /**
   * Private, so instances are built only by bind after all ten lookups have succeeded.
   */
  private LayoutAvchatChattingBinding(@NonNull View rootView,
      @NonNull AVChatBottomBar avChatBottomControlBar,
      @NonNull AVChatMsgView avChatMessageListView, @NonNull ImageView avChatSwitchNext,
      @NonNull AVChatTopInfoView avChatTopUserInfoViewNew, @NonNull ConstraintLayout clearLayout,
      @NonNull Guideline guideline, @NonNull MatchingBottomAnimationView matchCallAnim,
      @NonNull MqttLostTipsView mqttLostTips, @NonNull TextView tvCallSuccess,
      @NonNull TextView videoSwitch) {
    this.rootView = rootView;
    this.avChatBottomControlBar = avChatBottomControlBar;
    this.avChatMessageListView = avChatMessageListView;
    this.avChatSwitchNext = avChatSwitchNext;
    this.avChatTopUserInfoViewNew = avChatTopUserInfoViewNew;
    this.clearLayout = clearLayout;
    this.guideline = guideline;
    this.matchCallAnim = matchCallAnim;
    this.mqttLostTips = mqttLostTips;
    this.tvCallSuccess = tvCallSuccess;
    this.videoSwitch = videoSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatChattingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not needed because bind works on
    // parent.
    inflater.inflate(R.layout.layout_avchat_chatting, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatChattingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // id is overwritten before each lookup, so on any break it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.avChatBottomControlBar;
      AVChatBottomBar avChatBottomControlBar = ViewBindings.findChildViewById(rootView, id);
      if (avChatBottomControlBar == null) {
        // Example: if avChatBottomControlBar is absent, the search stops here and the message
        // names that id, even if later views such as videoSwitch are also missing.
        break missingId;
      }

      id = R.id.avChatMessageListView;
      AVChatMsgView avChatMessageListView = ViewBindings.findChildViewById(rootView, id);
      if (avChatMessageListView == null) {
        break missingId;
      }

      id = R.id.avChatSwitchNext;
      ImageView avChatSwitchNext = ViewBindings.findChildViewById(rootView, id);
      if (avChatSwitchNext == null) {
        break missingId;
      }

      id = R.id.avChatTopUserInfoViewNew;
      AVChatTopInfoView avChatTopUserInfoViewNew = ViewBindings.findChildViewById(rootView, id);
      if (avChatTopUserInfoViewNew == null) {
        break missingId;
      }

      id = R.id.clearLayout;
      ConstraintLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View inside ConstraintLayout and is looked up like the others, so a
      // layout that lacks it also fails to bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.matchCallAnim;
      MatchingBottomAnimationView matchCallAnim = ViewBindings.findChildViewById(rootView, id);
      if (matchCallAnim == null) {
        break missingId;
      }

      id = R.id.mqttLostTips;
      MqttLostTipsView mqttLostTips = ViewBindings.findChildViewById(rootView, id);
      if (mqttLostTips == null) {
        break missingId;
      }

      id = R.id.tvCallSuccess;
      TextView tvCallSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSuccess == null) {
        break missingId;
      }

      id = R.id.videoSwitch;
      TextView videoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new LayoutAvchatChattingBinding(rootView, avChatBottomControlBar,
          avChatMessageListView, avChatSwitchNext, avChatTopUserInfoViewNew, clearLayout, guideline,
          matchCallAnim, mqttLostTips, tvCallSuccess, videoSwitch);
    }
    // Converts the failing integer id into its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
