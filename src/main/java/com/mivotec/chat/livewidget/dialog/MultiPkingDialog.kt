/*
 * Shows a bottom-sheet dialog for an ongoing multi-PK with two teams and up to three member slots
 * per side, each slot holding an avatar, a nickname and a mute icon. initView fills the slot lists
 * from the binding and draws the entity passed in through multiPkEntity. setPKingData redraws the
 * slots from later updates. The slot lists are filled in initView and cleared in onDestroyView, so
 * an update that arrives outside that window loops over empty lists and draws nothing. The exit
 * button asks for confirmation before leaving the room, and an anchor can tap another member's
 * mute icon to change their voice setting.
 */
package com.mivotec.chat.livewidget.dialog

import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.DialogMultiPkIngBinding
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.extension.wrap
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.MultiPKEntity
import com.model.MultiPKUser

class MultiPkingDialog : BaseBindingDialogFragment<DialogMultiPkIngBinding>() {
    /**
     * Read only in initView, so it must be assigned before the view is created; later updates go
     * through setPKingData.
     */
    var multiPkEntity: MultiPKEntity? = null
    private val viewModel by viewModels<MultiPkViewModel>()
    var onDismissListener: (() -> Unit)? = null
    /**
     * Taken from the first entity that carries it and kept until onDestroyView, so later entities
     * cannot change it while the view lives.
     */
    private var multiRoomId: String? = null

    private fun exit() {
        // Throws if no activity is on top, because of the non-null assertion.
        val builder = SelectDialog.Builder(ActivityList.getTopActivity()!!)
        builder.setTitle(TranslateResource.getStringResources("multipk_quit_pkingtopic"))
            .setMessage(TranslateResource.getStringResources("multipk_quit_pkingtext"))
            .setNegativeButtonText(TranslateResource.getStringResources("multipk_quit_pkingcancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("multipk_quit_pkingconfirm"))
            .setListener(fun(i: Int, _: Boolean) {
                // Only the positive button quits, and only when a room id is known; the empty
                // result block ignores the server reply.
                if (i == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    multiRoomId?.let {
                        viewModel.quitRoom(it).wrap(lifecycleScope) {
                        }
                    }
                }
            })
            .build()
            .show()
    }

    /**
     * The six lists are parallel, so index i in the avatar, mute and nickname lists belongs to the
     * same member slot.
     */
    private val leftAvatars = mutableListOf<ImageView>()
    private val rightAvatars = mutableListOf<ImageView>()
    private val leftMutes = mutableListOf<ImageView>()
    private val rightMutes = mutableListOf<ImageView>()
    private val leftNickname = mutableListOf<TextView>()
    private val rightNickname = mutableListOf<TextView>()


    /**
     * Holds the ids the current user has blocked, taken from their own team entry; it stays null
     * until such an entry is seen, and then every mute icon shows the unblocked image.
     */
    private var blockVoice: List<Int>? = null

    /**
     * Loops over the slots rather than the team, so members past the third are ignored. For a team
     * of two, slots 0 and 1 are drawn and slot 2 is hidden.
     */
    private fun handleLeftTeam(leftTeam: List<MultiPKUser>) {
        for (index in leftAvatars.indices) {
            // The avatar tag caches the last URL drawn, so the image is reloaded only when the URL
            // changes or the slot is new (tag null).
            if (leftTeam.size > index && (leftAvatars[index].tag == null || leftAvatars[index].tag.toString() != leftTeam[index].avatar)) {
                leftAvatars[index].visibility = View.VISIBLE
                ImageLoader.displayImage(this, leftTeam[index].avatar, leftAvatars[index], false)
                leftAvatars[index].tag = leftTeam[index].avatar
            } else if (leftTeam.size <= index && leftAvatars[index].tag != "") {
                leftAvatars[index].tag = ""
                leftAvatars[index].visibility = View.GONE
            }
            if (leftTeam.size > index && (leftNickname[index].text == null || leftNickname[index].text.toString() != leftTeam[index].nickname)) {
                leftNickname[index].visibility = View.VISIBLE
                leftNickname[index].text = leftTeam[index].nickname
            } else if (leftTeam.size <= index && leftNickname[index].text != "") {
                leftNickname[index].text = ""
                leftNickname[index].visibility = View.GONE
            }
            if (leftTeam.size > index) {
                // The member id stored in the tag is read by the click handler in setMuteView when
                // the icon is tapped.
                leftMutes[index].tag = leftTeam[index].id
                setMuteView(leftTeam[index], leftMutes[index])
            } else if (leftMutes[index].visibility == View.VISIBLE) {
                leftMutes[index].visibility = View.GONE
            }
        }
    }

    /**
     * Works the same way as handleLeftTeam, on the right-side slots.
     */
    private fun handleRightTeam(rightTeam: List<MultiPKUser>) {
        for (index in rightAvatars.indices) {
            if (rightTeam.size > index && (rightAvatars[index].tag == null || rightAvatars[index].tag.toString() != rightTeam[index].avatar)) {
                rightAvatars[index].visibility = View.VISIBLE
                ImageLoader.displayImage(this, rightTeam[index].avatar, rightAvatars[index], false)
                rightAvatars[index].tag = rightTeam[index].avatar
            } else if (rightTeam.size <= index && rightAvatars[index].tag != "") {
                rightAvatars[index].visibility = View.GONE
                rightAvatars[index].tag = ""
            }
            if (rightTeam.size > index && (rightNickname[index].text == null || rightNickname[index].text.toString() != rightTeam[index].nickname)) {
                rightNickname[index].visibility = View.VISIBLE
                rightNickname[index].text = rightTeam[index].nickname
            } else if (rightTeam.size <= index && rightNickname[index].tag != "") {
                rightNickname[index].visibility = View.GONE
                rightNickname[index].text = ""
            }
            if (rightTeam.size > index) {
                rightMutes[index].tag = rightTeam[index].id
                setMuteView(rightTeam[index], rightMutes[index])
            } else if (rightMutes[index].visibility == View.VISIBLE) {
                rightMutes[index].visibility = View.GONE
            }
        }
    }


    /**
     * Sends 1 when the bridge reports this user's volume as closed and 0 otherwise; an unknown
     * room id goes out as an empty string, and the reply is ignored.
     */
    private fun setMuteValue(uid: String) {
        viewModel.setVoiceRoom(
            multiRoomId ?: "",
            uid,
            if (LiveWidgetApp.liveWidgetBridge?.isCloseUserVolume(uid) == true) 1 else 0
        ).wrap(lifecycleScope) {
        }
    }

    /**
     * Takes the blocked-voice list from the current user's own entry in either team, if present.
     */
    private fun updateBlockVoice(entity: MultiPKEntity) {
        val users = entity.t1?.users.orEmpty() + entity.t2?.users.orEmpty()
        users.firstOrNull { it.id == PreferenceManager.instance.userId }?.let { blockVoice = it.blockVoice }
    }

    /**
     * The current user's own entry supplies the blocked-voice list. The list is read from both
     * teams before any member is drawn.
     */
    private fun setMuteView(entity: MultiPKUser, ivMute: ImageView) {
        // The current user gets no mute icon, and their entry refreshes the block list used for
        // the remaining members.
        if (entity.id == PreferenceManager.instance.userId) {
            blockVoice = entity.blockVoice
            ivMute.visibility = View.GONE
            return
        }
        ivMute.visibility = View.VISIBLE
        if (blockVoice?.contains(entity.id) == true) {
            ivMute.setImageResource(DrawableResources.ic_mute_multi_pk_on)
        } else {
            ivMute.setImageResource(DrawableResources.ic_mute_multi_connect)
        }
        // The click is bound only when the bridge reports the current user as anchor; the handler
        // reads the tag at click time, so it acts on the id most recently stored there.
        if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.instance.userId.toString()) == true) {
            ivMute.onClick {
                setMuteValue(it.tag.toString())
            }
        }
    }

    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("multipk_quit_pkingtopic")
        binding.tvExit.text = TranslateResource.getStringResources("multipk_pking_quit")
        leftAvatars.add(binding.ivLeftAvatar1)
        leftAvatars.add(binding.ivLeftAvatar2)
        leftAvatars.add(binding.ivLeftAvatar3)

        // Right-side lists are added in reverse view order, so the first member of the right team
        // lands in the view numbered 3.
        rightAvatars.add(binding.ivRightAvatar3)
        rightAvatars.add(binding.ivRightAvatar2)
        rightAvatars.add(binding.ivRightAvatar1)

        leftMutes.add(binding.ivMuteLeft1)
        leftMutes.add(binding.ivMuteLeft2)
        leftMutes.add(binding.ivMuteLeft3)

        rightMutes.add(binding.ivMuteRight3)
        rightMutes.add(binding.ivMuteRight2)
        rightMutes.add(binding.ivMuteRight1)

        leftNickname.add(binding.tvLeftNickname1)
        leftNickname.add(binding.tvLeftNickname2)
        leftNickname.add(binding.tvLeftNickname3)

        rightNickname.add(binding.tvRightNickname3)
        rightNickname.add(binding.tvRightNickname2)
        rightNickname.add(binding.tvRightNickname1)
        // The right-to-left background is chosen once here, when the view is built.
        if (OtherUtils.isRtl()) {
            binding.ivBg.setImageResource(DrawableResources.bg_pk_ing_rtl)
        } else {
            binding.ivBg.setImageResource(DrawableResources.bg_pk_ing)
        }
        binding.tvExit.onClick {
            exit()
        }
        multiPkEntity?.let {
            // Only the first entity supplies the room id; later ones cannot replace it until
            // onDestroyView resets it.
            if (multiRoomId.isNullOrEmpty()) {
                multiRoomId = it.pkRoomId
            }
            // The block list is refreshed from both teams before any slot is drawn, so icons drawn
            // before the current user's own slot already use the fresh list.
            updateBlockVoice(it)

            it.t1?.users?.let {
                // A team order of 2 swaps the sides, putting t1 on the right and t2 on the left;
                // any other value, or a missing bridge, keeps t1 on the left.
                if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 2) {
                    handleRightTeam(it)
                } else {
                    handleLeftTeam(it)
                }
            }
            it.t2?.users?.let {
                if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 2) {
                    handleLeftTeam(it)
                } else {
                    handleRightTeam(it)
                }
            }
        }
    }

    /**
     * Touching outside the dialog cancels it.
     */
    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    /**
     * Emptying the lists makes any later setPKingData call draw nothing. Resetting the room id
     * lets the next view take it from fresh data.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        leftAvatars.clear()
        rightAvatars.clear()
        leftMutes.clear()
        rightMutes.clear()
        leftNickname.clear()
        rightNickname.clear()
        multiRoomId = null
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.BottomDialog
    }

    /**
     * Runs the caller's callback after every dismissal, whether it comes from a cancel or from
     * setPKingData.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    /**
     * Full screen width, with the height following the content.
     */
    override fun setDialogWidth(): Int {
        return ScreenUtil.screenWidth
    }

    override fun setDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Redraws the slots from a new entity while the dialog is showing. Any type other than 3
     * dismisses an added dialog, but the room id, block list and slot updates below still run.
     */
    fun setPKingData(multiPkEntity: MultiPKEntity) {
        if (multiPkEntity.type != 3 && isAdded) {
            dismissAllowingStateLoss()
        }
        if (multiRoomId.isNullOrEmpty()) {
            multiRoomId = multiPkEntity.pkRoomId
        }
        updateBlockVoice(multiPkEntity)
        multiPkEntity.t1?.users?.let {
            if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 2) {
                handleRightTeam(it)
            } else {
                handleLeftTeam(it)
            }
        }
        multiPkEntity.t2?.users?.let {
            if (LiveWidgetApp.liveWidgetBridge?.teamOrder() == 2) {
                handleLeftTeam(it)
            } else {
                handleRightTeam(it)
            }
        }
    }
}
