package com.mivotec.chat.refactor.module.live

import android.annotation.SuppressLint
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.R
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.dp
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.Log
import com.belviria.common.utils.ScreenUtil
import com.torvalia.rtc.IAVChatService
import com.torvalia.rtc.RTCRoomService
import com.model.RoomInInfo
import com.model.TalkUserList
import com.model.WishInfoEntity
import com.norravo.common.lifecycle.DifferentValueLiveData
import kotlin.jvm.functions.Function0

class LiveController(val activity: LiveActivity) {

    /**
     * 远端预览视图
     */
    private lateinit var pkRemoteLayout: ConstraintLayout

    private lateinit var remotePreviewPlaceholder: ImageView

    private val zoomOutPercent: Float
    private val smallPreviewLayoutTranslateMarginX: Float
    private val smallPreviewLayoutTranslateMarginY: Float
    /**
     * Set once the party layout has been applied; switchPartyModel returns early while it is set,
     * unless called with fold = true.
     */
    private var partyModel = false

    private var liveService: IAVChatService? = null
    /**
     * Callbacks queued to run once the service is connected; unbindService drops them so none run
     * against a later connection.
     */
    private val afterServiceConnectedRunnableList = ArrayList<Function0<Unit>>()

    private val multiPKController = LiveMultiPkController(activity)

    private var roomCover = ""
    private fun switchPartyModel(fold: Boolean = false) {
        if (activity.liveController == null) {
            AVChatStatusLogHelper.writerLog("switchPartyModel 控件为 null", 1)
            return
        }
        if (pkStatusLiveData.value == PKStatus.PK || pkStatusLiveData.value == PKStatus.PUNISH || liveStatusLiveData.value == Status.BEFORE_LIVE)
            return

        // Repeat calls are no-ops once the party layout is applied; fold = true forces the layout
        // to be recomputed, for example after the fold width changes.
        if (partyModel && !fold) {
            return
        }
        AVChatStatusLogHelper.writerLog("Party switchPartyModel ${liveModeLiveData.value}", 1)

        if (pkStatusLiveData.value == PKStatus.PK || pkStatusLiveData.value == PKStatus.PUNISH) {
            AVChatStatusLogHelper.writerLog("当前视图模式是 1V1 PKView，先隐藏PKView", 1)
            activity.getPKView()?.visibility = View.GONE
            activity.liveActionFragment?.binding?.liveSinglePKView?.visibility = View.GONE
            LiveRoomManager.pkComplete(null, false)
        }
        if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
            AVChatStatusLogHelper.writerLog("当前视图模式是 MultiPKView，先隐藏MultiPKView", 1)
            activity.multiPKView?.visibility = View.GONE
            LiveRoomManager.multiConnectionFinish(false)
        }
        multiPKController.hidePkPreview()
        partyModel = true

        // On an open foldable in a party room the content is centred. For example, a 2200 px
        // screen with a 1080 px fold width gives a start margin of 560 px.
        val foldMarginStart = if (LiveRoomManager.isPartyRoom() && ScreenUtil.isOpenFold()) {
            (ScreenUtil.getScreenWidth() - ScreenUtil.getFoldWidth()) / 2
        } else {
            0
        }
        // Party rooms leave the end and bottom edges unconstrained, so the view keeps the computed
        // size anchored top-start. Other rooms pin all four edges to the parent.
        val endToEnd = if (LiveRoomManager.isPartyRoom()) UNSET else PARENT_ID
        val bottomToBottom = if (LiveRoomManager.isPartyRoom()) UNSET else PARENT_ID
        val width: Int
        val height: Int
        val topMargin: Int
        when (liveModeLiveData.value) {
            LiveMode.LiveModeDoublePKOther -> {
                // One third of the fold width, so a 1080 px fold gives 360 px per tile.
                width = (ScreenUtil.getFoldWidth().toFloat() / 3).toInt()
                // Screens shorter than 640 dp get 0.675 of the height. For example, 160 dp becomes
                // 108 dp.
                height = if (ScreenUtil.getScreenHeight() >= ScreenUtil.dp2px(640)) {
                    ScreenUtil.dp2px(160)
                } else {
                    (ScreenUtil.dp2px(160) * 0.675).toInt()
                }
                topMargin = ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight()
            }
            LiveMode.LiveModeDoublePKAnchor -> {
                width = (ScreenUtil.getFoldWidth().toFloat() / 2).toInt()
                height = if (ScreenUtil.getScreenHeight() >= ScreenUtil.dp2px(640)) {
                    ScreenUtil.dp2px(180)
                } else {
                    (ScreenUtil.dp2px(180) * 0.675).toInt()
                }
                topMargin = ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight()
            }
            LiveMode.LiveModeMutiPKAnchor -> {
                width = (ScreenUtil.getFoldWidth().toFloat() / 3).toInt()
                height = if (ScreenUtil.getScreenHeight() >= ScreenUtil.dp2px(640)) {
                    ScreenUtil.dp2px(120)
                } else {
                    (ScreenUtil.dp2px(120) * 0.675).toInt()
                }
                topMargin = ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight()
            }
            else -> {
                // Any other mode fills the fold width and the parent height with no top offset.
                width = ScreenUtil.getFoldWidth();
                height = ConstraintLayout.LayoutParams.MATCH_PARENT
                topMargin = 0
            }
        }

        // The anchor resizes its own local preview. A viewer resizes the remote preview and also
        // sets its placeholder image.
        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
            (localLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = PARENT_ID
                topToTop = PARENT_ID
                this.endToEnd = endToEnd
                this.bottomToBottom = bottomToBottom
                this.width = width
                this.height = height
                this.topMargin = topMargin
                marginStart = foldMarginStart
            }.also {
                localLayout.layoutParams = it
            }
        } else {
            (remoteLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = PARENT_ID
                topToTop = PARENT_ID
                this.endToEnd = endToEnd
                this.bottomToBottom = bottomToBottom
                this.width = width
                this.height = height
                this.topMargin = topMargin
                marginStart = foldMarginStart
            }.also {
                remoteLayout.layoutParams = it
            }
            if (roomCover.isNotEmpty()) {
                ImageLoader.displayImage(activity, roomCover, remotePreviewPlaceholder, false)
            } else {
                // The !! below relies on this non-empty check on the same roomInInfo avatar.
                if (LiveRoomManager.isPartyRoom() && LiveRoomManager.roomInInfo?.avatar.isNullOrEmpty().not()) {
                    ImageLoader.displayImage(
                        activity,
                        LiveRoomManager.roomInInfo?.avatar!!,
                        remotePreviewPlaceholder,
                        (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                        (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                        true
                    )
                } else {
                    ImageLoader.displayImage(
                        activity,
                        CommonApp.uiProvider?.getDefaultRoomCover()
                            ?: DrawableIds.pic_switch_room_cover,
                        remotePreviewPlaceholder,
                        (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                        (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                        true
                    )
                }
            }
        }

        // The 1V1 PK remote view is hidden and lowered so it cannot sit above the party layout.
        pkRemoteLayout.apply {
            visibility = View.GONE
            elevation = 0f
        }
        updateRemoteMicState()
    }

    private val connection: ServiceConnection

    /**
     * Unbinding a connection that is not bound throws. It is caught so the references below may
     * stay set, but the queued callbacks are cleared either way.
     */
    private fun unbindService() {
        try {
            activity.unbindService(connection)
            (liveService as? RTCRoomService)?.removeLiveStatusObserver()
            liveService = null
            LiveRoomManager.liveRoomService = null
        } catch (e: Throwable) {
            Log.printStackTrace(e)
        }
        afterServiceConnectedRunnableList.clear()
    }

    private fun updateMasterSeat(openVideo: Boolean) {
        if (openVideo) {
            remoteLayout.visibility = View.VISIBLE
        } else {
            remoteLayout.visibility = View.GONE
        }
    }

    private fun updateTalk(talkUserList: TalkUserList?) {
        // Closes the up-mic video only in a non-party room with a seat list, when the current user
        // is the one playing video and is no longer in the talk list.
        if (talkUserList?.talkUserListData != null && talkUserList.talkUserListData!!.filter { talkUser ->
                return@filter talkUser.id == PreferenceManager.getInstance().userId
            }.isEmpty() && LiveRoomManager.seatListDataItem != null && !LiveRoomManager.isPartyRoom()
            && LiveRoomManager.currentPlayingVideoUid == PreferenceManager.getInstance().userId.toString()
        ) {
            closeUpMicVideo()
        }
    }

    val liveStatusLiveData = DifferentValueLiveData<Status>()
    private val pkStatusLiveData = DifferentValueLiveData<PKStatus>()
    val liveModeLiveData = MutableLiveData<LiveMode>()
    private val multiPKStatusLiveData = DifferentValueLiveData<MultiPKStatus>()

    private val roomInInfo = MutableLiveData<RoomInInfo>()

    private val masterVideo = DifferentValueLiveData<Int>()

    private val wishInfoEntityObserver = Observer<WishInfoEntity?> {
        it?.let {
            activity.liveActionFragment?.binding?.liveRoomView?.upWishInfoEntity(it)
        }
    }


    fun watchLive(
        roomId: String,
        roomCover: String = "",
        roomServer: String = "",
        livePlayType: String = "",
        wantMic: Boolean = false
    ) {
        //如果在互动中走邀请上麦流程
        if (LiveRoomManager.liveStatus == Status.STARTED && PreferenceManager.getInstance().userId != LiveRoomManager.roomId && wantMic) {
            (LiveRoomManager.liveRoomService as? RTCRoomService?)?.addMicRole()
        } else {
            roomIn2(roomId, roomCover, roomServer, livePlayType)
        }
    }

    private fun roomIn2(
        roomId: String,
        roomCover: String,
        roomServer: String,
        livePlayType: String
    ) {
        // An empty roomId fails before the loading dialog is shown, so there is nothing to
        // dismiss.
        if (roomId.isEmpty()) {
            LiveStatusLogHelper.writerLog("进房失败，原因：roomId参数为空")

            enterRoomFail()
            return
        }
        PopLoading
            .isColours(false)
            .show(activity)

        // Statuses are reset before entering so state from the previous room does not carry over.
        liveStatusLiveData.value = Status.IDLE
        pkStatusLiveData.value = PKStatus.IDLE
        initVideoModel()

        localLayout.apply {
            elevation = 0f
        }

        remoteLayout.apply {
            // A 1 dp elevation keeps the remote preview above the local one, whose elevation is 0.
            elevation = 1.dp.toFloat()
            visibility = View.VISIBLE
        }

        // Kept so switchPartyModel can show the same cover later.
        this@LiveController.roomCover = roomCover;

        if (roomCover.isNotEmpty()) {
            ImageLoader.displayImage(
                activity,
                roomCover,
                remotePreviewPlaceholder,
                width = (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                height = (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                block = true
            )
        } else {
            ImageLoader.displayImage(
                activity,
                CommonApp.uiProvider?.getDefaultRoomCover() ?: DrawableIds.pic_switch_room_cover,
                remotePreviewPlaceholder,
                width = (ScreenUtil.getScreenWidth() * 0.8).toInt(),
                height = (ScreenUtil.getScreenHeight() * 0.8).toInt(),
                block = true
            )
        }
        // A party-room viewer sees the cover only when masterVideo is 1. Everyone else always
        // starts with the cover shown.
        if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString()) && LiveRoomManager.isPartyRoom()) {
            if (masterVideo.value == 1) {
                showRoomCover()
            } else {
                hideRoomCover()
            }
        } else {
            showRoomCover()
        }
        sdkRoomIn(roomId, roomServer, livePlayType) {
            LiveStatusLogHelper.writerLog("用户进房开始观看直播")
            activity.showGuide()
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun zoomOutLocalPreviewLayout(zoomOutView: View) {


        if (zoomOutView is ConstraintLayout) {
            initLayout(zoomOutView)
        }

        val scale = zoomOutPercent
        val tempTranslateX = smallPreviewLayoutTranslateMarginX
        val tempTranslateY = smallPreviewLayoutTranslateMarginY

        // The top-left pivot makes scaling shrink toward the corner, so the translation below is
        // applied from that corner.
        zoomOutView.pivotX = 0f
        zoomOutView.pivotY = 0f

        zoomOutView.scaleX = scale
        zoomOutView.scaleY = scale
        zoomOutView.translationX = tempTranslateX
        zoomOutView.translationY = tempTranslateY

        zoomOutView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.pivotX = 0f
                    v.pivotY = 0f

                    v.scaleX = zoomOutPercent
                    v.scaleY = zoomOutPercent
                    // The minimum margins are divided by zoomOutPercent before the small-preview
                    // offset is added.
                    v.translationX = -MIN_MARGIN_LEFT / zoomOutPercent + smallPreviewLayoutTranslateMarginX
                    v.translationY = -MIN_MARGIN_TOP / zoomOutPercent + smallPreviewLayoutTranslateMarginY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // While dragging, the view is shown at full size, centred horizontally under
                    // the finger, with its top edge at the finger.
                    val boundMoved = getBound(event.rawX - v.width / 2f, event.rawY)
                    v.pivotX = v.width / 2f
                    v.pivotY = 0f
                    v.scaleX = 1f
                    v.scaleY = 1f
                    v.x = boundMoved.x
                    v.y = boundMoved.y
                    true
                }

                // On release or cancel, the view snaps to the nearest corner and shrinks again.
                // The offset added here matches the one used on ACTION_DOWN.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val bound = getNearestBound(v, event.rawX, event.rawY)
                    v.pivotX = 0f
                    v.pivotY = 0f
                    v.scaleX = zoomOutPercent
                    v.scaleY = zoomOutPercent
                    v.x = bound.x + smallPreviewLayoutTranslateMarginX
                    v.y = bound.y + smallPreviewLayoutTranslateMarginY
                    true
                }
                else -> {
                    // Returning false for other actions leaves them unconsumed.
                    false
                }
            }
        }
    }

    /**
     * 获取最近边缘，缩小后只能在四个角显示
     */
    private fun getNearestBound(v: View, x: Float, y: Float): PointF {

        // 获取中点
        val middleY = (Resources.getSystem().displayMetrics.heightPixels / 2).toFloat()
        // The screen midpoints split the screen into quadrants. The quadrant of the release point
        // decides which corner the view goes to.
        val middleX = (Resources.getSystem().displayMetrics.widthPixels / 2).toFloat()

        val minMarginTop = MIN_MARGIN_TOP
        val minMarginLeft = MIN_MARGIN_LEFT
        val minMarginRight = MIN_MARGIN_RIGHT
        val scaleHeight = v.layoutParams.height * v.scaleY + minMarginTop
        // The bottom corners sit above bottomLayout, not at the screen edge.
        val maxMarginBottom = ScreenUtil.getScreenHeight() - activity.findViewById<View>(R.id.bottomLayout).height

        val destPoint: PointF = when {
            y < middleY -> {
                if (x < middleX) {
                    PointF(minMarginLeft, minMarginTop.toFloat())
                } else {
                    PointF(
                        (Resources.getSystem().displayMetrics.widthPixels - v.width) - minMarginRight, minMarginTop.toFloat()
                    )
                }
            }
            else -> {
                if (x < middleX) {
                    PointF(minMarginLeft.toFloat(), maxMarginBottom - scaleHeight - minMarginTop)
                } else {
                    PointF(
                        (Resources.getSystem().displayMetrics.widthPixels - v.width) - minMarginRight,
                        maxMarginBottom - scaleHeight - minMarginTop
                    )
                }
            }
        }

        // The chosen corner is clamped like any dragged position.
        return getBound(destPoint.x, destPoint.y)
    }

    /**
     * 将坐标限制在屏幕范围内
     */
    private fun getBound(x: Float, y: Float): PointF {

        val boundX =
            when {
                // Only the top-left point is clamped to the screen, so a view at the right or
                // bottom limit can still extend past the edge.
                x < 0 -> 0f
                x > Resources.getSystem().displayMetrics.widthPixels -> (Resources.getSystem().displayMetrics.widthPixels).toFloat()
                else -> x
            }
        val boundY =
            when {
                y < 0 -> 0f
                y > Resources.getSystem().displayMetrics.heightPixels -> (Resources.getSystem().displayMetrics.heightPixels).toFloat()
                else -> y
            }
        return PointF(boundX, boundY)
    }

    companion object
}
