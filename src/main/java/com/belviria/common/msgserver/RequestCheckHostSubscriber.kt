/*
 * Handles responses to the host check that MsgService sends while RtcRequestHelper.userDNS is
 * true. A response, which must be a String, is logged and clears the flag, which stops further
 * checks.
 */
package com.belviria.common.msgserver

import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.troll.NetSubscriber
import com.norravo.request.RtcRequestHelper

class RequestCheckHostSubscriber : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNextEvent(response: Any) {
        (response as String).apply {
            CrashStatusLogHelper.writerLog("检查域名成功 $this")
            RtcRequestHelper.userDNS = false
        }
    }
}
