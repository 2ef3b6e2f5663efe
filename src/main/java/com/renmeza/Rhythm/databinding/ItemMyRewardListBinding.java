/*
 * Gives typed access to the views of the item_my_reward_list layout. Both inflate overloads
 * inflate that layout and hand the root to bind, which can also be called directly on an already
 * inflated root. bind looks up seven child views by id, one after another, and builds the binding
 * only when all are present; otherwise it throws and names the first absent id. All references are
 * final and set once, so one binding always points into one inflated tree.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhSimpleMarqueeView;

public final class ItemMyRewardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineRewardList;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final PRhSimpleMarqueeView tvLabel;

  @NonNull
  public final BLTextView tvUnreadCount;

  @NonNull
  public final BLView vOval;

  private ItemMyRewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineRewardList, @NonNull ImageView iv,
      @NonNull ImageFilterView ivBg, @NonNull TextView tv,
      @NonNull PRhSimpleMarqueeView tvLabel, @NonNull BLTextView tvUnreadCount,
      @NonNull BLView vOval) {
    this.rootView = rootView;
    this.guidelineRewardList = guidelineRewardList;
    this.iv = iv;
    this.ivBg = ivBg;
    this.tv = tv;
    this.tvLabel = tvLabel;
    this.tvUnreadCount = tvUnreadCount;
    this.vOval = vOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and attaching is done by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRewardListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after an early break it still holds the missing one:
    // if iv is found but iv_bg is not, id equals R.id.iv_bg when the block is left.
    missingId: {
      id = R.id.guideline_reward_list;
      Guideline guidelineRewardList = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRewardList == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageFilterView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_label;
      PRhSimpleMarqueeView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      BLTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.v_oval;
      BLView vOval = ViewBindings.findChildViewById(rootView, id);
      if (vOval == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMyRewardListBinding((ConstraintLayout) rootView, guidelineRewardList, iv, ivBg,
          tv, tvLabel, tvUnreadCount, vOval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
