/*
 * Wraps the remote-surplus layout in an object with one typed field per required child. inflate
 * builds the tree and forwards its root to bind, which checks the five children in declaration
 * order. If one cannot be found, bind fails with the resource name of the first missing child.
 * bind may also be used on a tree inflated by other code.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatRemoteSurplusBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind's cast requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView remoteRechargeClose;

  @NonNull
  public final ConstraintLayout remoteRechargeTips;

  @NonNull
  public final TextView remoteSurplusTime;

  @NonNull
  public final View tagView;

  @NonNull
  public final TextView textView;

  private LayoutAvchatRemoteSurplusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView remoteRechargeClose, @NonNull ConstraintLayout remoteRechargeTips,
      @NonNull TextView remoteSurplusTime, @NonNull View tagView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.remoteRechargeClose = remoteRechargeClose;
    this.remoteRechargeTips = remoteRechargeTips;
    this.remoteSurplusTime = remoteSurplusTime;
    this.tagView = tagView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatRemoteSurplusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays detached and the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvchatRemoteSurplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding happens below, and a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_avchat_remote_surplus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvchatRemoteSurplusBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is reassigned before every lookup so that, on break, it identifies the child that was not
    // found.
    missingId: {
      id = R.id.remoteRechargeClose;
      ImageView remoteRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (remoteRechargeClose == null) {
        break missingId;
      }

      id = R.id.remoteRechargeTips;
      ConstraintLayout remoteRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteRechargeTips == null) {
        break missingId;
      }

      id = R.id.remoteSurplusTime;
      TextView remoteSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (remoteSurplusTime == null) {
        break missingId;
      }

      id = R.id.tagView;
      // Typed as a plain View, so any view class with this id passes the check.
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutAvchatRemoteSurplusBinding((ConstraintLayout) rootView, remoteRechargeClose,
          remoteRechargeTips, remoteSurplusTime, tagView, textView);
    }
    // Converts the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
