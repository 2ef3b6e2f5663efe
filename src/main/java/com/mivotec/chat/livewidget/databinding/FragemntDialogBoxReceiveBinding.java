/*
 * Binds the box receive dialog layout: a BLButton, three image views and two text views under a
 * ConstraintLayout root. inflate creates the tree and bind looks up the six required ids in order.
 * bind returns a fully populated binding or throws a NullPointerException naming the first id it
 * did not find.
 */
package com.mivotec.chat.livewidget.databinding;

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

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLButton;

public final class FragemntDialogBoxReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BLButton, not a plain Button: the view with id btn_next must be this class or a subclass for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final BLButton btnNext;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivJinbi;

  @NonNull
  public final TextView tvJinbi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes bind's checks first. The argument order must match the call
   * in bind because several parameters share a type.
   */
  private FragemntDialogBoxReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnNext, @NonNull ImageView ivBg, @NonNull ImageView ivBox,
      @NonNull ImageView ivJinbi, @NonNull TextView tvJinbi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBg = ivBg;
    this.ivBox = ivBox;
    this.ivJinbi = ivJinbi;
    this.tvJinbi = tvJinbi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogBoxReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogBoxReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView does it afterward, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_box_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogBoxReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Several lookups here use snake-case constants such as btn_next, while the fields are camel
      // case; the constant, not the field name, must match the layout id.
      id = ViewIds.btn_next;
      BLButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = ViewIds.iv_jinbi;
      ImageView ivJinbi = ViewBindings.findChildViewById(rootView, id);
      if (ivJinbi == null) {
        break missingId;
      }

      id = ViewIds.tv_jinbi;
      TextView tvJinbi = ViewBindings.findChildViewById(rootView, id);
      if (tvJinbi == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragemntDialogBoxReceiveBinding((ConstraintLayout) rootView, btnNext, ivBg, ivBox,
          ivJinbi, tvJinbi, tvTitle);
    }
    // Example: if iv_box is absent, id holds ViewIds.iv_box at the break and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
