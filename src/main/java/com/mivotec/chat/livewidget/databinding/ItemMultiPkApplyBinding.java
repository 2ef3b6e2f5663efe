/*
 * Binds the item_multi_pk_apply layout to typed final fields: a ConstraintLayout root holding an
 * avatar image, a nickname text and two BLTextView views, tvAccept and tvIgnore. Callers either
 * use an inflate overload, which ends in bind, or hand an already inflated root straight to bind.
 * bind resolves every child before the private constructor runs, so a returned binding never
 * carries a null view.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLTextView;

public final class ItemMultiPkApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final BLTextView tvAccept;

  @NonNull
  public final BLTextView tvIgnore;

  @NonNull
  public final TextView tvNickname;

  private ItemMultiPkApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull BLTextView tvAccept,
      @NonNull BLTextView tvIgnore, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvIgnore = tvIgnore;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPkApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent set to false, so a non-null parent only
   * supplies layout parameters. The root is then added by hand when asked, which means parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemMultiPkApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_multi_pk_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in the fixed order avatar, accept, ignore, nickname, and the search
   * stops at the first one not found. For example, if tvAccept is absent, tvIgnore and tvNickname
   * are never searched and the error names tvAccept. A root that is not a ConstraintLayout fails
   * at the cast with ClassCastException.
   */
  @NonNull
  public static ItemMultiPkApplyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ViewIds.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tvAccept;
      BLTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = ViewIds.tvIgnore;
      BLTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = ViewIds.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemMultiPkApplyBinding((ConstraintLayout) rootView, ivAvatar, tvAccept, tvIgnore,
          tvNickname);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
