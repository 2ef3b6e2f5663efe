/*
 * Binds the item_me_h5list layout. inflate builds the ConstraintLayout tree and hands its root to
 * bind. bind looks up an image, a text, a marquee view, an unread-count text and an oval view by
 * id, and either wraps them in a binding or throws an exception naming the first id not found. Two
 * fields are BLTextView and BLView from the com.noober.background library and one is the app's
 * PRhSimpleMarqueeView, so the views declared under these ids in the layout must be of those
 * classes.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhSimpleMarqueeView;

public final class ItemMeH5listBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * Typed as the concrete marquee class rather than TextView, so callers need no cast to use it.
   */
  @NonNull
  public final PRhSimpleMarqueeView tvLabel;

  @NonNull
  public final BLTextView tvUnreadCount;

  @NonNull
  public final BLView vOval;

  private ItemMeH5listBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull PRhSimpleMarqueeView tvLabel,
      @NonNull BLTextView tvUnreadCount, @NonNull BLView vOval) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvLabel = tvLabel;
    this.tvUnreadCount = tvUnreadCount;
    this.vOval = vOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeH5listBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeH5listBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually, so the returned view is the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_me_h5list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeH5listBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.a5y;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.bfq;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.bve;
      // The result type is inferred from the variable, so a view at this id that is not a
      // PRhSimpleMarqueeView throws ClassCastException here instead of breaking out.
      PRhSimpleMarqueeView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.c2n;
      BLTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.c68;
      BLView vOval = ViewBindings.findChildViewById(rootView, id);
      if (vOval == null) {
        break missingId;
      }

      return new ItemMeH5listBinding((ConstraintLayout) rootView, iv, tv, tvLabel, tvUnreadCount,
          vOval);
    }
    // id still holds the lookup that failed: for example, tvLabel's id when iv and tv were found
    // but tvLabel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
