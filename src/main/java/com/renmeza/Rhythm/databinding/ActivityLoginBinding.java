/*
 * Wraps an inflated activity_login view tree in typed references to 23 of its child views. Either
 * inflate overload builds the tree from R.layout.activity_login and passes it to bind, or a caller
 * can hand an existing tree straight to bind. bind looks up each child by id in a fixed order,
 * then calls the private constructor, which stores the views in final fields. A binding therefore
 * exists only when all 23 views were found, and getRoot returns the same root view that bind
 * received.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.SrcScrollFrameLayout;
import com.noober.background.view.BLFrameLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.login.view.LoginPagBackgroundView;
import com.renmeza.Rhythm.ui.start.NonSwipeableViewPager;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast there to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final, set once by the constructor and never null, because bind
   * throws before construction if any lookup comes back empty. The layout must give each id a view
   * of the declared type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LoginPagBackgroundView bgAnimPag;

  @NonNull
  public final NonSwipeableViewPager bgDefault;

  @NonNull
  public final SrcScrollFrameLayout bgScroll;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clOtherLogin;

  @NonNull
  public final BLFrameLayout facebookBtn;

  @NonNull
  public final FrameLayout googleBtn;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivExpandState;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final View lineViewLeft;

  @NonNull
  public final View lineViewRight;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ImageView logoTipsText;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginPagBackgroundView bgAnimPag, @NonNull NonSwipeableViewPager bgDefault,
      @NonNull SrcScrollFrameLayout bgScroll, @NonNull LinearLayout bottomView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout clOtherLogin,
      @NonNull BLFrameLayout facebookBtn, @NonNull FrameLayout googleBtn,
      @NonNull ImageView ivAccount, @NonNull ImageView ivEmail, @NonNull ImageView ivExpandState,
      @NonNull ImageView ivPhone, @NonNull LinearLayout lineView, @NonNull View lineViewLeft,
      @NonNull View lineViewRight, @NonNull ImageView logoImg, @NonNull ImageView logoTipsText,
      @NonNull TextView tvAnd, @NonNull TextView tvFacebook, @NonNull TextView tvGoogle,
      @NonNull TextView tvOther, @NonNull TextView tvPrivacy, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.bgAnimPag = bgAnimPag;
    this.bgDefault = bgDefault;
    this.bgScroll = bgScroll;
    this.bottomView = bottomView;
    this.checkBox = checkBox;
    this.clOtherLogin = clOtherLogin;
    this.facebookBtn = facebookBtn;
    this.googleBtn = googleBtn;
    this.ivAccount = ivAccount;
    this.ivEmail = ivEmail;
    this.ivExpandState = ivExpandState;
    this.ivPhone = ivPhone;
    this.lineView = lineView;
    this.lineViewLeft = lineViewLeft;
    this.lineViewRight = lineViewRight;
    this.logoImg = logoImg;
    this.logoTipsText = logoTipsText;
    this.tvAnd = tvAnd;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvOther = tvOther;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
  }

  /**
   * Returns the root held since bind, so every call gives back the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from, so
   * they are dropped; use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that, when it is non-null, it builds
    // LayoutParams from the root's layout_ attributes, while adding the root is left to the
    // explicit call below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it; the
    // root is added before bind runs, so if bind throws, the root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_login tree, not just one from inflate; rootView must be
   * a ConstraintLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, so the exception below can name it.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and each result is checked before the next lookup
      // starts, so only the first missing id is ever reported.
      id = R.id.fq;
      // findChildViewById returns null when no view with this id is found under rootView; its
      // generic result is cast to the declared type on assignment.
      LoginPagBackgroundView bgAnimPag = ViewBindings.findChildViewById(rootView, id);
      if (bgAnimPag == null) {
        break missingId;
      }

      id = R.id.fr;
      NonSwipeableViewPager bgDefault = ViewBindings.findChildViewById(rootView, id);
      if (bgDefault == null) {
        break missingId;
      }

      id = R.id.fs;
      SrcScrollFrameLayout bgScroll = ViewBindings.findChildViewById(rootView, id);
      if (bgScroll == null) {
        break missingId;
      }

      id = R.id.gd;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.k_;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nb;
      ConstraintLayout clOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (clOtherLogin == null) {
        break missingId;
      }

      id = R.id.wd;
      BLFrameLayout facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.a1f;
      FrameLayout googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.abh;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ae4;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ae_;
      ImageView ivExpandState = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandState == null) {
        break missingId;
      }

      id = R.id.ahu;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.amm;
      LinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.amn;
      View lineViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineViewLeft == null) {
        break missingId;
      }

      id = R.id.amo;
      View lineViewRight = ViewBindings.findChildViewById(rootView, id);
      if (lineViewRight == null) {
        break missingId;
      }

      id = R.id.aqx;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.aqz;
      ImageView logoTipsText = ViewBindings.findChildViewById(rootView, id);
      if (logoTipsText == null) {
        break missingId;
      }

      id = R.id.bg3;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.bt5;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.bu_;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.bxs;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.bye;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.c01;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Reached only if all 23 lookups succeeded; a rootView that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the message below.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgAnimPag, bgDefault, bgScroll,
          bottomView, checkBox, clOtherLogin, facebookBtn, googleBtn, ivAccount, ivEmail,
          ivExpandState, ivPhone, lineView, lineViewLeft, lineViewRight, logoImg, logoTipsText,
          tvAnd, tvFacebook, tvGoogle, tvOther, tvPrivacy, tvService);
    }
    // id still holds the value set just before the failing lookup. For example, if both bgAnimPag
    // and logoImg are absent, the checks stop at the first one and the message names R.id.fq,
    // which getResourceName turns into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers can never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
