/*
 * Binds the pk assist layout, whose views are added into a container the caller supplies rather
 * than kept under a root of their own. inflate puts the views into the parent and then binds
 * against that parent, so getRoot returns the caller's container. bind looks up four required
 * children in turn and throws on the first missing one, naming it by its resource name.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;

public final class PkAssistBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView combo;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivStroke;

  private PkAssistBinding(@NonNull View rootView, @NonNull TextView combo,
      @NonNull FrameLayout flAvatar, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivStroke) {
    this.rootView = rootView;
    this.combo = combo;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivStroke = ivStroke;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PkAssistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflation starts, since the views are
    // added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into the parent, which then serves as the root.
    inflater.inflate(LayoutIds.pk_assist, parent);
    return bind(parent);
  }

  @NonNull
  public static PkAssistBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing; combo is checked
      // first, iv_stroke last.
      id = ViewIds.combo;
      TextView combo = ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
        break missingId;
      }

      id = ViewIds.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts any container that holds these four ids beneath
      // it.
      return new PkAssistBinding(rootView, combo, flAvatar, ivAvatar, ivStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
