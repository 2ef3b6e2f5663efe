package com.mivotec.chat.livewidget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.constants.CreateInType
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.SeatListDataItem
import com.model.UserInfo
import com.noober.background.view.BLConstraintLayout
import java.net.URLEncoder

class UserCardDialogFragment : BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {
    companion object {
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
            val fragment = UserCardDialogFragment()
            val args = Bundle()
            // The keys "uid", "source" and "group_id" must match the ones read back. A null
            // groupId is stored as null.
            args.putString("uid", uid)
            args.putInt("source", source)
            args.putString("group_id", groupId)
            fragment.arguments = args
            return fragment
        }
    }

    private var admin = false

    private var source = 0
    private var seatListDataItem: SeatListDataItem? = null
    private var uidUserCard: String? = null
    private var isShutUp = false

    private fun updateMedal(context: UserCardDialogFragment, data: UserInfo) {
        context.binding.giftMedalView.setMedal(data.medals_count, data.medals)
    }

    private fun onUserInfoLoaded(context: UserCardDialogFragment, data: UserInfo) {
        context.loadData(data)
    }

    /**
     * Sets the admin flag and decides whether the "more" entry shows. Admins see it unless source
     * is 1. Others see it only for the current PK opponent, a multi-PK anchor, or when a seat item
     * is set.
     */
    private fun applyAdminVisibility(context: UserCardDialogFragment, u: UserInfo, data: UserInfo) {
        context.admin = data.is_admin() > 0
        if (data.is_admin() > 0 && context.source != 1) {
            context.binding.ivUserCardMore.visibility = View.VISIBLE
            context.binding.vUserCardMore.visibility = View.VISIBLE
        } else {
            val widgetBridge = LiveWidgetApp.liveWidgetBridge
            if (widgetBridge != null && widgetBridge.isPKing == true) {
                val pkUserId = widgetBridge.pkInfoEntity?.info2?.user?.id
                val isWring = pkUserId == u.uid
                if (isWring) {
                    context.binding.vUserCardMore.visibility = View.VISIBLE
                    context.binding.ivUserCardMore.visibility = View.VISIBLE
                    // Returns early because the opponent case already shows the entry, so the seat
                    // and multi-PK checks would only override it.
                    return
                }
            }
            context.run {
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
        // A null or empty action leaves the card open and routes nothing.
        if (action.isNullOrEmpty()) {
            return
        }
        context.context?.let {
            CommonApp.iBridgeListener?.routeUrl(it, action)
        }
        context.dismissAllowingStateLoss()
    }
    private fun showFansFromLayout(u: UserInfo, context: UserCardDialogFragment, view: ConstraintLayout) {
        FansDialogFragment.newInstance(u.uid).showContext(context.activity)
    }

    private fun showFansFromBlLayout(u: UserInfo, context: UserCardDialogFragment, view: BLConstraintLayout) {
        FansDialogFragment.newInstance(u.uid).showContext(context.activity)
    }
    private fun observeRankSkin(
        context: UserCardDialogFragment,
        u: ConstraintLayout
    ) {
        // The observer is bound to the view lifecycle, so this must run after the view exists. A
        // value LiveData already holds is delivered once started, so the rank page can open right
        // after this call.
        SystemSkinHelper.getSystemSkinModeLiveData().observe(context.viewLifecycleOwner) {
            if (it == null) return@observe
            val ranks = it.pages.ranks
            if (ranks?.list.isNullOrEmpty()) return@observe
            val payList = ranks?.list?.firstOrNull { item ->
                item.name == "room_contribute_rank"
            } ?: return@observe
            // The card is dismissed before the H5 dialog opens. The isAdded check keeps a repeat
            // emission from dismissing a detached fragment.
            context.run {
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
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
        SystemSkinHelper.getSystemSkinModeLiveData().observe(context.viewLifecycleOwner) {
            val list = it?.pages?.ranks?.list
            // With no "medal" entry nothing opens, and unlike the rank page this card stays open.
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
        OtherUtils.appCompatActivityValid(context.context) {
            showWardListDialog(data, context, it)
        }
    }

    private fun showWardListDialog(data: UserInfo, context: UserCardDialogFragment, it: AppCompatActivity) {
        // The list is shown on the activity, so it stays up after this fragment is dismissed.
        WardListDialog(it).show(data.uid, it)
        context.run {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * toInt throws NumberFormatException for a uid that is not a plain integer.
     */
    private fun callUser(user: UserInfo, view: ConstraintLayout) {
        CommonApp.iBridgeListener?.callFromCallWindow(
            user.uid.toInt(),
            user.avatar,
            false,
            CreateInType.ROOM.value
        )
    }

    private fun reportUser(data: UserInfo, context: UserCardDialogFragment, view: ImageView) {
        if (data.reportAction.isNullOrEmpty().not() && context.context != null) {
            // Only the appended query is URL-encoded ("&" becomes %26, "=" becomes %3D);
            // reportAction itself is kept as is. A null roomId is written as the text "null".
            val reportAction = data.reportAction + URLEncoder.encode(
                "&created_in_id=${CommonApp.liveBridge?.roomId}", "UTF-8"
            )
            context.context?.let {
                CommonApp.iBridgeListener?.routeUrl(it, reportAction)
            }
        }
        // The card is dismissed even when no report action was routed.
        if (context.isAdded) {
            context.dismissAllowingStateLoss()
        }
    }

    private fun showGiftToast(view: ImageView) {
        ToastUtils.showToast(TranslateResource.getStringResources("profile_g"))
    }

    private fun muteChat() {
        // Confirmation is asked only before muting. When already muted, the request goes out
        // directly. Only which == 0 sends it.
        if (!isShutUp) {
            activity?.let {
                SelectDialog.Builder(it)
                    .setMessageGravity(Gravity.CENTER)
                    .setMessage(TranslateResource.getStringResources("sure_forbidden_user"))
                    .setListener { which, checked ->
                        if (which == 0) {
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
            // An escaped anchor only gets a toast, and the shield state stays as it was.
            if (widgetBridge?.isAnchorMultiPkEscaped(it) == true) {
                ToastUtils.showToast(
                    TranslateResource.getStringResources("other_party_has_run")
                )
                return
            }
            // Toggles the stored shield flag and the remote mute together so the two stay in step.
            // The uid is passed both as an int and as the original string.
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

}
