/*
 * Binds the notification_big tree, whose LinearLayout root contains three images (background,
 * icon, more icon) and three texts (app name, content, title). Both inflate overloads produce the
 * root from the layout resource and pass it to bind, and bind can also take a root inflated by
 * other means. bind searches the root's descendants for all six ids in a fixed order, so the
 * binding exists only if the whole tree is present.
 */
package com.mivotec.common.databinding;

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

import app.res.LayoutIds;
import app.res.ViewIds;

public final class NotificationBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBigBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMoreIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private NotificationBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBigBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMoreIcon, @NonNull TextView tvAppName,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBigBg = ivBigBg;
    this.ivIcon = ivIcon;
    this.ivMoreIcon = ivMoreIcon;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout params, so the root keeps only what
    // inflation itself gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching is left to the explicit
    // addView, so root remains the inflated LinearLayout instead of the parent.
    View root = inflater.inflate(LayoutIds.notification_big, parent, false);
    // A true flag with a null parent throws at addView, so attaching callers must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception names the first missing view.
    int id;
    missingId: {
      // Six lookups run in the order ivBigBg, ivIcon, ivMoreIcon, tvAppName, tvContent, tvTitle.
      // If ivMoreIcon and tvTitle are both absent, the break after the third lookup reports
      // ivMoreIcon, and tvTitle is never searched.
      id = ViewIds.ivBigBg;
      ImageView ivBigBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigBg == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ivMoreIcon;
      ImageView ivMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreIcon == null) {
        break missingId;
      }

      id = ViewIds.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of any other type fails with
      // ClassCastException after all six children were found.
      return new NotificationBigBinding((LinearLayout) rootView, ivBigBg, ivIcon, ivMoreIcon,
          tvAppName, tvContent, tvTitle);
    }
    // Reached only by a break from the block above. getResourceName turns the int id into its
    // resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
