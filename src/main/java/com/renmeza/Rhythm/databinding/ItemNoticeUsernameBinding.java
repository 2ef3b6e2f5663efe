/*
 * Wraps the item_notice_username layout, whose root is itself a TextView, so the binding holds
 * only that root and does no child lookups; both inflate overloads end in bind.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmeza.Rhythm.R;

public final class ItemNoticeUsernameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemNoticeUsernameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeUsernameBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a root that is not a TextView
    // makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoticeUsernameBinding((TextView) rootView);
  }
}
