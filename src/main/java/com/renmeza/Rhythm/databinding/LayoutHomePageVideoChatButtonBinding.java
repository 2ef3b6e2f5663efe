/*
 * Binds the home-page video chat button: a video icon, a text container, and two texts for the
 * label and the price. inflate attaches the layout's children to a required parent, and bind
 * resolves the four views beneath it, so the binding's root is that parent. The caller owns the
 * parent; the binding only keeps references to it and its children.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutHomePageVideoChatButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView textVideoChat;

  @NonNull
  public final TextView textVideoChatPrice;

  private LayoutHomePageVideoChatButtonBinding(@NonNull View rootView,
      @NonNull ImageView ivVideoIcon, @NonNull LinearLayout textLayout,
      @NonNull TextView textVideoChat, @NonNull TextView textVideoChatPrice) {
    this.rootView = rootView;
    this.ivVideoIcon = ivVideoIcon;
    this.textLayout = textLayout;
    this.textVideoChat = textVideoChat;
    this.textVideoChatPrice = textVideoChatPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePageVideoChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, and the returned view is parent itself, so it is not kept.
    inflater.inflate(R.layout.layout_home_page_video_chat_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomePageVideoChatButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups go icon, container, label, price. If the icon and container are found but the
      // label is not, the error names R.id.bd9 and the price is never searched.
      id = R.id.aaw;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.bcm;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.bd9;
      TextView textVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (textVideoChat == null) {
        break missingId;
      }

      id = R.id.bd_;
      TextView textVideoChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (textVideoChatPrice == null) {
        break missingId;
      }

      // All four views are non-null here, matching the @NonNull fields.
      return new LayoutHomePageVideoChatButtonBinding(rootView, ivVideoIcon, textLayout,
          textVideoChat, textVideoChatPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
