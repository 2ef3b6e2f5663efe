/*
 * Holds typed references to the views of the item_match_history layout, including an avatar,
 * several image and text views and a GenderAgeView. Instances come only from bind, which is
 * reached directly or through either inflate overload. Those overloads inflate an unattached root
 * and optionally add it to a parent. bind resolves the eight required children in declaration
 * order and throws a NullPointerException naming the first id it cannot find. A layout edit that
 * drops or renames one of these ids therefore fails when binding, not at a later use.
 */
package com.norravo.avchat.databinding;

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

import com.belviria.common.widget.GenderAgeView;
import com.norravo.avchat.R;

/**
 * Every field is final and set once by the private constructor, so the references never change
 * after bind returns.
 */
public final class ItemMatchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userCountry;

  /**
   * Private, so bind is the single place that checks every view before an instance exists.
   */
  private ItemMatchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dot,
      @NonNull GenderAgeView genderAgeView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVoice, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView userCountry) {
    this.rootView = rootView;
    this.dot = dot;
    this.genderAgeView = genderAgeView;
    this.ivAvatar = ivAvatar;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.userCountry = userCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached root with no parent.
   */
  @NonNull
  public static ItemMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment is left to the attachToParent check
    // below, so a null parent works when that flag is false.
    View root = inflater.inflate(R.layout.item_match_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Lookups run in the order the fields are declared, and the first null ends the block; when
    // two views are missing, only the earlier one is named in the error, for example dot before
    // tvTime.
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userCountry;
      TextView userCountry = ViewBindings.findChildViewById(rootView, id);
      if (userCountry == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemMatchHistoryBinding((ConstraintLayout) rootView, dot, genderAgeView, ivAvatar,
          ivVideo, ivVoice, tvName, tvTime, userCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
