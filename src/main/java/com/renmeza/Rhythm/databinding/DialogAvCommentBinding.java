/*
 * Binds the 22 required children of the dialog_av_comment layout to typed final fields. The
 * inflate overloads inflate the layout and pass the root to bind, and callers holding an inflated
 * root may call bind directly. bind resolves the children in field order and keeps the current id
 * in a local variable. The first lookup that finds nothing jumps out of a labelled block to code
 * that throws a NullPointerException naming that id. When every lookup succeeds, the constructor
 * stores the views, and getRoot later returns the root that was bound, cast to ConstraintLayout.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogAvCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEvaluation;

  /**
   * Typed as ImageFilterView from the ConstraintLayout utils package, not as a plain ImageView, so
   * its extra methods are available without a cast.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEtIcon;

  /**
   * ivStart1 to ivStart5 are five separate fields, each bound to its own id. No array or list
   * groups them here, so code that walks them must name each one.
   */
  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivStart3;

  @NonNull
  public final ImageView ivStart4;

  @NonNull
  public final ImageView ivStart5;

  /**
   * Bound as a LinearLayout. Its own children are not reached through it, because the five ivStart
   * fields are looked up under the root directly.
   */
  @NonNull
  public final LinearLayout llStart;

  /**
   * The binding only holds the RecyclerView and sets no adapter or layout manager on it, so
   * whoever uses the binding must supply those before items appear.
   */
  @NonNull
  public final RecyclerView rcTag;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final View vAvatarBg;

  @NonNull
  public final View vContentBg;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTopLine;

  /**
   * Private and reached only from bind once all 22 lookups have returned views. The argument order
   * must match the field order, since many parameters share a type.
   */
  private DialogAvCommentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEvaluation,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivEtIcon,
      @NonNull ImageView ivStart1, @NonNull ImageView ivStart2, @NonNull ImageView ivStart3,
      @NonNull ImageView ivStart4, @NonNull ImageView ivStart5, @NonNull LinearLayout llStart,
      @NonNull RecyclerView rcTag, @NonNull TextView tvBtnSubmit, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvNickName, @NonNull TextView tvNumber, @NonNull TextView tvNumberText,
      @NonNull TextView tvTime, @NonNull TextView tvTimeText, @NonNull View vAvatarBg,
      @NonNull View vContentBg, @NonNull View vLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.etEvaluation = etEvaluation;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEtIcon = ivEtIcon;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.llStart = llStart;
    this.rcTag = rcTag;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvCountryFlag = tvCountryFlag;
    this.tvNickName = tvNickName;
    this.tvNumber = tvNumber;
    this.tvNumberText = tvNumberText;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.vAvatarBg = vAvatarBg;
    this.vContentBg = vContentBg;
    this.vLine = vLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached and gets no params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind always receives the layout's own root rather than
    // the parent it might have been attached to.
    View root = inflater.inflate(R.layout.dialog_av_comment, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvCommentBinding bind(@NonNull View rootView) {
    // Updated before each lookup. Once control leaves the labelled block, it names the child that
    // was not found.
    int id;
    // Success leaves this block only through the return at its end. Any break means a lookup
    // failed, so the throw after it runs only in that case.
    missingId: {
      id = R.id.u_;
      // Each lookup searches under the given root, so a view with the same id elsewhere in the
      // window is not picked up.
      EditText etEvaluation = ViewBindings.findChildViewById(rootView, R.id.u_);
      if (etEvaluation == null) {
        break missingId;
      }

      id = R.id.a6h;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.a6h);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a7z;
      ImageView ivEtIcon = ViewBindings.findChildViewById(rootView, R.id.a7z);
      if (ivEtIcon == null) {
        break missingId;
      }

      id = R.id.aa6;
      ImageView ivStart1 = ViewBindings.findChildViewById(rootView, R.id.aa6);
      if (ivStart1 == null) {
        break missingId;
      }

      id = R.id.aa7;
      ImageView ivStart2 = ViewBindings.findChildViewById(rootView, R.id.aa7);
      if (ivStart2 == null) {
        break missingId;
      }

      id = R.id.aa8;
      ImageView ivStart3 = ViewBindings.findChildViewById(rootView, R.id.aa8);
      if (ivStart3 == null) {
        break missingId;
      }

      id = R.id.aa9;
      ImageView ivStart4 = ViewBindings.findChildViewById(rootView, R.id.aa9);
      if (ivStart4 == null) {
        break missingId;
      }

      // If, for example, this fifth star is missing, the first four stars were found but are
      // discarded, and the error names R.id.aa_.
      id = R.id.aa_;
      ImageView ivStart5 = ViewBindings.findChildViewById(rootView, R.id.aa_);
      if (ivStart5 == null) {
        break missingId;
      }

      id = R.id.ao8;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, R.id.ao8);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.b1t;
      RecyclerView rcTag = ViewBindings.findChildViewById(rootView, R.id.b1t);
      if (rcTag == null) {
        break missingId;
      }

      id = R.id.bh1;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, R.id.bh1);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, R.id.bi5);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.blc;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, R.id.blc);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tvNumber);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.blj;
      TextView tvNumberText = ViewBindings.findChildViewById(rootView, R.id.blj);
      if (tvNumberText == null) {
        break missingId;
      }

      id = R.id.bo1;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.bo1);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.bo2;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, R.id.bo2);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.c4j;
      View vAvatarBg = ViewBindings.findChildViewById(rootView, R.id.c4j);
      if (vAvatarBg == null) {
        break missingId;
      }

      id = R.id.c4q;
      View vContentBg = ViewBindings.findChildViewById(rootView, R.id.c4q);
      if (vContentBg == null) {
        break missingId;
      }

      id = R.id.c4x;
      View vLine = ViewBindings.findChildViewById(rootView, R.id.c4x);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.c5a;
      View vTopLine = ViewBindings.findChildViewById(rootView, R.id.c5a);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only after every one of the 22 lookups found its view. The cast assumes the layout
      // root is a ConstraintLayout.
      return new DialogAvCommentBinding((ConstraintLayout) rootView, etEvaluation, ivAvatar, ivBack,
          ivEtIcon, ivStart1, ivStart2, ivStart3, ivStart4, ivStart5, llStart, rcTag, tvBtnSubmit,
          tvCountryFlag, tvNickName, tvNumber, tvNumberText, tvTime, tvTimeText, vAvatarBg,
          vContentBg, vLine, vTopLine);
    }
    // The message uses the resource name of the failing id, so it stays readable even though ids
    // are plain ints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
