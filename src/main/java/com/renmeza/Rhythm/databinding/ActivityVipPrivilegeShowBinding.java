/*
 * Binds the activity_vip_privilege_show layout: a title, a back image, a line view, a Material
 * TabLayout and a ViewPager2 under a ConstraintLayout root. inflate builds the tree and gives its
 * root to bind. bind finds the five children in order and constructs the holder, or throws a
 * NullPointerException naming the first absent one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmeza.Rhythm.R;

public final class ActivityVipPrivilegeShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backButton;

  /**
   * This field is typed as plain View, so the lookup accepts any view class under R.id.a92.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the sole path to an instance, and every field is non-null.
   */
  private ActivityVipPrivilegeShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageView backButton, @NonNull View ivLine,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backButton = backButton;
    this.ivLine = ivLine;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPrivilegeShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPrivilegeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent is what lets bind receive the right view.
    View root = inflater.inflate(R.layout.activity_vip_privilege_show, parent, false);
    // A null parent together with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id.bat and R.id.c7s are the same ids that ActivityVipGuardBinding looks up, but here they
   * must be a Material TabLayout and a ViewPager2. A view of another class throws
   * ClassCastException when assigned from the generic lookup.
   */
  @NonNull
  public static ActivityVipPrivilegeShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The first failed lookup breaks out with id holding its id. For example, if R.id.a92 is
    // absent, id equals R.id.a92 and the tab and pager lookups are skipped.
    missingId: {
      id = R.id.cb;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.ew;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.a92;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.bat;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.c7s;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all five children found; the root must be a ConstraintLayout.
      return new ActivityVipPrivilegeShowBinding((ConstraintLayout) rootView, activityTitle,
          backButton, ivLine, tabLayout, viewPager);
    }
    // The failed id is converted to its package:type/entry name so the error points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
