/*
 * Rebuilds the room activity entries from the view's current roomActivityEntryList.
 */
package com.mivotec.chat.refactor.module.live.liveView

fun LiveRoomView.refreshAnswerActivityRoom() {

    initRoomActivity(roomActivityEntryList)

}
