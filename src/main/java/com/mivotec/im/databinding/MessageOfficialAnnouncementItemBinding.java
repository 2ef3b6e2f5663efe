/*
 * Binds the official-announcement item layout, whose root is a CardView, to typed references for
 * its child views. Both inflate overloads inflate LayoutIds.message_official_announcement_item and
 * pass the root to bind. bind looks up the ten required children, reuses the root itself as the
 * cardView field, and throws naming the first absent id.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MessageOfficialAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout LlSeeDetail;

  @NonNull
  public final CardView cardMessagePicture;

  /**
   * The same object as rootView: bind passes the root for both, so getRoot() and cardView refer to
   * one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivMessagePicture;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvLookInfo;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Typed as BLTextView, so the view at ViewIds.tv_read must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvRead;

  /**
   * Plain View, so a view of any class at ViewIds.viewLine satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * rootView and cardView receive the same argument. Several parameters share the CardView,
   * ImageView or TextView type, so the argument order must match exactly.
   */
  private MessageOfficialAnnouncementItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout LlSeeDetail, @NonNull CardView cardMessagePicture,
      @NonNull CardView cardView, @NonNull ImageView ivMessagePicture, @NonNull ImageView ivMore,
      @NonNull TextView tvLookInfo, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle, @NonNull BLTextView tvRead,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.LlSeeDetail = LlSeeDetail;
    this.cardMessagePicture = cardMessagePicture;
    this.cardView = cardView;
    this.ivMessagePicture = ivMessagePicture;
    this.ivMore = ivMore;
    this.tvLookInfo = tvLookInfo;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.tvRead = tvRead;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOfficialAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView root's layout_ attributes are not applied as LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOfficialAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the CardView root, which bind needs for its cast.
    // Attachment follows separately and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.message_official_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. The cast happens partway through the lookups, so a root of
   * another type fails with ClassCastException only if LlSeeDetail and cardMessagePicture were
   * found first.
   */
  @NonNull
  public static MessageOfficialAnnouncementItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.LlSeeDetail;
      LinearLayout LlSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (LlSeeDetail == null) {
        break missingId;
      }

      id = ViewIds.cardMessagePicture;
      CardView cardMessagePicture = ViewBindings.findChildViewById(rootView, id);
      if (cardMessagePicture == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A failed cast throws directly instead of
      // reaching the missing-id error, and it leaves id unchanged.
      CardView cardView = (CardView) rootView;

      id = ViewIds.ivMessagePicture;
      ImageView ivMessagePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePicture == null) {
        break missingId;
      }

      id = ViewIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.tvLookInfo;
      TextView tvLookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLookInfo == null) {
        break missingId;
      }

      id = ViewIds.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = ViewIds.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = ViewIds.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_read;
      BLTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = ViewIds.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MessageOfficialAnnouncementItemBinding(cardView, LlSeeDetail, cardMessagePicture,
          cardView, ivMessagePicture, ivMore, tvLookInfo, tvMessageContent, tvMessageTime,
          tvMessageTitle, tvRead, viewLine);
    }
    // id still holds the constant from the failed lookup. For example, a missing tvRead reports
    // the name of ViewIds.tv_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
