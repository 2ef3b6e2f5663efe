/*
 * Gives typed access to the ten child views of the live message list layout: a container, a list,
 * three radio buttons in a radio group, and four text views. inflate attaches the layout into a
 * caller-supplied parent and passes that parent to bind. bind looks up each view by ID in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws, naming the
 * first missing ID.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.norravo.common.view.AutoScaleVerticalRadioButton;
import com.norravo.common.view.FadingRecyclerView;

public final class LayoutLiveMessageListBinding implements ViewBinding {
  /**
   * This holds whatever view was passed to bind. When the binding comes from inflate, that is the
   * caller's parent, so getRoot returns that parent rather than a view created for this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clEnType;

  @NonNull
  public final FadingRecyclerView messageListView;

  @NonNull
  public final AutoScaleVerticalRadioButton rbMsgAll;

  @NonNull
  public final AutoScaleVerticalRadioButton rbMsgSys;

  @NonNull
  public final AutoScaleVerticalRadioButton rbMsgTxt;

  @NonNull
  public final RadioGroup rgMsg;

  @NonNull
  public final TextView textViewUnread;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvTxt;

  private LayoutLiveMessageListBinding(@NonNull View rootView, @NonNull ConstraintLayout clEnType,
      @NonNull FadingRecyclerView messageListView, @NonNull AutoScaleVerticalRadioButton rbMsgAll,
      @NonNull AutoScaleVerticalRadioButton rbMsgSys,
      @NonNull AutoScaleVerticalRadioButton rbMsgTxt, @NonNull RadioGroup rgMsg,
      @NonNull TextView textViewUnread, @NonNull TextView tvAll, @NonNull TextView tvSys,
      @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.clEnType = clEnType;
    this.messageListView = messageListView;
    this.rbMsgAll = rbMsgAll;
    this.rbMsgSys = rbMsgSys;
    this.rbMsgTxt = rbMsgTxt;
    this.rgMsg = rgMsg;
    this.textViewUnread = textViewUnread;
    this.tvAll = tvAll;
    this.tvSys = tvSys;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check fails early, naming the parameter, before
    // the inflater attaches anything.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's views into that parent, and bind then searches
    // for them under the same parent.
    inflater.inflate(LayoutIds.layout_live_message_list, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveMessageListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the first ID that was not
    // found, and the remaining lookups are skipped.
    missingId: {
      id = ViewIds.clEnType;
      ConstraintLayout clEnType = ViewBindings.findChildViewById(rootView, id);
      if (clEnType == null) {
        break missingId;
      }

      id = ViewIds.messageListView;
      FadingRecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = ViewIds.rb_msg_all;
      AutoScaleVerticalRadioButton rbMsgAll = ViewBindings.findChildViewById(rootView, id);
      if (rbMsgAll == null) {
        break missingId;
      }

      id = ViewIds.rb_msg_sys;
      AutoScaleVerticalRadioButton rbMsgSys = ViewBindings.findChildViewById(rootView, id);
      if (rbMsgSys == null) {
        break missingId;
      }

      id = ViewIds.rb_msg_txt;
      AutoScaleVerticalRadioButton rbMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (rbMsgTxt == null) {
        break missingId;
      }

      id = ViewIds.rg_msg;
      RadioGroup rgMsg = ViewBindings.findChildViewById(rootView, id);
      if (rgMsg == null) {
        break missingId;
      }

      id = ViewIds.textViewUnread;
      TextView textViewUnread = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnread == null) {
        break missingId;
      }

      id = ViewIds.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = ViewIds.tvSys;
      TextView tvSys = ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      id = ViewIds.tvTxt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned a non-null view.
      return new LayoutLiveMessageListBinding(rootView, clEnType, messageListView, rbMsgAll,
          rbMsgSys, rbMsgTxt, rgMsg, textViewUnread, tvAll, tvSys, tvTxt);
    }
    // For example, if rb_msg_sys is absent, the three earlier lookups succeed, the block breaks at
    // that lookup, and the message carries the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
