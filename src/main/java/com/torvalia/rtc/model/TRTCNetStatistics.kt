package com.torvalia.rtc.model

/**
 * One network/CPU sample of the current call: round trip in ms, app CPU in percent and the byte
 * counters, which grow for the whole call (readers take the difference of two samples).
 */
class TRTCNetStatistics(
    var rtt: Int = 0,
    var appCpu: Int = 0,
    var sendBytes: Long = 0,
    var receiveBytes: Long = 0
)
