/*
 * Holds typed references to the views of the gift_dialog_picker_mimi layout, whose root is a
 * ConstraintLayout, so callers avoid repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up nineteen child views by id in a fixed order and passes
 * them with the root to the private constructor. If any lookup returns null, bind stops at that
 * view and throws with its resource name, so an instance only exists when every view was found.
 * The fields are final and set once, and getRoot returns the same root view that bind received.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.view.GiftAwardLayout;
import com.torvalia.gift.view.GiftDemandTextView;
import com.torvalia.gift.view.GiftIntroLayout;
import com.torvalia.gift.view.GiftLevelMimiLayout;
import com.torvalia.gift.view.GiftUsersLayout;
import com.torvalia.gift.view.lucky.GiftCrystalLayout;
import com.torvalia.gift.view.scene.GiftMultiSceneLayout;
import com.torvalia.gift.view.send.GiftSendLayout;
import com.torvalia.gift.widget.ViewPager2Fix;
import com.torvalia.gift.widget.tablayout.SlidingTabLayout2;

public final class GiftDialogPickerMimiBinding implements ViewBinding {
    /**
     * Root of the bound tree: the same object passed to bind, cast to ConstraintLayout, kept
     * private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field from here on holds the view found under the root for the id of the
     * same name. It is assigned once in the constructor and is never null on a built instance.
     */
    @NonNull
    public final FragmentContainerView bagContainerView;

    @NonNull
    public final FrameLayout bagView;

    /**
     * Both crystal fields share the GiftCrystalLayout type but are bound to separate ids,
     * crystalBigLayout and crystalSmallLayout, so they refer to two distinct views.
     */
    @NonNull
    public final GiftCrystalLayout crystalBigLayout;

    @NonNull
    public final GiftCrystalLayout crystalSmallLayout;

    @NonNull
    public final GiftIntroLayout introView;

    @NonNull
    public final ImageView ivBag;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final GiftLevelMimiLayout levelLayout;

    @NonNull
    public final CardView numberLayout;

    @NonNull
    public final RecyclerView numberRv;

    @NonNull
    public final View pointView;

    @NonNull
    public final GiftMultiSceneLayout sceneLayout;

    @NonNull
    public final GiftSendLayout sendLayout;

    @NonNull
    public final Space space;

    @NonNull
    public final SlidingTabLayout2 tabLayout;

    @NonNull
    public final GiftAwardLayout tvAward;

    @NonNull
    public final GiftDemandTextView tvDemand;

    @NonNull
    public final GiftUsersLayout userLayout;

    @NonNull
    public final ViewPager2Fix viewPager;

    /**
     * Private, so instances come only from bind, which has already found every argument; the
     * constructor only stores the references and does no checks of its own.
     */
    private GiftDialogPickerMimiBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView bagContainerView, @NonNull FrameLayout bagView,
            @NonNull GiftCrystalLayout crystalBigLayout, @NonNull GiftCrystalLayout crystalSmallLayout,
            @NonNull GiftIntroLayout introView, @NonNull ImageView ivBag, @NonNull ImageView ivSort,
            @NonNull GiftLevelMimiLayout levelLayout, @NonNull CardView numberLayout,
            @NonNull RecyclerView numberRv, @NonNull View pointView, @NonNull GiftMultiSceneLayout sceneLayout,
            @NonNull GiftSendLayout sendLayout, @NonNull Space space, @NonNull SlidingTabLayout2 tabLayout,
            @NonNull GiftAwardLayout tvAward, @NonNull GiftDemandTextView tvDemand,
            @NonNull GiftUsersLayout userLayout, @NonNull ViewPager2Fix viewPager) {
        this.rootView = rootView;
        this.bagContainerView = bagContainerView;
        this.bagView = bagView;
        this.crystalBigLayout = crystalBigLayout;
        this.crystalSmallLayout = crystalSmallLayout;
        this.introView = introView;
        this.ivBag = ivBag;
        this.ivSort = ivSort;
        this.levelLayout = levelLayout;
        this.numberLayout = numberLayout;
        this.numberRv = numberRv;
        this.pointView = pointView;
        this.sceneLayout = sceneLayout;
        this.sendLayout = sendLayout;
        this.space = space;
        this.tabLayout = tabLayout;
        this.tvAward = tvAward;
        this.tvDemand = tvDemand;
        this.userLayout = userLayout;
        this.viewPager = viewPager;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent LayoutParams and is left detached; the
     * caller must add getRoot to a container itself.
     */
    @NonNull
    public static GiftDialogPickerMimiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attachToRoot false, so the root takes layout params from
     * parent, then adds it only when attachToParent is set. In that case parent must be non-null,
     * since addView is called on it. Binding happens after any attach, so a missing view throws
     * after the root has already been added.
     */
    @NonNull
    public static GiftDialogPickerMimiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gift_dialog_picker_mimi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null lookup decides the reported id; for example, with ivBag and tabLayout both
     * absent, the message names ivBag. A root that is not a ConstraintLayout passes every lookup
     * and then fails the cast with ClassCastException.
     */
    @NonNull
    public static GiftDialogPickerMimiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before every lookup, so after a break it still holds the id that
            // failed; checks run in alphabetical field order.
            id = R.id.bagContainerView;
            FragmentContainerView bagContainerView = ViewBindings.findChildViewById(rootView, id);
            if (bagContainerView == null) {
                break missingId;
            }

            id = R.id.bagView;
            FrameLayout bagView = ViewBindings.findChildViewById(rootView, id);
            if (bagView == null) {
                break missingId;
            }

            id = R.id.crystalBigLayout;
            GiftCrystalLayout crystalBigLayout = ViewBindings.findChildViewById(rootView, id);
            if (crystalBigLayout == null) {
                break missingId;
            }

            id = R.id.crystalSmallLayout;
            GiftCrystalLayout crystalSmallLayout = ViewBindings.findChildViewById(rootView, id);
            if (crystalSmallLayout == null) {
                break missingId;
            }

            id = R.id.introView;
            GiftIntroLayout introView = ViewBindings.findChildViewById(rootView, id);
            if (introView == null) {
                break missingId;
            }

            id = R.id.ivBag;
            ImageView ivBag = ViewBindings.findChildViewById(rootView, id);
            if (ivBag == null) {
                break missingId;
            }

            id = R.id.ivSort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.levelLayout;
            GiftLevelMimiLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelLayout == null) {
                break missingId;
            }

            id = R.id.numberLayout;
            CardView numberLayout = ViewBindings.findChildViewById(rootView, id);
            if (numberLayout == null) {
                break missingId;
            }

            id = R.id.numberRv;
            RecyclerView numberRv = ViewBindings.findChildViewById(rootView, id);
            if (numberRv == null) {
                break missingId;
            }

            id = R.id.pointView;
            View pointView = ViewBindings.findChildViewById(rootView, id);
            if (pointView == null) {
                break missingId;
            }

            id = R.id.sceneLayout;
            GiftMultiSceneLayout sceneLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneLayout == null) {
                break missingId;
            }

            id = R.id.sendLayout;
            GiftSendLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendLayout == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAward;
            GiftAwardLayout tvAward = ViewBindings.findChildViewById(rootView, id);
            if (tvAward == null) {
                break missingId;
            }

            id = R.id.tvDemand;
            GiftDemandTextView tvDemand = ViewBindings.findChildViewById(rootView, id);
            if (tvDemand == null) {
                break missingId;
            }

            id = R.id.userLayout;
            GiftUsersLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2Fix viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast here is the first point
            // where the root's own type is checked.
            return new GiftDialogPickerMimiBinding((ConstraintLayout) rootView, bagContainerView,
                    bagView, crystalBigLayout, crystalSmallLayout, introView, ivBag, ivSort,
                    levelLayout, numberLayout, numberRv, pointView, sceneLayout, sendLayout, space,
                    tabLayout, tvAward, tvDemand, userLayout, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/entry form, giving a readable
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing fast here means callers never receive a half-bound instance with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
