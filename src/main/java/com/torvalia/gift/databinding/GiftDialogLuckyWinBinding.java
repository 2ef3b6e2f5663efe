/*
 * Binds the gift_dialog_lucky_win layout to typed fields: a ConstraintLayout root with an avatar
 * image, a background image, a close text and two further texts. inflate builds the tree and
 * forwards its root to bind. bind looks up the five children in turn and returns a binding only
 * when all of them exist. Otherwise it throws with the resource name of the first id it could not
 * find.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

public final class GiftDialogLuckyWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvClose;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be of that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvTxt1;

  @NonNull
  public final TextView tvTxt2;

  private GiftDialogLuckyWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBg, @NonNull TextView tvClose,
      @NonNull AppCompatTextView tvTxt1, @NonNull TextView tvTxt2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.tvClose = tvClose;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogLuckyWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogLuckyWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_dialog_lucky_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogLuckyWinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById returns its generic type, so the assignment casts. A view of another
      // class under R.id.ivAvatar throws ClassCastException here instead of taking the
      // missing-view path.
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTxt1;
      AppCompatTextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      id = R.id.tvTxt2;
      TextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt2 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets each field be
      // annotated NonNull.
      return new GiftDialogLuckyWinBinding((ConstraintLayout) rootView, ivAvatar, ivBg, tvClose,
          tvTxt1, tvTxt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
