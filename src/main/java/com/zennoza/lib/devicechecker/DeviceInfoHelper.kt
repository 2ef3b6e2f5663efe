/*
 * Gathers a one-time snapshot of app, system, hardware, network and risk-check values into a map
 * of string fields. getDeviceInfo needs UtilsApp.getApp() to be non-null, reads the package info
 * twice with different flags, then builds the whole map in a single expression. Values come from
 * Build fields and helper utilities, and DeviceUtil's boolean checks are stored as "1" or "0". If
 * anything throws while the map is built, all partial values are dropped and an empty map is
 * returned.
 */
package com.zennoza.lib.devicechecker

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp
import com.zennoza.lib.devicechecker.devicelibrary.utils.DeviceCheckOtherUtils
import com.zennoza.lib.devicechecker.devicelibrary.utils.GeneralUtils
import com.zennoza.lib.devicechecker.devicelibrary.utils.Md5Utils
import com.zennoza.lib.devicechecker.devicelibrary.utils.NetWorkUtils
import com.zennoza.lib.devicechecker.devicelibrary.utils.PhoneUtils
import com.zennoza.lib.devicechecker.network.IPUtil
import com.zennoza.lib.devicechecker.portutil.SecurityCheckUtil
import com.zennoza.lib.devicechecker.romutil.RomIdentifier

class DeviceInfoHelper {
    fun getDeviceInfo(): MutableMap<String, String?> {
        // With no application available the result is an empty map; the later getApp()!! calls
        // rely on this guard.
        UtilsApp.getApp()?: return mutableMapOf()
        try {
            val pm = UtilsApp.getApp()!!.packageManager
            // This lookup supplies only package_name, app_version and install_time.
            val packageInfo = pm?.getPackageInfo(UtilsApp.getApp()!!.packageName, PackageManager.GET_CONFIGURATIONS)

            //获取PackageInfo（包含签名信息））
            //android 9.0 及更高版本
            val packageInfoPlus: PackageInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above this flag fills signingInfo; older releases fill the
                // signatures array instead. The real_name entry below repeats the same version
                // test, so both must stay in step or the read finds null and hashes an empty
                // array.
                pm?.getPackageInfo(UtilsApp.getApp()!!.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                //低版本android
                pm?.getPackageInfo(UtilsApp.getApp()!!.packageName, PackageManager.GET_SIGNATURES)
            }
            // Nullable chains wrapped in parentheses before toString() store the text "null", not
            // a null value: with no packageInfo, install_time becomes "null" while package_name
            // stays null. total_memory and total_space are divided by 1024 twice, so 4294967296
            // becomes "4096". wifi_mac is empty on API 30+ or off Wi-Fi. b_vpn is "1" if either
            // the VPN transport or a Wi-Fi proxy is found. adb_open and usb_state come from the
            // same debug check.
            val remap = mutableMapOf(
                //包信息
                "package_name" to packageInfo?.packageName,
                "app_version" to packageInfo?.versionName,
                //系统信息
                "os" to "Android",
                "os_version" to Build.VERSION.RELEASE,
                //available_space
                "available_space" to DeviceCheckOtherUtils.externalAvailableSize.toString(),
                //baseband_version
                "baseband_version" to Build.getRadioVersion(),
                //battery_level
                "battery_level" to (UtilsApp.batteryStatusData?.battery_pct ?: 0.0).toString(),
                //soc
                "soc" to (UtilsApp.batteryStatusData?.charge_type ?: -1).toString(),
                //设备启动至今时间
                "mobile_start_time" to SysUtil.getBootTime(),
                //brightness
                "brightness" to DeviceCheckOtherUtils.getBrightness().toString(),
                //open_screen
                "open_screen" to if (SysUtil.isOpenScreen()) "1" else "0",
                //scaled_density
                "scaled_density" to "${UtilsApp.getApp()?.resources?.displayMetrics?.widthPixels}x${UtilsApp.getApp()?.resources?.displayMetrics?.heightPixels}",
                //屏幕密度
                "screen_ratio" to (UtilsApp.getApp()?.resources?.displayMetrics?.densityDpi).toString(),
                //安装时间
                "install_time" to (packageInfo?.firstInstallTime).toString(),
                //mac
                "wifi_mac" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !GeneralUtils.isWifi()) "" else NetWorkUtils.getMacAddress() ,
                //wifi Name
                "wifi_name" to MemoDeviceUtil.getWifiName(UtilsApp.getApp()).toString(),
                 //wifi IP
                 "wifi_ip" to (UtilsApp.getApp()?.let { IPUtil.getLANIPAddress(it) }).toString(),
                //CPU num
                "cpu_cores" to CPUUtil.getNumCores().toString(),
                //CPU freq
                "cpu_freq" to CPUUtil.getCpuFreq().toString(),
                //CPU name
                "cpu_type" to CPUUtil.getCpuName().toString(),
                //CPU 架构
                "cpu_frame" to CPUUtil.getCPUABI().toString(),
                //应用外部缓存目录
                "app_inner_path" to (UtilsApp.getApp()?.externalCacheDir).toString(),
                //总内存
                "total_memory" to (DeviceCheckOtherUtils.getTotalMemory() / 1024 / 1024).toString(),
                //存储空间
                "total_space" to (DeviceCheckOtherUtils.getExternalTotalSize() / 1024 / 1024).toString(),
                //Is_virtual_location
                "is_virtual_location" to DeviceCheckOtherUtils.isMockLocation().toString(),
                //网络类型
                "network_type" to GeneralUtils.getNetworkType(),
                //包签名
                "real_name" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // android 9.0 及更高版本
                    Md5Utils.md5(packageInfoPlus?.signingInfo?.apkContentsSigners?.get(0)?.toByteArray() ?: ByteArray(0))
                } else {
                    //低版本android
                    Md5Utils.md5(packageInfoPlus?.signatures?.get(0)?.toByteArray() ?: ByteArray(0))
                },
                //当前时间
                "devicet" to System.currentTimeMillis().toString(),
                //sim运营商
                "carrier_code" to GeneralUtils.getSimOperator(),
                //已使用的sim卡数量
                "sim_state" to PhoneUtils.getSimUsedCount().toString(),
                //国家代码
                "sim_country" to PhoneUtils.getSimCountryIso(),
                //USB 调试开启
                "adb_open" to DeviceUtil.isDebugDevice().let { if (it) 1 else 0 }.toString(),
                //MTP 模式
                "user_open" to SecurityCheckUtil.getSingleInstance().mtpMode,
                //设备类型
                "device_type" to Build.MODEL,
                //Build.BOARD
                "board" to  Build.BOARD,
                "brand" to  Build.BRAND,
                "manufacturer" to  Build.MANUFACTURER,
                "fingerprint" to RomIdentifier.getRom().toString(),
                //手机模拟器
                "b_phone_emulator" to DeviceUtil.isMobileEmlatorDevice().let { if (it) 1 else 0 }.toString(),
                "b_pc_emulator" to DeviceUtil.isPCEmulatorDevice1().let { if (it) 1 else 0 }.toString(),
                //多开
                "b_multi_boxing" to DeviceUtil.isSystemMultiOpenDevice().let { if (it) 1 else 0 }.toString(),
                //代理
                "b_vpn" to  (if (DeviceUtil.isAgentActive() || DeviceUtil.isWifiProxy()) 1 else 0).toString(),
                "b_root" to DeviceUtil.isRootDevice().let { if (it) 1 else 0 }.toString(),
                //开发者模式
                "b_debuggable" to DeviceUtil.isDevelopmentMode().let { if (it) 1 else 0 }.toString(),
                "usb_state" to DeviceUtil.isDebugDevice().let { if (it) 1 else 0 }.toString(),
            )
            // toMutableMap returns a new copy, so callers that edit the result do not change
            // remap.
            return remap.toMutableMap()
        } catch (e: PackageManager.NameNotFoundException) {
            // The more specific NameNotFoundException is caught first; both handlers only print
            // the trace and fall through to the empty map.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only after an exception, so callers cannot tell a failure from a missing
        // application.
        return mutableMapOf()
    }
}
