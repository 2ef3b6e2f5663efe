/*
 * Holds typed references to the fragment_search_contacts layout: a ConstraintLayout root with the
 * rvContacts list and the tvContacts text. inflate inflates the layout and passes it to bind,
 * which looks up both children by id. bind either returns a binding holding both or throws
 * NullPointerException naming the missing one.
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

public final class FragmentSearchContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvContacts;

  private FragmentSearchContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvContacts) {
    this.rootView = rootView;
    this.rvContacts = rvContacts;
    this.tvContacts = tvContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_contacts, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContactsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is named in the error below.
    int id;
    // A missing rvContacts breaks out with id equal to R.id.b65 before tvContacts is tried; a
    // missing tvContacts alone leaves id equal to R.id.bro.
    missingId: {
      id = R.id.b65;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.bro;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; rootView must be a ConstraintLayout, or the cast
      // throws.
      return new FragmentSearchContactsBinding((ConstraintLayout) rootView, rvContacts,
          tvContacts);
    }
    // Builds the readable resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
