/*
 * Gives typed access to the drag_item layout, whose RelativeLayout root holds two ImageViews and a
 * plain View. inflate creates the tree and calls bind; bind looks each child up once, checking for
 * null, and the private constructor keeps them in final fields. A missing child ends bind with a
 * NullPointerException that names its resource.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DragItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final ImageView dragItemImageview;

  /**
   * Typed only as View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View dragItemMaskView;

  private DragItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addView,
      @NonNull ImageView dragItemImageview, @NonNull View dragItemMaskView) {
    this.rootView = rootView;
    this.addView = addView;
    this.dragItemImageview = dragItemImageview;
    this.dragItemMaskView = dragItemMaskView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps the layout's own attributes without any container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.drag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If addView and dragItemImageview are found but the mask view is not, id is left at R.id.sp
    // and that resource name is reported.
    missingId: {
      id = R.id.cp;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.so;
      ImageView dragItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (dragItemImageview == null) {
        break missingId;
      }

      id = R.id.sp;
      View dragItemMaskView = ViewBindings.findChildViewById(rootView, id);
      if (dragItemMaskView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new DragItemBinding((RelativeLayout) rootView, addView, dragItemImageview,
          dragItemMaskView);
    }
    // Only a failed lookup gets here, so id always holds a real id from one of the three lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
