/*
 * Binds the voice-call bottom bar layout, layout_avchat_bottom_bar_voice, giving typed access to
 * its gift, hang-up, recharge and toggle controls. inflate creates an unattached LinearLayout root
 * and may add it to a parent before passing that root to bind. bind checks six required children
 * in a fixed order. It throws a NullPointerException naming the first missing id; otherwise it
 * wraps all six in an instance whose fields never change.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatBottomBarVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioGiftIv;

  /**
   * A ConstraintLayout container; audioGiftIv is looked up separately from the same root, so it is
   * found wherever it sits below the root.
   */
  @NonNull
  public final ConstraintLayout audioGiftLayout;

  @NonNull
  public final TextView audioHangUp;

  /**
   * ToggleButton fields expose checked state directly, so callers can read or set it without
   * casting.
   */
  @NonNull
  public final ToggleButton audioLoudspeaker;

  @NonNull
  public final ToggleButton audioMic;

  @NonNull
  public final TextView audioRechargeButton;

  private LayoutAvchatBottomBarVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioGiftIv, @NonNull ConstraintLayout audioGiftLayout,
      @NonNull TextView audioHangUp, @NonNull ToggleButton audioLoudspeaker,
      @NonNull ToggleButton audioMic, @NonNull TextView audioRechargeButton) {
    this.rootView = rootView;
    this.audioGiftIv = audioGiftIv;
    this.audioGiftLayout = audioGiftLayout;
    this.audioHangUp = audioHangUp;
    this.audioLoudspeaker = audioLoudspeaker;
    this.audioMic = audioMic;
    this.audioRechargeButton = audioRechargeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatBottomBarVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvchatBottomBarVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_avchat_bottom_bar_voice, parent, false);
    // Attachment happens here rather than inside inflate, so bind always receives the new layout
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvchatBottomBarVoiceBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.audioGiftIv;
      ImageView audioGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (audioGiftIv == null) {
        break missingId;
      }

      id = R.id.audioGiftLayout;
      ConstraintLayout audioGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioGiftLayout == null) {
        break missingId;
      }

      id = R.id.audioHangUp;
      TextView audioHangUp = ViewBindings.findChildViewById(rootView, id);
      if (audioHangUp == null) {
        break missingId;
      }

      id = R.id.audioLoudspeaker;
      ToggleButton audioLoudspeaker = ViewBindings.findChildViewById(rootView, id);
      if (audioLoudspeaker == null) {
        break missingId;
      }

      id = R.id.audioMic;
      ToggleButton audioMic = ViewBindings.findChildViewById(rootView, id);
      if (audioMic == null) {
        break missingId;
      }

      id = R.id.audioRechargeButton;
      TextView audioRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (audioRechargeButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's return type; a
      // different root type throws ClassCastException.
      return new LayoutAvchatBottomBarVoiceBinding((LinearLayout) rootView, audioGiftIv,
          audioGiftLayout, audioHangUp, audioLoudspeaker, audioMic, audioRechargeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
