/*
 * Binds the views of an image viewer layout (a background view, a ViewPager2, a PhotoView and a
 * ProgressBar), each found by id under one root view. bind looks up each view and throws if any is
 * absent. inflate adds the layout straight into the given parent and then binds that parent, so
 * the parent itself becomes the binding's root.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.draggable.library.core.photoview.PhotoView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ViewerChatImagesBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final View backGround;

  @NonNull
  public final ViewPager2 mImageViewerViewPage;

  @NonNull
  public final PhotoView pageView;

  @NonNull
  public final ProgressBar progress;

  private ViewerChatImagesBinding(@NonNull View rootView, @NonNull View backGround,
      @NonNull ViewPager2 mImageViewerViewPage, @NonNull PhotoView pageView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.backGround = backGround;
    this.mImageViewerViewPage = mImageViewerViewPage;
    this.pageView = pageView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerChatImagesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still holding that view's
    // id. The exception then names the first missing view, checked in the order background, pager,
    // page view, progress.
    missingId: {
      id = ViewIds.backGround;
      View backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = ViewIds.mImageViewerViewPage;
      ViewPager2 mImageViewerViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mImageViewerViewPage == null) {
        break missingId;
      }

      id = ViewIds.pageView;
      PhotoView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewerChatImagesBinding(rootView, backGround, mImageViewerViewPage, pageView,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewerChatImagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent during inflation and bind then searches parent, so a null
    // parent is rejected here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.viewer_chat_images, parent);
    // getRoot on the result returns parent, not a view created by the layout.
    return bind(parent);
  }
}
