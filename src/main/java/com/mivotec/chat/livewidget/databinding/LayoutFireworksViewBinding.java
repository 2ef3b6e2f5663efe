/*
 * Wraps a ConstraintLayout-rooted layout whose only bound child is an AlwaysMarqueeTextView,
 * located once by the tv_content ID. inflate builds it from layout_fireworks_view and passes the
 * root to bind. bind returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.AlwaysMarqueeTextView;

public final class LayoutFireworksViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlwaysMarqueeTextView tvContent;

  private LayoutFireworksViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlwaysMarqueeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFireworksViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view ID that is missing.
    int id;
    missingId: {
      id = ViewIds.tv_content;
      // The lookup returns the view under a generic type, so a tv_content element that is not an
      // AlwaysMarqueeTextView fails here with ClassCastException rather than with the missing-view
      // message.
      AlwaysMarqueeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutFireworksViewBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFireworksViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFireworksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_fireworks_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
