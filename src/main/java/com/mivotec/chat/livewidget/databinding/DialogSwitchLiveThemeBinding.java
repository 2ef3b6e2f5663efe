/*
 * Wraps the inflated switch-theme dialog layout so that callers reach its recycler list and title
 * through typed fields instead of looking them up each time. Both inflate overloads end in bind,
 * which resolves each required child by id and only then calls the private constructor.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class DialogSwitchLiveThemeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout, which is the root type
   * bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView themeRecycler;

  @NonNull
  public final TextView tvTitle;

  private DialogSwitchLiveThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView themeRecycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.themeRecycler = themeRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchLiveThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchLiveThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment is
    // deferred to addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_switch_live_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchLiveThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.themeRecycler;
      RecyclerView themeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themeRecycler == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of the bound view must be a ConstraintLayout; any other root type throws
      // ClassCastException on this cast.
      return new DialogSwitchLiveThemeBinding((ConstraintLayout) rootView, themeRecycler, tvTitle);
    }
    // Example: if themeRecycler is found but tvTitle is not, id still holds ViewIds.tvTitle at the
    // break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
