/*
 * Wraps the layout_pk_battle_content layout: a ConstraintLayout root holding two TextViews, which
 * bind finds by id and stores as tvChickenTitle and tvChickenContent. inflate builds the view and
 * passes it to bind, which fails with a NullPointerException naming the first id not found.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;

public final class LayoutPkBattleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChickenContent;

  @NonNull
  public final TextView tvChickenTitle;

  private LayoutPkBattleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChickenContent, @NonNull TextView tvChickenTitle) {
    this.rootView = rootView;
    this.tvChickenContent = tvChickenContent;
    this.tvChickenTitle = tvChickenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkBattleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkBattleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation; the view joins parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_pk_battle_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkBattleContentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // The ids use underscores while the fields use camel case, so tv_chicken_content is stored
      // as tvChickenContent; content is looked up before title.
      id = ViewIds.tv_chicken_content;
      TextView tvChickenContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChickenContent == null) {
        break missingId;
      }

      id = ViewIds.tv_chicken_title;
      TextView tvChickenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChickenTitle == null) {
        break missingId;
      }

      // Casting the root means bind also requires a ConstraintLayout root, in addition to both
      // text views.
      return new LayoutPkBattleContentBinding((ConstraintLayout) rootView, tvChickenContent,
          tvChickenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
