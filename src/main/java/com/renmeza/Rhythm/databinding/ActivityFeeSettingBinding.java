/*
 * Holds typed references to the views of the activity_fee_setting layout so callers avoid repeated
 * id lookups. Either inflate overload creates the layout and hands its root to bind, which
 * resolves five child views by id and builds the instance; bind can also be called on a view
 * inflated elsewhere. Any absent child makes bind throw, so a returned instance always has every
 * field set.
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

public final class ActivityFeeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jiaView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View topLine;

  @NonNull
  public final ConstraintLayout videoPriceSetting;

  private ActivityFeeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView jiaView, @NonNull TextView textView, @NonNull View topLine,
      @NonNull ConstraintLayout videoPriceSetting) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jiaView = jiaView;
    this.textView = textView;
    this.topLine = topLine;
    this.videoPriceSetting = videoPriceSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the add is done by hand below, so parent still supplies layout
    // params to root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fee_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and lands on the error path with id still
    // holding the view that was not found, e.g. a missing R.id.bey leaves id at that value after
    // ivBack, R.id.al1 and R.id.bcu were found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.al1;
      TextView jiaView = ViewBindings.findChildViewById(rootView, id);
      if (jiaView == null) {
        break missingId;
      }

      id = R.id.bcu;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.bey;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.c7h;
      ConstraintLayout videoPriceSetting = ViewBindings.findChildViewById(rootView, id);
      if (videoPriceSetting == null) {
        break missingId;
      }

      return new ActivityFeeSettingBinding((ConstraintLayout) rootView, ivBack, jiaView, textView,
          topLine, videoPriceSetting);
    }
    // Turns the numeric id into its resource name so the exception reports a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
