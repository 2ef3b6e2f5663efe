/*
 * Gives typed references to the eight child views of the activity_debug layout: two buttons, a
 * back image, a radio group with three radio buttons, and a RelativeLayout. inflate creates the
 * layout and calls bind, which resolves each id in turn and hands the views to the private
 * constructor. A missing id ends the lookups and is reported by resource name in a
 * NullPointerException. The binding only holds the references and sets no checked state or
 * listeners.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLanguage;

  @NonNull
  public final Button btLogout;

  @NonNull
  public final ImageView ivBack;

  /**
   * radioDebug and the three RadioButton fields are looked up separately by id, and this class
   * does not check how they are nested in the layout.
   */
  @NonNull
  public final RadioGroup radioDebug;

  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbPre;

  @NonNull
  public final RadioButton rbRelease;

  @NonNull
  public final RelativeLayout relative;

  /**
   * Private, so instances come only from bind. Every argument has already been found non-null
   * there.
   */
  private ActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLanguage,
      @NonNull Button btLogout, @NonNull ImageView ivBack, @NonNull RadioGroup radioDebug,
      @NonNull RadioButton rbDev, @NonNull RadioButton rbPre, @NonNull RadioButton rbRelease,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.btLanguage = btLanguage;
    this.btLogout = btLogout;
    this.ivBack = ivBack;
    this.radioDebug = radioDebug;
    this.rbDev = rbDev;
    this.rbPre = rbPre;
    this.rbRelease = rbRelease;
    this.relative = relative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build suitable layout parameters. Attachment
    // happens through the explicit addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves its id in place and breaks to the throw, so only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.h3;
      Button btLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btLanguage == null) {
        break missingId;
      }

      id = R.id.h4;
      Button btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      // Uses the same R.id.ivBack identifier as the video player binding, so both layouts must
      // declare a view with that id.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.b0z;
      RadioGroup radioDebug = ViewBindings.findChildViewById(rootView, id);
      if (radioDebug == null) {
        break missingId;
      }

      id = R.id.b19;
      RadioButton rbDev = ViewBindings.findChildViewById(rootView, id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.b1e;
      RadioButton rbPre = ViewBindings.findChildViewById(rootView, id);
      if (rbPre == null) {
        break missingId;
      }

      id = R.id.b1f;
      RadioButton rbRelease = ViewBindings.findChildViewById(rootView, id);
      if (rbRelease == null) {
        break missingId;
      }

      id = R.id.b2m;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, and it throws
      // ClassCastException otherwise.
      return new ActivityDebugBinding((ConstraintLayout) rootView, btLanguage, btLogout, ivBack,
          radioDebug, rbDev, rbPre, rbRelease, relative);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
