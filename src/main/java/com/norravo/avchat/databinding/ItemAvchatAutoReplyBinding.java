/*
 * Binds the views of the item_avchat_auto_reply layout to typed fields, so callers can use the
 * status text, check box and content text without their own lookups. Because the constructor is
 * private, bind is the only way to get an instance, and both inflate overloads end by calling it.
 * bind looks up each required child by id in a fixed order. It either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class ItemAvchatAutoReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView auditState;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvContent;

  private ItemAvchatAutoReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView auditState, @NonNull CheckBox checkbox, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.auditState = auditState;
    this.checkbox = checkbox;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new root is left unattached for the caller to place
   * later.
   */
  @NonNull
  public static ItemAvchatAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvchatAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the check below
    // decides attachment; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_avchat_auto_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvchatAutoReplyBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.auditState;
      TextView auditState = ViewBindings.findChildViewById(rootView, id);
      if (auditState == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemAvchatAutoReplyBinding((RelativeLayout) rootView, auditState, checkbox,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
