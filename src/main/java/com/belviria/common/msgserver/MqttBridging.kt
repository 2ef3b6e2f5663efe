/*
 * Implements IMqttBridging so the MQTT layer can read app state (user id, background, live or RTC
 * status, room id), keep its logs in the app database, and fetch or switch chat server connection
 * data over HTTP. The two network methods return nothing: results and failures reach the caller
 * only through the supplied lambdas. A response with null data is turned into an error callback.
 * Both methods send a request only while a stored user id above zero exists.
 */
package com.belviria.common.msgserver

import androidx.lifecycle.Lifecycle

import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.FileDirs
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.Apis
import com.belviria.common.net.uploadlog.CrashReportHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.Log
import com.torvalia.msgserver.IMqttBridging
import com.torvalia.msgserver.mqtt.MqttLogWriter
import com.torvalia.msgserver.mqtt.bean.ChatServerDataResponseEntity
import com.torvalia.msgserver.mqtt.bean.SwitchServerDataResponseEntity

class MqttBridging: IMqttBridging {

    override fun meUid(): Int {
        return PreferenceManager.instance.userId
    }

    override fun isBackground(): Boolean {
        return ActivityList.appIsBackground()
    }

    override fun inLive(): Boolean {
        // Falls back to false when no live bridge is set, so a missing bridge reads as not being
        // in a live room.
        return CommonApp.liveBridge?.inLive()?:false
    }

    override fun inRTC(): Boolean {
        return CommonApp.commonBridge?.checkInRTC()?:false
    }

    override fun getRoomId(): String {
        // An empty string, not null, means no room when the live bridge is absent.
        return CommonApp.liveBridge?.roomId?:""
    }

    override fun addBackgroundListener(callback: (Boolean) -> Unit) {
        // The callback is removed before it is added. Passing the same callback again should
        // therefore leave one registration, provided the registry removes by equality.
        ActivityList.unRegisterAppBackgroundStatusChangedCallback(callback)
        ActivityList.registerAppBackgroundStatusChangedCallback(callback)
    }

    override fun getExternalTopic(topics: HashSet<String>): List<String>? {
        // Returns null when no live bridge is set.
        return CommonApp.liveBridge?.getExternalTopic(topics)
    }

    override fun executeMainIntensiveTask(callBack: () -> Unit) {
        AsyncTaskUtil.executeMainIntensiveTask { callBack.invoke() }
    }

    // 5 为 mqtt 日志所用的日志级别
    override fun clearMqttLog(time: Long) {
        // time goes straight to cleanLogs. This call and the one in saveMqttLog use dbHelper?., so
        // they do nothing when no database helper is set.
        CommonApp.dbHelper?.cleanLogs(time, 5)
    }

    override fun saveMqttLog(str: String) {
        // The appended newline keeps consecutive entries on separate lines.
        CommonApp.dbHelper?.putLogTable(str + "\n", 5)
    }

    override fun getLogFile(): String {
        // Uses the parent of the cache directory, or an empty string if the cache directory has no
        // parent.
        return FileDirs.getCacheDir().parent ?: ""
    }

    override fun debug(): Boolean {
        return CommonApp.debugLog
    }

    override fun getMqttServerData(
        onResultCallback: (ChatServerDataResponseEntity) -> Unit,
        onCallBackError: (Throwable) -> Unit
    ) {
        // With a user id of zero or below, neither callback is ever invoked. A null service or
        // request also ends silently, because the ?.let chain then skips performRequest.
        if (PreferenceManager.instance.userId > 0) {
            RetrofitManager.getService(BaseApiService::class.java)
                ?.chatServerData(Apis.getApiUserInfo("chat_server_data"))
                ?.let { request ->
                    RetrofitManager.performRequest(
                        request,
                        object : NetSubscriber<BaseResponse<ChatServerDataResponseEntity>>() {
                            override fun onError(e: Throwable) {
                                // The subscriber's default error handling runs first, then the
                                // caller's error callback.
                                super.onError(e)
                                onCallBackError.invoke(e)
                            }

                            override fun onNextEvent(response: BaseResponse<ChatServerDataResponseEntity>) {
                                // A reply that arrives but has no data counts as a failure. It is
                                // written to the MQTT log, reported as an ERROR crash event, and
                                // then passed on as a Throwable built from the server message.
                                if (response.data == null) {
                                    MqttLogWriter.writeLog("连接失败，原因：连接信息为空，1秒后重试", Exception(response.message))
                                    CrashReportHelper.report(
                                        Exception("chat_server_data返回数据异常：" + response.message),
                                        CrashReportHelper.CrashLevel.ERROR,
                                        1
                                    )
                                    onCallBackError.invoke(Throwable(response.message))
                                }else{
                                    onResultCallback.invoke(response.data!!)
                                }
                            }
                        },
                        true,
                        null,
                        Lifecycle.Event.ON_DESTROY
                    )
                }
        }
    }

    /**
     * paramMap is handed to the service unchanged. The same user id check and null-chain behaviour
     * as getMqttServerData apply.
     */
    override fun switchMqttData(
        paramMap: Map<String, String>,
        onResultCallback: (SwitchServerDataResponseEntity) -> Unit,
        onCallBackError: (Throwable) -> Unit
    ) {
        if (PreferenceManager.instance.userId > 0) {
            RetrofitManager.getService(BaseApiService::class.java)
                ?.switchMqttData(paramMap)
                ?.let { request ->
                    RetrofitManager.performRequest(
                        request,
                        object : NetSubscriber<BaseResponse<SwitchServerDataResponseEntity>>() {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                onCallBackError.invoke(e)
                            }

                            override fun onNextEvent(response: BaseResponse<SwitchServerDataResponseEntity>) {
                                // Unlike getMqttServerData, an empty result here is only written
                                // to the MQTT log and is not sent as a crash report.
                                if (response.data == null) {
                                    MqttLogWriter.writeLog(
                                        "切换线路失败，原因：system/mqtt-err连接信息为空，1秒后重试",
                                        Exception(response.message)
                                    )
                                    onCallBackError.invoke(Throwable(response.message))
                                }else{
                                    onResultCallback.invoke(response.data!!)
                                }
                            }
                        },
                        true,
                        null,
                        Lifecycle.Event.ON_DESTROY
                    )
                }
        }
    }


    override fun logD(tag: String, log: String) {
        Log.d(tag, log)
    }

    override fun toast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun logPrintStackTrace(exception: Throwable?) {
        // A null throwable is dropped without logging anything.
        if (exception != null) {
            Log.printStackTrace(exception)
        }
    }

}
