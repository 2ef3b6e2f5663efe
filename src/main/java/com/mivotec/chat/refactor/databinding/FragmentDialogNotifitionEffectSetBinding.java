/*
 * Binds the fragment_dialog_notifition_effect_set layout, a ConstraintLayout root, to ten typed
 * children: a ConstraintLayout, a BLConstraintLayout, three ImageViews, a RecyclerView, a
 * BLTextView and three TextViews. inflate builds the tree, optionally attaches it to parent and
 * hands the root to bind. bind finds every child by id in a fixed order and throws at the first
 * missing one. As a result, each constructed binding holds all ten views.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class FragmentDialogNotifitionEffectSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final BLConstraintLayout clHelp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelpClose;

  @NonNull
  public final ImageView ivHelpImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView tvHelpIKnow;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogNotifitionEffectSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull BLConstraintLayout clHelp,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelpClose, @NonNull ImageView ivHelpImg,
      @NonNull RecyclerView recyclerView, @NonNull BLTextView tvHelpIKnow,
      @NonNull TextView tvHelpTitle, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clHelp = clHelp;
    this.ivBack = ivBack;
    this.ivHelpClose = ivHelpClose;
    this.ivHelpImg = ivHelpImg;
    this.recyclerView = recyclerView;
    this.tvHelpIKnow = tvHelpIKnow;
    this.tvHelpTitle = tvHelpTitle;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNotifitionEffectSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNotifitionEffectSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root because attachToRoot is false; parent, when given, only supplies layout
    // params until the addView below.
    View root = inflater.inflate(LayoutIds.fragment_dialog_notifition_effect_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNotifitionEffectSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The ten lookups run in field order, and id is set before each, so on a break it names the
    // failing child. For example, if the first five are found and recyclerView is not, the message
    // names ViewIds.recyclerView and the later four are never searched.
    missingId: {
      id = ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.cl_help;
      // findChildViewById is generic, so a view found under cl_help that is not a
      // BLConstraintLayout fails here with ClassCastException rather than taking the missing-view
      // path.
      BLConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_help_close;
      ImageView ivHelpClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpClose == null) {
        break missingId;
      }

      id = ViewIds.iv_help_img;
      ImageView ivHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpImg == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_help_i_know;
      BLTextView tvHelpIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpIKnow == null) {
        break missingId;
      }

      id = ViewIds.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast to ConstraintLayout and must be one.
      return new FragmentDialogNotifitionEffectSetBinding((ConstraintLayout) rootView, clContent,
          clHelp, ivBack, ivHelpClose, ivHelpImg, recyclerView, tvHelpIKnow, tvHelpTitle, tvHint,
          tvTitle);
    }
    // Reached only by a break, so id holds the missing child's id; getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
