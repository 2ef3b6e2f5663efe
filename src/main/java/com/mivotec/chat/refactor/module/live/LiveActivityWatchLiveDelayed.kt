/*
 * Suspends for 200 ms, then passes every argument unchanged to LiveActivity.startWatch. If the
 * coroutine is cancelled during the wait, the watch never starts.
 */
package com.mivotec.chat.refactor.module.live

import android.content.Context
import kotlinx.coroutines.delay

suspend fun watchLiveDelayed(
    context: Context,
    roomId: String,
    roomServer: String,
    livePlayType: String,
    backRoomId: String,
    backRoomAvatar: String,
    wantMic: Boolean
) {
    delay(200)
    LiveActivity.startWatch(
        context,
        roomId,
        roomServer,
        livePlayType,
        backRoomId,
        backRoomAvatar,
        wantMic
    )
}
