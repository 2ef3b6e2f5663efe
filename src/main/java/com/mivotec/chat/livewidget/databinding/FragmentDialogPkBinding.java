/*
 * Binds the views of LayoutIds.fragment_dialog_pk to final fields. Either inflate method inflates
 * that layout, optionally adds it to a parent, and calls bind. bind resolves twelve child views by
 * id in a fixed order and returns a new instance only if all are present. Otherwise it throws and
 * names the first absent id. Callers then reach the views through the public fields and getRoot.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.AutoConvenientBanner;
import com.noober.background.view.BLConstraintLayout;

/**
 * The private constructor makes bind the only way to get an instance, so a held instance always
 * has all twelve references filled.
 */
public final class FragmentDialogPkBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; it is not found by id, so it is never checked like the child
   * views.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AutoConvenientBanner bannerPk;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView helpContent;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ImageView helpLayoutBack;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final ImageView ivPkRecord;

  @NonNull
  public final ImageView ivPkSet;

  @NonNull
  public final RecyclerView rvPkType;

  @NonNull
  public final TextView tvPkType;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentDialogPkBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AutoConvenientBanner bannerPk, @NonNull ImageView helpButton,
      @NonNull TextView helpContent, @NonNull ConstraintLayout helpLayout,
      @NonNull ImageView helpLayoutBack, @NonNull TextView helpTitle,
      @NonNull ConstraintLayout homeLayout, @NonNull ImageView ivPkRecord,
      @NonNull ImageView ivPkSet, @NonNull RecyclerView rvPkType, @NonNull TextView tvPkType,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bannerPk = bannerPk;
    this.helpButton = helpButton;
    this.helpContent = helpContent;
    this.helpLayout = helpLayout;
    this.helpLayoutBack = helpLayoutBack;
    this.helpTitle = helpTitle;
    this.homeLayout = homeLayout;
    this.ivPkRecord = ivPkRecord;
    this.ivPkSet = ivPkSet;
    this.rvPkType = rvPkType;
    this.tvPkType = tvPkType;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree, such as one a dialog fragment returns as its content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root; passing parent
    // still lets the parent create layout params from the root's layout attributes.
    View root = inflater.inflate(LayoutIds.fragment_dialog_pk, parent, false);
    // Adding the view here requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed check leave with one break to the shared error code
    // below. Reaching its end without a break means every view was found.
    missingId: {
      id = ViewIds.banner_pk;
      AutoConvenientBanner bannerPk = ViewBindings.findChildViewById(rootView, id);
      if (bannerPk == null) {
        break missingId;
      }

      id = ViewIds.helpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = ViewIds.helpContent;
      TextView helpContent = ViewBindings.findChildViewById(rootView, id);
      if (helpContent == null) {
        break missingId;
      }

      id = ViewIds.helpLayout;
      // Typed ConstraintLayout, unlike the root's BLConstraintLayout, so a view of another class
      // under this id makes the assignment throw ClassCastException.
      ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = ViewIds.helpLayoutBack;
      ImageView helpLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (helpLayoutBack == null) {
        break missingId;
      }

      id = ViewIds.helpTitle;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = ViewIds.homeLayout;
      ConstraintLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_record;
      ImageView ivPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPkRecord == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_set;
      ImageView ivPkSet = ViewBindings.findChildViewById(rootView, id);
      if (ivPkSet == null) {
        break missingId;
      }

      id = ViewIds.rv_pk_type;
      RecyclerView rvPkType = ViewBindings.findChildViewById(rootView, id);
      if (rvPkType == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_type;
      TextView tvPkType = ViewBindings.findChildViewById(rootView, id);
      if (tvPkType == null) {
        break missingId;
      }

      id = ViewIds.viewPager2;
      // This is the last of the twelve lookups; passing it means the constructor receives only
      // non-null views.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a BLConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentDialogPkBinding((BLConstraintLayout) rootView, bannerPk, helpButton,
          helpContent, helpLayout, helpLayoutBack, helpTitle, homeLayout, ivPkRecord, ivPkSet,
          rvPkType, tvPkType, viewPager2);
    }
    // Reached only through a break. id then holds the identifier of the view that was not found,
    // and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix and the resolved name, so the log shows which
    // id broke the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
