/*
 * Wraps a form row whose root is a ConstraintLayout: the EditText etInput and the TextViews
 * tvName, tvNoEdit and tvRight. The layout has its own root, so inflate creates it detached,
 * optionally attaches it, and then binds that new root. bind resolves the four children in order,
 * casts the root to ConstraintLayout, and otherwise throws with the first missing ID's resource
 * name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutMyEditviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoEdit;

  @NonNull
  public final TextView tvRight;

  private LayoutMyEditviewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvName, @NonNull TextView tvNoEdit, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvName = tvName;
    this.tvNoEdit = tvNoEdit;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyEditviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw. id keeps the ID that was tried last, so the
    // message names the first absent child.
    missingId: {
      id = R.id.uk;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.bwi;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.bx2;
      TextView tvNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEdit == null) {
        break missingId;
      }

      id = R.id.bzf;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast assumes bind receives the layout's own root. Passing any other view type throws a
      // ClassCastException, even after all four children were found.
      return new LayoutMyEditviewBinding((ConstraintLayout) rootView, etInput, tvName, tvNoEdit,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMyEditviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not turned into LayoutParams, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyEditviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams for the root, and it
    // returns the new root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_my_editview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
