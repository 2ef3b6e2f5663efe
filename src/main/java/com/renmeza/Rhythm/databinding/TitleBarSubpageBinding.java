/*
 * Binds the subpage title bar: a back button with image and text, a title, a right-hand button
 * with image and text, and a bottom line, all under a ConstraintLayout root. Both inflate
 * overloads delegate to bind, which checks the children one by one in field order. The root itself
 * is bound twice, as the private rootView behind getRoot and as the public floatTop field. A
 * missing child stops bind with a NullPointerException naming the first ID not found, and no
 * partial binding is returned.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class TitleBarSubpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout floatTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBarRightBtn;

  @NonNull
  public final ImageView topBarRightBtnImg;

  @NonNull
  public final TextView topBarRightBtnTxt;

  @NonNull
  public final ImageView topLeftBackImg;

  @NonNull
  public final TextView topLeftBackTxt;

  private TitleBarSubpageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull View bottomLine, @NonNull ConstraintLayout floatTop, @NonNull TextView title,
      @NonNull LinearLayout topBarRightBtn, @NonNull ImageView topBarRightBtnImg,
      @NonNull TextView topBarRightBtnTxt, @NonNull ImageView topLeftBackImg,
      @NonNull TextView topLeftBackTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLine = bottomLine;
    this.floatTop = floatTop;
    this.title = title;
    this.topBarRightBtn = topBarRightBtn;
    this.topBarRightBtnImg = topBarRightBtnImg;
    this.topBarRightBtnTxt = topBarRightBtnTxt;
    this.topLeftBackImg = topLeftBackImg;
    this.topLeftBackTxt = topLeftBackTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarSubpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the view is added below
    // and parent must not be null.
    View root = inflater.inflate(R.layout.title_bar_subpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarSubpageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id set to that lookup; for example, a missing
    // right-button text leaves id as R.id.bes for the message.
    missingId: {
      id = R.id.ev;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      id = R.id.gk;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root is this layout, so it is cast rather than found; a root of another type throws
      // ClassCastException before the title and button lookups.
      ConstraintLayout floatTop = (ConstraintLayout) rootView;

      // This ID is also bound as the title in SystemMessagesItemBinding; the lookup only searches
      // beneath this root, so the shared ID does not conflict.
      id = R.id.be4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.beq;
      LinearLayout topBarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtn == null) {
        break missingId;
      }

      id = R.id.ber;
      ImageView topBarRightBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtnImg == null) {
        break missingId;
      }

      id = R.id.bes;
      TextView topBarRightBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtnTxt == null) {
        break missingId;
      }

      id = R.id.bf5;
      ImageView topLeftBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackImg == null) {
        break missingId;
      }

      id = R.id.bf6;
      TextView topLeftBackTxt = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackTxt == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and floatTop.
      return new TitleBarSubpageBinding((ConstraintLayout) rootView, backBtn, bottomLine, floatTop,
          title, topBarRightBtn, topBarRightBtnImg, topBarRightBtnTxt, topLeftBackImg,
          topLeftBackTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
