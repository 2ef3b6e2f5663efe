/*
 * Runs environment checks on the device: root, emulators, multi-open, debugging settings,
 * connection type, SIM presence, battery temperature and addresses. Most checks read the
 * Application taken from UtilsApp.getApp() once, when this object is first loaded. If that was
 * null, calls using context!! throw, and settings reads get a null resolver. create runs a fixed
 * set of checks and keeps their string results in cacheMap. The root check is computed once and
 * reused, and some checks delegate: isAgentActive uses getConnectionType, and
 * isMobileEmlatorDevice uses isMultiOpenDevice.
 */
package com.zennoza.lib.devicechecker

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.provider.Settings
import com.zennoza.lib.devicechecker.devicelibrary.CameraInfoProvider
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp
import com.zennoza.lib.devicechecker.devicelibrary.utils.DeviceCheckOtherUtils
import com.zennoza.lib.devicechecker.devicelibrary.utils.NetWorkUtils
import com.zennoza.lib.devicechecker.devicelibrary.utils.PhoneUtils
import com.zennoza.lib.devicechecker.emulator.EmulatorDetectorJavaLayer
import com.zennoza.lib.devicechecker.emulator.deviceid.emulator.EmuCheckUtil
import com.zennoza.lib.devicechecker.mutilapk.VirtualApkCheckUtil
import com.zennoza.lib.devicechecker.network.IPUtil
import com.zennoza.lib.devicechecker.romutil.RomIdentifier
import com.zennoza.lib.devicechecker.root.RootUtil

object DeviceUtil {
    private const val TAG = "DeviceUtil"
    /**
     * Captured once at object init and never refreshed, so an app registered later is not seen
     * here.
     */
    private var context: Application? = UtilsApp.getApp()
    /**
     * The default lazy mode is synchronized, so RootUtil runs at most once per process and the
     * first caller bears its cost.
     */
    private val isRootDeviceLazy: Lazy<Boolean> = lazy {
        RootUtil.isDeviceRooted()
    }
    /**
     * Assigned only by create; reading it before create runs would throw.
     */
    private lateinit var cacheMap: Map<String, String>

    /**
     * The context parameter is not used; every check reads the field. If any check throws, for
     * example isMultiOpenDevice with a null context, create aborts and cacheMap stays unset.
     */
    fun create(context: Context): Map<String, String> {
        cacheMap = mutableMapOf(
                "isPCEmulatorDevice" to this.isPCEmulatorDevice1().toString(),
                "isCloudPhoneDevice" to this.isCloudPhoneDevice().toString(),
                "isTamperDevice" to this.isTamperDevice().toString(),
                "isMultiOpenDevice" to this.isMultiOpenDevice().toString(),
                "isMobileEmlatorDevice" to this.isMobileEmlatorDevice().toString(),
                "isSystemMultiOpenDevice" to this.isSystemMultiOpenDevice().toString(),
                "isRootDevice" to this.isRootDevice().toString(),
                "isDevelopmentMode" to this.isDevelopmentMode().toString(),
                "isDebugDevice" to this.isDebugDevice().toString(),
                "getIPAdress" to this.iPAddress,
                "getMACAddress" to this.macAddress,
                "hasSim" to this.hasSim().toString(),
                "isEngineeringMode" to this.isEngineeringMode().toString(),
                "isAgentActive" to this.isAgentActive().toString(),
        )

        return cacheMap
    }


    /**
     * 获取摄像头信息
     */
    fun getCameraParams(): String {
        val cameraInfoProvider = CameraInfoProvider()
        // initCamera must run before cameraInfo is read.
        cameraInfoProvider.initCamera()
        val cameraInfo = cameraInfoProvider.cameraInfo
        cameraInfo.toString()
        return cameraInfo.toString()
    }

    /**
     * 网络连接类型：0 无网络，1 蜂窝网络，2 Wifi网络，3 VPN网络
     */
    fun getConnectionType(): Int {
        // Stays 0 when there is no network or when the transport is none of VPN, Wi-Fi or
        // cellular.
        var result = 0
        val context = context
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm?.activeNetwork
            val networkCapabilities = cm?.getNetworkCapabilities(network)
            // Null when there is no active network or when the connectivity service could not be
            // obtained.
            if (networkCapabilities == null) {
                result = 0
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                // VPN网络
                result = 3
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Wifi网络
                result = 2
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // 蜂窝网络
                result = 1
            }
        } else {
            // Before API 23 the older activeNetworkInfo is used, and a missing network returns 0
            // at once.
            val networkInfo = cm?.activeNetworkInfo ?: return 0
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                result = 2
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                result = 1
            } else if (networkInfo.type == ConnectivityManager.TYPE_VPN) {
                result = 3
            }
        }
        return result
    }

    fun getCpuTemperature(): String? {
        return CPUUtil.getCpuTemperature()
    }


    /*------- battery data ---------*/
    /**
     * Battery Temperature
     */
    fun getBatteryTemperature(): String? {
        val batteryTem = UtilsApp.batteryStatusData?.battery_temperature
        if (batteryTem != null) {
            // The reading is divided by 10 before conversion to Float; if the field is an integer,
            // 365 gives 36.0 and drops the tenth.
            return SysUtil.formatTemperature((batteryTem / 10).toFloat())
        }
        return null
    }


    /*------- Network Checker ---------*/
    fun isAgentActive(): Boolean {
        // VPN is tested before Wi-Fi in getConnectionType, so a VPN over Wi-Fi still counts here.
        return getConnectionType() == 3
    }

    fun isWifiProxy(): Boolean {
        // Only a helper result of exactly 1 counts as a proxy.
        return DeviceCheckOtherUtils.getIsWifiProxy() == 1
    }

    /*------- System Ware Checker ---------*/

    fun isRootDevice(): Boolean {
        return isRootDeviceLazy.value
    }

    /**
     * 检测是否开启开发者模式
     */
    fun isDevelopmentMode(): Boolean {
        // A missing setting falls back to 0, which counts as off.
        return Settings.Secure.getInt(context?.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    }

    /**
     * 检测是否开启调试模式
     */
    fun isDebugDevice(): Boolean {
        // true
        if (Settings.Global.getInt(context?.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0) return true
        // true
        return if (Settings.Secure.getInt(context?.contentResolver, "adb_wifi_enabled", 0) > 0) true else false
    }

    /**
     * IP 地址
     */
    val iPAddress: String
        get() = IPUtil.getLANIPAddress(context!!)

    /**
     * MAC 地址
     */
    @get:JvmName("getMACAddress")
    val macAddress: String
        get() = NetWorkUtils.getMacAddress()


    /*------- emulator Checker LowSdk ---------*/

    /**
     * 检测是否为PC模拟器
     */
    fun isPCEmulatorDevice1(): Boolean {
        // Passes the nullable context straight through.
        return EmuCheckUtil.isEmulatorFromAll(context)
    }

    fun isPCEmulatorDevice2(): Boolean {
        return EmulatorDetectorJavaLayer.isEmulator(context)
    }

    /**
     * 是否有sim卡
     */
    fun hasSim(): Boolean {
        // True when the SIM count helper reports at least one SIM in use.
        return PhoneUtils.getSimUsedCount() > 0
    }

    //工程模式
    fun isEngineeringMode(): String {
        // Always returns this fixed text, which create stores as-is.
        return "not support yet"
    }

    //检测是否多开
    fun isMultiOpenDevice(): Boolean {
        // check by local server socket
        return VirtualApkCheckUtil.getSingleInstance()
                .checkByCreateLocalServerSocket(context!!.packageName, null)
    }

    /**
     * 云手机
     */
    fun isCloudPhoneDevice(): String {
        return "not support yet"
    }

    /**
     * 多开
     */
    fun isSystemMultiOpenDevice(): Boolean {
        // check by userserialnumber
        // 用户序列号不为0就是多开
        val userHandle = Process.myUserHandle()
        // Throws if no application was captured at init.
        val myUserManager = context!!.getSystemService(Context.USER_SERVICE) as UserManager
        val userSerialNumber = myUserManager.getSerialNumberForUser(userHandle)
        StringBuilder().append("userSerialNumber = ").append(userSerialNumber)
        // The primary user has serial 0, so any other user or profile reports true; the Long
        // serial is narrowed with toInt before the test.
        return userSerialNumber.toInt() != 0
    }

    fun isMobileEmlatorDevice(): Boolean {
        // Returns the local-socket multi-open result, so b_phone_emulator in DeviceInfoHelper
        // mirrors that check.
        return isMultiOpenDevice()
    }

    /**
     * 设备篡改
     */
    fun isTamperDevice(): Boolean {
        // True or false comes entirely from RomIdentifier's ROM and manufacturer comparison.
        return RomIdentifier.checkMatchRomAndManufacturer()
    }

}
