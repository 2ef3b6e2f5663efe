/*
 * Binds the fragment_online_list layout to typed references for its fourteen child views, among
 * them three avatar and frame image pairs, a SmartRefreshLayout and a RecyclerView. Control runs
 * from either inflate overload into bind. bind looks up each child by ID in a fixed order and only
 * then calls the private constructor; it can also be called on a view inflated elsewhere. An
 * instance just holds the references and exposes the ConstraintLayout root through getRoot. A
 * layout missing any listed view makes bind throw rather than produce a partly filled object.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOnlineListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContribution;

  @NonNull
  public final ConstraintLayout clNoData;

  /**
   * The three avatar views are ImageFilterView from ConstraintLayout's utils package. Because that
   * class extends ImageView, image-setting code written against ImageView works on them unchanged.
   */
  @NonNull
  public final ImageFilterView ivContributionAvatar1;

  @NonNull
  public final ImageFilterView ivContributionAvatar2;

  @NonNull
  public final ImageFilterView ivContributionAvatar3;

  @NonNull
  public final ImageView ivContributionFrame1;

  @NonNull
  public final ImageView ivContributionFrame2;

  @NonNull
  public final ImageView ivContributionFrame3;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private so that bind, having checked every view for null, is the sole creator of instances.
   */
  private FragmentOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContribution, @NonNull ConstraintLayout clNoData,
      @NonNull ImageFilterView ivContributionAvatar1,
      @NonNull ImageFilterView ivContributionAvatar2,
      @NonNull ImageFilterView ivContributionAvatar3, @NonNull ImageView ivContributionFrame1,
      @NonNull ImageView ivContributionFrame2, @NonNull ImageView ivContributionFrame3,
      @NonNull ImageView ivMore, @NonNull ImageView ivNoData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvContribution,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.clContribution = clContribution;
    this.clNoData = clNoData;
    this.ivContributionAvatar1 = ivContributionAvatar1;
    this.ivContributionAvatar2 = ivContributionAvatar2;
    this.ivContributionAvatar3 = ivContributionAvatar3;
    this.ivContributionFrame1 = ivContributionFrame1;
    this.ivContributionFrame2 = ivContributionFrame2;
    this.ivContributionFrame3 = ivContributionFrame3;
    this.ivMore = ivMore;
    this.ivNoData = ivNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvContribution = tvContribution;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no LayoutParams from its layout_ attributes
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams for the root. Passing false leaves
    // attaching to the explicit step below, so the root is never added twice.
    View root = inflater.inflate(LayoutIds.fragment_online_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // A null result breaks out of this block past the return, leaving id set to the ID that was
    // not found. For example, if every view up to iv_more is present but iv_no_data is not, id
    // equals ViewIds.iv_no_data at the throw below.
    missingId: {
      id = ViewIds.cl_contribution;
      ConstraintLayout clContribution = ViewBindings.findChildViewById(rootView, id);
      if (clContribution == null) {
        break missingId;
      }

      id = ViewIds.cl_no_data;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = ViewIds.iv_contribution_avatar_1;
      ImageFilterView ivContributionAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.iv_contribution_avatar_2;
      ImageFilterView ivContributionAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionAvatar2 == null) {
        break missingId;
      }

      id = ViewIds.iv_contribution_avatar_3;
      ImageFilterView ivContributionAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionAvatar3 == null) {
        break missingId;
      }

      id = ViewIds.iv_contribution_frame_1;
      ImageView ivContributionFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionFrame1 == null) {
        break missingId;
      }

      id = ViewIds.iv_contribution_frame_2;
      ImageView ivContributionFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionFrame2 == null) {
        break missingId;
      }

      id = ViewIds.iv_contribution_frame_3;
      ImageView ivContributionFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionFrame3 == null) {
        break missingId;
      }

      id = ViewIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // Lookup order only affects reporting: when several views are absent, the earliest one in
      // this sequence is named. For example, if both recyclerView and tv_no_data are missing,
      // recyclerView is reported.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      // The declared type must match the layout element, because findChildViewById returns its
      // result through an unchecked generic cast. A mismatched element type fails with
      // ClassCastException at this assignment rather than reaching the null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_contribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type raises
      // ClassCastException.
      return new FragmentOnlineListBinding((ConstraintLayout) rootView, clContribution, clNoData,
          ivContributionAvatar1, ivContributionAvatar2, ivContributionAvatar3,
          ivContributionFrame1, ivContributionFrame2, ivContributionFrame3, ivMore, ivNoData,
          recyclerView, refreshLayout, tvContribution, tvNoData);
    }
    // getResourceName yields a name such as package:id/tv_no_data, giving a readable message
    // instead of the raw integer in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
