/*
 * Binds the views of the activity_dynamic_add layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind on a root they already inflated. bind resolves each
 * required child by ID in a fixed order and stops at the first one missing. The included title bar
 * is wrapped in its own LayoutTitleBarBinding, and every field is set once in the private
 * constructor.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.flowlayout.TagFlowLayout;
import com.renmeza.Rhythm.R;

public final class ActivityDynamicAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as activityEdit.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * activityEdit has no lookup of its own: bind passes the root LinearLayout for both rootView and
   * activityEdit, so the two fields point to one view.
   */
  @NonNull
  public final LinearLayout activityEdit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatImageView ivTopicTagDelete;

  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView ivVideoDelete;

  @NonNull
  public final ConstraintLayout llTag;

  @NonNull
  public final LinearLayout llVisibleSet;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView ryRemind;

  @NonNull
  public final TagFlowLayout tagTopic;

  /**
   * Holds a binding rather than a view: bind finds the included layout's root by ID and wraps it
   * with LayoutTitleBarBinding.bind, so its children are reached through this field.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvNumberText;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTopicTag;

  /**
   * Private, so instances come only from bind, which has confirmed that every argument is non-null
   * before calling.
   */
  private ActivityDynamicAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEdit, @NonNull EditText etContent,
      @NonNull AppCompatImageView ivTopicTagDelete, @NonNull ImageFilterView ivVideoCover,
      @NonNull ImageView ivVideoDelete, @NonNull ConstraintLayout llTag,
      @NonNull LinearLayout llVisibleSet, @NonNull ImageView playIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlVideo,
      @NonNull RecyclerView ryRemind, @NonNull TagFlowLayout tagTopic,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvContentCount,
      @NonNull TextView tvNumberText, @NonNull TextView tvRemind, @NonNull TextView tvTopicTag) {
    this.rootView = rootView;
    this.activityEdit = activityEdit;
    this.etContent = etContent;
    this.ivTopicTagDelete = ivTopicTagDelete;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoDelete = ivVideoDelete;
    this.llTag = llTag;
    this.llVisibleSet = llVisibleSet;
    this.playIcon = playIcon;
    this.recyclerView = recyclerView;
    this.rlVideo = rlVideo;
    this.ryRemind = ryRemind;
    this.tagTopic = tagTopic;
    this.titleBar = titleBar;
    this.tvContentCount = tvContentCount;
    this.tvNumberText = tvNumberText;
    this.tvRemind = tvRemind;
    this.tvTopicTag = tvTopicTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no container from which to take layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards.
    // LayoutInflater.inflate returns the parent when it attaches, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_dynamic_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. For example, if R.id.aam is absent, id keeps that value, the lookups after it are
    // skipped, and control reaches the shared error path below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-ID error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.u8;
      // findChildViewById searches only the descendants of rootView, so views outside this layout
      // are never matched.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.aam;
      AppCompatImageView ivTopicTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicTagDelete == null) {
        break missingId;
      }

      id = R.id.akb;
      ImageFilterView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.akc;
      ImageView ivVideoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDelete == null) {
        break missingId;
      }

      id = R.id.aq0;
      ConstraintLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.aqe;
      LinearLayout llVisibleSet = ViewBindings.findChildViewById(rootView, id);
      if (llVisibleSet == null) {
        break missingId;
      }

      id = R.id.az7;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b54;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.b6w;
      RecyclerView ryRemind = ViewBindings.findChildViewById(rootView, id);
      if (ryRemind == null) {
        break missingId;
      }

      id = R.id.bbb;
      TagFlowLayout tagTopic = ViewBindings.findChildViewById(rootView, id);
      if (tagTopic == null) {
        break missingId;
      }

      id = R.id.be6;
      // Typed as a plain View because this method only needs it to be present.
      // LayoutTitleBarBinding.bind then checks the children of the included layout.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.bhu;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.blj;
      TextView tvNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberText == null) {
        break missingId;
      }

      id = R.id.bz7;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.boj;
      TextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTag == null) {
        break missingId;
      }

      // root fills both the rootView and the activityEdit parameters.
      return new ActivityDynamicAddBinding(root, root, etContent, ivTopicTagDelete,
          ivVideoCover, ivVideoDelete, llTag, llVisibleSet, playIcon, recyclerView, rlVideo,
          ryRemind, tagTopic, binding_titleBar, tvContentCount, tvNumberText, tvRemind, tvTopicTag);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The method
    // throws rather than returning null, so callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
