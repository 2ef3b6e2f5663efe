/*
 * Holds typed references to the fragment_search_chatrecord layout: a ConstraintLayout root with
 * the rvChatRecord list and the tvChatRecord text. inflate creates the tree and passes it to bind,
 * which finds both children by id. bind throws NullPointerException naming the first one missing,
 * so a returned binding always has both.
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

public final class FragmentSearchChatrecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatRecord;

  @NonNull
  public final TextView tvChatRecord;

  private FragmentSearchChatrecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChatRecord, @NonNull TextView tvChatRecord) {
    this.rootView = rootView;
    this.rvChatRecord = rvChatRecord;
    this.tvChatRecord = tvChatRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_chatrecord, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatrecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is named in the error below.
    int id;
    // If rvChatRecord is absent, the break happens with id equal to R.id.b63, and tvChatRecord is
    // never looked up.
    missingId: {
      id = R.id.b63;
      RecyclerView rvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRecord == null) {
        break missingId;
      }

      id = R.id.bpi;
      TextView tvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRecord == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentSearchChatrecordBinding((ConstraintLayout) rootView, rvChatRecord,
          tvChatRecord);
    }
    // Runs only after a break and turns the stored id into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
