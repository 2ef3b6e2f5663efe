/*
 * Wraps the fragment_view_list layout, whose root is a RelativeLayout, so callers get its three
 * required children as typed final fields instead of looking them up again. Both inflate overloads
 * build the view tree and pass the new root to bind. bind finds each child in a fixed order and
 * either returns a fully filled binding or throws an exception naming the first child it could not
 * find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.recyclerview2.RecyclerView2;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhGiftEffectView;

public final class FragmentViewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PRhGiftEffectView accostGiftEffectView;

  @NonNull
  public final ImageView favAnim;

  @NonNull
  public final RecyclerView2 fragmentRecyclerView;

  private FragmentViewListBinding(@NonNull RelativeLayout rootView,
      @NonNull PRhGiftEffectView accostGiftEffectView, @NonNull ImageView favAnim,
      @NonNull RecyclerView2 fragmentRecyclerView) {
    this.rootView = rootView;
    this.accostGiftEffectView = accostGiftEffectView;
    this.favAnim = favAnim;
    this.fragmentRecyclerView = fragmentRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent while attachToRoot is false lets that parent supply the root's
    // layout params, and inflate still returns the new root rather than the parent. The root is
    // added by hand afterwards only when attachToParent is true, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so breaking out of this labeled block leaves id holding
    // the child that was missing. Children after the first missing one are never searched.
    missingId: {
      id = R.id.bb;
      PRhGiftEffectView accostGiftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (accostGiftEffectView == null) {
        break missingId;
      }

      id = R.id.wp;
      ImageView favAnim = ViewBindings.findChildViewById(rootView, id);
      if (favAnim == null) {
        break missingId;
      }

      id = R.id.a02;
      RecyclerView2 fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; a view with any other
      // root class fails here with ClassCastException instead of the missing-view error.
      return new FragmentViewListBinding((RelativeLayout) rootView, accostGiftEffectView, favAnim,
          fragmentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
