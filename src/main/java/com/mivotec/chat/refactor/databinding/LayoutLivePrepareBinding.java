/*
 * Binds the views of the live-prepare layout to typed fields so callers can reach them without
 * repeated lookups. inflate adds the layout's views straight into a caller-supplied parent and
 * then hands that parent to bind, so the parent becomes the binding's root. bind looks up each
 * required child in a fixed order. It builds the instance only when all are found, and otherwise
 * throws with the resource name of the first id it could not find. Instances hold view references
 * and keep no other state.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLRadioGroup;

/**
 * Every field is final and set once in the private constructor, so a binding is only obtained
 * through inflate or bind and never changes which views it points to.
 */
public final class LayoutLivePrepareBinding implements ViewBinding {
  /**
   * The view under which the children were found and the value getRoot returns; after inflate it
   * is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionBeforeLiveBeauty;

  @NonNull
  public final ImageView actionBeforeLiveSkin;

  @NonNull
  public final TextView actionBeforeLiveStart;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final BLConstraintLayout clVideoChat;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final ImageFilterView ivAnchorIcons0;

  @NonNull
  public final ImageFilterView ivAnchorIcons1;

  @NonNull
  public final ImageFilterView liveCover;

  @NonNull
  public final EditText liveNameTitleEd;

  @NonNull
  public final View liveTypeLine;

  @NonNull
  public final RecyclerView liveTypeRecycler;

  @NonNull
  public final ConstraintLayout livingInfoCl;

  @NonNull
  public final RadioButton rbtnLive;

  @NonNull
  public final RadioButton rbtnParty;

  @NonNull
  public final RadioButton rbtnPartyMediaAudio;

  @NonNull
  public final RadioButton rbtnPartyMediaVideo;

  @NonNull
  public final RadioButton rbtnPartyPerson16;

  @NonNull
  public final RadioButton rbtnPartyPerson4;

  @NonNull
  public final RadioButton rbtnPartyPerson6;

  @NonNull
  public final RadioButton rbtnPartyPerson9;

  @NonNull
  public final RadioGroup rgLiveMode;

  @NonNull
  public final BLRadioGroup rgPartyMediaMode;

  @NonNull
  public final RadioGroup rgPartyMode;

  /**
   * Typed as CheckBox, not a radio group, despite the rg prefix; the same holds for the other
   * rgShare check boxes.
   */
  @NonNull
  public final CheckBox rgShareFacebook;

  @NonNull
  public final LinearLayout rgShareGroup;

  @NonNull
  public final CheckBox rgShareLine;

  @NonNull
  public final CheckBox rgShareMessager;

  @NonNull
  public final CheckBox rgShareWhatsApp;

  @NonNull
  public final RecyclerView ryGame;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final ToggleButton tbtnVideoChatState;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCenterShareTitle;

  @NonNull
  public final TextView tvGameSelect;

  @NonNull
  public final TextView tvVichatName;

  @NonNull
  public final TextView tvVichatNum;

  @NonNull
  public final TextView tvVideoChat;

  @NonNull
  public final TextView uploadCoverHint;

  private LayoutLivePrepareBinding(@NonNull View rootView,
      @NonNull ImageView actionBeforeLiveBeauty, @NonNull ImageView actionBeforeLiveSkin,
      @NonNull TextView actionBeforeLiveStart, @NonNull CheckBox checkboxAgreement,
      @NonNull BLConstraintLayout clVideoChat, @NonNull ConstraintLayout coverLayout,
      @NonNull ImageFilterView ivAnchorIcons0, @NonNull ImageFilterView ivAnchorIcons1,
      @NonNull ImageFilterView liveCover, @NonNull EditText liveNameTitleEd,
      @NonNull View liveTypeLine, @NonNull RecyclerView liveTypeRecycler,
      @NonNull ConstraintLayout livingInfoCl, @NonNull RadioButton rbtnLive,
      @NonNull RadioButton rbtnParty, @NonNull RadioButton rbtnPartyMediaAudio,
      @NonNull RadioButton rbtnPartyMediaVideo, @NonNull RadioButton rbtnPartyPerson16,
      @NonNull RadioButton rbtnPartyPerson4, @NonNull RadioButton rbtnPartyPerson6,
      @NonNull RadioButton rbtnPartyPerson9, @NonNull RadioGroup rgLiveMode,
      @NonNull BLRadioGroup rgPartyMediaMode, @NonNull RadioGroup rgPartyMode,
      @NonNull CheckBox rgShareFacebook, @NonNull LinearLayout rgShareGroup,
      @NonNull CheckBox rgShareLine, @NonNull CheckBox rgShareMessager,
      @NonNull CheckBox rgShareWhatsApp, @NonNull RecyclerView ryGame,
      @NonNull ImageView switchCamera, @NonNull ToggleButton tbtnVideoChatState,
      @NonNull TextView tvAgreement, @NonNull TextView tvCenterShareTitle,
      @NonNull TextView tvGameSelect, @NonNull TextView tvVichatName, @NonNull TextView tvVichatNum,
      @NonNull TextView tvVideoChat, @NonNull TextView uploadCoverHint) {
    this.rootView = rootView;
    this.actionBeforeLiveBeauty = actionBeforeLiveBeauty;
    this.actionBeforeLiveSkin = actionBeforeLiveSkin;
    this.actionBeforeLiveStart = actionBeforeLiveStart;
    this.checkboxAgreement = checkboxAgreement;
    this.clVideoChat = clVideoChat;
    this.coverLayout = coverLayout;
    this.ivAnchorIcons0 = ivAnchorIcons0;
    this.ivAnchorIcons1 = ivAnchorIcons1;
    this.liveCover = liveCover;
    this.liveNameTitleEd = liveNameTitleEd;
    this.liveTypeLine = liveTypeLine;
    this.liveTypeRecycler = liveTypeRecycler;
    this.livingInfoCl = livingInfoCl;
    this.rbtnLive = rbtnLive;
    this.rbtnParty = rbtnParty;
    this.rbtnPartyMediaAudio = rbtnPartyMediaAudio;
    this.rbtnPartyMediaVideo = rbtnPartyMediaVideo;
    this.rbtnPartyPerson16 = rbtnPartyPerson16;
    this.rbtnPartyPerson4 = rbtnPartyPerson4;
    this.rbtnPartyPerson6 = rbtnPartyPerson6;
    this.rbtnPartyPerson9 = rbtnPartyPerson9;
    this.rgLiveMode = rgLiveMode;
    this.rgPartyMediaMode = rgPartyMediaMode;
    this.rgPartyMode = rgPartyMode;
    this.rgShareFacebook = rgShareFacebook;
    this.rgShareGroup = rgShareGroup;
    this.rgShareLine = rgShareLine;
    this.rgShareMessager = rgShareMessager;
    this.rgShareWhatsApp = rgShareWhatsApp;
    this.ryGame = ryGame;
    this.switchCamera = switchCamera;
    this.tbtnVideoChatState = tbtnVideoChatState;
    this.tvAgreement = tvAgreement;
    this.tvCenterShareTitle = tvCenterShareTitle;
    this.tvGameSelect = tvGameSelect;
    this.tvVichatName = tvVichatName;
    this.tvVichatNum = tvVichatNum;
    this.tvVideoChat = tvVideoChat;
    this.uploadCoverHint = uploadCoverHint;
  }

  /**
   * Returns the same view passed to bind; callers placing this on screen should note that after
   * inflate it is the supplied parent, not a new container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag because the views are always added to parent, and a null parent
   * is rejected before anything is inflated.
   */
  @NonNull
  public static LayoutLivePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, and bind(parent) below would
    // otherwise fail later with a less direct error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; the returned view is ignored because bind searches parent itself.
    inflater.inflate(LayoutIds.layout_live_prepare, parent);
    // Lookups run over all of parent's children, so a view parent already held with one of these
    // ids could be matched instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Works on any view that already holds this layout's children, such as one inflated elsewhere;
   * it creates no views of its own.
   */
  @NonNull
  public static LayoutLivePrepareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    // The label lets a failed lookup skip construction with a single break while id still holds
    // the value that failed.
    missingId: {
      // id is assigned before each lookup, not after, so that at every break it names the lookup
      // that just returned null.
      id = ViewIds.actionBeforeLiveBeauty;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id throws ClassCastException here rather than being reported as missing.
      ImageView actionBeforeLiveBeauty = ViewBindings.findChildViewById(rootView, id);
      if (actionBeforeLiveBeauty == null) {
        break missingId;
      }

      id = ViewIds.actionBeforeLiveSkin;
      ImageView actionBeforeLiveSkin = ViewBindings.findChildViewById(rootView, id);
      if (actionBeforeLiveSkin == null) {
        break missingId;
      }

      // Example: if the first two lookups succeed and this one returns null, id is
      // ViewIds.actionBeforeLiveStart at the break, and the thrown message names that resource.
      id = ViewIds.actionBeforeLiveStart;
      TextView actionBeforeLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (actionBeforeLiveStart == null) {
        break missingId;
      }

      id = ViewIds.checkboxAgreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = ViewIds.cl_video_chat;
      BLConstraintLayout clVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (clVideoChat == null) {
        break missingId;
      }

      id = ViewIds.coverLayout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_anchorIcons_0;
      ImageFilterView ivAnchorIcons0 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorIcons0 == null) {
        break missingId;
      }

      id = ViewIds.iv_anchorIcons_1;
      ImageFilterView ivAnchorIcons1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorIcons1 == null) {
        break missingId;
      }

      id = ViewIds.liveCover;
      ImageFilterView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = ViewIds.liveNameTitleEd;
      EditText liveNameTitleEd = ViewBindings.findChildViewById(rootView, id);
      if (liveNameTitleEd == null) {
        break missingId;
      }

      id = ViewIds.liveTypeLine;
      // Any view class under this id satisfies the lookup, because the declared type is View
      // itself.
      View liveTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeLine == null) {
        break missingId;
      }

      id = ViewIds.liveTypeRecycler;
      RecyclerView liveTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeRecycler == null) {
        break missingId;
      }

      id = ViewIds.livingInfoCl;
      ConstraintLayout livingInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (livingInfoCl == null) {
        break missingId;
      }

      id = ViewIds.rbtn_live;
      RadioButton rbtnLive = ViewBindings.findChildViewById(rootView, id);
      if (rbtnLive == null) {
        break missingId;
      }

      id = ViewIds.rbtn_party;
      RadioButton rbtnParty = ViewBindings.findChildViewById(rootView, id);
      if (rbtnParty == null) {
        break missingId;
      }

      id = ViewIds.rbtn_party_media_audio;
      RadioButton rbtnPartyMediaAudio = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPartyMediaAudio == null) {
        break missingId;
      }

      id = ViewIds.rbtn_party_media_video;
      RadioButton rbtnPartyMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPartyMediaVideo == null) {
        break missingId;
      }

      id = ViewIds.rbtnPartyPerson16;
      RadioButton rbtnPartyPerson16 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPartyPerson16 == null) {
        break missingId;
      }

      id = ViewIds.rbtn_party_person_4;
      RadioButton rbtnPartyPerson4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPartyPerson4 == null) {
        break missingId;
      }

      id = ViewIds.rbtn_party_person_6;
      RadioButton rbtnPartyPerson6 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPartyPerson6 == null) {
        break missingId;
      }

      id = ViewIds.rbtn_party_person_9;
      RadioButton rbtnPartyPerson9 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPartyPerson9 == null) {
        break missingId;
      }

      // Group and button lookups are independent: bind checks that rgLiveMode exists but not that
      // rbtnLive or rbtnParty sit inside it.
      id = ViewIds.rg_live_mode;
      RadioGroup rgLiveMode = ViewBindings.findChildViewById(rootView, id);
      if (rgLiveMode == null) {
        break missingId;
      }

      id = ViewIds.rg_party_media_mode;
      BLRadioGroup rgPartyMediaMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPartyMediaMode == null) {
        break missingId;
      }

      id = ViewIds.rg_party_mode;
      RadioGroup rgPartyMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPartyMode == null) {
        break missingId;
      }

      id = ViewIds.rgShareFacebook;
      CheckBox rgShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rgShareFacebook == null) {
        break missingId;
      }

      id = ViewIds.rgShareGroup;
      LinearLayout rgShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgShareGroup == null) {
        break missingId;
      }

      id = ViewIds.rgShareLine;
      CheckBox rgShareLine = ViewBindings.findChildViewById(rootView, id);
      if (rgShareLine == null) {
        break missingId;
      }

      id = ViewIds.rgShareMessager;
      CheckBox rgShareMessager = ViewBindings.findChildViewById(rootView, id);
      if (rgShareMessager == null) {
        break missingId;
      }

      id = ViewIds.rgShareWhatsApp;
      CheckBox rgShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (rgShareWhatsApp == null) {
        break missingId;
      }

      id = ViewIds.ry_game;
      RecyclerView ryGame = ViewBindings.findChildViewById(rootView, id);
      if (ryGame == null) {
        break missingId;
      }

      id = ViewIds.switchCamera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = ViewIds.tbtn_video_chat_state;
      ToggleButton tbtnVideoChatState = ViewBindings.findChildViewById(rootView, id);
      if (tbtnVideoChatState == null) {
        break missingId;
      }

      id = ViewIds.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tvCenterShareTitle;
      TextView tvCenterShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterShareTitle == null) {
        break missingId;
      }

      id = ViewIds.tvGameSelect;
      TextView tvGameSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_vichat_name;
      TextView tvVichatName = ViewBindings.findChildViewById(rootView, id);
      if (tvVichatName == null) {
        break missingId;
      }

      id = ViewIds.tv_vichat_num;
      TextView tvVichatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVichatNum == null) {
        break missingId;
      }

      id = ViewIds.tv_video_chat;
      TextView tvVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChat == null) {
        break missingId;
      }

      // Last lookup; once it succeeds the block falls through to construction.
      id = ViewIds.uploadCoverHint;
      TextView uploadCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (uploadCoverHint == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the arguments follow the
      // constructor's parameter order, which matters because many share a type and a swap would
      // still compile.
      return new LayoutLivePrepareBinding(rootView, actionBeforeLiveBeauty, actionBeforeLiveSkin,
          actionBeforeLiveStart, checkboxAgreement, clVideoChat, coverLayout, ivAnchorIcons0,
          ivAnchorIcons1, liveCover, liveNameTitleEd, liveTypeLine, liveTypeRecycler, livingInfoCl,
          rbtnLive, rbtnParty, rbtnPartyMediaAudio, rbtnPartyMediaVideo, rbtnPartyPerson16,
          rbtnPartyPerson4, rbtnPartyPerson6, rbtnPartyPerson9, rgLiveMode, rgPartyMediaMode,
          rgPartyMode, rgShareFacebook, rgShareGroup, rgShareLine, rgShareMessager, rgShareWhatsApp,
          ryGame, switchCamera, tbtnVideoChatState, tvAgreement, tvCenterShareTitle, tvGameSelect,
          tvVichatName, tvVichatNum, tvVideoChat, uploadCoverHint);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name and itself throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, not a null binding; the message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
