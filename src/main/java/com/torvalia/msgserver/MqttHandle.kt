/*
 * Holds process-wide slots for the host's bridging callbacks and Application, both null until set.
 */
package com.torvalia.msgserver

import android.app.Application

object MqttHandle {

    /**
     * The renamed setter avoids a JVM signature clash with setBridging below.
     */
    @set:JvmName("bridgingValue")
    var bridging: IMqttBridging? = null
    @set:JvmName("applicationValue")
    var application:Application?= null

    /** Setter forms for the host's start code. */
    fun setBridging(bridging: IMqttBridging?) {
        this.bridging = bridging
    }

    fun setApplication(application: Application?) {
        this.application = application
    }

}
