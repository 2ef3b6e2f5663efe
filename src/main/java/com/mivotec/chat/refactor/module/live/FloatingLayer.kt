/*
 * Shows a draggable overlay window on top of an activity while a live room keeps running, binds
 * the RTC room service, and reacts to room push messages. show() inflates the view, builds the
 * window params, installs the touch handler, binds the service and posts GetTokenRunnable. That
 * runnable waits for the activity's window token before adding the view and setting isShow. Touch
 * events move the window, and a short tap with no movement reports onClick to the listener.
 * Messages registered by registerMiniRoomReceiver are parsed on an IO task and applied on the main
 * thread, mostly by updating PK and mic state in LiveRoomManager; close() removes the view and,
 * unless toFloat is set, unbinds the service.
 */
package com.mivotec.chat.refactor.module.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.PixelFormat
import android.os.Handler
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.LayoutIds
import com.mivotec.chat.refactor.ViewIds
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.torvalia.rtc.model.LocalBinder
import com.bumptech.glide.Glide
import com.model.PkInfoEntity
import com.model.ReceiveData
import com.norravo.common.model.ChatEntityFactory
import com.norravo.common.model.RoomEndTalkEntity
import com.norravo.common.model.RoomOperaEntity
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * All state lives in this singleton, so show, close and the message handler share one view, one
 * set of window params and one service binding.
 */
@Suppress("NAME_SHADOWING")
@SuppressLint("StaticFieldLeak")
object FloatingLayer {

    /**
     * Reset on each ACTION_DOWN and set once any single move step exceeds 10 px on either axis;
     * while set, the release is not treated as a click.
     */
    private var isMove: Boolean = false
    /**
     * Set only after addView succeeds inside GetTokenRunnable; show() returns early while it is
     * set, and close() removes the window only while it is set.
     */
    private var isShow: Boolean = false

    private var mPopView: View? = null
    private var mWindowManager: WindowManager? = null
    /**
     * Screen size, refreshed on every initLayoutParams call and used as the drag bounds.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    /**
     * Created only when null and never cleared, so the dragged position carries over to the next
     * show().
     */
    private var mLayoutParams: WindowManager.LayoutParams? = null
    private var mActivity: Activity? = null

    /**
     * Kept so a pending poll can be removed before a new one is posted, or when close() runs.
     */
    private var mGetTokenRunnable : GetTokenRunnable?= null

    /**
     * Raw coordinates of the previous touch event; each move is applied as a delta from these.
     */
    private var mPrevX = 0f
    private var mPrevY = 0f
    private var mStartClickTime: BigDecimal? = null

    private var imageUrl: String? = ""
    /**
     * Handler() with no arguments takes the Looper of the thread that first initializes this
     * object; the token polling runs on that thread.
     */
    private val mHandler = Handler()


    private var mListener: FloatingLayerListener? = null

    /**
     * Set true in onServiceConnected and false on disconnect or unbind; bindRoomService returns
     * early while it is true.
     */
    private var bindedService: Boolean = false

    interface FloatingLayerListener {

        fun onShow()
        fun onClick()
        fun onClose()

    }

    /**
     * Returns the object itself so the call can be chained.
     */
    fun setListener(listener: FloatingLayerListener):FloatingLayer{
        this.mListener = listener
        return this
    }


    /**
     * Closing goes through LiveRoomManager rather than calling close() here directly.
     */
    internal fun liveEnd() {
        LiveRoomManager.closeFloatingLayer()
    }

    /**
     * Binds through an activity found by class name, not through the overlay's activity; if none
     * is found nothing binds. unBindRoomService looks up the same activity to unbind.
     */
    private fun bindRoomService() {
        LiveStatusLogHelper.writerLog("bindedService $bindedService", 1)
        if (bindedService) {
            return
        }
        // Which class name is searched depends on the configured cName.
        val activityList = ActivityList.findActivity(if(CommonApp.getConfigProvider()?.cName == "mimi") "com.renmeza.Rhythm.ui.PRhMainActivity" else "com.mivotec.chat.modules.main.MainActivity")
        if (activityList.isNotEmpty()) {
            val activity = activityList[0]
            LiveStatusLogHelper.writerLog("floatingLayer bindRoomService", 1)
            activity?.let {
                val intent = Intent(it, RTCRoomService::class.java)
                // Starting the service before binding puts it in the started state, so a later
                // unbindService alone does not stop it.
                if (!RTCRoomService.isStarted) {
                    it.startService(intent)
                }
                it.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    private fun initWindowManager(context: Context) {
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Width and height are re-read on every call, but the params and their starting position are
     * built only once.
     */
    private fun initLayoutParams(context: Context) {
        mWidth = context.resources.displayMetrics.widthPixels
        mHeight = context.resources.displayMetrics.heightPixels

        if (mLayoutParams == null) {
            // An attached-dialog window needs the token of its parent activity window, which is
            // why the token is filled in later by GetTokenRunnable.
            mLayoutParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, 520, PixelFormat.TRANSLUCENT)

            // With START or TOP gravity, x and y are pixel offsets from the top-left corner.
            mLayoutParams!!.gravity = Gravity.START or Gravity.TOP

            val outMetrics = DisplayMetrics()
            mWindowManager!!.defaultDisplay.getMetrics(outMetrics)
            val screenWidth = outMetrics.widthPixels
            val screenHeight = outMetrics.heightPixels
            // Example: 1080 px wide with dp2px(60) = 180 gives x = 900; 2340 px high, dp2px(100) =
            // 300 and a 72 px status bar give y = 1968.
            mLayoutParams!!.x = screenWidth - ScreenUtil.dp2px(60)
            mLayoutParams!!.y = screenHeight - ScreenUtil.dp2px(100) - ScreenUtil.statusBarHeight

        }
    }

    private fun initView(context: Context) {
        // Inflated with no parent, so the window's WRAP_CONTENT params decide the size.
        mPopView = LayoutInflater.from(context).inflate(LayoutIds.float_layout, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDrag() {

        // Every branch returns false, so each event is also passed on to the view's own
        // onTouchEvent.
        mPopView?.setOnTouchListener { v, event ->
            when (event.actionMasked) {

                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    mPrevX = event.rawX
                    mPrevY = event.rawY
                    mStartClickTime = BigDecimal.valueOf(System.currentTimeMillis())?:BigDecimal.valueOf(0)
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_MOVE -> {
                    // The delta is measured from the previous event, not from ACTION_DOWN, so the
                    // window follows the finger step by step.
                    val dx = event.rawX - mPrevX
                    val dy = event.rawY - mPrevY
                    mLayoutParams!!.x += dx.toInt()
                    mLayoutParams!!.y += dy.toInt()
                    mPrevX = event.rawX
                    mPrevY = event.rawY
                    try {
                        //限制不可超出屏幕宽度
                        if (mLayoutParams!!.x < 0) {
                            mLayoutParams!!.x = 0
                        }

                        // Example: mWidth 1080 and a view 150 px wide cap x at 930.
                        if (mLayoutParams!!.x > mWidth - mPopView!!.width) {
                            mLayoutParams!!.x = mWidth - mPopView!!.width
                        }

                        if (mLayoutParams!!.y < 0) {
                            mLayoutParams!!.y = 0
                        }

                        // The lower bound keeps twice the view's height free at the bottom:
                        // mHeight 2340 and height 150 cap y at 2040.
                        if (mLayoutParams!!.y > mHeight - mPopView!!.height * 2) {
                            mLayoutParams!!.y = mHeight - mPopView!!.height * 2
                        }

                        // updateViewLayout throws if the view is not attached yet, for example
                        // while the token is still being polled; the catch keeps the gesture
                        // going.
                        mWindowManager!!.updateViewLayout(mPopView, mLayoutParams)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The threshold is strict and per step: a move of exactly 10 px does not
                    // count.
                    if(Math.abs(dx) > 10 || Math.abs(dy) > 10 ){
                        isMove = true
                    }
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val currentTime = BigDecimal.valueOf(System.currentTimeMillis())?:BigDecimal.valueOf(0)
                    // A tap needs no movement and under 200 ms between down and release. Example:
                    // down at 1000 ms and up at 1150 ms gives 150, so onClick fires. ACTION_CANCEL
                    // takes the same path.
                    if (!isMove && Math.abs(currentTime.subtract(mStartClickTime).toFloat()) < 200) {
                        mListener?.onClick(); return@setOnTouchListener false
                    }
                    return@setOnTouchListener false
                }

                else -> {
                    return@setOnTouchListener false
                }
            }
        }
    }

    /**
     * Runs only when the status changes. For PK or PUNISH it points the RTC provider at the PK
     * room server, may switch the SDK room, and applies the opponent's mute. Any other status is
     * only recorded.
     */
    internal fun onPKStateChange(status: PKStatus){
        if(pkStatus == status ){
            return
        }
        pkStatus = status
        if(pkStatus == PKStatus.PK || pkStatus == PKStatus.PUNISH){
            val mInfo = LiveRoomManager.pkInfoEntity
            val livePlayUrl = mInfo?.info2?.user?.livePlayUrl
            val otherUserId = mInfo?.info2?.user?.id?.toIntOrNull()
            // Falls back to the provider's default constant when the PK info names no room server.
            val server = mInfo?.roomServer?: RTCProvider.RTC_AGORA
            AVChatStatusLogHelper.writerLog("onPKStateChange pk 事件 -> $server $livePlayUrl $status", 1)

            if(pkStatus == PKStatus.PK){
                // Entering PK clears the opponent-mute flag, so the muteRemote call below mutes
                // only if the global mute is on.
                LiveRoomManager.setIsMuteOther(false)//重新开始 pk unmute 对方
            }

            //切换 sdk
            server?.let {
                RTCProvider.serviceRtcType = it
                // The tagged fast-click guard skips a repeat switch within 2000 ms, and CDN mode
                // never switches.
                if(!OtherUtils.isFastDoubleClick(2000,"switchSDKRoomIn") && !RTCProvider.isCDN() ){
                    LiveRoomManager.liveRoomService?.switchSDKRoomIn(it){
                    }
                }
            }

            //有使用 CDN 时
            if(!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString()) ) {
                if(otherUserId != null && RTCProvider.isCDN()) {
                    AVChatStatusLogHelper.writerLog("使用CDN拉Pk流 -> $server $livePlayUrl", 1)
                }
            }

            if (otherUserId != null) {
                // The opponent is muted if either the opponent flag or the global mute is set; the
                // opponent's id string is passed as the third argument.
                LiveRoomManager.liveRoomService?.muteRemote(otherUserId, LiveRoomManager.isMuteOther() || LiveRoomManager.mute, otherUserId.toString())
            }
        }
    }
    /**
     * Only onPKStateChange updates this; it is separate from LiveRoomManager.pkStatus(), and the
     * message handler compares against it for deduplication.
     */
    var pkStatus : PKStatus = PKStatus.IDLE
    /**
     * Marks the room's PK stage as "1", starts PK in the SDK, drops the topics of the previous PK,
     * then subscribes to both sides' topics. Only info2's topics are stored in pkTopic, so the
     * next call unsubscribes those.
     */
    internal fun pkStart(pkInfo: PkInfoEntity) {
        val info1 = pkInfo.info1
        val info2 = pkInfo.info2
        LiveRoomManager.roomInInfo?.pkInfoEntity?.stage = "1"
        LiveStatusLogHelper.writerLog("开始PK，对方id：${info2.user?.id}", 1)
        LiveRoomManager.sdkStartPK()
        val pkTopic = LiveRoomManager.pkTopic
        if(pkTopic!=null) {
            // The spread operator passes the stored list as varargs.
            MsgCenter.unSubscribe(*pkTopic.toTypedArray())
            LiveRoomManager.pkTopic = null
        }
        //订阅topic
        val topics = ArrayList<String>()
        info2.topic?.run {
            if(isNotEmpty()){
                topics.addAll(this)
                LiveRoomManager.pkTopic = info2.topic.toMutableList()
            }
        }
        info1.topic?.run {
            if(isNotEmpty()){
                topics.addAll(this)
            }
        }
        // Subscribes in one call, and only when either side supplied topics.
        if(topics.size>0){
            MsgCenter.subscribe(*topics.toTypedArray())
        }
    }

    /**
     * Does nothing while already shown; otherwise inflates a fresh view, sets the drag handler,
     * binds and starts the token wait.
     */
    fun show(activity: Activity) {

        if (isShow) return
        mActivity = activity
        initView(activity)
        initWindowManager(activity)
        initLayoutParams(activity)
        initDrag()
        if(!isShow) {
            bindRoomService()
            // Removing a still-pending poll stops two polling loops from running at once.
            mGetTokenRunnable?.let {
                mHandler.removeCallbacks(it)
            }
            // A new runnable restarts the retry count at 0.
            mGetTokenRunnable = GetTokenRunnable()
            mHandler.post(mGetTokenRunnable!!)

        }
    }




    /**
     * Polls for the activity's window token, which stays null until the decor view is attached. It
     * starts right away and retries every 100 ms, for 10 attempts in total, then stops silently.
     */
    class GetTokenRunnable:Runnable{
        var count:Int = 0
        override fun run() {
            if (mActivity == null) {
                return
            }
            val window = mActivity?.window
            val windowToken = window?.decorView?.windowToken
            if (windowToken != null) {
                try {
                    // The token must be set before addView, or the attached-dialog window cannot
                    // be added.
                    mLayoutParams!!.token = windowToken

                    // When the activity is finishing, nothing is added and isShow stays false, but
                    // the attempt still counts as done.
                    if (!mActivity!!.isFinishing) {
                        val civ_icon = mPopView!!.findViewById<View>(ViewIds.civ_icon) as ImageView
                        imageUrl = LiveRoomManager.roomInInfo?.avatar
                        if (imageUrl != null) {
                            Log.d("act", "mActivity = " + mActivity!!.localClassName)
                            mActivity?.let {
                                // The avatar is requested at 168 by 168.
                                ImageLoader.displayImage(it, imageUrl!!, civ_icon, 168, 168)
                            }
                        }

                        val iv_float_online = mPopView!!.findViewById<View>(ViewIds.iv_float_online) as ImageView
                        Glide.with(mActivity!!).asGif().load(DrawableIds.online).into(iv_float_online)
                        mWindowManager!!.addView(mPopView, mLayoutParams)
                        // isShow is set only after addView returns, so a failed add leaves the
                        // overlay hidden and show() callable again.
                        isShow = true
                    }
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // This runs whenever a token was found, even if the activity was finishing or
                    // addView threw; with mActivity cleared, any later re-post returns at the
                    // first check.
                    mActivity = null
                }
            }
            // 窗口 token 未就绪或添加失败时重试
            count++
            mLayoutParams!!.token = null
            // Stops after the tenth failed attempt; a later show() posts a fresh runnable.
            if(count<10) {
                mHandler.postDelayed(mGetTokenRunnable!!, 100)
            }
        }
    }
    // 处理 mini room 消息
    private val msgReceiver: (String, String, ReceiveData) -> Boolean = { type, msg, entity ->
        AsyncTaskUtil.executeIOIntensiveTask {
            // Runs off the main thread. The receiver lambda returns false right after scheduling
            // this, so the message is never reported as consumed.
            val category = entity.category
            val roomId = entity.to?.room_id
            // Only messages for the current room, or any message of category "broadcast", are
            // handled; others are dropped.
            if (LiveRoomManager.roomId == roomId || category == "broadcast") {
                // A missing room id is passed to the factory as "0".
                val msgObj = ChatEntityFactory.getChatEntity(type, roomId ?: "0", msg)

                var obj: JSONObject? = null
                entity.data?.data
                // The raw message must be JSON with a "data" object. An inner "data" string may
                // hold an object or an array; for an array the first element is used, and an empty
                // array leaves obj null. Example: {"data":{"data":"[{\"pk_id\":\"7\"}]"}} gives
                // obj {"pk_id":"7"}. Without an inner key, the outer object is used.
                val tmpData= JSONObject(msg).getJSONObject("data")
                if (tmpData.has("data")) {
                    val objData = JSONTokener(tmpData.optString("data")).nextValue()

                    if (objData is JSONObject) {
                        obj = objData
                    } else if (objData is JSONArray) {
                        if ((objData as JSONArray).length() > 0) {
                            obj = (objData as JSONArray).getJSONObject(0)
                        }
                    }
                } else {
                    obj = tmpData
                }

                // State changes and toasts run on the main thread.
                AsyncTaskUtil.executeMainIntensiveTask {
                    when (type) {

                        "room_kick" -> {

                            if (msgObj is RoomOperaEntity) {
                                // Acts only when the kicked uid is the current user.
                                if (msgObj.myUid != null && msgObj.myUid == PreferenceManager.getInstance().userId.toLong()) {
                                    ToastUtils.showToast(TranslateResource.getStringResources("toast_kick_out_room"))
                                    LiveStatusLogHelper.writerLog("用户被踢出直播间", 1)
                                    //退出房间
                                    if (LiveRoomManager.liveStatus === Status.TALK) {
                                        // A user on the mic drops back to audience role before
                                        // leaving the channel.
                                        if (LiveRoomManager.onMic) {
                                            RTCProvider.rtcProvider?.setRole(false, LiveRoomManager.roomId)
                                            LiveRoomManager.onMic = false
                                        }

                                        RTCHandle.rtcCommonBridge?.writerLogAV("用户下麦", 1)
                                    }

                                    RTCProvider.rtcProvider?.leaveChannel()
                                    RTCHandle.rtcCommonBridge?.writerLogAV("退出房间(挂断)", 2)

                                    //退出房间
                                    LiveRoomManager.liveStatus = Status.LIVE_END

                                    // Ends through LiveRoomManager, then broadcasts an empty
                                    // room_id heartbeat change.
                                    liveEnd()
                                    MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("room_id", ""))

                                }
                            }
                        }

                        "end_talk" -> {
                            if (msgObj is RoomEndTalkEntity) {
                                // Acts only while talking and only for the current user; the
                                // status returns to LIVE only if the user was on the mic.
                                if (LiveRoomManager.liveStatus === Status.TALK && msgObj.uid == PreferenceManager.getInstance().userId.toLong()) {
                                    if (LiveRoomManager.onMic) {
                                        RTCProvider.rtcProvider!!.setRole(false, LiveRoomManager.roomId)
                                        LiveRoomManager.onMic = false
                                        LiveRoomManager.liveStatus = Status.LIVE
                                    }
                                    ToastUtils.showToast(TranslateResource.getStringResources("you_dismissed"))
                                    RTCHandle.rtcCommonBridge!!.writerLogAV("用户下麦", 1)
                                }
                            }
                        }

                        "pk_info" -> {
                            // A pk_info message is dropped when no payload object could be parsed.
                            if (obj == null) {
                                return@executeMainIntensiveTask
                            }

                            val info = JSONUtil.fromJSON(obj ?: JSONObject(), PkInfoEntity::class.java)
                            val oInfo = LiveRoomManager.pkInfoEntity
                            //判断对方主播是否逃跑
                            if (info.info2.escape != oInfo?.info2?.escape) {
                                AVChatStatusLogHelper.writerLog("PK 对面主播逃跑", 1)
                            }

                            // 对方主播禁音状态有变化; 没有旧信息时看是否禁音
                            val voiceChanged = oInfo?.info1?.let { info.info1.otherVoice != it.otherVoice } ?: (info.info1.otherVoice == 1)
                            if (voiceChanged && !LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {//1禁音 0解禁
                                info.info2.user?.id?.toIntOrNull()?.let {
                                    LiveRoomManager.setIsMuteOther(info.info1.otherVoice == 1)
                                    ToastUtils.showToast(TranslateResource.getStringResources(if(!LiveRoomManager.isMuteOther()) "pk_openmai" else "pk_closemai"))
                                    AVChatStatusLogHelper.writerLog("${if (!LiveRoomManager.isMuteOther()) "解除" else ""}禁言对方主播  ${it}", 1)

                                    // The channel argument is the opponent's id when multi-channel
                                    // is on, and the room id otherwise.
                                    LiveRoomManager.liveRoomService?.muteRemote(it, LiveRoomManager.isMuteOther() || LiveRoomManager.mute,if (LiveRoomManager.isMultiChannelEnabled()) it.toString() else LiveRoomManager.roomId)
                                }
                            }
                            // Stored before the stage dispatch, because onPKStateChange reads the
                            // PK info from LiveRoomManager.
                            LiveRoomManager.pkInfoEntity = info
                            when (info.stage) {
                                "0" -> {
                                }

                                "1" -> {
                                    // Stage "1": starts PK from IDLE; from PUNISH it completes the
                                    // old round first and then starts again; if already in PK it
                                    // does nothing. It then always marks the status as PK.
                                    when (LiveRoomManager.pkStatus()) {
                                        PKStatus.IDLE -> {
                                            pkStart(info)
                                        }
                                        PKStatus.PUNISH -> {
                                            LiveRoomManager.pkComplete(info)
                                            pkStart(info)
                                        }
                                        else -> {
                                        }
                                    }
                                    LiveRoomManager.setPkStatus(PKStatus.PK)
                                    onPKStateChange(PKStatus.PK)
                                }

                                "2" -> {
                                    // Stage "2" coming from IDLE first passes through PK, so the
                                    // server switch and unmute run before PUNISH; each call fires
                                    // because the status differs each time.
                                    if(LiveRoomManager.pkStatus() ==PKStatus.IDLE){
                                        LiveRoomManager.setPkStatus(PKStatus.PK)
                                        onPKStateChange(PKStatus.PK)
                                    }
                                    LiveRoomManager.setPkStatus(PKStatus.PUNISH)
                                    onPKStateChange(PKStatus.PUNISH)
                                }

                                else -> {

                                }
                            }
                        }

                        "pk_finish" -> {
                            // This local shadows the object property and reads the live-data
                            // value; a null value is not treated as IDLE.
                            val pkStatus = LiveRoomManager.liveDataController?.pkStatusLiveData?.value
                            if(pkStatus==PKStatus.IDLE){
                                return@executeMainIntensiveTask
                            }
                            if (obj != null && obj.has("pk_id")) {
                                val pk_id = obj.optString("pk_id")
                                // Completes only when the finished pk_id matches the current PK.
                                if (pk_id == LiveRoomManager.pkInfoEntity?.pkId) {
                                    LiveStatusLogHelper.writerLog("PK结束 - pkid: $pk_id", 1)
                                    LiveRoomManager.pkComplete()
                                }
                            }
                        }

                        "room_end_live" -> {
                            liveEnd()
                        }

                    }
                }
            }

        }

        false// 返回是否拦截消息
    }

    fun registerMiniRoomReceiver() {
        // Handles exactly these five message types.
        MsgCenter.registerMsgReceiver(msgReceiver, "room_kick", "end_talk", "pk_info", "pk_finish", "room_end_live")
    }

    fun unRegisterMiniRoomReceiver() {
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
    }

    /**
     * On connect it publishes the service to LiveRoomManager and installs listeners through the
     * overlay view's context, which show() inflated from an Activity. If the view has already been
     * cleared, no listener is set.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            LiveStatusLogHelper.writerLog("FloatingLayer bindRoomService binded", 1)
            val binder = service as LocalBinder
            val roomService = binder.getRTCService()
            LiveRoomManager.liveRoomService = roomService
            mPopView?.run {
                val activity = context as Activity

                initObserver(activity)
            }
            bindedService = true
        }

        // On an unexpected disconnect it marks the service stopped, drops the reference, leaves
        // the channel and destroys the provider, so the next bindRoomService binds again.
        override fun onServiceDisconnected(arg0: ComponentName) {
            LiveStatusLogHelper.writerLog("直播间服务异常关闭", 1)
            Log.d("FloatingLayer","bindRoomService disconneted")
            RTCRoomService.stopped()
            if(LiveRoomManager.liveRoomService!=null) {
                LiveRoomManager.liveRoomService = null
            }
            if(RTCProvider.rtcProvider!=null) {
                RTCProvider.rtcProvider!!.leaveChannel(true)
                RTCProvider.destroy()
            }
            bindedService = false
        }
    }

    /**
     * Of all the callbacks, only liveEndTimeOut does anything: it ends the live through liveEnd().
     */
    private fun initObserver(activity: Activity?) {
        if (LiveRoomManager.liveRoomService == null) return
        if (activity == null) return
        Log.d("FloatingLayer", "bindRoomService initObserver activity:" + activity?.javaClass?.simpleName)
        LiveRoomManager.liveRoomService?.setListener(object : IAVChatService.Listener {
            override fun onUserJoined(uid: Int) {

            }

            override fun onUserOffline(uid: Int, reason: Int) {

            }


            override fun onEnterRoomSuccess() {
            }

            override fun onEnterRoomFailed(needRetry: Boolean, message: String) {
            }

            override fun onPKSuccess(pkId: String?) {

            }

            override fun onPKFailed(isPkEnded: Boolean) {
            }

            override fun onLocalPreviewSuccess() {
            }

            override fun onLocalPreviewFail(code: Int) {
            }

            override fun onRemotePreviewSuccess(uid: Int) {
            }

            override fun onRemotePreviewError(uid:Int) {
            }

            override fun onStartRemotePreview(uid: Int) {
            }

            override fun liveEndTimeOut() {
                liveEnd()
            }

            override fun showLiveCover() {
            }

            override fun showUpMicVideoView(isShow: Boolean) {
            }

        })
    }

    /**
     * The flag is cleared before unbinding. If the connection was never bound, unbindService
     * throws IllegalArgumentException; it is caught and only logged.
     */
    private fun unBindRoomService() {
        val activityList = ActivityList.findActivity(if(CommonApp.getConfigProvider()?.cName == "mimi") "com.renmeza.Rhythm.ui.PRhMainActivity" else "com.mivotec.chat.modules.main.MainActivity")
        if (activityList.isNotEmpty()) {
            val activity = activityList[0]
            activity?.let {
               try {
                   bindedService = false
                   LiveStatusLogHelper.writerLog(" floatingLayer unBindRoomService", 1)
                   it.unbindService(connection)
                   LiveRoomManager.liveRoomService = null
               }catch (t:Exception){
                   Log.printStackTrace(t)
               }
            }
        }
    }

    /**
     * toFloat keeps the service bound. The listener gets onClose once and is then dropped. The
     * view is removed only if it was shown.
     */
    fun close(toFloat:Boolean = false) {
        try {
            if (isShow) {
                isShow = false
                if(!toFloat) {
                    unBindRoomService()
                }
                mListener?.let {
                    mListener?.onClose();mListener = null
                }
                mGetTokenRunnable?.let {
                    mHandler.removeCallbacks(it);
                }
                mWindowManager?.removeViewImmediate(mPopView)
            }
            // The view and activity are cleared even when nothing was shown, so a token poll still
            // pending returns at its first check.
            mPopView = null
            mActivity = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
