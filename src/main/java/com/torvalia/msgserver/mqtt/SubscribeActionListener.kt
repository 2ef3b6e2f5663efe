/*
 * Reacts to the result of a subscribe call for the topics in sb, whose last character is left out
 * of the log. Both outcomes cancel the pending action timeout on the connector's handler. Success
 * resets the failure count and marks the shared state CONNECTED.
 */
package com.torvalia.msgserver.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * 订阅回调，用于接管订阅事件回调
 */
class SubscribeActionListener(private val connector:MqttConnector, private val sb:StringBuilder) : IMqttActionListener {
    /**
     * 订阅失败回调
     */
    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        MqttLogWriter.writeLog("话题[${sb.substring(0,sb.length - 1)}]订阅失败 ${connector.subscribeFailCount} 次，原因：抛出异常，正在尝试重新连接后再次订阅，异常如下 ${exception?.message} ${MqttConnector.mqttState}", exception)
        connector.connectHandler.removeMessages(connector.TIMEOUT_HANDLER_ACTION_WHAT)
        // A failure while CONNECTED raises the failure count and sets switchLine once the count
        // passes 5, that is, from the sixth failure since the last success. It then reports the
        // error, flags a reconnect and requests a disconnect. In any other state it calls connect
        // again.
        if (MqttConnector.mqttState == MqttConnector.MQTTState.CONNECTED) {
            connector.subscribeFailCount++
            connector.switchLine = connector.subscribeFailCount > 5
            connector.onStatusChangedListener.onError(exception)
            connector.needReconnect = 1
            connector.sendDisconnectHandle()
        } else {
            connector.connect()
        }
    }

    /**
     * 订阅成功回调，清空订阅失败次数，设置网络连接状态为完成
     */
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        connector.subscribeFailCount = 0
        connector.connectHandler.removeMessages(connector.TIMEOUT_HANDLER_ACTION_WHAT)
        MqttConnector.mqttState = MqttConnector.MQTTState.CONNECTED
        MqttLogWriter.writeLog("话题[${sb.substring(0,sb.length - 1)}]订阅成功! \n ${connector.mqttClient.toString()}", null)
    }
}
