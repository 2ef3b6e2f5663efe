/*
 * Gives typed access to the item_av_evaluation_tag layout, whose root is itself the only bound
 * view, a TextView. bind does no child lookups. It checks for null, casts the root, and stores
 * that one object in both rootView and tvTag. inflate inflates the layout and passes its root to
 * bind.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norravo.avchat.R;

public final class ItemAvEvaluationTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  /**
   * Both parameters receive the same TextView from bind, so rootView and tvTag refer to one
   * object.
   */
  private ItemAvEvaluationTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvEvaluationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvEvaluationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_av_evaluation_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView makes bind throw a NullPointerException whose message is just "rootView",
   * since there is no child id to name.
   */
  @NonNull
  public static ItemAvEvaluationTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the tag text itself, so it is cast rather than searched for. A root that
    // is not a TextView throws ClassCastException here.
    TextView tvTag = (TextView) rootView;

    return new ItemAvEvaluationTagBinding((TextView) rootView, tvTag);
  }
}
