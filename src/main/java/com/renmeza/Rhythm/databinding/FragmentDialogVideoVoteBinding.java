/*
 * Gives typed access to the views of the fragment_dialog_video_vote layout. Both inflate overloads
 * inflate it and call bind, which looks up seven child views by id in a fixed order and passes
 * them, with the root, to the private constructor. The first missing view aborts binding with a
 * NullPointerException naming its id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.renmeza.Rhythm.R;

public final class FragmentDialogVideoVoteBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind casts its argument to ConstraintLayout, so the layout's
   * top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxFav;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivImgVideoVote;

  @NonNull
  public final BLLinearLayout llCoin;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogVideoVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxFav, @NonNull ImageView ivBack, @NonNull ImageView ivCoin,
      @NonNull ImageView ivImgVideoVote, @NonNull BLLinearLayout llCoin,
      @NonNull AppCompatTextView tvCoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkboxFav = checkboxFav;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivImgVideoVote = ivImgVideoVote;
    this.llCoin = llCoin;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogVideoVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogVideoVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root; the parent, if any, still
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_video_vote, parent, false);
    // Attaching is done here instead, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogVideoVoteBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the id that failed. For example,
      // a missing R.id.ad8 stops binding after checkboxFav and ivBack are found.
      id = R.id.kd;
      CheckBox checkboxFav = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFav == null) {
        break missingId;
      }

      id = R.id.ach;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ad8;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ag6;
      ImageView ivImgVideoVote = ViewBindings.findChildViewById(rootView, id);
      if (ivImgVideoVote == null) {
        break missingId;
      }

      id = R.id.aon;
      BLLinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.br5;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogVideoVoteBinding((ConstraintLayout) rootView, checkboxFav, ivBack,
          ivCoin, ivImgVideoVote, llCoin, tvCoin, tvTitle);
    }
    // Only reached through a break; the numeric id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
