/*
 * Gives typed access to the card, close icon and web view of the activity_transparent_center_web
 * layout. inflate builds the tree and defers to bind, which checks the three looked-up children in
 * order and only then constructs the binding; the first one missing stops bind with an exception
 * naming its resource.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityTransparentCenterWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind, so each argument has already been checked non-null.
   */
  private ActivityTransparentCenterWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clWebView, @NonNull ImageView ivClose,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clWebView = clWebView;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentCenterWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentCenterWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(LayoutIds.activity_transparent_center_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentCenterWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // clWebView is the root itself, not a child, so it needs no lookup and is the same object
      // getRoot returns.
      ConstraintLayout clWebView = (ConstraintLayout) rootView;

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTransparentCenterWebBinding((ConstraintLayout) rootView, cardView,
          clWebView, ivClose, webView);
    }
    // id still holds the lookup that failed, so the message names that view, for example iv_close
    // when cardView was found but the close icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
