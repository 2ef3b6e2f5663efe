/*
 * Binds the views of the activity_message_setting layout to typed final fields, so callers reach
 * each toggle and label without their own findViewById calls. Both inflate methods end in bind,
 * and bind also accepts a root that was inflated elsewhere. bind looks up twenty-one child views
 * by id in a fixed order. If one is absent, it throws at that point with the id's resource name;
 * otherwise it passes them all to the private constructor. getRoot then returns the root as a
 * ConstraintLayout.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Instances come only from bind, because the constructor is private, and each field is set once
 * there and never reassigned.
 */
public final class ActivityMessageSettingBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and it is reached
   * from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptCallText;

  @NonNull
  public final ToggleButton chatPushNotice;

  @NonNull
  public final TextView chatPushNoticeText;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView messageNoticeText;

  @NonNull
  public final ToggleButton tbFriendContacts;

  @NonNull
  public final ToggleButton tbMyFavContacts;

  @NonNull
  public final ToggleButton tbStartLiveNotice;

  @NonNull
  public final ToggleButton tbStrangerContacts;

  @NonNull
  public final TextView tvChatSetting;

  @NonNull
  public final TextView tvFriendContacts;

  @NonNull
  public final TextView tvMyFavContacts;

  @NonNull
  public final TextView tvStartLiveNoticeText;

  @NonNull
  public final TextView tvStrangerContacts;

  @NonNull
  public final ToggleButton vibrationNoticeBtn;

  @NonNull
  public final TextView vibrationNoticeText;

  @NonNull
  public final ToggleButton videoOnlineBtn;

  @NonNull
  public final TextView videoOnlineText;

  @NonNull
  public final ToggleButton voiceNoticeBtn;

  @NonNull
  public final TextView voiceNoticeText;

  /**
   * Stores views that bind has already checked for null. Many neighbouring parameters share a
   * type, so a swapped argument in bind would still compile; the call's order must match this list
   * exactly.
   */
  private ActivityMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptCallText, @NonNull ToggleButton chatPushNotice,
      @NonNull TextView chatPushNoticeText, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llSetting, @NonNull TextView messageNoticeText,
      @NonNull ToggleButton tbFriendContacts, @NonNull ToggleButton tbMyFavContacts,
      @NonNull ToggleButton tbStartLiveNotice, @NonNull ToggleButton tbStrangerContacts,
      @NonNull TextView tvChatSetting, @NonNull TextView tvFriendContacts,
      @NonNull TextView tvMyFavContacts, @NonNull TextView tvStartLiveNoticeText,
      @NonNull TextView tvStrangerContacts, @NonNull ToggleButton vibrationNoticeBtn,
      @NonNull TextView vibrationNoticeText, @NonNull ToggleButton videoOnlineBtn,
      @NonNull TextView videoOnlineText, @NonNull ToggleButton voiceNoticeBtn,
      @NonNull TextView voiceNoticeText) {
    this.rootView = rootView;
    this.acceptCallText = acceptCallText;
    this.chatPushNotice = chatPushNotice;
    this.chatPushNoticeText = chatPushNoticeText;
    this.llCall = llCall;
    this.llSetting = llSetting;
    this.messageNoticeText = messageNoticeText;
    this.tbFriendContacts = tbFriendContacts;
    this.tbMyFavContacts = tbMyFavContacts;
    this.tbStartLiveNotice = tbStartLiveNotice;
    this.tbStrangerContacts = tbStrangerContacts;
    this.tvChatSetting = tvChatSetting;
    this.tvFriendContacts = tvFriendContacts;
    this.tvMyFavContacts = tvMyFavContacts;
    this.tvStartLiveNoticeText = tvStartLiveNoticeText;
    this.tvStrangerContacts = tvStrangerContacts;
    this.vibrationNoticeBtn = vibrationNoticeBtn;
    this.vibrationNoticeText = vibrationNoticeText;
    this.videoOnlineBtn = videoOnlineBtn;
    this.videoOnlineText = videoOnlineText;
    this.voiceNoticeBtn = voiceNoticeBtn;
    this.voiceNoticeText = voiceNoticeText;
  }

  /**
   * The ViewBinding interface requires this method; it returns the stored root unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, and inflate returns the layout root rather than the parent.
    // Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so after a break this holds the id of the view
    // that was not found.
    int id;
    // A missing view breaks out of this labelled block to the exception code after it. Reaching
    // the return inside means every lookup succeeded.
    missingId: {
      id = R.id.ac;
      // findChildViewById returns its result typed as the receiving variable. A view with this id
      // but of another class therefore fails here with ClassCastException instead of giving null.
      TextView acceptCallText = ViewBindings.findChildViewById(rootView, id);
      if (acceptCallText == null) {
        break missingId;
      }

      id = R.id.k3;
      ToggleButton chatPushNotice = ViewBindings.findChildViewById(rootView, id);
      if (chatPushNotice == null) {
        break missingId;
      }

      id = R.id.jz;
      TextView chatPushNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (chatPushNoticeText == null) {
        break missingId;
      }

      id = R.id.anr;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ao7;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ata;
      TextView messageNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (messageNoticeText == null) {
        break missingId;
      }

      id = R.id.bbz;
      ToggleButton tbFriendContacts = ViewBindings.findChildViewById(rootView, id);
      if (tbFriendContacts == null) {
        break missingId;
      }

      id = R.id.bc0;
      ToggleButton tbMyFavContacts = ViewBindings.findChildViewById(rootView, id);
      if (tbMyFavContacts == null) {
        break missingId;
      }

      id = R.id.bby;
      ToggleButton tbStartLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (tbStartLiveNotice == null) {
        break missingId;
      }

      id = R.id.bc1;
      ToggleButton tbStrangerContacts = ViewBindings.findChildViewById(rootView, id);
      if (tbStrangerContacts == null) {
        break missingId;
      }

      id = R.id.bqu;
      TextView tvChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSetting == null) {
        break missingId;
      }

      id = R.id.btm;
      TextView tvFriendContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendContacts == null) {
        break missingId;
      }

      id = R.id.bwg;
      TextView tvMyFavContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavContacts == null) {
        break missingId;
      }

      id = R.id.bnj;
      TextView tvStartLiveNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLiveNoticeText == null) {
        break missingId;
      }

      id = R.id.c0b;
      TextView tvStrangerContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvStrangerContacts == null) {
        break missingId;
      }

      id = R.id.c6s;
      ToggleButton vibrationNoticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (vibrationNoticeBtn == null) {
        break missingId;
      }

      id = R.id.c6t;
      TextView vibrationNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (vibrationNoticeText == null) {
        break missingId;
      }

      id = R.id.c75;
      ToggleButton videoOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoOnlineBtn == null) {
        break missingId;
      }

      id = R.id.c76;
      TextView videoOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (videoOnlineText == null) {
        break missingId;
      }

      id = R.id.c8u;
      ToggleButton voiceNoticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoticeBtn == null) {
        break missingId;
      }

      id = R.id.c8v;
      TextView voiceNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoticeText == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, and only after all lookups have passed.
      return new ActivityMessageSettingBinding((ConstraintLayout) rootView, acceptCallText,
          chatPushNotice, chatPushNoticeText, llCall, llSetting, messageNoticeText, tbFriendContacts,
          tbMyFavContacts, tbStartLiveNotice, tbStrangerContacts, tvChatSetting, tvFriendContacts,
          tvMyFavContacts, tvStartLiveNoticeText, tvStrangerContacts, vibrationNoticeBtn,
          vibrationNoticeText, videoOnlineBtn, videoOnlineText, voiceNoticeBtn, voiceNoticeText);
    }
    // Turns the failing id into its resource name, and only the first missing view is reported.
    // For example, if the first two lookups succeed and the third finds nothing, id still holds
    // R.id.jz and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
