/*
 * Holds typed references to the description, image, corner flag, participant count, tag icon, tag
 * text and title of an item_theme_closed_event view tree whose root is a CardView. inflate creates
 * the tree and hands its root to bind; bind resolves each child by id in a fixed order and throws
 * at the first one that is missing. contentCard is not looked up at all: it is the root itself, so
 * contentCard and getRoot() return the same object.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.renmeza.Rhythm.R;

public final class ItemThemeClosedEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final BLImageView ivRightTopActivityFlag;

  @NonNull
  public final TextView participantsTextView;

  @NonNull
  public final ImageView tagImageView;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind after every child has been found and checked for
   * null.
   */
  private ItemThemeClosedEventBinding(@NonNull CardView rootView,
      @NonNull CardView contentCard, @NonNull TextView descriptionTextView,
      @NonNull ImageFilterView imageView, @NonNull BLImageView ivRightTopActivityFlag,
      @NonNull TextView participantsTextView, @NonNull ImageView tagImageView,
      @NonNull TextView tagTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.ivRightTopActivityFlag = ivRightTopActivityFlag;
    this.participantsTextView = participantsTextView;
    this.tagImageView = tagImageView;
    this.tagTextView = tagTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeClosedEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeClosedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below, never by the inflater; parent still
    // supplies layout params. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_theme_closed_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeClosedEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root card is taken by a
      // direct cast instead; a root that is not a CardView throws ClassCastException here, before
      // any id has been recorded.
      CardView contentCard = (CardView) rootView;

      id = R.id.rg;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.a40;
      // findChildViewById casts to whatever type the variable declares, so a view at this id that
      // is not an ImageFilterView fails with ClassCastException rather than a null.
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.aiv;
      BLImageView ivRightTopActivityFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopActivityFlag == null) {
        break missingId;
      }

      id = R.id.axp;
      TextView participantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (participantsTextView == null) {
        break missingId;
      }

      id = R.id.bb7;
      ImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.bba;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.be_;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; this cast and the one that
      // filled contentCard yield the same CardView.
      return new ItemThemeClosedEventBinding((CardView) rootView, contentCard, descriptionTextView,
          imageView, ivRightTopActivityFlag, participantsTextView, tagImageView, tagTextView,
          titleTextView);
    }
    // Only a break leads here, with id holding the first failed lookup; if the description is
    // found but the image is not, the message names R.id.a40.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
