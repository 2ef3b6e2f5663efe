/*
 * Binds the three-image widget layout: inflate builds the tree from LayoutIds.small_game_widget
 * and passes its root to bind. bind finds iv_end, iv_middle and iv_start in that order and either
 * returns a binding holding all three or throws naming the first missing id. The constructor is
 * private, so every instance comes from bind with non-null fields.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class SmallGameWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivStart;

  /**
   * Arguments must stay in the order end, middle, start; all three are ImageView, so a swap would
   * compile yet wire the wrong view to each field.
   */
  private SmallGameWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivMiddle, @NonNull ImageView ivStart) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivMiddle = ivMiddle;
    this.ivStart = ivStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallGameWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallGameWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for LayoutParams; attaching is left to the branch below so the
    // returned root stays the layout's ConstraintLayout for bind's cast, and passing true requires
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.small_game_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallGameWidgetBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the first view not found.
    int id;
    missingId: {
      id = ViewIds.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = ViewIds.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = ViewIds.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      return new SmallGameWidgetBinding((ConstraintLayout) rootView, ivEnd, ivMiddle, ivStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
