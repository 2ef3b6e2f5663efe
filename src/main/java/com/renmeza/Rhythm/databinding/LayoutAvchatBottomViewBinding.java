/*
 * Binds the seven views of layout_avchat_bottom_view, including a ConstraintLayout Group, into
 * final fields. The layout is inflated directly into the caller's parent, which then serves as the
 * root for the lookups. bind checks the ids in order and throws on the first one it cannot find,
 * so a binding is either complete or never created.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.avchat.widget.RandomMatchRippleView;

public final class LayoutAvchatBottomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Group is a ConstraintLayout helper, but it is found by id like any other view and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Group groupFree;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final RandomMatchRippleView ivRandomMatchRipple;

  /**
   * tvBottom, tvFree and tvTop are all AppCompatTextView, so swapping their constructor arguments
   * would still compile.
   */
  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * Typed as plain View, so its lookup only checks that the id exists.
   */
  @NonNull
  public final View viewBg;

  private LayoutAvchatBottomViewBinding(@NonNull View rootView, @NonNull Group groupFree,
      @NonNull ImageView ivFree, @NonNull RandomMatchRippleView ivRandomMatchRipple,
      @NonNull AppCompatTextView tvBottom, @NonNull AppCompatTextView tvFree,
      @NonNull AppCompatTextView tvTop, @NonNull View viewBg) {
    this.rootView = rootView;
    this.groupFree = groupFree;
    this.ivFree = ivFree;
    this.ivRandomMatchRipple = ivRandomMatchRipple;
    this.tvBottom = tvBottom;
    this.tvFree = tvFree;
    this.tvTop = tvTop;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout to parent right away and returns a binding whose root is parent; a null parent
   * fails fast with a NullPointerException naming it.
   */
  @NonNull
  public static LayoutAvchatBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avchat_bottom_view, parent);
    return bind(parent);
  }

  /**
   * Each step writes id first, so a null result breaks out with id naming the absent view. If
   * ivFree is missing, groupFree has already been found, and the error names ivFree's id without
   * searching the remaining five.
   */
  @NonNull
  public static LayoutAvchatBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a1s;
      Group groupFree = ViewBindings.findChildViewById(rootView, id);
      if (groupFree == null) {
        break missingId;
      }

      id = R.id.ivFree;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.a_g;
      RandomMatchRippleView ivRandomMatchRipple = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomMatchRipple == null) {
        break missingId;
      }

      id = R.id.bgp;
      AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvFree;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.boh;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.c7m;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new LayoutAvchatBottomViewBinding(rootView, groupFree, ivFree, ivRandomMatchRipple,
          tvBottom, tvFree, tvTop, viewBg);
    }
    // getResourceName converts the int id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
