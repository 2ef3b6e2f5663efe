package com.torvalia.msgserver.mqtt.bean

import com.google.gson.annotations.SerializedName

/**
 * user/info with infos=chat_server_data: how to reach the MQTT broker.
 */
class ChatServerDataResponseEntity {

    @SerializedName("chat_server_data")
    var chatServerData: ChatServerData? = null

    class ChatServerData {
        /** Broker URI; "wxs" is read as "wss". */
        @SerializedName("ws_server")
        var wsServer: String = ""

        @SerializedName("client_id")
        var clientId: String = ""

        var username: String = ""

        var password: String = ""

        /** Seconds, as text; 60 when missing or not a number. */
        @SerializedName("keep_alive_time")
        var keepAliveTime: String? = null

        /** Topic the client publishes its state answers to. */
        var publish: String = ""

        /** Topics subscribed right after connecting. */
        var topics: List<String> = emptyList()
    }
}
