/*
 * Passes effect SDK log messages to the bridge's effect log as "level - msg".
 */
package com.torvalia.rtc

import com.dorratro.labcv.effectsdk.LogCallBack

class LogCallbackImpl : LogCallBack {

    override fun callback(level: Int, msg: String?) {
        RTCHandle.rtcCommonBridge?.writerLogEffect("$level - $msg", 1)
    }
}
