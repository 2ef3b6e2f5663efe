/*
 * Holds typed references to the fragment_recyclerview_margin2 layout: a LinearLayout root
 * containing clEmpty, ivEmpty and tvEmpty plus two lists, one a RecyclerView2 and one a
 * RecyclerView. inflate builds the tree and passes it to bind. bind requires all five views and
 * throws, naming the first one missing, if any is absent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.recyclerview2.RecyclerView2;
import com.renmeza.Rhythm.R;

public final class FragmentRecyclerviewMargin2Binding implements ViewBinding {
  /**
   * Private root, reached only through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final RecyclerView2 fragmentRecyclerView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvGiftSuitList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentRecyclerviewMargin2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView2 fragmentRecyclerView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvGiftSuitList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivEmpty = ivEmpty;
    this.rvGiftSuitList = rvGiftSuitList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewMargin2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewMargin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the only attachment happens on the next line, and only
    // when asked for.
    View root = inflater.inflate(R.layout.fragment_recyclerview_margin2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewMargin2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is named in the error below.
    int id;
    // Any failed lookup breaks here with id set to that view's id. If both clEmpty and
    // fragmentRecyclerView are absent, the break happens at R.id.l8, R.id.a02 is never looked up,
    // and the message names only the first.
    missingId: {
      id = R.id.l8;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.a02;
      RecyclerView2 fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.b6_;
      RecyclerView rvGiftSuitList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftSuitList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all five views exist; rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentRecyclerviewMargin2Binding((LinearLayout) rootView, clEmpty,
          fragmentRecyclerView, ivEmpty, rvGiftSuitList, tvEmpty);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
