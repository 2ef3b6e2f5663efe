/*
 * Logs the outcome of an unsubscribe call for the topics in sb. Only success cancels the pending
 * action timeout on the connector's handler, and a failure just logs, leaving that timeout queued.
 */
package com.torvalia.msgserver.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * 取消订阅回调
 */
class UnSubscribeActionListener(private val connector: MqttConnector, private val sb: StringBuilder) : IMqttActionListener {
    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        MqttLogWriter.writeLog("话题[${sb.substring(0, sb.length - 1)}]取消订阅失败，原因：抛出异常，异常如下 ${exception?.message} ${MqttConnector.mqttState}", exception)
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        connector.connectHandler.removeMessages(connector.TIMEOUT_HANDLER_ACTION_WHAT)

        MqttLogWriter.writeLog("话题[${sb.substring(0, sb.length - 1)}]取消订阅成功!", null)
    }
}
