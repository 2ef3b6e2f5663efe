/*
 * Binds the dialog_gift_wall_helper layout to a ConstraintLayout root and four children: a
 * ScrollView, an ImageView and two text views. The inflate overloads build the tree and pass it to
 * bind, which looks the children up by id in field order and reports the first one that is absent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogGiftWallHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView dialogScrollView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGiftSuitTips;

  /**
   * The view at R.id.tvTitle must be an AppCompatTextView or a subclass; otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogGiftWallHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView dialogScrollView, @NonNull ImageView ivClose,
      @NonNull TextView tvGiftSuitTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogScrollView = dialogScrollView;
    this.ivClose = ivClose;
    this.tvGiftSuitTips = tvGiftSuitTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWallHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWallHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_wall_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWallHelperBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still holds the id of the view that
    // was not found, and the throw below turns it into a resource name.
    missingId: {
      id = R.id.rx;
      ScrollView dialogScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollView == null) {
        break missingId;
      }

      id = R.id.ad4;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btz;
      TextView tvGiftSuitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSuitTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGiftWallHelperBinding((ConstraintLayout) rootView, dialogScrollView, ivClose,
          tvGiftSuitTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
