/*
 * Binds the nickname editing screen: a LinearLayout root with an included title bar, a
 * ClearEditText and a hint TextView. bind locates each child by id. The title bar's view is passed
 * to TitleBarSubpageBinding.bind, so callers get a nested binding for it rather than a raw view.
 * Lookups stop at the first missing id, which is reported by resource name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.ClearEditText;
import com.renmeza.Rhythm.R;

public final class MeEditInformationNicknameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarSubpageBinding appBar;

  @NonNull
  public final ClearEditText nickname;

  @NonNull
  public final TextView tvHint;

  private MeEditInformationNicknameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarSubpageBinding appBar, @NonNull ClearEditText nickname,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nickname = nickname;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeEditInformationNicknameActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeEditInformationNicknameActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root by hand keeps the inflater's return value the layout root. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.me_edit_information_nickname_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeEditInformationNicknameActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dm;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates from
      // here before R.id.avq or R.id.buh are looked up.
      TitleBarSubpageBinding binding_appBar = TitleBarSubpageBinding.bind(appBar);

      id = R.id.avq;
      ClearEditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.buh;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a LinearLayout.
      return new MeEditInformationNicknameActivityBinding((LinearLayout) rootView, binding_appBar,
          nickname, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
