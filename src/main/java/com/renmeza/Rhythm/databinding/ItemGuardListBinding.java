/*
 * Binds the item_guard_list layout under a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind finds seven views below the root: an avatar, a LinearLayout container
 * that holds level views, an image view, and four text views. It returns them in an immutable
 * binding, or throws on the first one missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemGuardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView ivGuardLevel;

  /**
   * Typed as LinearLayout, so it is the container; ivGuardLevel and tvGuardLevel are bound as
   * separate fields, and callers can reach them directly without going through it.
   */
  @NonNull
  public final LinearLayout llGuardLevel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvGuardLevel;

  @NonNull
  public final TextView tvUserId;

  private ItemGuardListBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull ImageView ivGuardLevel, @NonNull LinearLayout llGuardLevel,
      @NonNull TextView nickname, @NonNull TextView tvCountryFlag, @NonNull TextView tvGuardLevel,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivGuardLevel = ivGuardLevel;
    this.llGuardLevel = llGuardLevel;
    this.nickname = nickname;
    this.tvCountryFlag = tvCountryFlag;
    this.tvGuardLevel = tvGuardLevel;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build suitable layout params here. The actual attach happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookups run in the order listed, and the first null breaks out to the throw. The user-id
    // lookup comes last, after the guard-level text, even though its id is shared with other item
    // layouts.
    missingId: {
      id = R.id.ej;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.afs;
      ImageView ivGuardLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardLevel == null) {
        break missingId;
      }

      id = R.id.ap4;
      LinearLayout llGuardLevel = ViewBindings.findChildViewById(rootView, id);
      if (llGuardLevel == null) {
        break missingId;
      }

      id = R.id.avq;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.bub;
      TextView tvGuardLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardLevel == null) {
        break missingId;
      }

      id = R.id.bov;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ItemGuardListBinding((RelativeLayout) rootView, avatar, ivGuardLevel,
          llGuardLevel, nickname, tvCountryFlag, tvGuardLevel, tvUserId);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
