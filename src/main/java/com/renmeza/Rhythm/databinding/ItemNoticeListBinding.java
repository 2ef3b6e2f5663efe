/*
 * Gives typed access to the fifteen child views of the item_notice_list layout, rooted in a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind; bind may
 * also be called on a root inflated elsewhere. bind looks up every id in alphabetical order of its
 * name, and the first lookup that comes back null ends the search and raises an exception naming
 * that id. The private constructor runs only when all fifteen are found, and it stores each
 * reference once in a final field.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemNoticeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flRightPictureContent;

  /**
   * Typed as LinearLayout, unlike the three FrameLayout fields above; bind assigns the found view
   * to a LinearLayout local, so a view of another class under this id throws ClassCastException
   * there.
   */
  @NonNull
  public final LinearLayout flUnreadCountArrow;

  @NonNull
  public final ImageView sdvArrowRight;

  @NonNull
  public final ImageFilterView sdvAvatar;

  @NonNull
  public final ImageView sdvLike;

  @NonNull
  public final ImageView sdvPicture;

  @NonNull
  public final ImageView sdvRedPoint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * Parameter order matches the field order and the order in which bind passes its locals, so
   * adding a view means updating all three places together.
   */
  private ItemNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flRight,
      @NonNull FrameLayout flRightPictureContent, @NonNull LinearLayout flUnreadCountArrow,
      @NonNull ImageView sdvArrowRight, @NonNull ImageFilterView sdvAvatar,
      @NonNull ImageView sdvLike, @NonNull ImageView sdvPicture, @NonNull ImageView sdvRedPoint,
      @NonNull TextView tvContent, @NonNull TextView tvMessage, @NonNull TextView tvNickname,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flRight = flRight;
    this.flRightPictureContent = flRightPictureContent;
    this.flUnreadCountArrow = flUnreadCountArrow;
    this.sdvArrowRight = sdvArrowRight;
    this.sdvAvatar = sdvAvatar;
    this.sdvLike = sdvLike;
    this.sdvPicture = sdvPicture;
    this.sdvRedPoint = sdvRedPoint;
    this.tvContent = tvContent;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the inflater then does not apply the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens on the next
    // lines, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so it names the missing view after a break; with
    // fl_content and fl_right found but fl_right_picture_content absent, the exception reports
    // fl_right_picture_content and the later twelve ids are never checked.
    missingId: {
      id = R.id.fl_content;
      // findChildViewById looks through the children of rootView, so the root itself is never
      // returned for these ids.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_right_picture_content;
      FrameLayout flRightPictureContent = ViewBindings.findChildViewById(rootView, id);
      if (flRightPictureContent == null) {
        break missingId;
      }

      id = R.id.fl_unread_count_arrow;
      LinearLayout flUnreadCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (flUnreadCountArrow == null) {
        break missingId;
      }

      id = R.id.sdv_arrow_right;
      ImageView sdvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (sdvArrowRight == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      ImageFilterView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.sdv_like;
      ImageView sdvLike = ViewBindings.findChildViewById(rootView, id);
      if (sdvLike == null) {
        break missingId;
      }

      id = R.id.sdv_picture;
      ImageView sdvPicture = ViewBindings.findChildViewById(rootView, id);
      if (sdvPicture == null) {
        break missingId;
      }

      id = R.id.sdv_red_point;
      ImageView sdvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (sdvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null; casting the root throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemNoticeListBinding((ConstraintLayout) rootView, flContent, flRight,
          flRightPictureContent, flUnreadCountArrow, sdvArrowRight, sdvAvatar, sdvLike, sdvPicture,
          sdvRedPoint, tvContent, tvMessage, tvNickname, tvTime, tvTitle, tvUnread);
    }
    // getResourceName converts the last assigned id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
