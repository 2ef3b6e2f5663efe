/*
 * Holds typed references to the views of the dialog_calendar layout, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each child by id, checks each one for null and only then calls the private
 * constructor, so a returned binding never holds a null field. A layout that lacks any expected id
 * makes bind throw instead of returning a partial binding.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.gregorianlunarcalendar.view.GregorianLunarCalendarView;
import com.renmeza.Rhythm.R;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GregorianLunarCalendarView calendarView;

  @NonNull
  public final LinearLayout dateBox;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RadioButton radioButtonGregorianCalendar;

  @NonNull
  public final RadioButton radioButtonLunarCalendar;

  @NonNull
  public final RadioGroup radioGroupCalendar;

  @NonNull
  public final RelativeLayout relativeHead;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewOk;

  private DialogCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull GregorianLunarCalendarView calendarView, @NonNull LinearLayout dateBox,
      @NonNull RelativeLayout layout, @NonNull RadioButton radioButtonGregorianCalendar,
      @NonNull RadioButton radioButtonLunarCalendar, @NonNull RadioGroup radioGroupCalendar,
      @NonNull RelativeLayout relativeHead, @NonNull TextView textViewCancel,
      @NonNull TextView textViewOk) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dateBox = dateBox;
    this.layout = layout;
    this.radioButtonGregorianCalendar = radioButtonGregorianCalendar;
    this.radioButtonLunarCalendar = radioButtonLunarCalendar;
    this.radioGroupCalendar = radioGroupCalendar;
    this.relativeHead = relativeHead;
    this.textViewCancel = textViewCancel;
    this.textViewOk = textViewOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, because LayoutInflater returns the parent
    // rather than the inflated view when attaching, and bind needs the layout's own root. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found; lookups run in field order and only the first missing one is reported.
    missingId: {
      id = R.id.io;
      GregorianLunarCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.r2;
      LinearLayout dateBox = ViewBindings.findChildViewById(rootView, id);
      if (dateBox == null) {
        break missingId;
      }

      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.b0x;
      RadioButton radioButtonGregorianCalendar = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGregorianCalendar == null) {
        break missingId;
      }

      id = R.id.b0y;
      RadioButton radioButtonLunarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLunarCalendar == null) {
        break missingId;
      }

      id = R.id.b10;
      RadioGroup radioGroupCalendar = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCalendar == null) {
        break missingId;
      }

      id = R.id.b2o;
      RelativeLayout relativeHead = ViewBindings.findChildViewById(rootView, id);
      if (relativeHead == null) {
        break missingId;
      }

      id = R.id.bcy;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.bd1;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      return new DialogCalendarBinding((RelativeLayout) rootView, calendarView, dateBox, layout,
          radioButtonGregorianCalendar, radioButtonLunarCalendar, radioGroupCalendar, relativeHead,
          textViewCancel, textViewOk);
    }
    // Turns the numeric id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
