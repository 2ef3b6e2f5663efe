/*
 * Binds the views of the dialog_current_connect_mic_list layout to typed, non-null fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up nine required
 * children by id in a fixed order and builds the binding only when every one is found. A missing
 * child stops bind with an exception naming the first absent id, so removing or renaming one of
 * these ids in the layout fails at bind time rather than when a field is used later.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.CustomSwipeRefreshLayout;
import com.belviria.common.widget.LoadMoreRecyclerView;

/**
 * The constructor is private and only bind calls it, so a binding never exists with a null field.
 */
public final class DialogCurrentConnectMicListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlConnectSeatRequire;

  @NonNull
  public final RelativeLayout rlSwitchMic;

  @NonNull
  public final ToggleButton tbtnConnectSeatRequire;

  @NonNull
  public final ToggleButton tbtnSwitchMic;

  @NonNull
  public final TextView tvConnectSeatRequire;

  @NonNull
  public final TextView tvSwitchMic;

  @NonNull
  public final TextView tvTitle;

  private DialogCurrentConnectMicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlConnectSeatRequire, @NonNull RelativeLayout rlSwitchMic,
      @NonNull ToggleButton tbtnConnectSeatRequire, @NonNull ToggleButton tbtnSwitchMic,
      @NonNull TextView tvConnectSeatRequire, @NonNull TextView tvSwitchMic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlConnectSeatRequire = rlConnectSeatRequire;
    this.rlSwitchMic = rlSwitchMic;
    this.tbtnConnectSeatRequire = tbtnConnectSeatRequire;
    this.tbtnSwitchMic = tbtnSwitchMic;
    this.tvConnectSeatRequire = tvConnectSeatRequire;
    this.tvSwitchMic = tvSwitchMic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrentConnectMicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrentConnectMicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; any attaching is done
    // by the addView below.
    View root = inflater.inflate(LayoutIds.dialog_current_connect_mic_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrentConnectMicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block; id always holds the id of the lookup
    // that just ran, so after a break it names the missing view.
    missingId: {
      id = ViewIds.recyclerView;
      // Lookups run in this order, so if several ids are missing only the first in this sequence
      // is reported; a view of another class under the id fails the assignment with
      // ClassCastException.
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_connectSeatRequire;
      RelativeLayout rlConnectSeatRequire = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectSeatRequire == null) {
        break missingId;
      }

      id = ViewIds.rl_switch_mic;
      RelativeLayout rlSwitchMic = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchMic == null) {
        break missingId;
      }

      id = ViewIds.tbtn_connectSeatRequire;
      ToggleButton tbtnConnectSeatRequire = ViewBindings.findChildViewById(rootView, id);
      if (tbtnConnectSeatRequire == null) {
        break missingId;
      }

      id = ViewIds.tbtn_switch_mic;
      ToggleButton tbtnSwitchMic = ViewBindings.findChildViewById(rootView, id);
      if (tbtnSwitchMic == null) {
        break missingId;
      }

      id = ViewIds.tv_connectSeatRequire;
      TextView tvConnectSeatRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectSeatRequire == null) {
        break missingId;
      }

      id = ViewIds.tv_switch_mic;
      TextView tvSwitchMic = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMic == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogCurrentConnectMicListBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, rlConnectSeatRequire, rlSwitchMic, tbtnConnectSeatRequire, tbtnSwitchMic,
          tvConnectSeatRequire, tvSwitchMic, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
