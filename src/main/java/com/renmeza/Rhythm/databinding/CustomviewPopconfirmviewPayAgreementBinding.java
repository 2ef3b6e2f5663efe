/*
 * Maps the four TextViews of its layout (cancel, content, title, yes) onto final fields of a
 * holder rooted at a LinearLayout. inflate creates the view tree, optionally adds it to a parent,
 * and always ends in bind. bind looks the ids up in field order and throws at the first one that
 * is absent, naming it by its resource name.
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

import com.renmeza.Rhythm.R;

public final class CustomviewPopconfirmviewPayAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private CustomviewPopconfirmviewPayAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView title,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPopconfirmviewPayAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPopconfirmviewPayAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_popconfirmview_pay_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPopconfirmviewPayAgreementBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the failure path after the block can report it.
      id = R.id.j1;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pq;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.be4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.c9v;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // All four views are present at this point; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new CustomviewPopconfirmviewPayAgreementBinding((LinearLayout) rootView, cancel,
          content, title, yes);
    }
    // Example: if R.id.pq is absent, id is R.id.pq and the message names that resource; R.id.be4
    // and R.id.c9v are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
