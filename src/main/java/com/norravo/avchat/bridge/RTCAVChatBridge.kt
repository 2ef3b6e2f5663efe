/*
 * Implements IRTCAVChatBridge mostly by reading and writing fields on AVChatManager, such as
 * roomId, inAVChat, floatTime, the chat-type flags and faceCallback, so the RTC side and the app
 * share one call state. It also builds the call's notification and a floating window.
 * getAVChatNotification creates its channel first and then takes its tap action from
 * getAVPendingIntent, which reopens the app's launch activity. The floating window is always
 * tagged "TRTC": showAvFloatWindow dismisses any window with that tag before it creates a new one,
 * and hideAvFloatWindow hides it and reconnects AVChatNewActivity.
 */
package com.norravo.avchat.bridge

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.torvalia.rtc.IRTCAVChatBridge
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.R

class RTCAVChatBridge : IRTCAVChatBridge {

    override fun avWaitTime(): Long {
        return AVChatManager.avWaitTime
    }

    /**
     * The count goes to AVChatManager.faceCallback as it is, with no filtering or range check
     * here.
     */
    override fun callbackFaceNum(num: Int) {
        AVChatManager.faceCallback.invoke(num)
    }

    override fun getAVChatNotification(context: Context): Notification {
        val notificationTitle = TranslateResource.getStringResources(R.string.lannevex_running_background)
        val notificationContent = TranslateResource.getStringResources(R.string.notification_title_video_talking_msg)
        val channelId = TranslateResource.getStringResources(R.string.notification_id_talk)
        // NotificationChannel exists only from API 26. On older versions the builder ignores
        // channelId. The translated string is used as both the channel id and its user-visible
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = NotificationManagerCompat.from(context)
            val channel = NotificationChannel(
              channelId,
              channelId, NotificationManager.IMPORTANCE_LOW)
            manager.createNotificationChannel(channel)
        }
        /**
         * 获取前台通知
         */
        val pendingIntent = getAVPendingIntent(context)
        return NotificationCompat.Builder(context, channelId)
          .setContentTitle(notificationTitle)
          .setContentText(notificationContent)
          .setSmallIcon(
            CommonApp.uiProvider?.notifyLogo ?: context.applicationInfo.icon
          )
          .setContentIntent(pendingIntent)
          .build()
    }

    override fun getAVPendingIntent(context: Context): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Request code 1001 and the launch intent match
        // RTCAVChatCommonBridge.getCommonNotification, so both notifications resolve to an
        // equivalent PendingIntent. FLAG_IMMUTABLE is required from API 31.
        return PendingIntent.getActivity(context, 1001, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    override fun getAVRoomId(): String {
        return AVChatManager.roomId
    }

    /**
     * True when ActivityList finds at least one entry under AVChatNewActivity's class name.
     */
    override fun hasAvChatActivity(): Boolean = ActivityList.findActivity(
      AVChatNewActivity::class.java.name).isNotEmpty()

    override fun hideAvFloatWindow(context: Context) {
        // Hiding keeps the "TRTC" window alive for showing again. The activity is then reconnected
        // with ACTION_FLOAT_WINDOW and startFromService set.
        EasyFloat.hide("TRTC")
        AVChatNewActivity.connect(context, AVChatNewActivity.ACTION_FLOAT_WINDOW, startFromService = true)
    }

    override fun inAVChat(): Boolean {
        return AVChatManager.inAVChat
    }

    override fun inLiveAnchor(): Boolean {
        // Comparing with true turns a null liveBridge or a null answer into false. The Int user id
        // is passed as a String.
        return CommonApp.liveBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == true
    }

    override fun track(event: String) {
        // The event name gets a prefix, so track("hangup") logs "avchat_hangup" with the current
        // AVChatManager.roomId under "room_id".
        AppsFlyerUtils.addEvent("avchat_$event", hashMapOf<String, Any>("room_id" to AVChatManager.roomId))
    }

    override fun isAudioChat(): Boolean {
        return AVChatManager.isAudioChat
    }

    override fun isShowFloatWindow(): Boolean {
        return AVChatManager.isShowFloatWindow
    }

    override fun isVideoChat(): Boolean {
        return AVChatManager.isVideoChat
    }

    override fun setFloatTime(time: Long) {
        AVChatManager.floatTime = time
    }

    override fun setInAVChat(inAvChat: Boolean) {
        AVChatManager.inAVChat = inAvChat
    }

    override fun showAvFloatWindow(callBack: (View) -> Unit) {
        // Dismissing the old "TRTC" window first keeps at most one window. If there is no top
        // activity, nothing new is shown, but the old window is still gone.
        EasyFloat.dismiss("TRTC")
        ActivityList.getTopActivity()?.let { topActivity->
            EasyFloat.with(topActivity)
                .setLayout(R.layout.layout_dating_float_window) {
                    // The caller receives the inflated root of layout_dating_float_window and
                    // binds its contents.
                    callBack.invoke(it)
                }
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag("TRTC")
                .setDragEnable(true)
                .setImmersionStatusBar(true)
                .setAnimator(null)
                .setGravity(Gravity.END or Gravity.BOTTOM, 0.dp, (-120).dp)
                .setFilter(AVChatNewActivity::class.java)
                .registerCallback {
                }
                .show()
        }
    }


}
