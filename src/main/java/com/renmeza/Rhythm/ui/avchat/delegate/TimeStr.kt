/*
 * Holds hours, minutes, seconds and milliseconds as separate text values.
 */
package com.renmeza.Rhythm.ui.avchat.delegate

data class TimeStr(val hours: String, val minutes: String, val seconds: String, val millis: String)
