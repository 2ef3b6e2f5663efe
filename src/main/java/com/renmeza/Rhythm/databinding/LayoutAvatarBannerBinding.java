/*
 * Gives typed access to the seven child views of layout_avatar_banner: three PRhCircleImageView
 * avatars, three CardView covers and a count TextView. inflate adds the layout's views straight
 * into the caller's parent and binds that parent. bind resolves each id in order and throws,
 * naming the first id it cannot find, before any binding object exists.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.imggroup.PRhCircleImageView;

public final class LayoutAvatarBannerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind; the layout supplies no
   * separate root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PRhCircleImageView avatar1;

  @NonNull
  public final PRhCircleImageView avatar2;

  @NonNull
  public final PRhCircleImageView avatar3;

  /**
   * Cover fields exist only for the numbers 2 and 3; no avatarCover1 is bound.
   */
  @NonNull
  public final CardView avatarCover2;

  @NonNull
  public final CardView avatarCover3;

  @NonNull
  public final CardView cardCountCover;

  @NonNull
  public final TextView tvCount;

  private LayoutAvatarBannerBinding(@NonNull View rootView, @NonNull PRhCircleImageView avatar1,
      @NonNull PRhCircleImageView avatar2, @NonNull PRhCircleImageView avatar3,
      @NonNull CardView avatarCover2, @NonNull CardView avatarCover3,
      @NonNull CardView cardCountCover, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarCover2 = avatarCover2;
    this.avatarCover3 = avatarCover3;
    this.cardCountCover = cardCountCover;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the views are attached to it and then found through it; a null
   * parent throws a NullPointerException with the message parent.
   */
  @NonNull
  public static LayoutAvatarBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avatar_banner, parent);
    return bind(parent);
  }

  /**
   * id is updated before each lookup, so the error after the labelled block reports the exact id
   * that was missing. For example, if only tvCount is absent, six lookups succeed and the message
   * names that last id.
   */
  @NonNull
  public static LayoutAvatarBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ek;
      PRhCircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.el;
      PRhCircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.em;
      PRhCircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.en;
      CardView avatarCover2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCover2 == null) {
        break missingId;
      }

      id = R.id.eo;
      CardView avatarCover3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCover3 == null) {
        break missingId;
      }

      id = R.id.j7;
      CardView cardCountCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCountCover == null) {
        break missingId;
      }

      id = R.id.bi0;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The arguments follow the fields' declaration order. The three PRhCircleImageView values
      // and the three CardView values are interchangeable by type, so their order is the only
      // thing keeping each one in the right field.
      return new LayoutAvatarBannerBinding(rootView, avatar1, avatar2, avatar3, avatarCover2,
          avatarCover3, cardCountCover, tvCount);
    }
    // Maps the failing int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
