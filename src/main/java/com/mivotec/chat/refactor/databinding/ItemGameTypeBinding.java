/*
 * Gives typed access to the three required child views of the item_game_type layout. The inflate
 * overloads inflate that layout and delegate to bind. bind finds ivBlock, ivGame and vBg by id in
 * that order and throws for the first one missing.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;

public final class ItemGameTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageFilterView ivGame;

  /**
   * Plain View type, so bind only checks that some view with id vBg exists.
   */
  @NonNull
  public final View vBg;

  private ItemGameTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBlock,
      @NonNull ImageFilterView ivGame, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivBlock = ivBlock;
    this.ivGame = ivGame;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root. With attachToParent
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.item_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found, for example ViewIds.ivGame when only
    // ivBlock exists, and the message names that resource.
    missingId: {
      id = ViewIds.ivBlock;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = ViewIds.ivGame;
      ImageFilterView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = ViewIds.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGameTypeBinding((ConstraintLayout) rootView, ivBlock, ivGame, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
