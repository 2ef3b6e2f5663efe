package com.mivotec.chat.livewidget.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.StringIds
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.UserInfo
import com.noober.background.view.BLLinearLayout

class UserCardDialogFragment : BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(uid: String, source: Int = 0, groupId: String? = null): UserCardDialogFragment {
            val fragment = UserCardDialogFragment()
            val bundle = Bundle()
            bundle.putString("uid", uid)
            bundle.putInt("source", source)
            // Stored even when null, so "group_id" may be absent in value.
            bundle.putString("group_id", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun copyUid(userInfo: UserInfo, itemView: TextView) {
        OtherUtils.copyToClipboard(itemView.context, userInfo.uid)
        ToastUtils.showToast(TranslateResource.getStringResources("copy_success"))
    }

    private fun copyNiceNumber(userInfo: UserInfo, itemView: ConstraintLayout) {
        OtherUtils.copyToClipboard(itemView.context, userInfo.nice_number)
        ToastUtils.showToast(itemView.context.getString(StringIds.copy_success))
    }

    private fun onAtClick(view: ImageView) {
        clickAt()
    }

    private fun onPrivateChatClick(view: ImageView) {
        clickPrivateChat()
    }

    private fun onGiftClick(view: BLLinearLayout) {
        clickGift()
    }

    private fun onSecondGiftClick(view: BLLinearLayout) {
        clickGift()
    }

    private fun onLiveRoomClick(view: LinearLayout) {
        // The click does nothing until the user info has loaded.
        val userInfo = viewModel.getUserInfo() ?: return

        // Check if current user is anchor
        if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().getUserId().toString()) == true) {
            // An anchor stays in their own room, and the card is left open.
            ToastUtils.showToast(TranslateResource.getStringResources("on_live_now"))
            return
        }

        val currentActivity = ActivityList.getCurrentShowingActivity()
        // Tapping only closes the card when the user is already in this room, or is neither live
        // nor in any room ("0"); otherwise it switches to the user's room.
        if (userInfo.getIn_room() == LiveWidgetApp.liveWidgetBridge?.roomId || (userInfo.isInLive() != 1 && userInfo.getIn_room() == "0")) {
            // Dismissing is skipped once the fragment is detached.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        } else {
            if (currentActivity != null) {
                // With no activity showing, the room switch is skipped but the card still closes.
                // A null room server is passed as an empty string.
                LiveWidgetApp.liveWidgetBridge?.watchLive(
                    currentActivity,
                    userInfo.getIn_room(),
                    userInfo.getIn_room_server() ?: ""
                )
            }
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

}
