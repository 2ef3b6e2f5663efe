/*
 * Holds typed references to the views of the item_dynamic_message layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind, and bind can also be called directly on a view that is already inflated. bind resolves all
 * six child views in a fixed order and only then creates the holder, so a finished instance never
 * has a null field. If any id is absent, binding stops with an exception naming that id.
 */
package com.mivotec.im.databinding;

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

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemDynamicMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dynamicContent;

  @NonNull
  public final ConstraintLayout dynamicLayout;

  @NonNull
  public final ImageFilterView dynamicPic;

  @NonNull
  public final TextView dynamicTime;

  @NonNull
  public final TextView dynamicTip;

  @NonNull
  public final ImageView dynamicVideoIcon;

  private ItemDynamicMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dynamicContent, @NonNull ConstraintLayout dynamicLayout,
      @NonNull ImageFilterView dynamicPic, @NonNull TextView dynamicTime,
      @NonNull TextView dynamicTip, @NonNull ImageView dynamicVideoIcon) {
    this.rootView = rootView;
    this.dynamicContent = dynamicContent;
    this.dynamicLayout = dynamicLayout;
    this.dynamicPic = dynamicPic;
    this.dynamicTime = dynamicTime;
    this.dynamicTip = dynamicTip;
    this.dynamicVideoIcon = dynamicVideoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params and the
    // view is left detached, which suits callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a supplied parent only provides layout params and
    // attaching happens in the next step through addView; passing attachToParent as true with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_dynamic_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. When a lookup returns null and breaks out of
    // this block, id still holds the missing view's id, and if several views are missing, the
    // first one in this order is reported.
    missingId: {
      id = ViewIds.dynamicContent;
      TextView dynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = ViewIds.dynamicLayout;
      ConstraintLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = ViewIds.dynamicPic;
      ImageFilterView dynamicPic = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPic == null) {
        break missingId;
      }

      id = ViewIds.dynamicTime;
      TextView dynamicTime = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTime == null) {
        break missingId;
      }

      id = ViewIds.dynamicTip;
      TextView dynamicTip = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTip == null) {
        break missingId;
      }

      id = ViewIds.dynamicVideoIcon;
      ImageView dynamicVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicVideoIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ItemDynamicMessageBinding((ConstraintLayout) rootView, dynamicContent,
          dynamicLayout, dynamicPic, dynamicTime, dynamicTip, dynamicVideoIcon);
    }
    // For example, if dynamicTime is absent, id holds ViewIds.dynamicTime at this point, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
