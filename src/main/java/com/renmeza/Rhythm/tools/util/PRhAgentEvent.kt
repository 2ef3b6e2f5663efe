package com.renmeza.Rhythm.tools.util

import com.solrorel.vshow.channellibrary.ChannelLibrary

/**
 * Analytics events of the app's screens: label is the readable name, eventId the key the
 * channel's tracker records.
 */
object PRhAgentEvent {

    @JvmStatic
    fun onEvent(label: String, eventId: String) {
        ChannelLibrary.trackingEvent(eventId, label)
    }
}
