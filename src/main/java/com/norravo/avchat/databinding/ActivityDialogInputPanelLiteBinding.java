/*
 * Holds direct references to the views of the activity_dialog_input_panel_lite layout. Both
 * inflate overloads end in bind, which finds each required child by id and builds the holder only
 * if every one exists. If one is missing, bind throws a NullPointerException naming that view's id
 * resource. The fields are final and set once, so the holder always describes the tree it was
 * built from.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.emoji.EmojiRecycleView;
import com.norravo.avchat.R;

public final class ActivityDialogInputPanelLiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final EmojiRecycleView emoticonPickerView;

  @NonNull
  public final CheckBox inputTypeButton;

  @NonNull
  public final LinearLayout inputViewLayout;

  @NonNull
  public final LinearLayout textMessageLayout;

  /**
   * Called only from bind, after every view has been found, so it stores its arguments without
   * checks.
   */
  private ActivityDialogInputPanelLiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSendMessage, @NonNull EditText editTextMessage,
      @NonNull EmojiRecycleView emoticonPickerView, @NonNull CheckBox inputTypeButton,
      @NonNull LinearLayout inputViewLayout, @NonNull LinearLayout textMessageLayout) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.editTextMessage = editTextMessage;
    this.emoticonPickerView = emoticonPickerView;
    this.inputTypeButton = inputTypeButton;
    this.inputViewLayout = inputViewLayout;
    this.textMessageLayout = textMessageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogInputPanelLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogInputPanelLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when a parent is
    // given. The parent still supplies layout parameters, and addView below attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.activity_dialog_input_panel_lite, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogInputPanelLiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and id is assigned before each one, so the first absent view is
      // the one reported. For example, if editTextMessage and inputTypeButton are both missing,
      // the message names editTextMessage.
      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.emoticonPickerView;
      EmojiRecycleView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.inputTypeButton;
      CheckBox inputTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeButton == null) {
        break missingId;
      }

      id = R.id.inputViewLayout;
      LinearLayout inputViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputViewLayout == null) {
        break missingId;
      }

      id = R.id.textMessageLayout;
      LinearLayout textMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (textMessageLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ActivityDialogInputPanelLiteBinding((ConstraintLayout) rootView, buttonSendMessage,
          editTextMessage, emoticonPickerView, inputTypeButton, inputViewLayout, textMessageLayout);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
