/*
 * Binds the layout_avchat_calling layout, exposing the remote user's avatar and profile views
 * along with invitation, price, cover and hang-up views as typed fields. inflate needs a non-null
 * parent, adds the layout's views directly into it and binds that parent, so the root is the
 * caller's ViewGroup. bind resolves nine required ids in a fixed order and throws a
 * NullPointerException naming the first absent one. An instance is built only when all nine are
 * found.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.norravo.avchat.R;

public final class LayoutAvchatCallingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView avchatInvitedTv;

  @NonNull
  public final TextView avchatVideoCoinsPerMinute;

  @NonNull
  public final ImageView datingCover;

  /**
   * An ImageView here, while LayoutAvchatAudioCallingBinding binds a TextView under the same
   * R.id.hangUp; each binding casts to its own type.
   */
  @NonNull
  public final ImageView hangUp;

  /**
   * ImageFilterView is an ImageView subclass from the ConstraintLayout library, so it accepts the
   * same image-setting calls.
   */
  @NonNull
  public final ImageFilterView remoteAvatar;

  @NonNull
  public final ImageView remoteAvatarBg;

  @NonNull
  public final TextView remoteNickname;

  @NonNull
  public final TextView userCountry;

  @NonNull
  public final GenderAgeView userGender;

  /**
   * Private; bind has already checked every argument for null before this runs.
   */
  private LayoutAvchatCallingBinding(@NonNull View rootView, @NonNull TextView avchatInvitedTv,
      @NonNull TextView avchatVideoCoinsPerMinute, @NonNull ImageView datingCover,
      @NonNull ImageView hangUp, @NonNull ImageFilterView remoteAvatar,
      @NonNull ImageView remoteAvatarBg, @NonNull TextView remoteNickname,
      @NonNull TextView userCountry, @NonNull GenderAgeView userGender) {
    this.rootView = rootView;
    this.avchatInvitedTv = avchatInvitedTv;
    this.avchatVideoCoinsPerMinute = avchatVideoCoinsPerMinute;
    this.datingCover = datingCover;
    this.hangUp = hangUp;
    this.remoteAvatar = remoteAvatar;
    this.remoteAvatarBg = remoteAvatarBg;
    this.remoteNickname = remoteNickname;
    this.userCountry = userCountry;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatCallingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, because the layout's views are added
    // into parent and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avchat_calling, parent);
    // Because bind searches parent, a view the parent already held can satisfy an id, as well as
    // the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatCallingBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.avchatInvitedTv;
      TextView avchatInvitedTv = ViewBindings.findChildViewById(rootView, id);
      if (avchatInvitedTv == null) {
        break missingId;
      }

      id = R.id.avchatVideoCoinsPerMinute;
      TextView avchatVideoCoinsPerMinute = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoCoinsPerMinute == null) {
        break missingId;
      }

      id = R.id.datingCover;
      ImageView datingCover = ViewBindings.findChildViewById(rootView, id);
      if (datingCover == null) {
        break missingId;
      }

      // Assigning to an ImageView local adds a cast, so a view with this id of an unrelated type
      // throws ClassCastException here rather than producing null.
      id = R.id.hangUp;
      ImageView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.remoteAvatar;
      ImageFilterView remoteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (remoteAvatar == null) {
        break missingId;
      }

      id = R.id.remoteAvatarBg;
      ImageView remoteAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (remoteAvatarBg == null) {
        break missingId;
      }

      id = R.id.remoteNickname;
      TextView remoteNickname = ViewBindings.findChildViewById(rootView, id);
      if (remoteNickname == null) {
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

      return new LayoutAvchatCallingBinding(rootView, avchatInvitedTv, avchatVideoCoinsPerMinute,
          datingCover, hangUp, remoteAvatar, remoteAvatarBg, remoteNickname, userCountry,
          userGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
