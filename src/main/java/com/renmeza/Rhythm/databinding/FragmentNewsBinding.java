/*
 * Binds the fragment_news layout, a ConstraintLayout root with nine children. These are an
 * IMStatusView, a plain View, a ProgressBar, three TextViews, a Space, a nested ConstraintLayout
 * and a BugFixedViewPager. Both inflate overloads end in bind, which resolves the nine children in
 * field order. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first missing id. Nothing is shared between bindings: each call to bind builds a new
 * instance over the tree passed in.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.ui.widget.IMStatusView;
import com.belviria.common.widget.BugFixedViewPager;
import com.renmeza.Rhythm.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IMStatusView imStatusView;

  /**
   * Declared as a plain View, so the layout may use any view class under R.id.a4v without breaking
   * the lookup.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ProgressBar progressConnecting;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ConstraintLayout topTitle;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final BugFixedViewPager viewPager;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMStatusView imStatusView, @NonNull View indicator,
      @NonNull ProgressBar progressConnecting, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull Space topSpace, @NonNull ConstraintLayout topTitle,
      @NonNull TextView tvConnecting, @NonNull BugFixedViewPager viewPager) {
    this.rootView = rootView;
    this.imStatusView = imStatusView;
    this.indicator = indicator;
    this.progressConnecting = progressConnecting;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.topSpace = topSpace;
    this.topTitle = topTitle;
    this.tvConnecting = tvConnecting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent LayoutParams and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id first and then searches, so a break carries the exact id that failed to
    // the code after the block.
    missingId: {
      id = R.id.a3w;
      IMStatusView imStatusView = ViewBindings.findChildViewById(rootView, id);
      if (imStatusView == null) {
        break missingId;
      }

      id = R.id.a4v;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.azv;
      ProgressBar progressConnecting = ViewBindings.findChildViewById(rootView, id);
      if (progressConnecting == null) {
        break missingId;
      }

      id = R.id.baq;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.bar;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.bf1;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.bf2;
      ConstraintLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.bhr;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      // R.id.c7s is the ViewPager id in FragmentLiveBinding too. Here the view found must be a
      // BugFixedViewPager, or the assignment throws ClassCastException.
      id = R.id.c7s;
      BugFixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. Once all nine lookups pass, every @NonNull
      // field holds a real view.
      return new FragmentNewsBinding((ConstraintLayout) rootView, imStatusView, indicator,
          progressConnecting, tab1, tab2, topSpace, topTitle, tvConnecting, viewPager);
    }
    // Example: if the layout lacks R.id.bhr, the first seven lookups succeed and the eighth
    // returns null. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
