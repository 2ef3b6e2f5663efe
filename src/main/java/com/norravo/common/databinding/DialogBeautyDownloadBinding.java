/*
 * Binds the dialog_beauty_download layout, exposing its progress bar, progress text and title as
 * typed fields. Callers get an instance from inflate, which builds the tree and forwards to bind,
 * or call bind directly on an existing tree. bind resolves the three children in a fixed order and
 * either returns a fully populated binding or throws naming the first missing id.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class DialogBeautyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tvTitle;

  private DialogBeautyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided separately so the returned root
    // is the layout root, not the parent.
    View root = inflater.inflate(LayoutIds.dialog_beauty_download, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautyDownloadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block jumps to the throw below; id keeps the last value
    // assigned, which is the view that was not found.
    missingId: {
      id = ViewIdResources.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIdResources.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = ViewIdResources.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field handed to the constructor is non-null; the
      // root cast requires a ConstraintLayout root.
      return new DialogBeautyDownloadBinding((ConstraintLayout) rootView, progressBar, progressText,
          tvTitle);
    }
    // Resolves the numeric id to its resource name for the exception message, e.g. a missing
    // tvTitle is reported by that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
