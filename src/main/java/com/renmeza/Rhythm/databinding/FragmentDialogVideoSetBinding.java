/*
 * Gives typed access to the views of the fragment_dialog_video_set layout. The inflate overloads
 * inflate it and call bind, which looks up ten child views by id in a fixed order and hands them,
 * with the root, to the private constructor. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.renmeza.Rhythm.R;

public final class FragmentDialogVideoSetBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind casts its argument to BLConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAllVisible;

  @NonNull
  public final RelativeLayout rlGone;

  @NonNull
  public final ToggleButton tbtnAllVisible;

  @NonNull
  public final ToggleButton tbtnGone;

  @NonNull
  public final TextView tvAllVisible;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGone;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogVideoSetBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlAllVisible,
      @NonNull RelativeLayout rlGone, @NonNull ToggleButton tbtnAllVisible,
      @NonNull ToggleButton tbtnGone, @NonNull TextView tvAllVisible, @NonNull TextView tvContent,
      @NonNull TextView tvGone, @NonNull BLTextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlAllVisible = rlAllVisible;
    this.rlGone = rlGone;
    this.tbtnAllVisible = tbtnAllVisible;
    this.tbtnGone = tbtnGone;
    this.tvAllVisible = tvAllVisible;
    this.tvContent = tvContent;
    this.tvGone = tvGone;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogVideoSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogVideoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root, not the parent, comes back; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_video_set, parent, false);
    // Attaching is done by hand here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogVideoSetBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is assigned before each lookup. For instance, if R.id.bc2 is absent, ivBack,
      // rlAllVisible and rlGone are found, the break leaves id at R.id.bc2, and the views after it
      // are never looked up.
      id = R.id.ach;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.b47;
      RelativeLayout rlAllVisible = ViewBindings.findChildViewById(rootView, id);
      if (rlAllVisible == null) {
        break missingId;
      }

      id = R.id.b4c;
      RelativeLayout rlGone = ViewBindings.findChildViewById(rootView, id);
      if (rlGone == null) {
        break missingId;
      }

      id = R.id.bc2;
      ToggleButton tbtnAllVisible = ViewBindings.findChildViewById(rootView, id);
      if (tbtnAllVisible == null) {
        break missingId;
      }

      id = R.id.bc5;
      ToggleButton tbtnGone = ViewBindings.findChildViewById(rootView, id);
      if (tbtnGone == null) {
        break missingId;
      }

      id = R.id.bq9;
      TextView tvAllVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvAllVisible == null) {
        break missingId;
      }

      id = R.id.brq;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.bu9;
      TextView tvGone = ViewBindings.findChildViewById(rootView, id);
      if (tvGone == null) {
        break missingId;
      }

      id = R.id.bwm;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two RelativeLayout arguments, the two ToggleButton arguments and the plain TextView
      // arguments share types. Their order must therefore match the constructor's, or views would
      // be bound to the wrong fields without a compile error.
      return new FragmentDialogVideoSetBinding((BLConstraintLayout) rootView, ivBack, rlAllVisible,
          rlGone, tbtnAllVisible, tbtnGone, tvAllVisible, tvContent, tvGone, tvNext, tvTitle);
    }
    // Reached only by a break; the failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
