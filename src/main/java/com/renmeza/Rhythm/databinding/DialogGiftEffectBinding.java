/*
 * Binds the dialog_gift_effect layout, an EffectView and an ImageView under a ConstraintLayout
 * root, so callers reach both without findViewById. inflate creates the tree, and bind resolves
 * the two children, throwing if either id is absent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.effectplayerlibrary.EffectView;
import com.renmeza.Rhythm.R;

public final class DialogGiftEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectView effectView;

  /**
   * Held as a plain ImageView; any API of a subclass the layout uses needs a cast.
   */
  @NonNull
  public final ImageView sdvWebp;

  private DialogGiftEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectView effectView, @NonNull ImageView sdvWebp) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.sdvWebp = sdvWebp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent; attaching, when asked for, is done by
    // addView, so bind still gets the new root.
    View root = inflater.inflate(R.layout.dialog_gift_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // effectView is looked up first, so if both views are missing the exception names only this
      // id.
      id = R.id.te;
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.b7m;
      ImageView sdvWebp = ViewBindings.findChildViewById(rootView, id);
      if (sdvWebp == null) {
        break missingId;
      }

      return new DialogGiftEffectBinding((ConstraintLayout) rootView, effectView, sdvWebp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
