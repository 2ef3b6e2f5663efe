/*
 * Binds the activity_contacts_select layout: a TabLayout, a confirm TextView and a ViewPager2
 * under a ConstraintLayout root. The static inflate methods load the layout and delegate to bind.
 * bind resolves the three views in order and constructs the binding only once all exist. The first
 * view not found ends bind with a NullPointerException carrying its resource name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmeza.Rhythm.R;

public final class ActivityContactsSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityContactsSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tablayout, @NonNull TextView tvConfirm, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contacts_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it identifies the missing view. For
    // example, if tablayout is found but tvConfirm is not, id holds R.id.bhp.
    missingId: {
      id = R.id.baw;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.bhp;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.c7s;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityContactsSelectBinding((ConstraintLayout) rootView, tablayout, tvConfirm,
          viewPager);
    }
    // getResourceName converts the numeric id left by the failed step into its name, so the
    // exception text shows which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
