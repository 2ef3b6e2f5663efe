/*
 * Binds the gift_layout_scene_level layout, a ConstraintLayout holding two images, a
 * TextProgressBar and three text views, to typed public fields. The inflate overloads create the
 * tree and hand its root to bind. bind resolves the six required children by id and throws, naming
 * the missing one, if any lookup fails. Beyond these fields the binding keeps no state.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.widget.TextProgressBar;

public final class GiftLayoutSceneLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInto;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextProgressBar levelProgress;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvXP;

  private GiftLayoutSceneLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInto, @NonNull ImageView ivLevel,
      @NonNull TextProgressBar levelProgress, @NonNull TextView tvNext,
      @NonNull TextView tvRequire, @NonNull TextView tvXP) {
    this.rootView = rootView;
    this.ivInto = ivInto;
    this.ivLevel = ivLevel;
    this.levelProgress = levelProgress;
    this.tvNext = tvNext;
    this.tvRequire = tvRequire;
    this.tvXP = tvXP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutSceneLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLayoutSceneLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root gets layout params derived from parent but stays detached
    // until addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_layout_scene_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLayoutSceneLevelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order: ivInto, ivLevel, levelProgress, tvNext, tvRequire, tvXP. If
    // both tvNext and tvXP are missing, only tvNext is reported, because the block is left at the
    // first null while id still holds that lookup's id.
    missingId: {
      id = R.id.ivInto;
      ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
      if (ivInto == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      TextProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRequire;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tvXP;
      TextView tvXP = ViewBindings.findChildViewById(rootView, id);
      if (tvXP == null) {
        break missingId;
      }

      // All six views were found. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new GiftLayoutSceneLevelBinding((ConstraintLayout) rootView, ivInto, ivLevel,
          levelProgress, tvNext, tvRequire, tvXP);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message is readable. It throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
