/*
 * Binds layout_vip_bottom_button, whose views are inflated straight into a caller's container.
 * inflate adds them to parent, then bind treats that parent as the root and finds the two text
 * views beneath it, throwing on the first one that is absent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutVipBottomButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private LayoutVipBottomButtonBinding(@NonNull View rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message "parent", because the layout needs a container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_vip_bottom_button, parent);
    // Binding parent means the returned binding's getRoot is the caller's container, not a view
    // from the layout.
    return bind(parent);
  }

  @NonNull
  public static LayoutVipBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bk6;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.bmp;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new LayoutVipBottomButtonBinding(rootView, tvLeft, tvRight);
    }
    // Runs only after a break, when id holds the lookup that failed, either the tvLeft lookup or
    // the tvRight lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
