/*
 * Gives typed access to the fragment_avchat_action_voice layout: a ConstraintLayout root, a
 * divider View and an AVChatBottomBarVoice widget. Inflating goes through bind, which resolves
 * both children by id and throws a NullPointerException naming the first one it cannot find. The
 * binding keeps only these final view references, so it reflects the view tree as it was at bind
 * time.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;
import com.norravo.avchat.widget.AVChatBottomBarVoice;

public final class FragmentAvchatActionVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionTopLine;

  /**
   * Typed as the custom AVChatBottomBarVoice, so the layout must declare a view of that class
   * under this id or the lookup's typed result fails.
   */
  @NonNull
  public final AVChatBottomBarVoice avChatBottomBarVoice;

  private FragmentAvchatActionVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionTopLine, @NonNull AVChatBottomBarVoice avChatBottomBarVoice) {
    this.rootView = rootView;
    this.actionTopLine = actionTopLine;
    this.avChatBottomBarVoice = avChatBottomBarVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvchatActionVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvchatActionVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from that parent,
    // while keeping the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_avchat_action_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the voice bar widget alone is missing, id has moved on to R.id.avChatBottomBarVoice, so the
   * message names that widget and not the divider.
   */
  @NonNull
  public static FragmentAvchatActionVoiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.actionTopLine;
      View actionTopLine = ViewBindings.findChildViewById(rootView, id);
      if (actionTopLine == null) {
        break missingId;
      }

      id = R.id.avChatBottomBarVoice;
      AVChatBottomBarVoice avChatBottomBarVoice = ViewBindings.findChildViewById(rootView, id);
      if (avChatBottomBarVoice == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentAvchatActionVoiceBinding((ConstraintLayout) rootView, actionTopLine,
          avChatBottomBarVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
