/*
 * Binds the activity_my_web layout: a LinearLayout root with an error layout, a retry text, a
 * pull-to-refresh container, a web view, a web view root and an included title bar. inflate builds
 * the layout and binds its root, and bind can also be used on an already inflated tree. bind
 * resolves six children by id in order. For the included title bar, it wraps the found view with
 * TitleBarSubpageBinding.bind, so callers reach that bar's views through a nested binding.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityMyWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 加载错误布局
   */
  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Holds the binding of the included title bar, so that bar's own views are reached through this
   * nested object rather than through fields here.
   */
  @NonNull
  public final TitleBarSubpageBinding includeTitle;

  /**
   * 加载错误的重试按钮
   */
  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webViewRoot;

  private ActivityMyWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TitleBarSubpageBinding includeTitle,
      @NonNull TextView retryBtn, @NonNull SwipeRefreshLayout srlRefresh, @NonNull WebView webView,
      @NonNull ConstraintLayout webViewRoot) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.includeTitle = includeTitle;
    this.retryBtn = retryBtn;
    this.srlRefresh = srlRefresh;
    this.webView = webView;
    this.webViewRoot = webViewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_my_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWebBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = ViewIds.includeTitle;
      // Fetched as a plain View because its type is decided by the included layout, and its
      // binding is built from it next.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates directly and does not go through the missingId
      // path below.
      TitleBarSubpageBinding binding_includeTitle = TitleBarSubpageBinding.bind(includeTitle);

      id = ViewIds.retryBtn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = ViewIds.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.webViewRoot;
      ConstraintLayout webViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (webViewRoot == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is what gets stored in includeTitle.
      return new ActivityMyWebBinding((LinearLayout) rootView, errorLayout, binding_includeTitle,
          retryBtn, srlRefresh, webView, webViewRoot);
    }
    // id holds whichever lookup failed. For example, it is ViewIds.webView when every earlier view
    // was found but the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
