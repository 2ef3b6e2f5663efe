/*
 * Binds the dialog_task_reward layout: a ConstraintLayout root with ten children, including a
 * RecyclerView, two views from the noober background library and two plain View slots. inflate
 * turns the layout resource into a tree and passes it to bind. bind looks up each child by id in a
 * fixed order and either returns a fully populated instance or throws naming the first absent id.
 * Afterwards the binding just exposes those references; it sets no content, listeners or adapters
 * itself.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogTaskRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout generatePic;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as plain View, like vBottom, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View midLineVertical;

  /**
   * Bound as found. Nothing here sets an adapter or layout manager, so the caller must supply both
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView rcReward;

  @NonNull
  public final BLTextView tvGeneratePic;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  /**
   * Private and called only from bind with all ten views resolved, so every field is non-null for
   * the instance's lifetime.
   */
  private DialogTaskRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout generatePic, @NonNull ImageView ivBg, @NonNull ImageView ivCancel,
      @NonNull ImageView ivTop, @NonNull View midLineVertical, @NonNull RecyclerView rcReward,
      @NonNull BLTextView tvGeneratePic, @NonNull TextView tvOK, @NonNull TextView tvTitle,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.generatePic = generatePic;
    this.ivBg = ivBg;
    this.ivCancel = ivCancel;
    this.ivTop = ivTop;
    this.midLineVertical = midLineVertical;
    this.rcReward = rcReward;
    this.tvGeneratePic = tvGeneratePic;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to it solely through
    // addView when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRewardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id is updated before each search, so breaking out carries the failing id to the throw below.
    // For example, if rcReward is missing, the first five lookups pass and the last four are
    // skipped.
    missingId: {
      id = ViewIds.generatePic;
      BLLinearLayout generatePic = ViewBindings.findChildViewById(rootView, id);
      if (generatePic == null) {
        break missingId;
      }

      id = ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = ViewIds.midLineVertical;
      View midLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (midLineVertical == null) {
        break missingId;
      }

      id = ViewIds.rcReward;
      RecyclerView rcReward = ViewBindings.findChildViewById(rootView, id);
      if (rcReward == null) {
        break missingId;
      }

      id = ViewIds.tvGeneratePic;
      BLTextView tvGeneratePic = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePic == null) {
        break missingId;
      }

      id = ViewIds.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast then requires the tree's root to be a
      // ConstraintLayout.
      return new DialogTaskRewardBinding((ConstraintLayout) rootView, generatePic, ivBg, ivCancel,
          ivTop, midLineVertical, rcReward, tvGeneratePic, tvOK, tvTitle, vBottom);
    }
    // Produces a message such as "Missing required view with ID: " followed by the full
    // package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
