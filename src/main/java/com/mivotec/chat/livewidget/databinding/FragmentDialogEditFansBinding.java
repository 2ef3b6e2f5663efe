/*
 * Binds a layout with a BLConstraintLayout root that holds two buttons, an edit text inside a
 * BLFrameLayout, four text views, a Guideline and two plain separator Views, eleven children in
 * all. The inflate overloads inflate that layout and pass the root to bind. bind resolves the
 * children one by one in declaration order and builds the binding only when every lookup succeeds.
 * The first failure stops the search and is reported by resource name in a NullPointerException.
 * All fields are final references into the single view tree whose root getRoot returns.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;

public final class FragmentDialogEditFansBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final BLFrameLayout flContent;

  /**
   * A Guideline is a View too, so it is resolved and required in the same way as the visible
   * children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPreviewFansTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vVerticalLine;

  /**
   * Only bind calls this constructor, and only after all eleven lookups returned non-null, so
   * every field is guaranteed set.
   */
  private FragmentDialogEditFansBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etContent,
      @NonNull BLFrameLayout flContent, @NonNull Guideline guideline, @NonNull TextView tvHint,
      @NonNull TextView tvPreview, @NonNull TextView tvPreviewFansTab, @NonNull TextView tvTitle,
      @NonNull View vLine, @NonNull View vVerticalLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.flContent = flContent;
    this.guideline = guideline;
    this.tvHint = tvHint;
    this.tvPreview = tvPreview;
    this.tvPreviewFansTab = tvPreviewFansTab;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEditFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEditFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to obtain fitting layout params; attachToRoot false makes the inflater
    // return the layout root itself, which bind needs.
    View root = inflater.inflate(LayoutIds.fragment_dialog_edit_fans, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEditFansBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the catch-all after the block knows which id failed.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.fl_content;
      BLFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      // The lookup is scoped to rootView's descendants, so an id used in several layouts (v_line,
      // tv_title) resolves to this layout's own view.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = ViewIds.tv_preview_fans_tab;
      TextView tvPreviewFansTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewFansTab == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.v_line;
      // Declared as View, so whatever view class carries v_line in this layout is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = ViewIds.v_vertical_line;
      View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout; a different root class throws ClassCastException
      // even if all children were found.
      return new FragmentDialogEditFansBinding((BLConstraintLayout) rootView, btnCancel, btnConfirm,
          etContent, flContent, guideline, tvHint, tvPreview, tvPreviewFansTab, tvTitle, vLine,
          vVerticalLine);
    }
    // Example: with btn_cancel through tv_preview present but tv_preview_fans_tab absent, id still
    // holds ViewIds.tv_preview_fans_tab, and the remaining three lookups never run. The thrown
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
