/*
 * Hands a custom message to the fragment only when it is a broadcast or addressed to the current
 * room; msg must be valid JSON, or JSONObject throws.
 */
package com.mivotec.chat.refactor.module.live

import com.model.ReceiveData
import org.json.JSONObject

/**
 * 消息筛选
 * */
internal fun receiveMsg(fragment: LiveEffectsFragment, receiveData: ReceiveData, type: String, msg: String) {
    val category = receiveData.category
    val to = receiveData.to
    if (category == "broadcast" || to?.room_id == LiveRoomManager.roomId) {
        fragment.handleCustomMsg(type, JSONObject(msg), receiveData)
    }
}
