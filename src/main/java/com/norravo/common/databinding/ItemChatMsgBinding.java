/*
 * Wraps the item_chat_msg layout in typed references: two ConstraintLayout groups, three image
 * views and three text views, plus the root exposed a second time as flContent. Both inflate
 * overloads pass the new tree through bind, so they share one validation path. bind checks the
 * children in declaration order and stops at the first absent one, throwing with its resource
 * name. The binding is constructed only when all eight lookups succeed.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class ItemChatMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final ConstraintLayout clRoomInAnim;

  /**
   * Holds the same object as rootView, so padding, children or visibility changed through either
   * reference apply to both.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageFilterView ivFireworks;

  @NonNull
  public final ImageView translateIcon;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgContentRoomIn;

  @NonNull
  public final TextView tvTranslateContent;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private ItemChatMsgBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clDefault,
      @NonNull ConstraintLayout clRoomInAnim, @NonNull FrameLayout flContent,
      @NonNull ImageView ivFace, @NonNull ImageFilterView ivFireworks,
      @NonNull ImageView translateIcon, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgContentRoomIn, @NonNull TextView tvTranslateContent) {
    this.rootView = rootView;
    this.clDefault = clDefault;
    this.clRoomInAnim = clRoomInAnim;
    this.flContent = flContent;
    this.ivFace = ivFace;
    this.ivFireworks = ivFireworks;
    this.translateIcon = translateIcon;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgContentRoomIn = tvMsgContentRoomIn;
    this.tvTranslateContent = tvTranslateContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here and the view is attached below; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgBinding bind(@NonNull View rootView) {
    int id;
    // Example: if clDefault is found but clRoomInAnim is not, the break leaves id at
    // ViewIdResources.clRoomInAnim, and the exception reports that name.
    missingId: {
      id = ViewIdResources.clDefault;
      ConstraintLayout clDefault = ViewBindings.findChildViewById(rootView, id);
      if (clDefault == null) {
        break missingId;
      }

      id = ViewIdResources.clRoomInAnim;
      ConstraintLayout clRoomInAnim = ViewBindings.findChildViewById(rootView, id);
      if (clRoomInAnim == null) {
        break missingId;
      }

      // The root view itself serves as the content frame
      FrameLayout flContent = (FrameLayout) rootView;

      // Each step assigns id before its lookup. Without that, a missing iv_face would be reported
      // under the previous id, clRoomInAnim.
      id = ViewIdResources.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = ViewIdResources.ivFireworks;
      // findChildViewById is typed by the variable it is assigned to. If the view with this id
      // exists but is not an ImageFilterView, a ClassCastException is thrown here and the
      // missing-view path is not taken.
      ImageFilterView ivFireworks = ViewBindings.findChildViewById(rootView, id);
      if (ivFireworks == null) {
        break missingId;
      }

      id = ViewIdResources.translateIcon;
      ImageView translateIcon = ViewBindings.findChildViewById(rootView, id);
      if (translateIcon == null) {
        break missingId;
      }

      id = ViewIdResources.tvMsgContent;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = ViewIdResources.tvMsgContentRoomIn;
      TextView tvMsgContentRoomIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContentRoomIn == null) {
        break missingId;
      }

      id = ViewIdResources.tvTranslateContent;
      TextView tvTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContent == null) {
        break missingId;
      }

      // The earlier cast for flContent would already have failed on a non-FrameLayout root, so
      // this cast succeeds and passes the same object as both rootView and flContent.
      return new ItemChatMsgBinding((FrameLayout) rootView, clDefault, clRoomInAnim, flContent,
          ivFace, ivFireworks, translateIcon, tvMsgContent, tvMsgContentRoomIn, tvTranslateContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
