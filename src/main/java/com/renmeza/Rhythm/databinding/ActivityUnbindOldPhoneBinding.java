/*
 * Gives typed access to the eleven child views of the activity_unbind_old_phone layout and to its
 * LinearLayout root. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each child by id in a fixed order, then either constructs the holder or
 * throws. Every field is final and is set once by the private constructor, so an instance exists
 * only when every lookup succeeded.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ActivityUnbindOldPhoneBinding implements ViewBinding {
  /**
   * This is the same View object that bind received, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFaceVerify;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final RelativeLayout phoneLoginTitle;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvFaceVerify;

  @NonNull
  public final TextView tvOriginPhoneNum;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerify;

  /**
   * Private, so the static bind method is the only way to get an instance; it stores views that
   * bind has already checked for null.
   */
  private ActivityUnbindOldPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFaceVerify, @NonNull EditText etVerificationCode,
      @NonNull ImageView llBack, @NonNull RelativeLayout phoneLoginTitle,
      @NonNull TextView tvBtnSubmit, @NonNull TextView tvErrorMsg, @NonNull TextView tvFaceVerify,
      @NonNull TextView tvOriginPhoneNum, @NonNull TextView tvSendVerificationCode,
      @NonNull TextView tvTitle, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.btnFaceVerify = btnFaceVerify;
    this.etVerificationCode = etVerificationCode;
    this.llBack = llBack;
    this.phoneLoginTitle = phoneLoginTitle;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvErrorMsg = tvErrorMsg;
    this.tvFaceVerify = tvFaceVerify;
    this.tvOriginPhoneNum = tvOriginPhoneNum;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the root element are not turned into layout params.
   * Use the three-argument form when the view is going into a known container.
   */
  @NonNull
  public static ActivityUnbindOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root instead of parent, which
    // is the view bind needs. parent is still passed so the root gets layout params built for that
    // container.
    View root = inflater.inflate(R.layout.activity_unbind_old_phone, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView for each id. rootView itself must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityUnbindOldPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id naming the failed view.
      // For example, if R.id.i1 is found but R.id.ui is not, id holds R.id.ui at the break and the
      // nine later lookups never run.
      id = R.id.i1;
      TextView btnFaceVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceVerify == null) {
        break missingId;
      }

      id = R.id.ui;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ano;
      ImageView llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ay6;
      RelativeLayout phoneLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginTitle == null) {
        break missingId;
      }

      id = R.id.bh1;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.biq;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.bt4;
      TextView tvFaceVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceVerify == null) {
        break missingId;
      }

      id = R.id.bls;
      TextView tvOriginPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPhoneNum == null) {
        break missingId;
      }

      id = R.id.bn6;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.boy;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. A root of any other class fails
      // here with ClassCastException.
      return new ActivityUnbindOldPhoneBinding((LinearLayout) rootView, btnFaceVerify,
          etVerificationCode, llBack, phoneLoginTitle, tvBtnSubmit, tvErrorMsg, tvFaceVerify,
          tvOriginPhoneNum, tvSendVerificationCode, tvTitle, tvVerify);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a holder with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
