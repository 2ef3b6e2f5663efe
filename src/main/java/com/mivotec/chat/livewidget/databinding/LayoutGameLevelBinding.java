/*
 * Binds a game-level layout of avatar, level image, progress bar and nickname text into a
 * container the caller provides, not into a root of its own. inflate adds the layout's views
 * straight into that parent and then binds against the parent, so getRoot returns the caller's
 * container. bind finds each of the four children by ID and throws with the resource name of the
 * first one absent.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLImageView;

public final class LayoutGameLevelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BLImageView ivAvatar;

  @NonNull
  public final ImageView ivGamLevel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNickName;

  private LayoutGameLevelBinding(@NonNull View rootView, @NonNull BLImageView ivAvatar,
      @NonNull ImageView ivGamLevel, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGamLevel = ivGamLevel;
    this.progressBar = progressBar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is caught here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate overload adds the inflated views into
    // parent itself.
    inflater.inflate(LayoutIds.layout_game_level, parent);
    // Binding against parent rather than the inflated result means lookups search the whole
    // container, which must hold all four IDs.
    return bind(parent);
  }

  @NonNull
  public static LayoutGameLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves this block before the return, with id still holding the lookup that failed.
    missingId: {
      id = ViewIds.ivAvatar;
      BLImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.ivGamLevel;
      ImageView ivGamLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGamLevel == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Unlike a ConstraintLayout-rooted binding, the root is kept as a plain View with no cast,
      // so any container type works.
      return new LayoutGameLevelBinding(rootView, ivAvatar, ivGamLevel, progressBar, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
