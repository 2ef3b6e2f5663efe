/*
 * Holds typed references to the thirteen required child views of the popup_av_chat_to layout under
 * a ConstraintLayout root. inflate builds the view tree and hands the root to bind, which looks up
 * each child by id and constructs the binding only if all thirteen are found. A missing id stops
 * the lookups and raises a NullPointerException naming that resource.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class PopupAvChatToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the element under btnOk must be a LinearLayout or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final ImageView iconConnect;

  @NonNull
  public final ImageView iconRefuse;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Bound from the resource entry iv_new_user; that snake_case name is what the layout uses and
   * what an error message would show.
   */
  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageFilterView sdvAvatar;

  /**
   * An ImageFilterView here, whereas sdvBg in PopFullAvSystemBinding is a plain ImageView; each
   * binding must match its own layout.
   */
  @NonNull
  public final ImageFilterView sdvBg;

  /**
   * Also a LinearLayout despite the tv prefix; code that treats it as a TextView would not
   * compile.
   */
  @NonNull
  public final LinearLayout tvBtnRefuse;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoChatPrice;

  /**
   * Called only from bind after all thirteen lookups succeeded, so no field is ever null.
   */
  private PopupAvChatToBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnOk,
      @NonNull ImageView iconConnect, @NonNull ImageView iconRefuse, @NonNull ImageView ivAvatarBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNewUser, @NonNull ImageFilterView sdvAvatar,
      @NonNull ImageFilterView sdvBg, @NonNull LinearLayout tvBtnRefuse,
      @NonNull TextView tvContent, @NonNull TextView tvIcon, @NonNull TextView tvTime,
      @NonNull TextView tvVideoChatPrice) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.iconConnect = iconConnect;
    this.iconRefuse = iconRefuse;
    this.ivAvatarBg = ivAvatarBg;
    this.ivIcon = ivIcon;
    this.ivNewUser = ivNewUser;
    this.sdvAvatar = sdvAvatar;
    this.sdvBg = sdvBg;
    this.tvBtnRefuse = tvBtnRefuse;
    this.tvContent = tvContent;
    this.tvIcon = tvIcon;
    this.tvTime = tvTime;
    this.tvVideoChatPrice = tvVideoChatPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAvChatToBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAvChatToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below instead of by inflate, so parent only
    // supplies layout params. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.popup_av_chat_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAvChatToBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the view being sought, so the throw after
    // the block names it.
    missingId: {
      id = R.id.btnOk;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iconConnect;
      ImageView iconConnect = ViewBindings.findChildViewById(rootView, id);
      if (iconConnect == null) {
        break missingId;
      }

      id = R.id.iconRefuse;
      ImageView iconRefuse = ViewBindings.findChildViewById(rootView, id);
      if (iconRefuse == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Lookups run in this order, so a layout missing both iv_new_user and tvTime reports
      // iv_new_user.
      id = R.id.iv_new_user;
      ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.sdvAvatar;
      ImageFilterView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdvBg;
      ImageFilterView sdvBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBg == null) {
        break missingId;
      }

      id = R.id.tvBtnRefuse;
      LinearLayout tvBtnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRefuse == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoChatPrice;
      TextView tvVideoChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChatPrice == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout; otherwise this cast throws a
      // ClassCastException after all lookups have passed.
      return new PopupAvChatToBinding((ConstraintLayout) rootView, btnOk, iconConnect, iconRefuse,
          ivAvatarBg, ivIcon, ivNewUser, sdvAvatar, sdvBg, tvBtnRefuse, tvContent, tvIcon, tvTime,
          tvVideoChatPrice);
    }
    // Resolves the id to package:type/entry form, so a missing tvTime gives a message ending in
    // id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
