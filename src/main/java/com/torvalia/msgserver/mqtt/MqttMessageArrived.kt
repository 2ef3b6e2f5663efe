/*
 * Decodes an arriving message as UTF-8 and stores it as a topic/data map in the connector's queue.
 * It then posts a drain on the queue handler unless the connector is waiting.
 */
package com.torvalia.msgserver.mqtt

import com.torvalia.msgserver.MqttHandle
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * 消息抵达
 */
fun handleArrivedMessage(message:MqttMessage, connector: MqttConnector, topic: String) {
    val data = String(message.payload, Charset.forName("UTF-8"))
    //队列已满时，连击礼物消息每 3 条只保留 1 条
    val gift = JSONObject(data).optJSONObject("extra")?.optJSONObject("gift")
    val combo = gift?.optInt("combo") ?: 0
    if (combo == 1) connector.comboCount++
    val add = connector.mqttMsgQueue.size < connector.maxQueueCount || combo == 0 || (combo == 1 && connector.comboCount % 3 == 0)
    if (add) {
        if (combo == 1 && connector.comboCount % 3 == 0) connector.comboCount = 0
        synchronized(connector.mqttMsgQueue) {
            val msg = HashMap<String, String>()
            msg["topic"] = topic
            msg["data"] = data
            connector.mqttMsgQueue.add(msg)
        }
        if (!connector.waiting) (connector.msgQueueHandler.post { connector.handleMsg() })
    }
    MqttHandle.bridging?.logD(MqttConnector::class.java.simpleName, "${Thread.currentThread().name}收到消息, [$topic], $data")
}
