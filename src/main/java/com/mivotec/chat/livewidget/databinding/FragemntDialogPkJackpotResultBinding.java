/*
 * Binds the PK-jackpot-result dialog layout to typed view references. inflate loads the layout and
 * passes its root to bind. bind resolves twelve child views by id: avatar images, three numbered
 * rank avatars and frames, background images and text views. It hands them with the root to the
 * private constructor, so callers get one object whose public final fields point into that single
 * view tree. If any view cannot be found, bind stops at the first absent id and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class FragemntDialogPkJackpotResultBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageFilterView ivAvatarRank1;

  @NonNull
  public final ImageFilterView ivAvatarRank2;

  @NonNull
  public final ImageFilterView ivAvatarRank3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BLView ivRankFrame1;

  @NonNull
  public final BLView ivRankFrame2;

  @NonNull
  public final BLView ivRankFrame3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvNickname;

  private FragemntDialogPkJackpotResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAvatarBg,
      @NonNull ImageFilterView ivAvatarRank1, @NonNull ImageFilterView ivAvatarRank2,
      @NonNull ImageFilterView ivAvatarRank3, @NonNull ImageView ivBg, @NonNull BLView ivRankFrame1,
      @NonNull BLView ivRankFrame2, @NonNull BLView ivRankFrame3, @NonNull TextView tvContent,
      @NonNull BLTextView tvNext, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivAvatarRank1 = ivAvatarRank1;
    this.ivAvatarRank2 = ivAvatarRank2;
    this.ivAvatarRank3 = ivAvatarRank3;
    this.ivBg = ivBg;
    this.ivRankFrame1 = ivRankFrame1;
    this.ivRankFrame2 = ivRankFrame2;
    this.ivRankFrame3 = ivRankFrame3;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogPkJackpotResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogPkJackpotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater hands back the inflated root instead of the
    // parent; the parent still lends its layout params.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_pk_jackpot_result, parent, false);
    if (attachToParent) {
      // Attaching is optional and done here by hand; it needs a non-null parent, or addView on
      // null throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogPkJackpotResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups are scoped to rootView, so ids such as tv_content and tv_next that other dialog
    // bindings also use do not clash with views in another tree. The first null result breaks out
    // with id set to that view's id. For example, if iv_avatar_rank_2 and tv_next are both absent,
    // only iv_avatar_rank_2 is reported because it is checked first.
    missingId: {
      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_1;
      ImageFilterView ivAvatarRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank1 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_2;
      ImageFilterView ivAvatarRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank2 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_3;
      ImageFilterView ivAvatarRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank3 == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.iv_rank_frame_1;
      BLView ivRankFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFrame1 == null) {
        break missingId;
      }

      id = ViewIds.iv_rank_frame_2;
      BLView ivRankFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFrame2 == null) {
        break missingId;
      }

      id = ViewIds.iv_rank_frame_3;
      BLView ivRankFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFrame3 == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with a ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragemntDialogPkJackpotResultBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarBg, ivAvatarRank1, ivAvatarRank2, ivAvatarRank3, ivBg, ivRankFrame1,
          ivRankFrame2, ivRankFrame3, tvContent, tvNext, tvNickname);
    }
    // getResourceName turns the failing id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
