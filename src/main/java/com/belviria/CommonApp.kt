package com.belviria

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.belviria.common.data.DBHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.intface.IAVChatBridge
import com.belviria.common.intface.ICommonBridge
import com.belviria.common.intface.IConfigProvider
import com.belviria.common.intface.IIMBridge
import com.belviria.common.intface.ILiveBridge
import com.belviria.common.intface.IRefactorBridge
import com.belviria.common.intface.IUIProviderInterface
import com.belviria.common.troll.util.HeaderInjectHelper
import com.belviria.common.troll.util.ParamInjectHelper
import org.json.JSONObject
import java.util.UUID

/**
 * 全局状态：各模块之间的桥、Application、设备与版本信息，以及每个请求带上的公共参数。
 * 桥与 provider 由壳工程(PRhApp)和各模块的 init 赋值。
 */
object CommonApp {

    fun getApplication(): Application = application
    @get:JvmName("application")
    lateinit var application: Application

    fun getLiveBridge(): ILiveBridge? = liveBridge
    @get:JvmName("liveBridge")
    var liveBridge: ILiveBridge? = null
    fun getIBridgeListener(): IRefactorBridge? = iBridgeListener
    @get:JvmName("iBridgeListener")
    var iBridgeListener: IRefactorBridge? = null
    fun getAvChatBridge(): IAVChatBridge? = avChatBridge
    @get:JvmName("avChatBridge")
    var avChatBridge: IAVChatBridge? = null
    fun getImBridge(): IIMBridge? = imBridge
    @get:JvmName("imBridge")
    var imBridge: IIMBridge? = null
    var commonBridge: ICommonBridge? = null

    fun getConfigProvider(): IConfigProvider? = configProvider
    @get:JvmName("configProvider")
    var configProvider: IConfigProvider? = null
    fun getUiProvider(): IUIProviderInterface? = uiProvider
    @get:JvmName("uiProvider")
    var uiProvider: IUIProviderInterface? = null
    fun getDbHelper(): DBHelper? = dbHelper
    @get:JvmName("dbHelper")
    var dbHelper: DBHelper? = null

    fun getErrorCodeHandle(): ((JSONObject, Boolean, String, Boolean) -> Boolean)? = errorCodeHandle
    /**
     * 接口返回错误码时的统一处理 (json, 是否提示, url, 是否内部处理)，返回是否还需要显示错误
     */
    @get:JvmName("errorCodeHandle")
    var errorCodeHandle: ((JSONObject, Boolean, String, Boolean) -> Boolean)? = null

    var debugLog: Boolean = false

    /**
     * 0=Dev, 1=Pre, 2=Release (PreferenceManager.online)
     */
    var hostType: Int = 2

    /**
     * 1 = 当前网络走代理/VPN，由 [updateVPNParam] 更新，随加密参数一起上报
     */
    var bVpn: Int = 0

    var webViewInstalled: Boolean = true

    var channel: String = "google"

    fun getTodayCheckedLiveData() = todayCheckedLiveData
    /**
     * 今日是否已签到
     */
    @get:JvmName("todayCheckedLiveData")
    val todayCheckedLiveData = MutableLiveData<Int>()

    /**
     * RTC appId，下标 0 = agora，1 = volc
     */
    private val appIds = arrayOf("", "")

    private var globalEffectSticker: String = ""

    val versionCode: Int
        get() = try {
            val info = application.packageManager.getPackageInfo(application.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
        } catch (e: Exception) {
            0
        }

    fun getVersionName(): String = versionName
    @get:JvmName("versionName")
    val versionName: String
        get() = try {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

    fun getSMeiId(): String = sMeiId
    /**
     * 设备ID：第一次使用时生成并保存
     */
    @get:JvmName("sMeiId")
    val sMeiId: String
        get() {
            val preferenceManager = PreferenceManager.getInstance()
            var id = preferenceManager.smeiId
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString().replace("-", "")
                preferenceManager.smeiId = id
            }
            return id
        }

    fun getADID(): String = ADID
    @get:SuppressLint("HardwareIds")
    @get:JvmName("ADID")
    val ADID: String
        get() = try {
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }

    val localLanguage: String
        get() = PreferenceManager.getInstance().getAppLanguage()

    fun getAppId(type: Int): String = appIds.getOrElse(type) { "" }

    fun setAppId(type: Int, appId: String) {
        if (type in appIds.indices) appIds[type] = appId
    }

    fun getGlobalEffectSticker(): String = globalEffectSticker

    fun setGlobalEffectSticker(sticker: String) {
        globalEffectSticker = sticker
    }

    /**
     * 检查当前网络是否走了 VPN 或 Wifi 代理
     */
    fun updateVPNParam() {
        bVpn = if (isVpnActive() || isWifiProxy()) 1 else 0
    }

    private fun isVpnActive(): Boolean {
        return try {
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return false
            cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        } catch (e: Exception) {
            false
        }
    }

    private fun isWifiProxy(): Boolean {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !host.isNullOrEmpty() && port != -1
    }

    /**
     * 更新每个请求都带上的公共参数(以及登录后的用户参数)，登录/切换账号/初始化后调用
     */
    fun updateRequesterGlobalHeadersAndParams() {
        HeaderInjectHelper.init(application)
        val preferenceManager = PreferenceManager.getInstance()
        ParamInjectHelper.addExtraParams(
            mapOf(
                "p" to "android",
                "v" to versionCode.toString(),
                "vs" to versionName,
                "c" to (configProvider?.cName ?: channel),
                "l" to localLanguage,
                "uuid" to ADID,
                "smei_id" to sMeiId
            )
        )
        if (preferenceManager.userId > 0) {
            ParamInjectHelper.addExtraParam("_uid", preferenceManager.userId.toString())
            ParamInjectHelper.setExtraUserParam("_token", preferenceManager.userToken)
        } else {
            ParamInjectHelper.removeExtraParams("_uid")
        }
    }
}
