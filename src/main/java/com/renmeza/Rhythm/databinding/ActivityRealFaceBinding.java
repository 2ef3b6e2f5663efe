/*
 * Binds the activity_real_face layout, exposing a CameraSourcePreview, a GraphicOverlay, four
 * ImageViews, two TextViews and the root ConstraintLayout. The root is published twice, as the
 * private rootView behind getRoot and as the public clContent field. bind takes clContent from the
 * root directly, then runs eight child lookups in order and builds the binding only if all
 * succeed; otherwise it throws a NullPointerException naming the first missing id. Both inflate
 * overloads lead to bind after an optional manual attach to the parent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenroro.facemlkit.base.GraphicOverlay;
import com.zenroro.facemlkit.view.CameraSourcePreview;
import com.renmeza.Rhythm.R;

public final class ActivityRealFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPreview2;

  @NonNull
  public final CameraSourcePreview previewView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  private ActivityRealFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull GraphicOverlay graphicOverlay,
      @NonNull ImageView ivAnim, @NonNull ImageView ivClose, @NonNull ImageView ivPreview,
      @NonNull ImageView ivPreview2, @NonNull CameraSourcePreview previewView,
      @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.graphicOverlay = graphicOverlay;
    this.ivAnim = ivAnim;
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.ivPreview2 = ivPreview2;
    this.previewView = previewView;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_real_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealFaceBinding bind(@NonNull View rootView) {
    int id;
    // The root is taken without a lookup because findChildViewById searches only below rootView.
    // This cast also runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing child could be reported.
    missingId: {
      // The root layout itself serves as the content container
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // From here on, id holds the most recent lookup's id, which the throw uses if that lookup
      // returns null.
      id = R.id.a1i;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.a6a;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.a7a;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a_d;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.a_e;
      ImageView ivPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview2 == null) {
        break missingId;
      }

      id = R.id.azh;
      CameraSourcePreview previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.bo1;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.bo5;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast a second time here; it refers to the same object as clContent, so
      // getRoot() and clContent return one view.
      return new ActivityRealFaceBinding((ConstraintLayout) rootView, clContent, graphicOverlay,
          ivAnim, ivClose, ivPreview, ivPreview2, previewView, tvTime, tvTips);
    }
    // Example: if every lookup through R.id.azh succeeds and the one for R.id.bo1 returns null, id
    // equals R.id.bo1, the lookup for tvTips never runs, and the message carries R.id.bo1's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
