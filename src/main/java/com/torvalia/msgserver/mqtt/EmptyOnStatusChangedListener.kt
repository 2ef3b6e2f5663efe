/*
 * Status listener that ignores connect, disconnect and error events.
 */
package com.torvalia.msgserver.mqtt

class EmptyOnStatusChangedListener : MqttConnector.OnStatusChangedListener {
    override fun onConnected() {}

    override fun onDisconnected(code: Int) {}

    override fun onError(throwable: Throwable?) {}
}
