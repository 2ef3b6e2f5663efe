/*
 * Wraps one inflated layout whose root is a BLConstraintLayout and exposes three text views and
 * one plain View as final fields. The inflate overloads create the view tree and delegate to bind.
 * bind resolves the four children in a fixed order and either builds the binding or throws
 * NullPointerException naming the first absent id. Every field is set once and always points into
 * the same tree as the root.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLConstraintLayout;

public final class FragmentDialogAdminPartyBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCloseSeat;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final View vLine;

  /**
   * Reached only from bind, after all four lookups succeeded, so no field can be null.
   */
  private FragmentDialogAdminPartyBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvCloseSeat, @NonNull TextView tvInvitation,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCloseSeat = tvCloseSeat;
    this.tvInvitation = tvInvitation;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAdminPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAdminPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; attaching
    // is done by hand afterwards.
    View root = inflater.inflate(LayoutIds.fragment_dialog_admin_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAdminPartyBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_close_seat;
      TextView tvCloseSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSeat == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = ViewIds.v_line;
      // Typed as a plain View, so any view class carrying this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout; a layout with a different root class fails here
      // with ClassCastException.
      return new FragmentDialogAdminPartyBinding((BLConstraintLayout) rootView, tvCancel,
          tvCloseSeat, tvInvitation, vLine);
    }
    // Example: if tv_cancel and tv_close_seat exist but tv_invitation does not, id still holds
    // ViewIds.tv_invitation. getResourceName turns it into a readable name for the message, and
    // v_line is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
