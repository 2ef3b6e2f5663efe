/*
 * Binds the fragment_list layout, a ConstraintLayout root, to six typed children: a LinearLayout,
 * a LoadMoreRecyclerView, a SwipeRefreshLayout, two TextViews and an AppCompatTextView. inflate
 * builds the tree, optionally attaches it to parent and passes the new root to bind. bind looks
 * the children up by id in field order and throws a NullPointerException naming the first absent
 * one. So a binding is only built when all six exist.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.belviria.common.widget.LoadMoreRecyclerView;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMyRank;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMyRanking;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final AppCompatTextView tvRankScore;

  private FragmentListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMyRank,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvMyRanking, @NonNull TextView tvRank,
      @NonNull AppCompatTextView tvRankScore) {
    this.rootView = rootView;
    this.llMyRank = llMyRank;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMyRanking = tvMyRanking;
    this.tvRank = tvRank;
    this.tvRankScore = tvRankScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent;
    // attaching, if asked, follows.
    View root = inflater.inflate(LayoutIds.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is assigned before each lookup, so a break leaves it at the failed one. For example, with
    // ll_my_rank, recyclerView and refreshLayout present but tv_My_ranking absent, the exception
    // names tv_My_ranking, and tv_rank and tv_rank_score are not searched.
    missingId: {
      id = ViewIds.ll_my_rank;
      LinearLayout llMyRank = ViewBindings.findChildViewById(rootView, id);
      if (llMyRank == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      // The view under ViewIds.recyclerView must be a LoadMoreRecyclerView; a view of another
      // class there fails this generic assignment with ClassCastException.
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_My_ranking;
      TextView tvMyRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRanking == null) {
        break missingId;
      }

      id = ViewIds.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = ViewIds.tv_rank_score;
      AppCompatTextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout.
      return new FragmentListBinding((ConstraintLayout) rootView, llMyRank, recyclerView,
          refreshLayout, tvMyRanking, tvRank, tvRankScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
