/*
 * Gives typed access to the views of the activity_perfect_info layout. Both inflate overloads
 * inflate the layout and hand the root to bind; a caller holding an already inflated tree can call
 * bind directly. bind looks up twelve required children by id in a fixed order, and builds the
 * binding through the private constructor only when every one is found. The first absent child
 * ends the search with a NullPointerException naming its id. All fields are final and set once, so
 * a binding always refers to the single view tree it was built from.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhClearEditText;

public final class ActivityPerfectInfoBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and handed out only through getRoot. bind
   * casts the root to ConstraintLayout after all lookups, so a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final BLConstraintLayout countryLayout;

  @NonNull
  public final PRhClearEditText etName;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final BLLinearLayout nameLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPerfectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull BLConstraintLayout countryLayout,
      @NonNull PRhClearEditText etName, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCamera,
      @NonNull BLLinearLayout nameLayout, @NonNull TextView tvComplete, @NonNull TextView tvCountry,
      @NonNull TextView tvFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.countryLayout = countryLayout;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCamera = ivCamera;
    this.nameLayout = nameLayout;
    this.tvComplete = tvComplete;
    this.tvCountry = tvCountry;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the inflater returns the inflated root rather
    // than the parent, while still using parent to build the root's layout parameters. The root is
    // then added by hand below. A caller passing attachToParent true must also pass a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_perfect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectInfoBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that returned null, so the throw can name
    // exactly that view.
    int id;
    // Every break leaves this labelled block and falls through to the throw below it; only a run
    // in which all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.ep;
      // findChildViewById searches the descendants of rootView, never rootView itself.
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.qg;
      BLConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.uc;
      PRhClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.a6h;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.acm;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a75;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.av5;
      BLLinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.bho;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.bi3;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.bj4;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because every lookup passed its
      // check, none of them is null here.
      return new ActivityPerfectInfoBinding((ConstraintLayout) rootView, avatarLayout,
          countryLayout, etName, ivAvatar, ivBack, ivBg, ivCamera, nameLayout, tvComplete,
          tvCountry, tvFlag, tvTitle);
    }
    // Example: if avatarLayout and countryLayout are found but the lookup under R.id.uc returns
    // null, id still equals R.id.uc and the message carries that id's full resource name. Lookups
    // run in order, so only the first missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
