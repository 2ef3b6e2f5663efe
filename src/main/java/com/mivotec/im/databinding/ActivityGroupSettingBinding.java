/*
 * Binds the activity_group_setting layout to typed view references. inflate builds the view tree
 * from LayoutIds.activity_group_setting and hands its root to bind. bind looks up twenty-one child
 * views by their ViewIds and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. bind stops at the first id it cannot find and throws a NullPointerException naming
 * that id, so a returned binding never holds a null field. All fields are final and set only in
 * the constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityGroupSettingBinding implements ViewBinding {
  /**
   * The same view that bind received, held under its ConstraintLayout type and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor and is non-null, because bind throws
   * before construction when any lookup returns null.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoticeArrowRight;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final ToggleButton setNoDisturbingBtn;

  @NonNull
  public final ToggleButton setTopBtn;

  @NonNull
  public final TextView tvDeleteChatHistory;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGroupChat;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNameTitle;

  @NonNull
  public final TextView tvGroupNickname;

  @NonNull
  public final TextView tvGroupNicknameTitle;

  @NonNull
  public final TextView tvGroupNotice;

  @NonNull
  public final TextView tvGroupNoticeTitle;

  @NonNull
  public final TextView tvGroupUserNumber;

  @NonNull
  public final TextView tvGroupUserTitle;

  @NonNull
  public final TextView tvSetNoDisturbingTitle;

  @NonNull
  public final TextView tvSetTopTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up as a plain View, so only View methods are available on it without a cast; vGroupUser
   * below is the same.
   */
  @NonNull
  public final View vGroupNotice;

  @NonNull
  public final View vGroupUser;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * exists. The parameter order must match the call in bind: many neighbouring parameters share
   * the TextView type, so a swap would still compile and would bind the wrong views.
   */
  private ActivityGroupSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoticeArrowRight, @NonNull RecyclerView rvUserList,
      @NonNull ToggleButton setNoDisturbingBtn, @NonNull ToggleButton setTopBtn,
      @NonNull TextView tvDeleteChatHistory, @NonNull TextView tvExit,
      @NonNull TextView tvGroupChat, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNameTitle, @NonNull TextView tvGroupNickname,
      @NonNull TextView tvGroupNicknameTitle, @NonNull TextView tvGroupNotice,
      @NonNull TextView tvGroupNoticeTitle, @NonNull TextView tvGroupUserNumber,
      @NonNull TextView tvGroupUserTitle, @NonNull TextView tvSetNoDisturbingTitle,
      @NonNull TextView tvSetTopTitle, @NonNull TextView tvTitle, @NonNull View vGroupNotice,
      @NonNull View vGroupUser) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoticeArrowRight = ivNoticeArrowRight;
    this.rvUserList = rvUserList;
    this.setNoDisturbingBtn = setNoDisturbingBtn;
    this.setTopBtn = setTopBtn;
    this.tvDeleteChatHistory = tvDeleteChatHistory;
    this.tvExit = tvExit;
    this.tvGroupChat = tvGroupChat;
    this.tvGroupName = tvGroupName;
    this.tvGroupNameTitle = tvGroupNameTitle;
    this.tvGroupNickname = tvGroupNickname;
    this.tvGroupNicknameTitle = tvGroupNicknameTitle;
    this.tvGroupNotice = tvGroupNotice;
    this.tvGroupNoticeTitle = tvGroupNoticeTitle;
    this.tvGroupUserNumber = tvGroupUserNumber;
    this.tvGroupUserTitle = tvGroupUserTitle;
    this.tvSetNoDisturbingTitle = tvSetNoDisturbingTitle;
    this.tvSetTopTitle = tvSetTopTitle;
    this.tvTitle = tvTitle;
    this.vGroupNotice = vGroupNotice;
    this.vGroupUser = vGroupUser;
  }

  /**
   * Satisfies ViewBinding by returning the stored root field itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and the caller decides where it goes.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent rather than the layout root, and bind needs the root. Passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(LayoutIds.activity_group_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a ConstraintLayout; each
   * lookup goes through ViewBindings.findChildViewById beneath rootView.
   */
  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Ids are checked in the order listed. For example, if tvExit and tvTitle are both absent,
      // the error names tvExit, which comes first.
      id = ViewIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivNoticeArrowRight;
      ImageView ivNoticeArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeArrowRight == null) {
        break missingId;
      }

      id = ViewIds.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = ViewIds.setNoDisturbingBtn;
      ToggleButton setNoDisturbingBtn = ViewBindings.findChildViewById(rootView, id);
      if (setNoDisturbingBtn == null) {
        break missingId;
      }

      id = ViewIds.setTopBtn;
      ToggleButton setTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (setTopBtn == null) {
        break missingId;
      }

      id = ViewIds.tvDeleteChatHistory;
      TextView tvDeleteChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteChatHistory == null) {
        break missingId;
      }

      id = ViewIds.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = ViewIds.tvGroupChat;
      TextView tvGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChat == null) {
        break missingId;
      }

      id = ViewIds.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = ViewIds.tvGroupNameTitle;
      TextView tvGroupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameTitle == null) {
        break missingId;
      }

      id = ViewIds.tvGroupNickname;
      TextView tvGroupNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNickname == null) {
        break missingId;
      }

      id = ViewIds.tvGroupNicknameTitle;
      TextView tvGroupNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNicknameTitle == null) {
        break missingId;
      }

      id = ViewIds.tvGroupNotice;
      TextView tvGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = ViewIds.tvGroupNoticeTitle;
      TextView tvGroupNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNoticeTitle == null) {
        break missingId;
      }

      id = ViewIds.tvGroupUserNumber;
      TextView tvGroupUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupUserNumber == null) {
        break missingId;
      }

      id = ViewIds.tvGroupUserTitle;
      TextView tvGroupUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupUserTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSetNoDisturbingTitle;
      TextView tvSetNoDisturbingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNoDisturbingTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSetTopTitle;
      TextView tvSetTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTopTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vGroupNotice;
      View vGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (vGroupNotice == null) {
        break missingId;
      }

      id = ViewIds.vGroupUser;
      View vGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (vGroupUser == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityGroupSettingBinding((ConstraintLayout) rootView, ivBack, ivNoticeArrowRight,
          rvUserList, setNoDisturbingBtn, setTopBtn, tvDeleteChatHistory, tvExit, tvGroupChat,
          tvGroupName, tvGroupNameTitle, tvGroupNickname, tvGroupNicknameTitle, tvGroupNotice,
          tvGroupNoticeTitle, tvGroupUserNumber, tvGroupUserTitle, tvSetNoDisturbingTitle,
          tvSetTopTitle, tvTitle, vGroupNotice, vGroupUser);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the package:type/entry form, ending in id/tvExit in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
