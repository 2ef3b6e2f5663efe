/*
 * Binds the gift_layout_users content, which is inflated directly into a caller-supplied parent
 * that becomes the binding's root. The binding holds a select-all CheckBox, an AppCompatImageView,
 * a FadingEdgeRecyclerView and a title TextView. inflate needs a parent, inflates into it and then
 * binds that same parent. bind throws if any of the four children is absent.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.widget.FadingEdgeRecyclerView;

public final class GiftLayoutUsersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final AppCompatImageView ivUserCard;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private GiftLayoutUsersBinding(@NonNull View rootView, @NonNull CheckBox checkBoxAll,
      @NonNull AppCompatImageView ivUserCard, @NonNull FadingEdgeRecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBoxAll = checkBoxAll;
    this.ivUserCard = ivUserCard;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutUsersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the content to parent. That is why the next
    // line binds parent itself, and why getRoot later returns the caller's container.
    inflater.inflate(R.layout.gift_layout_users, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutUsersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order checkBoxAll, ivUserCard, recyclerView, tvTitle. A null result ends
    // the block and leaves id on the view that was not found.
    missingId: {
      id = R.id.checkBoxAll;
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.ivUserCard;
      AppCompatImageView ivUserCard = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any view containing these children.
      return new GiftLayoutUsersBinding(rootView, checkBoxAll, ivUserCard, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
