/*
 * Binds the item_multi_pk_mvp_rank_header layout, whose root is itself a TextView and has no
 * children to look up. bind casts the root once and hands that same view to the constructor, so
 * getRoot and pkMvpItemHeader always return one shared object.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.chat.livewidget.LayoutIds;

public final class ItemMultiPkMvpRankHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pkMvpItemHeader;

  private ItemMultiPkMvpRankHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView pkMvpItemHeader) {
    this.rootView = rootView;
    this.pkMvpItemHeader = pkMvpItemHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPkMvpRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPkMvpRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_multi_pk_mvp_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a null root explicitly. If the inflated root is not a TextView, the cast throws
   * ClassCastException.
   */
  @NonNull
  public static ItemMultiPkMvpRankHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search; the header text view is the root itself.
    TextView pkMvpItemHeader = (TextView) rootView;

    return new ItemMultiPkMvpRankHeaderBinding((TextView) rootView, pkMvpItemHeader);
  }
}
