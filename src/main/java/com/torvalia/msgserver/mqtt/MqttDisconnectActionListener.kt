/*
 * Handles the result of an asynchronous disconnect on the given connector. Success and failure
 * take the same steps apart from the log text. Each clears the connector's disconnecting flag
 * while holding its lock. Each then drops any queued disconnect and disconnect-timeout messages
 * from its handler, so a finished disconnect does not set off another disconnect or a timeout.
 */
package com.torvalia.msgserver.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * mqtt 网络服务断开连接回调
 */
class MqttDisconnectActionListener(private val connector:MqttConnector) : IMqttActionListener {
    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        MqttLogWriter.writeLog("连接${asyncActionToken?.client}断开失败:", exception)
        synchronized(connector) {
            connector.isDisconnecting = false
        }
        connector.connectHandler.removeMessages(connector.HANDLER_DISCONNECT)
        connector.connectHandler.removeMessages(connector.TIMEOUT_HANDLER_DISCONNECTING_WHAT)
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        MqttLogWriter.writeLog("连接${asyncActionToken?.client}断开成功!", null)
        synchronized(connector) {
            connector.isDisconnecting = false
        }
        connector.connectHandler.removeMessages(connector.HANDLER_DISCONNECT)
        connector.connectHandler.removeMessages(connector.TIMEOUT_HANDLER_DISCONNECTING_WHAT)
    }

}
