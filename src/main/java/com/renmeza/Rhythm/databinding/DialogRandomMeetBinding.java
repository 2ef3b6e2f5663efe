/*
 * Holds typed references to the views of the random-meet dialog layout, built either by inflating
 * that layout or by binding a tree that is already inflated. Both inflate overloads end in bind.
 * bind looks up five required children by id in a fixed order and throws an exception naming the
 * first one that is absent. The root is exposed twice, through getRoot and through the
 * dialogRandomMeet field.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.avchat.view.AvChatBottomView;
import com.renmeza.Rhythm.ui.avchat.widget.LoopAvatarBanner;

public final class DialogRandomMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvChatBottomView btnConfirm;

  /**
   * This is the same object as rootView, obtained by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRandomMeet;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LoopAvatarBanner vpLoopAvatar;

  private DialogRandomMeetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvChatBottomView btnConfirm, @NonNull ConstraintLayout dialogRandomMeet,
      @NonNull ImageFilterView ivBg, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull LoopAvatarBanner vpLoopAvatar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dialogRandomMeet = dialogRandomMeet;
    this.ivBg = ivBg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vpLoopAvatar = vpLoopAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws.
   * Otherwise parent only goes to the inflater, which with attach set to false uses it for layout
   * params and does not attach the view.
   */
  @NonNull
  public static DialogRandomMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately means bind always receives the inflated
    // root itself, not the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_random_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomMeetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; only a
    // complete run reaches the return inside it. Example: if hy is found but acm is not, id equals
    // R.id.acm when the block exits.
    missingId: {
      id = R.id.hy;
      AvChatBottomView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException once btnConfirm has been found, before the remaining ids are checked.
      ConstraintLayout dialogRandomMeet = (ConstraintLayout) rootView;

      id = R.id.acm;
      ImageFilterView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.bsd;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.c92;
      LoopAvatarBanner vpLoopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vpLoopAvatar == null) {
        break missingId;
      }

      return new DialogRandomMeetBinding((ConstraintLayout) rootView, btnConfirm,
          dialogRandomMeet, ivBg, tvDesc, tvTitle, vpLoopAvatar);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
