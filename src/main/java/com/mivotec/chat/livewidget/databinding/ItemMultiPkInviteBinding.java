/*
 * Binds the item_multi_pk_invite layout to typed fields. The ConstraintLayout root holds an
 * avatar, a nickname, two further texts (tvDsc and tvFrom) and two BLTextView views (tvAccept and
 * tvIgnore). Both inflate overloads funnel into bind, which must find all six children before the
 * private constructor is called. Callers therefore get either a fully populated binding or an
 * exception naming the first view that is absent.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLTextView;

public final class ItemMultiPkInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final BLTextView tvAccept;

  @NonNull
  public final TextView tvDsc;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final BLTextView tvIgnore;

  @NonNull
  public final TextView tvNickname;

  private ItemMultiPkInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull BLTextView tvAccept, @NonNull TextView tvDsc,
      @NonNull TextView tvFrom, @NonNull BLTextView tvIgnore, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvDsc = tvDsc;
    this.tvFrom = tvFrom;
    this.tvIgnore = tvIgnore;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so that a supplied parent only shapes the
   * layout parameters. Attaching happens in a separate addView call, which needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static ItemMultiPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_multi_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in the order avatar, accept, dsc, from, ignore, nickname, and each one
   * overwrites id before it searches. When the block is left early, id therefore still names the
   * failing view. For example, if tvFrom is absent, id holds ViewIds.tvFrom and tvIgnore and
   * tvNickname are skipped. A successful pass casts the root to ConstraintLayout.
   */
  @NonNull
  public static ItemMultiPkInviteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ViewIds.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tvAccept;
      BLTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = ViewIds.tvDsc;
      TextView tvDsc = ViewBindings.findChildViewById(rootView, id);
      if (tvDsc == null) {
        break missingId;
      }

      id = ViewIds.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = ViewIds.tvIgnore;
      BLTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = ViewIds.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemMultiPkInviteBinding((ConstraintLayout) rootView, ivAvatar, tvAccept, tvDsc,
          tvFrom, tvIgnore, tvNickname);
    }
    // Converts the remembered id into its resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
