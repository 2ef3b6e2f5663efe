/*
 * Holds typed references to the views of the item_vip_privilege layout so callers avoid repeated
 * id lookups. Both inflate overloads inflate the layout detached, add it to a parent only when
 * asked, and hand the new root to bind. bind finds each required child by id, then either builds
 * the instance or throws. All state is set once in the private constructor.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemVipPrivilegeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes this same LinearLayout both here and to the public rootView
   * field, so the two fields name one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivValueIcon;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final LinearLayout valueLayout;

  private ItemVipPrivilegeBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivIcon,
      @NonNull ImageView ivValueIcon, @NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull LinearLayout valueLayout) {
    this.rootView_ = rootView_;
    this.ivIcon = ivIcon;
    this.ivValueIcon = ivValueIcon;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false for attach still lets parent supply layout parameters while the add is
    // deferred. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivValueIcon;
      ImageView ivValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon == null) {
        break missingId;
      }

      // The cast runs only after the two image lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException here, unless an earlier id was missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      return new ItemVipPrivilegeBinding((LinearLayout) rootView, ivIcon, ivValueIcon,
          rootView_, tvTitle, tvValue, valueLayout);
    }
    // Reached only through break, with id still holding the failed lookup. For example, a missing
    // tvValue yields a name in the form package:id/tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
