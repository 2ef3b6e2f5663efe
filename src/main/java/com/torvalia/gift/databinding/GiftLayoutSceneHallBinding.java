/*
 * Binds the gift_layout_scene_hall layout, a ConstraintLayout holding an avatar, a gift image and
 * two text views, to typed public fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child by id and either returns a filled binding or
 * throws, naming the first id it could not find.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GiftLayoutSceneHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final AppCompatTextView tvHall;

  @NonNull
  public final TextView tvHint;

  private GiftLayoutSceneHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivGift,
      @NonNull AppCompatTextView tvHall, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.tvHall = tvHall;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutSceneHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLayoutSceneHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing attachToRoot false lets it build layout params for
    // the root from parent without attaching it; attachment happens next, and only when the caller
    // asks.
    View root = inflater.inflate(R.layout.gift_layout_scene_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLayoutSceneHallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A null lookup leaves this labelled block while id still holds that lookup's resource id. If
    // ivGift is missing, the message names ivGift, and the tvHall and tvHint lookups never run.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvHall;
      AppCompatTextView tvHall = ViewBindings.findChildViewById(rootView, id);
      if (tvHall == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned a view. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new GiftLayoutSceneHallBinding((ConstraintLayout) rootView, ivAvatar, ivGift, tvHall,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
