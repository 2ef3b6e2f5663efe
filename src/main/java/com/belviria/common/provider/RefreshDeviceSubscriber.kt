package com.belviria.common.provider

import com.belviria.common.troll.NetSubscriber

/**
 * Reports the device (client/collect); the reply carries nothing the app keeps.
 */
class RefreshDeviceSubscriber : NetSubscriber<Any>() {

    override fun onNextEvent(t: Any) {
    }
}
