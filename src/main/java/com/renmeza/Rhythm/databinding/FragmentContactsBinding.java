/*
 * Binds the fragment_contacts layout, a LinearLayout root holding a RecyclerView2 and a TextView,
 * to typed fields. inflate creates the view tree detached, attaches it only on request, and passes
 * it to bind; bind looks up the list first and then tvCount, and throws naming whichever is
 * missing first.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.recyclerview2.RecyclerView2;
import com.renmeza.Rhythm.R;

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
    // The parent only supplies layout parameters here; attaching is left to the flag below, and a
    // true flag needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a02;
      // The view under ID a02 must be a RecyclerView2: the generic result of findChildViewById is
      // cast on assignment, so a view of another class under that ID fails with ClassCastException
      // rather than reaching the null check.
      RecyclerView2 fragmentRecyclerView = ViewBindings.findChildViewById(rootView, R.id.a02);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.bi0;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.bi0);
      if (tvCount == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new FragmentContactsBinding((LinearLayout) rootView, fragmentRecyclerView, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
