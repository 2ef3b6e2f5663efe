package com.renmeza.Rhythm.config

import android.content.pm.ApplicationInfo
import com.belviria.CommonApp
import com.belviria.CommonApplication
import com.belviria.common.data.DBHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.intface.IConfigProvider
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.utils.OtherUtils
import com.mivotec.chat.refactor.RefactorLibrary
import com.mivotec.im.open.IMHelper
import com.norravo.avchat.bridge.AVChatBridge
import com.norravo.avchat.bridge.RTCAVChatBridge
import com.renmeza.Rhythm.Debug
import com.solrorel.vshow.channellibrary.ChannelLibrary
import com.torvalia.rtc.RTCHandle

/**
 * 壳工程的 Application：给 CommonApp 填上各模块的桥和 provider，初始化各个模块。
 * 其余的启动工作(IM 数据、推送、Mqtt、选域名)在启动页的 StartHelper.init 里。
 */
class PRhApp : CommonApplication() {

    override fun onCreate() {
        PRhApp.instance = this
        // CommonApplication.onCreate already reads CommonApp.application (updateVPNParam), so these go first.
        CommonApp.application = this
        CommonApp.debugLog = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        CommonApp.configProvider = object : IConfigProvider {
            override fun getCName(): String = ChannelLibrary.getCName()
        }
        CommonApp.uiProvider = PRhUIProvider()
        CommonApp.dbHelper = DBHelper(this)
        PreferenceManager.init(this)
        super.onCreate()
        // 不支持的设备：启动页提示后结束进程
        if (isNotSupportedDeviceType()) {
            return
        }
        val isMainProcess = OtherUtils.isMainProcess(this)
        ChannelLibrary.init(this, isMainProcess, metaData("TD_APP_ID"), ChannelLibrary.channel, CommonApp.debugLog)
        if (!isMainProcess) {
            return
        }
        LoggUtil.initLogger()
        CommonApp.avChatBridge = AVChatBridge()
        RTCHandle.rtcAVChatBridge = RTCAVChatBridge()
        // 直播、RTC、直播小组件的桥
        RefactorLibrary.init(this)
        IMHelper.init(this)
        // 登录状态（已登录则连消息服务器）和全局请求参数
        RefactorLibrary.updateUserInfo()
        Debug.init(this)
    }

    /**
     * 第三方 SDK 的 key 放在 manifest 的 meta-data 里
     */
    private fun metaData(name: String): String =
        packageManager.getApplicationInfo(packageName, android.content.pm.PackageManager.GET_META_DATA)
            .metaData?.get(name)?.toString() ?: ""

    companion object {
        @get:JvmName("instance")
        lateinit var instance: PRhApp

        fun getInstance(): PRhApp = instance
    }
}
