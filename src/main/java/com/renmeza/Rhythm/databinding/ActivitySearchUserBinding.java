/*
 * Wraps the activity_search_user layout with typed, non-null references to its views under a
 * ConstraintLayout root. These are a text field, a clear icon, a container, a nested history
 * binding, a scroll view, a load-more list, a tag flow layout and three text views. The inflate
 * overloads build the tree from that layout and pass it to bind, and bind can also be called on a
 * tree inflated elsewhere. Views are resolved in a fixed order, and the first one not found stops
 * binding with a NullPointerException. An instance therefore exists only when all ten view
 * references are present.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.LoadMoreRecyclerView;
import com.belviria.common.widget.flowlayout.TagFlowLayout;
import com.renmeza.Rhythm.R;

public final class ActivitySearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds a binding for an included layout rather than a bare view, so that layout's children are
   * reached through this field.
   */
  @NonNull
  public final LayoutSearchUserHistoryBinding llHistory;

  @NonNull
  public final NestedScrollView nsSearchDefault;

  @NonNull
  public final LoadMoreRecyclerView rlLiveRoomVisitorRecord;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TagFlowLayout tagTopic;

  @NonNull
  public final TextView tvLiveRoomVisitorRecord;

  @NonNull
  public final TextView tvTopic;

  private ActivitySearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClean, @NonNull LinearLayout llContainer,
      @NonNull LayoutSearchUserHistoryBinding llHistory, @NonNull NestedScrollView nsSearchDefault,
      @NonNull LoadMoreRecyclerView rlLiveRoomVisitorRecord, @NonNull TextView searchButton,
      @NonNull TagFlowLayout tagTopic, @NonNull TextView tvLiveRoomVisitorRecord,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClean = ivClean;
    this.llContainer = llContainer;
    this.llHistory = llHistory;
    this.nsSearchDefault = nsSearchDefault;
    this.rlLiveRoomVisitorRecord = rlLiveRoomVisitorRecord;
    this.searchButton = searchButton;
    this.tagTopic = tagTopic;
    this.tvLiveRoomVisitorRecord = tvLiveRoomVisitorRecord;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root receives no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    // A true attachToParent dereferences parent, so parent must be non-null in that case. The view
    // is added after inflation so that inflate keeps returning the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.u8;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.a7_;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.anu;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The same id, R.id.anz, marks the history block in the search message layout, and both
      // bindings wrap it with LayoutSearchUserHistoryBinding.
      id = R.id.anz;
      View llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }
      LayoutSearchUserHistoryBinding binding_llHistory = LayoutSearchUserHistoryBinding.bind(llHistory);

      id = R.id.awj;
      NestedScrollView nsSearchDefault = ViewBindings.findChildViewById(rootView, id);
      if (nsSearchDefault == null) {
        break missingId;
      }

      id = R.id.b41;
      LoadMoreRecyclerView rlLiveRoomVisitorRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveRoomVisitorRecord == null) {
        break missingId;
      }

      id = R.id.b7n;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.bbb;
      TagFlowLayout tagTopic = ViewBindings.findChildViewById(rootView, id);
      if (tagTopic == null) {
        break missingId;
      }

      id = R.id.bkg;
      TextView tvLiveRoomVisitorRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoomVisitorRecord == null) {
        break missingId;
      }

      id = R.id.boi;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The cast needs the bound tree's root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySearchUserBinding((ConstraintLayout) rootView, etContent, ivClean,
          llContainer, binding_llHistory, nsSearchDefault, rlLiveRoomVisitorRecord, searchButton,
          tagTopic, tvLiveRoomVisitorRecord, tvTopic);
    }
    // Example: if the text field, clean icon and container are all found but R.id.anz is missing,
    // id is R.id.anz at the break and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
