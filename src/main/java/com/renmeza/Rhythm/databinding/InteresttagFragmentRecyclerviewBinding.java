/*
 * Binds the interesttag_fragment_recyclerview layout: a RecyclerView, a save-button TextView and a
 * title-bar subtree that is wrapped in its own LayoutTitleBarBinding. inflate creates the tree and
 * hands it to bind. bind looks up the three children in order and stops at the first one that is
 * missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class InteresttagFragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSaveBtn;

  private InteresttagFragmentRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvSaveBtn) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvSaveBtn = tvSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteresttagFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteresttagFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means bind receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.interesttag_fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteresttagFragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.be6;
      // Kept as a plain View because it is handed to LayoutTitleBarBinding.bind, which does its
      // own lookups inside it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is made before tvSaveBtn is looked up, so any exception from it leaves
      // this method before the save button is checked.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.bzj;
      TextView tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      return new InteresttagFragmentRecyclerviewBinding((ConstraintLayout) rootView, recyclerView,
          binding_titleBar, tvSaveBtn);
    }
    // Reached only through a break, so id is the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
