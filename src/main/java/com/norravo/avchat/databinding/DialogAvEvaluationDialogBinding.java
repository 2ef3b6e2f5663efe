/*
 * Binds the dialog_av_evaluation_dialog layout. The path runs inflate, then bind, then the private
 * constructor. bind searches the inflated root for fourteen children in a fixed order and stores
 * each in a public final field. If any lookup returns null, no binding is built and a
 * NullPointerException names the first absent id. getRoot returns the top ConstraintLayout. Unlike
 * some sibling bindings, no field here is an alias of the root, so every field is a real child
 * lookup that can fail.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class DialogAvEvaluationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Resolved by its own id, unlike bindings where a ConstraintLayout field is the root itself, so
   * a missing commentLayout stops bind.
   */
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final EditText etEvaluation;

  /**
   * The five ivStartN fields are independent lookups. The binding keeps no array of them, so any
   * code treating them as a row must name all five itself.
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

  @NonNull
  public final LinearLayout llStart;

  /**
   * bind only locates this list and configures nothing on it.
   */
  @NonNull
  public final RecyclerView rcTag;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberText;

  @NonNull
  public final TextView tvTitle;

  private DialogAvEvaluationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout commentLayout,
      @NonNull EditText etEvaluation, @NonNull ImageView ivStart1, @NonNull ImageView ivStart2,
      @NonNull ImageView ivStart3, @NonNull ImageView ivStart4, @NonNull ImageView ivStart5,
      @NonNull LinearLayout llStart, @NonNull RecyclerView rcTag, @NonNull TextView tvBtnSubmit,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.commentLayout = commentLayout;
    this.etEvaluation = etEvaluation;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.llStart = llStart;
    this.rcTag = rcTag;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvNumber = tvNumber;
    this.tvNumberText = tvNumberText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. With attachToParent true the view is
    // added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_av_evaluation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvEvaluationDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Checks run in declaration order: close first, tvTitle last. That order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.etEvaluation;
      EditText etEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluation == null) {
        break missingId;
      }

      // Each star view needs a distinct id. If one is absent, id is left at that star's resource
      // and the stars after it are not searched.
      id = R.id.ivStart1;
      ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1 == null) {
        break missingId;
      }

      id = R.id.ivStart2;
      ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2 == null) {
        break missingId;
      }

      id = R.id.ivStart3;
      ImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3 == null) {
        break missingId;
      }

      id = R.id.ivStart4;
      ImageView ivStart4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart4 == null) {
        break missingId;
      }

      id = R.id.ivStart5;
      ImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart5 == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.rcTag;
      // A view found under this id that is not a RecyclerView fails the implicit cast with
      // ClassCastException, not with the message below.
      RecyclerView rcTag = ViewBindings.findChildViewById(rootView, id);
      if (rcTag == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberText;
      TextView tvNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null. Only the root needs an explicit
      // cast here, because each child was already typed by its lookup.
      return new DialogAvEvaluationDialogBinding((ConstraintLayout) rootView, close, commentLayout,
          etEvaluation, ivStart1, ivStart2, ivStart3, ivStart4, ivStart5, llStart, rcTag,
          tvBtnSubmit, tvNumber, tvNumberText, tvTitle);
    }
    // Example: with ivStart3 missing, the checks for close through ivStart2 pass, id stays
    // R.id.ivStart3, and the exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
