/*
 * Binds the fragment_my_guard layout, a ConstraintLayout root with a RecyclerView2, a header
 * TextView and a Space. Inflation and binding follow one path, from inflate to bind. bind resolves
 * each child by id in order, and the first missing one ends the search with an exception carrying
 * its resource name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.recyclerview2.RecyclerView2;
import com.renmeza.Rhythm.R;

public final class FragmentMyGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup returns whatever view sits under R.id.a02. If that view is not a RecyclerView2, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView2 fragmentRecyclerView;

  @NonNull
  public final TextView recyclerviewHeader;

  @NonNull
  public final Space space;

  private FragmentMyGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView2 fragmentRecyclerView, @NonNull TextView recyclerviewHeader,
      @NonNull Space space) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.recyclerviewHeader = recyclerviewHeader;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets attachToParent decide the add separately.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGuardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a02;
      RecyclerView2 fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.b2e;
      TextView recyclerviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHeader == null) {
        break missingId;
      }

      // R.id.b9t is also the Space id in FragmentLiveNearbyBinding.
      id = R.id.b9t;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only with all three children non-null, which matches the @NonNull contract on
      // every field.
      return new FragmentMyGuardBinding((ConstraintLayout) rootView, fragmentRecyclerView,
          recyclerviewHeader, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
