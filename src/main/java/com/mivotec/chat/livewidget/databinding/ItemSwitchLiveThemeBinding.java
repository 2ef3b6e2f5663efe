/*
 * Binds the live-theme switch item, whose root is a CardView holding a ConstraintLayout named
 * fatherCl and four text views, all found by id. inflate builds the tree and passes the root to
 * bind. bind checks the five children in a fixed order and either returns a binding with every
 * field set or throws, naming the first absent one. The root must be a CardView, because bind
 * casts it.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class ItemSwitchLiveThemeBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the ConstraintLayout roots of the other item bindings, so getRoot
   * returns a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout found beneath the CardView root by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout fatherCl;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvThemeDate;

  @NonNull
  public final TextView tvThemeDateTitle;

  @NonNull
  public final TextView tvThemeName;

  private ItemSwitchLiveThemeBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout fatherCl, @NonNull TextView tvSwitch,
      @NonNull TextView tvThemeDate, @NonNull TextView tvThemeDateTitle,
      @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.fatherCl = fatherCl;
    this.tvSwitch = tvSwitch;
    this.tvThemeDate = tvThemeDate;
    this.tvThemeDateTitle = tvThemeDateTitle;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchLiveThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchLiveThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView root is returned instead of the parent; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_switch_live_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchLiveThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each of the five lookups, so a null result leaves the block with that
    // view's id. If tvSwitch and tvThemeName were both absent, tvSwitch would be the one reported.
    missingId: {
      id = ViewIds.fatherCl;
      ConstraintLayout fatherCl = ViewBindings.findChildViewById(rootView, id);
      if (fatherCl == null) {
        break missingId;
      }

      id = ViewIds.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = ViewIds.tvThemeDate;
      TextView tvThemeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDate == null) {
        break missingId;
      }

      id = ViewIds.tvThemeDateTitle;
      TextView tvThemeDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDateTitle == null) {
        break missingId;
      }

      id = ViewIds.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemSwitchLiveThemeBinding((CardView) rootView, fatherCl, tvSwitch, tvThemeDate,
          tvThemeDateTitle, tvThemeName);
    }
    // Looks up the resource name for the id recorded at the failing step, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
