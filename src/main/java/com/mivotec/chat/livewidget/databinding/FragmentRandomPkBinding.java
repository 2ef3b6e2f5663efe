/*
 * Wraps the fragment_random_pk layout: a ConstraintLayout root with three required children, a
 * start button, an animation view and a filter view. inflate creates the tree and passes its root
 * to bind. bind fetches the three children by id and constructs the binding only if all are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.view.pk.FilterRandomPkView;
import com.noober.background.view.BLButton;

import org.libpag.PAGView;

public final class FragmentRandomPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnMatchingStartPk;

  @NonNull
  public final PAGView pagAnimation;

  @NonNull
  public final FilterRandomPkView viewFilterRandomPk;

  /**
   * Private; every argument has been null-checked by bind before this runs.
   */
  private FragmentRandomPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnMatchingStartPk, @NonNull PAGView pagAnimation,
      @NonNull FilterRandomPkView viewFilterRandomPk) {
    this.rootView = rootView;
    this.btnMatchingStartPk = btnMatchingStartPk;
    this.pagAnimation = pagAnimation;
    this.viewFilterRandomPk = viewFilterRandomPk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root itself, which
    // bind needs. Attaching happens by hand below, and only then is a non-null parent required.
    View root = inflater.inflate(LayoutIds.fragment_random_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomPkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run button, animation, filter; if the button and the filter view are both missing,
    // the button's id is reported because it is checked first.
    missingId: {
      id = ViewIds.btn_matching_start_pk;
      BLButton btnMatchingStartPk = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchingStartPk == null) {
        break missingId;
      }

      id = ViewIds.pag_animation;
      PAGView pagAnimation = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimation == null) {
        break missingId;
      }

      id = ViewIds.view_filterRandomPk;
      FilterRandomPkView viewFilterRandomPk = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterRandomPk == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRandomPkBinding((ConstraintLayout) rootView, btnMatchingStartPk,
          pagAnimation, viewFilterRandomPk);
    }
    // Only reached after a break; the stored id becomes a resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
