package com.torvalia.msgserver

import android.app.Application

object MqttHandle {

    /**
     * Both stay null until the host sets them; calls through ?. are skipped meanwhile.
     */
    var bridging: IMqttBridging? = null
    var application:Application?= null

}
