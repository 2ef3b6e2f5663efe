/*
 * Binds a merge-style layout of gift and medal counters. inflate adds the layout's views straight
 * into a required parent and then binds that parent, so the parent itself becomes the root. bind
 * looks up thirteen view IDs in a fixed order and stops at the first one not found under the root,
 * throwing with that ID's resource name. Only when every lookup succeeds does bind build the
 * binding through the private constructor; the object then just holds the references.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class LayoutGiftWallMedalBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the caller's parent rather than a view
   * made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat giftContainer;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references, so hiding it
   * hides those views without a container of its own.
   */
  @NonNull
  public final Group giftGroup;

  @NonNull
  public final ImageView ivGiftInto;

  @NonNull
  public final ImageView ivMedalInto;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayoutCompat medalContainer;

  @NonNull
  public final Group medalGroup;

  @NonNull
  public final TextView tvGiftNumber;

  @NonNull
  public final TextView tvGiftText;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvMedalNumber;

  @NonNull
  public final TextView tvMedalText;

  @NonNull
  public final TextView tvMedalTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is set
   * and non-null for the life of the binding.
   */
  private LayoutGiftWallMedalBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat giftContainer, @NonNull Group giftGroup,
      @NonNull ImageView ivGiftInto, @NonNull ImageView ivMedalInto, @NonNull View lineView,
      @NonNull LinearLayoutCompat medalContainer, @NonNull Group medalGroup,
      @NonNull TextView tvGiftNumber, @NonNull TextView tvGiftText, @NonNull TextView tvGiftTitle,
      @NonNull TextView tvMedalNumber, @NonNull TextView tvMedalText,
      @NonNull TextView tvMedalTitle) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.giftGroup = giftGroup;
    this.ivGiftInto = ivGiftInto;
    this.ivMedalInto = ivMedalInto;
    this.lineView = lineView;
    this.medalContainer = medalContainer;
    this.medalGroup = medalGroup;
    this.tvGiftNumber = tvGiftNumber;
    this.tvGiftText = tvGiftText;
    this.tvGiftTitle = tvGiftTitle;
    this.tvMedalNumber = tvMedalNumber;
    this.tvMedalText = tvMedalText;
    this.tvMedalTitle = tvMedalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftWallMedalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views go straight into it; a null parent is
    // rejected here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent, and its return value
    // is dropped because bind works from the parent.
    inflater.inflate(LayoutIds.layout_gift_wall_medal, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftWallMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the ID
    // that was not found; e.g. if giftContainer and giftGroup are found but ivGiftInto is not,
    // control leaves with id set to ViewIds.ivGiftInto.
    missingId: {
      id = ViewIds.giftContainer;
      // findChildViewById searches only the views below rootView, so rootView's own ID never
      // counts as a match.
      LinearLayoutCompat giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = ViewIds.giftGroup;
      Group giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = ViewIds.ivGiftInto;
      ImageView ivGiftInto = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInto == null) {
        break missingId;
      }

      id = ViewIds.ivMedalInto;
      ImageView ivMedalInto = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalInto == null) {
        break missingId;
      }

      id = ViewIds.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds.medalContainer;
      LinearLayoutCompat medalContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalContainer == null) {
        break missingId;
      }

      id = ViewIds.medalGroup;
      Group medalGroup = ViewBindings.findChildViewById(rootView, id);
      if (medalGroup == null) {
        break missingId;
      }

      id = ViewIds.tvGiftNumber;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = ViewIds.tvGiftText;
      TextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      id = ViewIds.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = ViewIds.tvMedalNumber;
      TextView tvMedalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNumber == null) {
        break missingId;
      }

      id = ViewIds.tvMedalText;
      TextView tvMedalText = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalText == null) {
        break missingId;
      }

      id = ViewIds.tvMedalTitle;
      TextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, in the same order as the constructor's
      // parameters.
      return new LayoutGiftWallMedalBinding(rootView, giftContainer, giftGroup, ivGiftInto,
          ivMedalInto, lineView, medalContainer, medalGroup, tvGiftNumber, tvGiftText, tvGiftTitle,
          tvMedalNumber, tvMedalText, tvMedalTitle);
    }
    // Reached only after a break; the resource name turns the numeric ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
