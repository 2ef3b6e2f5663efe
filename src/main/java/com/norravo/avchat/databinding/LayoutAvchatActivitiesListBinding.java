/*
 * Binds the single RecyclerView of the layout_avchat_activities_list layout. inflate adds the
 * layout's views straight into a required parent and then binds that parent. As a result, getRoot
 * returns the caller's own ViewGroup rather than a newly inflated view.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatActivitiesListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView activeList;

  private LayoutAvchatActivitiesListBinding(@NonNull View rootView,
      @NonNull RecyclerView activeList) {
    this.rootView = rootView;
    this.activeList = activeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatActivitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check gives a NullPointerException with the message parent, even though the
    // parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avchat_activities_list, parent);
    // bind receives parent itself, so activeList is searched among the views just added and also
    // among any views the parent already held.
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatActivitiesListBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.activeList;
      RecyclerView activeList = ViewBindings.findChildViewById(rootView, id);
      if (activeList == null) {
        break missingId;
      }

      return new LayoutAvchatActivitiesListBinding(rootView, activeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
