/*
 * Binds the activity_visitor layout: two clickable rows with their labels, two indicator views,
 * and a custom view pager, all under a LinearLayout root. inflate builds the tree from that layout
 * and passes the root to bind. bind looks up the seven children in field order and throws on the
 * first one it cannot find. Fields are final, so a caller holds fixed references for the life of
 * the binding.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhNoScrollViewPager;

public final class ActivityVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llISeen;

  @NonNull
  public final RelativeLayout llSeenMe;

  @NonNull
  public final TextView tvISeen;

  @NonNull
  public final TextView tvSeenMe;

  /**
   * viewPagerIndicator and viewPagerIndicator2 are plain Views; only their presence is checked,
   * not their class.
   */
  @NonNull
  public final View viewPagerIndicator;

  @NonNull
  public final View viewPagerIndicator2;

  /**
   * This field uses the app's own view pager class, so the view under R.id.c93 must be that class
   * or a subclass.
   */
  @NonNull
  public final PRhNoScrollViewPager vpSeen;

  /**
   * Private; bind calls it once all seven lookups have succeeded.
   */
  private ActivityVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llISeen, @NonNull RelativeLayout llSeenMe,
      @NonNull TextView tvISeen, @NonNull TextView tvSeenMe, @NonNull View viewPagerIndicator,
      @NonNull View viewPagerIndicator2, @NonNull PRhNoScrollViewPager vpSeen) {
    this.rootView = rootView;
    this.llISeen = llISeen;
    this.llSeenMe = llSeenMe;
    this.tvISeen = tvISeen;
    this.tvSeenMe = tvSeenMe;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerIndicator2 = viewPagerIndicator2;
    this.vpSeen = vpSeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout params from the XML are not applied; attach the result
    // yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, with parent used only for layout params.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched among rootView's descendants. rootView must be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this order: R.id.ap6, R.id.apw, R.id.bup, R.id.bzu, R.id.c7u, R.id.c7v,
    // R.id.c93. If R.id.bzu is missing, the break leaves id equal to R.id.bzu and the last three
    // lookups are skipped.
    missingId: {
      id = R.id.ap6;
      RelativeLayout llISeen = ViewBindings.findChildViewById(rootView, id);
      if (llISeen == null) {
        break missingId;
      }

      id = R.id.apw;
      RelativeLayout llSeenMe = ViewBindings.findChildViewById(rootView, id);
      if (llSeenMe == null) {
        break missingId;
      }

      id = R.id.bup;
      TextView tvISeen = ViewBindings.findChildViewById(rootView, id);
      if (tvISeen == null) {
        break missingId;
      }

      id = R.id.bzu;
      TextView tvSeenMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenMe == null) {
        break missingId;
      }

      id = R.id.c7u;
      View viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.c7v;
      View viewPagerIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator2 == null) {
        break missingId;
      }

      id = R.id.c93;
      PRhNoScrollViewPager vpSeen = ViewBindings.findChildViewById(rootView, id);
      if (vpSeen == null) {
        break missingId;
      }

      // All seven children are non-null here; a non-LinearLayout root throws ClassCastException.
      return new ActivityVisitorBinding((LinearLayout) rootView, llISeen, llSeenMe, tvISeen,
          tvSeenMe, viewPagerIndicator, viewPagerIndicator2, vpSeen);
    }
    // The leftover id becomes the resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
