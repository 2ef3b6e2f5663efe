/*
 * Holds typed references to the twenty-one child views of one record item under a ConstraintLayout
 * root. The fields come in left and right pairs numbered 1 to 3 for avatars, nicknames and
 * LinearLayouts, with llUserLeft, llUserRight and ivResult unpaired. Either inflate overload
 * builds the tree from the layout resource and passes the root to bind. bind looks up every child
 * by id in declaration order and constructs the binding only if all are present; otherwise it
 * throws naming the first missing id.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class ItemPkRecord3v3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each slot's avatar, nickname and LinearLayout are independent fields. bind checks only that
   * each id exists somewhere under the root, not that a nickname sits inside the LinearLayout with
   * the same number.
   */
  @NonNull
  public final ImageFilterView ivAvatar1Left;

  @NonNull
  public final ImageFilterView ivAvatar1Right;

  @NonNull
  public final ImageFilterView ivAvatar2Left;

  @NonNull
  public final ImageFilterView ivAvatar2Right;

  @NonNull
  public final ImageFilterView ivAvatar3Left;

  @NonNull
  public final ImageFilterView ivAvatar3Right;

  /**
   * The only child of this type that is not part of a left and right pair.
   */
  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llUser1Left;

  @NonNull
  public final LinearLayout llUser1Right;

  @NonNull
  public final LinearLayout llUser2Left;

  @NonNull
  public final LinearLayout llUser2Right;

  @NonNull
  public final LinearLayout llUser3Left;

  @NonNull
  public final LinearLayout llUser3Right;

  /**
   * Looked up separately from the numbered LinearLayouts; nothing here relates these two
   * containers to the numbered ones.
   */
  @NonNull
  public final LinearLayout llUserLeft;

  @NonNull
  public final LinearLayout llUserRight;

  @NonNull
  public final TextView nickname1Left;

  @NonNull
  public final TextView nickname1Right;

  @NonNull
  public final TextView nickname2Left;

  @NonNull
  public final TextView nickname2Right;

  @NonNull
  public final TextView nickname3Left;

  @NonNull
  public final TextView nickname3Right;

  /**
   * Private, so instances come only from bind. Arguments of one type sit in runs, so swapping two
   * of them, such as nickname2Left and nickname2Right, still compiles; the argument order in bind
   * must match this parameter order exactly.
   */
  private ItemPkRecord3v3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar1Left, @NonNull ImageFilterView ivAvatar1Right,
      @NonNull ImageFilterView ivAvatar2Left, @NonNull ImageFilterView ivAvatar2Right,
      @NonNull ImageFilterView ivAvatar3Left, @NonNull ImageFilterView ivAvatar3Right,
      @NonNull ImageView ivResult, @NonNull LinearLayout llUser1Left,
      @NonNull LinearLayout llUser1Right, @NonNull LinearLayout llUser2Left,
      @NonNull LinearLayout llUser2Right, @NonNull LinearLayout llUser3Left,
      @NonNull LinearLayout llUser3Right, @NonNull LinearLayout llUserLeft,
      @NonNull LinearLayout llUserRight, @NonNull TextView nickname1Left,
      @NonNull TextView nickname1Right, @NonNull TextView nickname2Left,
      @NonNull TextView nickname2Right, @NonNull TextView nickname3Left,
      @NonNull TextView nickname3Right) {
    this.rootView = rootView;
    this.ivAvatar1Left = ivAvatar1Left;
    this.ivAvatar1Right = ivAvatar1Right;
    this.ivAvatar2Left = ivAvatar2Left;
    this.ivAvatar2Right = ivAvatar2Right;
    this.ivAvatar3Left = ivAvatar3Left;
    this.ivAvatar3Right = ivAvatar3Right;
    this.ivResult = ivResult;
    this.llUser1Left = llUser1Left;
    this.llUser1Right = llUser1Right;
    this.llUser2Left = llUser2Left;
    this.llUser2Right = llUser2Right;
    this.llUser3Left = llUser3Left;
    this.llUser3Right = llUser3Right;
    this.llUserLeft = llUserLeft;
    this.llUserRight = llUserRight;
    this.nickname1Left = nickname1Left;
    this.nickname1Right = nickname1Right;
    this.nickname2Left = nickname2Left;
    this.nickname2Right = nickname2Right;
    this.nickname3Left = nickname3Left;
    this.nickname3Right = nickname3Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params until some container adds it.
   */
  @NonNull
  public static ItemPkRecord3v3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkRecord3v3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params for the root, and the attach is done below
    // only on request. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.item_pk_record_3v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, otherwise the cast in the return statement throws
   * ClassCastException after all twenty-one lookups have succeeded.
   */
  @NonNull
  public static ItemPkRecord3v3Binding bind(@NonNull View rootView) {
    // The first child that is not found leaves its id in "id" for the error message.
    int id;
    // Lookups run in this order: six avatars, the result image, six numbered LinearLayouts, the
    // two side LinearLayouts, then six nicknames. Example: if the first fifteen are found but
    // nickname1_left is not, the block exits with id set to ViewIds.nickname1_left, and the five
    // remaining nicknames are never searched.
    missingId: {
      id = ViewIds.iv_avatar1_left;
      // findChildViewById searches beneath rootView and casts the match to ImageFilterView, so a
      // view of another class under this id throws ClassCastException instead of returning null.
      ImageFilterView ivAvatar1Left = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1Left == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar1_right;
      ImageFilterView ivAvatar1Right = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1Right == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar2_left;
      ImageFilterView ivAvatar2Left = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2Left == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar2_right;
      ImageFilterView ivAvatar2Right = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2Right == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar3_left;
      ImageFilterView ivAvatar3Left = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3Left == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar3_right;
      ImageFilterView ivAvatar3Right = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3Right == null) {
        break missingId;
      }

      id = ViewIds.iv_Result;
      // Looked up through ViewIds.iv_Result, whose spelling differs in case from the field name
      // ivResult.
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIds.ll_user_1_left;
      // The numbered LinearLayouts are checked before llUserLeft and llUserRight. The order only
      // decides which id is reported when more than one is missing.
      LinearLayout llUser1Left = ViewBindings.findChildViewById(rootView, id);
      if (llUser1Left == null) {
        break missingId;
      }

      id = ViewIds.ll_user_1_right;
      LinearLayout llUser1Right = ViewBindings.findChildViewById(rootView, id);
      if (llUser1Right == null) {
        break missingId;
      }

      id = ViewIds.ll_user_2_left;
      LinearLayout llUser2Left = ViewBindings.findChildViewById(rootView, id);
      if (llUser2Left == null) {
        break missingId;
      }

      id = ViewIds.ll_user_2_right;
      LinearLayout llUser2Right = ViewBindings.findChildViewById(rootView, id);
      if (llUser2Right == null) {
        break missingId;
      }

      id = ViewIds.ll_user_3_left;
      LinearLayout llUser3Left = ViewBindings.findChildViewById(rootView, id);
      if (llUser3Left == null) {
        break missingId;
      }

      id = ViewIds.ll_user_3_right;
      LinearLayout llUser3Right = ViewBindings.findChildViewById(rootView, id);
      if (llUser3Right == null) {
        break missingId;
      }

      id = ViewIds.ll_user_left;
      LinearLayout llUserLeft = ViewBindings.findChildViewById(rootView, id);
      if (llUserLeft == null) {
        break missingId;
      }

      id = ViewIds.ll_user_right;
      LinearLayout llUserRight = ViewBindings.findChildViewById(rootView, id);
      if (llUserRight == null) {
        break missingId;
      }

      id = ViewIds.nickname1_left;
      // Nicknames are checked last. A layout missing both an avatar and a nickname reports the
      // avatar's id.
      TextView nickname1Left = ViewBindings.findChildViewById(rootView, id);
      if (nickname1Left == null) {
        break missingId;
      }

      id = ViewIds.nickname1_right;
      TextView nickname1Right = ViewBindings.findChildViewById(rootView, id);
      if (nickname1Right == null) {
        break missingId;
      }

      id = ViewIds.nickname2_left;
      TextView nickname2Left = ViewBindings.findChildViewById(rootView, id);
      if (nickname2Left == null) {
        break missingId;
      }

      id = ViewIds.nickname2_right;
      TextView nickname2Right = ViewBindings.findChildViewById(rootView, id);
      if (nickname2Right == null) {
        break missingId;
      }

      id = ViewIds.nickname3_left;
      TextView nickname3Left = ViewBindings.findChildViewById(rootView, id);
      if (nickname3Left == null) {
        break missingId;
      }

      id = ViewIds.nickname3_right;
      TextView nickname3Right = ViewBindings.findChildViewById(rootView, id);
      if (nickname3Right == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, the same order as the lookups above.
      return new ItemPkRecord3v3Binding((ConstraintLayout) rootView, ivAvatar1Left, ivAvatar1Right,
          ivAvatar2Left, ivAvatar2Right, ivAvatar3Left, ivAvatar3Right, ivResult, llUser1Left,
          llUser1Right, llUser2Left, llUser2Right, llUser3Left, llUser3Right, llUserLeft,
          llUserRight, nickname1Left, nickname1Right, nickname2Left, nickname2Right, nickname3Left,
          nickname3Right);
    }
    // Turns the id left by the failed lookup into its resource name, so the message names the
    // missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised here at bind time, so callers never see a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
