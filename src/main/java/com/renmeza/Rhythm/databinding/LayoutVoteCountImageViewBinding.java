package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for layout_vote_count_image_view (a merge layout: its views are added to the parent passed to inflate).
 */
public final class LayoutVoteCountImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVoteReward;

  @NonNull
  public final TextView tvLeftCount;

  private LayoutVoteCountImageViewBinding(@NonNull View rootView, @NonNull ImageView ivVoteReward, @NonNull TextView tvLeftCount) {
    this.rootView = rootView;
    this.ivVoteReward = ivVoteReward;
    this.tvLeftCount = tvLeftCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteCountImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_vote_count_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVoteCountImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vote_reward;
      ImageView ivVoteReward = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteReward == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      return new LayoutVoteCountImageViewBinding(rootView, ivVoteReward, tvLeftCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
