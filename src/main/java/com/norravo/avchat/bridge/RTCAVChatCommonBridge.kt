/*
 * Implements IRTCommonBridge by passing what the RTC module needs to the app's own helpers:
 * threads, logs, permissions, toasts, screen size, app ids, tokens, notifications, and network and
 * background listeners. The two listener registration methods remove a callback before adding it,
 * so registering the same function twice leaves one entry. Tokens reach the callback only when
 * they are non-null. Effect resources are reloaded after the stored effect time is reset, and
 * effect initialisation is retried when loading returns a result.
 */
package com.norravo.avchat.bridge

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.EffectLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.AssetsPreLoader
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ExoPlayerUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.msgserver.mqtt.MqttNetworkListener
import com.torvalia.rtc.IRTCommonBridge
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R
import com.norravo.common.RtcConfig

class RTCAVChatCommonBridge : IRTCommonBridge {

    override fun addNetworkChangedListener(callBack: (Boolean) -> Unit) {
        // Remove-then-add makes repeated calls idempotent per callback. A caller must pass the
        // same function instance to removeNetworkChangedListener to detach it.
        MqttNetworkListener.run {
            removeNetworkChangedListener(callBack)
            addNetworkChangedListener(callBack)
        }
    }

    override fun clearLiveLog() {
        // Only the AV chat and live status logs are cleared. The effect log written by
        // writerLogEffect is left untouched.
        AVChatStatusLogHelper.clearLog()
        LiveStatusLogHelper.clearLog()
    }

    override fun debug(): Boolean = CommonApp.debugLog

    override fun executeIOTask(callBack: () -> Unit) {
        AsyncTaskUtil.executeIOIntensiveTask {
            callBack.invoke()
        }
    }

    override fun executeMainIntensiveTask(callBack: () -> Unit) {
        AsyncTaskUtil.executeMainIntensiveTask {
            callBack.invoke()
        }
    }

    override fun fastAction(time: Int, tag: String): Boolean {
        return OtherUtils.isFastDoubleClick(time, tag)
    }

    /**
     * Both app ids come from the same CommonApp.getAppId lookup: index 0 here and index 1 in
     * getVolcAppId.
     */
    override fun getAgoraAppId(): String = CommonApp.getAppId(0)

    /**
     * Returns an unbuilt NotificationCompat.Builder, so callers can add fields before calling
     * build(). It uses the app channel and the common message instead of the call channel and
     * text.
     */
    override fun getCommonNotification(context: Context): NotificationCompat.Builder {
        val notificationTitle = TranslateResource.getStringResources(R.string.lannevex_running_background)
        val notificationContent = TranslateResource.getStringResources(R.string.notification_title_common_msg)
        val channelId = TranslateResource.getStringResources(R.string.notification_id_app)
        // The API 26 check and the shared id/name rule match
        // RTCAVChatBridge.getAVChatNotification, but the channel here is notification_id_app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = NotificationManagerCompat.from(context)
            val channel = NotificationChannel(
                channelId,
                channelId, NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }
        /**
         * 获取前台通知
         */
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Uses the same request code 1001 and launch intent as RTCAVChatBridge.getAVPendingIntent.
        val pendingIntent = PendingIntent.getActivity(context, 1001, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(notificationTitle)
            .setContentText(notificationContent)
            .setContentIntent(pendingIntent)
            .apply {
                setSmallIcon(
                    CommonApp.uiProvider?.notifyLogo ?: context.applicationInfo.icon
                )
                //小图标
            }
    }

    override fun getEffectResource() {
        //重制美颜获取的时间
        PreferenceManager.getInstance()
            .setEffectTime(0L)
        AssetsPreLoader.loadEffectResource {
            // Only a non-null load result triggers AVChatManager.retryInitEffect. A null result
            // leaves effect initialisation as it was, with no retry from here.
            if (it != null) AVChatManager.retryInitEffect()
        }
    }

    override fun getElapseTimeForShow(milliseconds: Long) = OtherUtils.getElapseTimeForShow(milliseconds)

    override fun getExoPlayer(context: Context) = ExoPlayerUtil.getExoPlayer(context)

    override fun getMediaItem(url: String, isLiveStream: Boolean, context: Context) = ExoPlayerUtil.getMediaItem(url, isLiveStream, context)

    override fun getMyUserId(): Int = PreferenceManager.getInstance().userId

    override fun getRTCToken(roomId: String, roomServer: String, update: Boolean, callBack: (String, String, String) -> Unit) {
        // The token may be null; the RTC side takes only a real token, so a failed request calls
        // nothing back. The room id and server passed back may differ from those requested, so
        // callers should use the returned values.
        RtcConfig.getRTCToken(roomId, roomServer, update) { token, rmId, rmServer ->
            if (token != null) callBack.invoke(token, rmId, rmServer)
        }
    }

    override fun getScreenHeight(): Int = ScreenUtil.getScreenHeight()

    override fun getScreenWidth(): Int =  ScreenUtil.getScreenWidth()

    override fun getVolcAppId(): String = CommonApp.getAppId(1)

    override fun hasUpMicPermission(): Boolean {
        // The SEND_VOICE array is spread into the vararg parameter, so the same permission set is
        // checked as upMicPermission requests.
        return PermissionUtil.hasPermissions(*ActivityPermissionRequest.SEND_VOICE)
    }

    override fun isAppBackground(): Boolean {
        return ActivityList.appIsBackgroundAccurate()
    }

    override fun registerAppBackgroundStatusChangedCallback(callBack: (Boolean) -> Unit) {
        // The same remove-then-add pattern as addNetworkChangedListener keeps one registration per
        // callback instance.
        ActivityList.run {
            unRegisterAppBackgroundStatusChangedCallback(callBack)
            registerAppBackgroundStatusChangedCallback(callBack)
        }
    }

    override fun removeNetworkChangedListener(callBack: (Boolean) -> Unit) {
        // Removal goes to MqttNetworkListener directly, with no check that the callback was
        // registered.
        MqttNetworkListener.removeNetworkChangedListener(callBack)
    }

    override fun showToast(str: String) {
        ToastUtils.showToast(str)
    }

    override fun unRegisterAppBackgroundStatusChangedCallback(callBack: (Boolean) -> Unit) {
        ActivityList.unRegisterAppBackgroundStatusChangedCallback(callBack)
    }

    override fun upMicPermission(callBack: (Boolean) -> Unit) {
        PermissionUtil.requestPermissions(
            TranslateResource.getStringResources(R.string.permission_audio),
            ActivityPermissionRequest.SEND_VOICE) {
            callBack.invoke(it)
        }
    }

    override fun writerLogAV(string: String, logAt: Int) {
        // The logAt value is passed through unchanged. AV entries go to the same helper that
        // clearLiveLog clears.
        AVChatStatusLogHelper.writerLog(string, logAt)
    }

    override fun writerLogEffect(string: String, logAt: Int) {
        // Effect entries go to a separate helper that clearLiveLog does not clear.
        EffectLogHelper.writerLog(string, logAt)
    }

}
