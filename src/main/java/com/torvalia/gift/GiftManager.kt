/*
 * Keeps one gift picker dialog at a time for a private chat, video call or live room panel, and
 * drops the cached gift data when the panel or live room changes. showGift runs checkPanelState
 * before handleRegisterHallListener, because the listener is only registered once inLive reads the
 * new panel. While a live-room dialog is visible, gift hall progress from the bridge is cached and
 * passed on through hallFlow. The manager observes both the host activity and the dialog, and
 * onDestroy tells them apart to decide how much state to reset.
 */
package com.torvalia.gift

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torvalia.gift.bean.response.HallGiftBean
import com.torvalia.gift.repository.GiftRepositoryManager
import com.torvalia.gift.ui.picker.GiftPickerCommonDialog
import com.torvalia.gift.ui.picker.GiftPickerDialog
import com.torvalia.gift.ui.picker.GiftPickerMimiDialog
import com.torvalia.gift.util.isMimi
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow

object GiftManager : DefaultLifecycleObserver {
    private var currentPanel: String? = null
    private var currentRoomId: String? = null

    /**
     * Starts as NUMBER and goes back to NUMBER when the host page is destroyed.
     */
    var customNumber = NUMBER
    /**
     * True when the last showGift switched to a different panel or live room, which also cleared
     * the cache.
     */
    var isChangeRoom = false
        private set

    /**
     * For example, going from LIVE in room A to LIVE in room B clears the cache and sets
     * isChangeRoom true; reopening CHAT after CHAT keeps the cache and sets it false.
     */
    private fun checkPanelState(panel: String) {
        if (currentPanel == panel) {
            if (panel == LIVE) {
                if (currentRoomId == GiftProvider.bridge.roomId) {
                    isChangeRoom = false
                } else {
                    clearCache()
                    isChangeRoom = true
                }
            } else isChangeRoom = false
        } else {
            clearCache()
            isChangeRoom = true
        }
        // This has to run after clearCache, which resets currentPanel and currentRoomId to null.
        currentPanel = panel
        if (panel == LIVE) {
            currentRoomId = GiftProvider.bridge.roomId
        }
    }

    private fun clearCache() {
        giftDialog = null
        currentPanel = null
        currentRoomId = null
        GiftCache.clearCache()
        GiftProvider.bridge.unRegisterHallListener()
    }

    val inLive: Boolean get() = currentPanel == LIVE
    val inChat: Boolean get() = currentPanel == CHAT
    val inVideo: Boolean get() = currentPanel == VIDEO

    /**
     * tryEmit never suspends: up to two values can wait for slow collectors, and after that
     * tryEmit returns false and the value is dropped.
     */
    val hallFlow = MutableSharedFlow<HallGiftBean>(extraBufferCapacity = 2)

    const val CHAT = "private_chat" //私信
    const val VIDEO = "video_chat" //视频通话
    const val LIVE = "live_room" //直播间
    const val NUMBER = "Custom" //自定义数量
    private var giftDialog: GiftPickerCommonDialog<*>? = null

    private fun handleRegisterHallListener() {
        if (!inLive) return
        // Only "gift" events addressed to the room itself are handled, and only while the manager
        // is still on the room it registered for.
        GiftProvider.bridge.registerHallListener { type, data ->
            val gift = type == "gift"
            val send = data.optString("to_uid") == data.optString("roomid")
            val room = currentRoomId == GiftProvider.bridge.roomId
            if (gift && send && room) {
                val giftProgress = data.optString("gift_hall_progress")
                val progress = GiftProvider.bridge.fromJson(giftProgress, HallGiftBean::class.java)
                progress.giftId = data.optInt("gift_id")
                val oldUid = progress.occupier?.uid
                val newUid = GiftCache.getHalls()[progress.giftId]?.occupier?.uid
                progress.isUidChange = oldUid != newUid
                GiftCache.getHalls()[progress.giftId] = progress
                val unEmpty = progress.occupier?.uid != null
                // For example, if the occupier uid is 5 both in the message and in the cache,
                // showCard is true and nothing is emitted; a change from 5 to 7 is emitted.
                val showCard = !progress.isUidChange && unEmpty
                if (requestDialog() != null && !showCard) {
                    hallFlow.tryEmit(progress)
                }
            }
        }
    }

    /**
     * Returns the dialog only while it is attached and has a view, so callers never touch one that
     * is not on screen.
     */
    fun requestDialog(): GiftPickerCommonDialog<*>? = giftDialog?.takeIf { it.isAdded && it.view != null }

    fun showGift(
        hostPage: Activity?,
        panel: String,
        uid: Long,
        avatar: String,
    ) {
        if (hostPage == null) return
        // A dialog that is already showing blocks a second one.
        if (giftDialog?.isAdded == true) return
        checkPanelState(panel)
        handleRegisterHallListener()
        if (hostPage is LifecycleOwner) hostPage.lifecycle.addObserver(this)
        val giftDialog = if (isMimi()) {
            GiftPickerMimiDialog()
        } else {
            GiftPickerDialog()
        }
        giftDialog.arguments = bundleOf(
            "uid" to uid,
            "avatar" to avatar,
            "panel" to panel
        )
        giftDialog.lifecycle.addObserver(this)
        this.giftDialog = WeakReference(giftDialog).get()
        giftDialog.show(hostPage)
    }

    /**
     * When the dialog closes, only the reference is dropped and the cache stays, so reopening the
     * same panel or room reuses it. When the host page is destroyed, everything is reset.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (owner is GiftPickerCommonDialog<*>) {
            giftDialog = null
        } else {
            customNumber = NUMBER
            GiftRepositoryManager.onCleared()
            requestDialog()?.dismiss()
            clearCache()
        }
        owner.lifecycle.removeObserver(GiftManager)
    }

}
