/*
 * Binds the fragment_meet_find layout, a ConstraintLayout root over a hint TextView, a
 * PRhLoadMoreRecyclerView and a SmartRefreshLayout. inflate builds the tree and hands it to bind.
 * bind checks the three children in declaration order and throws with the resource name of the
 * first absent one. On success the returned fields stay tied to that one view tree.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMeetFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.tv rather than an id matching the field name, so the layout must give the
   * hint view that id.
   */
  @NonNull
  public final TextView emptyDataHint;

  @NonNull
  public final PRhLoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMeetFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDataHint, @NonNull PRhLoadMoreRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyDataHint = emptyDataHint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meet_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetFindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      TextView emptyDataHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataHint == null) {
        break missingId;
      }

      // R.id.recyclerView is the same id name used in FragmentLiveNearbyBinding, but here the
      // result is assigned as PRhLoadMoreRecyclerView. A view of another class under this id fails
      // with ClassCastException at the assignment.
      id = R.id.recyclerView;
      PRhLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b2h;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast still requires a
      // ConstraintLayout root.
      return new FragmentMeetFindBinding((ConstraintLayout) rootView, emptyDataHint, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
