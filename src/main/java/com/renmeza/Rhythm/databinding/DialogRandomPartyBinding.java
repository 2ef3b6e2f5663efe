/*
 * Holds typed references to the four required views of the random-party dialog layout. inflate
 * creates the layout and hands its root to bind. bind checks each id in turn and either returns a
 * binding whose fields are all non-null or throws, naming the first missing view.
 */
package com.renmeza.Rhythm.databinding;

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

import com.example.effectplayerlibrary.VideoEffectView;
import com.renmeza.Rhythm.R;

public final class DialogRandomPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoEffectView evRandom;

  @NonNull
  public final ProgressBar pbRandom;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvRandomDec;

  private DialogRandomPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoEffectView evRandom, @NonNull ProgressBar pbRandom, @NonNull TextView tvRandom,
      @NonNull TextView tvRandomDec) {
    this.rootView = rootView;
    this.evRandom = evRandom;
    this.pbRandom = pbRandom;
    this.tvRandom = tvRandom;
    this.tvRandomDec = tvRandomDec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws. If it is false, parent
   * only guides the root's layout params.
   */
  @NonNull
  public static DialogRandomPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; with attach set to true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_random_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomPartyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. With uq and ay0 present but byt absent, the
    // exception names byt and byu is never checked.
    missingId: {
      id = R.id.uq;
      VideoEffectView evRandom = ViewBindings.findChildViewById(rootView, id);
      if (evRandom == null) {
        break missingId;
      }

      id = R.id.ay0;
      ProgressBar pbRandom = ViewBindings.findChildViewById(rootView, id);
      if (pbRandom == null) {
        break missingId;
      }

      id = R.id.byt;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.byu;
      TextView tvRandomDec = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomDec == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type surfaces here
      // as ClassCastException rather than as the missing-view error.
      return new DialogRandomPartyBinding((ConstraintLayout) rootView, evRandom, pbRandom,
          tvRandom, tvRandomDec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
