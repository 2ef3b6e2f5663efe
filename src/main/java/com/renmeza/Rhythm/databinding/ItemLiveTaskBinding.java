/*
 * Binds the item_live_task layout, whose ConstraintLayout root holds nine child views in three
 * numbered sets: images ivBg1 to ivBg3, texts tvTitle1 to tvTitle3 and frames viewlayout1 to
 * viewlayout3. inflate builds the tree and hands its root to bind. bind fetches all nine views by
 * id and either wraps them in a binding with final public fields or throws an exception naming the
 * first missing id. Callers reach each view only through its numbered field name; the class offers
 * no array or loop over the sets.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemLiveTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numbered fields are independent views; nothing here ties ivBg1, tvTitle1 and viewlayout1
   * together beyond their names.
   */
  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final FrameLayout viewlayout1;

  @NonNull
  public final FrameLayout viewlayout2;

  @NonNull
  public final FrameLayout viewlayout3;

  /**
   * Private so that only bind creates instances, and only after every view has been checked for
   * null.
   */
  private ItemLiveTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg1,
      @NonNull ImageView ivBg2, @NonNull ImageView ivBg3, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull FrameLayout viewlayout1,
      @NonNull FrameLayout viewlayout2, @NonNull FrameLayout viewlayout3) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.viewlayout1 = viewlayout1;
    this.viewlayout2 = viewlayout2;
    this.viewlayout3 = viewlayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped and whatever later
    // adds the root supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view the layout root, while
    // the parent is still used to build layout params. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_live_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run images first, then titles, then frames, and id is overwritten before each one.
    // When several views are missing, only the earliest is reported: with ivBg3 and tvTitle1 both
    // absent, the exception names ivBg3's id and tvTitle1 is never looked up.
    missingId: {
      id = R.id.a6o;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.a6p;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.a6q;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.bo6;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.bo7;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.bo8;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.c8j;
      FrameLayout viewlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (viewlayout1 == null) {
        break missingId;
      }

      id = R.id.c8k;
      FrameLayout viewlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (viewlayout2 == null) {
        break missingId;
      }

      id = R.id.c8l;
      FrameLayout viewlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (viewlayout3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The ConstraintLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new ItemLiveTaskBinding((ConstraintLayout) rootView, ivBg1, ivBg2, ivBg3, tvTitle1,
          tvTitle2, tvTitle3, viewlayout1, viewlayout2, viewlayout3);
    }
    // Runs only after a break. getResourceName gives the package:type/name form of id, and
    // NullPointerException is the exception type every binding here uses for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
