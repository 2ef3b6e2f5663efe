/*
 * Holds references to the views of the avchat_local_preview_layout layout, whose root is a
 * CardView. Both inflate overloads end in bind, which resolves four child views by id and takes
 * the fifth reference from the root itself. If any child is missing, bind throws a
 * NullPointerException naming the first absent id. The holder is built only when every lookup has
 * succeeded.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;
import com.norravo.avchat.widget.LocalMaskView;

public final class AvchatLocalPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalMaskView localMaskView;

  @NonNull
  public final FrameLayout localPreview;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final CardView localPreviewLayout;

  @NonNull
  public final ImageView localPreviewPlaceholder;

  @NonNull
  public final View transparentMaskView;

  private AvchatLocalPreviewLayoutBinding(@NonNull CardView rootView,
      @NonNull LocalMaskView localMaskView, @NonNull FrameLayout localPreview,
      @NonNull CardView localPreviewLayout, @NonNull ImageView localPreviewPlaceholder,
      @NonNull View transparentMaskView) {
    this.rootView = rootView;
    this.localMaskView = localMaskView;
    this.localPreview = localPreview;
    this.localPreviewLayout = localPreviewLayout;
    this.localPreviewPlaceholder = localPreviewPlaceholder;
    this.transparentMaskView = transparentMaskView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatLocalPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatLocalPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below attaches the root only when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.avchat_local_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatLocalPreviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.localMaskView;
      LocalMaskView localMaskView = ViewBindings.findChildViewById(rootView, id);
      if (localMaskView == null) {
        break missingId;
      }

      id = R.id.localPreview;
      FrameLayout localPreview = ViewBindings.findChildViewById(rootView, id);
      if (localPreview == null) {
        break missingId;
      }

      // The root itself carries the localPreviewLayout id, and findChildViewById never matches the
      // root. The field is therefore filled by casting rootView, with no null check, and a
      // non-CardView root throws ClassCastException here.
      CardView localPreviewLayout = (CardView) rootView;

      // id is only updated for real lookups, so a missing placeholder is reported by its own id
      // even though the root step came in between.
      id = R.id.localPreviewPlaceholder;
      ImageView localPreviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (localPreviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.transparentMaskView;
      View transparentMaskView = ViewBindings.findChildViewById(rootView, id);
      if (transparentMaskView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as localPreviewLayout, so getRoot and the
      // field return the same CardView.
      return new AvchatLocalPreviewLayoutBinding((CardView) rootView, localMaskView, localPreview,
          localPreviewLayout, localPreviewPlaceholder, transparentMaskView);
    }
    // Resolves the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
