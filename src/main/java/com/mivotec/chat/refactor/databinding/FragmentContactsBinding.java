/*
 * Binds the fragment_contacts layout, a LinearLayout root holding a RecyclerView2 and a TextView,
 * to typed fields. inflate creates the tree and optionally adds it to parent. bind then looks up
 * both children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.belviria.common.widget.recyclerview2.RecyclerView2;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView2 fragmentRecyclerView;

  @NonNull
  public final TextView tvCount;

  private FragmentContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView2 fragmentRecyclerView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new LinearLayout root, not parent; the separate
    // addView keeps attachment optional.
    View root = inflater.inflate(LayoutIds.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // fragmentRecyclerView is checked before tvCount, so when both are missing the message names
    // only fragmentRecyclerView.
    missingId: {
      id = ViewIds.fragmentRecyclerView;
      RecyclerView2 fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentContactsBinding((LinearLayout) rootView, fragmentRecyclerView, tvCount);
    }
    // id still holds the id whose lookup failed, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
