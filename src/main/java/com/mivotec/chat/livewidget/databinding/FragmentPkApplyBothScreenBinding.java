/*
 * Binds the fragment_pk_apply_both_screen layout, whose root is a BLConstraintLayout, to typed
 * references for two BLButton views, an ImageView and two TextViews. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each child by ID and only then calls
 * the private constructor, so every field of an instance is non-null.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;

public final class FragmentPkApplyBothScreenBinding implements ViewBinding {
  /**
   * getRoot returns this with its declared BLConstraintLayout type, so callers reach it without a
   * cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLButton cancelButton;

  @NonNull
  public final ImageView iconSplit;

  @NonNull
  public final BLButton okButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  private FragmentPkApplyBothScreenBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLButton cancelButton, @NonNull ImageView iconSplit, @NonNull BLButton okButton,
      @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.iconSplit = iconSplit;
    this.okButton = okButton;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkApplyBothScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkApplyBothScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves only to build the root's LayoutParams; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(LayoutIds.fragment_pk_apply_both_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkApplyBothScreenBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // A failed lookup breaks to the code after this block with id still set to the absent view's
    // ID. For example, if cancel_button and icon_split are found but ok_button is not, id is
    // ViewIds.ok_button when the throw runs.
    missingId: {
      id = ViewIds.cancel_button;
      BLButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.icon_split;
      ImageView iconSplit = ViewBindings.findChildViewById(rootView, id);
      if (iconSplit == null) {
        break missingId;
      }

      id = ViewIds.ok_button;
      BLButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout; any other root type raises
      // ClassCastException.
      return new FragmentPkApplyBothScreenBinding((BLConstraintLayout) rootView, cancelButton,
          iconSplit, okButton, title, tvContent);
    }
    // Turns the integer ID into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
