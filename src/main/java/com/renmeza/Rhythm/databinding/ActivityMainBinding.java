/*
 * Binds the activity_main layout: a pager, a bottom nav view, a publish image view, a spacer, a
 * ViewStub, and an included layout wrapped in its own IncludeChatDeleteBinding. The inflate
 * overloads inflate the layout and pass the root to bind, which resolves each id in order and
 * throws for the first one missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mivotec.im.databinding.IncludeChatDeleteBinding;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhBottomNavView;
import com.renmeza.Rhythm.tools.myview.PublishImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own fields come from IncludeChatDeleteBinding.bind on
   * the include's root.
   */
  @NonNull
  public final IncludeChatDeleteBinding deleteLayout;

  /**
   * Holds the ViewStub itself; once the stub is inflated it is removed from the hierarchy and
   * replaced, so this field keeps pointing at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub guideView;

  @NonNull
  public final PublishImageView ivPublish;

  @NonNull
  public final PRhBottomNavView navView;

  @NonNull
  public final Space space;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeChatDeleteBinding deleteLayout, @NonNull ViewStub guideView,
      @NonNull PublishImageView ivPublish, @NonNull PRhBottomNavView navView,
      @NonNull Space space, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.guideView = guideView;
    this.ivPublish = ivPublish;
    this.navView = navView;
    this.space = space;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc;
      // Found as a plain View, because the include's root is handed to the included layout's own
      // bind, which looks up that layout's children.
      View deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }
      // Runs before the later ids are checked, so any exception from IncludeChatDeleteBinding.bind
      // surfaces before a missing view further down could be reported.
      IncludeChatDeleteBinding binding_deleteLayout = IncludeChatDeleteBinding.bind(deleteLayout);

      id = R.id.a27;
      ViewStub guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.a_f;
      PublishImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.av7;
      PRhBottomNavView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.b9t;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.c7s;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_deleteLayout, guideView,
          ivPublish, navView, space, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
