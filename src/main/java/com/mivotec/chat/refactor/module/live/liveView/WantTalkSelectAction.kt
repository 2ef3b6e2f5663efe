/*
 * Shows a confirm dialog with the given title, message and button texts while the user is queued
 * for a mic. It wires in CancelWaitMicListener, so position 1 cancels the queue through the live
 * room view.
 */
package com.mivotec.chat.refactor.module.live.liveView

import androidx.appcompat.app.AppCompatActivity
import com.belviria.common.pop.SelectDialog

/**
 * 排队麦序时弹出取消确认框
 */
class WantTalkSelectAction(private val title: String,
    private val content: String,
    private val confirm: String,
    private val cancel: String,
    private val liveRoomView: LiveRoomView) : Function1<AppCompatActivity, Unit> {
    /**
     * Both buttons use a text size of 12f; all the wording comes from the constructor rather than
     * from resources.
     */
    override fun invoke(activity: AppCompatActivity) {
        //排队麦序，弹窗显示是否取消
        SelectDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButtonText(confirm)
            .setNegativeButtonText(cancel)
            .setPositiveButtonTextSize(12f)
            .setNegativeButtonTextSize(12f)
            .setListener(CancelWaitMicListener(liveRoomView))
            .build().show()
    }
}
