/*
 * Inflates or wraps the dialog_vip_opened layout and hands out typed references to its ten
 * required child views plus the ConstraintLayout root. Callers either use an inflate overload,
 * which builds the view tree and then delegates to bind, or call bind directly on a tree they
 * already hold. bind resolves every child once, and the private constructor stores each in a final
 * field, so later access needs no lookup. If any child cannot be found, bind throws instead of
 * returning a partly filled object.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogVipOpenedBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvVipName;

  /**
   * Private so that instances come only from bind, after every view passed in has been checked for
   * null.
   */
  private DialogVipOpenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivCenter,
      @NonNull ImageView ivClose, @NonNull ImageView ivVip, @NonNull TextView tvGet,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.tvGet = tvGet;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, because attaching there
    // would make it return the parent instead of the layout's root; parent only supplies layout
    // params, and attaching is done by hand below. With attachToParent true and a null parent,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_vip_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOpenedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is declared outside the labeled block and set before each lookup, so when a lookup
    // returns null and breaks out, id still holds the id that failed. Example: if ivAvatar is
    // found but ivBg is not, the break leaves id equal to R.id.a6n, and that resource's name goes
    // into the exception message.
    missingId: {
      id = R.id.a6h;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than yielding null.
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a6n;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.a7a;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ab1;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.bjc;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.bl9;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.bo1;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bp7;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all ten children were found.
      return new DialogVipOpenedBinding((ConstraintLayout) rootView, ivAvatar, ivBg, ivCenter,
          ivClose, ivVip, tvGet, tvName, tvTime, tvTitle, tvVipName);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name, and can itself throw Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
