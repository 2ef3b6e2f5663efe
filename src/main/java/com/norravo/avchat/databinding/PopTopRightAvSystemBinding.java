/*
 * Holds typed references to the views of the pop_top_right_av_system layout. It mirrors
 * PopCenterAvSystemBinding with an extra CardView, and like it treats the root FrameLayout as flBg
 * instead of looking that up. inflate builds the tree and calls bind, which checks each required
 * id in turn and throws a NullPointerException naming the first one that is missing. An instance
 * exists only when all are found.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.norravo.avchat.R;

public final class PopTopRightAvSystemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if several ids are absent, a missing cardView is the one reported.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Same object as the root returned by getRoot(), assigned in bind without a search.
   */
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final GenderAgeView gender;

  @NonNull
  public final ImageView iconConnect;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView tvBtnConnect;

  /**
   * Declared as plain View; the lookup accepts whatever view class the layout puts under this id.
   */
  @NonNull
  public final View tvBtnConnectView;

  @NonNull
  public final TextView tvChatPrice;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the sole caller and invokes it only after every lookup returned non-null.
   */
  private PopTopRightAvSystemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clLayout, @NonNull FrameLayout flBg, @NonNull GenderAgeView gender,
      @NonNull ImageView iconConnect, @NonNull ImageView ivAvatar, @NonNull ImageView ivCancel,
      @NonNull TextView leftHint, @NonNull TextView tvBtnConnect, @NonNull View tvBtnConnectView,
      @NonNull TextView tvChatPrice, @NonNull TextView tvFreeCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clLayout = clLayout;
    this.flBg = flBg;
    this.gender = gender;
    this.iconConnect = iconConnect;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.leftHint = leftHint;
    this.tvBtnConnect = tvBtnConnect;
    this.tvBtnConnectView = tvBtnConnectView;
    this.tvChatPrice = tvChatPrice;
    this.tvFreeCount = tvFreeCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTopRightAvSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTopRightAvSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so parent contributes only layout
    // params and addView below does the attaching. A null parent with true throws there.
    View root = inflater.inflate(R.layout.pop_top_right_av_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTopRightAvSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this block leaves id on the lookup that failed, which the code after it
    // reports.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below the root
      // and would not find it. A root that is not a FrameLayout throws a ClassCastException.
      FrameLayout flBg = (FrameLayout) rootView;

      id = R.id.gender;
      GenderAgeView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.iconConnect;
      ImageView iconConnect = ViewBindings.findChildViewById(rootView, id);
      if (iconConnect == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.leftHint;
      TextView leftHint = ViewBindings.findChildViewById(rootView, id);
      if (leftHint == null) {
        break missingId;
      }

      id = R.id.tvBtnConnect;
      TextView tvBtnConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConnect == null) {
        break missingId;
      }

      id = R.id.tvBtnConnectView;
      View tvBtnConnectView = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConnectView == null) {
        break missingId;
      }

      id = R.id.tvChatPrice;
      TextView tvChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPrice == null) {
        break missingId;
      }

      id = R.id.tvFreeCount;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving getRoot() and flBg the same FrameLayout.
      return new PopTopRightAvSystemBinding((FrameLayout) rootView, cardView, clLayout, flBg,
          gender, iconConnect, ivAvatar, ivCancel, leftHint, tvBtnConnect, tvBtnConnectView,
          tvChatPrice, tvFreeCount, tvName);
    }
    // Turns the int id into its resource name, so a missing ivCancel gives a message ending in
    // id/ivCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
