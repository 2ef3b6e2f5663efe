/*
 * Binds the layout_av_chat_call_window views to final fields; the root is a LinearLayout. The
 * fields are two AppCompatImageViews, a PRhCircleImageView, an AvChatCallWindowAvatarBanner and a
 * countdown text view. Both inflate overloads create the layout detached, add it to parent only
 * when asked, and delegate to bind. bind resolves the five children in declaration order, building
 * the binding once all exist and otherwise throwing NullPointerException naming the first missing
 * id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.imggroup.PRhCircleImageView;
import com.renmeza.Rhythm.ui.avchat.widget.AvChatCallWindowAvatarBanner;

public final class LayoutAvChatCallWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id appCompatImageView and required like the others. If that id is removed
   * from the layout, bind throws before any later view is checked.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView ivCallCancel;

  @NonNull
  public final PRhCircleImageView ivSelfAvatar;

  @NonNull
  public final AvChatCallWindowAvatarBanner loopCallUserAvatar;

  @NonNull
  public final TextView tvCountdown;

  private LayoutAvChatCallWindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView ivCallCancel,
      @NonNull PRhCircleImageView ivSelfAvatar, @NonNull AvChatCallWindowAvatarBanner loopCallUserAvatar,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.ivCallCancel = ivCallCancel;
    this.ivSelfAvatar = ivSelfAvatar;
    this.loopCallUserAvatar = loopCallUserAvatar;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvChatCallWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root element's layout attributes into layout
    // params. The returned root therefore lacks them until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvChatCallWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attach gives the root layout params matching parent without
    // adding it. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_av_chat_call_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvChatCallWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.ivCallCancel;
      AppCompatImageView ivCallCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCancel == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      PRhCircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.loopCallUserAvatar;
      // findChildViewById returns the declared type by generic inference. If the layout holds a
      // different class under this id, the failure is a ClassCastException at this assignment
      // rather than the missing-id exception.
      AvChatCallWindowAvatarBanner loopCallUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopCallUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The cast is the last step, so a non-LinearLayout root throws ClassCastException only after
      // all five children were found.
      return new LayoutAvChatCallWindowBinding((LinearLayout) rootView, appCompatImageView,
          ivCallCancel, ivSelfAvatar, loopCallUserAvatar, tvCountdown);
    }
    // Each break leaves id unchanged, so it holds the failed lookup. For example, a missing cancel
    // button gives the resource name of ivCallCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
