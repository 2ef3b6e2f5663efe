/*
 * Binds the activity_auto_reply_config layout to typed fields. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each of the 22
 * required children by id in a fixed order and builds an immutable holder of them plus the root
 * NestedScrollView. If any lookup fails, bind throws a NullPointerException naming the resource of
 * the first id that was not found.
 */
package com.norravo.avchat.databinding;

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

import com.norravo.avchat.R;

public final class ActivityAutoReplyConfigBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, set once in the constructor and non-null, because bind throws
   * before construction when any of these views is absent.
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

  @NonNull
  public final TextView tvAutoReplyAfterRefuse;

  @NonNull
  public final TextView tvAutoReplyChatting;

  @NonNull
  public final TextView tvAutoReplyContent;

  @NonNull
  public final TextView tvAutoReplyContent2;

  @NonNull
  public final TextView tvAutoReplyContent3;

  @NonNull
  public final TextView tvReplyOffline;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAutoReplyConfigBinding(@NonNull NestedScrollView rootView,
      @NonNull ToggleButton autoReplyBusyBtn, @NonNull ToggleButton autoReplyOfflineBtn,
      @NonNull ConstraintLayout autoReplyOfflineLayout, @NonNull ToggleButton autoReplyRefuseBtn,
      @NonNull TextView autoReplyRules, @NonNull TextView autoReplyTips,
      @NonNull LinearLayout busyLayout, @NonNull LinearLayout offlineLayout,
      @NonNull LinearLayout refuseLayout, @NonNull RecyclerView rvAutoReplyBusy,
      @NonNull RecyclerView rvAutoReplyOffline, @NonNull RecyclerView rvAutoReplyRefuse,
      @NonNull TextView tvAddChattingAutoReply, @NonNull TextView tvAddOfflineAutoReply,
      @NonNull TextView tvAddRefuseAutoReply, @NonNull TextView tvAutoReplyAfterRefuse,
      @NonNull TextView tvAutoReplyChatting, @NonNull TextView tvAutoReplyContent,
      @NonNull TextView tvAutoReplyContent2, @NonNull TextView tvAutoReplyContent3,
      @NonNull TextView tvReplyOffline, @NonNull TextView tvRule) {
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
    this.tvAutoReplyAfterRefuse = tvAutoReplyAfterRefuse;
    this.tvAutoReplyChatting = tvAutoReplyChatting;
    this.tvAutoReplyContent = tvAutoReplyContent;
    this.tvAutoReplyContent2 = tvAutoReplyContent2;
    this.tvAutoReplyContent3 = tvAutoReplyContent3;
    this.tvReplyOffline = tvReplyOffline;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoReplyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's XML layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoReplyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // rather than the parent; the root is added by hand below. Passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_auto_reply_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added, so the returned holder refers to the attached
    // views.
    return bind(root);
  }

  @NonNull
  public static ActivityAutoReplyConfigBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Any break leaves this labelled block, skipping the return and falling through to the throw
    // after it.
    missingId: {
      id = R.id.autoReplyBusyBtn;
      // findChildViewById searches the views under rootView and returns null when no match exists;
      // its generic result is cast at this assignment, so a view of another type under this id
      // fails with ClassCastException.
      ToggleButton autoReplyBusyBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyBusyBtn == null) {
        break missingId;
      }

      id = R.id.autoReplyOfflineBtn;
      ToggleButton autoReplyOfflineBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyOfflineBtn == null) {
        break missingId;
      }

      id = R.id.autoReplyOfflineLayout;
      ConstraintLayout autoReplyOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyOfflineLayout == null) {
        break missingId;
      }

      id = R.id.autoReplyRefuseBtn;
      ToggleButton autoReplyRefuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyRefuseBtn == null) {
        break missingId;
      }

      id = R.id.autoReplyRules;
      TextView autoReplyRules = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyRules == null) {
        break missingId;
      }

      id = R.id.autoReplyTips;
      TextView autoReplyTips = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyTips == null) {
        break missingId;
      }

      // Lookups continue in declaration order; for example, if only busyLayout is missing, the six
      // earlier lookups succeed and the error names R.id.busyLayout.
      id = R.id.busyLayout;
      LinearLayout busyLayout = ViewBindings.findChildViewById(rootView, id);
      if (busyLayout == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      LinearLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.refuseLayout;
      LinearLayout refuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (refuseLayout == null) {
        break missingId;
      }

      // The three RecyclerView lookups follow the same rule: a view with this id that is not a
      // RecyclerView fails at the cast, not with the missing-view error.
      id = R.id.rvAutoReplyBusy;
      RecyclerView rvAutoReplyBusy = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoReplyBusy == null) {
        break missingId;
      }

      id = R.id.rvAutoReplyOffline;
      RecyclerView rvAutoReplyOffline = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoReplyOffline == null) {
        break missingId;
      }

      id = R.id.rvAutoReplyRefuse;
      RecyclerView rvAutoReplyRefuse = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoReplyRefuse == null) {
        break missingId;
      }

      id = R.id.tvAddChattingAutoReply;
      TextView tvAddChattingAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddChattingAutoReply == null) {
        break missingId;
      }

      id = R.id.tvAddOfflineAutoReply;
      TextView tvAddOfflineAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOfflineAutoReply == null) {
        break missingId;
      }

      id = R.id.tvAddRefuseAutoReply;
      TextView tvAddRefuseAutoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRefuseAutoReply == null) {
        break missingId;
      }

      id = R.id.tvAutoReplyAfterRefuse;
      TextView tvAutoReplyAfterRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReplyAfterRefuse == null) {
        break missingId;
      }

      id = R.id.tvAutoReplyChatting;
      TextView tvAutoReplyChatting = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReplyChatting == null) {
        break missingId;
      }

      id = R.id.tvAutoReplyContent;
      TextView tvAutoReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReplyContent == null) {
        break missingId;
      }

      id = R.id.tvAutoReplyContent2;
      TextView tvAutoReplyContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReplyContent2 == null) {
        break missingId;
      }

      id = R.id.tvAutoReplyContent3;
      TextView tvAutoReplyContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReplyContent3 == null) {
        break missingId;
      }

      id = R.id.tvReplyOffline;
      TextView tvReplyOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyOffline == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 22 children were found.
      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so a layout whose root is another type throws
      // ClassCastException at this point.
      return new ActivityAutoReplyConfigBinding((NestedScrollView) rootView, autoReplyBusyBtn,
          autoReplyOfflineBtn, autoReplyOfflineLayout, autoReplyRefuseBtn, autoReplyRules,
          autoReplyTips, busyLayout, offlineLayout, refuseLayout, rvAutoReplyBusy,
          rvAutoReplyOffline, rvAutoReplyRefuse, tvAddChattingAutoReply, tvAddOfflineAutoReply,
          tvAddRefuseAutoReply, tvAutoReplyAfterRefuse, tvAutoReplyChatting, tvAutoReplyContent,
          tvAutoReplyContent2, tvAutoReplyContent3, tvReplyOffline, tvRule);
    }
    // Reached only through a break; turns the id of the missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvRule produces "Missing required view with ID: " followed by
    // that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
