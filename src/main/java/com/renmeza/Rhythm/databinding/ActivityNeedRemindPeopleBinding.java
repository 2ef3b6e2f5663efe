/*
 * Binds the activity_need_remind_people layout, a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout, an included title bar and a TextView. bind looks the views up in order after
 * either inflate path. It finds the title bar as a plain View and wraps it with
 * TitleBarSubpageBinding.bind, so callers reach the title bar through that nested binding field.
 * The first absent id ends bind with a NullPointerException naming it.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNeedRemindPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a nested binding rather than a view, built by TitleBarSubpageBinding.bind from the view
   * found under R.id.bed.
   */
  @NonNull
  public final TitleBarSubpageBinding titleBarSubpage;

  @NonNull
  public final TextView tvMutualAttention;

  private ActivityNeedRemindPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarSubpageBinding titleBarSubpage, @NonNull TextView tvMutualAttention) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarSubpage = titleBarSubpage;
    this.tvMutualAttention = tvMutualAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeedRemindPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeedRemindPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root comes back even with a parent. addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_need_remind_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeedRemindPeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b2h;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bed;
      // Only presence is checked here, with no cast; the found view is then handed to
      // TitleBarSubpageBinding.bind.
      View titleBarSubpage = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSubpage == null) {
        break missingId;
      }
      // Runs before tvMutualAttention is looked up. The nested binding is therefore built even
      // when bind later fails on R.id.bwd, and it is then discarded with the exception.
      TitleBarSubpageBinding binding_titleBarSubpage = TitleBarSubpageBinding.bind(titleBarSubpage);

      id = R.id.bwd;
      TextView tvMutualAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualAttention == null) {
        break missingId;
      }

      // All four lookups succeeded to get here, and the cast needs the root to be a LinearLayout.
      return new ActivityNeedRemindPeopleBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, binding_titleBarSubpage, tvMutualAttention);
    }
    // id still holds the last id assigned, so the message names exactly the lookup that found
    // nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
