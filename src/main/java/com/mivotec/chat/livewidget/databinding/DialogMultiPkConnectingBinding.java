/*
 * Holds direct references to the views of the dialog_multi_pk_connecting layout, so callers reach
 * each one without repeated id lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind on a view tree that is already inflated.
 * bind looks up the 43 required children by id in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws at the first id it cannot find. Every field is final
 * and set once in the private constructor, so an instance always refers to the single view tree it
 * was bound to.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.view.MaxNestedScrollView;

/**
 * Implementing ViewBinding lets generic code that only knows the interface reach the root view
 * through getRoot.
 */
public final class DialogMultiPkConnectingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Group fields are ConstraintLayout Groups, so changing one group's visibility changes the
   * views it references. Those referenced views are listed in the layout, not in this class.
   */
  @NonNull
  public final Group groupApplyTile;

  @NonNull
  public final Group groupLeftSeat2;

  @NonNull
  public final Group groupLeftSeat3;

  @NonNull
  public final Group groupRightSeat1;

  @NonNull
  public final Group groupRightSeat2;

  @NonNull
  public final ImageView ivHost;

  /**
   * Typed as ImageFilterView, so the matching layout element must be of that class or a subclass,
   * or bind fails when it looks the view up.
   */
  @NonNull
  public final ImageFilterView ivLeftAvatar1;

  @NonNull
  public final ImageFilterView ivLeftAvatar1Bg;

  @NonNull
  public final ImageFilterView ivLeftAvatar2;

  @NonNull
  public final ImageFilterView ivLeftAvatar3;

  @NonNull
  public final ImageView ivLightning;

  @NonNull
  public final ImageView ivMuteLeft1;

  @NonNull
  public final ImageView ivMuteLeft2;

  @NonNull
  public final ImageView ivMuteLeft3;

  @NonNull
  public final ImageView ivMuteRight1;

  @NonNull
  public final ImageView ivMuteRight2;

  @NonNull
  public final ImageView ivMuteRight3;

  @NonNull
  public final ImageView ivPkCenter;

  @NonNull
  public final ImageFilterView ivRightAvatar1;

  @NonNull
  public final ImageFilterView ivRightAvatar2;

  @NonNull
  public final ImageFilterView ivRightAvatar3;

  /**
   * Declared with this project's own scroll view class, so bind requires that exact class or a
   * subclass at this id.
   */
  @NonNull
  public final MaxNestedScrollView nsContent;

  @NonNull
  public final RecyclerView rcApply;

  @NonNull
  public final RecyclerView rcConnecting;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLeftNickname1;

  @NonNull
  public final TextView tvLeftNickname2;

  @NonNull
  public final TextView tvLeftNickname3;

  @NonNull
  public final TextView tvLeftSelect;

  @NonNull
  public final TextView tvRightNickname1;

  @NonNull
  public final TextView tvRightNickname2;

  @NonNull
  public final TextView tvRightNickname3;

  @NonNull
  public final TextView tvRightSelect;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLeftLine;

  @NonNull
  public final View vLeftTeam;

  @NonNull
  public final View vMiddleBg;

  @NonNull
  public final View vRightLine;

  @NonNull
  public final View vRightTeam;

  @NonNull
  public final View vTopBg;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null. Many neighbouring parameters share a type, so swapping two of them at the call site
   * still compiles and silently binds the wrong view to a field.
   */
  private DialogMultiPkConnectingBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupApplyTile, @NonNull Group groupLeftSeat2, @NonNull Group groupLeftSeat3,
      @NonNull Group groupRightSeat1, @NonNull Group groupRightSeat2, @NonNull ImageView ivHost,
      @NonNull ImageFilterView ivLeftAvatar1, @NonNull ImageFilterView ivLeftAvatar1Bg,
      @NonNull ImageFilterView ivLeftAvatar2, @NonNull ImageFilterView ivLeftAvatar3,
      @NonNull ImageView ivLightning, @NonNull ImageView ivMuteLeft1,
      @NonNull ImageView ivMuteLeft2, @NonNull ImageView ivMuteLeft3,
      @NonNull ImageView ivMuteRight1, @NonNull ImageView ivMuteRight2,
      @NonNull ImageView ivMuteRight3, @NonNull ImageView ivPkCenter,
      @NonNull ImageFilterView ivRightAvatar1, @NonNull ImageFilterView ivRightAvatar2,
      @NonNull ImageFilterView ivRightAvatar3, @NonNull MaxNestedScrollView nsContent,
      @NonNull RecyclerView rcApply, @NonNull RecyclerView rcConnecting,
      @NonNull TextView tvApplyTitle, @NonNull TextView tvExit, @NonNull TextView tvLeftNickname1,
      @NonNull TextView tvLeftNickname2, @NonNull TextView tvLeftNickname3,
      @NonNull TextView tvLeftSelect, @NonNull TextView tvRightNickname1,
      @NonNull TextView tvRightNickname2, @NonNull TextView tvRightNickname3,
      @NonNull TextView tvRightSelect, @NonNull TextView tvStart, @NonNull AppCompatTextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vLeftLine, @NonNull View vLeftTeam,
      @NonNull View vMiddleBg, @NonNull View vRightLine, @NonNull View vRightTeam,
      @NonNull View vTopBg) {
    // Plain one-to-one assignments whose order has no effect; each field simply keeps the view
    // bind found for it.
    this.rootView = rootView;
    this.groupApplyTile = groupApplyTile;
    this.groupLeftSeat2 = groupLeftSeat2;
    this.groupLeftSeat3 = groupLeftSeat3;
    this.groupRightSeat1 = groupRightSeat1;
    this.groupRightSeat2 = groupRightSeat2;
    this.ivHost = ivHost;
    this.ivLeftAvatar1 = ivLeftAvatar1;
    this.ivLeftAvatar1Bg = ivLeftAvatar1Bg;
    this.ivLeftAvatar2 = ivLeftAvatar2;
    this.ivLeftAvatar3 = ivLeftAvatar3;
    this.ivLightning = ivLightning;
    this.ivMuteLeft1 = ivMuteLeft1;
    this.ivMuteLeft2 = ivMuteLeft2;
    this.ivMuteLeft3 = ivMuteLeft3;
    this.ivMuteRight1 = ivMuteRight1;
    this.ivMuteRight2 = ivMuteRight2;
    this.ivMuteRight3 = ivMuteRight3;
    this.ivPkCenter = ivPkCenter;
    this.ivRightAvatar1 = ivRightAvatar1;
    this.ivRightAvatar2 = ivRightAvatar2;
    this.ivRightAvatar3 = ivRightAvatar3;
    this.nsContent = nsContent;
    this.rcApply = rcApply;
    this.rcConnecting = rcConnecting;
    this.tvApplyTitle = tvApplyTitle;
    this.tvExit = tvExit;
    this.tvLeftNickname1 = tvLeftNickname1;
    this.tvLeftNickname2 = tvLeftNickname2;
    this.tvLeftNickname3 = tvLeftNickname3;
    this.tvLeftSelect = tvLeftSelect;
    this.tvRightNickname1 = tvRightNickname1;
    this.tvRightNickname2 = tvRightNickname2;
    this.tvRightNickname3 = tvRightNickname3;
    this.tvRightSelect = tvRightSelect;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLeftLine = vLeftLine;
    this.vLeftTeam = vLeftTeam;
    this.vMiddleBg = vMiddleBg;
    this.vRightLine = vRightLine;
    this.vRightTeam = vRightTeam;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind. On the inflate path this is the freshly inflated
    // root, which callers then attach or show themselves.
    return rootView;
  }

  @NonNull
  public static DialogMultiPkConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's layout_
    // attributes have no effect until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater still builds layout params from
    // it, while attaching is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.dialog_multi_pk_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so views created by inflation go through the same checks as
    // views passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkConnectingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing, which the code after the block turns into the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, and the only normal exit is the return
    // at its end. Reaching the code after the block therefore always means one required view was
    // absent.
    missingId: {
      id = ViewIds.groupApplyTile;
      // The generic lookup returns whatever type the local is declared as. If the layout puts a
      // different class at this id, the implicit cast fails with a ClassCastException rather than
      // the missing-view error. ViewBindings searches the root's descendants, not the root itself.
      Group groupApplyTile = ViewBindings.findChildViewById(rootView, id);
      if (groupApplyTile == null) {
        break missingId;
      }

      // The checks run in a fixed order, and that order decides which id is reported. For example,
      // if both groupLeftSeat2 and tvTime are absent, the check for groupLeftSeat2 comes first, so
      // the exception names it and tvTime is never examined.
      id = ViewIds.groupLeftSeat2;
      Group groupLeftSeat2 = ViewBindings.findChildViewById(rootView, id);
      if (groupLeftSeat2 == null) {
        break missingId;
      }

      id = ViewIds.groupLeftSeat3;
      Group groupLeftSeat3 = ViewBindings.findChildViewById(rootView, id);
      if (groupLeftSeat3 == null) {
        break missingId;
      }

      id = ViewIds.groupRightSeat1;
      Group groupRightSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (groupRightSeat1 == null) {
        break missingId;
      }

      id = ViewIds.groupRightSeat2;
      Group groupRightSeat2 = ViewBindings.findChildViewById(rootView, id);
      if (groupRightSeat2 == null) {
        break missingId;
      }

      id = ViewIds.ivHost;
      ImageView ivHost = ViewBindings.findChildViewById(rootView, id);
      if (ivHost == null) {
        break missingId;
      }

      id = ViewIds.ivLeftAvatar1;
      ImageFilterView ivLeftAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.ivLeftAvatar1Bg;
      ImageFilterView ivLeftAvatar1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar1Bg == null) {
        break missingId;
      }

      id = ViewIds.ivLeftAvatar2;
      ImageFilterView ivLeftAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar2 == null) {
        break missingId;
      }

      id = ViewIds.ivLeftAvatar3;
      ImageFilterView ivLeftAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar3 == null) {
        break missingId;
      }

      id = ViewIds.ivLightning;
      ImageView ivLightning = ViewBindings.findChildViewById(rootView, id);
      if (ivLightning == null) {
        break missingId;
      }

      id = ViewIds.ivMuteLeft1;
      ImageView ivMuteLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteLeft1 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteLeft2;
      ImageView ivMuteLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteLeft2 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteLeft3;
      ImageView ivMuteLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteLeft3 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteRight1;
      ImageView ivMuteRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteRight1 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteRight2;
      ImageView ivMuteRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteRight2 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteRight3;
      ImageView ivMuteRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteRight3 == null) {
        break missingId;
      }

      id = ViewIds.ivPkCenter;
      ImageView ivPkCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPkCenter == null) {
        break missingId;
      }

      id = ViewIds.ivRightAvatar1;
      ImageFilterView ivRightAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.ivRightAvatar2;
      ImageFilterView ivRightAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar2 == null) {
        break missingId;
      }

      id = ViewIds.ivRightAvatar3;
      ImageFilterView ivRightAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar3 == null) {
        break missingId;
      }

      id = ViewIds.nsContent;
      MaxNestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = ViewIds.rcApply;
      // rcApply and rcConnecting are separate RecyclerViews. Each needs its own adapter and layout
      // manager set by the caller, because binding does neither.
      RecyclerView rcApply = ViewBindings.findChildViewById(rootView, id);
      if (rcApply == null) {
        break missingId;
      }

      id = ViewIds.rcConnecting;
      RecyclerView rcConnecting = ViewBindings.findChildViewById(rootView, id);
      if (rcConnecting == null) {
        break missingId;
      }

      id = ViewIds.tvApplyTitle;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = ViewIds.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = ViewIds.tvLeftNickname1;
      TextView tvLeftNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNickname1 == null) {
        break missingId;
      }

      id = ViewIds.tvLeftNickname2;
      TextView tvLeftNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNickname2 == null) {
        break missingId;
      }

      id = ViewIds.tvLeftNickname3;
      TextView tvLeftNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNickname3 == null) {
        break missingId;
      }

      id = ViewIds.tvLeftSelect;
      TextView tvLeftSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSelect == null) {
        break missingId;
      }

      id = ViewIds.tvRightNickname1;
      TextView tvRightNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNickname1 == null) {
        break missingId;
      }

      id = ViewIds.tvRightNickname2;
      TextView tvRightNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNickname2 == null) {
        break missingId;
      }

      id = ViewIds.tvRightNickname3;
      TextView tvRightNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNickname3 == null) {
        break missingId;
      }

      id = ViewIds.tvRightSelect;
      TextView tvRightSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSelect == null) {
        break missingId;
      }

      id = ViewIds.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      // tvTime is the only text view declared as AppCompatTextView, so a plain TextView at this id
      // would make bind fail with a ClassCastException.
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vLeftLine;
      View vLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftLine == null) {
        break missingId;
      }

      id = ViewIds.vLeftTeam;
      View vLeftTeam = ViewBindings.findChildViewById(rootView, id);
      if (vLeftTeam == null) {
        break missingId;
      }

      id = ViewIds.vMiddleBg;
      View vMiddleBg = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleBg == null) {
        break missingId;
      }

      id = ViewIds.vRightLine;
      View vRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vRightLine == null) {
        break missingId;
      }

      id = ViewIds.vRightTeam;
      View vRightTeam = ViewBindings.findChildViewById(rootView, id);
      if (vRightTeam == null) {
        break missingId;
      }

      id = ViewIds.vTopBg;
      // This is the last lookup. Passing it means all 43 children were found, and control falls
      // through to the constructor call.
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. If the layout's top
      // element is some other class, bind throws a ClassCastException here instead of returning.
      return new DialogMultiPkConnectingBinding((LinearLayout) rootView, groupApplyTile,
          groupLeftSeat2, groupLeftSeat3, groupRightSeat1, groupRightSeat2, ivHost, ivLeftAvatar1,
          ivLeftAvatar1Bg, ivLeftAvatar2, ivLeftAvatar3, ivLightning, ivMuteLeft1, ivMuteLeft2,
          ivMuteLeft3, ivMuteRight1, ivMuteRight2, ivMuteRight3, ivPkCenter, ivRightAvatar1,
          ivRightAvatar2, ivRightAvatar3, nsContent, rcApply, rcConnecting, tvApplyTitle, tvExit,
          tvLeftNickname1, tvLeftNickname2, tvLeftNickname3, tvLeftSelect, tvRightNickname1,
          tvRightNickname2, tvRightNickname3, tvRightSelect, tvStart, tvTime, tvTitle, vLeftLine,
          vLeftTeam, vMiddleBg, vRightLine, vRightTeam, vTopBg);
    }
    // Converts the numeric id of the failed lookup into its full resource name, in the
    // package:type/name form, so the message identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced. Callers that catch
    // exceptions from bind must expect this type when the layout and this class disagree about
    // which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
