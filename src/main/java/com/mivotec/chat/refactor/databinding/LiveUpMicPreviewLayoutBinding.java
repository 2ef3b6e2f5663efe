/*
 * Binds a local preview layout whose ConstraintLayout root doubles as the clLocal field, plus four
 * child views found by id. inflate builds the tree from LayoutIds.live_up_mic_preview_layout and
 * gives its root to bind. bind casts the root, then looks up localPreview,
 * localPreviewPlaceholder, transparentMaskView and upMicClose in that order. It returns a binding
 * only when all four exist, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class LiveUpMicPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so layout changes made through either reference affect
   * the same view.
   */
  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final FrameLayout localPreview;

  @NonNull
  public final ImageView localPreviewPlaceholder;

  /**
   * The field is declared as plain View, so any view class at this id binds without a cast
   * failure.
   */
  @NonNull
  public final View transparentMaskView;

  @NonNull
  public final ImageView upMicClose;

  /**
   * The constructor is private; bind is the only caller and checks every view before passing it
   * in.
   */
  private LiveUpMicPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocal, @NonNull FrameLayout localPreview,
      @NonNull ImageView localPreviewPlaceholder, @NonNull View transparentMaskView,
      @NonNull ImageView upMicClose) {
    this.rootView = rootView;
    this.clLocal = clLocal;
    this.localPreview = localPreview;
    this.localPreviewPlaceholder = localPreviewPlaceholder;
    this.transparentMaskView = transparentMaskView;
    this.upMicClose = upMicClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveUpMicPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUpMicPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, while
    // still taking layout params from the parent.
    View root = inflater.inflate(LayoutIds.live_up_mic_preview_layout, parent, false);
    // A true flag needs a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUpMicPreviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the latest lookup, so a break leaves the id of the first absent child for the
    // error.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before children are searched.
      ConstraintLayout clLocal = (ConstraintLayout) rootView;

      id = ViewIds.localPreview;
      FrameLayout localPreview = ViewBindings.findChildViewById(rootView, id);
      if (localPreview == null) {
        break missingId;
      }

      id = ViewIds.localPreviewPlaceholder;
      ImageView localPreviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (localPreviewPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.transparentMaskView;
      View transparentMaskView = ViewBindings.findChildViewById(rootView, id);
      if (transparentMaskView == null) {
        break missingId;
      }

      id = ViewIds.upMicClose;
      ImageView upMicClose = ViewBindings.findChildViewById(rootView, id);
      if (upMicClose == null) {
        break missingId;
      }

      return new LiveUpMicPreviewLayoutBinding((ConstraintLayout) rootView, clLocal, localPreview,
          localPreviewPlaceholder, transparentMaskView, upMicClose);
    }
    // This line is reached only after a break. getResourceName gives the readable name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
