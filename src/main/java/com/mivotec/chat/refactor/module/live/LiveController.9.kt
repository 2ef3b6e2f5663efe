package com.mivotec.chat.refactor.module.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.torvalia.rtc.RTCProvider
import com.torvalia.rtc.RTCRoomService
import com.norravo.common.lifecycle.DifferentValueLiveData

class LiveController(private val activity: LiveActivity) {

    /**
     * pk 远端预览
     */
    private lateinit var pkRemoteLayout: ConstraintLayout
    private lateinit var pkRemotePreviewRoomCover: ImageView
    private lateinit var pkRemotePreviewEye: ImageView
    private lateinit var pkRemotePreviewTitle: TextView
    private var pkRemoteShowUid = ArraySet<String>()
    private val multiPKController: LiveMultiPkController


    private val myMicOffLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val multiPKStatusLiveData: DifferentValueLiveData<MultiPKStatus>
    private val liveModeLiveData: MutableLiveData<LiveMode>

    companion object

    /**
     * 切换pk模式
     */
    private fun switchPKModel(isSinglePK: Boolean = false) {
        val rtcType = RTCProvider.rtcType
        RTCProvider.apply {
            // While the RTC type is still changing, an anchor leaves the layout as it is, and
            // nothing below runs.
            if (RTCProvider.transitionRTCType != RTCProvider.rtcType) {
                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                    return
                }
            }
        }

        // Only in the user's own room does a muted mic bring the host mic-off icon back into view.
        if (LiveRoomManager.roomId == PreferenceManager.instance.userId.toString()) {
            if (myMicOffLiveData.value == true) {
                val childAt = getHostBimaiIcon()
                childAt?.visibility = View.VISIBLE
            }

        }

        AVChatStatusLogHelper.writerLog("PK switchPKModel 切换PK模式 $rtcType isSinglePK:$isSinglePK ", 1)

        // A single PK keeps the party view; every other switch hides it unless the mode is LIVE.
        if (liveModeLiveData.value != LiveMode.LIVE && !isSinglePK) {
            AVChatStatusLogHelper.writerLog("当前视图模式是PartyView，先隐藏PartyView", 1)
            activity.partyView?.visibility = View.GONE
        }

        // Any multi-PK state other than IDLE is closed before the two-way PK layout is built.
        if (multiPKStatusLiveData.value != MultiPKStatus.IDLE) {
            AVChatStatusLogHelper.writerLog("当前视图模式是 MultiPKView，先隐藏MultiPKView", 1)
            activity.multiPKView?.visibility = View.GONE
            LiveRoomManager.multiConnectionFinish(false)
        }
        multiPKController.hidePkPreview()

        // A single PK stops here, with party and multi-PK views cleared but no split layout set.
        if (isSinglePK) return
        //显示pk 预览
        if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) { //本人为主播
            // The anchor's own video takes the left half and forms a packed chain with
            // pkRemoteLayout on the right.
            val rightLayoutParams = localLayout.layoutParams as ConstraintLayout.LayoutParams
            rightLayoutParams.apply {
                // Each side gets half the fold width, so a width of 1080 gives two panes of 540.
                width = ScreenUtil.getFoldWidth() / 2
                height = LiveRoomManager.pkWindowHeight
                startToStart = 0
                endToEnd = -1
                endToStart = pkRemoteLayout.id
                bottomToBottom = pkRemoteLayout.id
                topToTop = 0
                horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                // The margin adds the status bar height so the panes start below the bar.
                topMargin = LiveRoomManager.pkWindowMarginTop+ScreenUtil.getStatusBarHeight()
            }

            localLayout.layoutParams = rightLayoutParams
            if(LiveRoomManager.currentPlayingVideoUid.isEmpty()){
                //如果远端无流则remote 不显示
                remoteLayout.visibility = View.GONE
            } else {
                remoteLayout.visibility = View.VISIBLE
            }
            // Without CDN, rtcConfig runs here for the anchor only; with CDN it runs below for
            // both roles.
            if(!RTCProvider.isCDN()){
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(1,LiveRoomManager.roomId)
            }
        } else {
            // For a viewer, the remote host's video takes the left half of the chain.
            val leftLayoutParams = remoteLayout.layoutParams as ConstraintLayout.LayoutParams
            leftLayoutParams.apply {
                width = ScreenUtil.getFoldWidth() / 2
                height = LiveRoomManager.pkWindowHeight
                startToStart = 0
                endToEnd = -1
                topToTop = 0
                endToStart = pkRemoteLayout.id
                bottomToBottom = pkRemoteLayout.id
                horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                topMargin = LiveRoomManager.pkWindowMarginTop + ScreenUtil.getStatusBarHeight()
            }
            remoteLayout.layoutParams = leftLayoutParams
            if(LiveRoomManager.currentPlayingVideoUid.isEmpty() && !LiveRoomManager.openLocalVideo){
                //如果远端无流且未开启本地视频则local 不显示
                localLayout.visibility = View.GONE
            } else {
                localLayout.visibility = View.VISIBLE
            }
        }
        if(RTCProvider.isCDN()){
            (LiveRoomManager.liveRoomService as? RTCRoomService)?.rtcConfig(1,LiveRoomManager.roomId)
        }

        // When escape is 1, the default cover and a "has run" title replace the opponent's
        // preview.
        if(LiveRoomManager.pkInfoEntity?.info2?.escape==1){
            pkRemotePreviewEye.visibility = View.GONE
            setPkRemotePreviewRoomDefaultCover()
            showPKRemotePreviewRoomCover()
            pkRemotePreviewTitle.visibility = View.VISIBLE
            pkRemotePreviewTitle.text = TranslateResource.getStringResources("other_party_has_run") //对方已经逃跑
        }else {
            // The cover loads asynchronously, so the callback checks the "hide" tag before showing
            // it.
            LiveRoomManager.pkInfoEntity?.info2?.user?.apply {
                roomEnterCover?.let { coverUrl ->
                    ImageLoader.loadImage(activity, coverUrl, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()
                    ) { drawable ->
                        //封面已被标记为隐藏时不再显示
                        if(pkRemotePreviewRoomCover.tag!="hide"){
                            pkRemotePreviewRoomCover.setImageDrawable(drawable)
                            showPKRemotePreviewRoomCover(true)
                            pkRemotePreviewEye.visibility = View.GONE
                            pkRemotePreviewTitle.visibility = View.GONE
                            AVChatStatusLogHelper.writerLog("PK 显示 switchPKModel 封面 "+LiveRoomManager.pkEnemyHost(),1)
                        }

                    }
                }
            }

            //设置cdn 地址
            LiveRoomManager.pkInfoEntity?.info2?.user?.id?.let {
                (LiveRoomManager.liveRoomService as? RTCRoomService)?.addCDNUrlByUserId(
                    it,
                    LiveRoomManager.pkInfoEntity?.info2?.user?.livePlayUrl,
                    LiveRoomManager.pkInfoEntity?.info2?.user?.audioPlayUrl
                )
            }
        }

        // On Volc, an opponent whose id is already in pkRemoteShowUid gets no cover, eye or title.
        if(RTCProvider.isVolc()){
            if(pkRemoteShowUid.contains(LiveRoomManager.pkInfoEntity?.info2?.user?.id)){
                hidePKRemotePreviewRoomCover()
                pkRemotePreviewEye.visibility = View.GONE
                pkRemotePreviewTitle.visibility = View.GONE
                AVChatStatusLogHelper.writerLog("PK 隐藏 ${LiveRoomManager.pkInfoEntity?.info2?.user?.id} 封面 switchPKModel",1)
            }
        }
        //pk 预览
        pkRemoteLayout.layoutParams = (pkRemoteLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ScreenUtil.getFoldWidth() / 2
            height = LiveRoomManager.pkWindowHeight
            endToEnd = 0
            startToStart = -1
            // This points to whichever view sits on the left, which closes the two-item chain.
            startToEnd = if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                localLayout.id
            } else {
                remoteLayout.id
            }
            topToTop = 0
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            topMargin = LiveRoomManager.pkWindowMarginTop + ScreenUtil.getStatusBarHeight()
        }
        pkRemoteLayout.visibility = View.VISIBLE
        // The raised elevation draws the preview above siblings with lower elevation.
        pkRemoteLayout.elevation = 1.dp
        updateRemoteMicState()
    }

}
