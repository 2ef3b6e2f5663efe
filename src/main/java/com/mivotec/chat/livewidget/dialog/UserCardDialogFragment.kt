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

class UserCardDialogFragment : BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {
    private var isShutUp = false
    private var admin = false
    private var adminUserCard = false
    private var groupId: String? = null
    private var refreshMedals = false
    private var source = 0
    private var uidUserCard: String? = null
    private val viewModel by viewModels<UserCardViewModel>()
    private var seatListDataItem: SeatListDataItem? = null
    private var seatViewArr: ArrayList<out ViewBinding> = arrayListOf()
    private val userTagList: MutableList<ChatMsgUserTag> = ArrayList()

    private var atCallback: ((atUserName: String) -> Unit)? =
        null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null) {
                AsyncTaskUtil.executeMainIntensiveTask(this@UserCardDialogFragment) {
                }
            }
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
        // Nothing is shown until user info has loaded; is_admin above 0 selects the cancel prompt,
        // otherwise the set-up prompt.
        viewModel.getUserInfo()?.let { user ->
            ConfirmDialog.obtain()
                .setContent(
                    if (user.is_admin() > 0) TranslateResource.getStringResources("whether_cancel_admin") else TranslateResource.getStringResources(
                        "whether_set_up_admin"
                    )
                )
                .setConfirmListener {
                    viewModel.setAdmin(
                        user.getUid(),
                        LiveWidgetApp.getLiveWidgetBridge()?.getRoomId() ?: "",
                        { resp ->
                            ToastUtils.showToast(
                                TranslateResource.getStringResources("close_account_process_success")
                            )

                            // The request can finish after the fragment is removed; isAdded guards
                            // the dismiss, and the state-loss variant avoids an exception once
                            // state is saved.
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
        // TextUtils.equals treats a null uidUserCard as different from the own id, so a null uid
        // falls into the else branch.
        if (TextUtils.equals(uidUserCard, PreferenceManager.getInstance().userId.toString())) {
            ToastUtils.showToast(activity?.getString(AppStrings.do_at_tips))
        } else {
            // From the fans group the nickname goes to atCallback instead of opening the input
            // window; nothing is sent if no callback was set.
            if (source == SOURCE_FANS_GROUP) {
                //点击的粉丝团
                val user = viewModel.getUserInfo()
                user?.let {
                    atCallback?.invoke(
                        it.getNickname()
                    )
                }
            } else {
                viewModel.getUserInfo()?.let { userInfo ->
                    if (!TextUtils.equals(
                            LiveWidgetApp.getLiveWidgetBridge()?.getRoomId(),
                            userInfo.getIn_room()
                        )
                    ) {
                        // This return leaves clickAt entirely, so the dismissal below is skipped
                        // and the card stays open after the toast.
                        if (userInfo.getGender().toIntFix() == 2) {
                            ToastUtils.showToast(activity?.getString(AppStrings.toast_not_at_room))
                            return
                        }
                    }
                    showInputWindow(userInfo.getUid(), userInfo.getNickname())

                }
            }
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

    }


    private fun clickFav() {
        uidUserCard ?: return
        viewModel.addFans(uidUserCard!!, {
            context?.let {
                // setPackage keeps the "fav" broadcast inside this app, so only this app's
                // receivers see the followed uid.
                val favBroadcast = Intent("fav")
                favBroadcast.putExtra("uid", uidUserCard)
                favBroadcast.setPackage(it.packageName)
                it.sendBroadcast(favBroadcast)
            }
            ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
            // The follow views are touched only while the binding still exists, because the
            // response can arrive after the view is destroyed.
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
                        LiveWidgetApp.getLiveWidgetBridge()?.getRoomId() ?: "",
                        { resp ->
                            ToastUtils.showToast(
                                TranslateResource.getStringResources("close_account_process_success")
                            )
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
        if (TextUtils.equals(uidUserCard, PreferenceManager.getInstance().userId.toString())) {
            ToastUtils.showToast(activity?.getString(AppStrings.cannot_yourself))
        } else {
            //打开礼物面板
            viewModel.getUserInfo()?.let {
                // With no bridge the gift panel does not open, yet the card is still dismissed.
                LiveWidgetApp.getLiveWidgetBridge()
                    ?.showGiftView(activity, it.getUid(), it.getAvatar())
            }
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     *    @desc     邀请上麦
     */
    private fun clickInviteMic() {
        viewModel.getUserInfo()?.let {
            // Invite only users whose in_room matches this room or equals "0"; anyone else gets
            // the "other live room" toast and no request is sent.
            if (it.getIn_room() == LiveWidgetApp.getLiveWidgetBridge()?.getRoomId() || it.getIn_room() == "0") {

                // Users already marked Room_in_talk == 1 are not re-invited, but the dialog is
                // still dismissed below.
                if (it.getRoom_in_talk() != 1) {
                    viewModel.inviteTalk(it.getUid(), this@UserCardDialogFragment)
                }
            } else {
                ToastUtils.showToast(TranslateResource.getStringResources("other_liveroom_user"))
            }

        }
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     *    @desc      点击禁麦/取消禁麦
     */
    private fun clickJinMai() {
        this.seatListDataItem?.let {
            // A mute value of 1 makes this a toggle to openMic; any other value, including 0,
            // calls closeMic.
            if (it.getMute().toInt() == 1) {
                viewModel.openMic(
                    it.getUid(),
                    it.getSeat(),
                    this
                )
            } else {
                viewModel.closeMic(
                    it.getUid(),
                    it.getSeat(),
                    this
                )
            }

        }
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }


    /**
     *    @desc      点击踢出房间
     */
    private fun clickKick() {
        uidUserCard?.let { uid ->

            if (uid == PreferenceManager.getInstance().userId.toString()) {
                // Kicking oneself only shows a toast; no confirm dialog or request follows.
                ToastUtils.showToast(getString(AppStrings.kick_tips))
            } else {
                ConfirmDialog.obtain()
                    .setContent(TranslateResource.getStringResources("whether_remove_live_room"))
                    .setConfirmListener {

                        viewModel.doKickOut(
                            uid,
                            LiveWidgetApp.getLiveWidgetBridge()?.getRoomId() ?: "",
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
        if (TextUtils.equals(uidUserCard, PreferenceManager.getInstance().userId.toString())) {
            ToastUtils.showToast(activity?.getString(AppStrings.do_private_chat_tips))
        } else {
            context?.let { mContext ->
                uidUserCard?.let {
                    //打开私聊
                    CommonApp.getImBridge()?.toChat(mContext, it)
                }
            }
            // Dismissed even when context is null and no chat was opened.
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
            PopStopLiveView.setRoomId(it.toIntFix()).show(context)
        }
    }


    /**
     *    @desc       点击下麦
     */
    private fun clickXiaMai() {
        // The dismissal sits inside this block, so with no activity the card stays open.
        activity?.let {
            viewModel.getUserInfo()?.let { user ->
                if (user.getRoom_in_talk() == 1) {
                    // endTalk is only requested for users with Room_in_talk == 1.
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
        // Only 2 and 3 have their own icons; every other level, including 0 and negatives, shows
        // the level 1 icon.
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
        // The card background is used only when the homepage card, its attrs and a non-empty
        // background are all present; otherwise VIP styling applies.
        if (userInfo.getHomepageCard() != null && userInfo.getHomepageCard()?.getAttrs() != null && !userInfo.getHomepageCard()!!
                .getAttrs()?.getBackground().isNullOrEmpty()
        ) {
            userInfo.getHomepageCard()?.let { homepageCard ->
                homepageCard.getAttrs()?.let { attrs ->
                    userCardTop(userInfo.getHomepageCard()!!)
                    userCardBackground(attrs)//背景
                    userCardBgPag(attrs)
                }
            }
        } else {
            showVipStyle(userInfo)
        }
    }


    companion object {
        private const val GROUP_ID = "group_id"
        private const val PARAM = "uid"
        private const val SOURCE = "source"
        const val SOURCE_FANS_GROUP = 1

        @JvmStatic
        fun newInstance(uid: String, source: Int = 0, groupId: String? = null): UserCardDialogFragment {
            val fragment = UserCardDialogFragment()
            val bundle = Bundle()
            bundle.putString(PARAM, uid)
            bundle.putInt(SOURCE, source)
            bundle.putString(GROUP_ID, groupId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
