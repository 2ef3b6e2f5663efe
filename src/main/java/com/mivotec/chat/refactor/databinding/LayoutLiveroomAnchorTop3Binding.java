/*
 * Holds typed, non-null references to fifteen views found under one root view, mixing platform
 * widgets with ImageFilterView, BLLinearLayout, AlwaysMarqueeTextView and
 * HorizontalFadingRecyclerView. bind looks each view up by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming it, while inflate inflates the layout into a
 * given parent and then runs bind on that parent. Every field is a single view with no nested
 * binding, so nothing beyond these fifteen ids is checked.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.belviria.common.widget.AlwaysMarqueeTextView;
import com.noober.background.view.BLLinearLayout;
import com.norravo.common.view.HorizontalFadingRecyclerView;

public final class LayoutLiveroomAnchorTop3Binding implements ViewBinding {
  /**
   * Root handed to bind; when built through inflate it is the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonFav;

  @NonNull
  public final ImageView fans;

  /**
   * Three fields use ImageFilterView rather than ImageView; bind's assignment casts to the
   * declared type, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final ImageFilterView imageViewHeader;

  @NonNull
  public final ImageView ivAudience;

  @NonNull
  public final ImageFilterView ivBackAvatar;

  @NonNull
  public final ImageView ivBimai;

  @NonNull
  public final ImageView ivDailySignin;

  @NonNull
  public final ImageView ivRoomBack;

  @NonNull
  public final ImageView ivWard;

  /**
   * Looked up through ViewIds.iv_ward_Avatar; several field names differ in spelling from their id
   * constants, so trace a view by the id used in bind rather than by field name.
   */
  @NonNull
  public final ImageFilterView ivWardAvatar;

  /**
   * Found like any other view; only its presence and class are checked, and it gets no adapter or
   * layout manager here.
   */
  @NonNull
  public final HorizontalFadingRecyclerView listViewAudience;

  @NonNull
  public final BLLinearLayout liveRoomAuthorInfoLayout;

  @NonNull
  public final BLLinearLayout llBackRoom;

  @NonNull
  public final AlwaysMarqueeTextView textViewNickname;

  @NonNull
  public final TextView tvOnlineCount;

  /**
   * Private, so instances come only from bind, after all fifteen lookups have returned non-null
   * views.
   */
  private LayoutLiveroomAnchorTop3Binding(@NonNull View rootView, @NonNull ImageView buttonFav,
      @NonNull ImageView fans, @NonNull ImageFilterView imageViewHeader,
      @NonNull ImageView ivAudience, @NonNull ImageFilterView ivBackAvatar,
      @NonNull ImageView ivBimai, @NonNull ImageView ivDailySignin, @NonNull ImageView ivRoomBack,
      @NonNull ImageView ivWard, @NonNull ImageFilterView ivWardAvatar,
      @NonNull HorizontalFadingRecyclerView listViewAudience,
      @NonNull BLLinearLayout liveRoomAuthorInfoLayout, @NonNull BLLinearLayout llBackRoom,
      @NonNull AlwaysMarqueeTextView textViewNickname, @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.buttonFav = buttonFav;
    this.fans = fans;
    this.imageViewHeader = imageViewHeader;
    this.ivAudience = ivAudience;
    this.ivBackAvatar = ivBackAvatar;
    this.ivBimai = ivBimai;
    this.ivDailySignin = ivDailySignin;
    this.ivRoomBack = ivRoomBack;
    this.ivWard = ivWard;
    this.ivWardAvatar = ivWardAvatar;
    this.listViewAudience = listViewAudience;
    this.liveRoomAuthorInfoLayout = liveRoomAuthorInfoLayout;
    this.llBackRoom = llBackRoom;
    this.textViewNickname = textViewNickname;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent and returns parent, so the
   * binding's root is the caller's container and its lookups cover everything already inside it.
   */
  @NonNull
  public static LayoutLiveroomAnchorTop3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflation, since @NonNull is not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Return value dropped on purpose: with a root given it is parent, which is bound next.
    inflater.inflate(LayoutIds.layout_liveroom_anchor_top3, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field order and stop at the first null, so only one missing view is reported
   * per call even if several are absent.
   */
  @NonNull
  public static LayoutLiveroomAnchorTop3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // For example, if buttonFav and fans are found but imageView_header is absent, id holds
      // ViewIds.imageView_header when the block is left and the remaining twelve lookups never
      // run.
      id = ViewIds.buttonFav;
      ImageView buttonFav = ViewBindings.findChildViewById(rootView, id);
      if (buttonFav == null) {
        break missingId;
      }

      id = ViewIds.fans;
      ImageView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = ViewIds.imageView_header;
      ImageFilterView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = ViewIds.iv_audience;
      ImageView ivAudience = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience == null) {
        break missingId;
      }

      id = ViewIds.ivBackAvatar;
      ImageFilterView ivBackAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_bimai;
      ImageView ivBimai = ViewBindings.findChildViewById(rootView, id);
      if (ivBimai == null) {
        break missingId;
      }

      id = ViewIds.iv_daily_signin;
      ImageView ivDailySignin = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignin == null) {
        break missingId;
      }

      id = ViewIds.ivRoomBack;
      ImageView ivRoomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBack == null) {
        break missingId;
      }

      id = ViewIds.iv_ward;
      ImageView ivWard = ViewBindings.findChildViewById(rootView, id);
      if (ivWard == null) {
        break missingId;
      }

      id = ViewIds.iv_ward_Avatar;
      ImageFilterView ivWardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWardAvatar == null) {
        break missingId;
      }

      id = ViewIds.listView_audience;
      HorizontalFadingRecyclerView listViewAudience = ViewBindings.findChildViewById(rootView, id);
      if (listViewAudience == null) {
        break missingId;
      }

      id = ViewIds.liveRoomAuthorInfoLayout;
      BLLinearLayout liveRoomAuthorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomAuthorInfoLayout == null) {
        break missingId;
      }

      id = ViewIds.llBackRoom;
      BLLinearLayout llBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (llBackRoom == null) {
        break missingId;
      }

      id = ViewIds.textView_nickname;
      AlwaysMarqueeTextView textViewNickname = ViewBindings.findChildViewById(rootView, id);
      if (textViewNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what lets each field be
      // declared @NonNull.
      return new LayoutLiveroomAnchorTop3Binding(rootView, buttonFav, fans, imageViewHeader,
          ivAudience, ivBackAvatar, ivBimai, ivDailySignin, ivRoomBack, ivWard, ivWardAvatar,
          listViewAudience, liveRoomAuthorInfoLayout, llBackRoom, textViewNickname, tvOnlineCount);
    }
    // getResourceName maps the numeric id to its package:id/entry name for a readable message; an
    // id unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout lacking any of the fifteen ids fails here at
    // bind time rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
