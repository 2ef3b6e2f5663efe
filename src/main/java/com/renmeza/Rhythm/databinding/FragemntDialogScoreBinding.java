/*
 * Binds the fragemnt_dialog_score layout, a ConstraintLayout root with thirteen required child
 * views, several of them of library classes: BLConstraintLayout and BLTextView, and
 * SimpleRatingBar from com.belviria.common. The inflate overloads build the tree and call bind,
 * which looks up each child in declaration order, stops at the first one missing, and otherwise
 * hands all of them to the private constructor. Field names come in pairs such as ratingBar and
 * ratingBarProposal, but each is a separate view with its own id, checked on its own. A view of
 * the wrong class under any of these ids fails in bind, not later.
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

import com.belviria.common.widget.simpleratingbar.SimpleRatingBar;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.renmeza.Rhythm.R;

public final class FragemntDialogScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as BLConstraintLayout, so the view under this id must be that class or a subclass; a
   * plain ConstraintLayout there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clProposal;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final ImageView ivLauncherProposal;

  /**
   * Typed as SimpleRatingBar, so bind fails in the same way if the view under this id is of
   * another class.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final SimpleRatingBar ratingBarProposal;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProposal;

  @NonNull
  public final BLTextView tvTellYouLater;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvWantToRant;

  /**
   * Takes the views in the order bind finds them; every argument is non-null because bind checks
   * each one before reaching this call.
   */
  private FragemntDialogScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clItem, @NonNull ConstraintLayout clProposal,
      @NonNull ImageView ivLauncher, @NonNull ImageView ivLauncherProposal,
      @NonNull SimpleRatingBar ratingBar, @NonNull SimpleRatingBar ratingBarProposal,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvProposal, @NonNull BLTextView tvTellYouLater, @NonNull TextView tvTitle,
      @NonNull BLTextView tvWantToRant) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clProposal = clProposal;
    this.ivLauncher = ivLauncher;
    this.ivLauncherProposal = ivLauncherProposal;
    this.ratingBar = ratingBar;
    this.ratingBarProposal = ratingBarProposal;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvProposal = tvProposal;
    this.tvTellYouLater = tvTellYouLater;
    this.tvTitle = tvTitle;
    this.tvWantToRant = tvWantToRant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done by addView
    // below, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragemnt_dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id first, so a break carries the id of the lookup that failed.
    // Example: if clItem, clProposal and ivLauncher are found but ivLauncherProposal is not, id
    // stays R.id.agf and that resource name is reported.
    missingId: {
      id = R.id.n4;
      BLConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.nh;
      ConstraintLayout clProposal = ViewBindings.findChildViewById(rootView, id);
      if (clProposal == null) {
        break missingId;
      }

      id = R.id.age;
      ImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.agf;
      ImageView ivLauncherProposal = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncherProposal == null) {
        break missingId;
      }

      // ratingBar is looked up before ratingBarProposal, so if both are missing the message names
      // only the first.
      id = R.id.b15;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.b16;
      SimpleRatingBar ratingBarProposal = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProposal == null) {
        break missingId;
      }

      id = R.id.bqo;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.brk;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.brq;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.byn;
      TextView tvProposal = ViewBindings.findChildViewById(rootView, id);
      if (tvProposal == null) {
        break missingId;
      }

      id = R.id.c0w;
      BLTextView tvTellYouLater = ViewBindings.findChildViewById(rootView, id);
      if (tvTellYouLater == null) {
        break missingId;
      }

      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.c38;
      BLTextView tvWantToRant = ViewBindings.findChildViewById(rootView, id);
      if (tvWantToRant == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a BLConstraintLayout root would also pass this cast
      // only if that class extends ConstraintLayout.
      return new FragemntDialogScoreBinding((ConstraintLayout) rootView, clItem, clProposal,
          ivLauncher, ivLauncherProposal, ratingBar, ratingBarProposal, tvCancel, tvConfirm,
          tvContent, tvProposal, tvTellYouLater, tvTitle, tvWantToRant);
    }
    // Only a failed lookup reaches this line, so the message names a single missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
