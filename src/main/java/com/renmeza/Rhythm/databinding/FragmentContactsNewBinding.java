/*
 * Binds the fragment_contacts_new layout, whose root is a PRhNestedScrollableMediateContainer,
 * exposing a RecyclerView2 and a header TextView. Both inflate overloads produce a detached view
 * and route it through bind, which resolves the two children by ID and throws with the resource
 * name of the first one not found.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.recyclerview2.RecyclerView2;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.contacts.view.PRhNestedScrollableMediateContainer;

public final class FragmentContactsNewBinding implements ViewBinding {
  @NonNull
  private final PRhNestedScrollableMediateContainer rootView;

  @NonNull
  public final RecyclerView2 fragmentRecyclerView;

  @NonNull
  public final TextView recyclerviewHeader;

  private FragmentContactsNewBinding(@NonNull PRhNestedScrollableMediateContainer rootView,
      @NonNull RecyclerView2 fragmentRecyclerView, @NonNull TextView recyclerviewHeader) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.recyclerviewHeader = recyclerviewHeader;
  }

  /**
   * Narrows the ViewBinding return type from View to the root's own class, so callers can use that
   * container's methods without a cast.
   */
  @Override
  @NonNull
  public PRhNestedScrollableMediateContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contacts_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a02;
      RecyclerView2 fragmentRecyclerView = ViewBindings.findChildViewById(rootView, R.id.a02);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      // The header is found independently of the list, so where it sits below the root does not
      // matter; only its ID and its TextView type do.
      id = R.id.b2e;
      TextView recyclerviewHeader = ViewBindings.findChildViewById(rootView, R.id.b2e);
      if (recyclerviewHeader == null) {
        break missingId;
      }

      // The root cast succeeds only when the view given to bind is that container class, as the
      // inflated root of this layout is; any other root throws ClassCastException.
      return new FragmentContactsNewBinding((PRhNestedScrollableMediateContainer) rootView,
          fragmentRecyclerView, recyclerviewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
