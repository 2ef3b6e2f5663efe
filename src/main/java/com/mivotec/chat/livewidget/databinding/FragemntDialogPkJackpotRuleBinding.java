/*
 * Binds the PK-jackpot-rule dialog layout to its three text views. inflate loads the layout and
 * passes the root to bind. bind finds each view by id and builds the binding, or throws naming the
 * first id it could not find.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class FragemntDialogPkJackpotRuleBinding implements ViewBinding {
  /**
   * The root here is a BLConstraintLayout, and getRoot returns it with that narrowed type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private FragemntDialogPkJackpotRuleBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull BLTextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogPkJackpotRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogPkJackpotRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_pk_jackpot_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogPkJackpotRuleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Order of lookups decides which id is reported: with tv_next and tv_title both missing, the
    // message names tv_next.
    missingId: {
      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the root to be a BLConstraintLayout; another root type throws a
      // ClassCastException here.
      return new FragemntDialogPkJackpotRuleBinding((BLConstraintLayout) rootView, tvContent,
          tvNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
