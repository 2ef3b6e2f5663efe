/*
 * Binds dialog_multi_mvp_list to its root and nine required children of several view classes.
 * inflate creates the tree and passes it to bind. bind checks the ids in a fixed order and builds
 * the binding only when every child is found; otherwise it throws, naming the first missing id.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class DialogMultiMvpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Shares the recyclerView and refreshLayout ids with DialogCurrentConnectMicListBinding, but
   * here they are typed as plain RecyclerView and SwipeRefreshLayout; each field's class follows
   * what this binding declares for its own layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Paired by name with tvMyMVPList and tvOtherMVPList; bind checks both RelativeLayouts before
   * either of those TextViews.
   */
  @NonNull
  public final RelativeLayout rlMyMVPList;

  @NonNull
  public final RelativeLayout rlOtherMVPList;

  @NonNull
  public final TextView tvMyMVPList;

  @NonNull
  public final TextView tvOtherMVPList;

  /**
   * Uses the same ViewIds.tv_title id as DialogCurrentConnectMicListBinding; each bind resolves it
   * only under its own root.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogMultiMvpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMyMVPList, @NonNull RelativeLayout rlOtherMVPList,
      @NonNull TextView tvMyMVPList, @NonNull TextView tvOtherMVPList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlMyMVPList = rlMyMVPList;
    this.rlOtherMVPList = rlOtherMVPList;
    this.tvMyMVPList = tvMyMVPList;
    this.tvOtherMVPList = tvOtherMVPList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiMvpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiMvpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the separate addView below does the attaching, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(LayoutIds.dialog_multi_mvp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiMvpListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reset before each lookup, so a break leaves it naming the view just searched for; for
    // example, a layout lacking rl_otherMVPList passes five lookups and breaks at the sixth with
    // id equal to ViewIds.rl_otherMVPList.
    missingId: {
      id = ViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_myMVPList;
      RelativeLayout rlMyMVPList = ViewBindings.findChildViewById(rootView, id);
      if (rlMyMVPList == null) {
        break missingId;
      }

      id = ViewIds.rl_otherMVPList;
      RelativeLayout rlOtherMVPList = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherMVPList == null) {
        break missingId;
      }

      id = ViewIds.tv_myMVPList;
      TextView tvMyMVPList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMVPList == null) {
        break missingId;
      }

      id = ViewIds.tv_otherMVPList;
      TextView tvOtherMVPList = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMVPList == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine are non-null; casting the root to ConstraintLayout is the final
      // check.
      return new DialogMultiMvpListBinding((ConstraintLayout) rootView, closeButton, llTab,
          recyclerView, refreshLayout, rlMyMVPList, rlOtherMVPList, tvMyMVPList, tvOtherMVPList,
          tvTitle);
    }
    // The integer id becomes its resource name for the message, and throwing means no partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
