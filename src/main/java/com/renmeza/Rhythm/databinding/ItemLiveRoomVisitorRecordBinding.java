/*
 * Binds the views of the item_live_room_visitor_record layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up six child views by id and
 * either wraps them with the root in a new binding or throws an exception naming the first id it
 * could not find. Every field is final and set once by the private constructor, so a binding holds
 * the views of exactly one inflated tree.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemLiveRoomVisitorRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires. bind casts the given root
   * to ConstraintLayout, so a root of another type fails with ClassCastException once all six
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final AppCompatImageView ivJump;

  @NonNull
  public final ImageView living;

  @NonNull
  public final TextView tvLiveRoomHot;

  @NonNull
  public final TextView tvNickname;

  private ItemLiveRoomVisitorRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dot,
      @NonNull ImageFilterView ivCover, @NonNull AppCompatImageView ivJump,
      @NonNull ImageView living, @NonNull TextView tvLiveRoomHot, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivCover = ivCover;
    this.ivJump = ivJump;
    this.living = living;
    this.tvLiveRoomHot = tvLiveRoomHot;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from its XML are not applied, and
   * whatever later adds the root supplies default params.
   */
  @NonNull
  public static ItemLiveRoomVisitorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with true returns the parent
    // instead of the layout root that bind needs. Passing parent still lets the inflater build
    // matching layout params. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_live_room_visitor_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomVisitorRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the id last looked up, so after a break it names the missing view. Lookups
    // run in field order, so if dot and tvNickname are both missing, the message reports dot's id.
    missingId: {
      id = R.id.sd;
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException here instead of returning null.
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.adp;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.agd;
      AppCompatImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.anm;
      ImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      id = R.id.bvs;
      TextView tvLiveRoomHot = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoomHot == null) {
        break missingId;
      }

      id = R.id.bws;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemLiveRoomVisitorRecordBinding((ConstraintLayout) rootView, dot, ivCover,
          ivJump, living, tvLiveRoomHot, tvNickname);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
