package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.LoadMoreRecyclerView;
import com.renmeza.Rhythm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox btnEmoticon;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as TextView: the generic lookup result is cast to this type on assignment, so the view
   * at this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView etInput;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LoadMoreRecyclerView rcComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine and viewCover are plain View fields, so any widget type with these ids passes the
   * lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewCover;

  private DialogDynamicCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox btnEmoticon, @NonNull ConstraintLayout clContent,
      @NonNull TextView etInput, @NonNull ImageView ivCancel, @NonNull ImageView ivEmpty,
      @NonNull LoadMoreRecyclerView rcComment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvSend, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.btnEmoticon = btnEmoticon;
    this.clContent = clContent;
    this.etInput = etInput;
    this.ivCancel = ivCancel;
    this.ivEmpty = ivEmpty;
    this.rcComment = rcComment;
    this.refreshLayout = refreshLayout;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater returning this layout's root instead of the parent,
    // which bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before every lookup, so after a break it still names the missing view; lookups
    // follow field order, so only the first gap is reported.
    missingId: {
      id = R.id.hd;
      CheckBox btnEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.l5;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.a76;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.b1p;
      LoadMoreRecyclerView rcComment = ViewBindings.findChildViewById(rootView, id);
      if (rcComment == null) {
        break missingId;
      }

      id = R.id.b2h;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bn2;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.c4x;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.c7o;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast happens here, last.
      return new DialogDynamicCommentBinding((ConstraintLayout) rootView, btnEmoticon, clContent,
          etInput, ivCancel, ivEmpty, rcComment, refreshLayout, tvSend, tvTitle, vLine, viewCover);
    }
    // Converts the numeric id to its resource name so the error identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
