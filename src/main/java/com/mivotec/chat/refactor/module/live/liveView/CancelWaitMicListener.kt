/*
 * Dialog callback that calls cancelWaitMic only for position 1; every other position, and the
 * checked flag, is ignored.
 */
package com.mivotec.chat.refactor.module.live.liveView

/**
 * 取消排队麦序回调
 */
class CancelWaitMicListener(private val liveRoomView: LiveRoomView) : Function2<Int, Boolean, Unit> {
    override fun invoke(position: Int, isChecked: Boolean) {
        if (position == 1) {
            liveRoomView.cancelWaitMic()
        }
    }
}
