/*
 * Gives typed access to the views of the activity_dialog_input_panel layout, so callers do not
 * have to look each one up by ID. A caller can use either inflate overload, and both end in bind.
 * A caller can also call bind directly on a root view that was already inflated from this layout.
 * bind looks up twenty-one child views in a fixed order and builds the object only after every
 * lookup succeeds, so each public field stays non-null for the life of the binding. getRoot hands
 * back the ConstraintLayout at the top of that tree.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.view.BackHiddenEditText;
import com.belviria.common.widget.emoji.EmojiRecycleView;
import com.belviria.common.widget.flowlayout.TagFlowLayout;
import com.noober.background.view.BLTextView;
import com.norravo.common.view.HorizontalFadingRecyclerView;

public final class ActivityDialogInputPanelBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its static type matches the cast that bind applies
   * to the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is assigned once in the constructor from a lookup that
   * bind has already checked for null, so callers can dereference it without a null check.
   */
  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final CheckBox checkboxFlyScreen;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * The declared type is BackHiddenEditText, so the editTextMessage view in the layout must be of
   * that class, or the assignment inside bind fails.
   */
  @NonNull
  public final BackHiddenEditText editTextMessage;

  @NonNull
  public final EmojiRecycleView emoticonPickerView;

  @NonNull
  public final ConstraintLayout fansGroupBtn;

  @NonNull
  public final ImageView fansGroupEmpty;

  @NonNull
  public final ImageView fansGroupLevel;

  @NonNull
  public final TextView fansGroupName;

  @NonNull
  public final FrameLayout flCommentKeysMore;

  @NonNull
  public final CheckBox flyScreenType;

  @NonNull
  public final CheckBox inputTypeButton;

  @NonNull
  public final LinearLayout llFly;

  @NonNull
  public final LinearLayout rlInputdlgView;

  @NonNull
  public final HorizontalFadingRecyclerView ryCommentKeys;

  @NonNull
  public final TagFlowLayout tagFlowLayoutCommentKeys;

  @NonNull
  public final LinearLayout textMessageLayout;

  @NonNull
  public final BLTextView tvCommentKeysMore;

  @NonNull
  public final TextView tvGlobalFly;

  @NonNull
  public final TextView tvGlobalHorn;

  @NonNull
  public final TextView tvRoomFly;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * checks nothing itself, relying on bind to pass only non-null views.
   */
  private ActivityDialogInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSendMessage, @NonNull CheckBox checkboxFlyScreen,
      @NonNull ConstraintLayout clInput, @NonNull BackHiddenEditText editTextMessage,
      @NonNull EmojiRecycleView emoticonPickerView, @NonNull ConstraintLayout fansGroupBtn,
      @NonNull ImageView fansGroupEmpty, @NonNull ImageView fansGroupLevel,
      @NonNull TextView fansGroupName, @NonNull FrameLayout flCommentKeysMore,
      @NonNull CheckBox flyScreenType, @NonNull CheckBox inputTypeButton, @NonNull LinearLayout llFly,
      @NonNull LinearLayout rlInputdlgView, @NonNull HorizontalFadingRecyclerView ryCommentKeys,
      @NonNull TagFlowLayout tagFlowLayoutCommentKeys, @NonNull LinearLayout textMessageLayout,
      @NonNull BLTextView tvCommentKeysMore, @NonNull TextView tvGlobalFly,
      @NonNull TextView tvGlobalHorn, @NonNull TextView tvRoomFly) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.checkboxFlyScreen = checkboxFlyScreen;
    this.clInput = clInput;
    this.editTextMessage = editTextMessage;
    this.emoticonPickerView = emoticonPickerView;
    this.fansGroupBtn = fansGroupBtn;
    this.fansGroupEmpty = fansGroupEmpty;
    this.fansGroupLevel = fansGroupLevel;
    this.fansGroupName = fansGroupName;
    this.flCommentKeysMore = flCommentKeysMore;
    this.flyScreenType = flyScreenType;
    this.inputTypeButton = inputTypeButton;
    this.llFly = llFly;
    this.rlInputdlgView = rlInputdlgView;
    this.ryCommentKeys = ryCommentKeys;
    this.tagFlowLayoutCommentKeys = tagFlowLayoutCommentKeys;
    this.textMessageLayout = textMessageLayout;
    this.tvCommentKeysMore = tvCommentKeysMore;
    this.tvGlobalFly = tvGlobalFly;
    this.tvGlobalHorn = tvGlobalHorn;
    this.tvRoomFly = tvRoomFly;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it wherever it belongs.
   */
  @NonNull
  public static ActivityDialogInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so that the root's layout params are built for that
   * container. attachToRoot is always false, so the inflater returns the layout root itself rather
   * than parent, and bind needs that root.
   */
  @NonNull
  public static ActivityDialogInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_dialog_input_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one made by inflate. rootView must be the
   * layout's ConstraintLayout root, because the constructor call casts it.
   */
  @NonNull
  public static ActivityDialogInputPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the first missing view in
    // this order is the one reported. For example, if both tvGlobalFly and tvRoomFly were absent,
    // the message would name the tv_global_fly ID.
    missingId: {
      // The found view is assigned to the declared local type, so a view with this ID but a
      // different class fails with a ClassCastException instead of reaching the null check.
      id = ViewIds.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = ViewIds.checkbox_fly_screen;
      CheckBox checkboxFlyScreen = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFlyScreen == null) {
        break missingId;
      }

      id = ViewIds.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = ViewIds.editTextMessage;
      BackHiddenEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = ViewIds.emoticon_picker_view;
      EmojiRecycleView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = ViewIds.fansGroupBtn;
      ConstraintLayout fansGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupBtn == null) {
        break missingId;
      }

      id = ViewIds.fansGroupEmpty;
      ImageView fansGroupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupEmpty == null) {
        break missingId;
      }

      id = ViewIds.fansGroupLevel;
      ImageView fansGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupLevel == null) {
        break missingId;
      }

      id = ViewIds.fansGroupName;
      TextView fansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupName == null) {
        break missingId;
      }

      id = ViewIds.fl_comment_keys_more;
      FrameLayout flCommentKeysMore = ViewBindings.findChildViewById(rootView, id);
      if (flCommentKeysMore == null) {
        break missingId;
      }

      id = ViewIds.fly_screen_type;
      CheckBox flyScreenType = ViewBindings.findChildViewById(rootView, id);
      if (flyScreenType == null) {
        break missingId;
      }

      id = ViewIds.input_type_button;
      CheckBox inputTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeButton == null) {
        break missingId;
      }

      id = ViewIds.ll_fly;
      LinearLayout llFly = ViewBindings.findChildViewById(rootView, id);
      if (llFly == null) {
        break missingId;
      }

      id = ViewIds.rl_inputdlg_view;
      LinearLayout rlInputdlgView = ViewBindings.findChildViewById(rootView, id);
      if (rlInputdlgView == null) {
        break missingId;
      }

      id = ViewIds.ry_comment_keys;
      HorizontalFadingRecyclerView ryCommentKeys = ViewBindings.findChildViewById(rootView, id);
      if (ryCommentKeys == null) {
        break missingId;
      }

      id = ViewIds.tagFlowLayout_CommentKeys;
      TagFlowLayout tagFlowLayoutCommentKeys = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayoutCommentKeys == null) {
        break missingId;
      }

      id = ViewIds.textMessageLayout;
      LinearLayout textMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (textMessageLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_keys_more;
      BLTextView tvCommentKeysMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentKeysMore == null) {
        break missingId;
      }

      id = ViewIds.tv_global_fly;
      TextView tvGlobalFly = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFly == null) {
        break missingId;
      }

      id = ViewIds.tv_global_horn;
      TextView tvGlobalHorn = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalHorn == null) {
        break missingId;
      }

      id = ViewIds.tv_room_fly;
      TextView tvRoomFly = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFly == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views. A root of any class other than
      // ConstraintLayout throws ClassCastException at this cast.
      return new ActivityDialogInputPanelBinding((ConstraintLayout) rootView, buttonSendMessage,
          checkboxFlyScreen, clInput, editTextMessage, emoticonPickerView, fansGroupBtn,
          fansGroupEmpty, fansGroupLevel, fansGroupName, flCommentKeysMore, flyScreenType,
          inputTypeButton, llFly, rlInputdlgView, ryCommentKeys, tagFlowLayoutCommentKeys,
          textMessageLayout, tvCommentKeysMore, tvGlobalFly, tvGlobalHorn, tvRoomFly);
    }
    // Turns the numeric ID left by the failed step into its resource name, in package:type/entry
    // form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a view fails at once instead of leaving a null
    // field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
