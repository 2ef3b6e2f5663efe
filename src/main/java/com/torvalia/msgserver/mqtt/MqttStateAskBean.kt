package com.torvalia.msgserver.mqtt

/**
 * State answer the client publishes on the broker (sent as JSON): the ask code, the signature
 * over uid + timestamp, and what the code asks for in [data].
 */
class MqttStateAskBean(
    val code: Int,
    val sign: String,
    val timestamp: String,
    val uid: String,
    val data: Data
) {
    /** Only the fields the code asks for are set; the others stay null and are not sent. */
    class Data {
        var status: String? = null
        var roomid: String? = null
        var to_uid: String? = null
        var coin_chat_id: String? = null
        var uid: String? = null
        var msg_id: String? = null
    }
}
