package com.renmeza.Rhythm.tools.util

import com.solrorel.vshow.channellibrary.ChannelLibrary

/**
 * 统计事件(TalkingData，经 ChannelLibrary 上报)
 */
object PRhAgentEvent {

    /**
     * @param label 事件说明
     * @param eventId 事件 id
     */
    fun onEvent(label: String, eventId: String) {
        ChannelLibrary.trackingEvent(eventId, label)
    }
}
