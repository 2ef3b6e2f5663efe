package com.torvalia.msgserver.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Device levels that pace MQTT messages and hide heavy lists on weak phones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceCheckUtilTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val gb = 1024L * 1024L * 1024L

    private fun memory(total: Long, avail: Long) {
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = total; availMem = avail })
    }

    @Test
    fun levelFollowsTotalMemoryAndLowRamFlag() {
        memory(total = 3 * gb, avail = gb)
        assertEquals(1, DeviceCheckUtil.getDeviceLevelWithTotalMemory(app))
        assertEquals(1, DeviceCheckUtil.getDeviceLevel(app))
        memory(total = 8 * gb, avail = gb)
        assertEquals(0, DeviceCheckUtil.getDeviceLevel(app))
        shadowOf(am).setIsLowRamDevice(true)
        assertEquals(2, DeviceCheckUtil.getDeviceLevel(app))
    }

    @Test
    fun availableMemoryBelowTheThresholdIsLow() {
        memory(total = 4 * gb, avail = 400L * 1024 * 1024)
        assertTrue(DeviceCheckUtil.checkDeviceAvailMemoryLow(app, 536870912L))
        memory(total = 4 * gb, avail = gb)
        assertFalse(DeviceCheckUtil.checkDeviceAvailMemoryLow(app, 536870912L))
    }
}
