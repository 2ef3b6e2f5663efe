/*
 * Wraps the lucky box layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves each required child by id in a fixed order and builds the binding only if every one is
 * found. The first id that cannot be found stops the search, and its resource name goes into a
 * NullPointerException, so a layout that lost a view fails at bind time rather than on first use.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class LuckyBoxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLuckyBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final BLTextView tvTime;

  @NonNull
  public final BLView vStroke;

  private LuckyBoxViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLuckyBox, @NonNull ImageView icon,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView tvNumber, @NonNull BLTextView tvTime,
      @NonNull BLView vStroke) {
    this.rootView = rootView;
    this.clLuckyBox = clLuckyBox;
    this.icon = icon;
    this.ivAvatar = ivAvatar;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.vStroke = vStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build params
    // from until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params that fit the
    // parent, and attaching is then done by hand below. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.lucky_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyBoxViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clLuckyBox = (ConstraintLayout) rootView;

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.v_stroke;
      BLView vStroke = ViewBindings.findChildViewById(rootView, id);
      if (vStroke == null) {
        break missingId;
      }

      return new LuckyBoxViewBinding((ConstraintLayout) rootView, clLuckyBox, icon, ivAvatar,
          tvNumber, tvTime, vStroke);
    }
    // getResourceName turns the integer id into its package:type/name form, for example ending in
    // id/tv_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
