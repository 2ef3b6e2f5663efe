/*
 * Binds the fragment_emotion_list layout, whose root is a RecyclerView2 exposed as both getRoot()
 * and recyclerView, one object under two names. inflate passes the inflated root to bind, which
 * checks it for null and casts it, with no child lookups.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belviria.common.widget.recyclerview2.RecyclerView2;

import app.res.LayoutIds;

public final class FragmentEmotionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView2 rootView;

  @NonNull
  public final RecyclerView2 recyclerView;

  private FragmentEmotionListBinding(@NonNull RecyclerView2 rootView,
      @NonNull RecyclerView2 recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflater. Attaching happens through addView when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_emotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmotionListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView2 fails here with ClassCastException.
    RecyclerView2 recyclerView = (RecyclerView2) rootView;

    return new FragmentEmotionListBinding((RecyclerView2) rootView, recyclerView);
  }
}
