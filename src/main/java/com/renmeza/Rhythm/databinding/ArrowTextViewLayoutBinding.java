/*
 * Binds the arrow_text_view_layout layout: an ImageFilterView arrow and a TextView inside a
 * ConstraintLayout root. inflate builds it and bind looks up the two children. bind throws a
 * NullPointerException naming the first missing one, so a built instance always has both.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ArrowTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package, so the view under R.id.abs must
   * be that class.
   */
  @NonNull
  public final ImageFilterView ivArrow;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind after both lookups return non-null.
   */
  private ArrowTextViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivArrow, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot to a parent if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrowTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root itself is returned for bind, not parent.
    View root = inflater.inflate(R.layout.arrow_text_view_layout, parent, false);
    // parent must not be null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowTextViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // R.id.abs is checked before R.id.bcu. If the arrow is missing, the text view is never
    // searched and id stays R.id.abs.
    missingId: {
      id = R.id.abs;
      ImageFilterView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.bcu;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ArrowTextViewLayoutBinding((ConstraintLayout) rootView, ivArrow, textView);
    }
    // Names the missing id by its resource name in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
