/*
 * Keeps typed references to the views of the time-price layout. Either inflate overload creates
 * the tree from the layout resource and passes its root to bind. bind finds the six required
 * children one by one and builds the holder only if all of them exist. Otherwise it throws with
 * the resource name of the first absent child; bind also works alone on a tree inflated elsewhere.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatTimePriceBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintContent;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ConstraintLayout myRechargeTips;

  @NonNull
  public final ImageView remoteRechargeClose;

  /**
   * Declared as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View tagView;

  private LayoutAvchatTimePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hintContent, @NonNull ImageView ivRecharge, @NonNull LinearLayout llLayout,
      @NonNull ConstraintLayout myRechargeTips, @NonNull ImageView remoteRechargeClose,
      @NonNull View tagView) {
    this.rootView = rootView;
    this.hintContent = hintContent;
    this.ivRecharge = ivRecharge;
    this.llLayout = llLayout;
    this.myRechargeTips = myRechargeTips;
    this.remoteRechargeClose = remoteRechargeClose;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatTimePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvchatTimePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params be created for it, while the
    // explicit addView below avoids adding the tree twice. A true attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.layout_avchat_time_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvchatTimePriceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // On any failed lookup, break jumps past the return with id still set to that child's id, so
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.hintContent;
      TextView hintContent = ViewBindings.findChildViewById(rootView, id);
      if (hintContent == null) {
        break missingId;
      }

      id = R.id.ivRecharge;
      ImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.myRechargeTips;
      ConstraintLayout myRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (myRechargeTips == null) {
        break missingId;
      }

      id = R.id.remoteRechargeClose;
      ImageView remoteRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (remoteRechargeClose == null) {
        break missingId;
      }

      id = R.id.tagView;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new LayoutAvchatTimePriceBinding((ConstraintLayout) rootView, hintContent, ivRecharge,
          llLayout, myRechargeTips, remoteRechargeClose, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
