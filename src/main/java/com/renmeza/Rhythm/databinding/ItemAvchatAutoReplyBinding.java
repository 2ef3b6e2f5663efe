/*
 * Binds item_avchat_auto_reply, a RelativeLayout row with an audit-state TextView, a CheckBox and
 * a content TextView. inflate builds the tree and passes it to bind, which looks up the three
 * children in that order. The first lookup that returns null decides which id the thrown
 * NullPointerException names.
 */
package com.renmeza.Rhythm.databinding;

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

import com.renmeza.Rhythm.R;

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

  @NonNull
  public static ItemAvchatAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvchatAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avchat_auto_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvchatAutoReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that the break leaves the failing id in place; if
      // auditState and checkbox exist but the content view does not, id ends at R.id.bhs.
      id = R.id.dw;
      TextView auditState = ViewBindings.findChildViewById(rootView, id);
      if (auditState == null) {
        break missingId;
      }

      id = R.id.kb;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.bhs;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException after all
      // three views are found.
      return new ItemAvchatAutoReplyBinding((RelativeLayout) rootView, auditState, checkbox,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
