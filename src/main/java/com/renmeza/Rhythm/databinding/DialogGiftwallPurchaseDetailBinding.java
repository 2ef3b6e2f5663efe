/*
 * Binds the views of the dialog_giftwall_purchase_detail layout to typed fields so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up fourteen child views by id in a fixed order, casts the root to
 * ConstraintLayout and builds the holder through the private constructor. If a child view cannot
 * be found, binding stops with a NullPointerException naming the first id not found, so a returned
 * instance has every field non-null.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogGiftwallPurchaseDetailBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; bind casts it, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final AppCompatTextView giftPrice;

  @NonNull
  public final ImageView giftwallDetailCenterBackground;

  @NonNull
  public final AppCompatTextView sureAccessCoins;

  @NonNull
  public final LinearLayout sureAccessGroup;

  @NonNull
  public final TextView sureAccessText;

  @NonNull
  public final TextView tvTips;

  /**
   * Declared with the constraintlayout ImageFilterView type, so its extra setters, such as
   * rounding or saturation, are reachable without a cast.
   */
  @NonNull
  public final ImageFilterView userAvatar;

  @NonNull
  public final TextView userAvatarDecoration;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  /**
   * Held as a plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View vTopBg;

  /**
   * Private, so instances come only from bind after every argument has been found; the fields are
   * assigned once here and never change.
   */
  private DialogGiftwallPurchaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView giftImage, @NonNull TextView giftName,
      @NonNull AppCompatTextView giftPrice, @NonNull ImageView giftwallDetailCenterBackground,
      @NonNull AppCompatTextView sureAccessCoins, @NonNull LinearLayout sureAccessGroup,
      @NonNull TextView sureAccessText, @NonNull TextView tvTips,
      @NonNull ImageFilterView userAvatar, @NonNull TextView userAvatarDecoration,
      @NonNull TextView userName, @NonNull TextView userNumber, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.giftwallDetailCenterBackground = giftwallDetailCenterBackground;
    this.sureAccessCoins = sureAccessCoins;
    this.sureAccessGroup = sureAccessGroup;
    this.sureAccessText = sureAccessText;
    this.tvTips = tvTips;
    this.userAvatar = userAvatar;
    this.userAvatarDecoration = userAvatarDecoration;
    this.userName = userName;
    this.userNumber = userNumber;
    this.vTopBg = vTopBg;
  }

  /**
   * Returns the root given to bind; every other field refers to one of its descendants, so this is
   * the view to show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the layout_ attributes of the root element, so the host
   * must supply layout parameters when it adds the view.
   */
  @NonNull
  public static DialogGiftwallPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftwallPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // return value is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_giftwall_purchase_detail, parent, false);
    // With attachToParent true the parent must be non-null; a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if it throws, the inflated root stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogGiftwallPurchaseDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed;
      // for example, a layout lacking only userAvatar exits with id equal to R.id.c4e.
      id = R.id.ey;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.a16;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.a17;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.a18;
      AppCompatTextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.a1b;
      ImageView giftwallDetailCenterBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftwallDetailCenterBackground == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is checked only at this assignment, so a
      // view of another class carrying this id throws ClassCastException here instead of the
      // missing-view exception.
      id = R.id.bae;
      AppCompatTextView sureAccessCoins = ViewBindings.findChildViewById(rootView, id);
      if (sureAccessCoins == null) {
        break missingId;
      }

      id = R.id.baf;
      LinearLayout sureAccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (sureAccessGroup == null) {
        break missingId;
      }

      id = R.id.bag;
      TextView sureAccessText = ViewBindings.findChildViewById(rootView, id);
      if (sureAccessText == null) {
        break missingId;
      }

      id = R.id.bo5;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.c4e;
      ImageFilterView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.c4f;
      TextView userAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.c4g;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.c4h;
      TextView userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      id = R.id.c6g;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast throws ClassCastException
      // before any object is built if the top element is not a ConstraintLayout.
      return new DialogGiftwallPurchaseDetailBinding((ConstraintLayout) rootView, backArrow,
          giftImage, giftName, giftPrice, giftwallDetailCenterBackground, sureAccessCoins,
          sureAccessGroup, sureAccessText, tvTips, userAvatar, userAvatarDecoration, userName,
          userNumber, vTopBg);
    }
    // The block label and this local both use the name missingId without clashing, because Java
    // keeps labels in a separate namespace; getResourceName turns the int id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract, so callers never receive null and see the failure
    // at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
