/*
 * Binds the activity_dynamic_detail layout, whose root is a ConstraintLayout, to six typed view
 * fields. It follows the same path as the other bindings: inflate inflates the layout and hands
 * its root to bind. bind looks up each ID in order and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.renmeza.Rhythm.databinding;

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

import com.belviria.common.widget.CustomSwipeRefreshLayout;
import com.belviria.common.widget.LoadMoreRecyclerView;
import com.renmeza.Rhythm.R;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Found under the shared ID R.id.recyclerView but typed as LoadMoreRecyclerView. The lookup
   * searches only this layout's root, so another layout's use of the same ID does not collide.
   */
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewDetail;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCount;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull RecyclerView recyclerViewDetail,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.recyclerViewDetail = recyclerViewDetail;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a requested attach is done by addView below, so bind still
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the add binding, the root is not cast until construction. A root that is not a
    // ConstraintLayout but contains every ID therefore fails with ClassCastException only after
    // all six lookups succeed.
    missingId: {
      id = R.id.eu;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b2_;
      RecyclerView recyclerViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetail == null) {
        break missingId;
      }

      id = R.id.b2h;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.be4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bi0;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityDynamicDetailBinding((ConstraintLayout) rootView, back, recyclerView,
          recyclerViewDetail, refreshLayout, title, tvCount);
    }
    // The resolved resource name of the first missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
