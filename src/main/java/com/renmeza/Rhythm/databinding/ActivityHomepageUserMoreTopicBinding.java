/*
 * Binds the activity_homepage_user_more_topic layout to typed fields for a title TextView, a back
 * ImageView, a SmartRefreshLayout and a RecyclerView. The inflate overloads build the view tree
 * from that layout and pass its root to bind, which looks up each child by id in a fixed order.
 * The binding is constructed only when all four children exist; otherwise bind throws. Callers
 * then read the public fields or call getRoot for the top view.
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

import com.renmeza.Rhythm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHomepageUserMoreTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendTopicList;

  private ActivityHomepageUserMoreTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageView backButton,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecommendTopicList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.rvRecommendTopicList = rvRecommendTopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageUserMoreTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageUserMoreTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards only when asked, and that
    // path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_homepage_user_more_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageUserMoreTopicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Checks run in field order: R.id.cb, R.id.ew, R.id.b2h, R.id.b6l. The first null stops the
    // search, so if both R.id.ew and R.id.b6l are absent the exception names only R.id.ew.
    missingId: {
      id = R.id.cb;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.ew;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.b2h;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.b6l;
      RecyclerView rvRecommendTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTopicList == null) {
        break missingId;
      }

      // The cast makes a layout whose root is not a ConstraintLayout fail with ClassCastException
      // instead of returning a binding.
      return new ActivityHomepageUserMoreTopicBinding((ConstraintLayout) rootView, activityTitle,
          backButton, refreshLayout, rvRecommendTopicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
