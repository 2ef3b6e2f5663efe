/*
 * Gives typed access to the nineteen required child views of the activity_privacy_settings layout
 * and to its ConstraintLayout root. Both inflate overloads inflate the layout without attaching it
 * and pass the root to bind. bind looks up each child by id in declaration order and returns a
 * binding only if all are present; otherwise it throws a NullPointerException naming the first
 * missing id. The private constructor only stores what bind found, and the public final fields are
 * read-only handles on that one tree.
 */
package com.renmeza.Rhythm.databinding;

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

import com.renmeza.Rhythm.R;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the inflated root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final TextView hint4;

  @NonNull
  public final TextView hint5;

  @NonNull
  public final TextView location;

  /**
   * A ConstraintLayout found below the root by child lookup, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView recordAudio;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  /**
   * Held as a plain View, so it offers only View methods without a cast, and any view type
   * carrying this id satisfies the lookup.
   */
  @NonNull
  public final View titleBG;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes nothing until every lookup has returned non-null.
   */
  private ActivityPrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView camera, @NonNull TextView hint1,
      @NonNull TextView hint2, @NonNull TextView hint3, @NonNull TextView hint4,
      @NonNull TextView hint5, @NonNull TextView location,
      @NonNull ConstraintLayout notificationLayout, @NonNull TextView notifications,
      @NonNull TextView recordAudio, @NonNull TextView storage, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull TextView tag3, @NonNull TextView tag4,
      @NonNull TextView tag5, @NonNull View titleBG, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.camera = camera;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.hint5 = hint5;
    this.location = location;
    this.notificationLayout = notificationLayout;
    this.notifications = notifications;
    this.recordAudio = recordAudio;
    this.storage = storage;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.titleBG = titleBG;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root ends up unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root itself; parent, if given, only
    // supplies layout parameters. Attaching is then done explicitly, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break happens it identifies the lookup that failed.
    int id;
    // A break from any check skips the return below and lands on the throw after this block.
    missingId: {
      // findChildViewById walks rootView's descendants only; the root itself is never a match.
      id = R.id.ev;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iw;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.a2n;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.a2o;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.a2p;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.a2q;
      TextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      id = R.id.a2r;
      TextView hint5 = ViewBindings.findChildViewById(rootView, id);
      if (hint5 == null) {
        break missingId;
      }

      id = R.id.aqv;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.awd;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.awg;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.b24;
      TextView recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.ba2;
      TextView storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.bay;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.baz;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.bb0;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.bb1;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.bb2;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.be5;
      View titleBG = ViewBindings.findChildViewById(rootView, id);
      if (titleBG == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters; swapping two TextViews of the same
      // type, such as hint1 and tag1, would still compile but bind the wrong views.
      return new ActivityPrivacySettingsBinding((ConstraintLayout) rootView, backBtn, camera,
          hint1, hint2, hint3, hint4, hint5, location, notificationLayout, notifications,
          recordAudio, storage, tag1, tag2, tag3, tag4, tag5, titleBG, tvTitle);
    }
    // Example: if the first eight lookups succeed and the one for R.id.awd returns null, id equals
    // R.id.awd and the message ends with that id's resource name. Later ids are not checked, so
    // only the first gap in the sequence is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
