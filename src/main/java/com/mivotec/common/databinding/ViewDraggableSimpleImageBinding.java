/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding has no
 * root of its own and getRoot returns that parent. The photo view and the progress bar are found
 * under the parent in that order, and a missing one ends bind with an exception naming its id.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draggable.library.core.photoview.PhotoView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewDraggableSimpleImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PhotoView mDraggableImageViewPhotoView;

  @NonNull
  public final ProgressBar mDraggableImageViewViewOProgressBar;

  private ViewDraggableSimpleImageBinding(@NonNull View rootView,
      @NonNull PhotoView mDraggableImageViewPhotoView,
      @NonNull ProgressBar mDraggableImageViewViewOProgressBar) {
    this.rootView = rootView;
    this.mDraggableImageViewPhotoView = mDraggableImageViewPhotoView;
    this.mDraggableImageViewViewOProgressBar = mDraggableImageViewViewOProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDraggableSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the two-argument inflate below attaches
    // to the parent and bind then needs that parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_draggable_simple_image, parent);
    // Because bind searches the whole parent, a view with the same id already among the parent's
    // children could be returned instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewDraggableSimpleImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.mDraggableImageViewPhotoView;
      PhotoView mDraggableImageViewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (mDraggableImageViewPhotoView == null) {
        break missingId;
      }

      id = ViewIds.mDraggableImageViewViewOProgressBar;
      ProgressBar mDraggableImageViewViewOProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mDraggableImageViewViewOProgressBar == null) {
        break missingId;
      }

      // No cast is made: the root stays a plain View, so any parent type is accepted.
      return new ViewDraggableSimpleImageBinding(rootView, mDraggableImageViewPhotoView,
          mDraggableImageViewViewOProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
