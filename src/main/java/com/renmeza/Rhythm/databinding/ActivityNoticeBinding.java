/*
 * Binds the activity_notice layout, a ConstraintLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included title bar wrapped in its own binding. Both inflate methods
 * finish in bind. bind checks three ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarSubpageBinding titleBarSubpage;

  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TitleBarSubpageBinding titleBarSubpage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarSubpage = titleBarSubpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is returned rather than the parent. Attaching, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b2h;
      // Declared as SwipeRefreshLayout, so the view under R.id.b2h in this layout must be one.
      // Other bindings cast the same id constant to SmartRefreshLayout, because each binding casts
      // to its own field type.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bed;
      View titleBarSubpage = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSubpage == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the outer instance exists, and it
      // becomes the titleBarSubpage field.
      TitleBarSubpageBinding binding_titleBarSubpage = TitleBarSubpageBinding.bind(titleBarSubpage);

      // The cast requires the passed root to be a ConstraintLayout, and it is reached only after
      // all three lookups succeed.
      return new ActivityNoticeBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          binding_titleBarSubpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
