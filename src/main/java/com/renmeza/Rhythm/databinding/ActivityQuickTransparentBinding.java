/*
 * Binds the activity_quick_transparent layout, whose one required child is a RoundAngleFrameLayout
 * found by id beneath the ConstraintLayout root. inflate inflates without attaching, optionally
 * adds the root to the parent, and passes it to bind. bind returns a binding only when that child
 * is present and otherwise throws a NullPointerException naming its id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.RoundAngleFrameLayout;
import com.renmeza.Rhythm.R;

public final class ActivityQuickTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleFrameLayout dialogViewParent;

  private ActivityQuickTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleFrameLayout dialogViewParent) {
    this.rootView = rootView;
    this.dialogViewParent = dialogViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_transparent, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickTransparentBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the throw below can name it when the lookup returns null.
    int id;
    missingId: {
      id = R.id.rt;
      // Searches below rootView only; a matching id on the root itself would not be found.
      RoundAngleFrameLayout dialogViewParent = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewParent == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a missing child is reported before a
      // wrong root type could surface as ClassCastException.
      return new ActivityQuickTransparentBinding((ConstraintLayout) rootView, dialogViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
