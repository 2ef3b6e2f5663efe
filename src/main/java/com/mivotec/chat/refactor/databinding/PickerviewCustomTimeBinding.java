/*
 * Binds a time-picker layout whose LinearLayout root holds six WheelView columns (year down to
 * second), a timepicker container and three TextViews for title, cancel and finish. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order. The binding is built only
 * when all ten views are present; otherwise bind throws a NullPointerException naming the first id
 * not found.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.contrarywind.view.WheelView;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvFinish, @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, while a
    // non-null parent can still supply layout params. The root is then added to parent by hand
    // when requested, so bind always receives the inflated LinearLayout.
    View root = inflater.inflate(LayoutIds.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = ViewIds.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = ViewIds.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = ViewIds.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = ViewIds.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = ViewIds.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. rootView must be a LinearLayout, or this
      // line throws ClassCastException.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
          timepicker, tvCancel, tvFinish, tvTitle, year);
    }
    // id is the first id whose lookup returned null. For example, it is ViewIds.month when day,
    // hour and min were found but month was not. getResourceName turns that id into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
