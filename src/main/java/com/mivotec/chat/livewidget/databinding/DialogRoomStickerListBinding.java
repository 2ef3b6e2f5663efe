/*
 * Binds the dialog_room_sticker_list layout: the root ConstraintLayout plus a RecyclerView, a
 * CustomSwipeRefreshLayout and a TextView found under the ids recyclerView, refreshLayout and
 * tv_title. inflate builds the view tree and passes it to bind, which resolves all three children
 * or throws with the name of the first absent id.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.CustomSwipeRefreshLayout;

public final class DialogRoomStickerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, once all three lookups have succeeded.
   */
  private DialogRoomStickerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomStickerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomStickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed at attach false so the inflater returns the new root; addView below does the attaching
    // when asked.
    View root = inflater.inflate(LayoutIds.dialog_room_sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomStickerListBinding bind(@NonNull View rootView) {
    int id;
    // Order only affects which error is reported. With refreshLayout missing, id is
    // ViewIds.refreshLayout at the break, and tv_title is never looked up.
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout.
      return new DialogRoomStickerListBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, tvTitle);
    }
    // getResourceName converts the stored id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
