/*
 * Binds the item_mvp_list_pk layout to typed fields. The ConstraintLayout root holds a
 * GenderAgeView, a head picture, an MVP icon, nickname, country flag and number texts, a
 * BLTextView score, and a wealth level icon. Both inflate overloads inflate the layout and then
 * call bind, which must find all eight children before the private constructor runs. A caller
 * holding a binding can therefore use every field without null checks. Lookup failures surface as
 * a NullPointerException that names the first absent view's resource.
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
import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLTextView;

public final class ItemMvpListPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageFilterView headPic;

  @NonNull
  public final ImageView ivMvp;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final BLTextView tvScore;

  @NonNull
  public final ImageView wealthLevel;

  private ItemMvpListPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAndAge, @NonNull ImageFilterView headPic,
      @NonNull ImageView ivMvp, @NonNull TextView nickname, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvNumber, @NonNull BLTextView tvScore, @NonNull ImageView wealthLevel) {
    this.rootView = rootView;
    this.genderAndAge = genderAndAge;
    this.headPic = headPic;
    this.ivMvp = ivMvp;
    this.nickname = nickname;
    this.tvCountryFlag = tvCountryFlag;
    this.tvNumber = tvNumber;
    this.tvScore = tvScore;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMvpListPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent fixed to false, so a supplied parent only provides
   * layout parameters. The root is attached afterwards by addView only when requested, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemMvpListPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_mvp_list_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in the order genderAndAge, headPic, iv_mvp, nickname, tvCountryFlag,
   * tv_number, tv_score, wealthLevel, and each assigns id before it searches. For example, if the
   * number view is missing, id is left at ViewIds.tv_number, and the score and wealth level
   * lookups never run.
   */
  @NonNull
  public static ItemMvpListPkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ViewIds.genderAndAge;
      GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = ViewIds.headPic;
      ImageFilterView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      // This id constant is snake_case while the field is ivMvp; tvNumber and tvScore below are
      // filled from tv_number and tv_score the same way.
      id = ViewIds.iv_mvp;
      ImageView ivMvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMvp == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_score;
      BLTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = ViewIds.wealthLevel;
      ImageView wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root must be a ConstraintLayout here, or
      // the cast throws ClassCastException.
      return new ItemMvpListPkBinding((ConstraintLayout) rootView, genderAndAge, headPic, ivMvp,
          nickname, tvCountryFlag, tvNumber, tvScore, wealthLevel);
    }
    // Turns the failing id into its package:type/name resource name so the exception identifies
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
