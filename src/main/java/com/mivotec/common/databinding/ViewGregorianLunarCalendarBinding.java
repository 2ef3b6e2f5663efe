/*
 * Binds a date picker layout holding three NumberPickerView columns for day, month and year. The
 * layout is inflated into the given parent, which then serves as the binding's root. bind checks
 * the pickers in day, month, year order and throws with the name of the first one not found.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewGregorianLunarCalendarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPickerView pickerDay;

  @NonNull
  public final NumberPickerView pickerMonth;

  @NonNull
  public final NumberPickerView pickerYear;

  private ViewGregorianLunarCalendarBinding(@NonNull View rootView,
      @NonNull NumberPickerView pickerDay, @NonNull NumberPickerView pickerMonth,
      @NonNull NumberPickerView pickerYear) {
    this.rootView = rootView;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGregorianLunarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the new views to parent and bind uses parent as root, so a
    // null parent cannot proceed and is rejected here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_gregorian_lunar_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGregorianLunarCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.picker_day;
      NumberPickerView pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = ViewIds.picker_month;
      NumberPickerView pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = ViewIds.picker_year;
      NumberPickerView pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // rootView is kept uncast, so getRoot returns whatever view was passed to bind, such as the
      // parent from inflate.
      return new ViewGregorianLunarCalendarBinding(rootView, pickerDay, pickerMonth, pickerYear);
    }
    // Example: if picker_day and picker_month are found but picker_year is not, id equals the
    // picker_year id here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
