/*
 * Implements the message source on top of one MqttConnector it creates itself. Each call that
 * pushes state, sends, subscribes or changes the heartbeat is passed straight to the connector,
 * and each connector event is passed back to the current listener. The connector callbacks are
 * wired once at construction and read the listener field each time they fire. A listener set later
 * still gets events, and events that fire before any listener is set are dropped by the null-safe
 * calls.
 */
package com.torvalia.msgserver

import com.torvalia.msgserver.mqtt.MqttConnector
import com.torvalia.msgserver.mqtt.MqttStateAskBean

/**
 * MQTT 消息提供者
 */
class MQTTMsgProvider : IMsgProvider {
    private val mqttConnector = MqttConnector()
    private var listener: IMsgProvider.Listener? = null

    init {
        mqttConnector.setMessageArrivedListener { topic, msg ->
            listener?.onMsgAvailable(topic, msg)
        }
        mqttConnector.setOnStatusChangedListener(object : MqttConnector.OnStatusChangedListener {
            override fun onConnected() {
                listener?.onConnected()
            }

            override fun onDisconnected(code: Int) {
                listener?.onDisconnected(code)
            }

            override fun onError(throwable: Throwable?) {
                listener?.onError(throwable)
            }
        })
    }

    override fun onAppBackgroundStatusChanged(background: Boolean) {
        mqttConnector.onAppBackgroundStatusChanged(background)
    }

    override fun onUserLoginStatusChanged(isLogin: Boolean) {
        mqttConnector.onUserLoginStatusChanged(isLogin)
    }

    override fun sendMessage(message: MqttStateAskBean) {
        mqttConnector.sendMessage(message)
    }

    override fun subscribe(vararg topics: String) {
        mqttConnector.subscribe(*topics)
    }

    override fun unSubscribe(vararg topics: String) {
        mqttConnector.unSubscribe(*topics)
    }

    override fun setListener(listener: IMsgProvider.Listener) {
        // Replaces any earlier listener, since only one is kept.
        this.listener = listener
    }

    override fun updateHeartBeatMillis(heartBeatMillis: Long, timeoutMillis: Long) {
        mqttConnector.updateHeartBeatMillis(heartBeatMillis, timeoutMillis)
    }

    override fun testMessageArrived(topic: String, data: String) {
        mqttConnector.test(topic, data)
    }

}
