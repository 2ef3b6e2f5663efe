/*
 * Holds typed references to the 23 child views of the fragment_chat_top layout, whose root is a
 * ConstraintLayout: nested layouts, images, text views, a TextSwitcher, a ViewFlipper, a
 * RecyclerView, a constraint Group and a plain View. Both inflate overloads inflate the layout
 * without attaching it and then call bind, which is also the entry point for a view inflated
 * elsewhere. bind resolves the children one at a time in a fixed order and stops at the first that
 * is absent, throwing with that view's resource name, so each field of a returned binding is set
 * and non-null.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class FragmentChatTopBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as a
   * ConstraintLayout rather than a bare View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ConstraintLayout clSystemAnn;

  @NonNull
  public final ConstraintLayout clTopMsg;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references;
   * it is still a view in the hierarchy, so bind finds it by ID like the others.
   */
  @NonNull
  public final Group groupDatingStar;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivDatingStarAnim;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final ImageView ivSystemAnn;

  @NonNull
  public final ImageView msgTopAnnCloseBtn;

  @NonNull
  public final ConstraintLayout msgTopAnnLayout;

  @NonNull
  public final ImageView noticeBron;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final ConstraintLayout noticeLayout;

  /**
   * A TextSwitcher holds two TextViews and animates from one to the other each time its text is
   * set.
   */
  @NonNull
  public final TextSwitcher noticeSwitcher;

  @NonNull
  public final RecyclerView rvRecommendAnchor;

  @NonNull
  public final TextView tvMsgTopAnn;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvSystemAnn;

  @NonNull
  public final TextView tvSystemAnnUnread;

  @NonNull
  public final TextView tvSystemUnread;

  /**
   * Typed as a plain View, so any view class under this ID satisfies the lookup and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View vTopLine;

  /**
   * A ViewFlipper shows one child at a time and can cycle through its children.
   */
  @NonNull
  public final ViewFlipper vfDatingStar;

  /**
   * Private so instances come only from bind after every lookup has succeeded; the argument order
   * in bind must match this list exactly, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private FragmentChatTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clSystem,
      @NonNull ConstraintLayout clSystemAnn, @NonNull ConstraintLayout clTopMsg,
      @NonNull Group groupDatingStar, @NonNull ImageView ivCenter,
      @NonNull ImageView ivDatingStarAnim, @NonNull ImageView ivSystem,
      @NonNull ImageView ivSystemAnn, @NonNull ImageView msgTopAnnCloseBtn,
      @NonNull ConstraintLayout msgTopAnnLayout, @NonNull ImageView noticeBron,
      @NonNull ImageView noticeClose, @NonNull ConstraintLayout noticeLayout,
      @NonNull TextSwitcher noticeSwitcher, @NonNull RecyclerView rvRecommendAnchor,
      @NonNull TextView tvMsgTopAnn, @NonNull TextView tvSystem, @NonNull TextView tvSystemAnn,
      @NonNull TextView tvSystemAnnUnread, @NonNull TextView tvSystemUnread,
      @NonNull View vTopLine, @NonNull ViewFlipper vfDatingStar) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clSystem = clSystem;
    this.clSystemAnn = clSystemAnn;
    this.clTopMsg = clTopMsg;
    this.groupDatingStar = groupDatingStar;
    this.ivCenter = ivCenter;
    this.ivDatingStarAnim = ivDatingStarAnim;
    this.ivSystem = ivSystem;
    this.ivSystemAnn = ivSystemAnn;
    this.msgTopAnnCloseBtn = msgTopAnnCloseBtn;
    this.msgTopAnnLayout = msgTopAnnLayout;
    this.noticeBron = noticeBron;
    this.noticeClose = noticeClose;
    this.noticeLayout = noticeLayout;
    this.noticeSwitcher = noticeSwitcher;
    this.rvRecommendAnchor = rvRecommendAnchor;
    this.tvMsgTopAnn = tvMsgTopAnn;
    this.tvSystem = tvSystem;
    this.tvSystemAnn = tvSystemAnn;
    this.tvSystemAnnUnread = tvSystemAnnUnread;
    this.tvSystemUnread = tvSystemUnread;
    this.vTopLine = vTopLine;
    this.vfDatingStar = vfDatingStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters from it
    // while leaving the view detached; attaching is done by hand so bind always receives the
    // layout's own root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_chat_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatTopBinding bind(@NonNull View rootView) {
    // Holds the resource ID currently being looked up; it must be assigned before each lookup so
    // the error path after the block can name the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks past the return to the throw below, giving the
    // method a single error exit instead of one throw per view.
    missingId: {
      id = R.id.kz;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, R.id.kz);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.nu;
      ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, R.id.nu);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.nv;
      ConstraintLayout clSystemAnn = ViewBindings.findChildViewById(rootView, R.id.nv);
      if (clSystemAnn == null) {
        break missingId;
      }

      id = R.id.nx;
      ConstraintLayout clTopMsg = ViewBindings.findChildViewById(rootView, R.id.nx);
      if (clTopMsg == null) {
        break missingId;
      }

      id = R.id.a1q;
      Group groupDatingStar = ViewBindings.findChildViewById(rootView, R.id.a1q);
      if (groupDatingStar == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, R.id.ivCenter);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivDatingStarAnim;
      ImageView ivDatingStarAnim = ViewBindings.findChildViewById(rootView, R.id.ivDatingStarAnim);
      if (ivDatingStarAnim == null) {
        break missingId;
      }

      id = R.id.ajt;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, R.id.ajt);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.aju;
      ImageView ivSystemAnn = ViewBindings.findChildViewById(rootView, R.id.aju);
      if (ivSystemAnn == null) {
        break missingId;
      }

      id = R.id.au5;
      ImageView msgTopAnnCloseBtn = ViewBindings.findChildViewById(rootView, R.id.au5);
      if (msgTopAnnCloseBtn == null) {
        break missingId;
      }

      id = R.id.au6;
      ConstraintLayout msgTopAnnLayout = ViewBindings.findChildViewById(rootView, R.id.au6);
      if (msgTopAnnLayout == null) {
        break missingId;
      }

      id = R.id.aw9;
      ImageView noticeBron = ViewBindings.findChildViewById(rootView, R.id.aw9);
      if (noticeBron == null) {
        break missingId;
      }

      id = R.id.aw_;
      ImageView noticeClose = ViewBindings.findChildViewById(rootView, R.id.aw_);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.awa;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, R.id.awa);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.awb;
      TextSwitcher noticeSwitcher = ViewBindings.findChildViewById(rootView, R.id.awb);
      if (noticeSwitcher == null) {
        break missingId;
      }

      id = R.id.b61;
      RecyclerView rvRecommendAnchor = ViewBindings.findChildViewById(rootView, R.id.b61);
      if (rvRecommendAnchor == null) {
        break missingId;
      }

      id = R.id.bwc;
      TextView tvMsgTopAnn = ViewBindings.findChildViewById(rootView, R.id.bwc);
      if (tvMsgTopAnn == null) {
        break missingId;
      }

      id = R.id.c0n;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, R.id.c0n);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.c0o;
      TextView tvSystemAnn = ViewBindings.findChildViewById(rootView, R.id.c0o);
      if (tvSystemAnn == null) {
        break missingId;
      }

      id = R.id.c0p;
      TextView tvSystemAnnUnread = ViewBindings.findChildViewById(rootView, R.id.c0p);
      if (tvSystemAnnUnread == null) {
        break missingId;
      }

      id = R.id.c0q;
      TextView tvSystemUnread = ViewBindings.findChildViewById(rootView, R.id.c0q);
      if (tvSystemUnread == null) {
        break missingId;
      }

      id = R.id.c6i;
      View vTopLine = ViewBindings.findChildViewById(rootView, R.id.c6i);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.vfDatingStar;
      ViewFlipper vfDatingStar = ViewBindings.findChildViewById(rootView, R.id.vfDatingStar);
      if (vfDatingStar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; passing bind a root of another
      // type throws ClassCastException here even when every child was found.
      return new FragmentChatTopBinding((ConstraintLayout) rootView, clAvatar, clSystem, clSystemAnn,
          clTopMsg, groupDatingStar, ivCenter, ivDatingStarAnim, ivSystem, ivSystemAnn,
          msgTopAnnCloseBtn, msgTopAnnLayout, noticeBron, noticeClose, noticeLayout, noticeSwitcher,
          rvRecommendAnchor, tvMsgTopAnn, tvSystem, tvSystemAnn, tvSystemAnnUnread, tvSystemUnread,
          vTopLine, vfDatingStar);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/entry
    // name, so a missing noticeClose is reported by the entry aw_ rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
