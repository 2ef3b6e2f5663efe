package com.torvalia.msgserver.mqtt

import android.app.Application
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Arrived MQTT messages: while the queue is full only every third combo-gift message is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArrivedMessageTest {

    private fun message(combo: Int) = MqttMessage("""{"type":"gift","extra":{"gift":{"combo":$combo}}}""".toByteArray())

    @Test
    fun fullQueueThinsComboGiftsButKeepsOtherMessages() {
        val connector = MqttConnector()
        connector.waiting = true
        connector.maxQueueCount = 0
        repeat(6) { handleArrivedMessage(message(1), connector, "room/1") }
        assertEquals(2, connector.mqttMsgQueue.size)
        handleArrivedMessage(message(0), connector, "room/1")
        assertEquals(3, connector.mqttMsgQueue.size)
        assertEquals("room/1", connector.mqttMsgQueue.last()["topic"])
    }

    @Test
    fun queueWithRoomKeepsEveryComboGift() {
        val connector = MqttConnector()
        connector.waiting = true
        repeat(4) { handleArrivedMessage(message(1), connector, "room/1") }
        assertEquals(4, connector.mqttMsgQueue.size)
    }

    @Test
    fun sixthFailedSubscribeWhileConnectedSwitchesLine() {
        val connector = MqttConnector()
        MqttConnector.mqttState = MqttConnector.MQTTState.CONNECTED
        try {
            repeat(6) { SubscribeActionListener(connector, StringBuilder("room/1,")).onFailure(null, Exception("refused")) }
            assertTrue(connector.switchLine)
        } finally {
            MqttConnector.mqttState = MqttConnector.MQTTState.DISCONNECT
        }
    }
}
