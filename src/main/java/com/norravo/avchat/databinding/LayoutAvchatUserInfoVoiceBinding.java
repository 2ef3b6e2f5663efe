/*
 * Binds the three views of the layout_avchat_user_info_voice layout, rivAvatar, tvFav and tvName,
 * to typed fields. The binding is made either by inflate, which adds the layout to a parent, or by
 * bind on an existing tree. bind needs all three ids and throws, naming the first one it cannot
 * find.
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

import com.norravo.avchat.R;

public final class LayoutAvchatUserInfoVoiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView rivAvatar;

  @NonNull
  public final ImageView tvFav;

  @NonNull
  public final TextView tvName;

  private LayoutAvchatUserInfoVoiceBinding(@NonNull View rootView,
      @NonNull ImageFilterView rivAvatar, @NonNull ImageView tvFav, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvFav = tvFav;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatUserInfoVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, two-argument inflate attaches the views to parent, so bind(parent)
    // then finds them among parent's descendants.
    inflater.inflate(R.layout.layout_avchat_user_info_voice, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatUserInfoVoiceBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rivAvatar;
      ImageFilterView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvFav;
      ImageView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when rivAvatar, tvFav and tvName were all found, in that order.
      return new LayoutAvchatUserInfoVoiceBinding(rootView, rivAvatar, tvFav, tvName);
    }
    // Only a break leads here. id holds whichever of the three lookups failed first, and it is
    // resolved to its full resource name, such as "com.norravo.avchat:id/tvName", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
