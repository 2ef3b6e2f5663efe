/*
 * Holds typed references to the live-page state views: the image ivEmpty and the texts tvAction
 * and tvMsg. inflate adds the layout's children directly into the given parent and then calls bind
 * on that parent, so getRoot returns the parent rather than a view of its own. bind resolves the
 * three children in a fixed order and throws at the first one it cannot find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutLivePageStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final TextView tvMsg;

  private LayoutLivePageStateBinding(@NonNull View rootView, @NonNull ImageView ivEmpty,
      @NonNull AppCompatTextView tvAction, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvAction = tvAction;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePageStateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivEmpty, tvAction, tvMsg. If both ivEmpty and tvMsg are absent, the
    // error names ivEmpty, because the block breaks at the first failure while id still holds that
    // ID.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.bfu;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.bl1;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutLivePageStateBinding(rootView, ivEmpty, tvAction, tvMsg);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLivePageStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater has no separate root to return here, so the binding is built on parent itself.
    inflater.inflate(R.layout.layout_live_page_state, parent);
    return LayoutLivePageStateBinding.bind(parent);
  }
}
