/*
 * Gives typed access to the web view and its rounded frame in the activity_transparent_web layout.
 * inflate builds the tree and defers to bind, which checks each looked-up child before the private
 * constructor runs, so the fields are never null.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.RoundAngleFrameLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityTransparentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RoundAngleFrameLayout webViewParent;

  private ActivityTransparentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWebView, @NonNull WebView webView,
      @NonNull RoundAngleFrameLayout webViewParent) {
    this.rootView = rootView;
    this.clWebView = clWebView;
    this.webView = webView;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means parent only lends layout params unless
    // attachToParent is true, which in turn needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_transparent_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clWebView, so no lookup and no id are needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clWebView = (ConstraintLayout) rootView;

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.webViewParent;
      RoundAngleFrameLayout webViewParent = ViewBindings.findChildViewById(rootView, id);
      if (webViewParent == null) {
        break missingId;
      }

      return new ActivityTransparentWebBinding((ConstraintLayout) rootView, clWebView, webView,
          webViewParent);
    }
    // Runs only after a break, when id holds the first missing child; id is assigned before any
    // break, so it is never read unset, and with webView found but webViewParent missing the
    // message names webViewParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
