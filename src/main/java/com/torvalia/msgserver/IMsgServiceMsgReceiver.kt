package com.torvalia.msgserver

/**
 * What the message service hands to its registered receivers: every message that arrives, and the
 * connection state of the message provider. onReceived returns true when the message was handled.
 */
interface IMsgServiceMsgReceiver {
    /** A message without a topic (already unwrapped). */
    fun onReceived(msg: String): Boolean

    fun onReceived(topic: String, msg: String): Boolean

    fun onMsgProviderConnected()

    fun onMsgProviderDisconnected(code: Int)
}
