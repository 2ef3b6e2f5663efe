package com.torvalia.msgserver.mqtt.bean

import com.google.gson.annotations.SerializedName

/**
 * system/mqtt-err: the broker address to switch to after the current one failed.
 */
class SwitchServerDataResponseEntity {

    @SerializedName("server_uri")
    var serverUri: String? = null
}
