/*
 * Wraps the login background layout and hands out typed references to its three children: an
 * animation view from the libpag library and two image views. Callers either call inflate, which
 * inflates the layout resource and passes the root to bind, or call bind on a view they already
 * have. bind looks up each child by id in a fixed order and throws at the first one it cannot
 * find. Because the constructor is private and is called only after every lookup has succeeded,
 * each instance holds all four views.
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

import com.renmeza.Rhythm.R;

import org.libpag.PAGView;

public final class LoginPagBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView bgAnimPag;

  @NonNull
  public final ImageView ivLoginBottomBg;

  @NonNull
  public final ImageView logoImgSmall;

  private LoginPagBackgroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView bgAnimPag, @NonNull ImageView ivLoginBottomBg,
      @NonNull ImageView logoImgSmall) {
    this.rootView = rootView;
    this.bgAnimPag = bgAnimPag;
    this.ivLoginBottomBg = ivLoginBottomBg;
    this.logoImgSmall = logoImgSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPagBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPagBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_pag_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPagBackgroundViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path, with id
    // still holding the lookup that failed. For example, if R.id.agn is absent, the message names
    // that entry rather than R.id.fq.
    missingId: {
      id = R.id.fq;
      PAGView bgAnimPag = ViewBindings.findChildViewById(rootView, id);
      if (bgAnimPag == null) {
        break missingId;
      }

      id = R.id.agn;
      ImageView ivLoginBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBottomBg == null) {
        break missingId;
      }

      id = R.id.aqy;
      ImageView logoImgSmall = ViewBindings.findChildViewById(rootView, id);
      if (logoImgSmall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LoginPagBackgroundViewBinding((ConstraintLayout) rootView, bgAnimPag,
          ivLoginBottomBg, logoImgSmall);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
