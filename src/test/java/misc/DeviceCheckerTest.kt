package misc

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import com.zennoza.lib.devicechecker.DeviceInfoHelper
import com.zennoza.lib.devicechecker.devicelibrary.BatteryStatusData
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp
import com.zennoza.lib.devicechecker.devicelibrary.utils.Md5Utils
import com.zennoza.lib.devicechecker.romutil.RomIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device report the app uploads after start (UtilsApp.inject, then DeviceInfoHelper). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceCheckerTest {

    @Test
    fun injectedAppGivesDeviceReportWithBattery() {
        val app: Application = RuntimeEnvironment.getApplication()
        UtilsApp.inject(app, true)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            putExtra(BatteryManager.EXTRA_LEVEL, 40)
            putExtra(BatteryManager.EXTRA_SCALE, 80)
            putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
        })
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        val info = DeviceInfoHelper().getDeviceInfo()

        assertEquals(app.packageName, info["package_name"])
        assertEquals("Android", info["os"])
        assertEquals("50.0", info["battery_level"])
        assertEquals(315, UtilsApp.batteryStatusData?.battery_temperature)
        assertNotNull(info["cpu_cores"])
    }

    @Test
    fun totalMemoryIsReportedInMegabytes() {
        val app: Application = RuntimeEnvironment.getApplication()
        UtilsApp.inject(app, true)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        assertEquals("4096", DeviceInfoHelper().getDeviceInfo()["total_memory"])
    }

    @Test
    fun batteryPercentWithoutScaleIsZero() {
        val data = BatteryStatusData.from(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30))
        assertEquals(0f, data.battery_pct)
    }

    @Test
    fun md5IsLowerHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.string2MD5("abc"))
    }

    @Test
    fun unknownRomIsNotCountedAsTampered() {
        assertFalse(RomIdentifier.checkMatchRomAndManufacturer())
    }
}
