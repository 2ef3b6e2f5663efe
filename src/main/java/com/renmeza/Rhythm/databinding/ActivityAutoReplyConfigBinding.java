/*
 * Holds typed references to the views of the auto reply configuration layout, so callers reach
 * them without doing their own lookups. Callers get an instance from inflate, which inflates
 * R.layout.activity_auto_reply_config and passes the root to bind, or they call bind directly on a
 * root that is already inflated. bind looks up fifteen child IDs in a fixed order. It either
 * builds the binding from all of them or throws on the first one that is absent. The root must be
 * a NestedScrollView, because bind casts it to that type, and getRoot returns that same object.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ActivityAutoReplyConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and is set once in the constructor from a lookup result that bind
   * has checked for null, so none of them is ever null after construction.
   */
  @NonNull
  public final ToggleButton autoReplyBusyBtn;

  @NonNull
  public final ToggleButton autoReplyOfflineBtn;

  @NonNull
  public final ConstraintLayout autoReplyOfflineLayout;

  @NonNull
  public final ToggleButton autoReplyRefuseBtn;

  @NonNull
  public final TextView autoReplyRules;

  @NonNull
  public final TextView autoReplyTips;

  @NonNull
  public final LinearLayout busyLayout;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final LinearLayout refuseLayout;

  /**
   * bind requires all three lists (busy, offline and refuse), so none of these fields is null.
   */
  @NonNull
  public final RecyclerView rvAutoReplyBusy;

  @NonNull
  public final RecyclerView rvAutoReplyOffline;

  @NonNull
  public final RecyclerView rvAutoReplyRefuse;

  @NonNull
  public final TextView tvAddChattingAutoReply;

  @NonNull
  public final TextView tvAddOfflineAutoReply;

  @NonNull
  public final TextView tvAddRefuseAutoReply;

  /**
   * Private, so every instance comes from bind, which passes only views it actually found.
   */
  private ActivityAutoReplyConfigBinding(@NonNull NestedScrollView rootView,
      @NonNull ToggleButton autoReplyBusyBtn, @NonNull ToggleButton autoReplyOfflineBtn,
      @NonNull ConstraintLayout autoReplyOfflineLayout, @NonNull ToggleButton autoReplyRefuseBtn,
      @NonNull TextView autoReplyRules, @NonNull TextView autoReplyTips,
      @NonNull LinearLayout busyLayout, @NonNull LinearLayout offlineLayout,
      @NonNull LinearLayout refuseLayout, @NonNull RecyclerView rvAutoReplyBusy,
      @NonNull RecyclerView rvAutoReplyOffline, @NonNull RecyclerView rvAutoReplyRefuse,
      @NonNull TextView tvAddChattingAutoReply, @NonNull TextView tvAddOfflineAutoReply,
      @NonNull TextView tvAddRefuseAutoReply) {
    this.rootView = rootView;
    this.autoReplyBusyBtn = autoReplyBusyBtn;
    this.autoReplyOfflineBtn = autoReplyOfflineBtn;
    this.autoReplyOfflineLayout = autoReplyOfflineLayout;
    this.autoReplyRefuseBtn = autoReplyRefuseBtn;
    this.autoReplyRules = autoReplyRules;
    this.autoReplyTips = autoReplyTips;
    this.busyLayout = busyLayout;
    this.offlineLayout = offlineLayout;
    this.refuseLayout = refuseLayout;
    this.rvAutoReplyBusy = rvAutoReplyBusy;
    this.rvAutoReplyOffline = rvAutoReplyOffline;
    this.rvAutoReplyRefuse = rvAutoReplyRefuse;
    this.tvAddChattingAutoReply = tvAddChattingAutoReply;
    this.tvAddOfflineAutoReply = tvAddOfflineAutoReply;
    this.tvAddRefuseAutoReply = tvAddRefuseAutoReply;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a parent
   * container.
   */
  @NonNull
  public static ActivityAutoReplyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoReplyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always refused here. When attachToParent is true, addView attaches the root
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auto_reply_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoReplyConfigBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // Each step writes the ID into id before its lookup, so a break leaves id naming exactly the
    // view that failed. Checking stops at the first failure, so only one missing ID is reported
    // even if several are absent.
    missingId: {
      id = R.id.auto_reply_busy_btn;
      ToggleButton autoReplyBusyBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyBusyBtn == null) {
        break missingId;
      }

      id = R.id.auto_reply_offline_btn;
      ToggleButton autoReplyOfflineBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyOfflineBtn == null) {
        break missingId;
      }

      id = R.id.auto_reply_offline_layout;
      ConstraintLayout autoReplyOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyOfflineLayout == null) {
        break missingId;
      }

      id = R.id.auto_reply_refuse_btn;
      ToggleButton autoReplyRefuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyRefuseBtn == null) {
        break missingId;
      }

      id = R.id.auto_reply_rules;
      TextView autoReplyRules = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyRules == null) {
        break missingId;
      }

      id = R.id.auto_reply_tips;
      TextView autoReplyTips = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyTips == null) {
        break missingId;
      }

      id = R.id.busy_layout;
      LinearLayout busyLayout = ViewBindings.findChildViewById(rootView, id);
      if (busyLayout == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      LinearLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.refuse_layout;
      LinearLayout refuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (refuseLayout == null) {
        break missingId;
      }

      id = R.id.rv_auto_reply_busy;
      RecyclerView rvAutoReplyBusy = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoReplyBusy == null) {
        break missingId;
      }

      id = R.id.rv_auto_reply_offline;
      RecyclerView rvAutoReplyOffline = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoReplyOffline == null) {
        break missingId;
      }

      id = R.id.rv_auto_reply_refuse;
      RecyclerView rvAutoReplyRefuse = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoReplyRefuse == null) {
        break missingId;
      }

      id = R.id.tv_add_chatting_auto_reply;
      TextView tvAddChattingAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddChattingAutoReply == null) {
        break missingId;
      }

      id = R.id.tv_add_offline_auto_reply;
      TextView tvAddOfflineAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOfflineAutoReply == null) {
        break missingId;
      }

      id = R.id.tv_add_refuse_auto_reply;
      TextView tvAddRefuseAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRefuseAutoReply == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityAutoReplyConfigBinding((NestedScrollView) rootView, autoReplyBusyBtn,
          autoReplyOfflineBtn, autoReplyOfflineLayout, autoReplyRefuseBtn, autoReplyRules,
          autoReplyTips, busyLayout, offlineLayout, refuseLayout, rvAutoReplyBusy,
          rvAutoReplyOffline, rvAutoReplyRefuse, tvAddChattingAutoReply, tvAddOfflineAutoReply,
          tvAddRefuseAutoReply);
    }
    // Example: if the first three lookups succeed and auto_reply_refuse_btn is absent, id holds
    // R.id.auto_reply_refuse_btn here, and getResourceName returns a
    // package:id/auto_reply_refuse_btn style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means bind and both inflate methods
    // never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
