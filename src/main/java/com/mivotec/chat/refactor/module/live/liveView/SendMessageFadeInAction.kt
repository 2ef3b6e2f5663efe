/*
 * Callback that receives the hosting activity; only when it is a LiveActivity and the room view's
 * binding is ready does it hand over the send-message area and gift button as targets.
 */
package com.mivotec.chat.refactor.module.live.liveView

import androidx.appcompat.app.AppCompatActivity
import com.mivotec.chat.refactor.module.live.LiveActivity

internal class SendMessageFadeInAction (
    private val liveRoomView: LiveRoomView
) : (AppCompatActivity) -> Unit {

    override fun invoke(appCompatActivity: AppCompatActivity) {

        if (appCompatActivity is LiveActivity && liveRoomView.checkViewBinding()) {

            appCompatActivity.sendTarget(liveRoomView.binding.roomBottomActionBar.clSendMessage)

            appCompatActivity.giftTarget(liveRoomView.binding.roomBottomActionBar.giftButton)

        }

    }

}
