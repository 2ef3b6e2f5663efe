/*
 * Builds a snapshot of device state: network type, a 0 to 100 signal score, total and available
 * memory in megabytes, SDK level, app version code and brand plus model. System services and the
 * fixed device values are read once, when the object is first used, through CommonApp.application,
 * so that must be set before then. getState chooses the network type from the active network and
 * then calls the Wi-Fi or mobile signal reader to match; getMCC separately caches the SIM operator
 * string.
 */
package com.belviria.common.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import com.belviria.CommonApp
import com.belviria.common.constants.ActivityPermissionRequest

object NewStateUtil {

    /**
     * Cached after the first read; "0" is stored when there is no operator, and since it is
     * non-empty it is not read again.
     */
    private var mcc: String? = null

    // 网络速率
    private var speed = 0f

    private val application: Application = CommonApp.application

    private val am =
        application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    private val cm =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val wifiManager =
        application.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val tm =
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    private val brandAndModel = Build.BRAND + " " + Build.MODEL

    private val sysVerCode = Build.VERSION.SDK_INT

    /**
     * On P and later the long version code is narrowed to Int; earlier releases use versionCode.
     */
    private val appVerCode =
        if (sysVerCode >= Build.VERSION_CODES.P) {
            application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_ACTIVITIES).longVersionCode.toInt()
        } else {
            application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_ACTIVITIES).versionCode
        }

    data class State(
        var networkType: NetworkType,
        var signal: Int,
        var speed: Float,
        var totalMemory: Long,
        var freeMemory: Long,
        var sysVerCode: Int,
        var appVerCode: Int,
        var brandAndModel: String
    )

    enum class NetworkType {
        MOBILE, WIFI, NONE
    }

    @SuppressLint("MissingPermission")
    private fun getMobileSignal(): Int {
        // Without location permission, -1 is returned and no cells are read.
        if (!PermissionUtil.hasPermissions(*ActivityPermissionRequest.LOCATION)) {
            return -1
        }
        val cellInfo = tm.allCellInfo

        // Only the registered cell is scored; if none is registered the result is 0.
        val info = cellInfo?.find { it.isRegistered }

        if (info != null) {
            when (info) {
                is CellInfoGsm -> {
                    // Level runs 0 to 4, so times 25 gives 0 to 100, e.g. level 3 gives 75.
                    return info.cellSignalStrength.level * 25
                }
                is CellInfoCdma -> {
                    return info.cellSignalStrength.level * 25
                }
                is CellInfoWcdma -> {
                    return info.cellSignalStrength.level * 25
                }
                is CellInfoLte -> {
                    return info.cellSignalStrength.level * 25
                }
                else -> {

                }
            }

        } else {
            return 0
        }
        // A registered cell of any other type gives -1.
        return -1
    }

    private fun getWifiSignal(): Int {
        return dbmToRate(wifiManager.connectionInfo.rssi)
    }

    fun getMCC(): String {
        if (mcc.isNullOrEmpty()) {
            val telManager =
                CommonApp.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operator = telManager.simOperator
            mcc = if (!operator.isNullOrEmpty()) {
                operator
            } else {
                "0"
            }
        }
        // The non-null assertion holds because the branch above always assigns a non-null value.
        return mcc!!
    }

    fun getState(): State {
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)

        // Bytes to megabytes, e.g. 4294967296 gives 4096.
        val t = memoryInfo.totalMem / 1024 / 1024
        val tt = memoryInfo.availMem / 1024 / 1024

        // No active network means NONE; any active type other than Wi-Fi counts as MOBILE.
        val info = cm.activeNetworkInfo
        val networkType: NetworkType = if (info == null) {
            NetworkType.NONE
        } else {
            if (info.type == ConnectivityManager.TYPE_WIFI) {
                NetworkType.WIFI
            } else {
                NetworkType.MOBILE
            }
        }
        val signal = when (networkType) {
            NetworkType.WIFI -> {
                getWifiSignal()
            }
            NetworkType.MOBILE -> {
                getMobileSignal()
            }
            else -> {
                0
            }
        }
        return State(
            networkType, signal, speed, t, tt,
            sysVerCode, appVerCode, brandAndModel
        )
    }

    // 将 dBm 映射到 0..100，-100 及以下为 0，-50 及以上为 100
    private fun dbmToRate(dbm: Int): Int {
        // Between the bounds the mapping is linear and truncated: -75 gives 25 / 50 * 100 = 50,
        // and -99 gives 2.
        return if (dbm <= -100) {
            0
        } else if (dbm >= -50) {
            100
        } else {
            ((dbm + 100) / 50.0f * 100.0f).toInt()
        }
    }
}
