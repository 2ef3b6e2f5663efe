/*
 * Runs the bottom-sheet dialog for a multi-PK room that is still gathering players. It shows
 * waiting users in a horizontal list, left and right team seats, and a list of pending join
 * requests that counts down each second. Each room snapshot passed to setConnectData splits users
 * into waiting, left and right lists, syncs the PK time, picks the seat layout from the team size,
 * then refreshes seats and team buttons. Requests come from the view-model flow collected in
 * initData and from setApplyData. Every click action sends a view-model request keyed by
 * multiRoomId, which the first snapshot fills in and onDestroyView clears.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.adapter.MultiPkApplyAdapter
import com.mivotec.chat.livewidget.adapter.MultiPkConnectAdapter
import com.mivotec.chat.livewidget.databinding.DialogMultiPkConnectingBinding
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.belviria.common.utils.resToColor
import com.model.MultiPKEntity
import com.model.MultiPKRoomConfig
import com.model.MultiPKUser
import com.model.MultiPkActionEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The three overrides at the end make it a full-screen-width bottom dialog that a touch outside
 * cancels.
 */
class MultiPKConnectingDialog : BaseBindingDialogFragment<DialogMultiPkConnectingBinding>() {

    /**
     * BTN_* values are stored in a team button's tag so the btnView* methods can skip restyling a
     * button already in that state. SEAT_LEFT, SEAT_RIGHT and SEAT_WAIT are compared with
     * user.team and sent to changeTeam. SEAT_MODEL_* records which seat layout setConfig last
     * applied.
     */
    companion object {
        const val TAG = "MultiPKConnectingDialog"
        const val BTN_FULL = 1
        const val BTN_CHOOSE = 2
        const val BTN_CANCEL = 3
        const val SEAT_LEFT = 1
        const val SEAT_RIGHT = 2
        const val SEAT_WAIT = 3
        const val SEAT_MODEL_1 = 1
        const val SEAT_MODEL_2 = 2
        const val SEAT_MODEL_3 = 3
    }

    private val viewModel: MultiPkViewModel by viewModels()
    var onDismissCallback: (() -> Unit)? = null
    /**
     * The latest room snapshot. If it is assigned before the view exists, initView applies it;
     * setConnectData overwrites it on each accepted snapshot.
     */
    var multiPkEntity: MultiPKEntity? = null
    /**
     * Taken from a snapshot's pkRoomId only while still null or empty, so later snapshots do not
     * replace it. Click handlers do nothing until it is non-empty.
     */
    private var multiRoomId: String? = null
    /**
     * Ids from the current user's own entry in the snapshot; a listed id gets the muted icon in
     * setMuteView and voice = 1 in setVoiceStatus.
     */
    private var blockVoice: List<Int>? = null
    private val leftAvatars = mutableListOf<ImageView>()
    private val rightAvatars = mutableListOf<ImageView>()
    private val leftMutes = mutableListOf<ImageView>()
    private val rightMutes = mutableListOf<ImageView>()
    private val leftNickname = mutableListOf<TextView>()
    private val rightNickname = mutableListOf<TextView>()
    /**
     * Also serves as the lock for setConnectData. When the room has free places, its last entry is
     * an empty MultiPKUser placeholder that the connect adapter shows as an invite seat.
     */
    private val waitUsers = mutableListOf<MultiPKUser>()
    private val leftUsers = mutableListOf<MultiPKUser>()
    private val rightUsers = mutableListOf<MultiPKUser>()
    /**
     * Read by setApplyData for its duplicate check, as the list shown when there are no waiting
     * users, and as its lock.
     */
    private val applyUsers = mutableListOf<MultiPKUser>()
    /**
     * The current user's team from the latest snapshot. It decides whether a select button joins
     * or leaves, and how setBtnStatus styles both buttons.
     */
    private var curSeat = SEAT_WAIT
    /**
     * Scratch index for setApplyData. It is -1 except while a matching request row is being
     * removed.
     */
    private var removedIndex = -1
    /**
     * setConfig changes seat visibility only when the layout differs from this value. Because it
     * starts and resets at SEAT_MODEL_2, a 2-per-team config leaves the layout's own visibility
     * untouched.
     */
    private var seatModel = SEAT_MODEL_2
    /**
     * The add callback opens the invite dialog. The mute callback acts only when the bridge
     * reports the current user as in anchor, and passes the tapped user's id on as a string.
     */
    private val multiPkConnectAdapter = MultiPkConnectAdapter(addCallback = {
        activity?.supportFragmentManager?.let {
            MultiPkInitiateInviteDialog.show(
                it
            )
        }
    }, muteCallback = {
        if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == true) {
            setMuteValue(it.toString())
        }
    })
    /**
     * Ignore and accept both go to applyAction and differ only in the isApply flag.
     */
    private val multiPkApplyAdapter = MultiPkApplyAdapter(ignoreCallback = {
        applyAction(it.toString(), false)
    }, acceptCallback = {
        applyAction(it.toString(), true)
    })


    /**
     * Ensures only one countdown loop runs; onDestroyView resets it.
     */
    private var isCountdownStart = false

    /**
     * Once a second, each pending request's ttl drops by one and its row is rebound with the
     * "update_time" payload. A request reaching the tick with ttl <= 1 is rejected through
     * applyAction and removed. Example: ttl 3 becomes 2 at the first tick, 1 at the second, and is
     * rejected and removed at the third, about three seconds after start.
     */
    private fun startCountdown() {
        if (isCountdownStart) return
        isCountdownStart = true
        lifecycleScope.launch {
            if (!isActive) return@launch
            delay(1000L)
            // Ends only when lifecycleScope is cancelled; the isActive checks return at that
            // point. An empty request list just idles.
            while (true) {
                // Count down every pending request and reject those whose time ran out
                val iterator = multiPkApplyAdapter.data.listIterator()
                while (iterator.hasNext()) {
                    // nextIndex() is read before next(), so index is the position of the user
                    // being examined. After a removal, the following rows shift down by one,
                    // matching what notifyItemRemoved tells the adapter.
                    val index = iterator.nextIndex()
                    val user = iterator.next()
                    if (user.ttl <= 1) {
                        if (index < multiPkApplyAdapter.data.size) {
                            applyAction(
                                multiPkApplyAdapter.data[index].id.toString(),
                                false
                            )
                        }
                        // Removing through the iterator keeps the loop valid while the list
                        // shrinks, avoiding a ConcurrentModificationException.
                        iterator.remove()
                        multiPkApplyAdapter.notifyItemRemoved(index)
                    } else {
                        user.ttl--
                        multiPkApplyAdapter.notifyItemChanged(index, "update_time")
                    }
                }
                if (!isActive) return@launch
                delay(1000L)
            }
        }
    }

    override fun getAnimationStyle() = StyleIds.BottomDialog

    /**
     * Each call launches a new collector that feeds every emitted request list to handleApplyUser;
     * initView calls it once.
     */
    fun initData() {
        val flow = viewModel.applyList()
        lifecycleScope.launch {
            flow.collect { handleApplyUser(it) }
        }
    }

    /**
     * Sets translated texts, builds the indexed seat view lists, and wires clicks. It then starts
     * request loading and applies any snapshot assigned before the view existed.
     */
    override fun initView() {
        binding.nsContent.maxHeight = (350.dp)
        binding.tvTitle.text = TranslateResource.getStringResources("friendpk_invite_ing")
        binding.tvApplyTitle.text = TranslateResource.getStringResources("multipk_newrequest_topic")
        binding.tvLeftSelect.text = TranslateResource.getStringResources("multipk_team_choose")
        binding.tvRightSelect.text = TranslateResource.getStringResources("multipk_team_choose")
        binding.tvExit.text = TranslateResource.getStringResources("multipk_team_quit")
        binding.tvStart.text = TranslateResource.getStringResources("multipk_host_button")
        binding.tvTime.typeface = FontsUtil.dDINExpBold
        // Shows the stored preference in minutes until a snapshot brings pkTime.
        binding.tvTime.text = "PK:${PreferenceManager.getInstance().multiPKTime}min"
        leftAvatars.apply {
            add(binding.ivLeftAvatar1)
            add(binding.ivLeftAvatar2)
            add(binding.ivLeftAvatar3)
        }
        // The right lists are added in reverse, so index 0 is the seat-3 view. Right-team members
        // fill seat 3, then 2, then 1, mirroring the left team.
        rightAvatars.apply {
            add(binding.ivRightAvatar3)
            add(binding.ivRightAvatar2)
            add(binding.ivRightAvatar1)
        }
        leftMutes.apply {
            add(binding.ivMuteLeft1)
            add(binding.ivMuteLeft2)
            add(binding.ivMuteLeft3)
        }
        rightMutes.apply {
            add(binding.ivMuteRight3)
            add(binding.ivMuteRight2)
            add(binding.ivMuteRight1)
        }
        leftNickname.apply {
            add(binding.tvLeftNickname1)
            add(binding.tvLeftNickname2)
            add(binding.tvLeftNickname3)
        }
        rightNickname.apply {
            add(binding.tvRightNickname3)
            add(binding.tvRightNickname2)
            add(binding.tvRightNickname1)
        }
        // Only opens the selector once the room id is known; selectPkTime also requires host
        // rights.
        binding.tvTime.onClick {
            if (multiRoomId != null && multiRoomId!!.isNotEmpty()) {
                selectPkTime()
            }
        }
        binding.rcConnecting.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = multiPkConnectAdapter
        }
        binding.rcApply.run {
            layoutManager = LinearLayoutManager(context)
            adapter = multiPkApplyAdapter
        }
        // Toggles: from any other state it joins the left team, and from the left team it returns
        // to waiting. The empty collector only triggers the request; the views change when a later
        // snapshot reaches setConnectData.
        binding.tvLeftSelect.onClick {
            if (multiRoomId != null && multiRoomId!!.isNotEmpty()) {
                val team = if (curSeat != SEAT_LEFT) SEAT_LEFT else SEAT_WAIT
                val flow = viewModel.changeTeam(multiRoomId.toString(), team)
                lifecycleScope.launch { flow.collect { } }
            }
        }
        binding.tvRightSelect.onClick {
            if (multiRoomId != null && multiRoomId!!.isNotEmpty()) {
                val team = if (curSeat != SEAT_RIGHT) SEAT_RIGHT else SEAT_WAIT
                val flow = viewModel.changeTeam(multiRoomId.toString(), team)
                lifecycleScope.launch { flow.collect { } }
            }
        }
        // Tapping a team area can only join that team, never leave it.
        binding.vLeftTeam.onClick {
            if (multiRoomId != null && multiRoomId!!.isNotEmpty() && curSeat != SEAT_LEFT) {
                val flow = viewModel.changeTeam(multiRoomId.toString(), SEAT_LEFT)
                lifecycleScope.launch { flow.collect { } }
            }
        }
        binding.vRightTeam.onClick {
            if (multiRoomId != null && multiRoomId!!.isNotEmpty() && curSeat != SEAT_RIGHT) {
                val flow = viewModel.changeTeam(multiRoomId.toString(), SEAT_RIGHT)
                lifecycleScope.launch { flow.collect { } }
            }
        }
        binding.tvExit.onClick {
            if (multiRoomId != null && multiRoomId!!.isNotEmpty()) {
                exit()
            }
        }
        // Only the host can start the PK. Start is refused while a real user is still waiting, and
        // when either team is empty.
        binding.tvStart.onClick {
            if (multiRoomId != null && multiRoomId!!.isNotEmpty()) {
                if (isHost()) {
                    // The placeholder is appended after real waiting users. Checking only the
                    // first entry therefore tells whether any real user is still waiting.
                    if (waitUsers.size > 0 && waitUsers.first().id > 0) {
                        ToastUtils.showToast(TranslateResource.getStringResources("multipk_start_notchoose"))
                    } else {
                        if (leftUsers.size > 0 && rightUsers.size > 0) {
                            val flow = viewModel.startPk(multiRoomId.toString())
                            lifecycleScope.launch { flow.collect { } }
                        } else {
                            ToastUtils.showToast(
                                TranslateResource.getStringResources("multipk_start_teamnotbuild")
                            )
                        }
                    }
                } else {
                    ToastUtils.showToast(
                        TranslateResource.getStringResources("multipk_nothost_toast")
                    )
                }
            }
        }
        // initData runs first so the request list is collecting before the pending snapshot is
        // drawn.
        initData()
        multiPkEntity?.let { setConnectData(it) }
    }

    /**
     * Seat views belong to the destroyed view, so their references are dropped. The room id is
     * cleared so the next snapshot sets it again. leftUsers and rightUsers are refilled by
     * setConnectData anyway.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        leftAvatars.clear()
        rightAvatars.clear()
        leftMutes.clear()
        rightMutes.clear()
        leftNickname.clear()
        rightNickname.clear()
        waitUsers.clear()
        multiPkConnectAdapter.setList(null)
        multiPkApplyAdapter.setList(null)
        isCountdownStart = false
        multiRoomId = null
        seatModel = SEAT_MODEL_2
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * Does nothing without a room id. isApply true accepts the request and false rejects it.
     */
    private fun applyAction(uid: String, isApply: Boolean) {
        if (multiRoomId != null) {
            val flow = viewModel.applyAction(uid, multiRoomId!!, isApply)
            lifecycleScope.launch { flow.collect { } }
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends quitRoom for the current room.
     */
    private fun exit() {
        val dialog = SelectDialog.Builder(ActivityList.getTopActivity()!!)
            .setTitle(TranslateResource.getStringResources("multipk_team_quit"))
            .setMessage(TranslateResource.getStringResources("multipk_quit_connecting"))
            .setNegativeButtonText(TranslateResource.getStringResources("multipk_quit_pkingcancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("multipk_quit_pkingconfirm"))
            .setListener { which: Int, isPositive: Boolean ->
                if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                    multiRoomId?.let {
                        val flow = viewModel.quitRoom(it)
                        lifecycleScope.launch { flow.collect { } }
                    }
                }
            }.build()
        dialog.show()
    }

    /**
     * Replaces and fully rebinds the waiting list only when setList's target differs by list
     * equality from the given list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleWaitUser(waitUserList: List<MultiPKUser>) {
        if (multiPkConnectAdapter.data != waitUserList) {
            multiPkConnectAdapter.setList(waitUserList)
            multiPkConnectAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each avatar's tag caches the URL it shows, so unchanged seats are not reloaded. An empty
     * seat is tagged "" so its placeholder image is set only once.
     */
    private fun handleLeftTeam(leftTeam: List<MultiPKUser>) {
        leftAvatars.forEachIndexed { index, imageView ->
            if (leftTeam.size > index && (imageView.tag == null || imageView.tag.toString() != leftTeam[index].avatar)) {
                ImageLoader.displayImage(this, leftTeam[index].avatar, imageView, false)
                if (imageView.visibility == View.INVISIBLE) imageView.visibility = View.VISIBLE
                imageView.tag = leftTeam[index].avatar
            } else if (leftTeam.size <= index && imageView.tag != "") {
                // Seat 0 is the host seat. When empty it is hidden with the host placeholder, and
                // the branch above makes it visible again once filled.
                if (index == 0) {
                    imageView.visibility = View.INVISIBLE
                    imageView.setImageResource(DrawableResources.ic_multi_pk_seat_host)
                } else {
                    imageView.setImageResource(DrawableResources.ic_multi_pk_seat)
                }
                imageView.tag = ""
            }
        }
        leftNickname.forEachIndexed { index, textView ->
            if (leftTeam.size > index && (textView.text == null || textView.text.toString() != leftTeam[index].nickname)) {
                textView.text = leftTeam[index].nickname
            } else if (leftTeam.size <= index && textView.text != "") {
                textView.text = ""
            }
        }
        // Each mute icon's tag holds the seat user's id, which the click set in setMuteView reads
        // at tap time. Icons for empty seats are hidden.
        leftMutes.forEachIndexed { index, imageView ->
            if (leftTeam.size > index) {
                imageView.tag = leftTeam[index].id
                setMuteView(leftTeam[index].id, imageView)
            } else if (imageView.visibility == View.VISIBLE) {
                imageView.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors handleLeftTeam, except no seat is hidden when empty, and cleared nicknames are set
     * to null rather than "".
     */
    private fun handleRightTeam(rightTeam: List<MultiPKUser>) {
        rightAvatars.forEachIndexed { index, imageView ->
            if (rightTeam.size > index && (imageView.tag == null || imageView.tag.toString() != rightTeam[index].avatar)) {
                ImageLoader.displayImage(this, rightTeam[index].avatar, imageView, false)
                imageView.tag = rightTeam[index].avatar
            } else if (rightTeam.size <= index && imageView.tag != "") {
                imageView.setImageResource(DrawableResources.ic_multi_pk_seat)
                imageView.tag = ""
            }
        }
        rightNickname.forEachIndexed { index, textView ->
            if (rightTeam.size > index && (textView.text == null || textView.text.toString() != rightTeam[index].nickname)) {
                textView.text = rightTeam[index].nickname
            } else if (rightTeam.size <= index && textView.text != null) {
                // Seats with a null nickname count as already cleared, so this runs once per
                // emptied seat.
                textView.text = null
            }
        }
        rightMutes.forEachIndexed { index, imageView ->
            if (rightTeam.size > index) {
                // Calling setMuteView before setting the tag is fine, because the click listener
                // reads the tag only when tapped.
                setMuteView(rightTeam[index].id, imageView)
                imageView.tag = rightTeam[index].id
            } else if (imageView.visibility == View.VISIBLE) {
                imageView.visibility = View.GONE
            }
        }
    }

    /**
     * True only when the current user is first in leftUsers with isHost == 1. setConnectData puts
     * the isHost == 1 user at index 0.
     */
    private fun isHost(): Boolean {
        if (leftUsers.size > 0 && leftUsers[0].id == PreferenceManager.getInstance().userId) {
            leftUsers[0].isHost?.let {
                if (it == 1) return true
            }
        }
        return false
    }

    /**
     * Host-only. The callback updates the label with the chosen minutes and sends setPkTime with
     * only the room id.
     */
    private fun selectPkTime() {
        if (isHost()) {
            val dialog = MultiPKTimeSelectDialog()
            dialog.selectTimeCallback = {
                binding.tvTime.text = "PK:${it}min"
                val flow = viewModel.setPkTime(multiRoomId.toString())
                lifecycleScope.launch { flow.collect { } }
            }
            dialog.show(activity?.supportFragmentManager!!, "MultiPKTimeSelectDialog")
        } else {
            ToastUtils.showToast(TranslateResource.getStringResources("multipk_host_timeset"))
        }
    }

    /**
     * The current user's own seat shows no mute icon. Other seats show the muted or unmuted icon
     * by blockVoice membership, and are tappable only when the bridge reports the current user as
     * in anchor.
     */
    private fun setMuteView(uid: Int, ivMute: ImageView) {
        if (uid == PreferenceManager.getInstance().userId) {
            ivMute.visibility = View.GONE
        } else {
            ivMute.visibility = View.VISIBLE
            if (blockVoice != null && blockVoice!!.contains(uid)) {
                ivMute.setImageResource(DrawableResources.ic_mute_multi_pk_on)
            } else {
                ivMute.setImageResource(DrawableResources.ic_mute_multi_connect)
            }
            if (LiveWidgetApp.liveWidgetBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == true) {
                ivMute.onClick {
                    setMuteValue(it.tag.toString())
                }
            }
        }
    }

    /**
     * Sends 1 when the bridge reports this user's volume as closed, otherwise 0. Without a room id
     * it sends an empty string.
     */
    private fun setMuteValue(uid: String) {
        val flow = viewModel.setVoiceRoom(
            multiRoomId ?: "",
            uid,
            if (LiveWidgetApp.liveWidgetBridge?.isCloseUserVolume(uid) == true) 1 else
                0
        )
        lifecycleScope.launch { flow.collect { } }
    }

    /**
     * A full team's button is disabled with a transparent background until another state is
     * applied.
     */
    private fun btnViewFull(btn: TextView) {
        if (btn.tag == BTN_FULL) return
        btn.text = TranslateResource.getStringResources("multipk_team_full")
        btn.isEnabled = false
        btn.setBackgroundColor(ColorRes2.transparent.resToColor())
        btn.setTextColor(ColorRes2.ps_color_4d.resToColor())
        btn.tag = BTN_FULL
    }

    private fun btnViewChoose(btn: TextView) {
        if (btn.tag == BTN_CHOOSE) return
        btn.text = TranslateResource.getStringResources("multipk_team_choose")
        btn.isEnabled = true
        btn.setBackgroundResource(DrawableResources.selector_btn_white_r100)
        btn.setTextColor(ColorRes2.ps_color_4d.resToColor())
        btn.tag = BTN_CHOOSE
    }

    /**
     * Shown on the current user's own team button; tapping it sends the user back to waiting
     * through the toggle in initView.
     */
    private fun btnViewCancel(btn: TextView) {
        if (btn.tag == BTN_CANCEL) return
        btn.text = TranslateResource.getStringResources("multipk_notready")
        btn.isEnabled = true
        btn.setBackgroundResource(DrawableResources.selector_btn_white_r100)
        btn.setTextColor(ColorRes2.main_color_purple.resToColor())
        btn.tag = BTN_CANCEL
    }

    /**
     * Picks the layout from teamMaxUsersCnt: below 2 gives 1v1, exactly 2 gives 2v2, and 3 or more
     * gives 3v3. Example: 2 shows both seat-2 groups and hides left seat 3 and right seat 1. Right
     * seat 1 is hidden because the right team fills from seat 3.
     */
    private fun setConfig(config: MultiPKRoomConfig) {
        if (config.teamMaxUsersCnt < 2) {
            if (seatModel != SEAT_MODEL_1) {
                binding.groupLeftSeat3.visibility = View.GONE
                binding.groupRightSeat1.visibility = View.GONE
                binding.groupRightSeat2.visibility = View.GONE
                binding.groupLeftSeat2.visibility = View.GONE
                seatModel = SEAT_MODEL_1
            }
        } else if (config.teamMaxUsersCnt < 3) {
            if (seatModel != SEAT_MODEL_2) {
                binding.groupLeftSeat3.visibility = View.GONE
                binding.groupRightSeat1.visibility = View.GONE
                binding.groupRightSeat2.visibility = View.VISIBLE
                binding.groupLeftSeat2.visibility = View.VISIBLE
                seatModel = SEAT_MODEL_2
            }
        } else {
            if (seatModel != SEAT_MODEL_3) {//3v3
                binding.groupLeftSeat3.visibility = View.VISIBLE
                binding.groupRightSeat1.visibility = View.VISIBLE
                binding.groupRightSeat2.visibility = View.VISIBLE
                binding.groupLeftSeat2.visibility = View.VISIBLE
                seatModel = SEAT_MODEL_3
            }
        }
    }

    /**
     * The current user's own team button becomes the cancel button. Any other team button shows
     * full when its team size equals teamMaxUsersCnt, and choose otherwise. Without a roomConfig,
     * no button shows full.
     */
    private fun setBtnStatus(multiPkEntity: MultiPKEntity) {
        when (curSeat) {
            SEAT_LEFT -> {
                if (multiPkEntity.roomConfig != null && rightUsers.size == multiPkEntity.roomConfig!!.teamMaxUsersCnt) {
                    btnViewFull(binding.tvRightSelect)
                } else {
                    btnViewChoose(binding.tvRightSelect)
                }
                btnViewCancel(binding.tvLeftSelect)
            }

            SEAT_RIGHT -> {
                if (multiPkEntity.roomConfig != null && leftUsers.size == multiPkEntity.roomConfig!!.teamMaxUsersCnt) {
                    btnViewFull(binding.tvLeftSelect)
                } else {
                    btnViewChoose(binding.tvLeftSelect)
                }
                btnViewCancel(binding.tvRightSelect)
            }

            else -> {
                if (multiPkEntity.roomConfig != null && leftUsers.size == multiPkEntity.roomConfig!!.teamMaxUsersCnt) {
                    btnViewFull(binding.tvLeftSelect)
                } else {
                    btnViewChoose(binding.tvLeftSelect)
                }
                if (multiPkEntity.roomConfig != null && rightUsers.size == multiPkEntity.roomConfig!!.teamMaxUsersCnt) {
                    btnViewFull(binding.tvRightSelect)
                } else {
                    btnViewChoose(binding.tvRightSelect)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setConnectData(multiPkEntity: MultiPKEntity) {
        if (bindingValue == null || (multiPkEntity.type == -1 || multiPkEntity.type == 3 || multiPkEntity.type == 4)) return
        synchronized(waitUsers) {
            this.multiPkEntity = multiPkEntity
            waitUsers.clear()
            leftUsers.clear()
            rightUsers.clear()
            if (multiRoomId === null || multiRoomId.toString().isEmpty()) {
                multiRoomId = multiPkEntity.pkRoomId
            }
            // Users with a team value other than the three seats are left out of every list.
            multiPkEntity.users?.forEach { user ->
                if (user.id == PreferenceManager.getInstance().userId) {
                    blockVoice = user.blockVoice
                    curSeat = user.team
                }
                when (user.team) {
                    SEAT_LEFT -> {
                        // The host is inserted at index 0 so it takes seat 0 and satisfies
                        // isHost(); other left members keep snapshot order.
                        if (user.isHost == null || user.isHost != 1) {
                            leftUsers.add(user)
                        } else {
                            leftUsers.add(0, user)
                        }
                    }
                    SEAT_RIGHT -> rightUsers.add(user)
                    SEAT_WAIT -> waitUsers.add(user)
                }
            }
            // pkTime is in seconds and shown in whole minutes by integer division: 300 gives
            // "PK:5min", 90 gives "PK:1min".
            val useTime = multiPkEntity.pkTime
            if (useTime != null) {
                val pkTime = (useTime).toLong()
                // When no one is in the left team yet, the snapshot's first user is the current
                // user, and the stored minutes differ from the room's, a setPkTime request is
                // sent.
                if (leftUsers.isEmpty() && multiPkEntity.users?.first()?.id == PreferenceManager.getInstance().userId && PreferenceManager.getInstance().multiPKTime != (pkTime / 60).toInt()) {
                    val flow = viewModel.setPkTime(multiRoomId!!)
                    lifecycleScope.launch { flow.collect { } }
                }
                if (binding.tvTime.text.toString() != "PK:${pkTime / 60}min") {
                    binding.tvTime.text = "PK:${pkTime / 60}min"
                }
            }
            // Voice flags on waiting users are updated only when blockVoice has entries.
            if (blockVoice != null && blockVoice!!.isNotEmpty()) {
                setVoiceStatus(waitUsers)
            }
            // Falls back to 4 places without a config. Example: maxUsersCnt 6 with 5 users adds
            // one invite placeholder; 6 users add none.
            val maxSize = multiPkEntity.roomConfig?.maxUsersCnt ?: 4
            if ((multiPkEntity.users?.size ?: 0) < maxSize) {
                // Empty placeholder seat for inviting more users
                waitUsers.add(MultiPKUser())
            }
            // Layout is set before seats are filled, and buttons come last because setBtnStatus
            // reads the freshly rebuilt team lists.
            if (multiPkEntity.roomConfig != null) setConfig(multiPkEntity.roomConfig!!)
            handleWaitUser(waitUsers)
            handleLeftTeam(leftUsers)
            handleRightTeam(rightUsers)
            setBtnStatus(multiPkEntity)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun handleApplyUser(applyUserList: List<MultiPKUser>) {
        if (multiPkApplyAdapter.data != applyUserList) {
            multiPkApplyAdapter.setList(applyUserList)
            multiPkApplyAdapter.notifyDataSetChanged()
            if (applyUserList.isNotEmpty()) startCountdown()
        }
    }

    /**
     * Marks voice = 1 for users listed in blockVoice and 0 for all others.
     */
    private fun setVoiceStatus(users: List<MultiPKUser>) {
        users.forEach { user ->
            if (blockVoice != null && blockVoice!!.contains(user.id)) {
                user.voice = 1
            } else {
                user.voice = 0
            }
        }
    }

    /**
     * Handles only type 3 actions whose user is not already in applyUsers. With no waiting users
     * it re-shows applyUsers.
     */
    fun setApplyData(multiPkEntity: MultiPkActionEntity) {
        if (multiPkEntity.type == 3 && !applyUsers.contains(multiPkEntity.user)) {
            synchronized(applyUsers) {
                if (waitUsers.size == 0) {
                    handleApplyUser(applyUsers)
                } else {
                    // Otherwise a row with the same id is removed, the last match if several, and
                    // the user is inserted at the top. A repeated request moves to the top instead
                    // of appearing twice.
                    multiPkApplyAdapter.data.forEachIndexed { index, multiPKUser ->
                        if (multiPKUser.id == multiPkEntity.user.id) removedIndex = index
                    }
                    if (removedIndex != -1) {
                        multiPkApplyAdapter.data.removeAt(removedIndex)
                        multiPkApplyAdapter.notifyItemRemoved(removedIndex)
                        removedIndex = -1
                    }
                    multiPkApplyAdapter.addData(0, multiPkEntity.user)
                    startCountdown()
                }
            }

        }
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
