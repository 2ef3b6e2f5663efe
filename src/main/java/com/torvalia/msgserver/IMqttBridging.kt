/*
 * Declares the callbacks a host app supplies to the MQTT module: logging and log cleanup, debug
 * and toast output, background state with a change listener, live-room and RTC state, the user id,
 * topic lookup and asynchronous server-data requests.
 */
package com.torvalia.msgserver

import com.torvalia.msgserver.mqtt.bean.ChatServerDataResponseEntity
import com.torvalia.msgserver.mqtt.bean.SwitchServerDataResponseEntity

interface IMqttBridging {
    fun saveMqttLog(str: String)
    fun clearMqttLog(time: Long)
    fun logD(tag: String, log: String)
    fun logPrintStackTrace(exception: Throwable?)
    fun debug(): Boolean
    fun toast(msg: String)
    fun isBackground(): Boolean
    fun addBackgroundListener(callback: (isBackground: Boolean) -> Unit)
    fun inLive():Boolean
    fun getRoomId():String
    fun getLogFile():String?
    fun getExternalTopic(topics: HashSet<String>): List<String>?
    fun switchMqttData(paramMap: Map<String, String>, onResultCallback: ((switchData: SwitchServerDataResponseEntity)->Unit ) = {}, onCallBackError: ((ex: Throwable) -> Unit) = {})
    /**
     * Both callbacks default to no-ops, so a caller that omits them gets neither the result nor
     * the error.
     */
    fun getMqttServerData(onResultCallback: ((switchData: ChatServerDataResponseEntity)->Unit ) = {}, onCallBackError: ((ex: Throwable) -> Unit) = {} )
    fun executeMainIntensiveTask(callBack: () -> Unit)
    fun meUid():Int
    fun inRTC():Boolean
}
