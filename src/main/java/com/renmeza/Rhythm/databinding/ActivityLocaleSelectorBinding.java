/*
 * Gives typed access to the activity_locale_selector layout: an EditText, a PRhAZNavigationBar, a
 * RecyclerView and the tvCancel TextView under a ConstraintLayout root. The inflate overloads
 * inflate that layout and pass the root to bind, which finds the four children by id in that order
 * and throws for the first one missing. The fields are final and set once in the private
 * constructor, so a binding's references never change after bind returns.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhAZNavigationBar;

public final class ActivityLocaleSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final PRhAZNavigationBar navigationBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  private ActivityLocaleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull PRhAZNavigationBar navigationBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.navigationBar = navigationBar;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocaleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and a false flag: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocaleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_locale_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocaleSelectorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // R.id.recyclerView is checked third; if etSearch and navigationBar are present but it is not,
    // the error names recyclerView and tvCancel is never looked up.
    missingId: {
      id = R.id.ug;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.av8;
      PRhAZNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bh4;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityLocaleSelectorBinding((ConstraintLayout) rootView, etSearch, navigationBar,
          recyclerView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
