/*
 * Binds the error-state layout, which has a retry Button, an icon and two TextViews under a
 * ConstraintLayout root. Callers either inflate through one of the two inflate overloads or pass
 * an existing view to bind. bind resolves the four children in a fixed order and builds the
 * binding only when all of them are present; otherwise it throws a NullPointerException carrying
 * the resource name of the missing one.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DefaultErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvErrorTipSubtitle;

  private DefaultErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnErrorRetry, @NonNull ImageView ivErrorIcon, @NonNull TextView tvErrorTip,
      @NonNull TextView tvErrorTipSubtitle) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorTip = tvErrorTip;
    this.tvErrorTipSubtitle = tvErrorTipSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if the retry button
    // exists but ivErrorIcon does not, id is still ViewIds.ivErrorIcon on exit and the message
    // reports that resource name.
    missingId: {
      id = ViewIds.btnErrorRetry;
      Button btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = ViewIds.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = ViewIds.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tvErrorTipSubtitle;
      TextView tvErrorTipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTipSubtitle == null) {
        break missingId;
      }

      return new DefaultErrorLayoutBinding((ConstraintLayout) rootView, btnErrorRetry, ivErrorIcon,
          tvErrorTip, tvErrorTipSubtitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DefaultErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false, so the view is inflated detached.
    // With attachToParent true, the parent must be non-null for addView to work.
    View view = inflater.inflate(LayoutIds.default_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
