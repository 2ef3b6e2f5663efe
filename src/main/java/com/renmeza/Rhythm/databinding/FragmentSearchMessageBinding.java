/*
 * Holds typed references to the fragment_search_message layout: a ConstraintLayout root with a
 * chat-record list and a contacts list, each with a title text, a More text and a vLine divider
 * view. It reuses the R.id constants b63, b65, bpi and bro that FragmentSearchChatrecordBinding
 * and FragmentSearchContactsBinding look up. Each lookup runs only under the given rootView, so
 * the same ids in several layouts do not clash. bind requires all seven views and throws for the
 * first one missing.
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

public final class FragmentSearchMessageBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatRecord;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvChatRecordMore;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvContactsMore;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup without a cast
   * failure.
   */
  @NonNull
  public final View vLine;

  private FragmentSearchMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChatRecord, @NonNull RecyclerView rvContacts,
      @NonNull TextView tvChatRecord, @NonNull TextView tvChatRecordMore,
      @NonNull TextView tvContacts, @NonNull TextView tvContactsMore, @NonNull View vLine) {
    this.rootView = rootView;
    this.rvChatRecord = rvChatRecord;
    this.rvContacts = rvContacts;
    this.tvChatRecord = tvChatRecord;
    this.tvChatRecordMore = tvChatRecordMore;
    this.tvContacts = tvContacts;
    this.tvContactsMore = tvContactsMore;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is named in the error below.
    int id;
    // Lookups run in field order and the first failure breaks out with id holding that view's id.
    // For example, if only tvContactsMore is absent, the first five checks pass, the sixth breaks
    // with id equal to R.id.brp, and vLine is never looked up.
    missingId: {
      id = R.id.b63;
      RecyclerView rvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRecord == null) {
        break missingId;
      }

      id = R.id.b65;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.bpi;
      TextView tvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRecord == null) {
        break missingId;
      }

      // tvChatRecordMore and tvContactsMore are required as well; a layout showing only the titles
      // would make bind throw.
      id = R.id.bpj;
      TextView tvChatRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRecordMore == null) {
        break missingId;
      }

      id = R.id.bro;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.brp;
      TextView tvContactsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsMore == null) {
        break missingId;
      }

      id = R.id.c5s;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires rootView to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentSearchMessageBinding((ConstraintLayout) rootView, rvChatRecord,
          rvContacts, tvChatRecord, tvChatRecordMore, tvContacts, tvContactsMore, vLine);
    }
    // Turns the id left by the break into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
