/*
 * Shows one anchor's panel in a multi-anchor PK: nickname, money value, host badge, mute and
 * mic-state icons, and a follow button. An XML attribute picks the left or right layout at
 * construction, and initView copies that binding's views into shared fields, so every later setter
 * works the same for either side. The mute icon, the mic-state icon and the follow button are
 * driven from outside through public setters. The setters share the isMuted field and the
 * mic-state icon's tag ("speaking" or "micOff"), so what one call shows depends on earlier calls.
 * A speaking indicator hides itself through a main-thread Handler, and reset blanks and hides the
 * panel for reuse.
 */
package com.mivotec.chat.livewidget.view.pk

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.IntegerResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.StyleableResources
import com.mivotec.chat.livewidget.databinding.LayoutLiveMultiPkAnchorInfoLeftBinding
import com.mivotec.chat.livewidget.databinding.LayoutLiveMultiPkAnchorInfoRightBinding
import com.mivotec.chat.livewidget.model.MultiPKLocation
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.gone
import com.belviria.common.extension.onClick
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.RTCHandle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The view fields are only assigned when an AttributeSet is given, so the view must be inflated
 * from XML; otherwise the lateinit fields stay unset and the setters throw.
 */
class PkMultiAnchorInfoView @JvmOverloads constructor(cxt: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(cxt, attributeSet, defStyle), CoroutineScope by MainScope() {

    /**
     * Public flag that reset clears; nothing in this class sets it to true.
     */
    var firstLoaded = false

    /**
     * Anchor id used by the follow request and the mute click; showIsFav sets it when given an id,
     * and reset clears it.
     */
    var uid: String? = null
    private var viewModel: MultiPkViewModel? = null
    /**
     * Mirrors the last value applied by setIsMuted; setMicOff reads it to keep the mic-off icon
     * hidden while muted.
     */
    private var isMuted: Boolean = false

    lateinit var pkRemoteIconMoney: ImageView

    lateinit var pkRemoteNickname: TextView  //pk对友主播昵称
    lateinit var pkRemoteMoney: TextView  //pk对友主播魅力值
    private lateinit var pkMute: ImageView
    private lateinit var pkMicState: ImageView

    private lateinit var pkRemoteFav: ImageView
    private lateinit var pkRemoteFav2: ImageView
    private lateinit var pkRemoteFavArea: View
    lateinit var pkRoomHost: ImageView

    /**
     * Message code for the delayed speaking auto-hide; the delay below is in milliseconds.
     */
    private val WHAT_CLOSE_ANIMATION = 100
    private val MSG_CLOSE_ANIMATION_DELAYED = 1200
    /**
     * Runs on the main looper, so the delayed hide touches views on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            WHAT_CLOSE_ANIMATION -> {
                setIsSpeaking(false)
            }
        }
        // Returning true marks every message as handled, including unknown codes.
        true
    }


    private var bindingRight: LayoutLiveMultiPkAnchorInfoRightBinding? = null
    private var bindingLeft: LayoutLiveMultiPkAnchorInfoLeftBinding? = null

    init {
        // Without attributes nothing is inflated and no view fields are bound.
        if (attributeSet != null) {
            try {
                val typedArray = cxt.obtainStyledAttributes(attributeSet,
                    StyleableResources.PkMultiAnchorInfoView
                )
                // A missing attribute falls back to the default argument, so the value is only
                // compared against the right type below.
                val type =
                    typedArray.getInteger(StyleableResources.PkMultiAnchorInfoView_type,
                        IntegerResources.anchor_info_type_left
                    )
                // Any value other than the right type, including the fallback, inflates the left
                // layout.
                if (type == resources.getInteger(IntegerResources.anchor_info_type_right)) {
                    bindingRight = LayoutLiveMultiPkAnchorInfoRightBinding.bind(LayoutInflater.from(cxt)
                            .inflate(LayoutIds.layout_live_multi_pk_anchor_info_right, this))
                } else {
                    bindingLeft = LayoutLiveMultiPkAnchorInfoLeftBinding.bind(LayoutInflater.from(cxt)
                            .inflate(LayoutIds.layout_live_multi_pk_anchor_info_left, this))
                }
                // Must run after a binding is set, because it reads from whichever binding is
                // non-null.
                initView()
                typedArray.recycle()
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Sends a follow request for uid and, on success, hides the follow button and tells the rest
     * of the app.
     */
    private fun doFav() {
        // A null or empty uid sends nothing.
        if (uid?.isNotEmpty() == true) {
            val api = RetrofitManager.getService(BaseApiService::class.java)
            val call = api?.addFav(mapOf(Pair("fuid", uid!!)))
            call?.let {
                // The owner found from the context is passed together with ON_DESTROY into
                // performRequest.
                val lifecycleOwner: LifecycleOwner? = getLifecycleOwner(context)
                RetrofitManager.performRequest(
                    it,
                    object : NetSubscriber<BaseResponse<String>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNextEvent(t: BaseResponse<String>) {
                            // Only the status "ok" counts as success; any other status is silently
                            // ignored.
                            if (t.status == "ok") {
                                ToastUtils.showToast(TranslateResource.getStringResources("followed"))
                                showIsFav(false)
                                // Setting the package limits the "fav" broadcast to this app's own
                                // receivers; it carries the followed uid.
                                context.sendBroadcast(Intent("fav").apply {
                                    putExtra("uid", uid)
                                    `package` = context.packageName
                                })
                            }
                        }
                    },
                    true,
                    lifecycleOwner, Lifecycle.Event.ON_DESTROY
                )
            }
        }
    }

    /**
     * Both bindings expose views with the same names, so whichever one was inflated fills the same
     * fields.
     */
    private fun initView() {

        bindingLeft?.let {
            pkRemoteMoney = it.tvIconMoneyTitle
            pkRemoteIconMoney = it.iconMoney
            pkRemoteNickname = it.tvNickname
            pkRemoteFav = it.favIcon
            pkRemoteFav2 = it.favIcon2
            pkRemoteFavArea = it.favArea
            pkMute = it.ivMute
            pkRoomHost = it.ivHost
            pkMicState = it.ivMicState
        }

        bindingRight?.let {
            pkRemoteMoney = it.tvIconMoneyTitle
            pkRemoteIconMoney = it.iconMoney
            pkRemoteNickname = it.tvNickname
            pkRemoteFav = it.favIcon
            pkRemoteFav2 = it.favIcon2
            pkRemoteFavArea = it.favArea
            pkMute = it.ivMute
            pkRoomHost = it.ivHost
            pkMicState = it.ivMicState
        }

        pkRemoteMoney.typeface = FontsUtil.dDINExpRegular

        // 自己是房主时, 点击静音图标切换该主播的语音
        if (PreferenceManager.getInstance().userId.toString() == LiveWidgetApp.liveWidgetBridge?.roomId) {
            pkMute.onClick {
                if (viewModel == null) {
                    viewModel = MultiPkViewModel()
                }
                // With no uid or no multi-PK room id, the click does nothing.
                uid?.let { uid ->
                    val roomId =
                        CommonApp.liveBridge?.multiPKRoomId() ?: return@let
                    // Sends 1 while currently muted and 0 otherwise, so each click asks for the
                    // opposite state.
                    viewModel?.setVoiceRoom(
                        roomId,
                        uid,
                        if (isMuted) 1 else 0
                    )?.run {
                        val lifecycleOwner: LifecycleOwner? = getLifecycleOwner(context)
                        // The flow is only collected when a lifecycle owner is found. Each
                        // emission mutes the anchor's audio through the bridge and flips isMuted
                        // through setIsMuted.
                        lifecycleOwner?.lifecycleScope?.launch {
                            collect {
                                LiveWidgetApp.liveWidgetBridge?.muteAudio(uid, null, arrayListOf(), uid)
                                setIsMuted(!isMuted)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending auto-hide so it cannot fire on a detached view.
        handler.removeCallbacksAndMessages(null)
    }

    fun reset() {
        // Logs which uid is being hidden before that uid is cleared below.
        AVChatStatusLogHelper.writerLog("隐藏主播$uid 的信息", 1)
        visibility = View.GONE
        pkRemoteMoney.text = ""
        pkRemoteNickname.text = ""
        pkRoomHost.visibility = gone
        pkMute.visibility = gone
        pkMicState.visibility = gone
        // Clearing the tag makes the next setIsSpeaking or setMicOff reload its icon image.
        pkMicState.tag = null
        isMuted = false
        uid = null
        firstLoaded = false
    }

    fun setIsHost(isHost: Boolean) {
        pkRoomHost.visibility = if (isHost) View.VISIBLE else View.GONE
    }

    /**
     * 哪边静音就显示那边静音
     */
    fun setIsMuted(isMuted: Boolean) {
        // The mute icon is shown if inAnchor returns true for the current user's id, or if this
        // anchor is muted.
        val isMyselfMuted =
            RTCHandle.rtcLiveBridge?.inAnchor(PreferenceManager.getInstance().userId.toString()) == true || isMuted

        if (isMyselfMuted) {
            if (pkMute.visibility != View.VISIBLE) pkMute.visibility = View.VISIBLE
        } else {
            if (pkMute.visibility != View.GONE) pkMute.visibility = View.GONE
        }

        // The image and the mic-off visibility only change when the muted state changes. Example:
        // with the tag at "micOff", setIsMuted(true) hides the mic icon, and a later
        // setIsMuted(false) shows it again.
        if (this.isMuted != isMuted) {
            if (!isMuted) {
                pkMute.setImageResource(DrawableResources.ic_room_ht_voice)
            } else {
                pkMute.setImageResource(DrawableResources.ic_room_ht_mute_small)
            }
            this.isMuted = isMuted

            // 闭麦图标只在未静音时显示
            if (!isMuted) {
                if (pkMicState.tag == "micOff") {
                    if (pkMicState.visibility != View.VISIBLE) pkMicState.visibility = View.VISIBLE
                }
            } else {
                if (pkMicState.tag == "micOff") {
                    if (pkMicState.visibility != View.GONE) pkMicState.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the speaking icon, or hides it when false unless the icon shows mic-off.
     */
    fun setIsSpeaking(isSpeaking: Boolean) {
        if (isSpeaking) {
            if (pkMicState.tag != "speaking") {
                pkMicState.setImageResource(DrawableResources.ic_room_host_speak)
                pkMicState.tag = "speaking"
            }
            pkMicState.visibility = View.VISIBLE
            // Restarts the 1200 ms timer, so repeated true calls keep the icon up until 1200 ms
            // after the last one.
            handler.removeMessages(WHAT_CLOSE_ANIMATION)
            handler.sendEmptyMessageDelayed(
                WHAT_CLOSE_ANIMATION,
                MSG_CLOSE_ANIMATION_DELAYED.toLong()
            )
        } else {
            if (pkMicState.tag != "micOff") {
                pkMicState.visibility = View.GONE
            }
        }
    }

    fun setMicOff(isOff: Boolean) {
        if (isOff) {
            // Cancels any pending speaking auto-hide before switching the icon to mic-off.
            handler.removeMessages(WHAT_CLOSE_ANIMATION)
            if (pkMicState.tag != "micOff") {
                pkMicState.setImageResource(DrawableResources.ic_room_host_mic_off)
                pkMicState.tag = "micOff"
            }
            // While muted, the mic-off image and tag are set but the icon stays hidden;
            // setIsMuted(false) reveals it later.
            if (!isMuted) pkMicState.visibility = View.VISIBLE
        } else {
            // Turning the mic back on only hides the icon if it is showing mic-off; a speaking
            // icon is left alone.
            if (pkMicState.tag == "micOff") {
                pkMicState.visibility = View.GONE
            }
        }
    }

    /**
     * 关注的图标, 按位置显示不同样式
     */
    fun showIsFav(show: Boolean, location: MultiPKLocation? = null, id: String? = null) {
        if (show) {
            // These five locations use pkRemoteFav; any other location, including null, uses
            // pkRemoteFav2.
            val noNeedRedFav =
                location == MultiPKLocation.LEFT_UPPER || location == MultiPKLocation.LEFT_DOWN || location == MultiPKLocation.RIGHT_UPPER || location == MultiPKLocation.RIGHT || location == MultiPKLocation.RIGHT_DOWN
            pkRemoteFav.visibility = if (noNeedRedFav) View.VISIBLE else View.GONE
            pkRemoteFav2.visibility = if (!noNeedRedFav) View.VISIBLE else View.GONE
            pkRemoteFavArea.visibility = View.VISIBLE
            // The click is only wired when an id is given; otherwise the previous listener and uid
            // stay in place.
            if (id != null) {
                uid = id

                pkRemoteFavArea.onClick {
                    doFav()
                }
            }
        } else {
            pkRemoteFav.visibility = View.GONE
            pkRemoteFavArea.visibility = View.GONE
            pkRemoteFav2.visibility = View.GONE
            // Removing the listener stops a hidden follow area from sending requests.
            pkRemoteFavArea.setOnClickListener(null)
        }
    }


}
