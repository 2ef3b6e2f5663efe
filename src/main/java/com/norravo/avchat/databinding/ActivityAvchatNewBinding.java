/*
 * Binds the activity_avchat_new layout: four children are found by id and the root
 * ConstraintLayout is kept as well. The contentLayout field is not looked up; it is the root
 * itself, so it and getRoot return the same object. inflate inflates the layout, optionally adds
 * it to a parent and then calls bind, which throws a NullPointerException naming the first child
 * id it cannot find.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class ActivityAvchatNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avChatBgImg;

  @NonNull
  public final FrameLayout avChatFragmentContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tipsLayout;

  @NonNull
  public final FrameLayout topFragmentContainer;

  /**
   * bind passes the same root reference as both rootView and contentLayout.
   */
  private ActivityAvchatNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avChatBgImg,
      @NonNull FrameLayout avChatFragmentContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tipsLayout, @NonNull FrameLayout topFragmentContainer) {
    this.rootView = rootView;
    this.avChatBgImg = avChatBgImg;
    this.avChatFragmentContainer = avChatFragmentContainer;
    this.contentLayout = contentLayout;
    this.tipsLayout = tipsLayout;
    this.topFragmentContainer = topFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvchatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvchatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; it is added to the parent by
    // hand, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_avchat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvchatNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one to return null ends the block, so only that id
    // is reported.
    missingId: {
      id = R.id.avChatBgImg;
      ImageView avChatBgImg = ViewBindings.findChildViewById(rootView, id);
      if (avChatBgImg == null) {
        break missingId;
      }

      id = R.id.avChatFragmentContainer;
      FrameLayout avChatFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (avChatFragmentContainer == null) {
        break missingId;
      }

      // The root view itself is the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // contentLayout above needs no lookup and cannot be missing, so the next possible failure is
      // tipsLayout; a view with this id that is not a TextView fails at the cast.
      id = R.id.tipsLayout;
      TextView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.topFragmentContainer;
      FrameLayout topFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topFragmentContainer == null) {
        break missingId;
      }

      // The earlier contentLayout cast has already run, so a root that is not a ConstraintLayout
      // fails there before this constructor is reached.
      return new ActivityAvchatNewBinding((ConstraintLayout) rootView, avChatBgImg,
          avChatFragmentContainer, contentLayout, tipsLayout, topFragmentContainer);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
