/*
 * Gives typed access to the views of one inflated layout. inflate builds the tree from
 * LayoutIds.fragment_dialog_party_connect_mic and passes its root to bind. bind looks up eight
 * child views by id and stores them in the final fields of a new instance. bind can also be called
 * on a tree inflated elsewhere; the instance holds nothing but these references.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLConstraintLayout;

/**
 * Instances come only from bind, because the constructor is private, and bind constructs one only
 * after every lookup has returned non-null.
 */
public final class FragmentDialogPartyConnectMicBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the interface's View return type to BLConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAuditMic;

  @NonNull
  public final RelativeLayout rlConnectSeatRequire;

  @NonNull
  public final ToggleButton tbtnAuditMic;

  @NonNull
  public final ToggleButton tbtnConnectSeatRequire;

  @NonNull
  public final TextView tvAuditMic;

  @NonNull
  public final TextView tvConnectSeatRequire;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogPartyConnectMicBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlAuditMic,
      @NonNull RelativeLayout rlConnectSeatRequire, @NonNull ToggleButton tbtnAuditMic,
      @NonNull ToggleButton tbtnConnectSeatRequire, @NonNull TextView tvAuditMic,
      @NonNull TextView tvConnectSeatRequire, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlAuditMic = rlAuditMic;
    this.rlConnectSeatRequire = rlConnectSeatRequire;
    this.tbtnAuditMic = tbtnAuditMic;
    this.tbtnConnectSeatRequire = tbtnConnectSeatRequire;
    this.tvAuditMic = tvAuditMic;
    this.tvConnectSeatRequire = tvConnectSeatRequire;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPartyConnectMicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes get no container to produce layout
    // params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPartyConnectMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // new view when attaching, and bind needs the new view; parent is still passed so its layout
    // params apply to the root.
    View root = inflater.inflate(LayoutIds.fragment_dialog_party_connect_mic, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPartyConnectMicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error code, with id still holding the
    // lookup that failed. If both rl_audit_mic and tv_title were absent, the error names
    // rl_audit_mic, since it is checked first.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.rl_audit_mic;
      RelativeLayout rlAuditMic = ViewBindings.findChildViewById(rootView, id);
      if (rlAuditMic == null) {
        break missingId;
      }

      id = ViewIds.rl_connectSeatRequire;
      RelativeLayout rlConnectSeatRequire = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectSeatRequire == null) {
        break missingId;
      }

      id = ViewIds.tbtn_audit_mic;
      ToggleButton tbtnAuditMic = ViewBindings.findChildViewById(rootView, id);
      if (tbtnAuditMic == null) {
        break missingId;
      }

      id = ViewIds.tbtn_connectSeatRequire;
      ToggleButton tbtnConnectSeatRequire = ViewBindings.findChildViewById(rootView, id);
      if (tbtnConnectSeatRequire == null) {
        break missingId;
      }

      id = ViewIds.tv_audit_mic;
      TextView tvAuditMic = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditMic == null) {
        break missingId;
      }

      id = ViewIds.tv_connectSeatRequire;
      TextView tvConnectSeatRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectSeatRequire == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a BLConstraintLayout; this runs only after
      // all eight lookups succeed.
      return new FragmentDialogPartyConnectMicBinding((BLConstraintLayout) rootView, ivBack,
          rlAuditMic, rlConnectSeatRequire, tbtnAuditMic, tbtnConnectSeatRequire, tvAuditMic,
          tvConnectSeatRequire, tvTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of leaving a null field for later code to
    // hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
