/*
 * Holds references to the close image and text of the avchat_no_coin_notice_pop layout. A caller
 * inflates the layout or passes an existing root to bind. bind checks that both views exist and
 * throws a NullPointerException naming the first missing id. Otherwise it wraps them together with
 * the ConstraintLayout root in an immutable holder.
 */
package com.norravo.avchat.databinding;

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

import com.norravo.avchat.R;

public final class AvchatNoCoinNoticePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView textView;

  private AvchatNoCoinNoticePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView textView) {
    this.rootView = rootView;
    this.close = close;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatNoCoinNoticePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatNoCoinNoticePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while still using parent, when
    // given, for layout parameters. Attaching is left to addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.avchat_no_coin_notice_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatNoCoinNoticePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // close is looked up before textView, so when both are absent the message names close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view class throws
      // ClassCastException here.
      return new AvchatNoCoinNoticePopBinding((ConstraintLayout) rootView, close, textView);
    }
    // getResourceName gives the id's full resource name, which makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
