/*
 * Binds a layout whose root is a LinearLayout holding one radio button, exposed as gitNumberText,
 * either by inflating the layout itself or by taking an already-inflated view. A binding is built
 * only after that radio button is found; otherwise bind throws, naming the missing id.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class AvchatGiftNumberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton gitNumberText;

  private AvchatGiftNumberItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton gitNumberText) {
    this.rootView = rootView;
    this.gitNumberText = gitNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatGiftNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatGiftNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches manually, so the returned binding
    // always wraps the new root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.avchat_gift_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatGiftNumberItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.git_number_text;
      RadioButton gitNumberText = ViewBindings.findChildViewById(rootView, id);
      if (gitNumberText == null) {
        break missingId;
      }

      // Casting assumes the root element is a LinearLayout, which getRoot then returns unchanged.
      return new AvchatGiftNumberItemBinding((LinearLayout) rootView, gitNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
