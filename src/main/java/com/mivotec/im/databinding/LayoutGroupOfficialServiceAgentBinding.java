/*
 * Binds a layout that is inflated straight into a caller-supplied parent rather than as a
 * standalone tree. inflate attaches the layout's views to that parent and then binds the parent
 * itself, so getRoot returns the caller's container. bind looks up one image view and four text
 * views below the root and constructs the binding only when all five are found, so no field is
 * null on an instance.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LayoutGroupOfficialServiceAgentBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateHint;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelHint;

  private LayoutGroupOfficialServiceAgentBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivHelp, @NonNull TextView tvContent, @NonNull TextView tvDateHint,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelHint) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.tvContent = tvContent;
    this.tvDateHint = tvDateHint;
    this.tvLevel = tvLevel;
    this.tvLevelHint = tvLevelHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupOfficialServiceAgentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails with a message naming the
    // parameter before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. There
    // is no overload that inflates without a parent.
    inflater.inflate(LayoutIds.layout_group_official_service_agent, parent);
    // The binding is built on parent because that is where the inflated views now sit.
    return bind(parent);
  }

  @NonNull
  public static LayoutGroupOfficialServiceAgentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Checked in the order ivHelp, tvContent, tvDateHint, tvLevel, tvLevelHint. If tvLevel is the
    // first one absent, id holds ViewIds.tvLevel and tvLevelHint is never looked up.
    missingId: {
      id = ViewIds.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvDateHint;
      TextView tvDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHint == null) {
        break missingId;
      }

      id = ViewIds.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = ViewIds.tvLevelHint;
      TextView tvLevelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHint == null) {
        break missingId;
      }

      // No cast is needed here, since the root field is a plain View.
      return new LayoutGroupOfficialServiceAgentBinding(rootView, ivHelp, tvContent, tvDateHint,
          tvLevel, tvLevelHint);
    }
    // The failing id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
