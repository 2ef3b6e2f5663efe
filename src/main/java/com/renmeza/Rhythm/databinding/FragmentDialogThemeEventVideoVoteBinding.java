/*
 * Binds the fragment_dialog_theme_event_video_vote layout, a ConstraintLayout root with a
 * CheckBox, three ImageViews, a BLLinearLayout, an AppCompatTextView and a TextView, to typed
 * fields. Callers either inflate through one of the overloads, which inflates detached, optionally
 * adds the view to the parent and then binds, or call bind on a view they already have. bind
 * fetches the seven children in declaration order and either returns a fully populated binding or
 * throws naming the first missing ID.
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

public final class FragmentDialogThemeEventVideoVoteBinding implements ViewBinding {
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

  /**
   * Typed as BLLinearLayout, so the view under ID aon must be that class or a subclass; any other
   * class there makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final BLLinearLayout llCoin;

  /**
   * Declared as AppCompatTextView, so the view under this ID must be one at run time, either named
   * directly in the layout or produced by AppCompat's inflater substituting it for a TextView.
   */
  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogThemeEventVideoVoteBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDialogThemeEventVideoVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogThemeEventVideoVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is deferred so bind receives the
    // layout's root whether or not the caller asks to attach it.
    View root = inflater.inflate(R.layout.fragment_dialog_theme_event_video_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogThemeEventVideoVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so the throw after the block names the first
      // missing view; if ivCoin were absent, the message would carry the name of ad8 even if later
      // views were missing too.
      id = R.id.kd;
      CheckBox checkboxFav = ViewBindings.findChildViewById(rootView, R.id.kd);
      if (checkboxFav == null) {
        break missingId;
      }

      id = R.id.ach;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ach);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ad8;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, R.id.ad8);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ag6;
      ImageView ivImgVideoVote = ViewBindings.findChildViewById(rootView, R.id.ag6);
      if (ivImgVideoVote == null) {
        break missingId;
      }

      id = R.id.aon;
      BLLinearLayout llCoin = ViewBindings.findChildViewById(rootView, R.id.aon);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.br5;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, R.id.br5);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.c2d);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogThemeEventVideoVoteBinding((ConstraintLayout) rootView, checkboxFav,
          ivBack, ivCoin, ivImgVideoVote, llCoin, tvCoin, tvTitle);
    }
    // getResourceName yields the full package:type/entry name of the ID that failed, which the
    // exception message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
