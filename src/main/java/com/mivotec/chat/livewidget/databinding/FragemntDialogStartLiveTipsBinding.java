/*
 * Binds the start-live tips dialog layout to its image, toggle button and two text views. Both
 * inflate methods end in bind, which finds each view under the root by id. bind passes the four
 * views with the root to the private constructor. If one cannot be found, bind throws a
 * NullPointerException naming the first missing id's resource.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class FragemntDialogStartLiveTipsBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which is typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ToggleButton tbStartLiveNotice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTipTitle;

  private FragemntDialogStartLiveTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTip, @NonNull ToggleButton tbStartLiveNotice,
      @NonNull TextView tvContent, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.tbStartLiveNotice = tbStartLiveNotice;
    this.tvContent = tvContent;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogStartLiveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds the returned root wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogStartLiveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root; the parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_start_live_tips, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogStartLiveTipsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Every lookup runs in sequence, and the first null breaks out with id left at that view's id.
    // For instance, if tb_StartLive_notice is missing, tv_content and tv_tip_title are never
    // looked up.
    missingId: {
      id = ViewIds.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = ViewIds.tb_StartLive_notice;
      ToggleButton tbStartLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (tbStartLiveNotice == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; anything else throws a
      // ClassCastException.
      return new FragemntDialogStartLiveTipsBinding((ConstraintLayout) rootView, ivTip,
          tbStartLiveNotice, tvContent, tvTipTitle);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
