/*
 * Binds the layout for adding a theme event to typed fields: inflate builds the view tree from the
 * layout resource and passes its root to bind, which fetches thirteen required child views by id
 * and stores them, with the root, in final fields. The root is exposed twice, through getRoot and
 * as activityEdit. A missing child aborts the whole bind with a NullPointerException naming that
 * id, so no partly filled holder is returned.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ActivityThemeEventAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind takes it from the root view itself instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout activityEdit;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView ivVideoDelete;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLimitHint;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberText;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUploadHint;

  @NonNull
  public final TextView tvVideoHint;

  /**
   * Private so instances come only from bind, after each view has passed its null check.
   */
  private ActivityThemeEventAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityEdit, @NonNull EditText content,
      @NonNull ImageFilterView ivVideoCover, @NonNull ImageView ivVideoDelete,
      @NonNull ImageView playIcon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvCommit, @NonNull TextView tvLimitHint,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberText, @NonNull TextView tvTopic,
      @NonNull TextView tvUploadHint, @NonNull TextView tvVideoHint) {
    this.rootView = rootView;
    this.activityEdit = activityEdit;
    this.content = content;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoDelete = ivVideoDelete;
    this.playIcon = playIcon;
    this.recyclerView = recyclerView;
    this.rlVideo = rlVideo;
    this.tvCommit = tvCommit;
    this.tvLimitHint = tvLimitHint;
    this.tvNumber = tvNumber;
    this.tvNumberText = tvNumberText;
    this.tvTopic = tvTopic;
    this.tvUploadHint = tvUploadHint;
    this.tvVideoHint = tvVideoHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places getRoot() in the hierarchy
   * itself.
   */
  @NonNull
  public static ActivityThemeEventAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeEventAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that inflate returns the layout's root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_theme_event_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeEventAddBinding bind(@NonNull View rootView) {
    // The root itself serves as activityEdit; this cast throws ClassCastException if the layout's
    // root is not a ConstraintLayout, before any child lookup runs.
    ConstraintLayout activityEdit = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Order only decides which id is reported: when several views are absent, the first one in
      // this sequence names the failure.
      id = R.id.pq;
      // The lookup is generic, so a view of another type under this id fails at the assignment
      // with ClassCastException instead of arriving here as null.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.bhn;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.bkd;
      TextView tvLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitHint == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.blj;
      TextView tvNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberText == null) {
        break missingId;
      }

      id = R.id.boi;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.bou;
      TextView tvUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHint == null) {
        break missingId;
      }

      id = R.id.bp3;
      TextView tvVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHint == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast again for the private
      // rootView field.
      return new ActivityThemeEventAddBinding((ConstraintLayout) rootView, activityEdit, content,
          ivVideoCover, ivVideoDelete, playIcon, recyclerView, rlVideo, tvCommit, tvLimitHint,
          tvNumber, tvNumberText, tvTopic, tvUploadHint, tvVideoHint);
    }
    // id keeps the value set just before the failing lookup, so the resource name identifies
    // exactly the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
