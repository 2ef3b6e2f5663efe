/*
 * Binds the coin recharge screen, a ConstraintLayout root with seventeen required children. These
 * include a bottom bar, an agreement checkbox and text, two banner views, a fragment host, a grid,
 * a pay type list, an empty-state group with its image and text, a scroll container and two plain
 * Views. inflate builds the tree, and bind resolves each child by id in a fixed order. bind stops
 * at the first child it cannot find and throws with that id's resource name. Only a fully resolved
 * binding is returned, so callers can read any field without a null check.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhScrollGridView;
import com.renmeza.Rhythm.tools.myview.PRhScrollRecycleView;
import com.renmeza.Rhythm.ui.avchat.view.FirstRechargeBannerView;

public final class RechargeFragmentRechargeCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * A custom banner class from the app's avchat package; this binding only stores the reference
   * and configures nothing on it.
   */
  @NonNull
  public final FirstRechargeBannerView firstRechargeViewBanner;

  /**
   * Host container for a fragment; this binding adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final PRhScrollGridView gridViewRecharge;

  /**
   * A ConstraintLayout Group sets visibility on the views it references together. It is still a
   * child found by id like any other and must exist in the layout.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final CardView invitationRegisterBannerCardView;

  @NonNull
  public final ConvenientBanner invitationsRegisterBanner;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Both this and measurementHeight are typed as plain View, so any view class carrying the
   * matching id satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final View measurementHeight;

  @NonNull
  public final TextView payMethodTitle;

  @NonNull
  public final PRhScrollRecycleView rvPayType;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Eighteen parameters: the root first, then the children in the same order bind looks them up.
   * Several parameters share a type, so a reordering at the call site would still compile but bind
   * the wrong views.
   */
  private RechargeFragmentRechargeCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CheckBox cbAgreement,
      @NonNull FirstRechargeBannerView firstRechargeViewBanner,
      @NonNull FragmentContainerView fragmentContainer, @NonNull PRhScrollGridView gridViewRecharge,
      @NonNull Group groupEmpty, @NonNull CardView invitationRegisterBannerCardView,
      @NonNull ConvenientBanner invitationsRegisterBanner, @NonNull ImageView ivEmpty,
      @NonNull View maskView, @NonNull View measurementHeight, @NonNull TextView payMethodTitle,
      @NonNull PRhScrollRecycleView rvPayType, @NonNull NestedScrollView svContent,
      @NonNull TextView tvAgreement, @NonNull TextView tvCustomer, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cbAgreement = cbAgreement;
    this.firstRechargeViewBanner = firstRechargeViewBanner;
    this.fragmentContainer = fragmentContainer;
    this.gridViewRecharge = gridViewRecharge;
    this.groupEmpty = groupEmpty;
    this.invitationRegisterBannerCardView = invitationRegisterBannerCardView;
    this.invitationsRegisterBanner = invitationsRegisterBanner;
    this.ivEmpty = ivEmpty;
    this.maskView = maskView;
    this.measurementHeight = measurementHeight;
    this.payMethodTitle = payMethodTitle;
    this.rvPayType = rvPayType;
    this.svContent = svContent;
    this.tvAgreement = tvAgreement;
    this.tvCustomer = tvCustomer;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeFragmentRechargeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeFragmentRechargeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only on request, so the returned root
    // stays the layout root that bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recharge_fragment_recharge_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeFragmentRechargeCoinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seventeen lookups run in field order. For example, if both R.id.a1r and R.id.tvEmpty are
    // missing, the block is left at the sixth lookup and only a1r is reported.
    missingId: {
      id = R.id.gj;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.jc;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.xa;
      // The generic lookup is cast to the declared type at assignment. A child with this id but a
      // different class throws ClassCastException instead of taking the missing-view path.
      FirstRechargeBannerView firstRechargeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeViewBanner == null) {
        break missingId;
      }

      id = R.id.a03;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.a1l;
      PRhScrollGridView gridViewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (gridViewRecharge == null) {
        break missingId;
      }

      id = R.id.a1r;
      // Looked up by id like the widgets, so a layout that drops this Group also fails bind.
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.a5_;
      CardView invitationRegisterBannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (invitationRegisterBannerCardView == null) {
        break missingId;
      }

      id = R.id.a5a;
      ConvenientBanner invitationsRegisterBanner = ViewBindings.findChildViewById(rootView, id);
      if (invitationsRegisterBanner == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.aru;
      // Declared as View, so any view type with this id is accepted.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.at0;
      View measurementHeight = ViewBindings.findChildViewById(rootView, id);
      if (measurementHeight == null) {
        break missingId;
      }

      id = R.id.axw;
      TextView payMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTitle == null) {
        break missingId;
      }

      id = R.id.b60;
      // Like the grid above, this uses a custom class from the app's myview package, and the
      // lookup's cast requires the child to be that class.
      PRhScrollRecycleView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.bai;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.bq7;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. tvAgreement, tvCustomer and tvEmpty are all
      // TextViews, so swapping them would still compile but bind the wrong views.
      return new RechargeFragmentRechargeCoinsBinding((ConstraintLayout) rootView, bottomLayout,
          cbAgreement, firstRechargeViewBanner, fragmentContainer, gridViewRecharge, groupEmpty,
          invitationRegisterBannerCardView, invitationsRegisterBanner, ivEmpty, maskView,
          measurementHeight, payMethodTitle, rvPayType, svContent, tvAgreement, tvCustomer,
          tvEmpty);
    }
    // The name comes from id as last assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
