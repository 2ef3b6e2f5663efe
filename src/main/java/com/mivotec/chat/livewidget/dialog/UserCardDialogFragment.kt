/*
 * Shows a bottom-sheet card for one user inside a live room, and runs the moderation and social
 * actions that can be taken from it. onViewCreated reads the uid, group id and source from the
 * arguments and picks the layout variant. It then asks UserCardViewModel for the user info, and
 * the callback hands the result to loadData. loadData fills every section and decides whether the
 * "more" button shows; it may wait on a second, asynchronous isAdmin request. Each tap on "more"
 * builds a fresh PopMenuView from the room state held by the widget bridge (PK, multi-PK, party
 * room, seat list) and from the permission flags on the user info. The menu handlers call the view
 * model or the bridge, and most of them close the card. A broadcast receiver, registered in
 * initView and removed in onDestroyView, keeps the follow button in step with "fav" and "unFav"
 * broadcasts.
 */
package com.mivotec.chat.livewidget.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.AppStrings
import com.mivotec.chat.livewidget.view.PopLockAccountView
import com.mivotec.chat.livewidget.view.PopStopLiveView
import com.mivotec.chat.livewidget.viewmodel.UserCardViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.ConfirmDialog
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.toIntFix
import com.belviria.common.utils.toLoneFix
import com.belviria.common.utils.TranslateResource
import com.model.ChatMsgUserTag
import com.model.SeatListDataItem
import com.model.UserInfo
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.StringIds
import com.belviria.common.base.ActivityList
import com.belviria.common.utils.OtherUtils
import com.noober.background.view.BLLinearLayout
import com.mivotec.chat.livewidget.AppColors
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.TranslateResource.getStringResources
import com.model.TalkUserList
import com.belviria.common.constants.CreateInType
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.mivotec.chat.livewidget.ColorRes2
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.ScreenUtil
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.belviria.common.activity.webview.H5
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.pop.SelectDialog
import com.noober.background.view.BLConstraintLayout
import java.net.URLEncoder
import android.os.Build
import com.belviria.common.utils.AnimatorUtil
import com.model.LiveProgress
import com.model.WealthProgress
import kotlin.math.roundToInt
import com.mivotec.chat.livewidget.InputRoomDialogActivity
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.model.Attrs
import org.libpag.PAGFile
import android.content.IntentFilter
import android.view.WindowManager
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.StyleIds
import com.model.HomepageCard
import com.noober.background.view.BLFrameLayout
import app.res.DrawableIds
import java.io.File



class UserCardDialogFragment : BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {
    /**
     * Comes from banStatus == "1" in loadData and is flipped only after a successful
     * requestMuteChatApi. It picks the mute-chat icon and decides whether muteChat asks for
     * confirmation first.
     */
    private var isShutUp = false
    /**
     * Whether the viewer is an admin. It is set only in applyAdminVisibility from the isAdmin
     * response, so it stays false until that request returns, and also in every loadData branch
     * that never sends the request.
     */
    private var admin = false
    /**
     * Whether the user shown on the card has is_admin > 0. It is set in loadData and read through
     * adminAction together with admin.
     */
    private var adminUserCard = false
    /**
     * The group id from the arguments. getUserInfo and muteChat receive "" when it is null.
     */
    private var groupId: String? = null
    /**
     * Set in onPause and consumed once in onResume, so medals are fetched again after each pause
     * and resume, for example after the medal page opened from the medal view.
     */
    private var refreshMedals = false
    /**
     * The source argument, 0 by default. When it is SOURCE_FANS_GROUP (1), clickAt calls back with
     * the nickname, the gift rows are hidden, and the viewer's anchor status no longer shows the
     * "more" button.
     */
    private var source = 0
    /**
     * The uid of the card's user, from the arguments. When it is null, onViewCreated requests
     * nothing, so loadData never runs.
     */
    private var uidUserCard: String? = null
    private val viewModel by viewModels<UserCardViewModel>()
    /**
     * Set by the caller when the card is opened from a seat. Its mute flag and seat number drive
     * clickJinMai, a non-empty uid enables the block-mic entry, and whether it is null changes the
     * "more" visibility in applyAdminVisibility and the video label in showUserMenu.
     */
    var seatListDataItem: SeatListDataItem? = null
    /**
     * Not read here; it is only passed on to the bridge's muteAudio and muteVideo calls.
     */
    var seatViewArr: ArrayList<out ViewBinding> = ArrayList<ViewBinding>()
    /**
     * Cleared at the start of each loadData and then filled by OtherUtils.userTag, so tags from an
     * earlier load are not kept.
     */
    private val userTagList: MutableList<ChatMsgUserTag> = ArrayList()

    /**
     * Called with the user's nickname only from clickAt, when the card was opened with source
     * SOURCE_FANS_GROUP.
     */
    var atCallback: ((atUserName: String) -> Unit)? =
        null

    /**
     * Receives the four actions registered in initView; handleOnReceive reacts to only "fav" and
     * "unFav".
     */
    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            handleOnReceive(context, intent)
        }
    }


    /**
     *    @desc      判断是否为管理员
     *    @return    true  是管理员(房间普通成员)   false 不是管理员
     */
    private fun adminAction(): Boolean = admin && !adminUserCard


    /**
     *    @desc      设置/取消管理
     */
    private fun clickAdmin() {
        // Both the prompt text and the server call depend on is_admin as it is at click time.
        // Success shows a toast and closes the card; the failure callback does nothing, so the
        // card stays open.
        viewModel.userInfo?.let { user ->
            ConfirmDialog.obtain()
                .setContent(
                    if (user.is_admin > 0) TranslateResource.getStringResources("whether_cancel_admin") else TranslateResource.getStringResources(
                        "whether_set_up_admin"
                    )
                )
                .setConfirmListener {
                    // The room id falls back to "" when no widget bridge is present.
                    viewModel.setAdmin(
                        user.uid,
                        LiveWidgetApp.getLiveWidgetBridge()?.roomId ?: "",
                        { resp ->
                            ToastUtils.showToast(
                                TranslateResource.getStringResources("close_account_process_success")
                            )

                            // The callback may arrive after the fragment has been removed, so
                            // dismissal is skipped then. The state-loss variant avoids the
                            // exception a plain dismiss throws after the state has been saved.
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }
                        },
                        { _ ->

                        },
                        this
                    )
                }
                .show(activity)
        }

    }


    private fun clickAt() {
        // The card uid is compared as a string with the logged-in user's id. On the viewer's own
        // card only a tip is shown and the card stays open.
        if (TextUtils.equals(uidUserCard, PreferenceManager.getInstance().userId.toString())) {
            ToastUtils.showToast(activity?.getString(AppStrings.do_at_tips))
        } else {
            // From the fans group the nickname goes back to the caller through atCallback, instead
            // of opening the input window.
            if (source == SOURCE_FANS_GROUP) {
                //点击的粉丝团
                val user = viewModel.userInfo
                user?.let {
                    atCallback?.invoke(
                        it.nickname
                    )
                }
            } else {
                // If the user is in another room and their gender, converted with toIntFix, equals
                // 2, a toast is shown and the early return also skips the dismiss below. Every
                // other user gets the room input window prefilled for them.
                viewModel.userInfo?.let { userInfo ->
                    if (!TextUtils.equals(
                            LiveWidgetApp.getLiveWidgetBridge()?.roomId,
                            userInfo.in_room
                        )
                    ) {
                        if (userInfo.gender.toIntFix() == 2) {
                            ToastUtils.showToast(activity?.getString(AppStrings.toast_not_at_room))
                            return
                        }
                    }
                    // Opens InputRoomDialogActivity with this user's uid and nickname (see
                    // showInputWindow).
                    showInputWindow(userInfo.uid, userInfo.nickname)

                }
            }
            // Reached after either branch, so the card closes unless the early return above fired.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

    }


    private fun clickFav() {
        // Without a uid nothing is sent. The !! below relies on this guard.
        uidUserCard ?: return
        // Both callbacks close the card. Only the success callback also broadcasts and hides the
        // follow button.
        viewModel.addFans(uidUserCard!!, {
            context?.let {
                // The "fav" broadcast carries the uid. This fragment's own receiver, and any other
                // in the app listening for "fav", can then hide their follow buttons.
                val favBroadcast = Intent("fav")
                favBroadcast.putExtra("uid", uidUserCard)
                // Limiting the broadcast to the app's own package keeps it from reaching other
                // apps.
                favBroadcast.setPackage(it.packageName)
                it.sendBroadcast(favBroadcast)
            }
            ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
            // bindingValue is null once the view is gone, so it is checked before binding is used
            // in this late callback.
            if (bindingValue != null) {
                binding.ivFollow.visibility = View.GONE
                binding.vLineFollow.visibility = View.GONE
            }
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }, {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }, viewLifecycleOwner)
    }

    /**
     *    @desc      点击封号
     */
    private fun clickFengHao() {
        uidUserCard?.let {
            // The uid is converted with toLoneFix before it is passed to PopLockAccountView.
            PopLockAccountView.setUid(it.toLoneFix()).show(context)
        }

    }

    /**
     *    @desc    点击禁言
     */
    private fun clickGag() {
        ConfirmDialog.obtain()
            .setContent(if (isMuted()) TranslateResource.getStringResources("whether_remove_mute") else TranslateResource.getStringResources("whether_mute"))
            .setConfirmListener {
                uidUserCard?.let { uid ->
                    val isClickCancelMute: Boolean = !isMuted()
                    viewModel.doMute(
                        uid,
                        LiveWidgetApp.getLiveWidgetBridge()?.roomId ?: "",
                        { resp ->
                            ToastUtils.showToast(
                                TranslateResource.getStringResources("close_account_process_success")
                            )
                            // The new state is captured before the request as the inverse of
                            // isMuted(). Example: shut_up_state 0 gives isMuted() false, so the
                            // captured value is true, and setMuted(true) then stores 1. A second
                            // click now offers to remove the mute.
                            setMuted(isClickCancelMute)
                            if (isAdded) {
                                dismissAllowingStateLoss()
                            }

                        },
                        { _ ->

                        },
                        this
                    )
                }

            }
            .show(activity)
    }


    /**
     *    @desc      打赏
     */
    private fun clickGift() {
        // On the viewer's own card a toast is shown and the card stays open. For anyone else the
        // gift panel opens through the bridge with the target's uid and avatar.
        if (TextUtils.equals(uidUserCard, PreferenceManager.getInstance().userId.toString())) {
            ToastUtils.showToast(activity?.getString(AppStrings.cannot_yourself))
        } else {
            //打开礼物面板
            viewModel.userInfo?.let {
                LiveWidgetApp.getLiveWidgetBridge()
                    ?.showGiftView(activity, it.uid, it.avatar)
            }
            // Dismisses even when no user info has loaded yet, in which case nothing else
            // happened.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     *    @desc     邀请上麦
     */
    private fun clickInviteMic() {
        viewModel.userInfo?.let {
            // Inviting is allowed only when the user's in_room equals the current room id or is
            // "0". Users who are already on the mic (room_in_talk == 1) get no second invite and
            // no message.
            if (it.in_room == LiveWidgetApp.getLiveWidgetBridge()?.roomId || it.in_room == "0") {

                if (it.room_in_talk != 1) {
                    viewModel.inviteTalk(it.uid, this@UserCardDialogFragment)
                }
            } else {
                ToastUtils.showToast(TranslateResource.getStringResources("other_liveroom_user"))
            }

        }
        // Runs in every case, including when no user info is loaded.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     *    @desc      点击禁麦/取消禁麦
     */
    private fun clickJinMai() {
        this.seatListDataItem?.let {
            // A seat whose mute flag equals 1 is opened, and any other value closes it. Both calls
            // use the seat's own uid and seat number, not uidUserCard.
            if (it.mute.toInt() == 1) {
                viewModel.openMic(
                    it.uid,
                    it.seat,
                    this
                )
            } else {
                viewModel.closeMic(
                    it.uid,
                    it.seat,
                    this
                )
            }

        }
        // Closes even when no seat item was set and nothing was sent.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }


    /**
     *    @desc      点击踢出房间
     */
    private fun clickKick() {
        // Kicking oneself is refused with a toast. For others, a confirmation comes first, and
        // only a successful doKickOut closes the card.
        uidUserCard?.let { uid ->

            if (uid == PreferenceManager.getInstance().userId.toString()) {
                ToastUtils.showToast(getString(AppStrings.kick_tips))
            } else {
                ConfirmDialog.obtain()
                    .setContent(TranslateResource.getStringResources("whether_remove_live_room"))
                    .setConfirmListener {

                        viewModel.doKickOut(
                            uid,
                            LiveWidgetApp.getLiveWidgetBridge()?.roomId ?: "",
                            { resp ->
                                ToastUtils.showToast(
                                    TranslateResource.getStringResources("close_account_process_success")
                                )
                                if (isAdded) {
                                    dismissAllowingStateLoss()
                                }
                            },
                            { _ ->

                            },
                            this
                        )
                    }
                    .show(activity)
            }
        }
    }


    /**
     *    @desc     私聊
     */
    private fun clickPrivateChat() {
        // The chat opens through the IM bridge only when a context and a uid are both present, but
        // the card closes either way unless it is the viewer's own card.
        if (TextUtils.equals(uidUserCard, PreferenceManager.getInstance().userId.toString())) {
            ToastUtils.showToast(activity?.getString(AppStrings.do_private_chat_tips))
        } else {
            context?.let { mContext ->
                uidUserCard?.let {
                    //打开私聊
                    CommonApp.getImBridge()?.toChat(mContext, it)
                }
            }
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

    }


    /**
     *    @desc      点击停播
     */
    private fun clickTingBo() {
        uidUserCard?.let {
            // The card's uid, converted with toIntFix, is what this passes to
            // PopStopLiveView.setRoomId.
            PopStopLiveView.setRoomId(it.toIntFix()).show(context)
        }
    }


    /**
     *    @desc       点击下麦
     */
    private fun clickXiaMai() {
        // With no activity nothing happens and the card stays open. Otherwise endTalk is sent only
        // for a user who is on the mic (room_in_talk == 1), and the card closes.
        activity?.let {
            viewModel.userInfo?.let { user ->
                if (user.room_in_talk == 1) {
                    uidUserCard?.let { uid ->
                        viewModel.endTalk(uid, this)
                    }
                }

            }
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     *    @desc      卖家等级
     */
    private fun getCoinSellerImageResource(levelMedal: Int): Int {
        // Levels 2 and 3 have their own icons; any other value, 0 and 1 included, uses the level-1
        // icon.
        return when (levelMedal) {
            2 -> DrawableResources.ic_coin_seller_2
            3 -> DrawableResources.ic_coin_seller_3
            else -> DrawableResources.ic_coin_seller_1
        }

    }


    /**
     *    @desc      拥有背景的相关展示
     */
    private fun homepageCardStyle(userInfo: UserInfo) {
        // The homepage card decorates the top only when it has attrs with a non-empty background.
        // Example: a card whose attrs.background is "" falls through to showVipStyle.
        if (userInfo.homepageCard != null && userInfo.homepageCard?.attrs != null && !userInfo.homepageCard!!
                .attrs?.background.isNullOrEmpty()
        ) {
            userInfo.homepageCard?.let { homepageCard ->
                homepageCard.attrs?.let { attrs ->
                    userCardTop(userInfo.homepageCard!!)
                    // Each helper switches its own views on or off, so calling all three resets
                    // what a previous load showed.
                    userCardBackground(attrs)//背景
                    userCardBgPag(attrs)
                }
            }
        } else {
            showVipStyle(userInfo)
        }
    }



    companion object {
        /**
         * onViewCreated reads the same keys as the literals "uid", "group_id" and "source", so a
         * key changed here must be changed there too.
         */
        private const val GROUP_ID = "group_id"
        private const val PARAM = "uid"
        private const val SOURCE = "source"
        const val SOURCE_FANS_GROUP = 1

        /**
         * 初始化对象
         *
         * @param uid    用户UID
         * @param source 来源
         * @param groupId 群id
         * @return UserCardDialogFragment
         */
        @JvmStatic
        fun newInstance(uid: String, source: Int = 0, groupId: String? = null): UserCardDialogFragment {
            // Packs the uid, source and group id into the arguments, which are read back in
            // onViewCreated.
            val fragment = UserCardDialogFragment()
            val bundle = Bundle()
            bundle.putString(PARAM, uid)
            bundle.putInt(SOURCE, source)
            bundle.putString(GROUP_ID, groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun copyUid(userInfo: UserInfo, itemView: TextView) {
        // Copies the plain uid, used when the user has no nice number (see idOrNiceNumber).
        OtherUtils.copyToClipboard(itemView.context, userInfo.uid)
        ToastUtils.showToast(TranslateResource.getStringResources("copy_success"))
    }

    private fun copyNiceNumber(userInfo: UserInfo, itemView: ConstraintLayout) {
        // Copies the nice number instead of the uid. This is wired up only when a nice number
        // exists.
        OtherUtils.copyToClipboard(itemView.context, userInfo.nice_number)
        ToastUtils.showToast(itemView.context.getString(StringIds.copy_success))
    }

    private fun onAtClick(view: ImageView) {
        clickAt()
    }

    private fun onPrivateChatClick(view: ImageView) {
        clickPrivateChat()
    }

    /**
     * onGiftClick and onSecondGiftClick both lead to clickGift, so the two gift rows behave the
     * same.
     */
    private fun onGiftClick(view: BLLinearLayout) {
        clickGift()
    }

    private fun onSecondGiftClick(view: BLLinearLayout) {
        clickGift()
    }

    private fun onLiveRoomClick(view: LinearLayout) {
        // Does nothing until the user info has loaded.
        val userInfo = viewModel.userInfo ?: return

        // Check if current user is anchor
        if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().getUserId().toString()) == true) {
            // A viewer who is currently the anchor is told they are live and cannot leave through
            // this link; the card stays open.
            ToastUtils.showToast(TranslateResource.getStringResources("on_live_now"))
            return
        }

        val currentActivity = ActivityList.getCurrentShowingActivity()
        // Same room, or not live with in_room "0", means there is nothing to join, so the card
        // just closes. Otherwise the bridge switches to the user's room on the activity now shown,
        // using in_room_server or "".
        if (userInfo.in_room == LiveWidgetApp.liveWidgetBridge?.roomId || (userInfo.isInLive != 1 && userInfo.in_room == "0")) {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        } else {
            if (currentActivity != null) {
                LiveWidgetApp.liveWidgetBridge?.watchLive(
                    currentActivity,
                    userInfo.in_room,
                    userInfo.in_room_server ?: ""
                )
            }
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 显示用户卡片的更多操作菜单
     */
    private fun showUserMenu(fragment: UserCardDialogFragment, it: ImageView) {
        // The menu is built again on every tap, from the user info and bridge state at that
        // moment, in a fixed order: police entries, mute, mic block, invite/close mic, PK or party
        // or seat controls, admin, kick. Without user info nothing is shown.
        val userInfo = fragment.viewModel.userInfo ?: return
        val view =
            PopMenuView.getInstance().setBgColor(AppColors.white).setTextColor(AppColors.gray_3)
                .setLineColor(AppColors.gray_f7).setHasCancelItem(true)

        // Police users (is_police == 1) always get the suspend entry.
        if (userInfo.is_police == 1) {
            view
                .addMenu(
                    getStringResources(
                        AppStrings.suspended
                )
            ) {
                onSuspendClick(fragment, it)
            }
        }
        if (userInfo.is_police == 1) {
                // A police viewer also gets stop-live, but only when the card's user is an anchor.
                if (LiveWidgetApp.getLiveWidgetBridge()
                        ?.inAnchor(userInfo.uid) == true
                ) {
                    view
                        .addMenu(
                            getStringResources(
                                AppStrings.text_stop_live)
                        ) {
                            onStopLiveClick(fragment, it)
                        }
                }
        }
        // Besides adding the entry, this forces the "more" button visible, in case loadData hid
        // it.
        if (fragment.adminAction() || userInfo.can_shut_up == 1) {
            fragment.binding.vUserCardMore.visibility = View.VISIBLE
            fragment.binding.ivUserCardMore.visibility = View.VISIBLE
            view
                .addMenu(
                    getStringResources(
                        if (fragment.isMuted()) AppStrings.cancel_mute else AppStrings.mute
                    )
                ) {
                    onMuteClick(fragment, it)
                }
        }

        //有禁麦权限，且用户不是主播并在麦位上
        if (userInfo.can_mute_seat == 1 && LiveWidgetApp.getLiveWidgetBridge()
                ?.inAnchor(userInfo.uid) == false && ((fragment.seatListDataItem?.uid != null) && !fragment.seatListDataItem?.uid.isNullOrEmpty())
        ) {
            // The mic-block entry needs can_mute_seat == 1, a card user who is not the anchor (a
            // missing bridge also excludes it), and a seat item with a non-empty uid. Its label
            // follows the seat's mute flag.
            view.addMenu(
                if ( fragment.seatListDataItem?.mute?.toInt() == 1) getStringResources(
                    AppStrings.cancel_block_mic)
                else getStringResources(AppStrings.block_mic)) {
                onBlockMicClick(fragment, it)
            }
        }
        val liveWidgetBridge = LiveWidgetApp.getLiveWidgetBridge()
        // True when the card's user is the PK opponent during a PK, or a multi-PK anchor while
        // multi-PK mode is on. Such users get no invite entry below.
        val b =
            (//正在进行PK的两个用户点击不能即是主播也能连麦
                (liveWidgetBridge?.isPKing == true
                        && liveWidgetBridge.pkInfoEntity?.info2?.user?.id == userInfo.uid)
                        ||
                        (liveWidgetBridge?.isAnchorMultiPk(userInfo.uid) == true) && LiveWidgetApp.getLiveWidgetBridge()?.inMultiPkMode() == true)
        // Outside that case, the invite entry needs the viewer to be the anchor, an admin action,
        // or can_invite_talk == 1, and the card's user must not be the anchor.
        if (!b && //如果是主播或者房管或者有邀请权限可以连麦
            ((liveWidgetBridge?.inAnchor(
                PreferenceManager.getInstance().getUserId().toString()
            ) == true)
                    || (fragment.adminAction() || userInfo.can_invite_talk == 1))) {
            //开麦邀请
            if (liveWidgetBridge?.inAnchor(userInfo.uid) == false) {
                // Users on the mic (room_in_talk == 1) are offered "close mic", and all others an
                // invitation. onInviteMicClick makes the same choice again at click time.
                view
                    .addMenu(
                        getStringResources(
                            if (userInfo.room_in_talk == 1) AppStrings.close_mic else AppStrings.invite_open_mic)
                    ) {
                        onInviteMicClick(fragment, it)
                    }
            }
        }

        // For the PK opponent only PK media controls are offered, and the party and seat controls
        // below are skipped. The shield flags count as false when the bridge has no value.
        if ((liveWidgetBridge?.isPKing == true)
            && liveWidgetBridge.pkInfoEntity?.info2?.user?.id == userInfo.uid
        ) {
            val isShieldPkHostVideo =
                liveWidgetBridge.shieldPkHostVideo ?: false
            val isShieldPkHostAudio =
                liveWidgetBridge.shieldPkHostAudio ?: false
            // When the own side's info1.otherVoice equals 1, the audio entries are left out and
            // only the video entry remains.
            val inVoice = liveWidgetBridge.pkInfoEntity?.info1?.otherVoice == 1

            val switchPK = !inVoice //PK对手

            // The label shows the action: "open" when the opponent's video is shielded now,
            // "close" otherwise.
            view.addMenu(
                if (isShieldPkHostVideo) getStringResources("open_video") else getStringResources("close_video")) {
                onPkVideoClick(fragment, it)
            }
            if (switchPK) {
                view.addMenu(
                    if (isShieldPkHostAudio) getStringResources("turn_on_audio") else getStringResources(
                        "block_audio")
                ) {
                    onPkAudioClick(fragment, it)
                }
                // The combined entry says "open" only when both audio and video are shielded.
                // operateShieldVideoAndAudio then sets both to the same state.
                view.addMenu(
                    if (isShieldPkHostAudio && isShieldPkHostVideo) getStringResources("open_audio_video") else getStringResources(
                        "block_audio_video")
                ) {
                    onPkAudioVideoClick(fragment, it)
                }
            }
        } else if ((liveWidgetBridge?.inMultiPkMode() == true) && liveWidgetBridge.isAnchorMultiPk(
                userInfo.uid
            )
        ) {//多人PK才需要有的功能
            // The multi-PK branch reads the shield flags per uid, so each anchor in the match has
            // its own state.
            val isShieldPkHostVideo =
                liveWidgetBridge.getShieldMultiPkHostVideo(userInfo.uid) ?: false
            val isShieldPkHostAudio =
                liveWidgetBridge.getShieldMultiPkHostAudio(userInfo.uid) ?: false
            //静音不配
            val switchPK = !liveWidgetBridge.isAnchorMultiPkMuted(userInfo.uid)
            view.addMenu(
                if (isShieldPkHostVideo) getStringResources("open_video") else getStringResources("close_video")) {
                onMultiPkVideoClick(fragment, it)
            }
            // A multi-PK anchor reported as muted gets only the video entry.
            if (switchPK) {
                view.addMenu(
                    if (isShieldPkHostAudio) getStringResources("turn_on_audio") else getStringResources(
                        "block_audio")
                ) {
                    onMultiPkAudioClick(userInfo, fragment, it)
                }
                view.addMenu(
                    if (isShieldPkHostAudio && isShieldPkHostVideo) getStringResources("open_audio_video") else getStringResources("block_audio_video")) {
                    onMultiPkAudioVideoClick(userInfo, fragment, it)
                }
            }
        } else {
            //派对直播
            if (
                liveWidgetBridge?.isPartyRoom == true && //判断是否是主播
                LiveWidgetApp.getLiveWidgetBridge()?.inAnchor(userInfo.uid) == true) {
                // Party rooms offer audio control for an anchor, plus video control when
                // masterVideo is 1 and the room is not a party16 room.
                view
                    .addMenu(
                        if (liveWidgetBridge.isCloseUserVolume(userInfo.uid)) getStringResources(AppStrings.turn_on_audio) else getStringResources(
                            AppStrings.block_audio)) {
                        onVolumeClick(fragment, it)
                    }
                if ((liveWidgetBridge.masterVideo == 1) && !liveWidgetBridge.isParty16Room) {
                    view
                        .addMenu(
                            if (liveWidgetBridge.isCloseUserVideo(userInfo.uid)) getStringResources(AppStrings.open_video) else getStringResources(
                                AppStrings.close_video)) {
                            onPartyVideoClick(fragment, it)
                        }
                }
            } else if (liveWidgetBridge?.talkUserListLiveData?.value != null) {
                // Otherwise the current seat list is searched for the card's user. Only the first
                // matching seat adds entries, and users not seated get none.
                val seatListData =
                    (liveWidgetBridge.talkUserListLiveData?.value as TalkUserList?)?.seatListData
                if (seatListData != null) {
                    for (data in seatListData) {
                        if (TextUtils.equals(userInfo.uid, data.uid)) {
                            // The audio label reads the bridge again at this point rather than
                            // using the earlier local.
                            view.addMenu(
                               if (LiveWidgetApp.getLiveWidgetBridge()?.isCloseUserVolume(userInfo.uid) == true) getStringResources(AppStrings.turn_on_audio) else getStringResources(
                                       AppStrings.block_audio)) {
                                onSeatVolumeClick(fragment, it)
                            }
                            // Video controls appear only for a seat whose video field is "1".
                            if (data.video == "1") {
                                // 为 true 时该用户的视频已被关闭
                                val isOpen: Boolean = LiveWidgetApp.getLiveWidgetBridge()?.isCloseUserVideo(userInfo.uid) == true

                                if (LiveWidgetApp.getLiveWidgetBridge()?.isPartyRoom == true) {
                                    // 16人特型派对房不提供视频开关
                                    if (LiveWidgetApp.getLiveWidgetBridge()?.isParty16Room == false) {
                                        view.addMenu(
                                            if (isOpen) {
                                                getStringResources(AppStrings.open_video)
                                            } else {
                                                getStringResources(AppStrings.close_video)
                                            }
                                        ) {
                                            onSeatVideoClick(fragment, it)
                                        }
                                    }
                                } else {
                                    // Outside party rooms the label says "close video" when no
                                    // seat item is set, or when the seat's uid matches the uid
                                    // whose video is playing now, and "open video" otherwise.
                                    view.addMenu(
                                        if (fragment.seatListDataItem == null || (fragment.seatListDataItem?.uid.equals(
                                                LiveWidgetApp.getLiveWidgetBridge()?.currentPlayingVideoUid
                                            ))
                                        ) {
                                            getStringResources(AppStrings.close_video)
                                        } else {
                                            getStringResources(AppStrings.open_video)
                                        }
                                    ) {
                                        onSeatVideoToggleClick(fragment, it)
                                    }
                                }
                            }
                            // Stops after the first matching seat, so a uid listed twice adds its
                            // entries once.
                            break
                        }
                    }
                }
            }
        }
        // While the card's user is a PK opponent or a multi-PK anchor, the admin entry is left out
        // on purpose; the empty branch does that.
        if (//主播被连麦时不能再操作
            (liveWidgetBridge?.isPKing == true
                    && liveWidgetBridge.pkInfoEntity?.info2?.user?.id == userInfo.uid)
            || (liveWidgetBridge?.inMultiPkMode() == true && liveWidgetBridge.isAnchorMultiPk(userInfo.uid))
        ) {
            //多人PK进行中
        } else if (liveWidgetBridge != null && !TextUtils.equals(
                userInfo.uid,
                PreferenceManager.getInstance().getUserId().toString()
            )
        ) {
            // Only an anchor viewer can toggle admin, and only for a non-police user who is not
            // the viewer. The label follows is_admin > 0.
            if (userInfo.is_police < 1) {
                //主播可以设置管理员
                if (liveWidgetBridge.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                    val isAdmin = userInfo.is_admin > 0
                    view
                        .addMenu(
                            getStringResources(
                                if (isAdmin) AppStrings.cancel_administtrator else AppStrings.set_up_administtrator)) {
                            onAdminClick(fragment, it)
                        }
                }
            }
        }
        // Kick is added last, for an admin action or when can_kick == 1.
        if (fragment.adminAction() || userInfo.can_kick == 1) {
            view
                .addMenu(
                    getStringResources(AppStrings.kick_out_of_room)) {
                    onKickClick(fragment, it)
                }
        }
        // Shows the menu, which may hold only its cancel item when no condition matched.
        view.show(fragment.context)
    }

    // Handlers for the entries of the "more" menu (showUserMenu). Those that act on the room
    // close the card afterwards; gag, mic-ban, mic toggle, admin and kick leave it open.
    private fun onSuspendClick(fragment: UserCardDialogFragment, view: View) {
        // clickFengHao opens its own popup, so the card closes right after it.
        with(fragment) {
            clickFengHao()
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onStopLiveClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            clickTingBo()
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onMuteClick(fragment: UserCardDialogFragment, view: View) {
        // Closing is left to clickGag, which closes only after a confirmed, successful request.
        fragment.clickGag()
    }

    private fun onBlockMicClick(fragment: UserCardDialogFragment, view: View) {
        // clickJinMai closes the card itself.
        fragment.clickJinMai()
    }

    private fun onInviteMicClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            // This reads the current user info at click time. Only 1 takes the user off the mic;
            // any other value, or no user info, sends an invite.
            if (viewModel.userInfo?.room_in_talk == 1) {
                clickXiaMai()
            } else {
                clickInviteMic()
            }
        }
    }

    /**
     * The PK helpers toggle stored flags on the bridge, so closing the card prevents the menu
     * labels from being shown out of date.
     */
    private fun onPkVideoClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            operateShieldVideo()
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    // Shielding is skipped while the PK opponent's voice flag is set
    private fun onPkAudioClick(fragment: UserCardDialogFragment, view: View) {
        // This repeats the check from showUserMenu at click time, since the flag can change while
        // the menu is open. When it blocks, the card stays open.
        with(fragment) {
            if (!(LiveWidgetApp.liveWidgetBridge?.pkInfoEntity?.info1?.otherVoice == 1)) {
                operateShieldAudio()
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun onPkAudioVideoClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            // The same click-time check guards the combined toggle.
            if (!(LiveWidgetApp.liveWidgetBridge?.pkInfoEntity?.info1?.otherVoice == 1)) {
                operateShieldVideoAndAudio()
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * operateMultiPKShieldVideo may only show a toast when the anchor has escaped; the card closes
     * in either case.
     */
    private fun onMultiPkVideoClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            operateMultiPKShieldVideo()
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onMultiPkAudioClick(userInfo: UserInfo, fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            // A null result (no bridge) counts as muted here, so nothing happens and the card
            // stays open.
            if (LiveWidgetApp.liveWidgetBridge?.isAnchorMultiPkMuted(userInfo.uid) == false) {
                operateMultiPKShieldAudio()
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun onMultiPkAudioVideoClick(userInfo: UserInfo, fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            // Same guard as onMultiPkAudioClick, applied to the combined toggle.
            if (LiveWidgetApp.liveWidgetBridge?.isAnchorMultiPkMuted(userInfo.uid) == false) {
                operateMultiShieldVideoAndAudio()
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * What muteAudio toggles is decided inside the bridge; the card only passes its uid, seat item
     * and seat views.
     */
    private fun onVolumeClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            LiveWidgetApp.liveWidgetBridge?.muteAudio(
                uidUserCard,
                seatListDataItem,
                seatViewArr
            )
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Unlike muteAudio, muteVideo also receives the fragment's context, which may be null once it
     * is detached.
     */
    private fun onPartyVideoClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            LiveWidgetApp.liveWidgetBridge?.muteVideo(
                context,
                uidUserCard,
                seatListDataItem,
                seatViewArr
            )
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    // This makes the same bridge call as onVolumeClick, so both entries behave alike.
    private fun onSeatVolumeClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            LiveWidgetApp.liveWidgetBridge?.muteAudio(
                uidUserCard,
                seatListDataItem,
                seatViewArr
            )
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    // This makes the same call as onPartyVideoClick.
    private fun onSeatVideoClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            LiveWidgetApp.liveWidgetBridge?.muteVideo(
                context,
                uidUserCard,
                seatListDataItem,
                seatViewArr
            )
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This makes the same bridge call as onPartyVideoClick and onSeatVideoClick; only the menu
     * label that leads here differs.
     */
    private fun onSeatVideoToggleClick(fragment: UserCardDialogFragment, view: View) {
        with(fragment) {
            LiveWidgetApp.liveWidgetBridge?.muteVideo(
                context,
                uidUserCard,
                seatListDataItem,
                seatViewArr
            )
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onAdminClick(fragment: UserCardDialogFragment, view: View) {
        fragment.clickAdmin()
    }

    private fun onKickClick(fragment: UserCardDialogFragment, view: View) {
        fragment.clickKick()
    }

    // Treated as muted unless the user info is known and its shut-up state is 0
    private fun isMuted(): Boolean {
        // Example: shut_up_state 1 gives true, 0 gives false, and no loaded info also gives true,
        // so clickGag would then ask to remove the mute.
        return viewModel.userInfo?.shut_up_state != 0
    }

    @SuppressLint("SetTextI18n")
    private fun loadData(userInfo: UserInfo) {
        // The info arrives asynchronously, so the view may already be gone; all filling below
        // needs binding.
        if (bindingValue == null) {
            return
        }
        // Under the "mimi" configuration the video-chat button is considered for other users'
        // cards. Every other configuration hides the phone-call icon and its divider instead.
        if (CommonApp.configProvider?.getCName() == "mimi") {
            if (!TextUtils.equals(userInfo.uid, PreferenceManager.getInstance().getUserId().toString())) {
                // With the switch on, the button is hidden only for an anchor whose room disables
                // the dating-call button (showDatingCallButton != 1).
                if (CommonApp.avChatBridge?.videoChatSwitch() == true) {
                    if (LiveWidgetApp.liveWidgetBridge?.inAnchor(userInfo.uid) == true
                        && LiveWidgetApp.liveWidgetBridge?.roomInInfo?.showDatingCallButton != 1
                    ) {
                        binding.videoChatButton.visibility = View.GONE
                    } else {
                        binding.videoChatButton.visibility = View.VISIBLE
                        if (userInfo.videoChatJiaText.isEmpty()) {
                            binding.textVideoChatPrice.visibility = View.GONE
                        } else {
                            binding.textVideoChatPrice.visibility = View.VISIBLE
                            val builder = SpannableStringBuilder(userInfo.videoChatJiaText)
                            // Only the "/min" suffix is coloured. Example: for "100/min", index is
                            // 3 and the span covers 3 up to 7, exactly the four characters of
                            // "/min". Text without the suffix stays in one colour.
                            val index = userInfo.videoChatJiaText.indexOf("/min")
                            if (index > -1) {
                                builder.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            binding.textVideoChatPrice.context,
                                            ColorRes2.color_video_price
                                        )
                                    ),
                                    index,
                                    index + 4,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            binding.textVideoChatPrice.typeface = FontsUtil.getDDINExpBold()
                            binding.textVideoChatPrice.text = builder
                        }
                        binding.videoChatButton.onClick {
                            // The listener is set on every load, and callUser passes the uid
                            // converted with toInt to the call window.
                            callUser(userInfo, it)
                        }
                    }
                } else {
                    binding.videoChatButton.visibility = View.GONE
                }
            }
        } else {
            binding.ivCallPhone.visibility = View.GONE
            binding.vLineCallPhone.visibility = View.GONE
        }
        binding.ivReport.onClick {
            // Set here rather than in initView because reportUser needs the loaded user info.
            reportUser(userInfo, this, it)
        }
        // Must come before userTag, which adds to this list.
        userTagList.clear()
        OtherUtils.userTag(userInfo, userTagList, binding.tvNicknameAndTag, context)
        // Decides the top image and background (see homepageCardStyle).
        homepageCardStyle(userInfo)
        // The join-agent text shows only when joinAgentLink equals 1.
        setupJoinAgentText(userInfo.joinAgentLink == 1, userInfo.uid)
        // A value of 0 hides the icon; any other value shows it with a tap toast.
        if (userInfo.globalCountryIcon == 0) {
            binding.ivGlobalCountryIcon.visibility = View.GONE
        } else {
            binding.ivGlobalCountryIcon.visibility = View.VISIBLE
            binding.ivGlobalCountryIcon.onClick {
                showGiftToast(it)
            }
        }
        // The seller level picks the icon; unknown levels fall back to level 1 (see
        // getCoinSellerImageResource).
        if (userInfo.coinSeller == 0) {
            binding.ivCoinSeller.visibility = View.GONE
        } else {
            binding.ivCoinSeller.visibility = View.VISIBLE
            binding.ivCoinSeller.setImageResource(getCoinSellerImageResource(userInfo.coinSellerLevel))
        }
        // The police badge follows the group string "police", separately from the is_police flag
        // used for menus.
        if (userInfo.group == "police") {
            binding.ivPolice.visibility = View.VISIBLE
        } else {
            binding.ivPolice.visibility = View.GONE
        }
        // The club badge shows only when clubPick exists with pick == 1, using the club level for
        // its background.
        if (userInfo.clubPick != null && userInfo.clubPick!!.pick == 1) {
            binding.tvFansGroup.visibility = View.VISIBLE
            binding.tvFansGroup.setBackgroundResource(ImageRes.getFransGroupLevel(userInfo.clubPick!!.clubLevel))
            binding.tvFansGroup.text = userInfo.clubPick!!.clubName
        } else {
            binding.tvFansGroup.visibility = View.GONE
        }
        // is_admin > 0 feeds adminAction, but the badge below needs exactly 1. Example: is_admin 2
        // makes adminUserCard true and still hides the badge.
        adminUserCard = userInfo.is_admin > 0
        if (userInfo.is_admin == 1) {
            binding.ivAdmin.visibility = View.VISIBLE
        } else {
            binding.ivAdmin.visibility = View.GONE
        }
        // The live link is hidden for an empty in_room, for "0" when not live, or when the user is
        // in, or owns, the current room. Example: in_room "0" with isInLive 1 still shows the
        // link.
        if (userInfo.in_room.isEmpty()) {
            binding.llLive.visibility = View.GONE
        } else if (userInfo.isInLive != 1 && userInfo.in_room == "0") {
            binding.llLive.visibility = View.GONE
        } else if (uidUserCard == LiveWidgetApp.liveWidgetBridge?.roomId || userInfo.in_room == LiveWidgetApp.liveWidgetBridge?.roomId) {
            binding.llLive.visibility = View.GONE
        } else {
            binding.llLive.visibility = View.VISIBLE
            // Preloads the target channel so that joining from the link below can start sooner.
            CommonApp.liveBridge?.preloadChannel(userInfo.in_room, userInfo.in_room_server)
            // A live user gets "view stream" with the red arrow and background; otherwise "join"
            // with the blue set. Each uses its own two text colours.
            if (userInfo.isInLive == 1) {
                binding.tvLive.text = TranslateResource.getStringResources("view_stream")
                val colors = intArrayOf(
                    Color.parseColor("#FF439A"),
                    Color.parseColor("#FF6D47")
                )
                binding.tvLive.setColors(colors)
                binding.ivRightArrow.setImageResource(DrawableResources.ic_right_arrow_red)
                // Flipped by 180 degrees in right-to-left layouts so the arrow points along the
                // reading direction.
                binding.ivRightArrow.rotation =
                    if (OtherUtils.isRtl()) 180f else 0f
                binding.llLive.setBackgroundResource(DrawableResources.bg_golive_red)
            } else {
                binding.tvLive.text = TranslateResource.getStringResources("to_join_in")
                val colors = intArrayOf(
                    Color.parseColor("#AA46FC"),
                    Color.parseColor("#6D65FF")
                )
                binding.tvLive.setColors(colors)
                binding.ivRightArrow.setImageResource(DrawableResources.ic_right_arrow_blue)
                binding.ivRightArrow.rotation =
                    if (OtherUtils.isRtl()) 180f else 0f
                binding.llLive.setBackgroundResource(DrawableResources.bg_golive)
            }
        }
        // Follow shows only for other users who are not yet followed (isFav not "1"). clickFav and
        // the receiver hide it later.
        if (!TextUtils.equals(userInfo.uid, PreferenceManager.getInstance().getUserId().toString())
            && userInfo.isFav != "1"
        ) {
            binding.ivFollow.visibility = View.VISIBLE
            binding.vLineFollow.visibility = View.VISIBLE
        } else {
            binding.ivFollow.visibility = View.GONE
            binding.vLineFollow.visibility = View.GONE
        }
        // The avatar is requested at 168 by 168.
        ImageLoader.displayImage(this, userInfo.avatar, binding.ivAvatar, 168, 168, false)
        OtherUtils.loadAvatarFrame(
            userInfo.avatarFrame, binding.ivAvatarFrame, binding.pvAvatarFrame, binding.ivStroke
        )
        // The age is passed as a string, with 1 as the third argument.
        binding.genderAndAge.setGenderAge(userInfo.gender, userInfo.age.toString(), 1)
        binding.tvCountryFlag.text =
            OtherUtils.getCountryFlagEmoji(userInfo.country_number)
        // Chooses between the nice number and the plain id (see idOrNiceNumber).
        idOrNiceNumber(userInfo)
        // A guard entry with uid "0" counts as none, and the guard image is cleared so an older
        // image does not remain.
        if (userInfo.ward_star != null && userInfo.ward_star!!.uid != "0") {
            ImageLoader.displayImage(this, userInfo.ward_star!!.avatar, binding.ivGuardAvatar)
        } else {
            binding.ivGuardAvatar.setImageBitmap(null)
        }
        // The guard frame opens the ward list even when no guard avatar was shown.
        binding.ivGuardAvatarFrame.onClick(1200L) {
            showWardList(this, userInfo, it)
        }
        // width scaled from a 360-wide design
        binding.ivXindiantu.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Example: on a 1080 px wide screen the width becomes 1080 / 360 × 100 = 300 px.
            width = (ScreenUtil.getScreenWidth() / 360f * 100f).toInt()
        }
        // The three level panels each hide or fill themselves from their own progress object.
        setWealthProgress(userInfo.wealth_progress)
        setLivingProgress(userInfo.live_progress)
        setLuckyProgress(userInfo.luckyProgress)
        val list = userInfo.contributor?.list
        //贡献榜
        binding.tvContributionNameMimi.text =
            TranslateResource.getStringResources("contribution_rank")
        binding.clContributionMimi.onClick {
            // Each tap adds a new observer on the skin data (see observeRankSkin).
            observeRankSkin(this, it)
        }
        // Slots fill from rank 1 down, and empty slots get the default avatar. Example: two
        // contributors put list[0] in rank 1, list[1] in rank 2 and the default image in rank 3.
        if (list != null && !list.isEmpty()) {
            if (list.size > 2) {
                ImageLoader.displayImage(this, list[2].avatar, binding.ivContributionAvatarRank3Mimi)
                ImageLoader.displayImage(this, list[1].avatar, binding.ivContributionAvatarRank2Mimi)
                ImageLoader.displayImage(this, list[0].avatar, binding.ivContributionAvatarRank1Mimi)
            } else if (list.size > 1) {
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivContributionAvatarRank3Mimi
                )
                ImageLoader.displayImage(this, list[1].avatar, binding.ivContributionAvatarRank2Mimi)
                ImageLoader.displayImage(this, list[0].avatar, binding.ivContributionAvatarRank1Mimi)
            } else if (!list.isEmpty()) {
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivContributionAvatarRank3Mimi
                )
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivContributionAvatarRank2Mimi
                )
                ImageLoader.displayImage(this, list[0].avatar, binding.ivContributionAvatarRank1Mimi)
            }
        } else {
            ImageLoader.displayImage(
                this,
                DrawableResources.ic_avatar_default,
                binding.ivContributionAvatarRank3Mimi
            )
            ImageLoader.displayImage(
                this,
                DrawableResources.ic_avatar_default,
                binding.ivContributionAvatarRank2Mimi
            )
            ImageLoader.displayImage(
                this,
                DrawableResources.ic_avatar_default,
                binding.ivContributionAvatarRank1Mimi
            )
        }

        //粉丝团
        val fansEntity = userInfo.fans
        // Both the standard and the "mimi" fans layouts are filled; onViewCreated has already made
        // only one visible. Without fans data neither layout is touched.
        if (fansEntity != null) {
            binding.ivFansMore.rotation =
                if (OtherUtils.isRtl()) 180f else 0f
            binding.tvFansGroupName.text =
                TranslateResource.getStringResources("fans_club")
            binding.tvFansGroupNumberName.text = TranslateResource.getStringResources(
                "number_of_members"
            ) + ":"
            binding.tvFansGroupNumberValue.typeface = FontsUtil.getDDINExpBold()
            binding.tvFansGroupNumberValue.text = OtherUtils.format3Num(fansEntity.count)
            val avatars = fansEntity.avatars
            // The standard layout clears unused slots with a null bitmap and leaves all three as
            // they were when avatars is null or empty. The "mimi" layout below uses the default
            // avatar instead.
            if (avatars != null) {
                if (avatars.size > 2) {
                    ImageLoader.displayImage(this, avatars[2], binding.ivFansRank3)
                    ImageLoader.displayImage(this, avatars[1], binding.ivFansRank2)
                    ImageLoader.displayImage(this, avatars[0], binding.ivFansRank1)
                } else if (avatars.size > 1) {
                    binding.ivFansRank3.setImageBitmap(null)
                    ImageLoader.displayImage(this, avatars[1], binding.ivFansRank2)
                    ImageLoader.displayImage(this, avatars[0], binding.ivFansRank1)
                } else if (!avatars.isEmpty()) {
                    binding.ivFansRank3.setImageBitmap(null)
                    binding.ivFansRank2.setImageBitmap(null)
                    ImageLoader.displayImage(this, avatars[0], binding.ivFansRank1)
                }
            }
            binding.clFanGroup.onClick(1200L) {
                showFansFromBlLayout(userInfo, this, it)
            }

            binding.tvFansGroupNameMimi.text =
                TranslateResource.getStringResources("fans_club")
            binding.clFanGroupMimi.onClick(1200L) {
                showFansFromLayout(userInfo, this, it)
            }
            // With avatars null the "mimi" slots all show the default avatar; an empty list,
            // however, leaves them unchanged.
            val avatars2 = fansEntity.avatars
            if (avatars2 != null) {
                if (avatars2.size > 2) {
                    ImageLoader.displayImage(this, avatars2[2], binding.ivFansRank3Mimi)
                    ImageLoader.displayImage(this, avatars2[1], binding.ivFansRank2Mimi)
                    ImageLoader.displayImage(this, avatars2[0], binding.ivFansRank1Mimi)
                } else if (avatars2.size > 1) {
                    ImageLoader.displayImage(
                        this,
                        DrawableResources.ic_avatar_default,
                        binding.ivFansRank3Mimi
                    )
                    ImageLoader.displayImage(this, avatars2[1], binding.ivFansRank2Mimi)
                    ImageLoader.displayImage(this, avatars2[0], binding.ivFansRank1Mimi)
                } else if (!avatars2.isEmpty()) {
                    ImageLoader.displayImage(
                        this,
                        DrawableResources.ic_avatar_default,
                        binding.ivFansRank3Mimi
                    )
                    ImageLoader.displayImage(
                        this,
                        DrawableResources.ic_avatar_default,
                        binding.ivFansRank2Mimi
                    )
                    ImageLoader.displayImage(this, avatars2[0], binding.ivFansRank1Mimi)
                }
            } else {
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivFansRank3Mimi
                )
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivFansRank2Mimi
                )
                ImageLoader.displayImage(
                    this,
                    DrawableResources.ic_avatar_default,
                    binding.ivFansRank1Mimi
                )
            }
        }
        // When the card's user is an anchor, "more" shows for a non-anchor viewer only if the user
        // is police or the room is a party room. An anchor viewing themselves gets none.
        if (LiveWidgetApp.liveWidgetBridge?.inAnchor(userInfo.uid) == true) {
            if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().getUserId().toString()) == true) {
                binding.vUserCardMore.visibility = View.GONE
                binding.ivUserCardMore.visibility = View.GONE
            } else if (userInfo.is_police == 1) {
                binding.vUserCardMore.visibility = View.VISIBLE
                binding.ivUserCardMore.visibility = View.VISIBLE
            } else if (LiveWidgetApp.liveWidgetBridge?.isPartyRoom == true) {
                binding.vUserCardMore.visibility = View.VISIBLE
                binding.ivUserCardMore.visibility = View.VISIBLE
            } else {
                binding.vUserCardMore.visibility = View.GONE
                binding.ivUserCardMore.visibility = View.GONE
            }
        } else {
            // For a non-anchor user, an anchor viewer sees "more" unless the source is 1, and
            // police users see it too. Otherwise visibility waits for the viewer's own admin
            // status from isAdmin.
            if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().getUserId().toString()) == true
                && source != 1
            ) {
                binding.vUserCardMore.visibility = View.VISIBLE
                binding.ivUserCardMore.visibility = View.VISIBLE
            } else if (userInfo.is_police == 1) {
                binding.vUserCardMore.visibility = View.VISIBLE
                binding.ivUserCardMore.visibility = View.VISIBLE
            } else {
                // The result arrives later through applyAdminVisibility, which also sets admin;
                // until then "more" keeps whatever state the layout gave it.
                viewModel.isAdmin(
                    PreferenceManager.getInstance().getUserId().toString(),
                    { data ->
                        applyAdminVisibility(this, userInfo, data)
                    },
                    viewLifecycleOwner
                )
            }
        }
        // banStatus "1" means shut up here and selects the "off" icon; the button shows only when
        // isCanBan is "1".
        isShutUp = userInfo.banStatus == "1"
        binding.ivMuteChat.setImageResource(
            if (isShutUp) DrawableResources.ic_chat_mute_off else DrawableResources
                .ic_chat_mute_on
        )
        binding.ivMuteChat.visibility =
            if (userInfo.isCanBan == "1") View.VISIBLE else View.GONE
        // The two lambdas handle taps on the gift hall and on the medals.
        binding.giftMedalView.showData(
            userInfo.giftHallInfo,
            userInfo.medals_count,
            userInfo.medals,
            { routeGiftHallAction(userInfo, this) },
            { observeMedalSkin(this) })
        //城市
        if (userInfo.mimiCity.isNotEmpty()) {
            // The city row shows only for a non-empty mimiCity.
            binding.llCity.visibility = View.VISIBLE
            binding.tvCity.text = userInfo.mimiCity
        } else {
            binding.llCity.visibility = View.GONE
        }
    }

    private fun updateMedal(context: UserCardDialogFragment, data: UserInfo) {
        // Only medals are refreshed, from the partial info fetched in onResume, without reloading
        // the card.
        context.binding.giftMedalView.setMedal(data.medals_count, data.medals)
    }

    private fun onUserInfoLoaded(context: UserCardDialogFragment, data: UserInfo) {
        // The single step between the getUserInfo callback and loadData.
        context.loadData(data)
    }

    private fun applyAdminVisibility(context: UserCardDialogFragment, u: UserInfo, data: UserInfo) {
        // Records the viewer's admin flag for adminAction. An admin viewer gets "more" unless the
        // source is 1.
        context.admin = data.is_admin > 0
        if (data.is_admin > 0 && context.source != 1) {
            context.binding.ivUserCardMore.visibility = View.VISIBLE
            context.binding.vUserCardMore.visibility = View.VISIBLE
        } else {
            val widgetBridge = LiveWidgetApp.liveWidgetBridge
            // A non-admin viewer still sees "more" on the PK opponent's card, and the early return
            // skips the seat checks.
            if (widgetBridge != null && widgetBridge.isPKing == true) {
                val pkUserId = widgetBridge.pkInfoEntity?.info2?.user?.id
                val isWring = pkUserId == u.uid
                if (isWring) {
                    context.binding.vUserCardMore.visibility = View.VISIBLE
                    context.binding.ivUserCardMore.visibility = View.VISIBLE
                    return
                }
            }
            context.run {
                // Without a seat item "more" appears only for a multi-PK anchor in multi-PK mode;
                // with a seat item it always appears.
                if (seatListDataItem == null) {
                    if (widgetBridge?.inMultiPkMode() == true
                            && widgetBridge.isAnchorMultiPk(u.uid)
                    )
                        context.run {
                            binding.ivUserCardMore.visibility = View.VISIBLE
                            binding.vUserCardMore.visibility = View.VISIBLE
                        }
                    else
                        context.run {
                            binding.ivUserCardMore.visibility = View.GONE
                            binding.vUserCardMore.visibility = View.GONE
                        }
                } else {
                    context.binding.vUserCardMore.visibility = View.VISIBLE
                    context.binding.ivUserCardMore.visibility = View.VISIBLE
                }
            }

        }
    }

    private fun routeGiftHallAction(data: UserInfo, context: UserCardDialogFragment) {
        val action = data.giftHallInfo?.action
        // With no gift-hall action the tap does nothing and the card stays open.
        if (action.isNullOrEmpty()) {
            return
        }
        context.context?.let {
            // The action string is routed by the bridge listener, and the card closes afterwards.
            CommonApp.iBridgeListener?.routeUrl(it, action)
        }
        context.dismissAllowingStateLoss()
    }

    private fun showFansFromLayout(u: UserInfo, context: UserCardDialogFragment, view: ConstraintLayout) {
        // Both fans layouts open the same fans dialog for this uid; only the clicked view type
        // differs.
        FansDialogFragment.newInstance(u.uid).showContext(context.activity)
    }

    private fun showFansFromBlLayout(u: UserInfo, context: UserCardDialogFragment, view: BLConstraintLayout) {
        FansDialogFragment.newInstance(u.uid).showContext(context.activity)
    }

    private fun observeRankSkin(
        context: UserCardDialogFragment,
        u: ConstraintLayout
    ) {
        // Each call adds an observer tied to the view lifecycle. Every value it receives that
        // contains a "room_contribute_rank" entry closes the card and opens the link.
        SystemSkinHelper.getSystemSkinModeLiveData().observe(context.viewLifecycleOwner) {
            if (it == null) return@observe
            val ranks = it.pages.ranks
            if (ranks?.list.isNullOrEmpty()) return@observe
            val payList = ranks?.list?.firstOrNull { item ->
                item.name == "room_contribute_rank"
            } ?: return@observe
            context.run {
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            // The card uid is sent as room_id, and the dialog is half the screen tall; for example
            // 2400 px gives 1200 px.
            payList.action?.let { action ->
                H5.urlDialog(
                    action.params.link,
                    "&room_id=${context.uidUserCard!!}&isFullScreen=0",
                    (ScreenUtil.getScreenHeight() * 0.50).toInt()
                )
            }
        }
    }

    private fun observeMedalSkin(context: UserCardDialogFragment) {
        // Looks for the "medal" entry and opens its link full screen with the card's uid. Unlike
        // the rank observer, it leaves the card open.
        SystemSkinHelper.getSystemSkinModeLiveData().observe(context.viewLifecycleOwner) {
            val list = it?.pages?.ranks?.list
            if (list.isNullOrEmpty()) return@observe
            val medalList = list.firstOrNull { item ->
                item.name == "medal"
            } ?: return@observe
            medalList.action?.params?.link?.let { link ->
                H5.url(
                    link, "&uid=${context.uidUserCard}&isFullScreen=1"
                )
            }
        }
    }

    private fun showWardList(context: UserCardDialogFragment, data: UserInfo, view: ImageFilterView) {
        // The ward list opens only when the context resolves to an AppCompatActivity.
        OtherUtils.appCompatActivityValid(context.context) {
            showWardListDialog(data, context, it)
        }
    }

    private fun showWardListDialog(data: UserInfo, context: UserCardDialogFragment, it: AppCompatActivity) {
        // The dialog is shown on the activity before the card closes, so it does not depend on the
        // fragment.
        WardListDialog(it).show(data.uid, it)
        context.run {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun callUser(user: UserInfo, view: ConstraintLayout) {
        CommonApp.iBridgeListener?.callFromCallWindow(
            user.uid.toInt(),
            user.avatar,
            false,
            CreateInType.ROOM.value
        )
    }

    private fun reportUser(data: UserInfo, context: UserCardDialogFragment, view: ImageView) {
        // The extra query text is URL-encoded before it is appended. Example: room id 123 gives
        // "%26created_in_id%3D123" after the report action. The card closes whether or not a
        // report was opened.
        if (data.reportAction.isNullOrEmpty().not() && context.context != null) {
            val reportAction = data.reportAction + URLEncoder.encode(
                "&created_in_id=${CommonApp.liveBridge?.roomId}", "UTF-8"
            )
            context.context?.let {
                CommonApp.iBridgeListener?.routeUrl(it, reportAction)
            }
        }
        if (context.isAdded) {
            context.dismissAllowingStateLoss()
        }
    }

    private fun showGiftToast(view: ImageView) {
        // Only shows a text toast.
        ToastUtils.showToast(TranslateResource.getStringResources("profile_g"))
    }

    private fun muteChat() {
        // Muting asks for confirmation first; unmuting (isShutUp true) sends the request at once.
        if (!isShutUp) {
            activity?.let {
                SelectDialog.Builder(it)
                    .setMessageGravity(Gravity.CENTER)
                    .setMessage(TranslateResource.getStringResources("sure_forbidden_user"))
                    .setListener { which, checked ->
                        if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                            requestMuteChatApi()
                        }
                    }
                    .build()
                    .show()
            }
        } else {
            requestMuteChatApi()
        }
    }

    private fun operateMultiPKShieldAudio() {
        uidUserCard?.let {
            val widgetBridge = LiveWidgetApp.liveWidgetBridge
            // An anchor who has escaped the multi-PK gets only a toast and no change.
            if (widgetBridge?.isAnchorMultiPkEscaped(it) == true) {
                ToastUtils.showToast(
                    TranslateResource.getStringResources("other_party_has_run")
                )
                return
            }
            // Toggles the remote audio mute and the stored per-uid flag together, so the next menu
            // label matches. The uid is converted with toIntFix for muteRemote and also passed as
            // a string.
            if (widgetBridge?.getShieldMultiPkHostAudio(it) == true) {
                widgetBridge.liveRoomService?.muteRemote(it.toIntFix(), false, it)
                widgetBridge.setShieldMultiPkHostAudio(it, false)
                ToastUtils.showToast(TranslateResource.getStringResources("sound_turn_on"))
            } else {
                widgetBridge?.liveRoomService?.muteRemote(it.toIntFix(), true, it)
                widgetBridge?.setShieldMultiPkHostAudio(it, true)
                ToastUtils.showToast(TranslateResource.getStringResources("sound_turn_off"))
            }
        }
    }

    /**
     * 屏蔽多人pk对标视频
     */
    private fun operateMultiPKShieldVideo() {
        uidUserCard?.let { uid ->
            val app = LiveWidgetApp
            // Same escape check as the audio toggle.
            if (app.liveWidgetBridge?.isAnchorMultiPkEscaped(uid) == true) {
                ToastUtils.showToast(TranslateResource.getStringResources("other_party_has_run"))
                return
            }
            // A missing flag counts as visible, so the first call hides the video.
            val hidden = app.liveWidgetBridge?.getShieldMultiPkHostVideo(uid) ?: false
            if (hidden) {
                app.liveWidgetBridge?.showMultiPKHostVideo(uid, true)
                app.liveWidgetBridge?.setShieldMultiPkHostVideo(uid, false)
            } else {
                app.liveWidgetBridge?.showMultiPKHostVideo(uid, false)
                app.liveWidgetBridge?.setShieldMultiPkHostVideo(uid, true)
            }
        }
    }

    private fun operateMultiShieldVideoAndAudio() {
        uidUserCard?.let { uid ->
            val app = LiveWidgetApp
            // Brings both to the same state. Example: audio shielded and video not means only
            // video is toggled, so both end up shielded. Both shielded toggles both open, and
            // neither shielded (or missing flags) toggles both closed.
            if (app.liveWidgetBridge?.getShieldMultiPkHostAudio(uid) == true
                && app.liveWidgetBridge?.getShieldMultiPkHostVideo(uid) == true
            ) {
                operateMultiPKShieldVideo()
                operateMultiPKShieldAudio()
            } else if (app.liveWidgetBridge?.getShieldMultiPkHostAudio(uid) == true
                && app.liveWidgetBridge?.getShieldMultiPkHostVideo(uid) == false
            ) {
                operateMultiPKShieldVideo()
            } else if (app.liveWidgetBridge?.getShieldMultiPkHostVideo(uid) == true
                && app.liveWidgetBridge?.getShieldMultiPkHostAudio(uid) == false
            ) {
                operateMultiPKShieldAudio()
            } else {
                operateMultiPKShieldVideo()
                operateMultiPKShieldAudio()
            }
        }

    }

    private fun operateShieldAudio() {
        val app = LiveWidgetApp
        // Without PK info nothing happens. An escaped opponent (info2.escape == 1) gets only a
        // toast.
        app.liveWidgetBridge?.pkInfoEntity?.let { entity ->
            if (entity.info2.escape == 1) {
                ToastUtils.showToast(TranslateResource.getStringResources("other_party_has_run"))
            } else {
                val hidden = app.liveWidgetBridge?.shieldPkHostAudio ?: false
                if (hidden) {
                    // The opponent id must parse as an integer; otherwise neither the mute nor the
                    // stored flag changes.
                    entity.info2.user?.id?.toIntOrNull()?.let { uid ->
                        app.liveWidgetBridge?.liveRoomService?.muteRemote(uid, false)
                        app.liveWidgetBridge?.setShieldPkHostAudio(false)
                    }
                } else {
                    entity.info2.user?.id?.toIntOrNull()?.let { uid ->
                        app.liveWidgetBridge?.liveRoomService?.muteRemote(uid, true)
                        app.liveWidgetBridge?.setShieldPkHostAudio(true)
                    }
                }
            }
        }
    }

    private fun operateShieldVideo() {
        val app = LiveWidgetApp
        // Video toggles through showPKHostVideo, and the stored flag is kept opposite to the
        // visibility just set.
        app.liveWidgetBridge?.pkInfoEntity?.let { entity ->
            if (entity.info2.escape == 1) {
                ToastUtils.showToast(TranslateResource.getStringResources("other_party_has_run"))
            } else {
                val hidden = app.liveWidgetBridge?.shieldPkHostVideo ?: false
                if (hidden) {
                    app.liveWidgetBridge?.showPKHostVideo(true)
                    app.liveWidgetBridge?.setShieldPkHostVideo(false)
                } else {
                    app.liveWidgetBridge?.showPKHostVideo(false)
                    app.liveWidgetBridge?.setShieldPkHostVideo(true)
                }
            }
        }
    }

    private fun operateShieldVideoAndAudio() {
        val app = LiveWidgetApp
        // Same four cases as operateMultiShieldVideoAndAudio, using the single-PK flags.
        if (app.liveWidgetBridge?.shieldPkHostAudio == true
            && app.liveWidgetBridge?.shieldPkHostVideo == true
        ) {
            operateShieldVideo()
            operateShieldAudio()
        } else if (app.liveWidgetBridge?.shieldPkHostAudio == true
            && app.liveWidgetBridge?.shieldPkHostVideo == false
        ) {
            operateShieldVideo()
        } else if (app.liveWidgetBridge?.shieldPkHostVideo == true
            && app.liveWidgetBridge?.shieldPkHostAudio == false
        ) {
            operateShieldAudio()
        } else {
            operateShieldVideo()
            operateShieldAudio()
        }
    }

    private fun requestMuteChatApi() {
        // The local state flips only after success, and the icon follows it. Failures leave both
        // unchanged.
        viewModel.muteChat(uidUserCard!!, groupId ?: "", {
            isShutUp = !isShutUp
            if (bindingValue != null) {
                binding.ivMuteChat.setImageResource(
                    if (isShutUp) DrawableResources.ic_chat_mute_off else DrawableResources.ic_chat_mute_on
                )
            }
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }, this)
    }

    private fun setLivingProgress(it: LiveProgress?) {
        // The panel is hidden without progress data or when exp equals "0".
        if (it == null) {
            binding.clZb.visibility = View.GONE
            return
        }
        if (it.exp == "0") {
            binding.clZb.visibility = View.GONE
            return
        }
        // Each load starts on the front face with the progress face hidden.
        binding.clZb.visibility = View.VISIBLE
        binding.clZbPositive.visibility = View.VISIBLE
        binding.clZbProgress.visibility = View.GONE
        binding.tvLiveLevelName.text = TranslateResource.getStringResources("livestream_level")
        binding.tvLiveLevelValue.typeface = FontsUtil.DDINExpBold
        binding.tvLiveLevelValue.text = it.level.toString()
        binding.tvZbCurrentProgressName.text =
            TranslateResource.getStringResources("current_progress")
        binding.tvZbCurrentProgressValue.typeface = FontsUtil.DDINExpBold
        binding.tvZbCurrentProgressValue.text = "${it.next_ratio}%"
        binding.clZbPositive.setBackgroundResource(ImageRes.getLiveBg(it.level))
        // Flipping back to the front resets the bar to 0, so the next flip animates it again from
        // empty.
        binding.clZbProgress.onClick { _ ->
            AnimatorUtil.flip(binding.clZbProgress, binding.clZbPositive, 1000, 0) {
                if (bindingValue != null) {
                    binding.progressBarZb.progress = 0
                }
            }
        }
        // Flipping to the progress face fills the bar to next_ratio, rounded; for example 42.6
        // becomes 43.
        binding.clZbPositive.onClick { _ ->
            AnimatorUtil.flip(binding.clZbPositive, binding.clZbProgress, 1000, 0) {
                if (bindingValue != null) {
                    // The animated setProgress overload exists only from API 24 (N); older
                    // versions jump directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        binding.progressBarZb.setProgress(it.next_ratio.toFloat().roundToInt(), true)
                    else
                        binding.progressBarZb.setProgress(it.next_ratio.toFloat().roundToInt())
                }
            }
        }

    }

    private fun setLuckyProgress(it: WealthProgress?) {
        // The panel shows only for level > 0, but a level-0 object still fills the hidden views
        // below.
        binding.luckyLevelLayout.visibility =
            if (it != null && it.level > 0) View.VISIBLE else View.GONE
        if (it == null) {
            return
        }
        val progress = it
        binding.luckyPositive.visibility = View.VISIBLE
        binding.luckyProgress.visibility = View.GONE
        binding.tvLuckyLevelName.text = TranslateResource.getStringResources("lucky_level")
        binding.tvLuckyLevelValue.typeface = FontsUtil.DDINExpBold
        binding.tvLuckyLevelValue.text = it.level.toString()
        binding.tvLuckyProgressName.text =
            TranslateResource.getStringResources("current_progress")
        binding.tvLuckyProgressValue.typeface = FontsUtil.DDINExpBold
        binding.tvLuckyProgressValue.text = "${it.next_ratio}%"
        // The front background depends on the lucky level.
        binding.luckyPositive.setBackgroundResource(ImageRes.getLuckyBg(it.level))
        binding.luckyProgress.onClick {
            AnimatorUtil.flip(binding.luckyProgress, binding.luckyPositive, 1000, 0) {
                if (bindingValue == null) return@flip
                binding.luckyProgressBar.progress = 0
            }
        }
        binding.luckyPositive.onClick {
            AnimatorUtil.flip(binding.luckyPositive, binding.luckyProgress, 1000, 0) {
                if (bindingValue == null) return@flip
                val p = progress.next_ratio.toFloat().roundToInt()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.luckyProgressBar.setProgress(p, true)
                } else {
                    binding.luckyProgressBar.progress = p
                }
            }
        }

    }

    private fun setMuted(mute: Boolean) {
        // Writes 1 or 0 into the loaded user info, which isMuted reads. Without loaded info
        // nothing is stored.
        viewModel.userInfo?.shut_up_state = if (mute) 1 else 0
    }

    private fun setWealthProgress(progress: WealthProgress?) {
        // A null progress leaves the wealth views unchanged instead of hiding them.
        if (progress != null) {
            binding.clCfPositive.visibility = View.VISIBLE
            binding.clCfProgress.visibility = View.GONE
            binding.tvWealthLevelName.text = TranslateResource.getStringResources("wealth_level")
            binding.tvWealthLevelValue.apply {
                typeface = FontsUtil.getDDINExpBold()
                text = progress.level.toString()
            }
            binding.tvCfCurrentProgressName.text =
                TranslateResource.getStringResources("current_progress")

            binding.tvCfCurrentProgressValue.apply {
                typeface = FontsUtil.getDDINExpBold()
                text = "${progress.next_ratio}%"
            }

            binding.clCfPositive.setBackgroundResource(ImageRes.getWealthBg(progress.level))

            // Same flip pattern as the living panel: the bar resets when going back and fills to
            // next_ratio, rounded, when opening.
            binding.clCfProgress.onClick {

                AnimatorUtil.flip(binding.clCfProgress, binding.clCfPositive, 1000L, 0) {
                    // The view may already be destroyed when the animation ends
                    if (bindingValue == null) return@flip
                    binding.progressBarCf.progress = 0
                }
            }

            binding.clCfPositive.onClick {

                AnimatorUtil.flip(binding.clCfPositive, binding.clCfProgress, 1000L, 0) {
                    if (bindingValue == null) return@flip
                    val p = progress.next_ratio.toFloat().roundToInt()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.progressBarCf.setProgress(p, true)
                    } else {
                        binding.progressBarCf.progress = p
                    }
                }
            }
        }
    }

    private fun setupJoinAgentText(showText: Boolean, uid: String) {
        // Shown with a tap that asks for confirmation; otherwise the text is removed from layout.
        if (showText) {
            binding.tvJoinAgent.apply {
                text = TranslateResource.getStringResources("join_mcn")
                setVisible()
                onClick {
                    showJoinAgentDialog(uid)
                }
            }
        } else {
            binding.tvJoinAgent.setGone()
        }
    }

    private fun showInputWindow(uid: String, nick_name: String) {
        val intent = Intent(activity, InputRoomDialogActivity::class.java)
        // "fly_type" -1 and "av_chat" false are passed along with the uid and the nickname.
        intent.putExtra("av_chat", false).putExtra("uid", uid).putExtra("name", nick_name)
            .putExtra("fly_type", -1)
        startActivity(intent)
    }

    private fun showJoinAgentDialog(uid: String) {
        context?.let {
            // Only the positive button activates the agent for this uid and closes the card;
            // cancel and negative leave it open.
            SelectDialog.Builder(it)
                .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                .setMessage(TranslateResource.getStringResources("host_check_agent_id"))
                .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                .setCancelable(true)
                .setListener { which, isCancel ->
                    if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                        viewModel.activateAgent(uid)
                        dismiss()
                    }
                }.build().show()
        }

    }

    private fun showVipStyle(userInfo: UserInfo) {
        // A missing or unparsable VIP level counts as 0. Levels 0 and 1 hide all top and
        // background decoration.
        val level = userInfo.vipData?.level?.toIntFix() ?: 0
        if (level > 1) {
            val resId: Int
            val topMargin: Int
            val bgPath: String
            // Level 2 and 3 have their own top image and background asset. Every level from 4 up
            // shares the third set, with a slightly larger top margin.
            when (level) {
                2 -> {
                    resId = DrawableResources.img_usercard_top_vip
                    topMargin = ScreenUtil.dp2px(16)
                    bgPath = "assets/vip/bg2.png"
                }
                3 -> {
                    resId = DrawableResources.img_usercard_top_diamond
                    topMargin = ScreenUtil.dp2px(16)
                    bgPath = "assets/vip/bg1.png"
                }
                else -> {
                    resId = DrawableResources.img_usercard_top_svip
                    topMargin = ScreenUtil.dp2px(18.5f)
                    bgPath = "assets/vip/bg3.png"
                }
            }
            // The animated views are hidden so that only the static images show.
            binding.pvImgUsercardTop.visibility = View.GONE
            binding.ivImgUsercardTop.visibility = View.VISIBLE

            binding.ivImgUsercard.visibility = View.VISIBLE
            binding.pvImageBgUsercard.visibility = View.GONE

            (binding.ivImgUsercardTop.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pins the top image to the parent and clears bottomToTop, which userCardTop may
                // have set. The params are then reassigned so the change takes effect.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                this.topMargin = topMargin
                binding.ivImgUsercardTop.layoutParams = this
            }

            binding.ivImgUsercardTop.setImageResource(resId)
            // The background comes from an asset path, loaded like a URL.
            ImageLoader.displayImage(this, bgPath, binding.ivImgUsercard, false)
        } else {
            binding.pvImgUsercardTop.visibility = View.GONE
            binding.ivImgUsercardTop.visibility = View.GONE
            binding.ivImgUsercard.visibility = View.GONE
            binding.pvImageBgUsercard.visibility = View.GONE
        }
    }

    private fun userCardBackground(attrs: Attrs) {
        // Without a background the image view is hidden.
        if (!attrs.background.isNullOrEmpty()) {
            binding.ivImgUsercard.visibility = View.VISIBLE

            val avatar = attrs.background ?: ""

            ImageLoader.displayImage(this, avatar, binding.ivImgUsercard, false)
        } else {
            binding.ivImgUsercard.visibility = View.GONE
        }
    }

    private fun userCardBgPag(attrs: Attrs) {
        // Right-to-left layouts use their own animation file when one is given.
        val pagPlayer = if (OtherUtils.isRtl()) attrs.imageBgPagRtl else attrs.imageBgPag
        if (!pagPlayer.isNullOrEmpty()) {
            binding.pvImageBgUsercard.visibility = View.VISIBLE
            OtherUtils.loadFile(viewLifecycleOwner, pagPlayer) { isLoaded, file ->
                if (isLoaded && file != null && file.exists() && bindingValue != null) {
                    binding.pvImageBgUsercard.setScaleMode(0)
                    binding.pvImageBgUsercard.composition = PAGFile.Load(file.absolutePath)
                    binding.pvImageBgUsercard.setProgress(0.0)
                    binding.pvImageBgUsercard.setRepeatCount(-1)
                    binding.pvImageBgUsercard.play()
                }
            }
        } else {
            binding.pvImageBgUsercard.visibility = View.GONE
        }
    }

    private fun userCardTop(bean: HomepageCard) {
        // A static image takes priority over an animation; with neither, both views are hidden.
        if (!bean.image.isNullOrEmpty()) {
            binding.ivImgUsercardTop.visibility = View.VISIBLE
            binding.pvImgUsercardTop.visibility = View.GONE

            (binding.ivImgUsercardTop.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Unlike the VIP style, this centres the image on the v_bg view with no margin.
                bottomToTop = ViewIds.v_bg
                topToTop = ViewIds.v_bg
                topMargin = 0
            }.let {
                binding.ivImgUsercardTop.layoutParams = it
            }

            ImageLoader.displayImage(this, bean.image!!, binding.ivImgUsercardTop, false)
        } else if (!bean.image_pag.isNullOrEmpty()) {
            binding.ivImgUsercardTop.visibility = View.GONE
            binding.pvImgUsercardTop.visibility = View.VISIBLE
            OtherUtils.loadFile(
                viewLifecycleOwner,
                bean.image_pag ?: ""
            ) { isSuccess: Boolean, result: File? ->
                if (!isSuccess || result == null || result?.exists() != true) return@loadFile
                if (bindingValue == null) return@loadFile
                binding.pvImgUsercardTop.composition = PAGFile.Load(result?.absolutePath)
                binding.pvImgUsercardTop.progress = 0.0
                binding.pvImgUsercardTop.setRepeatCount(-1)
                binding.pvImgUsercardTop.play()

            }
        } else {
            binding.ivImgUsercardTop.visibility = View.GONE
            binding.pvImgUsercardTop.visibility = View.GONE
        }
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    override fun initView() {
        // Both gift rows and the live link get their text here. loadData may later replace the
        // live link text.
        binding.tvGiftGiving.text = TranslateResource.getStringResources("give_gifts")
        binding.tvGiftGiving2.text = TranslateResource.getStringResources("give_gifts")
        binding.tvLive.text = TranslateResource.getStringResources("to_join_in")
        binding.llLive.onClick {
            onLiveRoomClick(it)
        }
        binding.vClose.onClick {
            dismissAllowingStateLoss()
        }
        // The avatar opens the user's home page with the current room id, or "" when there is
        // none.
        binding.flAvatar.onClick {
            OtherUtils.appCompatActivityValid(context) { activity ->
                LiveWidgetApp.liveWidgetBridge?.showUserHomePage(
                    activity,
                    uidUserCard.orEmpty(),
                    (LiveWidgetApp.liveWidgetBridge?.roomId.orEmpty()),
                    CreateInType.ROOM.value
                )
            }
        }
        binding.ivFollow.onClick {
            clickFav()
        }
        binding.ivPrivateChat.onClick {
            onPrivateChatClick(it)
        }
        binding.llGiftGiving.onClick {
            onGiftClick(it)
        }
        binding.llGiftGiving2.onClick {
            onSecondGiftClick(it)
        }
        // Each tap rebuilds the menu (see showUserMenu).
        binding.ivUserCardMore.onClick {
            showUserMenu(this, it)
        }

        binding.ivMuteChat.onClick {
            muteChat()
        }

        context?.let {
            // Registered as not exported, so only broadcasts from inside the app arrive. Without a
            // context at this point nothing is registered.
            ContextCompat.registerReceiver(
                it,
                receiver,
                IntentFilter().apply {
                    addAction("fav")
                    addAction("unFav")
                    addAction("setAsBlack")
                    addAction("unSetAsBlack")
                },
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    fun handleOnReceive(context: Context, intent: Intent) {
        // Only broadcasts for this card's uid change the follow button. The two black-list actions
        // are registered but match no branch.
        when (intent.action) {
            "fav" -> {
                val uid = intent.getStringExtra("uid")
                if (uid == uidUserCard && bindingValue != null) {
                    binding.ivFollow.visibility = View.GONE
                    binding.vLineFollow.visibility = View.GONE
                }
            }

            "unFav" -> {
                val uid = intent.getStringExtra("uid")
                if (uid == uidUserCard && bindingValue != null) {
                    binding.ivFollow.visibility = View.VISIBLE
                    binding.vLineFollow.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onDestroyView() {
        try {
            // Unregistering a receiver that was never registered throws, so any exception is
            // ignored.
            context?.unregisterReceiver(receiver)
        } catch (_: Exception) {
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Marks that medals may have changed while the card was not in front.
        refreshMedals = true
    }

    override fun onResume() {
        super.onResume()
        // Requests only the medal fields and updates the medal view through updateMedal.
        if (refreshMedals) {
            refreshMedals = false
            viewModel.getUserInfoConfig("medals_count|medals", uidUserCard ?: "", {
                updateMedal(this, it)
            }, owner = viewLifecycleOwner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the values stored by newInstance; missing arguments leave the defaults.
        arguments?.let {
            uidUserCard = it.getString("uid")
            groupId = it.getString("group_id")
            source = it.getInt("source")
        }
        uidUserCard?.let { uid ->
            if (CommonApp.configProvider?.getCName() == "mimi") {
                binding.clFanGroup.visibility = View.GONE
                binding.clContributionAndFanGroupMimi.visibility = View.VISIBLE
            } else {
                binding.clFanGroup.visibility = View.VISIBLE
                binding.clContributionAndFanGroupMimi.visibility = View.GONE
            }
            // The own card hides the gift, chat and report actions
            if (TextUtils.equals(uid, PreferenceManager.instance.userId.toString())) {
                binding.llGiftGivingAndPk.visibility = View.GONE
                binding.llGiftGivingAndVideoChat.visibility = View.GONE
                binding.llUserBtn.visibility = View.GONE
                binding.ivReport.visibility = View.GONE
            } else {
                binding.llUserBtn.visibility = View.VISIBLE
                binding.ivReport.visibility = View.VISIBLE
                binding.llGiftGivingAndPk.visibility = View.VISIBLE
                binding.llGiftGivingAndVideoChat.visibility = View.GONE
                // For other users "mimi" shows the row with video chat, though the button stays
                // hidden until loadData decides.
                if (CommonApp.configProvider?.getCName() == "mimi") {
                    binding.llGiftGivingAndPk.visibility = View.GONE
                    binding.llGiftGivingAndVideoChat.visibility = View.VISIBLE
                    binding.videoChatButton.visibility = View.GONE
                } else {
                    binding.llGiftGivingAndPk.visibility = View.VISIBLE
                    binding.llGiftGivingAndVideoChat.visibility = View.GONE
                }
            }
            // The fans-group source hides both gift rows whatever was chosen above.
            if (source == 1) {
                binding.llGiftGivingAndPk.visibility = View.GONE
                binding.llGiftGivingAndVideoChat.visibility = View.GONE
            }
            // The only place the user info is requested; its result drives loadData.
            viewModel.getUserInfo(uid, groupId ?: "", {
                onUserInfoLoaded(this, it)
            }, viewLifecycleOwner)
        }
    }

    @SuppressLint("SetTextI18n")
    fun idOrNiceNumber(userInfo: UserInfo) {
        // A nice number replaces the plain id and gets a copy icon. niceIdLevel above 1 selects
        // the other background and shows the mask image.
        if (!userInfo.nice_number.isNullOrEmpty()) {
            binding.tvId.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE
            if (userInfo.niceIdLevel > 1) {
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(DrawableIds.bg_nice_number_ssr)
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.VISIBLE
                ImageLoader.displayImage(
                    binding.viewNiceNumber.ivNiceNumberMask.context,
                    DrawableIds.ic_nice_number_mask, binding.viewNiceNumber.ivNiceNumberMask
                )
            } else {
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.GONE
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(DrawableIds.bg_nice_number_sr)
            }
            binding.viewNiceNumber.tvNiceNumber.text = "ID ${userInfo.nice_number}"
            binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.VISIBLE
            binding.viewNiceNumber.root.onClick {
                copyNiceNumber(userInfo, it)
            }

        } else {
            binding.tvId.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE
            // Without a nice number the plain uid is shown and copied on tap.
            binding.tvId.text = "id:${userInfo.uid}"
            binding.tvId.onClick {
                copyUid(userInfo, it)
            }
        }
    }

    /**
     * The theme, the full width, the bottom gravity and the outside-touch cancel together make the
     * card a bottom dialog that closes when the area outside it is touched.
     */
    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun getBackgroundTransparency(): Float {
        return 0.1f
    }

    override fun setDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
