/*
 * Wraps the activity_search_message layout with typed, non-null references to its views under a
 * ConstraintLayout root: a clear image, a fragment container, a text field, a nested history
 * binding and a search button. The inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each required view in a
 * fixed order. It fails fast with a NullPointerException naming the first absent id, so a
 * constructed instance never holds a null field.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ActivitySearchMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LayoutSearchUserHistoryBinding llHistory;

  @NonNull
  public final TextView searchButton;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private ActivitySearchMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clean, @NonNull FragmentContainerView container,
      @NonNull EditText etContent, @NonNull LayoutSearchUserHistoryBinding llHistory,
      @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.clean = clean;
    this.container = container;
    this.etContent = etContent;
    this.llHistory = llHistory;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root itself, because
    // attaching with true would make inflate return the parent instead. Passing parent still lets
    // its layout params be applied.
    View root = inflater.inflate(R.layout.activity_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.o8;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.po;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.uj;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.anz;
      View llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here; its own children are resolved by
      // LayoutSearchUserHistoryBinding.bind.
      LayoutSearchUserHistoryBinding binding_llHistory = LayoutSearchUserHistoryBinding.bind(llHistory);

      id = R.id.b7n;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new ActivitySearchMessageBinding((ConstraintLayout) rootView, clean, container,
          etContent, binding_llHistory, searchButton);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if the clean
    // image is found but R.id.po is absent, the message names R.id.po's resource. getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
