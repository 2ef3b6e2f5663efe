/*
 * Binds the select-sex item layout: the root ConstraintLayout, also exposed as clItem, plus the
 * image and text views found beneath it by id. inflate builds the tree and calls bind, and bind
 * can also wrap a tree inflated elsewhere. A returned binding always has every field set;
 * otherwise bind throws naming the first absent view.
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

public final class ItemSelectSexBinding implements ViewBinding {
  /**
   * getRoot returns this, which is the same view as clItem.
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

  private ItemSelectSexBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item root; addView is called only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    // clItem is taken from the root cast because findChildViewById skips the root itself. The
    // lookups then run iv_sex, iv_tag, tv_sex, and the first absent one is the id reported.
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

      // All three lookups succeeded; the root appears twice, once as the binding root and once as
      // clItem.
      return new ItemSelectSexBinding((ConstraintLayout) rootView, clItem, ivSex, ivTag, tvSex);
    }
    // Converts the id left by the failing step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
