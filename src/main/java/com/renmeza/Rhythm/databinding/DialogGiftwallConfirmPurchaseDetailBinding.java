/*
 * Binds the dialog_giftwall_confirm_purchase_detail layout to ten typed child views under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass its root to bind,
 * which resolves every child by id, in field order, before constructing the binding. A missing
 * child stops binding with a NullPointerException that names its resource, so a partly filled
 * binding is never returned.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.renmeza.Rhythm.R;

public final class DialogGiftwallConfirmPurchaseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final AppCompatTextView giftPrice;

  @NonNull
  public final LinearLayout llSureAccess;

  @NonNull
  public final TextView sureAccess;

  /**
   * bind requires this view, tvNumberRtl and both of their containers to be present in the layout;
   * none of them is optional.
   */
  @NonNull
  public final BLTextView tvNumber;

  /**
   * The view at this id must be a BLRelativeLayout or a subclass; a plain RelativeLayout makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BLRelativeLayout tvNumberContainer;

  @NonNull
  public final BLTextView tvNumberRtl;

  @NonNull
  public final BLRelativeLayout tvNumberRtlContainer;

  @NonNull
  public final View vTopBg;

  /**
   * The constructor is private, so instances come only from bind; it stores the views without
   * checks and relies on bind having rejected nulls.
   */
  private DialogGiftwallConfirmPurchaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftImage, @NonNull TextView giftName,
      @NonNull AppCompatTextView giftPrice, @NonNull LinearLayout llSureAccess,
      @NonNull TextView sureAccess, @NonNull BLTextView tvNumber,
      @NonNull BLRelativeLayout tvNumberContainer, @NonNull BLTextView tvNumberRtl,
      @NonNull BLRelativeLayout tvNumberRtlContainer, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.llSureAccess = llSureAccess;
    this.sureAccess = sureAccess;
    this.tvNumber = tvNumber;
    this.tvNumberContainer = tvNumberContainer;
    this.tvNumberRtl = tvNumberRtl;
    this.tvNumberRtlContainer = tvNumberRtlContainer;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftwallConfirmPurchaseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the returned root is detached, and its layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftwallConfirmPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the new root rather than the parent, and
    // that root can be handed to bind.
    View root = inflater.inflate(R.layout.dialog_giftwall_confirm_purchase_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftwallConfirmPurchaseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Ten guarded lookups. For example, with R.id.bx5 missing, the six before it succeed, the
    // break skips the rest and the constructor, and the message names that resource.
    missingId: {
      id = R.id.a16;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.a17;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.a18;
      AppCompatTextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.apy;
      LinearLayout llSureAccess = ViewBindings.findChildViewById(rootView, id);
      if (llSureAccess == null) {
        break missingId;
      }

      id = R.id.bad;
      TextView sureAccess = ViewBindings.findChildViewById(rootView, id);
      if (sureAccess == null) {
        break missingId;
      }

      id = R.id.tv_number;
      BLTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.bx5;
      BLRelativeLayout tvNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberContainer == null) {
        break missingId;
      }

      id = R.id.bxd;
      BLTextView tvNumberRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRtl == null) {
        break missingId;
      }

      id = R.id.bxe;
      BLRelativeLayout tvNumberRtlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRtlContainer == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class at this id is accepted.
      id = R.id.c6g;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Runs only after all ten lookups return non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogGiftwallConfirmPurchaseDetailBinding((ConstraintLayout) rootView, giftImage,
          giftName, giftPrice, llSureAccess, sureAccess, tvNumber, tvNumberContainer, tvNumberRtl,
          tvNumberRtlContainer, vTopBg);
    }
    // id holds the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
