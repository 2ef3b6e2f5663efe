/*
 * Binds the select-country item layout, whose root doubles as the clItem field, plus two image
 * views and a text view found by id. inflate creates the tree and passes the root to bind. bind
 * returns a full binding or throws, naming the first absent view. The root must be a
 * ConstraintLayout.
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

public final class ItemSelectCountryBinding implements ViewBinding {
  /**
   * The same object as clItem, because bind casts the root for both instead of looking clItem up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvSex;

  private ItemSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivSex, @NonNull ImageView ivTag,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivSex = ivSex;
    this.ivTag = ivTag;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row root comes back instead of the parent; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.item_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    // clItem above comes from the root cast, because findChildViewById searches only below the
    // root. The three lookups here run in order, so if iv_tag and tv_sex were both absent, iv_tag
    // would be reported.
    int id;
    missingId: {
      id = ViewIds.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = ViewIds.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all three children were found; clItem and the first argument are the
      // same root view.
      return new ItemSelectCountryBinding((ConstraintLayout) rootView, clItem, ivSex, ivTag, tvSex);
    }
    // id still holds the value set at the failing step, which is converted to a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
