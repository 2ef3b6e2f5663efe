/*
 * Binds the audience-side live-finish layout. inflate attaches the layout to a supplied parent and
 * binds over that parent. bind finds fifteen required children by ID in a fixed order, stops at
 * the first one absent and names it in a NullPointerException. Only a fully resolved set of views
 * reaches the private constructor, so every public field is non-null.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class LayoutLiveFinishAudienceBinding implements ViewBinding {
  /**
   * The view bind received. Through inflate this is the caller's parent, so it can contain views
   * beyond this layout's own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFans;

  @NonNull
  public final BLTextView btnFav;

  @NonNull
  public final TextView btnMyFav;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageFilterView ivStroke;

  @NonNull
  public final BLLinearLayout llGenderAndAge;

  @NonNull
  public final Space statusView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvNickname;

  /**
   * Reachable only from bind, after each argument has been checked for null. Parameter order
   * matches the lookup order there.
   */
  private LayoutLiveFinishAudienceBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnFans, @NonNull BLTextView btnFav, @NonNull TextView btnMyFav,
      @NonNull FrameLayout flAvatar, @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivGender, @NonNull ImageFilterView ivStroke,
      @NonNull BLLinearLayout llGenderAndAge, @NonNull Space statusView, @NonNull TextView title,
      @NonNull TextView tvAge, @NonNull TextView tvCountryFlag, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFans = btnFans;
    this.btnFav = btnFav;
    this.btnMyFav = btnMyFav;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivGender = ivGender;
    this.ivStroke = ivStroke;
    this.llGenderAndAge = llGenderAndAge;
    this.statusView = statusView;
    this.title = title;
    this.tvAge = tvAge;
    this.tvCountryFlag = tvCountryFlag;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches: the layout's views become children of parent, and the returned binding's root
   * is parent itself.
   */
  @NonNull
  public static LayoutLiveFinishAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because the annotation does nothing at runtime. This stops the call before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_live_finish_audience, parent);
    return bind(parent);
  }

  /**
   * Searches the views under rootView, not rootView itself. Passing one of the required children
   * as rootView will not find that child.
   */
  @NonNull
  public static LayoutLiveFinishAudienceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is set before each
    // lookup so it names the failing ID there; for example, a missing tv_age leaves id equal to
    // ViewIds.tv_age.
    missingId: {
      id = ViewIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnFans;
      ImageView btnFans = ViewBindings.findChildViewById(rootView, id);
      if (btnFans == null) {
        break missingId;
      }

      id = ViewIds.btnFav;
      BLTextView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = ViewIds.btnMyFav;
      TextView btnMyFav = ViewBindings.findChildViewById(rootView, id);
      if (btnMyFav == null) {
        break missingId;
      }

      id = ViewIds.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      // A view of another class under this ID fails with ClassCastException at the assignment, not
      // with the missing-ID message.
      id = ViewIds.ll_genderAndAge;
      BLLinearLayout llGenderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (llGenderAndAge == null) {
        break missingId;
      }

      id = ViewIds.statusView;
      Space statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. Neighbouring TextView and ImageView parameters
      // would still compile if swapped, so a mismatch here would show up only as wrong views at
      // runtime.
      return new LayoutLiveFinishAudienceBinding(rootView, btnBack, btnFans, btnFav, btnMyFav,
          flAvatar, ivAvatar, ivBg, ivGender, ivStroke, llGenderAndAge, statusView, title, tvAge,
          tvCountryFlag, tvNickname);
    }
    // Turns the numeric ID into its resource name for the message. A missing ivBg, for instance,
    // is reported by that ID's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
