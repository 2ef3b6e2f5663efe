/*
 * Wraps the fragment_dialog_search_theme_event_vote_user layout, exposing its root
 * ConstraintLayout and eight children as typed final fields. Among these are a text input, two
 * image views, a SmartRefreshLayout wrapping a RecyclerView, and two text views. Inflation always
 * goes through bind, which looks up the children in declaration order and returns an instance only
 * if all of them exist. Callers can therefore use any field without null checks, but a layout
 * variant that lacks one of these IDs cannot be bound at all.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDialogSearchThemeEventVoteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView empty;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRewardGiftList;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogSearchThemeEventVoteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView empty, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivClean,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRewardGiftList,
      @NonNull TextView searchButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.refreshLayout = refreshLayout;
    this.rvRewardGiftList = rvRewardGiftList;
    this.searchButton = searchButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSearchThemeEventVoteUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSearchThemeEventVoteUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build the root's layout params;
    // the manual addView below is the only way the root gets attached, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_search_theme_event_vote_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSearchThemeEventVoteUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets every lookup share one failure path: breaking out skips the
    // constructor and falls through to the exception, with id naming the child that failed.
    missingId: {
      id = R.id.tu;
      AppCompatImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.u8;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.acm;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a7e;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.b27;
      // The generic lookup casts to the type of the variable it is assigned to, so a view with
      // this ID that is not a SmartRefreshLayout throws a ClassCastException rather than being
      // reported as missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.b6_;
      RecyclerView rvRewardGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardGiftList == null) {
        break missingId;
      }

      id = R.id.b7b;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.c25;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every argument is non-null, which
      // matches the @NonNull fields.
      return new FragmentDialogSearchThemeEventVoteUserBinding((ConstraintLayout) rootView, empty,
          etContent, ivBack, ivClean, refreshLayout, rvRewardGiftList, searchButton, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; the same
    // R.id.c25 is looked up as tvTitle in ItemVerifyRecommendWayBinding, but each lookup runs
    // against its own root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
