/*
 * Defines a message source: callers push app and login state in, send and subscribe through it,
 * and get connection events and incoming messages back through one registered Listener.
 */
package com.torvalia.msgserver

import com.torvalia.msgserver.mqtt.MqttStateAskBean

/**
 * 消息提供者
 */
interface IMsgProvider {
    interface Listener {
        fun onError(tr: Throwable?)
        fun onMsgAvailable(topic: String, msg: String)
        fun onDisconnected(code: Int = 0)
        fun onConnected()
    }

    fun onAppBackgroundStatusChanged(background: Boolean)
    fun onUserLoginStatusChanged(isLogin: Boolean)

    fun sendMessage(message: MqttStateAskBean)
    fun subscribe(vararg topics: String)
    fun unSubscribe(vararg topics: String)
    fun setListener(listener: Listener)
    fun updateHeartBeatMillis(heartBeatMillis: Long, timeoutMillis: Long)

    fun testMessageArrived(topic: String, data: String)
}
