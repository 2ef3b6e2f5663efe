/*
 * Inflates or wraps the layout LayoutIds.fragment_dialog_user_card and keeps a typed, final
 * reference to each view with a known ID in it, so calling code can reach those views without
 * doing its own lookups. Both inflate overloads lead into bind. bind looks up each view by its
 * ViewIds constant in a fixed order, stops at the first one that is absent, and otherwise passes
 * them all to the private constructor. The view_nice_number child is wrapped in its own
 * ViewNiceNumberBinding instead of being stored as a plain View. An instance holds nothing beyond
 * these references, and bind is the only place one is created.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.view.GiftWallAndMedalView;
import com.mivotec.common.databinding.ViewNiceNumberBinding;
import com.belviria.common.widget.CustomGradientTextView;
import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;

import org.libpag.PAGView;

/**
 * Implements the ViewBinding contract, whose only requirement is getRoot. Every other member is
 * either a public final view reference or a static factory. Nothing here keeps a listener, flag or
 * cache, so two bindings made from the same root view refer to the same view objects and do not
 * interfere with each other.
 */
public final class FragmentDialogUserCardBinding implements ViewBinding {
    /**
     * Holds the view that bind received, cast to ConstraintLayout. It stays private and is reached
     * through getRoot, which returns it with its concrete type so callers can add it to a window
     * or dialog without casting again.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the other ConstraintLayout fields down to clZbProgress hold the containers
     * that bind found under the IDs cl_cf through cl_zb_progress. Each was checked against null
     * before the constructor ran, so calling code can set visibility or listeners on them without
     * null checks.
     */
    @NonNull
    public final ConstraintLayout clCf;

    @NonNull
    public final ConstraintLayout clCfAndZb;

    @NonNull
    public final ConstraintLayout clCfPositive;

    @NonNull
    public final ConstraintLayout clCfProgress;

    @NonNull
    public final ConstraintLayout clContributionAndFanGroupMimi;

    @NonNull
    public final ConstraintLayout clContributionMimi;

    /**
     * Declared as BLConstraintLayout, not ConstraintLayout like its neighbours. The lookup for
     * cl_fan_group therefore casts to that class, and the layout must keep that class under this
     * ID or bind fails with a ClassCastException.
     */
    @NonNull
    public final BLConstraintLayout clFanGroup;

    @NonNull
    public final ConstraintLayout clFanGroupMimi;

    @NonNull
    public final ConstraintLayout clZb;

    @NonNull
    public final ConstraintLayout clZbPositive;

    @NonNull
    public final ConstraintLayout clZbProgress;

    /**
     * flAvatar is a BLFrameLayout, while flFanGroup and flGiftGivingAndPk below are plain
     * FrameLayouts. The declared class of each field must match the class the layout gives its ID,
     * because the generic lookup in bind casts to exactly this type.
     */
    @NonNull
    public final BLFrameLayout flAvatar;

    @NonNull
    public final FrameLayout flFanGroup;

    @NonNull
    public final FrameLayout flGiftGivingAndPk;

    /**
     * Typed as the shared GenderAgeView widget, so calling code can use that widget's own methods
     * directly on the reference bind found under the genderAndAge ID.
     */
    @NonNull
    public final GenderAgeView genderAndAge;

    /**
     * Holds the GiftWallAndMedalView from this module's view package, found under the
     * giftMedalView ID. Like every other field it is assigned once in the constructor and never
     * replaced.
     */
    @NonNull
    public final GiftWallAndMedalView giftMedalView;

    @NonNull
    public final ImageView ivAdmin;

    /**
     * ivAvatar is an ImageFilterView, but ivAvatarFrame right after it is a plain ImageView. Code
     * that needs ImageFilterView-only features can use them on this field and not on the frame.
     */
    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivCallPhone;

    @NonNull
    public final ImageView ivCoinSeller;

    /**
     * The three ivContributionAvatarRank fields and the three ivContributionAvatarRankFrame fields
     * after them come in matching numbered pairs. Code that fills them by rank can index the pairs
     * as 1, 2 and 3, but the images are ImageFilterViews while the frames are BLViews.
     */
    @NonNull
    public final ImageFilterView ivContributionAvatarRank1Mimi;

    @NonNull
    public final ImageFilterView ivContributionAvatarRank2Mimi;

    @NonNull
    public final ImageFilterView ivContributionAvatarRank3Mimi;

    /**
     * These frame fields are typed as BLView, so only View and BLView methods apply to them, not
     * ImageView ones such as setImageResource.
     */
    @NonNull
    public final BLView ivContributionAvatarRankFrame1Mimi;

    @NonNull
    public final BLView ivContributionAvatarRankFrame2Mimi;

    @NonNull
    public final BLView ivContributionAvatarRankFrame3Mimi;

    @NonNull
    public final ImageView ivContributionMimi;

    @NonNull
    public final ImageView ivFanGroupMimi;

    @NonNull
    public final ImageView ivFansMore;

    /**
     * The plain ivFansRank fields and their Mimi counterparts alternate in declaration order: 1,
     * 1Mimi, 2, 2Mimi, 3, 3Mimi. All six are ImageFilterViews, and each is looked up under its own
     * separate ID.
     */
    @NonNull
    public final ImageFilterView ivFansRank1;

    @NonNull
    public final ImageFilterView ivFansRank1Mimi;

    @NonNull
    public final ImageFilterView ivFansRank2;

    @NonNull
    public final ImageFilterView ivFansRank2Mimi;

    @NonNull
    public final ImageFilterView ivFansRank3;

    @NonNull
    public final ImageFilterView ivFansRank3Mimi;

    /**
     * Unlike the Mimi frames interleaved with them, which are BLViews, the plain ivFansRankFrame
     * fields are ImageViews. Code that treats both sets the same way can only use methods common
     * to View.
     */
    @NonNull
    public final ImageView ivFansRankFrame1;

    @NonNull
    public final BLView ivFansRankFrame1Mimi;

    @NonNull
    public final ImageView ivFansRankFrame2;

    @NonNull
    public final BLView ivFansRankFrame2Mimi;

    @NonNull
    public final ImageView ivFansRankFrame3;

    @NonNull
    public final BLView ivFansRankFrame3Mimi;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final ImageView ivGiftGiving;

    @NonNull
    public final ImageView ivGiftGiving2;

    @NonNull
    public final ImageView ivGlobalCountryIcon;

    @NonNull
    public final ImageFilterView ivGuardAvatar;

    @NonNull
    public final ImageFilterView ivGuardAvatarFrame;

    /**
     * ivImgUsercard is an ImageFilterView while ivImgUsercardTop below is a plain ImageView. Both
     * stay separate from the PAGView fields pvImageBgUsercard and pvImgUsercardTop declared
     * further down.
     */
    @NonNull
    public final ImageFilterView ivImgUsercard;

    @NonNull
    public final ImageView ivImgUsercardTop;

    @NonNull
    public final ImageView ivMuteChat;

    @NonNull
    public final ImageView ivPolice;

    @NonNull
    public final ImageView ivPrivateChat;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final ImageFilterView ivStroke;

    @NonNull
    public final ImageView ivUserCardMore;

    @NonNull
    public final ImageView ivVideoIcon;

    @NonNull
    public final ImageView ivXindiantu;

    /**
     * llCity, llGiftGivingAndPk, llGiftGivingAndVideoChat, llLive and llUserBtn are plain
     * LinearLayouts. llGiftGiving and llGiftGiving2 are BLLinearLayouts, so the type differs
     * within the ll group.
     */
    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final BLLinearLayout llGiftGiving;

    @NonNull
    public final BLLinearLayout llGiftGiving2;

    @NonNull
    public final LinearLayout llGiftGivingAndPk;

    @NonNull
    public final LinearLayout llGiftGivingAndVideoChat;

    @NonNull
    public final LinearLayout llLive;

    @NonNull
    public final LinearLayout llUserBtn;

    /**
     * The lucky group mixes classes: luckyLevelLayout is a FrameLayout, luckyPositive and
     * luckyProgress are ConstraintLayouts, and luckyProgressBar is a ProgressBar. Their IDs are
     * written in camelCase, unlike most IDs in this layout.
     */
    @NonNull
    public final FrameLayout luckyLevelLayout;

    @NonNull
    public final ConstraintLayout luckyPositive;

    @NonNull
    public final ConstraintLayout luckyProgress;

    /**
     * This and the two ProgressBar fields that follow it are exposed directly. Calling code sets
     * their progress and maximum itself, because this class stores no values for them.
     */
    @NonNull
    public final ProgressBar luckyProgressBar;

    @NonNull
    public final ProgressBar progressBarCf;

    @NonNull
    public final ProgressBar progressBarZb;

    /**
     * pvAvatarFrame, pvImageBgUsercard and pvImgUsercardTop are typed as the libpag PAGView. Code
     * that plays content in them works through the PAGView API on these references; this class
     * never starts or stops them.
     */
    @NonNull
    public final PAGView pvAvatarFrame;

    @NonNull
    public final PAGView pvImageBgUsercard;

    @NonNull
    public final PAGView pvImgUsercardTop;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TextView textVideoChat;

    @NonNull
    public final TextView textVideoChatPrice;

    @NonNull
    public final TextView tvCfCurrentProgressName;

    @NonNull
    public final TextView tvCfCurrentProgressValue;

    @NonNull
    public final TextView tvCity;

    /**
     * Typed as a plain View even though its name starts with tv, so TextView methods are not
     * available on it without a cast.
     */
    @NonNull
    public final View tvCityLine;

    @NonNull
    public final TextView tvContributionNameMimi;

    @NonNull
    public final TextView tvCountryFlag;

    @NonNull
    public final TextView tvFansGroup;

    @NonNull
    public final TextView tvFansGroupName;

    @NonNull
    public final TextView tvFansGroupNameMimi;

    @NonNull
    public final TextView tvFansGroupNumberName;

    @NonNull
    public final TextView tvFansGroupNumberValue;

    /**
     * tvGiftGiving and tvGiftGiving2 are AppCompatTextViews. The other text fields here are
     * declared as TextView, apart from tvLive.
     */
    @NonNull
    public final AppCompatTextView tvGiftGiving;

    @NonNull
    public final AppCompatTextView tvGiftGiving2;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvJoinAgent;

    /**
     * Declared with the shared CustomGradientTextView class, so the tv_live ID in the layout must
     * stay on a view of that class.
     */
    @NonNull
    public final CustomGradientTextView tvLive;

    @NonNull
    public final TextView tvLiveLevelName;

    @NonNull
    public final TextView tvLiveLevelValue;

    @NonNull
    public final TextView tvLuckyLevelName;

    @NonNull
    public final TextView tvLuckyLevelValue;

    @NonNull
    public final TextView tvLuckyProgressName;

    @NonNull
    public final TextView tvLuckyProgressValue;

    @NonNull
    public final TextView tvNicknameAndTag;

    @NonNull
    public final TextView tvWealthLevelName;

    @NonNull
    public final TextView tvWealthLevelValue;

    @NonNull
    public final TextView tvZbCurrentProgressName;

    @NonNull
    public final TextView tvZbCurrentProgressValue;

    /**
     * vBg, vContributionBgMimi and vFanBgMimi are BLViews. vClose, vDividingLine, vLineCallPhone,
     * vLineFollow, vMuteLine and vUserCardMore are plain Views.
     */
    @NonNull
    public final BLView vBg;

    @NonNull
    public final View vClose;

    @NonNull
    public final BLView vContributionBgMimi;

    @NonNull
    public final View vDividingLine;

    @NonNull
    public final BLView vFanBgMimi;

    @NonNull
    public final View vLineCallPhone;

    @NonNull
    public final View vLineFollow;

    @NonNull
    public final View vMuteLine;

    @NonNull
    public final View vUserCardMore;

    /**
     * Although its name reads like a button, the field is a ConstraintLayout, matching what bind
     * casts the videoChatButton lookup to.
     */
    @NonNull
    public final ConstraintLayout videoChatButton;

    /**
     * Holds a nested ViewNiceNumberBinding, not the raw View, so calling code reaches that
     * included layout's children through this object's own fields.
     */
    @NonNull
    public final ViewNiceNumberBinding viewNiceNumber;

    /**
     * Private, so bind is the only place that can build an instance. The parameter list is
     * positional and long, and many neighbouring parameters share a type (ConstraintLayout,
     * ImageView, TextView). Swapping two of them in the bind call would still compile and would
     * silently wire the wrong view to a field, so any change must keep this order identical to the
     * call at the end of bind.
     */
    private FragmentDialogUserCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCf, @NonNull ConstraintLayout clCfAndZb,
            @NonNull ConstraintLayout clCfPositive, @NonNull ConstraintLayout clCfProgress,
            @NonNull ConstraintLayout clContributionAndFanGroupMimi,
            @NonNull ConstraintLayout clContributionMimi, @NonNull BLConstraintLayout clFanGroup,
            @NonNull ConstraintLayout clFanGroupMimi, @NonNull ConstraintLayout clZb,
            @NonNull ConstraintLayout clZbPositive, @NonNull ConstraintLayout clZbProgress,
            @NonNull BLFrameLayout flAvatar, @NonNull FrameLayout flFanGroup,
            @NonNull FrameLayout flGiftGivingAndPk, @NonNull GenderAgeView genderAndAge,
            @NonNull GiftWallAndMedalView giftMedalView, @NonNull ImageView ivAdmin,
            @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAvatarFrame,
            @NonNull ImageView ivCall, @NonNull ImageView ivCallPhone,
            @NonNull ImageView ivCoinSeller,
            @NonNull ImageFilterView ivContributionAvatarRank1Mimi,
            @NonNull ImageFilterView ivContributionAvatarRank2Mimi,
            @NonNull ImageFilterView ivContributionAvatarRank3Mimi,
            @NonNull BLView ivContributionAvatarRankFrame1Mimi,
            @NonNull BLView ivContributionAvatarRankFrame2Mimi,
            @NonNull BLView ivContributionAvatarRankFrame3Mimi,
            @NonNull ImageView ivContributionMimi, @NonNull ImageView ivFanGroupMimi,
            @NonNull ImageView ivFansMore, @NonNull ImageFilterView ivFansRank1,
            @NonNull ImageFilterView ivFansRank1Mimi, @NonNull ImageFilterView ivFansRank2,
            @NonNull ImageFilterView ivFansRank2Mimi, @NonNull ImageFilterView ivFansRank3,
            @NonNull ImageFilterView ivFansRank3Mimi, @NonNull ImageView ivFansRankFrame1,
            @NonNull BLView ivFansRankFrame1Mimi, @NonNull ImageView ivFansRankFrame2,
            @NonNull BLView ivFansRankFrame2Mimi, @NonNull ImageView ivFansRankFrame3,
            @NonNull BLView ivFansRankFrame3Mimi, @NonNull ImageView ivFollow,
            @NonNull ImageView ivGiftGiving, @NonNull ImageView ivGiftGiving2,
            @NonNull ImageView ivGlobalCountryIcon, @NonNull ImageFilterView ivGuardAvatar,
            @NonNull ImageFilterView ivGuardAvatarFrame, @NonNull ImageFilterView ivImgUsercard,
            @NonNull ImageView ivImgUsercardTop, @NonNull ImageView ivMuteChat,
            @NonNull ImageView ivPolice, @NonNull ImageView ivPrivateChat, @NonNull ImageView ivReport,
            @NonNull ImageView ivRightArrow, @NonNull ImageFilterView ivStroke,
            @NonNull ImageView ivUserCardMore, @NonNull ImageView ivVideoIcon,
            @NonNull ImageView ivXindiantu, @NonNull LinearLayout llCity,
            @NonNull BLLinearLayout llGiftGiving, @NonNull BLLinearLayout llGiftGiving2,
            @NonNull LinearLayout llGiftGivingAndPk, @NonNull LinearLayout llGiftGivingAndVideoChat,
            @NonNull LinearLayout llLive, @NonNull LinearLayout llUserBtn,
            @NonNull FrameLayout luckyLevelLayout, @NonNull ConstraintLayout luckyPositive,
            @NonNull ConstraintLayout luckyProgress, @NonNull ProgressBar luckyProgressBar,
            @NonNull ProgressBar progressBarCf, @NonNull ProgressBar progressBarZb,
            @NonNull PAGView pvAvatarFrame, @NonNull PAGView pvImageBgUsercard,
            @NonNull PAGView pvImgUsercardTop, @NonNull LinearLayout textLayout,
            @NonNull TextView textVideoChat, @NonNull TextView textVideoChatPrice,
            @NonNull TextView tvCfCurrentProgressName, @NonNull TextView tvCfCurrentProgressValue,
            @NonNull TextView tvCity, @NonNull View tvCityLine,
            @NonNull TextView tvContributionNameMimi, @NonNull TextView tvCountryFlag,
            @NonNull TextView tvFansGroup, @NonNull TextView tvFansGroupName,
            @NonNull TextView tvFansGroupNameMimi, @NonNull TextView tvFansGroupNumberName,
            @NonNull TextView tvFansGroupNumberValue, @NonNull AppCompatTextView tvGiftGiving,
            @NonNull AppCompatTextView tvGiftGiving2, @NonNull TextView tvId,
            @NonNull TextView tvJoinAgent, @NonNull CustomGradientTextView tvLive,
            @NonNull TextView tvLiveLevelName, @NonNull TextView tvLiveLevelValue,
            @NonNull TextView tvLuckyLevelName, @NonNull TextView tvLuckyLevelValue,
            @NonNull TextView tvLuckyProgressName, @NonNull TextView tvLuckyProgressValue,
            @NonNull TextView tvNicknameAndTag, @NonNull TextView tvWealthLevelName,
            @NonNull TextView tvWealthLevelValue, @NonNull TextView tvZbCurrentProgressName,
            @NonNull TextView tvZbCurrentProgressValue, @NonNull BLView vBg, @NonNull View vClose,
            @NonNull BLView vContributionBgMimi, @NonNull View vDividingLine,
            @NonNull BLView vFanBgMimi, @NonNull View vLineCallPhone, @NonNull View vLineFollow,
            @NonNull View vMuteLine, @NonNull View vUserCardMore,
            @NonNull ConstraintLayout videoChatButton, @NonNull ViewNiceNumberBinding viewNiceNumber) {
        // Each assignment copies one parameter into the field of the same name. Nothing else runs
        // here, so a binding's contents are fixed once this constructor returns.
        this.rootView = rootView;
        this.clCf = clCf;
        this.clCfAndZb = clCfAndZb;
        this.clCfPositive = clCfPositive;
        this.clCfProgress = clCfProgress;
        this.clContributionAndFanGroupMimi = clContributionAndFanGroupMimi;
        this.clContributionMimi = clContributionMimi;
        this.clFanGroup = clFanGroup;
        this.clFanGroupMimi = clFanGroupMimi;
        this.clZb = clZb;
        this.clZbPositive = clZbPositive;
        this.clZbProgress = clZbProgress;
        this.flAvatar = flAvatar;
        this.flFanGroup = flFanGroup;
        this.flGiftGivingAndPk = flGiftGivingAndPk;
        this.genderAndAge = genderAndAge;
        this.giftMedalView = giftMedalView;
        this.ivAdmin = ivAdmin;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivCall = ivCall;
        this.ivCallPhone = ivCallPhone;
        this.ivCoinSeller = ivCoinSeller;
        this.ivContributionAvatarRank1Mimi = ivContributionAvatarRank1Mimi;
        this.ivContributionAvatarRank2Mimi = ivContributionAvatarRank2Mimi;
        this.ivContributionAvatarRank3Mimi = ivContributionAvatarRank3Mimi;
        this.ivContributionAvatarRankFrame1Mimi = ivContributionAvatarRankFrame1Mimi;
        this.ivContributionAvatarRankFrame2Mimi = ivContributionAvatarRankFrame2Mimi;
        this.ivContributionAvatarRankFrame3Mimi = ivContributionAvatarRankFrame3Mimi;
        this.ivContributionMimi = ivContributionMimi;
        this.ivFanGroupMimi = ivFanGroupMimi;
        this.ivFansMore = ivFansMore;
        this.ivFansRank1 = ivFansRank1;
        this.ivFansRank1Mimi = ivFansRank1Mimi;
        this.ivFansRank2 = ivFansRank2;
        this.ivFansRank2Mimi = ivFansRank2Mimi;
        this.ivFansRank3 = ivFansRank3;
        this.ivFansRank3Mimi = ivFansRank3Mimi;
        this.ivFansRankFrame1 = ivFansRankFrame1;
        this.ivFansRankFrame1Mimi = ivFansRankFrame1Mimi;
        this.ivFansRankFrame2 = ivFansRankFrame2;
        this.ivFansRankFrame2Mimi = ivFansRankFrame2Mimi;
        this.ivFansRankFrame3 = ivFansRankFrame3;
        this.ivFansRankFrame3Mimi = ivFansRankFrame3Mimi;
        this.ivFollow = ivFollow;
        this.ivGiftGiving = ivGiftGiving;
        this.ivGiftGiving2 = ivGiftGiving2;
        this.ivGlobalCountryIcon = ivGlobalCountryIcon;
        this.ivGuardAvatar = ivGuardAvatar;
        this.ivGuardAvatarFrame = ivGuardAvatarFrame;
        this.ivImgUsercard = ivImgUsercard;
        this.ivImgUsercardTop = ivImgUsercardTop;
        this.ivMuteChat = ivMuteChat;
        this.ivPolice = ivPolice;
        this.ivPrivateChat = ivPrivateChat;
        this.ivReport = ivReport;
        this.ivRightArrow = ivRightArrow;
        this.ivStroke = ivStroke;
        this.ivUserCardMore = ivUserCardMore;
        this.ivVideoIcon = ivVideoIcon;
        this.ivXindiantu = ivXindiantu;
        this.llCity = llCity;
        this.llGiftGiving = llGiftGiving;
        this.llGiftGiving2 = llGiftGiving2;
        this.llGiftGivingAndPk = llGiftGivingAndPk;
        this.llGiftGivingAndVideoChat = llGiftGivingAndVideoChat;
        this.llLive = llLive;
        this.llUserBtn = llUserBtn;
        this.luckyLevelLayout = luckyLevelLayout;
        this.luckyPositive = luckyPositive;
        this.luckyProgress = luckyProgress;
        this.luckyProgressBar = luckyProgressBar;
        this.progressBarCf = progressBarCf;
        this.progressBarZb = progressBarZb;
        this.pvAvatarFrame = pvAvatarFrame;
        this.pvImageBgUsercard = pvImageBgUsercard;
        this.pvImgUsercardTop = pvImgUsercardTop;
        this.textLayout = textLayout;
        this.textVideoChat = textVideoChat;
        this.textVideoChatPrice = textVideoChatPrice;
        this.tvCfCurrentProgressName = tvCfCurrentProgressName;
        this.tvCfCurrentProgressValue = tvCfCurrentProgressValue;
        this.tvCity = tvCity;
        this.tvCityLine = tvCityLine;
        this.tvContributionNameMimi = tvContributionNameMimi;
        this.tvCountryFlag = tvCountryFlag;
        this.tvFansGroup = tvFansGroup;
        this.tvFansGroupName = tvFansGroupName;
        this.tvFansGroupNameMimi = tvFansGroupNameMimi;
        this.tvFansGroupNumberName = tvFansGroupNumberName;
        this.tvFansGroupNumberValue = tvFansGroupNumberValue;
        this.tvGiftGiving = tvGiftGiving;
        this.tvGiftGiving2 = tvGiftGiving2;
        this.tvId = tvId;
        this.tvJoinAgent = tvJoinAgent;
        this.tvLive = tvLive;
        this.tvLiveLevelName = tvLiveLevelName;
        this.tvLiveLevelValue = tvLiveLevelValue;
        this.tvLuckyLevelName = tvLuckyLevelName;
        this.tvLuckyLevelValue = tvLuckyLevelValue;
        this.tvLuckyProgressName = tvLuckyProgressName;
        this.tvLuckyProgressValue = tvLuckyProgressValue;
        this.tvNicknameAndTag = tvNicknameAndTag;
        this.tvWealthLevelName = tvWealthLevelName;
        this.tvWealthLevelValue = tvWealthLevelValue;
        this.tvZbCurrentProgressName = tvZbCurrentProgressName;
        this.tvZbCurrentProgressValue = tvZbCurrentProgressValue;
        this.vBg = vBg;
        this.vClose = vClose;
        this.vContributionBgMimi = vContributionBgMimi;
        this.vDividingLine = vDividingLine;
        this.vFanBgMimi = vFanBgMimi;
        this.vLineCallPhone = vLineCallPhone;
        this.vLineFollow = vLineFollow;
        this.vMuteLine = vMuteLine;
        this.vUserCardMore = vUserCardMore;
        this.videoChatButton = videoChatButton;
        // The nested binding is the last argument. bind creates it from the view_nice_number view
        // before calling this constructor.
        this.viewNiceNumber = viewNiceNumber;
    }

    /**
     * Satisfies ViewBinding by returning the root passed to bind, already narrowed to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent. The root then gets no layout params from a
     * container, and whoever shows it must add it somewhere.
     */
    @NonNull
    public static FragmentDialogUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. Passing attachToParent as true requires a
     * non-null parent, since that parent's addView is called directly.
     */
    @NonNull
    public static FragmentDialogUserCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when the caller asked to attach. With a non-null
        // parent, LayoutInflater still builds layout params from that parent but leaves the view
        // detached and returns the inflated root itself rather than the parent. bind needs that
        // root, not the container.
        View root = inflater.inflate(LayoutIds.fragment_dialog_user_card, parent, false);
        // Attaching happens here by hand, after inflation and before binding, so a caller that
        // asks to attach gets a root that is already in the parent when bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns whatever bind produces, so a layout that lacks a required ID makes this method
        // throw instead of returning.
        return bind(root);
    }

    /**
     * Builds a binding from a view that already exists, for example one inflated elsewhere.
     * Lookups run strictly in the order written, and the first miss ends the search, so if both
     * cl_cf_positive and tv_id were absent only cl_cf_positive would be reported.
     */
    @NonNull
    public static FragmentDialogUserCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Labeled block. Each break missingId jumps past the constructor call to the error lines
        // below, carrying the current value of id with it. The String declared after the block has
        // the same name as the label, which Java allows because labels and variables have separate
        // namespaces.
        missingId: {
            // id is set before each lookup so that, if the lookup returns null, the error message
            // names the view that failed. Leaving out an id assignment would make the message name
            // the previous view instead.
            id = ViewIds.cl_cf;
            // ViewBindings.findChildViewById returns the match cast to the target type, or null
            // when nothing has this ID. A found view of a different class fails the cast here with
            // a ClassCastException rather than reaching the null check.
            ConstraintLayout clCf = ViewBindings.findChildViewById(rootView, id);
            if (clCf == null) {
                break missingId;
            }

            id = ViewIds.cl_cf_and_zb;
            ConstraintLayout clCfAndZb = ViewBindings.findChildViewById(rootView, id);
            if (clCfAndZb == null) {
                break missingId;
            }

            id = ViewIds.cl_cf_positive;
            ConstraintLayout clCfPositive = ViewBindings.findChildViewById(rootView, id);
            if (clCfPositive == null) {
                break missingId;
            }

            id = ViewIds.cl_cf_progress;
            ConstraintLayout clCfProgress = ViewBindings.findChildViewById(rootView, id);
            if (clCfProgress == null) {
                break missingId;
            }

            id = ViewIds.cl_contribution_and_fan_group_mimi;
            ConstraintLayout clContributionAndFanGroupMimi = ViewBindings.findChildViewById(rootView, id);
            if (clContributionAndFanGroupMimi == null) {
                break missingId;
            }

            id = ViewIds.cl_contribution_mimi;
            ConstraintLayout clContributionMimi = ViewBindings.findChildViewById(rootView, id);
            if (clContributionMimi == null) {
                break missingId;
            }

            id = ViewIds.cl_fan_group;
            // The target type here is BLConstraintLayout, so a plain ConstraintLayout under
            // cl_fan_group would be found but would fail the implicit cast.
            BLConstraintLayout clFanGroup = ViewBindings.findChildViewById(rootView, id);
            if (clFanGroup == null) {
                break missingId;
            }

            id = ViewIds.cl_fan_group_mimi;
            ConstraintLayout clFanGroupMimi = ViewBindings.findChildViewById(rootView, id);
            if (clFanGroupMimi == null) {
                break missingId;
            }

            id = ViewIds.cl_zb;
            ConstraintLayout clZb = ViewBindings.findChildViewById(rootView, id);
            if (clZb == null) {
                break missingId;
            }

            id = ViewIds.cl_zb_positive;
            ConstraintLayout clZbPositive = ViewBindings.findChildViewById(rootView, id);
            if (clZbPositive == null) {
                break missingId;
            }

            id = ViewIds.cl_zb_progress;
            ConstraintLayout clZbProgress = ViewBindings.findChildViewById(rootView, id);
            if (clZbProgress == null) {
                break missingId;
            }

            id = ViewIds.fl_avatar;
            BLFrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar == null) {
                break missingId;
            }

            id = ViewIds.fl_fan_group;
            FrameLayout flFanGroup = ViewBindings.findChildViewById(rootView, id);
            if (flFanGroup == null) {
                break missingId;
            }

            // The ID constant is fl_Gift_giving_and_pk, with an uppercase G, while the field is
            // flGiftGivingAndPk. Searching the code for one spelling will not find the other.
            id = ViewIds.fl_Gift_giving_and_pk;
            FrameLayout flGiftGivingAndPk = ViewBindings.findChildViewById(rootView, id);
            if (flGiftGivingAndPk == null) {
                break missingId;
            }

            // IDs such as genderAndAge, giftMedalView and ivAdmin are already camelCase, so here
            // the field and ID names match exactly, unlike the snake_case IDs around them.
            id = ViewIds.genderAndAge;
            GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
            if (genderAndAge == null) {
                break missingId;
            }

            id = ViewIds.giftMedalView;
            GiftWallAndMedalView giftMedalView = ViewBindings.findChildViewById(rootView, id);
            if (giftMedalView == null) {
                break missingId;
            }

            id = ViewIds.ivAdmin;
            ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
            if (ivAdmin == null) {
                break missingId;
            }

            id = ViewIds.iv_avatar;
            // The avatar lookup targets ImageFilterView, matching the field type. The avatar frame
            // lookup just after it targets a plain ImageView.
            ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = ViewIds.iv_avatar_frame;
            ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = ViewIds.iv_call;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = ViewIds.iv_call_phone;
            ImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivCallPhone == null) {
                break missingId;
            }

            id = ViewIds.iv_coin_seller;
            ImageView ivCoinSeller = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinSeller == null) {
                break missingId;
            }

            // The three contribution avatar lookups, then the three frames, run in rank order 1,
            // 2, 3. If rank 2 were missing, rank 3 would never be looked up and the error would
            // name the rank 2 ID.
            id = ViewIds.iv_contribution_avatar_rank_1_mimi;
            ImageFilterView ivContributionAvatarRank1Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivContributionAvatarRank1Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_contribution_avatar_rank_2_mimi;
            ImageFilterView ivContributionAvatarRank2Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivContributionAvatarRank2Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_contribution_avatar_rank_3_mimi;
            ImageFilterView ivContributionAvatarRank3Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivContributionAvatarRank3Mimi == null) {
                break missingId;
            }

            // Frame lookups target BLView, so the layout views under these IDs must be of that
            // class.
            id = ViewIds.iv_contribution_avatar_rank_frame_1_mimi;
            BLView ivContributionAvatarRankFrame1Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivContributionAvatarRankFrame1Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_contribution_avatar_rank_frame_2_mimi;
            BLView ivContributionAvatarRankFrame2Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivContributionAvatarRankFrame2Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_contribution_avatar_rank_frame_3_mimi;
            BLView ivContributionAvatarRankFrame3Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivContributionAvatarRankFrame3Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_contribution_mimi;
            ImageView ivContributionMimi = ViewBindings.findChildViewById(rootView, id);
            if (ivContributionMimi == null) {
                break missingId;
            }

            id = ViewIds.iv_fan_group_mimi;
            ImageView ivFanGroupMimi = ViewBindings.findChildViewById(rootView, id);
            if (ivFanGroupMimi == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_more;
            ImageView ivFansMore = ViewBindings.findChildViewById(rootView, id);
            if (ivFansMore == null) {
                break missingId;
            }

            // Plain and Mimi fan-rank lookups alternate here exactly as the fields do. Each has
            // its own ID, and any one of them being absent stops the whole bind.
            id = ViewIds.iv_fans_rank_1;
            ImageFilterView ivFansRank1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRank1 == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_1_mimi;
            ImageFilterView ivFansRank1Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRank1Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_2;
            ImageFilterView ivFansRank2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRank2 == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_2_mimi;
            ImageFilterView ivFansRank2Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRank2Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_3;
            ImageFilterView ivFansRank3 = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRank3 == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_3_mimi;
            ImageFilterView ivFansRank3Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRank3Mimi == null) {
                break missingId;
            }

            // ivFansRankFrame1 is looked up as an ImageView, while the Mimi frame right after it
            // is looked up as a BLView.
            id = ViewIds.iv_fans_rank_frame_1;
            ImageView ivFansRankFrame1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRankFrame1 == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_frame_1_mimi;
            BLView ivFansRankFrame1Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRankFrame1Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_frame_2;
            ImageView ivFansRankFrame2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRankFrame2 == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_frame_2_mimi;
            BLView ivFansRankFrame2Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRankFrame2Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_frame_3;
            ImageView ivFansRankFrame3 = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRankFrame3 == null) {
                break missingId;
            }

            id = ViewIds.iv_fans_rank_frame_3_mimi;
            BLView ivFansRankFrame3Mimi = ViewBindings.findChildViewById(rootView, id);
            if (ivFansRankFrame3Mimi == null) {
                break missingId;
            }

            id = ViewIds.iv_follow;
            ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivFollow == null) {
                break missingId;
            }

            // The gift-giving IDs keep an uppercase G (iv_Gift_giving, iv_Gift_giving_2) that the
            // field names drop.
            id = ViewIds.iv_Gift_giving;
            ImageView ivGiftGiving = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftGiving == null) {
                break missingId;
            }

            id = ViewIds.iv_Gift_giving_2;
            ImageView ivGiftGiving2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftGiving2 == null) {
                break missingId;
            }

            id = ViewIds.iv_global_country_icon;
            ImageView ivGlobalCountryIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGlobalCountryIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_guard_avatar;
            ImageFilterView ivGuardAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGuardAvatar == null) {
                break missingId;
            }

            id = ViewIds.iv_guard_avatar_frame;
            ImageFilterView ivGuardAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivGuardAvatarFrame == null) {
                break missingId;
            }

            id = ViewIds.iv_img_usercard;
            ImageFilterView ivImgUsercard = ViewBindings.findChildViewById(rootView, id);
            if (ivImgUsercard == null) {
                break missingId;
            }

            id = ViewIds.iv_img_usercard_top;
            ImageView ivImgUsercardTop = ViewBindings.findChildViewById(rootView, id);
            if (ivImgUsercardTop == null) {
                break missingId;
            }

            id = ViewIds.ivMuteChat;
            ImageView ivMuteChat = ViewBindings.findChildViewById(rootView, id);
            if (ivMuteChat == null) {
                break missingId;
            }

            id = ViewIds.iv_police;
            ImageView ivPolice = ViewBindings.findChildViewById(rootView, id);
            if (ivPolice == null) {
                break missingId;
            }

            id = ViewIds.iv_Private_chat;
            ImageView ivPrivateChat = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateChat == null) {
                break missingId;
            }

            id = ViewIds.iv_report;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = ViewIds.iv_right_arrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = ViewIds.iv_stroke;
            ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
            if (ivStroke == null) {
                break missingId;
            }

            id = ViewIds.iv_user_card_more;
            ImageView ivUserCardMore = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCardMore == null) {
                break missingId;
            }

            // ivVideoIcon and ivMuteChat use camelCase IDs, while their neighbours
            // iv_user_card_more and iv_xindiantu use snake_case.
            id = ViewIds.ivVideoIcon;
            ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_xindiantu;
            ImageView ivXindiantu = ViewBindings.findChildViewById(rootView, id);
            if (ivXindiantu == null) {
                break missingId;
            }

            id = ViewIds.ll_city;
            LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
            if (llCity == null) {
                break missingId;
            }

            // llGiftGiving and llGiftGiving2 are fetched as BLLinearLayout, but the two lookups
            // after them use plain LinearLayout.
            id = ViewIds.ll_Gift_giving;
            BLLinearLayout llGiftGiving = ViewBindings.findChildViewById(rootView, id);
            if (llGiftGiving == null) {
                break missingId;
            }

            id = ViewIds.ll_Gift_giving_2;
            BLLinearLayout llGiftGiving2 = ViewBindings.findChildViewById(rootView, id);
            if (llGiftGiving2 == null) {
                break missingId;
            }

            id = ViewIds.ll_Gift_giving_and_pk;
            LinearLayout llGiftGivingAndPk = ViewBindings.findChildViewById(rootView, id);
            if (llGiftGivingAndPk == null) {
                break missingId;
            }

            id = ViewIds.ll_Gift_giving_and_videoChat;
            LinearLayout llGiftGivingAndVideoChat = ViewBindings.findChildViewById(rootView, id);
            if (llGiftGivingAndVideoChat == null) {
                break missingId;
            }

            id = ViewIds.ll_live;
            LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
            if (llLive == null) {
                break missingId;
            }

            id = ViewIds.ll_user_btn;
            LinearLayout llUserBtn = ViewBindings.findChildViewById(rootView, id);
            if (llUserBtn == null) {
                break missingId;
            }

            id = ViewIds.luckyLevelLayout;
            FrameLayout luckyLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (luckyLevelLayout == null) {
                break missingId;
            }

            id = ViewIds.luckyPositive;
            ConstraintLayout luckyPositive = ViewBindings.findChildViewById(rootView, id);
            if (luckyPositive == null) {
                break missingId;
            }

            id = ViewIds.luckyProgress;
            ConstraintLayout luckyProgress = ViewBindings.findChildViewById(rootView, id);
            if (luckyProgress == null) {
                break missingId;
            }

            // The three progress bars are fetched in a row. A layout that drops any one of them,
            // for example progressBar_zb, fails here with that ID in the message even though the
            // two before it were found.
            id = ViewIds.luckyProgressBar;
            ProgressBar luckyProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (luckyProgressBar == null) {
                break missingId;
            }

            id = ViewIds.progressBar_cf;
            ProgressBar progressBarCf = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCf == null) {
                break missingId;
            }

            id = ViewIds.progressBar_zb;
            ProgressBar progressBarZb = ViewBindings.findChildViewById(rootView, id);
            if (progressBarZb == null) {
                break missingId;
            }

            // The PAGView lookups only find and cast the views. Nothing here loads or plays any
            // content in them.
            id = ViewIds.pv_avatar_frame;
            PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (pvAvatarFrame == null) {
                break missingId;
            }

            id = ViewIds.pv_image_bg_usercard;
            PAGView pvImageBgUsercard = ViewBindings.findChildViewById(rootView, id);
            if (pvImageBgUsercard == null) {
                break missingId;
            }

            id = ViewIds.pv_img_usercard_top;
            PAGView pvImgUsercardTop = ViewBindings.findChildViewById(rootView, id);
            if (pvImgUsercardTop == null) {
                break missingId;
            }

            id = ViewIds.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = ViewIds.text_video_chat;
            TextView textVideoChat = ViewBindings.findChildViewById(rootView, id);
            if (textVideoChat == null) {
                break missingId;
            }

            id = ViewIds.text_video_chat_price;
            TextView textVideoChatPrice = ViewBindings.findChildViewById(rootView, id);
            if (textVideoChatPrice == null) {
                break missingId;
            }

            id = ViewIds.tv_cf_current_progress_name;
            TextView tvCfCurrentProgressName = ViewBindings.findChildViewById(rootView, id);
            if (tvCfCurrentProgressName == null) {
                break missingId;
            }

            id = ViewIds.tv_cf_current_progress_value;
            TextView tvCfCurrentProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCfCurrentProgressValue == null) {
                break missingId;
            }

            id = ViewIds.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = ViewIds.tv_city_line;
            // tv_city_line is fetched as a plain View, matching its field type, so any view class
            // in the layout passes this lookup.
            View tvCityLine = ViewBindings.findChildViewById(rootView, id);
            if (tvCityLine == null) {
                break missingId;
            }

            id = ViewIds.tv_contribution_name_mimi;
            TextView tvContributionNameMimi = ViewBindings.findChildViewById(rootView, id);
            if (tvContributionNameMimi == null) {
                break missingId;
            }

            id = ViewIds.tvCountryFlag;
            TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryFlag == null) {
                break missingId;
            }

            id = ViewIds.tv_fansGroup;
            TextView tvFansGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvFansGroup == null) {
                break missingId;
            }

            id = ViewIds.tv_fans_group_name;
            TextView tvFansGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvFansGroupName == null) {
                break missingId;
            }

            id = ViewIds.tv_fans_group_name_mimi;
            TextView tvFansGroupNameMimi = ViewBindings.findChildViewById(rootView, id);
            if (tvFansGroupNameMimi == null) {
                break missingId;
            }

            id = ViewIds.tv_fans_group_number_name;
            TextView tvFansGroupNumberName = ViewBindings.findChildViewById(rootView, id);
            if (tvFansGroupNumberName == null) {
                break missingId;
            }

            id = ViewIds.tv_fans_group_number_value;
            TextView tvFansGroupNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFansGroupNumberValue == null) {
                break missingId;
            }

            // The tv_Gift_giving lookups target AppCompatTextView. A plain TextView under these
            // IDs would fail the cast, even though TextView would satisfy most other tv fields.
            id = ViewIds.tv_Gift_giving;
            AppCompatTextView tvGiftGiving = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftGiving == null) {
                break missingId;
            }

            id = ViewIds.tv_Gift_giving_2;
            AppCompatTextView tvGiftGiving2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftGiving2 == null) {
                break missingId;
            }

            id = ViewIds.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = ViewIds.tv_join_agent;
            TextView tvJoinAgent = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinAgent == null) {
                break missingId;
            }

            // Targets CustomGradientTextView, the only lookup in this method to do so.
            id = ViewIds.tv_live;
            CustomGradientTextView tvLive = ViewBindings.findChildViewById(rootView, id);
            if (tvLive == null) {
                break missingId;
            }

            id = ViewIds.tv_liveLevel_name;
            TextView tvLiveLevelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveLevelName == null) {
                break missingId;
            }

            id = ViewIds.tv_liveLevel_value;
            TextView tvLiveLevelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveLevelValue == null) {
                break missingId;
            }

            id = ViewIds.tvLuckyLevelName;
            TextView tvLuckyLevelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyLevelName == null) {
                break missingId;
            }

            id = ViewIds.tvLuckyLevelValue;
            TextView tvLuckyLevelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyLevelValue == null) {
                break missingId;
            }

            id = ViewIds.tvLuckyProgressName;
            TextView tvLuckyProgressName = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyProgressName == null) {
                break missingId;
            }

            id = ViewIds.tvLuckyProgressValue;
            TextView tvLuckyProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyProgressValue == null) {
                break missingId;
            }

            id = ViewIds.tv_nickname_and_tag;
            TextView tvNicknameAndTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameAndTag == null) {
                break missingId;
            }

            id = ViewIds.tv_wealthLevel_name;
            TextView tvWealthLevelName = ViewBindings.findChildViewById(rootView, id);
            if (tvWealthLevelName == null) {
                break missingId;
            }

            id = ViewIds.tv_wealthLevel_value;
            TextView tvWealthLevelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWealthLevelValue == null) {
                break missingId;
            }

            id = ViewIds.tv_zb_current_progress_name;
            TextView tvZbCurrentProgressName = ViewBindings.findChildViewById(rootView, id);
            if (tvZbCurrentProgressName == null) {
                break missingId;
            }

            id = ViewIds.tv_zb_current_progress_value;
            TextView tvZbCurrentProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvZbCurrentProgressValue == null) {
                break missingId;
            }

            id = ViewIds.v_bg;
            BLView vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // v_close is fetched as a plain View, so the layout is free to use any view class for
            // it.
            id = ViewIds.v_close;
            View vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            id = ViewIds.v_contribution_bg_mimi;
            BLView vContributionBgMimi = ViewBindings.findChildViewById(rootView, id);
            if (vContributionBgMimi == null) {
                break missingId;
            }

            id = ViewIds.v_dividingLine;
            View vDividingLine = ViewBindings.findChildViewById(rootView, id);
            if (vDividingLine == null) {
                break missingId;
            }

            id = ViewIds.v_fan_bg_mimi;
            BLView vFanBgMimi = ViewBindings.findChildViewById(rootView, id);
            if (vFanBgMimi == null) {
                break missingId;
            }

            id = ViewIds.v_line_call_phone;
            View vLineCallPhone = ViewBindings.findChildViewById(rootView, id);
            if (vLineCallPhone == null) {
                break missingId;
            }

            id = ViewIds.v_line_follow;
            View vLineFollow = ViewBindings.findChildViewById(rootView, id);
            if (vLineFollow == null) {
                break missingId;
            }

            id = ViewIds.vMuteLine;
            View vMuteLine = ViewBindings.findChildViewById(rootView, id);
            if (vMuteLine == null) {
                break missingId;
            }

            id = ViewIds.v_user_card_more;
            View vUserCardMore = ViewBindings.findChildViewById(rootView, id);
            if (vUserCardMore == null) {
                break missingId;
            }

            // videoChatButton is fetched as a ConstraintLayout; the lookup casts to that container
            // type, not to any button class.
            id = ViewIds.videoChatButton;
            ConstraintLayout videoChatButton = ViewBindings.findChildViewById(rootView, id);
            if (videoChatButton == null) {
                break missingId;
            }

            // The ID is assigned inside the call's argument, so it is set before the lookup runs,
            // just as in the earlier steps. The view is fetched as a plain View because only the
            // nested binding is stored.
            View viewNiceNumber = ViewBindings.findChildViewById(rootView, id = ViewIds.view_nice_number);
            if (viewNiceNumber == null) {
                break missingId;
            }
            // Wraps the found view in its own binding class. This line runs only after every
            // earlier lookup succeeded, and the result goes to the constructor in place of the raw
            // view.
            ViewNiceNumberBinding binding = ViewNiceNumberBinding.bind(viewNiceNumber);

            // Reached only when no break was taken, so every view handed over here passed its null
            // check. The root is cast to ConstraintLayout only at this point, so a root of another
            // class gets through all the lookups and then fails this cast with a
            // ClassCastException.
            return new FragmentDialogUserCardBinding((ConstraintLayout) rootView, clCf, clCfAndZb,
                    clCfPositive, clCfProgress, clContributionAndFanGroupMimi, clContributionMimi,
                    clFanGroup, clFanGroupMimi, clZb, clZbPositive, clZbProgress, flAvatar,
                    flFanGroup, flGiftGivingAndPk, genderAndAge, giftMedalView, ivAdmin, ivAvatar,
                    ivAvatarFrame, ivCall, ivCallPhone, ivCoinSeller, ivContributionAvatarRank1Mimi,
                    ivContributionAvatarRank2Mimi, ivContributionAvatarRank3Mimi,
                    ivContributionAvatarRankFrame1Mimi, ivContributionAvatarRankFrame2Mimi,
                    ivContributionAvatarRankFrame3Mimi, ivContributionMimi, ivFanGroupMimi,
                    ivFansMore, ivFansRank1, ivFansRank1Mimi, ivFansRank2, ivFansRank2Mimi,
                    ivFansRank3, ivFansRank3Mimi, ivFansRankFrame1, ivFansRankFrame1Mimi,
                    ivFansRankFrame2, ivFansRankFrame2Mimi, ivFansRankFrame3, ivFansRankFrame3Mimi,
                    ivFollow, ivGiftGiving, ivGiftGiving2, ivGlobalCountryIcon, ivGuardAvatar,
                    ivGuardAvatarFrame, ivImgUsercard, ivImgUsercardTop, ivMuteChat, ivPolice,
                    ivPrivateChat, ivReport, ivRightArrow, ivStroke, ivUserCardMore, ivVideoIcon,
                    ivXindiantu, llCity, llGiftGiving, llGiftGiving2, llGiftGivingAndPk,
                    llGiftGivingAndVideoChat, llLive, llUserBtn, luckyLevelLayout, luckyPositive,
                    luckyProgress, luckyProgressBar, progressBarCf, progressBarZb, pvAvatarFrame,
                    pvImageBgUsercard, pvImgUsercardTop, textLayout, textVideoChat,
                    textVideoChatPrice, tvCfCurrentProgressName, tvCfCurrentProgressValue, tvCity,
                    tvCityLine, tvContributionNameMimi, tvCountryFlag, tvFansGroup, tvFansGroupName,
                    tvFansGroupNameMimi, tvFansGroupNumberName, tvFansGroupNumberValue,
                    tvGiftGiving, tvGiftGiving2, tvId, tvJoinAgent, tvLive, tvLiveLevelName,
                    tvLiveLevelValue, tvLuckyLevelName, tvLuckyLevelValue, tvLuckyProgressName,
                    tvLuckyProgressValue, tvNicknameAndTag, tvWealthLevelName, tvWealthLevelValue,
                    tvZbCurrentProgressName, tvZbCurrentProgressValue, vBg, vClose,
                    vContributionBgMimi, vDividingLine, vFanBgMimi, vLineCallPhone, vLineFollow,
                    vMuteLine, vUserCardMore, videoChatButton, binding);
        }
        // Runs only after a break. id still holds the constant whose lookup came back null, and
        // getResourceName turns it into the full resource name in package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever receives a binding with an absent
        // view. With cl_cf_positive missing, the message is the fixed text followed by that ID's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
