/*
 * Binds the fragment_pk_beheaded layout to typed references for its nine child views: three
 * images, a NestedScrollView, two TextViews and three BLTextView views. Either inflate overload
 * produces the view tree and passes its root to bind. bind finds each child by ID in a fixed order
 * and then calls the private constructor. Callers holding an already inflated view call bind
 * directly. getRoot returns the ConstraintLayout root, and a layout missing any of the nine views
 * makes bind throw instead of returning an instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLTextView;

public final class FragmentPkBeheadedBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBeheadedBottom;

  @NonNull
  public final ImageView ivBeheadedIcon;

  @NonNull
  public final ImageView ivBeheadedTop;

  @NonNull
  public final NestedScrollView scrollViewBeheadedContent;

  @NonNull
  public final TextView tvBeheadedContent;

  @NonNull
  public final TextView tvBeheadedTitle;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvIKnow;

  @NonNull
  public final BLTextView tvNext;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentPkBeheadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBeheadedBottom, @NonNull ImageView ivBeheadedIcon,
      @NonNull ImageView ivBeheadedTop, @NonNull NestedScrollView scrollViewBeheadedContent,
      @NonNull TextView tvBeheadedContent, @NonNull TextView tvBeheadedTitle,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvIKnow, @NonNull BLTextView tvNext) {
    this.rootView = rootView;
    this.ivBeheadedBottom = ivBeheadedBottom;
    this.ivBeheadedIcon = ivBeheadedIcon;
    this.ivBeheadedTop = ivBeheadedTop;
    this.scrollViewBeheadedContent = scrollViewBeheadedContent;
    this.tvBeheadedContent = tvBeheadedContent;
    this.tvBeheadedTitle = tvBeheadedTitle;
    this.tvCancel = tvCancel;
    this.tvIKnow = tvIKnow;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkBeheadedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes produce no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkBeheadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create LayoutParams for the root; attaching is done
    // separately below so it happens at most once.
    View root = inflater.inflate(LayoutIds.fragment_pk_beheaded, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkBeheadedBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // Any null lookup breaks out of this block, skipping the return, while id keeps the ID that
    // failed. For example, if every view through tv_cancel is found but tv_i_know is not, id
    // equals ViewIds.tv_i_know when the throw is reached.
    missingId: {
      id = ViewIds.iv_beheaded_bottom;
      ImageView ivBeheadedBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBeheadedBottom == null) {
        break missingId;
      }

      id = ViewIds.iv_beheaded_icon;
      ImageView ivBeheadedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBeheadedIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_beheaded_top;
      ImageView ivBeheadedTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBeheadedTop == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree beneath the root, not just its direct
      // children. Views placed inside this scroll view, such as tv_beheaded_content, are therefore
      // still found by their own lookups.
      id = ViewIds.scrollView_beheaded_content;
      NestedScrollView scrollViewBeheadedContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBeheadedContent == null) {
        break missingId;
      }

      id = ViewIds.tv_beheaded_content;
      TextView tvBeheadedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBeheadedContent == null) {
        break missingId;
      }

      id = ViewIds.tv_beheaded_title;
      TextView tvBeheadedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeheadedTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_i_know;
      BLTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another root type
      // raises ClassCastException.
      return new FragmentPkBeheadedBinding((ConstraintLayout) rootView, ivBeheadedBottom,
          ivBeheadedIcon, ivBeheadedTop, scrollViewBeheadedContent, tvBeheadedContent,
          tvBeheadedTitle, tvCancel, tvIKnow, tvNext);
    }
    // getResourceName turns the failing integer ID into a readable name such as
    // package:id/tv_i_know for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
