/*
 * Binds a ConstraintLayout-rooted content layout with one ImageView and two TextViews, resolving
 * each child by ID once when the binding is created. The three-argument inflate is the common
 * path: it inflates layout_activity_content against an optional parent, attaches it if asked, and
 * hands the root to bind. bind either returns an instance whose fields are all set or throws
 * naming the first missing ID.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class LayoutActivityContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItem;

  private LayoutActivityContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIncome, @NonNull TextView tvContent, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivIncome = ivIncome;
    this.tvContent = tvContent;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts a view inflated elsewhere, for example one already in a parent, as long as its root is
   * a ConstraintLayout and it contains iv_income, tv_content and tv_item. They are checked in that
   * order.
   */
  @NonNull
  public static LayoutActivityContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view ID that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_income;
      ImageView ivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivIncome == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new LayoutActivityContentBinding((ConstraintLayout) rootView, ivIncome, tvContent,
          tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_activity_content, parent, false);
    // attachToParent only decides whether addView runs; root is bound and returned either way,
    // never parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
