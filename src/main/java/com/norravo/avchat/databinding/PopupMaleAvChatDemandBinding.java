/*
 * Wraps the popup_male_av_chat_demand layout so callers get typed references to its ten child
 * views instead of looking them up by id. Callers either inflate the layout through one of the
 * inflate overloads, or hand an already inflated tree to bind. Both paths end in bind, which looks
 * up every child once and fails fast if any is absent. The resulting object holds those references
 * immutably, so it can be kept for the life of the view tree and read from the public final
 * fields.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.norravo.avchat.R;

public final class PopupMaleAvChatDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageFilterView sdvAvatar;

  @NonNull
  public final ImageView sdvBg;

  @NonNull
  public final TextView tvBtnCall;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoChatPrice;

  @NonNull
  public final TextView userCountry;

  /**
   * A custom widget from the shared common module; its layout entry must be a GenderAgeView for
   * bind to accept it.
   */
  @NonNull
  public final GenderAgeView userGender;

  private PopupMaleAvChatDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivCancel,
      @NonNull ImageFilterView sdvAvatar, @NonNull ImageView sdvBg, @NonNull TextView tvBtnCall,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvVideoChatPrice,
      @NonNull TextView userCountry, @NonNull GenderAgeView userGender) {
    this.rootView = rootView;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCancel = ivCancel;
    this.sdvAvatar = sdvAvatar;
    this.sdvBg = sdvBg;
    this.tvBtnCall = tvBtnCall;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvVideoChatPrice = tvVideoChatPrice;
    this.userCountry = userCountry;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMaleAvChatDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMaleAvChatDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it; attaching is
    // left to the next step, so the returned root is always the layout's own root view.
    View root = inflater.inflate(R.layout.popup_male_av_chat_demand, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMaleAvChatDemandBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return, falling through to the throw
    // below with id still holding the view that was missing; the first absent id in this order is
    // the one reported.
    missingId: {
      id = R.id.ivAvatarBg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      ImageFilterView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdvBg;
      ImageView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.tvBtnCall;
      TextView tvBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCall == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVideoChatPrice;
      TextView tvVideoChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChatPrice == null) {
        break missingId;
      }

      id = R.id.userCountry;
      TextView userCountry = ViewBindings.findChildViewById(rootView, id);
      if (userCountry == null) {
        break missingId;
      }

      id = R.id.userGender;
      GenderAgeView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so every field of the binding is non-null.
      return new PopupMaleAvChatDemandBinding((ConstraintLayout) rootView, ivAvatarBg, ivCancel,
          sdvAvatar, sdvBg, tvBtnCall, tvContent, tvName, tvVideoChatPrice, userCountry,
          userGender);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
