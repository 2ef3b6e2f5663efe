/*
 * Gives typed access to the ten required children of the dialog_version layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree from that layout, attach it to a parent
 * when asked, and pass the root to bind. bind finds each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renmeza.Rhythm.R;

public final class DialogVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btCancel is bound as a MaterialButton while btUpdate is a plain TextView, so only btCancel
   * offers the MaterialButton methods.
   */
  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final TextView btUpdate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView smile;

  @NonNull
  public final TextView tips;

  /**
   * top and versionDescLayout are ConstraintLayouts nested inside the root; they are distinct from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout versionDescLayout;

  @NonNull
  public final TextView versionName;

  private DialogVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btCancel, @NonNull TextView btUpdate, @NonNull ScrollView scrollView,
      @NonNull ImageView smile, @NonNull TextView tips, @NonNull ConstraintLayout top,
      @NonNull ImageView topBg, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout versionDescLayout, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btUpdate = btUpdate;
    this.scrollView = scrollView;
    this.smile = smile;
    this.tips = tips;
    this.top = top;
    this.topBg = topBg;
    this.tvTitle = tvTitle;
    this.versionDescLayout = versionDescLayout;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; a true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its id.
    int id;
    // Example: if btCancel, btUpdate and scrollView are found but smile is not, id holds R.id.b9i
    // at the break and the exception names that resource.
    missingId: {
      id = R.id.h0;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.h6;
      TextView btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.b78;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.b9i;
      ImageView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      // Uses the same R.id.bdt that DialogThemeEventSettingBinding binds as tips.
      id = R.id.bdt;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.bel;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.bet;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.c6n;
      ConstraintLayout versionDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionDescLayout == null) {
        break missingId;
      }

      id = R.id.c6o;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the root is cast to ConstraintLayout only
      // at this point.
      return new DialogVersionBinding((ConstraintLayout) rootView, btCancel, btUpdate, scrollView,
          smile, tips, top, topBg, tvTitle, versionDescLayout, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
