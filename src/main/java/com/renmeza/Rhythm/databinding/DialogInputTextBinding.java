/*
 * Binds the dialog_input_text layout's views, among them a CheckBox, an EditText and an
 * EmojiRecycleView, to typed fields of an immutable holder. inflate produces a detached root and
 * passes it to bind. bind finds seven children by id, takes the root itself as rlOutsideView and
 * builds the holder; the first child id it cannot find ends binding with a NullPointerException
 * naming it. rootView and rlOutsideView therefore reference the same RelativeLayout.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.belviria.common.widget.emoji.EmojiRecycleView;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox btnEmoticon;

  /**
   * Typed as LinearLayout, not a button class, while tvSend is a separate TextView found by its
   * own id.
   */
  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final EmojiRecycleView emoticonPickerView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputView;

  /**
   * The same object getRoot() returns: bind assigns the root here instead of looking it up, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rlOutsideView;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances are built only by bind once every required child has been found.
   */
  private DialogInputTextBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox btnEmoticon,
      @NonNull LinearLayout btnSend, @NonNull EmojiRecycleView emoticonPickerView,
      @NonNull EditText etInput, @NonNull LinearLayout llInput, @NonNull LinearLayout llInputView,
      @NonNull RelativeLayout rlOutsideView, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.btnEmoticon = btnEmoticon;
    this.btnSend = btnSend;
    this.emoticonPickerView = emoticonPickerView;
    this.etInput = etInput;
    this.llInput = llInput;
    this.llInputView = llInputView;
    this.rlOutsideView = rlOutsideView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters; attachToParent
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of the root, never the root
      // itself.
      id = R.id.hd;
      CheckBox btnEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.ho;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tn;
      EmojiRecycleView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.ub;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ao0;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ao1;
      LinearLayout llInputView = ViewBindings.findChildViewById(rootView, id);
      if (llInputView == null) {
        break missingId;
      }

      // A descendant search cannot return the root, so the root is cast directly. A root that is
      // not a RelativeLayout throws ClassCastException here, before tvSend is checked. The cast
      // leaves id unchanged, and the next lookup reassigns it, so the reported id still matches
      // the view that failed.
      RelativeLayout rlOutsideView = (RelativeLayout) rootView;

      id = R.id.bn2;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, once as rootView and once as rlOutsideView.
      return new DialogInputTextBinding((RelativeLayout) rootView, btnEmoticon, btnSend,
          emoticonPickerView, etInput, llInput, llInputView, rlOutsideView, tvSend);
    }
    // Resolves the failing int id to its full resource name for the message; for example, a layout
    // without the EditText reports the name of R.id.ub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
