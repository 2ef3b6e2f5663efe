/*
 * Holds typed references to the nine children of an item_theme_open_event view tree, among them a
 * background card, a layout barrier, a content card and a countdown timer, under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id in a fixed sequence, stops at the first one that is absent, and throws with its
 * resource name; otherwise it builds the binding once, and the fields never change afterwards.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.CountdownTextView;
import com.noober.background.view.BLImageView;
import com.renmeza.Rhythm.R;

public final class ItemThemeOpenEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backgroundCard;

  /**
   * A Barrier is a ConstraintLayout helper view; it is bound and null-checked like the visible
   * children, so its absence fails the whole bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final BLImageView imageView;

  @NonNull
  public final BLImageView ivRightTopActivityFlag;

  @NonNull
  public final TextView participantsTextView;

  /**
   * Typed as CountdownTextView, so the view at this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CountdownTextView timerTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; the only caller is bind, which passes each view only after its null check has passed.
   */
  private ItemThemeOpenEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backgroundCard, @NonNull Barrier barrier, @NonNull CardView contentCard,
      @NonNull TextView descriptionTextView, @NonNull BLImageView imageView,
      @NonNull BLImageView ivRightTopActivityFlag, @NonNull TextView participantsTextView,
      @NonNull CountdownTextView timerTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.barrier = barrier;
    this.contentCard = contentCard;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.ivRightTopActivityFlag = ivRightTopActivityFlag;
    this.participantsTextView = participantsTextView;
    this.timerTextView = timerTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root as ConstraintLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeOpenEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeOpenEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent supplies layout params, and the addView
    // below attaches only when asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_theme_open_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeOpenEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and each sets id before searching, so after any
      // break id names the view that was not found.
      id = R.id.ez;
      CardView backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.f8;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.pr;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.rg;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.a40;
      // R.id.a40 is bound as a BLImageView here; findChildViewById casts to the declared type, so
      // a view of another type at this id throws ClassCastException, not a null.
      BLImageView imageView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.bdq;
      CountdownTextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.be_;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all nine lookups
      // have succeeded.
      return new ItemThemeOpenEventBinding((ConstraintLayout) rootView, backgroundCard, barrier,
          contentCard, descriptionTextView, imageView, ivRightTopActivityFlag, participantsTextView,
          timerTextView, titleTextView);
    }
    // With several children missing, only the first in lookup order is named, because the first
    // break ends the block; for example a missing barrier is reported even if the timer is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
