/*
 * Holds typed references to the views of the fragment_purchasing_guard layout so callers use
 * fields instead of repeated id lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds each required child by id under that root and builds the instance, and
 * the private constructor only stores what bind found. A caller uses inflate for a new view tree,
 * or bind when the tree already exists, then reads getRoot to get the FrameLayout to display. If
 * any required view is absent, bind throws instead of returning a partly filled binding.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.mine.vip.guard.view.PurchaseGuardPeriodView;
import com.renmeza.Rhythm.ui.mine.vip.guard.view.PurchaseGuardPrivilegeItemView;
import com.renmeza.Rhythm.ui.mine.vip.guard.view.PurchaseGuardTypeView;

public final class FragmentPurchasingGuardBinding implements ViewBinding {
  /**
   * The inflated tree's top view is kept private and is reached only through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and non-null once built, because only bind calls the private
   * constructor and bind null-checks each view before that call.
   */
  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnSubmitPurchase;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Flow flow;

  @NonNull
  public final PurchaseGuardPrivilegeItemView imageView1;

  @NonNull
  public final PurchaseGuardPrivilegeItemView imageView2;

  @NonNull
  public final PurchaseGuardPrivilegeItemView imageView3;

  @NonNull
  public final PurchaseGuardPrivilegeItemView imageView4;

  @NonNull
  public final PurchaseGuardTypeView ivGold;

  @NonNull
  public final PurchaseGuardTypeView ivKing;

  @NonNull
  public final PurchaseGuardTypeView ivSliver;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvChooseGuard;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinPrefix;

  @NonNull
  public final TextView tvGuardDesc;

  @NonNull
  public final TextView tvGuardWho;

  /**
   * The four period views are declared in alphabetical name order (one, six, three, twelve), not
   * by period length, and bind fills each from its own id.
   */
  @NonNull
  public final PurchaseGuardPeriodView tvPeriodOneMonth;

  @NonNull
  public final PurchaseGuardPeriodView tvPeriodSixMonth;

  @NonNull
  public final PurchaseGuardPeriodView tvPeriodThreeMonth;

  @NonNull
  public final PurchaseGuardPeriodView tvPeriodTwelveMonth;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; rootView
   * arrives already cast to FrameLayout by bind.
   */
  private FragmentPurchasingGuardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull View backgroundView, @NonNull Barrier barrier,
      @NonNull TextView btnSubmitPurchase, @NonNull ConstraintLayout clContainer,
      @NonNull Flow flow, @NonNull PurchaseGuardPrivilegeItemView imageView1,
      @NonNull PurchaseGuardPrivilegeItemView imageView2,
      @NonNull PurchaseGuardPrivilegeItemView imageView3,
      @NonNull PurchaseGuardPrivilegeItemView imageView4, @NonNull PurchaseGuardTypeView ivGold,
      @NonNull PurchaseGuardTypeView ivKing, @NonNull PurchaseGuardTypeView ivSliver,
      @NonNull TextView nickname, @NonNull Space space, @NonNull TextView tvChooseGuard,
      @NonNull TextView tvCoin, @NonNull TextView tvCoinPrefix, @NonNull TextView tvGuardDesc,
      @NonNull TextView tvGuardWho, @NonNull PurchaseGuardPeriodView tvPeriodOneMonth,
      @NonNull PurchaseGuardPeriodView tvPeriodSixMonth,
      @NonNull PurchaseGuardPeriodView tvPeriodThreeMonth,
      @NonNull PurchaseGuardPeriodView tvPeriodTwelveMonth) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backgroundView = backgroundView;
    this.barrier = barrier;
    this.btnSubmitPurchase = btnSubmitPurchase;
    this.clContainer = clContainer;
    this.flow = flow;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivGold = ivGold;
    this.ivKing = ivKing;
    this.ivSliver = ivSliver;
    this.nickname = nickname;
    this.space = space;
    this.tvChooseGuard = tvChooseGuard;
    this.tvCoin = tvCoin;
    this.tvCoinPrefix = tvCoinPrefix;
    this.tvGuardDesc = tvGuardDesc;
    this.tvGuardWho = tvGuardWho;
    this.tvPeriodOneMonth = tvPeriodOneMonth;
    this.tvPeriodSixMonth = tvPeriodSixMonth;
    this.tvPeriodThreeMonth = tvPeriodThreeMonth;
    this.tvPeriodTwelveMonth = tvPeriodTwelveMonth;
  }

  /**
   * Returns the same FrameLayout on every call: the root created by inflate, or the view the
   * caller passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * not attached, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentPurchasingGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasingGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater uses parent only to build
    // the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_purchasing_guard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the root is attached before bind looks up any child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout and that contains every id below, whether it
   * came from inflate or from elsewhere. Lookups run in field order and stop at the first view
   * that is missing.
   */
  @NonNull
  public static FragmentPurchasingGuardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is named in the error below.
    int id;
    // Labelled block: each failed lookup breaks out past the return, so control reaches the throw
    // only when a view is missing, with id still holding that view's id. For example, if avatar
    // and backgroundView are found but R.id.f8 is not, the break leaves id equal to R.id.f8, and
    // the message names that resource.
    missingId: {
      id = R.id.ej;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.f0;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.f8;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.i_;
      TextView btnSubmitPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPurchase == null) {
        break missingId;
      }

      id = R.id.m_;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.zm;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // imageView1 to imageView4 are PurchaseGuardPrivilegeItemView. findChildViewById takes its
      // return type from the assignment, so a layout view of another class here fails with
      // ClassCastException rather than returning null.
      id = R.id.imageView1;
      PurchaseGuardPrivilegeItemView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      PurchaseGuardPrivilegeItemView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      PurchaseGuardPrivilegeItemView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      PurchaseGuardPrivilegeItemView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // ivGold, ivKing and ivSliver are each required; a layout that drops any one of them makes
      // bind throw even if the other two are present.
      id = R.id.iv_gold;
      PurchaseGuardTypeView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_king;
      PurchaseGuardTypeView ivKing = ViewBindings.findChildViewById(rootView, id);
      if (ivKing == null) {
        break missingId;
      }

      id = R.id.iv_sliver;
      PurchaseGuardTypeView ivSliver = ViewBindings.findChildViewById(rootView, id);
      if (ivSliver == null) {
        break missingId;
      }

      id = R.id.avq;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.b9t;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.bqx;
      TextView tvChooseGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGuard == null) {
        break missingId;
      }

      id = R.id.br5;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.br_;
      TextView tvCoinPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrefix == null) {
        break missingId;
      }

      id = R.id.bua;
      TextView tvGuardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardDesc == null) {
        break missingId;
      }

      id = R.id.buc;
      TextView tvGuardWho = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardWho == null) {
        break missingId;
      }

      id = R.id.bxw;
      PurchaseGuardPeriodView tvPeriodOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOneMonth == null) {
        break missingId;
      }

      id = R.id.bxx;
      PurchaseGuardPeriodView tvPeriodSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodSixMonth == null) {
        break missingId;
      }

      id = R.id.bxy;
      PurchaseGuardPeriodView tvPeriodThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodThreeMonth == null) {
        break missingId;
      }

      id = R.id.bxz;
      PurchaseGuardPeriodView tvPeriodTwelveMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTwelveMonth == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new FragmentPurchasingGuardBinding((FrameLayout) rootView, avatar, backgroundView,
          barrier, btnSubmitPurchase, clContainer, flow, imageView1, imageView2, imageView3,
          imageView4, ivGold, ivKing, ivSliver, nickname, space, tvChooseGuard, tvCoin,
          tvCoinPrefix, tvGuardDesc, tvGuardWho, tvPeriodOneMonth, tvPeriodSixMonth,
          tvPeriodThreeMonth, tvPeriodTwelveMonth);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the error names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
