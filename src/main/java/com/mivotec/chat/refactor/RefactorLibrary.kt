/*
 * Connects the chat app's live module to shared singletons and services. init installs an HTML
 * image and font provider and registers activity resume and pause callbacks that show or close the
 * floating live window. It then fills any unset bridge slots on CommonApp, RTCHandle and
 * LiveWidgetApp around the call to RTCHandle.init. The other functions pass the asset host,
 * heartbeat timing and login state on to Apis, MsgCenter and CommonApp.
 */
package com.mivotec.chat.refactor

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity

import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.refactor.module.live.FloatingLayer
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.CommonApplication
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.intface.IRefactorBridge
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.Apis
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.norravo.avchat.bridge.CommonBridge
import com.torvalia.rtc.RTCHandle
import com.selrolix.htmltextview.HTMLTextView
import com.selrolix.htmltextview.ResourcesProvider

import java.lang.ref.WeakReference

import kotlin.text.Regex

/**
 * 新版本相关桥接
 */
object RefactorLibrary {

    /**
     * This is a getter, so every read goes to CommonApplication.instance() and nothing is cached
     * here.
     */
    val application: Application get() = CommonApplication.instance()

    /** The app's bridge (user pages, favourites); set by the start before the live module is used. */
    var iBridgeListener: IRefactorBridge? = null

    const val abroad = true

    /**
     *  activity 事件处理中心
     */
    private fun activityActionHandle() {
        with(ActivityList) {
            // On each resume of an activity that is not a LiveActivity, if
            // LiveRoomManager.needFloat is set and the activity is a FragmentActivity, the
            // floating layer gets a new listener and is shown over that activity.
            registerActivityResumeCallback { activity ->
                kotlin.run {
                    if (activity !is LiveActivity && LiveRoomManager.needFloat && activity is FragmentActivity) {
                        // FloatingLayer keeps the listener, so the activity is held only weakly; a
                        // click after the activity is gone does nothing.
                        val ref = WeakReference(activity)
                        FloatingLayer.setListener(object : FloatingLayer.FloatingLayerListener {
                            override fun onClose() {
                            }

                            override fun onClick() {
                                ref.get()?.let {
                                    // The room id is read when the click happens, not when the
                                    // activity resumed.
                                    LiveActivity.watchLive(it, LiveRoomManager.roomId)
                                }
                            }

                            override fun onShow() {
                            }

                        }).show(activity)
                    }
                }
            }
            registerActivityPauseCallback { activity ->
                kotlin.run {
                    // The floating layer is closed on every pause while a user is logged in
                    // (userId > 0); the next resume shows it again if a float is still needed.
                    if (PreferenceManager.getInstance().userId > 0) {
                        FloatingLayer.close(true)
                    }
                }
            }
        }
    }

    /**
     * 用于处理html
     */
    private fun initHTMLTextView() {

        // This matches a src ending in .9.png in any letter case, optionally followed by a part
        // that starts with ? or a backslash. For example, "a/b.9.PNG?x=1" matches and "a/b.png"
        // does not.
        val ninePatchMatcher = Regex("^[\\S\\s]*\\.9\\.[Pp][Nn][Gg]($|([\\\\?][\\S\\s]*\$))")

        // This uses the same pattern as the nine-patch one, but for a .webp ending.
        val webpMatcher = Regex("^[\\S\\s]*\\.[Ww][Ee][Bb][Pp]($|([\\\\?][\\S\\s]*\$))")

        HTMLTextView.setResourcesProvider(object : ResourcesProvider {

            // Emotion lookups are switched off: no text counts as an emotion, and any request gets
            // null.
            override fun isEmotionDrawable(text: String) = false

            override fun getEmotionDrawable(text: String, callback: (Drawable?) -> Unit) {
                callback.invoke(null)
            }

            override fun getImageDrawable(
                target: HTMLTextView,
                src: String,
                callback: (Drawable?) -> Unit
            ) {
                // The source is checked in order: an animated webp first, then a nine-patch, and
                // anything else is a plain image. Whatever the loader returns, including null,
                // goes to the callback.
                if (webpMatcher.matches(src))
                    ImageLoader.loadAnimatedWebp(target.context, src) {
                        callback.invoke(it)
                    }
                else if (ninePatchMatcher.matches(src))
                    ImageLoader.loadNinePatchDrawable(target.context, src) {
                        callback.invoke(it)
                    }
                else ImageLoader.loadImage(target.context, src) {
                    if (it != null) callback.invoke(it) else callback.invoke(null)
                }
            }

            // Typefaces in HTML are looked up by name through FontsUtil.
            override fun getTypeface(name: String) = FontsUtil.get(name)
        })

    }

    /**
     * 初始化HTML资源、activity事件处理及各桥接
     */
    fun init(application: Application) {
        // Each bridge is assigned only if its slot is null, so bridges set earlier are kept. The
        // RTC bridges are in place before RTCHandle.init runs.
        initHTMLTextView()
        activityActionHandle()
        if (CommonApp.liveBridge == null)
            CommonApp.liveBridge = LiveBridge()
        if (RTCHandle.rtcLiveBridge == null)
            RTCHandle.rtcLiveBridge = RTCLiveBridge()
        if (RTCHandle.rtcCommonBridge == null)
            RTCHandle.rtcCommonBridge = RTCLiveCommonBridge()
        RTCHandle.init(application)
        // The live bridges are checked again after RTCHandle.init, so they are non-null when init
        // returns. The common bridge and the widget bridge are set only here.
        if (CommonApp.liveBridge == null)
            CommonApp.liveBridge = LiveBridge()
        if (RTCHandle.rtcLiveBridge == null)
            RTCHandle.rtcLiveBridge = RTCLiveBridge()
        if (CommonApp.commonBridge == null)
            CommonApp.commonBridge = CommonBridge()
        if (LiveWidgetApp.liveWidgetBridge == null)
            LiveWidgetApp.liveWidgetBridge = RTCLiveWidgetBridge()
    }

    fun setAssetsHost(host: String) {
        Apis.setAssetHost(host)
    }

    /**
     *  更新心跳信息
     * @param heartBeatMillis 心跳间隔(毫秒)
     * @param timeoutMillis 超时时间(毫秒)
     */
    fun updateHeartBeatInfo(heartBeatMillis: Long, timeoutMillis: Long) {
        // Both values are passed on unchanged, in milliseconds.
        MsgCenter.updateHeartBeatInfo(heartBeatMillis, timeoutMillis)
    }

    /**
     * 更新用户登录状态及请求全局参数
     */
    fun updateUserInfo() {
        // A userId greater than 0 counts as logged in. Call this after login or logout so that
        // MsgCenter and the global request headers and params follow the new state.
        MsgCenter.onUserLoginStatusChanged(PreferenceManager.getInstance().userId > 0)
        CommonApp.updateRequesterGlobalHeadersAndParams()
    }

}
