/*
 * Gives typed access to the views of the fragment_dialog_video_sendgifts layout, including one
 * included layout held as its own nested binding. Both inflate overloads inflate the layout and
 * call bind. Bind makes twenty lookups by id in a fixed order, the last for the included view,
 * which it wraps with ViewNiceNumberBinding.bind, and passes everything to the private
 * constructor. An instance therefore exists only when every lookup succeeded; otherwise bind
 * throws, naming the first id it could not find. All fields are final and assigned once in the
 * constructor.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.common.databinding.ViewNiceNumberBinding;
import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;
import com.renmeza.Rhythm.R;

import org.libpag.PAGView;

public final class FragmentDialogVideoSendgiftsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the view it receives to ConstraintLayout, so a
   * root of another type fails at that cast rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout flAvatar;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCoinSeller;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivGlobalCountryIcon;

  @NonNull
  public final ImageView ivPolice;

  @NonNull
  public final ImageFilterView ivStroke;

  @NonNull
  public final PAGView pvAvatarFrame;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNicknameAndTag;

  @NonNull
  public final TextView tvRewardRecipients;

  @NonNull
  public final TextView tvSendGiftTitle;

  @NonNull
  public final BLView vBg;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View vClose;

  /**
   * Holds the binding of the included layout, not a view; its own fields give access to that
   * layout's children.
   */
  @NonNull
  public final ViewNiceNumberBinding viewNiceNumber;

  private FragmentDialogVideoSendgiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout flAvatar, @NonNull GenderAgeView genderAndAge,
      @NonNull ImageView ivAdmin, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCoinSeller,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivGlobalCountryIcon,
      @NonNull ImageView ivPolice, @NonNull ImageFilterView ivStroke, @NonNull PAGView pvAvatarFrame,
      @NonNull RecyclerView rvGiftList, @NonNull TextView tvCountryFlag, @NonNull TextView tvId,
      @NonNull TextView tvNicknameAndTag, @NonNull TextView tvRewardRecipients,
      @NonNull TextView tvSendGiftTitle, @NonNull BLView vBg, @NonNull View vClose,
      @NonNull ViewNiceNumberBinding viewNiceNumber) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.genderAndAge = genderAndAge;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCoinSeller = ivCoinSeller;
    this.ivDialogClose = ivDialogClose;
    this.ivGlobalCountryIcon = ivGlobalCountryIcon;
    this.ivPolice = ivPolice;
    this.ivStroke = ivStroke;
    this.pvAvatarFrame = pvAvatarFrame;
    this.rvGiftList = rvGiftList;
    this.tvCountryFlag = tvCountryFlag;
    this.tvId = tvId;
    this.tvNicknameAndTag = tvNicknameAndTag;
    this.tvRewardRecipients = tvRewardRecipients;
    this.tvSendGiftTitle = tvSendGiftTitle;
    this.vBg = vBg;
    this.vClose = vClose;
    this.viewNiceNumber = viewNiceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogVideoSendgiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogVideoSendgiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root, not the parent;
    // the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_video_sendgifts, parent, false);
    // Attachment is done here after inflation, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogVideoSendgiftsBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Each lookup assigns id first. For example, if the view with R.id.a67 is absent, flAvatar
      // and genderAndAge are found, the break leaves id at R.id.a67, the exception names that
      // resource, and no later view is looked up.
      id = R.id.ya;
      BLFrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.a0f;
      GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = R.id.a67;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.abu;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ac7;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_coin_seller;
      ImageView ivCoinSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSeller == null) {
        break missingId;
      }

      id = R.id.adw;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.afj;
      ImageView ivGlobalCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalCountryIcon == null) {
        break missingId;
      }

      id = R.id.aid;
      ImageView ivPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivPolice == null) {
        break missingId;
      }

      id = R.id.ajg;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.b0l;
      PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.b69;
      RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.bus;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.bwt;
      TextView tvNicknameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameAndTag == null) {
        break missingId;
      }

      id = R.id.bpu;
      TextView tvRewardRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRecipients == null) {
        break missingId;
      }

      id = R.id.bzz;
      TextView tvSendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftTitle == null) {
        break missingId;
      }

      id = R.id.c5e;
      BLView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.c5j;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // The included layout is found like any other child, as an untyped View, before it is
      // wrapped.
      id = R.id.view_nice_number;
      View viewNiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNiceNumber == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, which the constructor stores in place of the
      // view.
      ViewNiceNumberBinding binding_viewNiceNumber = ViewNiceNumberBinding.bind(viewNiceNumber);

      // Arguments follow the constructor's parameter order; several share a type, such as the six
      // ImageView and five TextView values, so swapping two would compile but bind the wrong
      // views.
      return new FragmentDialogVideoSendgiftsBinding((ConstraintLayout) rootView, flAvatar,
          genderAndAge, ivAdmin, ivAvatar, ivAvatarFrame, ivCoinSeller, ivDialogClose,
          ivGlobalCountryIcon, ivPolice, ivStroke, pvAvatarFrame, rvGiftList, tvCountryFlag, tvId,
          tvNicknameAndTag, tvRewardRecipients, tvSendGiftTitle, vBg, vClose,
          binding_viewNiceNumber);
    }
    // Only reached by a break; getResourceName turns the failing numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
