/*
 * Binds the fragment_home_page_gift layout, a LinearLayout root containing one nested layout that
 * has its own binding class. bind finds that nested view by ID, builds a
 * FragmentRecyclerviewMargin2Binding from it, and wraps that in this binding. A missing nested
 * view is reported by resource name in a NullPointerException.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class FragmentHomePageGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentRecyclerviewMargin2Binding giftLayout;

  private FragmentHomePageGiftBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentRecyclerviewMargin2Binding giftLayout) {
    this.rootView = rootView;
    this.giftLayout = giftLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageGiftBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Only the nested layout's root is looked up here; its children are bound by the nested
      // binding.
      id = R.id.a0v;
      View giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates as is and does not pass through the
      // missing-ID message below.
      FragmentRecyclerviewMargin2Binding giftLayout = FragmentRecyclerviewMargin2Binding.bind(giftView);

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentHomePageGiftBinding((LinearLayout) rootView, giftLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
