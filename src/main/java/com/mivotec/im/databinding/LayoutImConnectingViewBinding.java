/*
 * Gives typed access to the two TextViews of the layout_im_connecting_view layout, tvConnecting
 * and tvConnectingDot. inflate adds the layout to a required parent and binds against that parent,
 * so getRoot returns the caller's own view. bind works on any view that contains both ids and
 * throws naming the first missing one.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LayoutImConnectingViewBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate, this is the caller's parent rather than a view
   * built by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvConnectingDot;

  private LayoutImConnectingViewBinding(@NonNull View rootView, @NonNull TextView tvConnecting,
      @NonNull TextView tvConnectingDot) {
    this.rootView = rootView;
    this.tvConnecting = tvConnecting;
    this.tvConnectingDot = tvConnectingDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImConnectingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would make inflation return an unattached tree and the later bind fail, so
    // null is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_im_connecting_view, parent);
    // Binds against parent because the inflated views were attached to it above.
    return bind(parent);
  }

  @NonNull
  public static LayoutImConnectingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvConnecting;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = ViewIds.tvConnectingDot;
      TextView tvConnectingDot = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectingDot == null) {
        break missingId;
      }

      // The View cast always succeeds, so any container holding both ids can be bound.
      return new LayoutImConnectingViewBinding((View) rootView, tvConnecting, tvConnectingDot);
    }
    // id names tvConnectingDot only when tvConnecting was found first; otherwise it names
    // tvConnecting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
