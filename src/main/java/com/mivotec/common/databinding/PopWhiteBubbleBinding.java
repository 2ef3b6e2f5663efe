/*
 * Binds the pop_white_bubble layout: a ConstraintLayout root holding a ShadowGroup and a TextView.
 * The inflate methods inflate the layout and hand the root to bind. bind resolves both children by
 * id and throws if either is missing, so a returned binding has both views set.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.ShadowGroup;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class PopWhiteBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowGroup shadowGroup;

  @NonNull
  public final TextView tvBubble;

  private PopWhiteBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowGroup shadowGroup, @NonNull TextView tvBubble) {
    this.rootView = rootView;
    this.shadowGroup = shadowGroup;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWhiteBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWhiteBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attachment is left to the next step. That
    // step throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(LayoutIds.pop_white_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWhiteBubbleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = ViewIds.shadowGroup;
      ShadowGroup shadowGroup = ViewBindings.findChildViewById(rootView, id);
      if (shadowGroup == null) {
        break missingId;
      }

      // Uses ViewIds.tv_bubble while the field is named tvBubble, so a lookup failure reports the
      // tv_bubble resource name.
      id = ViewIds.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new PopWhiteBubbleBinding((ConstraintLayout) rootView, shadowGroup, tvBubble);
    }
    // id holds whichever lookup failed first: shadowGroup if both are missing, tv_bubble if only
    // the text view is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
