/*
 * Binds the gift_layout_level_mimi layout. inflate adds the layout's views directly into a
 * caller's ViewGroup, so that parent becomes the binding's root. bind then looks up eight children
 * by id in a fixed order. It either returns a binding holding all of them or throws naming the
 * first id it could not find.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.view.GiftCoinTextView;
import com.torvalia.gift.widget.TextProgressBar;

public final class GiftLayoutLevelMimiBinding implements ViewBinding {
  /**
   * This is whatever view bind received. After inflate it is the caller's parent, not a view built
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivInto;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextProgressBar levelProgress;

  @NonNull
  public final GiftCoinTextView tvCoin;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvXP;

  private GiftLayoutLevelMimiBinding(@NonNull View rootView, @NonNull ImageView ivInto,
      @NonNull ImageView ivLevel, @NonNull TextProgressBar levelProgress,
      @NonNull GiftCoinTextView tvCoin, @NonNull TextView tvNext, @NonNull TextView tvRecharge,
      @NonNull TextView tvRequire, @NonNull TextView tvXP) {
    this.rootView = rootView;
    this.ivInto = ivInto;
    this.ivLevel = ivLevel;
    this.levelProgress = levelProgress;
    this.tvCoin = tvCoin;
    this.tvNext = tvNext;
    this.tvRecharge = tvRecharge;
    this.tvRequire = tvRequire;
    this.tvXP = tvXP;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutLevelMimiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail with a named
    // message before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout's views to parent. bind then searches parent,
    // which may also contain views it held before.
    inflater.inflate(R.layout.gift_layout_level_mimi, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutLevelMimiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    // A failed lookup breaks out of this block, past the return, to the throw below. For example,
    // if ivInto through tvCoin are found but tvNext is not, id is R.id.tvNext at the break, and
    // tvRecharge, tvRequire and tvXP are never looked up.
    missingId: {
      id = R.id.ivInto;
      ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
      if (ivInto == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      TextProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      GiftCoinTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRequire;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tvXP;
      TextView tvXP = ViewBindings.findChildViewById(rootView, id);
      if (tvXP == null) {
        break missingId;
      }

      return new GiftLayoutLevelMimiBinding(rootView, ivInto, ivLevel, levelProgress, tvCoin,
          tvNext, tvRecharge, tvRequire, tvXP);
    }
    // getResourceName maps the int back to a name of the form package:id/entry, so the message
    // names the id instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
