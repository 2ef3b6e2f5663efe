package com.torvalia.rtc

import android.app.Application
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Joining a live room, then going on mic: the join uses the token and room it is given, up-mic for another
 * room is refused, and up-mic in the joined room asks the permission, takes the broadcaster role there and
 * tells the live side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RTCRoomServiceUpMicTest {
    private val calls = mutableListOf<String>()

    /** Records every call as "name(args)" and answers with a neutral value of the declared type. */
    private inline fun <reified T> recorder(tag: String, crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> NONE }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            val args = a ?: emptyArray()
            calls += "$tag.${m.name}(${args.filter { it !is Function<*> }.joinToString(",")})"
            val r = answer(m.name, args)
            if (r !== NONE) r else when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                String::class.java -> ""
                else -> null
            }
        } as T

    @Before
    fun setUp() {
        RTCProvider.rtcType = RTCProvider.RTC_AGORA
        RTCProvider.serviceRtcType = RTCProvider.RTC_AGORA
        RTCProvider.transitionRTCType = RTCProvider.RTC_AGORA
        RTCProvider.rtcProvider = recorder<IRTCInterface>("rtc")
        RTCHandle.rtcCommonBridge = recorder<IRTCommonBridge>("common") { name, args ->
            when (name) {
                "getMyUserId" -> 7
                "executeMainIntensiveTask" -> { @Suppress("UNCHECKED_CAST") (args[0] as () -> Unit)(); Unit }
                "upMicPermission" -> { @Suppress("UNCHECKED_CAST") (args[0] as (Boolean) -> Unit)(true); Unit }
                else -> NONE
            }
        }
        RTCHandle.rtcLiveBridge = recorder<IRTCLiveBridge>("live") { name, _ ->
            when (name) {
                "getRoomId" -> "100"
                "getPushStreamUrl", "getMicPushStreamUrl" -> null
                else -> NONE
            }
        }
    }

    @After
    fun tearDown() {
        RTCProvider.rtcProvider = null
        RTCHandle.rtcCommonBridge = null
        RTCHandle.rtcLiveBridge = null
    }

    @Test
    fun upMicIsRefusedForAnotherRoomAndTakesTheRoleInTheJoinedOne() {
        val service = Robolectric.buildService(RTCRoomService::class.java).get()
        service.enterRoom(RTCRoomService.ROOM_TYPE_LIVE, "100", 7, arrayOf("tok-100"))
        assertTrue(calls.toString(), calls.any { it.startsWith("rtc.joinChannel(tok-100,100,7,") })
        service.setRtcJoinSuccess(RTCProvider.RTC_AGORA)

        calls.clear()
        service.upMic(null, "200")
        assertFalse(calls.toString(), calls.any { it.startsWith("common.upMicPermission") })
        assertFalse(calls.contains("live.upMic()"))

        service.upMic(null, "100")
        assertTrue(calls.toString(), calls.contains("common.upMicPermission()"))
        assertTrue(calls.toString(), calls.contains("rtc.setRole(true,100)"))
        assertTrue(calls.toString(), calls.contains("live.upMic()"))
        // a second up-mic is a mic move: the role is not set again
        val roles = calls.count { it == "rtc.setRole(true,100)" }
        service.upMic(null, "100")
        assertEquals(roles, calls.count { it == "rtc.setRole(true,100)" })
    }

    private companion object {
        val NONE = Any()
    }
}
