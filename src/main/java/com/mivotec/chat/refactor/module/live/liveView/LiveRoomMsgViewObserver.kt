package com.mivotec.chat.refactor.module.live.liveView

import androidx.lifecycle.Observer

internal class LiveRoomMsgViewObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // A new wrapper around the same function counts as equal, and hashCode stays consistent
        // with that.
        return other is LiveRoomMsgViewObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
