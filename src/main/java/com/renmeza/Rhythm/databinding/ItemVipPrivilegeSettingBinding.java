/*
 * Wraps the item_vip_privilege_setting layout, whose root is a ConstraintLayout, giving direct
 * fields for its switch image, two text views and a plain view. inflate builds the layout detached
 * and passes its root to bind. bind resolves the four children in the order switch, description,
 * title, view, and either constructs the binding or throws at the first absent one. Fields are
 * final and fixed at construction.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemVipPrivilegeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSettingSwitch;

  @NonNull
  public final TextView tvSettingDesc;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * Typed only as View, so callers needing a subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  private ItemVipPrivilegeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSettingSwitch, @NonNull TextView tvSettingDesc,
      @NonNull TextView tvSettingTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivSettingSwitch = ivSettingSwitch;
    this.tvSettingDesc = tvSettingDesc;
    this.tvSettingTitle = tvSettingTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attach gives the root the parent's layout parameters. The
    // add is then done by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_privilege_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivSettingSwitch;
      AppCompatImageView ivSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSwitch == null) {
        break missingId;
      }

      id = R.id.tvSettingDesc;
      TextView tvSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDesc == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new ItemVipPrivilegeSettingBinding((ConstraintLayout) rootView, ivSettingSwitch,
          tvSettingDesc, tvSettingTitle, view);
    }
    // id is the last one assigned before the break, so the message names exactly the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
