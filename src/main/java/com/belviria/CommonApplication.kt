/*
 * Application subclass that loads the native "main" library first and, only if that succeeds, sets
 * up request logging, the RTC request bridge, networking and device utilities in the main process.
 * A missing library instead sets errorDeviceTypeMessage, so isNotSupportedDeviceType returns true
 * and all later setup is skipped. The instance field is assigned before the load, so it is set in
 * both cases.
 */
package com.belviria

import android.app.Application
import android.content.Context

import com.belviria.common.RTCRequestBridge
import com.belviria.common.net.uploadlog.HttpRequestLogHelper
import com.belviria.common.troll.NetInit
import com.belviria.common.utils.OtherUtils
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp
import com.getkeepsafe.relinker.MissingLibraryException
import com.norravo.request.RtcRequestHelper

import nativelib.NativeLibraryLoader

open class CommonApplication : Application() {

    /**
     * 如果[errorDeviceTypeMessage]不为空 【【不支持的设备】】
     */
    var errorDeviceTypeMessage: String? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (!loadMainLibrary(this)) {
            errorDeviceTypeMessage = "devices not supported"
            return
        }
        if (OtherUtils.isMainProcess(this)) {
            HttpRequestLogHelper.init()
            RtcRequestHelper.requestBridge = RTCRequestBridge()
            RtcRequestHelper.application = this

            NetInit.init(this)

            UtilsApp.inject(this, true)
            CommonApp.updateVPNParam()

        }

    }

    /**
     * 加载主要库. 只屏蔽缺少库的异常，其他异常照常抛出.
     */
    private fun loadMainLibrary(context: Context): Boolean {
        return try {
            NativeLibraryLoader.loadLibrary(context, "main")
            true
        } catch (e: Exception) {
            // Only MissingLibraryException maps to false; any other failure is rethrown and stops
            // onCreate.
            if (e is MissingLibraryException) false else throw e
        }
    }


    companion object {
        var instance: Application? = null

        /**
         * Throws NullPointerException if called before onCreate has assigned instance.
         */
        fun instance(): Application = instance!!
    }

    fun isNotSupportedDeviceType(): Boolean {
        return !errorDeviceTypeMessage.isNullOrEmpty()
    }
}
