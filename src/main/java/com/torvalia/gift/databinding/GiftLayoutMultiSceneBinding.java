/*
 * Binds the gift_layout_multi_scene layout. inflate adds the layout's views straight into a
 * caller's ViewGroup, which makes that parent the binding's root. bind finds two
 * FadingEdgeRecyclerViews and three ViewStubs by id in a fixed order. It returns them together, or
 * throws naming the first id not found.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.widget.FadingEdgeRecyclerView;

public final class GiftLayoutMultiSceneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FadingEdgeRecyclerView evolveRecyclerView;

  @NonNull
  public final FadingEdgeRecyclerView seriesRecyclerView;

  /**
   * This field holds the ViewStub object itself. ViewStub.inflate() swaps the stub out of the
   * hierarchy for its content, so afterwards this reference points at a detached stub, and a
   * second inflate() on it throws.
   */
  @NonNull
  public final ViewStub viewStubDoodle;

  @NonNull
  public final ViewStub viewStubHall;

  @NonNull
  public final ViewStub viewStubLevel;

  private GiftLayoutMultiSceneBinding(@NonNull View rootView,
      @NonNull FadingEdgeRecyclerView evolveRecyclerView,
      @NonNull FadingEdgeRecyclerView seriesRecyclerView, @NonNull ViewStub viewStubDoodle,
      @NonNull ViewStub viewStubHall, @NonNull ViewStub viewStubLevel) {
    this.rootView = rootView;
    this.evolveRecyclerView = evolveRecyclerView;
    this.seriesRecyclerView = seriesRecyclerView;
    this.viewStubDoodle = viewStubDoodle;
    this.viewStubHall = viewStubHall;
    this.viewStubLevel = viewStubLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutMultiSceneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because the views are inflated into parent and parent itself
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gift_layout_multi_scene, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutMultiSceneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    // A null lookup breaks straight to the throw. For example, if evolveRecyclerView is found but
    // seriesRecyclerView is not, id is R.id.seriesRecyclerView and none of the three stubs are
    // looked up.
    missingId: {
      id = R.id.evolveRecyclerView;
      FadingEdgeRecyclerView evolveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (evolveRecyclerView == null) {
        break missingId;
      }

      id = R.id.seriesRecyclerView;
      FadingEdgeRecyclerView seriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewStubDoodle;
      ViewStub viewStubDoodle = ViewBindings.findChildViewById(rootView, id);
      if (viewStubDoodle == null) {
        break missingId;
      }

      id = R.id.viewStubHall;
      ViewStub viewStubHall = ViewBindings.findChildViewById(rootView, id);
      if (viewStubHall == null) {
        break missingId;
      }

      id = R.id.viewStubLevel;
      ViewStub viewStubLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLevel == null) {
        break missingId;
      }

      return new GiftLayoutMultiSceneBinding(rootView, evolveRecyclerView, seriesRecyclerView,
          viewStubDoodle, viewStubHall, viewStubLevel);
    }
    // This is reached only through a break. The resource name of id makes the message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
