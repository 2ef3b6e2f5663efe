/*
 * Times an interval in milliseconds, from the last startRecord call to stopRecord, using one
 * shared timestamp.
 */
package com.renmeza.Rhythm.config.start

object TrackLog {
    private var time: Long = 0

    fun startRecord() {
        time = System.currentTimeMillis()
    }

    fun stopRecord(target: String = "launchTime") {
        val startCost = System.currentTimeMillis() - time
        "$target:$startCost"
    }
}
