/*
 * Binds the wheel view layout: three TextViews and one PRhWheelView under a LinearLayout root.
 * Both inflate overloads inflate the layout and pass the root to bind, which checks the four ids
 * in a fixed order and returns a holder only when every one is found. The first missing id is
 * turned into a resource name and thrown in a NullPointerException, and any ids after it are not
 * checked.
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
import com.renmeza.Rhythm.tools.myview.PRhWheelView;

public final class CustmviewWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDialogCancel;

  @NonNull
  public final TextView bottomDialogSave;

  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final PRhWheelView wheelViewWv;

  /**
   * Private constructor; its only caller is bind, after all four lookups have returned non-null
   * views.
   */
  private CustmviewWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomDialogCancel, @NonNull TextView bottomDialogSave,
      @NonNull TextView bottomDialogTitle, @NonNull PRhWheelView wheelViewWv) {
    this.rootView = rootView;
    this.bottomDialogCancel = bottomDialogCancel;
    this.bottomDialogSave = bottomDialogSave;
    this.bottomDialogTitle = bottomDialogTitle;
    this.wheelViewWv = wheelViewWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustmviewWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustmviewWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for parent;
    // the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.custmview_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustmviewWheelViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      id = R.id.gg;
      TextView bottomDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCancel == null) {
        break missingId;
      }

      id = R.id.gh;
      TextView bottomDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSave == null) {
        break missingId;
      }

      id = R.id.gi;
      TextView bottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      // The wheel lookup comes last, so it runs only when all three TextViews were found. A view
      // with this id but of another type fails with ClassCastException on assignment.
      id = R.id.c9f;
      PRhWheelView wheelViewWv = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewWv == null) {
        break missingId;
      }

      return new CustmviewWheelViewBinding((LinearLayout) rootView, bottomDialogCancel,
          bottomDialogSave, bottomDialogTitle, wheelViewWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
