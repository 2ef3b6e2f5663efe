/*
 * Holds a list of voice items that defaults to null.
 */
package com.model

data class RtcVoiceEntity(val list: List<RtcVoiceItem>? = null)
