/*
 * Binds the dialog_fragment_avchat_bottom_more_action layout, a LinearLayout root holding two
 * TextViews and three ToggleButtons. inflate produces the tree and passes it to bind. bind finds
 * the five children by id and either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class DialogFragmentAvchatBottomMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beauty;

  @NonNull
  public final TextView camera;

  /**
   * A separate id from camera, with a different type. Both must be present for bind to succeed.
   */
  @NonNull
  public final ToggleButton cameraToggle;

  @NonNull
  public final ToggleButton loudspeaker;

  @NonNull
  public final ToggleButton mic;

  private DialogFragmentAvchatBottomMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beauty, @NonNull TextView camera, @NonNull ToggleButton cameraToggle,
      @NonNull ToggleButton loudspeaker, @NonNull ToggleButton mic) {
    this.rootView = rootView;
    this.beauty = beauty;
    this.camera = camera;
    this.cameraToggle = cameraToggle;
    this.loudspeaker = loudspeaker;
    this.mic = mic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAvchatBottomMoreActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAvchatBottomMoreActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, the root is added to parent below, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_avchat_bottom_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAvchatBottomMoreActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // If a view exists under one of these ids but has another type, the implicit cast in the
    // assignment throws ClassCastException before the null check is reached.
    missingId: {
      id = R.id.beauty;
      TextView beauty = ViewBindings.findChildViewById(rootView, id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraToggle;
      ToggleButton cameraToggle = ViewBindings.findChildViewById(rootView, id);
      if (cameraToggle == null) {
        break missingId;
      }

      id = R.id.loudspeaker;
      ToggleButton loudspeaker = ViewBindings.findChildViewById(rootView, id);
      if (loudspeaker == null) {
        break missingId;
      }

      id = R.id.mic;
      ToggleButton mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      // Returned only when all five lookups succeed. The root must be a LinearLayout, or this cast
      // fails.
      return new DialogFragmentAvchatBottomMoreActionBinding((LinearLayout) rootView, beauty,
          camera, cameraToggle, loudspeaker, mic);
    }
    // Example: if loudspeaker is absent, beauty, camera and cameraToggle are found first, id is
    // left at R.id.loudspeaker, mic is never searched, and the message names loudspeaker's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
