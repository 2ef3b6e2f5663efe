/*
 * Binds the item_multi_pk_mvp_rank_no_data layout, whose root is a single TextView. bind casts
 * that root once and passes the same view as both rootView and pkMvpItemNoData, so there is no
 * child lookup and nothing can be reported missing beyond a null or wrongly typed root.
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

public final class ItemMultiPkMvpRankNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pkMvpItemNoData;

  private ItemMultiPkMvpRankNoDataBinding(@NonNull TextView rootView,
      @NonNull TextView pkMvpItemNoData) {
    this.rootView = rootView;
    this.pkMvpItemNoData = pkMvpItemNoData;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPkMvpRankNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPkMvpRankNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_multi_pk_mvp_rank_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Explicitly rejects a null root with an exception naming rootView. A root of any type other
   * than TextView fails at the cast with ClassCastException.
   */
  @NonNull
  public static ItemMultiPkMvpRankNoDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The no-data text is the root view itself, so both fields hold the same object.
    TextView pkMvpItemNoData = (TextView) rootView;

    return new ItemMultiPkMvpRankNoDataBinding((TextView) rootView, pkMvpItemNoData);
  }
}
