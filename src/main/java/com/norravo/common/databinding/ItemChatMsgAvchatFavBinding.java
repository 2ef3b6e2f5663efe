/*
 * Wraps the views of the layout LayoutIds.item_chat_msg_avchat_fav in typed fields so callers
 * avoid repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up each of the three required children by id and builds the instance only when all are
 * found; otherwise it throws, naming the first missing id.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class ItemChatMsgAvchatFavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFav;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvFavStar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemChatMsgAvchatFavBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFav, @NonNull TextView tvFav, @NonNull TextView tvFavStar) {
    this.rootView = rootView;
    this.clFav = clFav;
    this.tvFav = tvFav;
    this.tvFavStar = tvFavStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgAvchatFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgAvchatFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so it can supply layout params, and the view is
    // attached below instead; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(LayoutIds.item_chat_msg_avchat_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgAvchatFavBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. Since id
    // always holds the id tried last, the message names the view that was missing.
    missingId: {
      id = ViewIdResources.clFav;
      ConstraintLayout clFav = ViewBindings.findChildViewById(rootView, id);
      if (clFav == null) {
        break missingId;
      }

      id = ViewIdResources.tvFav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = ViewIdResources.tvFavStar;
      TextView tvFavStar = ViewBindings.findChildViewById(rootView, id);
      if (tvFavStar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ItemChatMsgAvchatFavBinding((FrameLayout) rootView, clFav, tvFav, tvFavStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
