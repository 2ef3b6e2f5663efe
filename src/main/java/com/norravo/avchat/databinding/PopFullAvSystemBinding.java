/*
 * Holds typed references to the fourteen required child views of the pop_full_av_system layout,
 * rooted at a ConstraintLayout. inflate builds the view tree and passes the root to bind, which
 * finds each child by id in field order and constructs an instance only when all are present. The
 * first missing view stops the search, and bind throws a NullPointerException carrying that view's
 * resource name. Nothing here sets content or listeners; callers fill the views through the public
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.norravo.avchat.R;

public final class PopFullAvSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectBg;

  @NonNull
  public final ImageView connectIcon;

  @NonNull
  public final ConstraintLayout connectLayout;

  @NonNull
  public final GenderAgeView gender;

  /**
   * A Media3 PlayerView; binding only finds it, so no player is attached until a caller sets one.
   */
  @NonNull
  public final PlayerView playView;

  @NonNull
  public final ImageView refuseBg;

  @NonNull
  public final ImageView refuseIcon;

  @NonNull
  public final ConstraintLayout refuseLayout;

  /**
   * An ImageFilterView, while sdvBg below is a plain ImageView; the layout must declare matching
   * classes, or the typed assignment of the lookup result throws a ClassCastException.
   */
  @NonNull
  public final ImageFilterView sdvAvatar;

  @NonNull
  public final ImageView sdvBg;

  @NonNull
  public final TextView tvConnectFreeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVideoChatPrice;

  @NonNull
  public final TextView videoInviteText;

  /**
   * Reached only from bind once all fourteen lookups have succeeded, so every field is non-null.
   */
  private PopFullAvSystemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView connectBg,
      @NonNull ImageView connectIcon, @NonNull ConstraintLayout connectLayout,
      @NonNull GenderAgeView gender, @NonNull PlayerView playView, @NonNull ImageView refuseBg,
      @NonNull ImageView refuseIcon, @NonNull ConstraintLayout refuseLayout,
      @NonNull ImageFilterView sdvAvatar, @NonNull ImageView sdvBg,
      @NonNull TextView tvConnectFreeCount, @NonNull TextView tvName,
      @NonNull TextView tvVideoChatPrice, @NonNull TextView videoInviteText) {
    this.rootView = rootView;
    this.connectBg = connectBg;
    this.connectIcon = connectIcon;
    this.connectLayout = connectLayout;
    this.gender = gender;
    this.playView = playView;
    this.refuseBg = refuseBg;
    this.refuseIcon = refuseIcon;
    this.refuseLayout = refuseLayout;
    this.sdvAvatar = sdvAvatar;
    this.sdvBg = sdvBg;
    this.tvConnectFreeCount = tvConnectFreeCount;
    this.tvName = tvName;
    this.tvVideoChatPrice = tvVideoChatPrice;
    this.videoInviteText = videoInviteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed to the layout's actual root class.
    return rootView;
  }

  @NonNull
  public static PopFullAvSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFullAvSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done by hand so the same path works
    // with or without a parent.
    View root = inflater.inflate(R.layout.pop_full_av_system, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument overload avoids this branch by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFullAvSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a break leaves id set to the lookup that failed, and the code after the block
    // turns it into the error.
    missingId: {
      id = R.id.connectBg;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the id.
      ImageView connectBg = ViewBindings.findChildViewById(rootView, id);
      if (connectBg == null) {
        break missingId;
      }

      id = R.id.connectIcon;
      ImageView connectIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectIcon == null) {
        break missingId;
      }

      id = R.id.connectLayout;
      ConstraintLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.gender;
      GenderAgeView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.refuseBg;
      ImageView refuseBg = ViewBindings.findChildViewById(rootView, id);
      if (refuseBg == null) {
        break missingId;
      }

      id = R.id.refuseIcon;
      ImageView refuseIcon = ViewBindings.findChildViewById(rootView, id);
      if (refuseIcon == null) {
        break missingId;
      }

      id = R.id.refuseLayout;
      ConstraintLayout refuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (refuseLayout == null) {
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

      id = R.id.tvConnectFreeCount;
      TextView tvConnectFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFreeCount == null) {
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

      id = R.id.videoInviteText;
      TextView videoInviteText = ViewBindings.findChildViewById(rootView, id);
      if (videoInviteText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; any other root
      // fails with a ClassCastException.
      return new PopFullAvSystemBinding((ConstraintLayout) rootView, connectBg, connectIcon,
          connectLayout, gender, playView, refuseBg, refuseIcon, refuseLayout, sdvAvatar, sdvBg,
          tvConnectFreeCount, tvName, tvVideoChatPrice, videoInviteText);
    }
    // Resolves the failing id to its full resource name for the message, so a missing playView
    // yields one ending in id/playView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
