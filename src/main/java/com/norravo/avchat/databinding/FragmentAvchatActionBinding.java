/*
 * Gives typed access to the fragment_avchat_action layout: its ConstraintLayout root, a divider
 * View and a close ImageView. inflate inflates the layout and hands it to bind, which finds both
 * children under the root and throws if either is absent. The fields are final and set once by the
 * private constructor.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class FragmentAvchatActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionTopLine;

  @NonNull
  public final ImageView avChatClose;

  private FragmentAvchatActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionTopLine, @NonNull ImageView avChatClose) {
    this.rootView = rootView;
    this.actionTopLine = actionTopLine;
    this.avChatClose = avChatClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvchatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvchatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root and not the parent.
    // Attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_avchat_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks actionTopLine first and then avChatClose; if actionTopLine is missing, id still holds
   * its id and avChatClose is never looked up.
   */
  @NonNull
  public static FragmentAvchatActionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.actionTopLine;
      View actionTopLine = ViewBindings.findChildViewById(rootView, id);
      if (actionTopLine == null) {
        break missingId;
      }

      id = R.id.avChatClose;
      ImageView avChatClose = ViewBindings.findChildViewById(rootView, id);
      if (avChatClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentAvchatActionBinding((ConstraintLayout) rootView, actionTopLine,
          avChatClose);
    }
    // The id left in the variable is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
