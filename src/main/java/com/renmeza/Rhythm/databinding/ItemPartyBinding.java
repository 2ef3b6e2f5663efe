/*
 * Gives typed access to the fourteen child views of the item_party layout, rooted in a
 * ConstraintLayout, including a FlexboxLayout from the flexbox library. Either inflate overload
 * inflates the layout and passes the root to bind, which can also take a root inflated by other
 * code. bind resolves ids in alphabetical order of their names and gives up at the first null,
 * throwing with that id's name; only a complete set reaches the private constructor. Fields are
 * final, so one binding stays tied to one view tree.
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

import com.google.android.flexbox.FlexboxLayout;
import com.renmeza.Rhythm.R;

public final class ItemPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final FrameLayout flMicList;

  /**
   * Declared with the flexbox library's type, so the assignment in bind throws ClassCastException
   * if the view under flexbox_layout is of another class.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Typed as LinearLayout; bind assigns the found view to a LinearLayout local, so changing this
   * view's class in XML requires changing both this field and that local.
   */
  @NonNull
  public final LinearLayout hotFlag;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivRoomTypeIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageFilterView liveListAvatar;

  @NonNull
  public final TextView liveTypeTv;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRegion;

  /**
   * Takes the views in the same order as the fields and as bind supplies them; adding a view means
   * changing all three.
   */
  private ItemPartyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animationView,
      @NonNull TextView countryFlag, @NonNull FrameLayout flMicList,
      @NonNull FlexboxLayout flexboxLayout, @NonNull LinearLayout hotFlag,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivRoomTypeIcon, @NonNull ImageView ivTag,
      @NonNull ImageFilterView liveListAvatar, @NonNull TextView liveTypeTv,
      @NonNull TextView nickname, @NonNull TextView onlineCount, @NonNull TextView tvRankNum,
      @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.countryFlag = countryFlag;
    this.flMicList = flMicList;
    this.flexboxLayout = flexboxLayout;
    this.hotFlag = hotFlag;
    this.ivGameIcon = ivGameIcon;
    this.ivRoomTypeIcon = ivRoomTypeIcon;
    this.ivTag = ivTag;
    this.liveListAvatar = liveListAvatar;
    this.liveTypeTv = liveTypeTv;
    this.nickname = nickname;
    this.onlineCount = onlineCount;
    this.tvRankNum = tvRankNum;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is always false here, and attaching, when asked for, happens by hand below; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves it naming the missing view. If
    // animation_view and country_flag exist but fl_mic_list does not, the message names
    // fl_mic_list and the remaining eleven ids are not looked up.
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.country_flag;
      TextView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.fl_mic_list;
      FrameLayout flMicList = ViewBindings.findChildViewById(rootView, id);
      if (flMicList == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.hot_flag;
      LinearLayout hotFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotFlag == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_type_icon;
      ImageView ivRoomTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.live_list_avatar;
      ImageFilterView liveListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveListAvatar == null) {
        break missingId;
      }

      id = R.id.live_type_tv;
      TextView liveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeTv == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_count;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemPartyBinding((ConstraintLayout) rootView, animationView, countryFlag, flMicList,
          flexboxLayout, hotFlag, ivGameIcon, ivRoomTypeIcon, ivTag, liveListAvatar, liveTypeTv,
          nickname, onlineCount, tvRankNum, tvRegion);
    }
    // The id is resolved to its resource name so the NullPointerException states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
