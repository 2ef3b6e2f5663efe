/*
 * Holds typed references to the views of the net-state layout so callers need not look them up by
 * id. Either inflate overload builds the view tree from the layout resource and hands its root to
 * bind. bind finds all ten required children in a fixed order and builds the immutable holder.
 * bind can also be called on its own for a tree inflated elsewhere; nothing is cached, so each
 * call repeats the lookups and returns a new instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatNetStateBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView foldArrow;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvMsgServer;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private LayoutAvchatNetStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foldArrow, @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivIcon,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvCpu, @NonNull TextView tvDelay,
      @NonNull TextView tvMemory, @NonNull TextView tvMsgServer, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.foldArrow = foldArrow;
    this.infoLayout = infoLayout;
    this.ivIcon = ivIcon;
    this.titleLayout = titleLayout;
    this.tvCpu = tvCpu;
    this.tvDelay = tvDelay;
    this.tvMemory = tvMemory;
    this.tvMsgServer = tvMsgServer;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatNetStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays detached and the root's layout_ attributes have no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvchatNetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are built for it, and the single addView below does
    // the attaching. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_avchat_net_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvchatNetStateBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the missing
    // child; if several are absent, this order decides which one is reported.
    missingId: {
      id = R.id.foldArrow;
      ImageView foldArrow = ViewBindings.findChildViewById(rootView, id);
      if (foldArrow == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvCpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvMemory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tvMsgServer;
      TextView tvMsgServer = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgServer == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutAvchatNetStateBinding((ConstraintLayout) rootView, foldArrow, infoLayout,
          ivIcon, titleLayout, tvCpu, tvDelay, tvMemory, tvMsgServer, tvSpeed, tvTitle);
    }
    // Turns the numeric id into its readable package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
