/*
 * Replays a JSON array of room history into MsgCenter one message at a time, then shows the local
 * user's entry if showRoomIn is set.
 */
package com.mivotec.chat.refactor.module.live

import com.belviria.common.msgserver.MsgCenter
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject

suspend fun LiveController.handleHistoryMsg(roomHistoryList: String) {
    val array: JSONArray = JSONArray(roomHistoryList)
    val size = array.length()
    for (index in 0 until size) {
        val obj: JSONObject = array.getJSONObject(index)
        val to: JSONObject = JSONObject()
        to.put("room_id", LiveRoomManager.roomId)
        // Replaces any existing "to" field with the current room.
        obj.put("to", to)
        MsgCenter.handleReceivedMsg(obj.toString())
        delay(100)
    }
    if (LiveRoomManager.showRoomIn) {
        localUserRoomIn()
    }
}
