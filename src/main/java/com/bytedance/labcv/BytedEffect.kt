/*
 * Process-wide singleton holding the application context set by init, two flags, and a device
 * score that isLowDevice compares with a threshold of 80 by default.
 */
package com.bytedance.labcv

import android.app.Application

object BytedEffect {
    var context: Application? = null

    @JvmField
    var scoreThreshold = 80

    @JvmField
    var localDeviceScore = 0

    fun getScoreThreshold() = scoreThreshold

    fun getLocalDeviceScore() = localDeviceScore

    fun setLocalDeviceScore(score: Int) {
        localDeviceScore = score
    }

    var hasCartoon = false

    var debugLog = false

    fun init(context: Application) {
        this.context = context
    }

    fun isLowDevice(): Boolean {
        // With the default score of 0 this is true until setLocalDeviceScore stores 80 or more.
        return localDeviceScore < scoreThreshold
    }

}
