/*
 * Binds a layout whose root view is itself the per-minute price TextView, so bind does no lookup
 * by id and the root and tvPerMinutePrice always point at the same object.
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

public final class LayoutAvchatChatPriceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPerMinutePrice;

  private LayoutAvchatChatPriceBinding(@NonNull TextView rootView,
      @NonNull TextView tvPerMinutePrice) {
    this.rootView = rootView;
    this.tvPerMinutePrice = tvPerMinutePrice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatChatPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvchatChatPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters here; the view is attached
    // afterwards with addView, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_avchat_chat_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvchatChatPriceBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given view is not a TextView.
    TextView tvPerMinutePrice = (TextView) rootView;

    return new LayoutAvchatChatPriceBinding((TextView) rootView, tvPerMinutePrice);
  }
}
