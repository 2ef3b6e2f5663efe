/*
 * Gives typed access to the thirteen required children of the fragment_vip_child layout, which
 * sits under a ConstraintLayout root. Either inflate overload builds the tree and hands its root
 * to bind. bind resolves the children one at a time in declaration order and constructs the
 * binding only when every one is present; otherwise it throws with the resource name of the first
 * absent id. All fields are final and public, so callers use the views directly with no further
 * lookups.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.mine.vip.child.VipBottomButton;

public final class FragmentVipChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VipBottomButton bottomButton;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivBgLeft;

  @NonNull
  public final ImageView ivBgLine;

  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * Seven parameters are ImageView and two are AppCompatTextView, so the compiler cannot catch two
   * of them being swapped. The call in bind must keep exactly this order, or fields would point at
   * the wrong views.
   */
  private FragmentVipChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull VipBottomButton bottomButton, @NonNull ImageView ivBgBottom,
      @NonNull ImageView ivBgLeft, @NonNull ImageView ivBgLine, @NonNull ImageView ivBgRight,
      @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull ImageView ivVipIcon,
      @NonNull RecyclerView recyclerView, @NonNull Space space, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.ivBgBottom = ivBgBottom;
    this.ivBgLeft = ivBgLeft;
    this.ivBgLine = ivBgLine;
    this.ivBgRight = ivBgRight;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivVipIcon = ivVipIcon;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tvCoin = tvCoin;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce the root's layout params; attaching is done separately so
    // that bind gets the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_vip_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup records its id first, so when any lookup returns null the break leaves id naming
    // that child. The search stops at the first failure.
    missingId: {
      id = R.id.g4;
      // The target type comes from the assignment, so a view under this id that is not a
      // VipBottomButton throws ClassCastException rather than reaching the missing-view path.
      VipBottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.a6r;
      ImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.a6s;
      ImageView ivBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.a6t;
      ImageView ivBgLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLine == null) {
        break missingId;
      }

      id = R.id.a6u;
      ImageView ivBgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.aak;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.aal;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.ab3;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b9t;
      // FragmentVipGuardBinding also binds this id as a Space. Sharing ids between layouts works
      // because each lookup searches only the views under the given root.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.bhh;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.bo1;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Argument order mirrors the
      // constructor, which matters because many arguments share a type.
      return new FragmentVipChildBinding((ConstraintLayout) rootView, bottomButton, ivBgBottom,
          ivBgLeft, ivBgLine, ivBgRight, ivTop1, ivTop2, ivVipIcon, recyclerView, space, tvCoin,
          tvNumber, tvTime);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the child by
    // its resource entry and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
