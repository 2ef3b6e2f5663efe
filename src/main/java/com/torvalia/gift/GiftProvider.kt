/*
 * Gives lazily created access to the gift bridge, found through ServiceLoader, and to the gift
 * service. The JvmName getters rename the property accessors so they don't clash with the explicit
 * getBridge and getService methods on the JVM.
 */
package com.torvalia.gift

import com.torvalia.gift.service.GiftServiceImpl
import com.torvalia.gift.service.IGiftBridge
import com.torvalia.gift.service.IGiftService
import java.util.ServiceLoader

object GiftProvider {

    @get:JvmName("bridgeInstance")
    val bridge: IGiftBridge by lazy(LazyThreadSafetyMode.NONE) {
        loadImpl<IGiftBridge>()
    }

    @get:JvmName("serviceInstance")
    val service: IGiftService by lazy(LazyThreadSafetyMode.NONE) { GiftServiceImpl() }

    /** [bridge] for the callers that use the getter form. */
    fun getBridge(): IGiftBridge = bridge

    /** [service] for the callers that use the getter form. */
    fun getService(): IGiftService = service

    /**
     * Providers that fail to load are skipped by runCatching, and the first one that loads is
     * used; if none loads, the !! throws NullPointerException.
     */
    private inline fun <reified T : IGiftBridge> loadImpl(): T {
        val iterator = ServiceLoader.load(T::class.java)
            .iterator()
        var result: T? = null
        while (iterator.hasNext() && result == null) {
            runCatching {
                result = iterator.next()
            }
        }
        return result!!
    }
}
