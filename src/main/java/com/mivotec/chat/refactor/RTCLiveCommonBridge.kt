/*
 * Implements the RTC module's host interface by passing most calls straight to the app's
 * singletons: logging, toasts, task pools, ExoPlayer setup, app ids, screen size, permissions,
 * user id, and network and background listeners. The class has no fields, so any shared state
 * lives in the singletons it calls. Only getCommonNotification has real logic of its own: it
 * builds a notification channel and a launch intent before returning a builder.
 */
package com.mivotec.chat.refactor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.BaseMediaSource
import com.mivotec.chat.refactor.module.live.LiveRoomManager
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
import com.norravo.common.RtcConfig

class RTCLiveCommonBridge : IRTCommonBridge {
    override fun debug(): Boolean {
        return CommonApp.debugLog
    }

    override fun isAppBackground(): Boolean {
        return ActivityList.appIsBackgroundAccurate()
    }

    override fun showToast(str: String) {
        ToastUtils.showToast(str)
    }

    override fun executeIOTask(callBack: () -> Unit) {
        AsyncTaskUtil.executeIOIntensiveTask { callBack() }
    }

    override fun executeMainIntensiveTask(callBack: () -> Unit) {
        AsyncTaskUtil.executeMainIntensiveTask { callBack() }
    }

    override fun getExoPlayer(context: Context): ExoPlayer {
        return ExoPlayerUtil.getExoPlayer(context)
    }

    override fun getVolcAppId(): String {
        return CommonApp.getAppId(1)
    }

    override fun getAgoraAppId(): String {
        return CommonApp.getAppId(0)
    }

    override fun getElapseTimeForShow(milliseconds: Long): String {
        return OtherUtils.getElapseTimeForShow(milliseconds)
    }

    override fun fastAction(time: Int, tag: String): Boolean {
        return OtherUtils.isFastDoubleClick(
            time,
            tag
        )
    }

    override fun getEffectResource() {
        // The effect timestamp is reset to 0 before the reload. The effect engine is retried only
        // when the loader hands back a non-null result; a null result skips the retry.
        PreferenceManager.getInstance().effectTime = 0
        AssetsPreLoader.loadEffectResource {
            if (it != null) {
                LiveRoomManager.retryInitEffect()
            }
        }
    }

    override fun getScreenWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun getScreenHeight(): Int {
        return ScreenUtil.getScreenHeight()
    }

    override fun getMediaItem(url: String, isLiveStream: Boolean, context: Context): BaseMediaSource? {
        return ExoPlayerUtil.getMediaItem(url, isLiveStream, context)
    }

    override fun getMyUserId(): Int {
        return PreferenceManager.getInstance().userId
    }

    /**
     * Builds, but does not post, a low-priority notification whose title, text and channel id all
     * come from translated string resources; tapping it opens the app's launch activity.
     */
    override fun getCommonNotification(context: Context): NotificationCompat.Builder {
        val appName = TranslateResource.getStringResources(StringIds.lannevex_running_background)
        val contentMsg = TranslateResource.getStringResources(StringIds.notification_title_common_msg)
        val channelId = TranslateResource.getStringResources(StringIds.notification_id_app)
        // Notification channels exist only from Android O onward; creating a channel whose id
        // already exists makes no duplicate, so this runs safely on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                NotificationManagerCompat.from(context)
            // The channel id also serves as the channel's user-visible name.
            val notificationChannel = NotificationChannel(
                channelId,
                channelId, NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        //点击通知消息，实现跳转
        val mainIt = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // From Android 12, a PendingIntent must state its mutability, and immutable is enough
        // because nothing fills in this intent later.
        val mainPendingIntent = PendingIntent.getActivity(context, 1001, mainIt, PendingIntent.FLAG_IMMUTABLE)

        // The small icon is the UI provider's notification logo, or the app's own icon when no
        // provider is set.
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(appName)
            .setContentText(contentMsg)
            .setSmallIcon(CommonApp.uiProvider?.notifyLogo ?: context.applicationInfo.icon)
            .setContentIntent(mainPendingIntent)
    }

    /**
     * Clears the AV-chat and live-status logs; the effect log written by writerLogEffect is left
     * as it is.
     */
    override fun clearLiveLog() {
        AVChatStatusLogHelper.clearLog()
        LiveStatusLogHelper.clearLog()
    }

    override fun removeNetworkChangedListener(callBack: (Boolean) -> Unit) {
        MqttNetworkListener.removeNetworkChangedListener(callBack)
    }

    override fun addNetworkChangedListener(callBack: (Boolean) -> Unit) {
        // Removing before adding means that registering the same callback twice still leaves one
        // registration, so each network change reaches it once.
        MqttNetworkListener.removeNetworkChangedListener(callBack)
        MqttNetworkListener.addNetworkChangedListener(callBack)
    }

    override fun hasUpMicPermission(): Boolean {
        // Checks the same SEND_VOICE permission set that upMicPermission asks for.
        return PermissionUtil.hasPermissions(*ActivityPermissionRequest.SEND_VOICE)
    }

    override fun upMicPermission(callBack: (Boolean) -> Unit) {
        // Asks with the translated audio-permission message and passes the grant result on to
        // callBack.
        PermissionUtil.requestPermissions(
            TranslateResource.getStringResources(StringIds.permission_audio),
            ActivityPermissionRequest.SEND_VOICE
        ) { b: Boolean -> callBack(b) }
    }

    override fun registerAppBackgroundStatusChangedCallback(callBack: (Boolean) -> Unit) {
        // Removing first keeps repeated registration of the same callback from firing it more than
        // once per background change.
        ActivityList.unRegisterAppBackgroundStatusChangedCallback(callBack)
        ActivityList.registerAppBackgroundStatusChangedCallback(callBack)
    }

    override fun unRegisterAppBackgroundStatusChangedCallback(callBack: (Boolean) -> Unit) {
        ActivityList.unRegisterAppBackgroundStatusChangedCallback(callBack)
    }

    override fun getRTCToken(roomId: String, roomServer: String, update: Boolean, callBack: (String, String, String) -> Unit) {
        // A null token from RtcConfig is passed on as an empty string, so the callback's token is
        // never null; the room id and server pass through unchanged.
        RtcConfig.getRTCToken(roomId, roomServer, update) { token, rmId, rmServer ->
            callBack(token ?: "", rmId, rmServer)
        }
    }

    override fun writerLogAV(string: String, logAt: Int) {
        AVChatStatusLogHelper.writerLog(string, logAt)
    }

    override fun writerLogEffect(string: String, logAt: Int) {
        EffectLogHelper.writerLog(string, logAt)
    }

}
