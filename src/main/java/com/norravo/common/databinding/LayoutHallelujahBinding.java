package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

import org.libpag.PAGView;

/**
 * Wraps layout_hallelujah, a ConstraintLayout root holding one required PAGView bound as
 * ivAnimation. inflate creates the tree and passes it to bind. bind looks the view up by
 * iv_animation and either builds the binding or throws with that id's resource name.
 */
public final class LayoutHallelujahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named like an image view but typed PAGView, so callers work with it through PAGView methods.
   */
  @NonNull
  public final PAGView ivAnimation;

  private LayoutHallelujahBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView ivAnimation) {
    this.rootView = rootView;
    this.ivAnimation = ivAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHallelujahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHallelujahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(LayoutIds.layout_hallelujah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHallelujahBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIdResources.iv_animation;
      // A view with this id that is not a PAGView causes a ClassCastException here, not the
      // missing-view exception.
      PAGView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutHallelujahBinding((ConstraintLayout) rootView, ivAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
