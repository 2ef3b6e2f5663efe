/*
 * Gives typed access to the views of the dialog_theme_event_send_gift_card layout, so callers
 * never look its children up by id themselves. The static inflate methods build the view tree from
 * that layout and can attach it to a parent. They then pass the root to bind, which finds
 * twenty-two required children by id and hands them to the private constructor. bind either
 * returns a binding with every field filled or throws, so a returned instance never holds a null
 * view. The layout root must be a ConstraintLayout, because bind casts it to one.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;
import com.renmeza.Rhythm.R;

import org.libpag.PAGView;

/**
 * The references are final and set once, but the views they point to stay mutable and belong to
 * the view tree under rootView.
 */
public final class DialogThemeEventSendGiftCardBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to ConstraintLayout; it is read only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caifuLevel;

  @NonNull
  public final BLFrameLayout flAvatar;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinSeller;

  @NonNull
  public final ImageView ivImgUsercard;

  @NonNull
  public final ImageView ivPolice;

  @NonNull
  public final ImageFilterView ivStroke;

  @NonNull
  public final ImageView liveLevel;

  /**
   * Both PAGView fields are libpag animation views; this binding only stores them, and nothing
   * here starts or stops their playback.
   */
  @NonNull
  public final PAGView pvAvatarFrame;

  @NonNull
  public final PAGView pvImgUsercardTop;

  /**
   * bind only finds the RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvNicknameAndTag;

  @NonNull
  public final TextView tvSendGiftHint;

  @NonNull
  public final TextView tvUserNumber;

  @NonNull
  public final TextView tvUserNumberHint;

  @NonNull
  public final BLView vBg;

  @NonNull
  public final View vClose;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private DialogThemeEventSendGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caifuLevel, @NonNull BLFrameLayout flAvatar,
      @NonNull GenderAgeView genderAndAge, @NonNull ImageView ivAdmin,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoinSeller,
      @NonNull ImageView ivImgUsercard, @NonNull ImageView ivPolice,
      @NonNull ImageFilterView ivStroke, @NonNull ImageView liveLevel,
      @NonNull PAGView pvAvatarFrame, @NonNull PAGView pvImgUsercardTop,
      @NonNull RecyclerView rvGift, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvNicknameAndTag, @NonNull TextView tvSendGiftHint,
      @NonNull TextView tvUserNumber, @NonNull TextView tvUserNumberHint, @NonNull BLView vBg,
      @NonNull View vClose) {
    this.rootView = rootView;
    this.caifuLevel = caifuLevel;
    this.flAvatar = flAvatar;
    this.genderAndAge = genderAndAge;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivClose = ivClose;
    this.ivCoinSeller = ivCoinSeller;
    this.ivImgUsercard = ivImgUsercard;
    this.ivPolice = ivPolice;
    this.ivStroke = ivStroke;
    this.liveLevel = liveLevel;
    this.pvAvatarFrame = pvAvatarFrame;
    this.pvImgUsercardTop = pvImgUsercardTop;
    this.rvGift = rvGift;
    this.tvCountryFlag = tvCountryFlag;
    this.tvNicknameAndTag = tvNicknameAndTag;
    this.tvSendGiftHint = tvSendGiftHint;
    this.tvUserNumber = tvUserNumber;
    this.tvUserNumberHint = tvUserNumberHint;
    this.vBg = vBg;
    this.vClose = vClose;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from, so
   * the XML's layout_ attributes on the root have no effect.
   */
  @NonNull
  public static DialogThemeEventSendGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeEventSendGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params that
    // match the parent's type. Attaching during inflation would make inflate return parent instead
    // of the layout root that bind needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_theme_event_send_gift_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeEventSendGiftCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its id.
    int id;
    // Example: if every view up to tvNicknameAndTag is found but tvSendGiftHint is not, id still
    // holds R.id.bzy when the break leaves this block. The exception below then names that
    // resource, and the lookups after it never run.
    missingId: {
      id = R.id.in;
      // findChildViewById returns null when no matching view is found, and null is the only
      // failure each check in this block looks for.
      ImageView caifuLevel = ViewBindings.findChildViewById(rootView, id);
      if (caifuLevel == null) {
        break missingId;
      }

      id = R.id.ya;
      BLFrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.a0f;
      GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = R.id.a67;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.abu;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ac7;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ad4;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_seller;
      ImageView ivCoinSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSeller == null) {
        break missingId;
      }

      id = R.id.ag4;
      ImageView ivImgUsercard = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUsercard == null) {
        break missingId;
      }

      id = R.id.aid;
      ImageView ivPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivPolice == null) {
        break missingId;
      }

      id = R.id.ajg;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.an4;
      ImageView liveLevel = ViewBindings.findChildViewById(rootView, id);
      if (liveLevel == null) {
        break missingId;
      }

      id = R.id.b0l;
      PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.b0p;
      PAGView pvImgUsercardTop = ViewBindings.findChildViewById(rootView, id);
      if (pvImgUsercardTop == null) {
        break missingId;
      }

      id = R.id.b68;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.bwt;
      TextView tvNicknameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameAndTag == null) {
        break missingId;
      }

      id = R.id.bzy;
      TextView tvSendGiftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftHint == null) {
        break missingId;
      }

      id = R.id.c2u;
      TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      id = R.id.c2v;
      TextView tvUserNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumberHint == null) {
        break missingId;
      }

      id = R.id.c5e;
      BLView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.c5j;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view exception.
      return new DialogThemeEventSendGiftCardBinding((ConstraintLayout) rootView, caifuLevel,
          flAvatar, genderAndAge, ivAdmin, ivAvatar, ivAvatarFrame, ivClose, ivCoinSeller,
          ivImgUsercard, ivPolice, ivStroke, liveLevel, pvAvatarFrame, pvImgUsercardTop, rvGift,
          tvCountryFlag, tvNicknameAndTag, tvSendGiftHint, tvUserNumber, tvUserNumberHint, vBg,
          vClose);
    }
    // Reached only through a break. id is declared before the labelled block so that it still
    // holds the failing id here. The local missingId can share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the first child that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
