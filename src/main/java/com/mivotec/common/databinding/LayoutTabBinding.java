/*
 * Wraps the view tree of layout_tab in a binding whose fields give direct, non-null access to its
 * tab views. Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere.
 * bind looks up each child by id, throws naming the first absent one, and returns a binding only
 * when every view is present.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.flyco.tablayout.widget.MyTabView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  private final MyTabView rootView;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final MyTabView tabLayout;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutTabBinding(@NonNull MyTabView rootView, @NonNull MsgView rtvMsgTip,
      @NonNull MyTabView tabLayout, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.rtvMsgTip = rtvMsgTip;
    this.tabLayout = tabLayout;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public MyTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets it supply the root's layout params. Adding the
    // view separately keeps root as the inflated view rather than the parent. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception names the first missing view.
    int id;
    missingId: {
      id = ViewIds.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      // No id lookup happens here, because findChildViewById skips the view it is given. The root
      // itself is cast and stored as both rootView and tabLayout, so a root of another type throws
      // ClassCastException.
      MyTabView tabLayout = (MyTabView) rootView;

      id = ViewIds.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new LayoutTabBinding((MyTabView) rootView, rtvMsgTip, tabLayout, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id back into its resource name, so the message shows which id
    // was missing rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
