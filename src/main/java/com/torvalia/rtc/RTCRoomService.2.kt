package com.torvalia.rtc

import android.app.ActivityManager
import android.app.Service
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import com.torvalia.rtc.model.LocalBinder
import com.torvalia.rtc.model.TRTCNetStatistics
import com.ss.bytertc.engine.type.RemoteStreamStats

import io.agora.rtc2.IRtcEngineEventHandler
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Service holding the room, mic, PK and CDN preview state behind IAVChatService.
 */
class RTCRoomService: Service(), IAVChatService {

    companion object {
        private val MAX_RETRY_EFFECT = 3
        private val MAX_LOW_FPS = 5

        //leave 原因 --- 长时间未操作
        private const val ANCHOR_LEAVE_CODE = 1111
        private const val ANCHOR_NO_FACE = 1112
        // avchat
        const val ROOM_TYPE_AVCHAT = "avchat"
        // live
        const val ROOM_TYPE_LIVE = "live"
        //sdk切换
        private const val SWITCH_SDK = 1113

        /**
         * Companion fields are shared by every instance of this service in the process, so they
         * outlive one service instance and must be reset explicitly.
         */
        private var connectSuccess = false
        private var started = false
        var needStop = false
        private var isAnchorRole = false
        private var liveStatusObserver: Observer<Any>? = null
        private var connectionLostTime: Long = 0
        private var effectRetryCount = 0
        /**
         * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
         */
        private const val ANCHOR_LEAVE_LIMIT: Long = 10 * 60 * 1000
        const val APP_NOTIFICATION_ID = 100

        val isStarted: Boolean
            get() = started

        // 退出service
        fun stopped() {
            started = false
            needStop = false
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; the same
     * holds for every lateinit field here.
     */
    private lateinit var callback: (Boolean)->Unit
    private lateinit var appChangeListener: (Boolean) -> Unit

    private var isExitRoom = false

    private var publishCDNUrlRetryCount = 0

    /**
     * Keyed by Int uid, while the map below is keyed by String ids; entries for one user are not
     * shared between the two.
     */
    private val remoteVideoStatMap = hashMapOf<Int, IRtcEngineEventHandler.RemoteVideoStats>()

    private val remoteVideoStatMapVolc = hashMapOf<String, RemoteStreamStats>()

    private var lowFpsCount = 0
    private var localPreviewLayout: FrameLayout? = null
    private var localPreview: View? = null
    private var localPreViewOpening: Boolean = false

    private var isShowFloat: Boolean = false

    // 多人互动 操作 cdn 成员遮罩 显示
    // micUserId to micview
    private var micUpAudioViewMap = hashMapOf<String, View>()

    // 多人互动 自己视图
    private var micVideoPreviewLayout: FrameLayout? = null
    private var micVideoPreview: View? = null

    // 多人互动 远端视图 预览
    private var remotePreviewLayout: FrameLayout? = null
    private var remotePreview: View? = null

    // PK 自己视图
    private var pkPreviewLayout: FrameLayout? = null
    private var pkPreview: View? = null

    // 用于 cdn 开启后视图初始化
    private var waitUpMic = false
    private var waitPreviewMicVideo1 = false
    private var waitPreviewMicVideo2 = false
    private var waitPkPreview = false


    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and may touch the
     * preview views.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var rtcJoinSuccess: String = ""

    // 观众PK 自己视图
    private var audiencePreview: View? = null

    // 观众PK 自己视图 通过uid 判断主播 1v1 还是 mPk
    private var previewRemoteUserId: Int = 0
    private var previewPKUserId: Int = 0

    // 老版的上麦后mic流Layout
    private lateinit var multiPKLayouts: ArrayList<IAVChatService.MultiPKLayout>

    // 播放 cdn 流
    private var remotePreviewCDNPlayer: TextureVideoView? = null

    private var publishingCDN: Boolean = false
    private var curNetworkBad: Boolean = false

    private var switchSdkCallback: ((Boolean) -> Unit)? = null

    private var liveCDNHelper: LiveCDNHelper? = null

    private var closeMic = false

    private var onMic = false

    private var customVideoCapture = false

    private var onStatisticsListener: ((TRTCNetStatistics) -> Unit)? =
        null

    private var onStreamSizeListener: ((String) -> Unit)? = null

    private  var curRetryErrorCode = 0

    private var audioFrameListener: ((ByteArray, Int, Int)->Unit)? = null

    private var roomMsgReceiver: ((Int, String) -> Unit)? = null
    private lateinit var roomMsgCharset: Charset

    private var isBackground : Boolean = false
    // 用于 上麦后自己是否发布了 视频流
    private var isOpenVideo : Boolean = false
    //是否是移动端
    fun isMobile() : Boolean {
        // Always true.
        return true
    }

    private var manager : ActivityManager? = null
    private var info : ActivityManager.MemoryInfo? =null
    /**
     * Each code is boxed to Integer; a lookup with contains scans the whole array.
     */
    private val retryErrCode: Array<Int> = arrayOf(ErrorCode.ERROR_ROOM_SESSION_ROOM_MISMATCH,
            ErrorCode.ERROR_ROOM_SESSION_ROOM_DISMISS,
            ErrorCode.ERROR_ROOM_LOGIN_OTHERWHERE,
            ErrorCode.ERROR_ROOM_RELOGIN,
            ErrorCode.ERROR_ROOM_LOGIN_FAIL_STOP,
            ErrorCode.ERROR_ROOM_FORBID_LOGIN,
            ErrorCode.ERROR_ROOM_LOGIN_BLACKLIST,
            ErrorCode.ERROR_ROOM_UID_LOGIN_NOT_ALLOW_MULTIPLE,
            ErrorCode.ERROR_ROOM_TOKEN_ERROR_CODE_EXPIRED,
            ErrorCode.ERROR_ROOM_TOKEN_ERROR_UID_MISMATCH,
            ErrorCode.ERROR_ROOM_TOKEN_ERROR_APPID_MISMATCH,
            ErrorCode.ERROR_ROOM_TOKEN_ERROR_ROOMID_MISMATCH,
            ErrorCode.ERROR_CONNECT_SERVER_SUB_TIMEOUT,
            ErrorCode.ERROR_ROOM_SERVER_ERROR,
            ErrorCode.ERROR_ROOM_REQUEST_INFO_FAILED)

    private val ignoreErrCode: Array<Int> = arrayOf(ErrorCode.RECOVERABLE_SEI_TOO_OFTEN,
            ErrorCode.RECOVERABLE_SEI_LENGTH_WRONG,
            ErrorCode.RECOVERABLE_HTTP_SERVER_ADDRESS_NUM_BEYOND_LIMIT,
            ErrorCode.RECOVERABLE_MIN_HTTP_DNS_TIMEOUT,
            ErrorCode.ERROR_ROOM_TRANSFER_RECV_STREAM_FAILED,
            ErrorCode.ERROR_CONNECT_SERVER_SUB_KICKOUT,
            ErrorCode.RECOVERABLE_VIDEO_CAPTURE_FRAME_LOST,
            ErrorCode.RECOVERABLE_AUDIO_PROCESS_MIC_WEAK,
            ErrorCode.RECOVERABLE_MEDIA_ENGINE_REPLAY,
            ErrorCode.RECOVERABLE_VIDEO_DECODER_CMD_WAIT_KEY_FRAME_FORCE,
            ErrorCode.ERROR_WEBSOCKET_RECV_DATA_ERROR,
            ErrorCode.RECOVERABLE_OLD_CLIENT_RESTORE_LOGIN,
            ErrorCode.RECOVERABLE_ROOM_SESSION_LOST,
            ErrorCode.ERROR_ROOM_PROTOCOL_EXIT_SYNCHRONIZED)


    private var deviceErrorType: String = "";

    private var currentPublishCDNUrl: String?=null
    private var playRemoteCDNUrl: String?=null

    private var faceNum = 0
    private var faceNOEndTime = 0
    /**
     * A list, so a listener added twice is stored and called twice.
     */
    private var audioVolumeIndicationListenerList = arrayListOf<(ArrayList<IRTCEventHandler.AudioVolumeInfo>?, Int?)->Unit>()


    /**
     * 当前直播间 id
     */
    private lateinit var currentRoomId: String

    /**
     * Sets, so adding a uid that is already present leaves a single entry.
     */
    private val remotePreviewUids= hashSetOf<Int>()
    private val remoteFirstUids= hashSetOf<Int>()
    private val cdnUpMicUids = hashSetOf<Int>()

    private lateinit var mRtcEventHandler:IRTCEventHandler

    private var listener: IAVChatService.Listener? = null

    private lateinit var binder : LocalBinder

}
