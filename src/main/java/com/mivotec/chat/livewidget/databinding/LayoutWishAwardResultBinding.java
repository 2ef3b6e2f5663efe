package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import org.libpag.PAGView;

/**
 * Binding for layout_wish_award_result.
 */
public final class LayoutWishAwardResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagResult;

  private LayoutWishAwardResultBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagResult) {
    this.rootView = rootView;
    this.pagResult = pagResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishAwardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishAwardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_wish_award_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishAwardResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.pag_result;
      PAGView pagResult = ViewBindings.findChildViewById(rootView, id);
      if (pagResult == null) {
        break missingId;
      }

      return new LayoutWishAwardResultBinding((ConstraintLayout) rootView, pagResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
