/*
 * Binds a time display of seven texts: hours, minutes, seconds and milliseconds, plus three
 * divider texts. inflate attaches the layout's children to a required parent, and bind resolves
 * every text under that parent, failing on the first absent one. The binding only holds
 * references; setting the digits is done by callers through the public fields.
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

public final class LayoutFirstRechargeRewardPageFilpTickBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDividing1;

  @NonNull
  public final TextView tvDividing2;

  @NonNull
  public final TextView tvDividing3;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMillis;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  private LayoutFirstRechargeRewardPageFilpTickBinding(@NonNull View rootView,
      @NonNull TextView tvDividing1, @NonNull TextView tvDividing2, @NonNull TextView tvDividing3,
      @NonNull TextView tvHour, @NonNull TextView tvMillis, @NonNull TextView tvMinutes,
      @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.tvDividing1 = tvDividing1;
    this.tvDividing2 = tvDividing2;
    this.tvDividing3 = tvDividing3;
    this.tvHour = tvHour;
    this.tvMillis = tvMillis;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargeRewardPageFilpTickBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since @NonNull is only a compile-time
    // hint.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it. The return value is ignored
    // because parent is already the root that bind needs.
    inflater.inflate(R.layout.layout_first_recharge_reward_page_filp_tick, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFirstRechargeRewardPageFilpTickBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Seven lookups run in sequence, and each overwrites id first, so at the break id names
      // exactly the view that was absent. If the three dividers are found but tvHour is missing,
      // the message carries the resource name of R.id.bul.
      id = R.id.bsl;
      TextView tvDividing1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDividing1 == null) {
        break missingId;
      }

      id = R.id.bsm;
      TextView tvDividing2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDividing2 == null) {
        break missingId;
      }

      id = R.id.bsn;
      TextView tvDividing3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDividing3 == null) {
        break missingId;
      }

      id = R.id.bul;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.bwa;
      TextView tvMillis = ViewBindings.findChildViewById(rootView, id);
      if (tvMillis == null) {
        break missingId;
      }

      id = R.id.bwb;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.bzq;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded, which is what lets every public
      // field be non-null.
      return new LayoutFirstRechargeRewardPageFilpTickBinding(rootView, tvDividing1, tvDividing2,
          tvDividing3, tvHour, tvMillis, tvMinutes, tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
