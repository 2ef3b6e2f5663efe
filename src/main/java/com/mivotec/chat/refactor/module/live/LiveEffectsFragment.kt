/*
 * Shows the live room's visual overlays: gift and entrance effects, sticker gifts applied through
 * the RTC provider, two bullet-screen lanes and queued award banners. onCreateView registers a
 * message-center receiver and onDestroyView unregisters it. The receiver hands each subscribed
 * message to handleCustomMsg on the main dispatcher, which routes it by type to the effect view, a
 * lane or the award queue. Award entities wait in awardList and localAwardList. startAwardEffect
 * and startLocalAwardEffect each show one entry and use MyHandler's delayed messages to call
 * themselves again while entries remain. Live-status changes from the hosting LiveActivity clear
 * the queues and stop music when the room is idle, ended or not yet live.
 */
package com.mivotec.chat.refactor.module.live

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.Observer
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.LayoutIds
import com.mivotec.chat.refactor.databinding.FragmentLiveEffectsBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.dp
import com.belviria.common.extension.find
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.extension.parent_id
import com.belviria.common.extension.toLayoutId
import com.belviria.common.extension.wrap_content
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.widget.LaneView
import com.torvalia.gift.GiftProvider
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCProvider
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import com.example.effectplayerlibrary.MusicManager
import com.model.Danmu
import com.model.ReceiveData
import com.norravo.common.effect.EffectStickerHandler
import com.norravo.common.model.AwardChatEntity
import com.norravo.common.model.ChatEntityFactory
import com.norravo.common.model.GiftChatEntity
import com.norravo.common.model.RoomBulletEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Live-status updates arrive only when the host activity is a LiveActivity with a live controller;
 * under any other host the observer is never attached and the queues are not cleared on status
 * changes.
 */
class LiveEffectsFragment:BaseFragment(){
    /**
     * Bound in initView from the inflated layout. reset and the idle branch of
     * handleLiveStatusChanged check ::binding.isInitialized before using it, while the other paths
     * expect initView to have run already.
     */
    lateinit var binding: FragmentLiveEffectsBinding
    /**
     * Outer main-thread task posted after a sticker download succeeds. It is cancelled and
     * replaced on each newer successful download, so only the latest pending task applies its
     * sticker.
     */
    private var stickerDelayJob: Job? = null
    /**
     * Timer that waits for the sticker's duration and then reselects the sticker RTCHandle
     * reports. It is cancelled whenever a new sticker is applied, so an older gift's timer cannot
     * remove a newer sticker.
     */
    var stickerJob: Job? = null
    /**
     * Downloads sticker resources and exposes stickersParent, which is joined with the sticker
     * name to select it. onDestroyView sets it to null and onCreateView recreates it.
     */
    var effectStickerHandler: EffectStickerHandler? = EffectStickerHandler()
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_live_effects
    }

    /**
     * Always returns false and does its work later on the main dispatcher. The isAdded check drops
     * messages that arrive after the fragment has left its activity. runCatching swallows JSON
     * parse errors and anything thrown by handleCustomMsg.
     */
    private val msgReceiver:(String,String,ReceiveData)->Boolean = { type: String, msg: String, receiveData: ReceiveData ->
       launchWithMainDispatcher {
            if (this@LiveEffectsFragment.isAdded) {
                kotlin.runCatching {
                    handleCustomMsg(type,JSONObject(msg),receiveData)
                }
            }
        }
        false

    }

    /**
     * Kept as a field so onDestroyView can remove the same instance it registered.
     */
    private val liveObserver=Observer<Status> {
        handleLiveStatusChanged(it)
    }
    /**
     * IDLE, LIVE_END and BEFORE_LIVE empty both award queues, stop all music and hide the grand
     * prize animation. Any other status leaves everything running. LIVE_END also ends both lanes,
     * so an ended room passes through both branches.
     */
    private fun handleLiveStatusChanged(status: Status){
        when (status) {
            Status.IDLE, Status.LIVE_END, Status.BEFORE_LIVE -> {
                clear()
                MusicManager.getInstance().stopAll();
                if (::binding.isInitialized) {
                    binding.roomGrandPrizeAnimationView.hide()
                }
            }
            else -> {
            }
        }
        if (status==Status.LIVE_END){
            binding.importantLaneView.end()
            binding.laneView.end()
        }
    }
    /**
     * Unregisters the exact lambda that onChatResume registered, so msgReceiver must stay the same
     * object for the fragment's whole life.
     */
    private fun onChatPause() {
        MsgCenter.unRegisterMsgReceiver(this@LiveEffectsFragment.msgReceiver)
    }

    /**
     * These are the types msgReceiver is subscribed to. handleCustomMsg has a branch for each; a
     * type added here without a branch there is parsed into an entity and then ignored.
     */
    private fun listenerMessageType(): ArrayList<String> {
        val messageTypes = ArrayList<String>()
        messageTypes.add("gift")
        messageTypes.add("draw_log")//中奖日志
        messageTypes.add("blind_award")//开盲盒中奖动画
        messageTypes.add("game_draw")//游戏中奖信息
        messageTypes.add("bullet")
        messageTypes.add("room_in")
        return messageTypes
    }

    /**
     * Called from onCreateView, so each view creation registers once, and onChatPause in
     * onDestroyView balances it.
     */
    private fun onChatResume() {
        MsgCenter.registerMsgReceiver(this@LiveEffectsFragment.msgReceiver, *listenerMessageType().toTypedArray())

    }


    /**
     * Builds an entity from the type, the receiver's room id (empty when missing) and the raw
     * JSON, then routes by type. Each branch checks a switch on CommonApp.liveBridge: giftOff,
     * roomInOff, bulletOff or drawLogOff equal to "1" turns that effect off. A null bridge leaves
     * every effect on, because null is never "1".
     */
    fun handleCustomMsg(type: String, msgObject:JSONObject,receiverData:ReceiveData){
        val entity = ChatEntityFactory.getChatEntity(type, receiverData.to?.room_id?:"", msgObject.toString())
        when(type){
            "gift"->{
                if (CommonApp.liveBridge?.giftOff!="1") {
                    binding.mEffectView.handleCustomMsg(type,msgObject)
                }

                // Sticker gifts are applied only while this user is live and the gift is addressed
                // to them, meaning the receiver uid equals the stored user id as a string. Gifts
                // to other users still play in mEffectView above.
                if (LiveRoomManager.inLive && entity is GiftChatEntity && receiverData.to?.uid == PreferenceManager.getInstance().getUserId().toString()) {
                    val giftLog = entity.giftLog
                    if (giftLog?.isSticker == true) {
                        AVChatStatusLogHelper.writerLog("收到贴纸礼物：" + giftLog.stickerName, 1)
                        // Only the name and resource are filled; every other field is passed as an
                        // empty string.
                        val bean = EffectStickerBean(
                                giftLog.stickerName,
                                "",
                                "",
                                giftLog.stickerResource,
                                "",
                                ""
                        )
                        // On success, any earlier pending apply is cancelled before a new one is
                        // posted. Two quick sticker gifts therefore leave only the later one's
                        // task.
                        effectStickerHandler?.downloadSticker(bean) { isDownloadSuccess ->
                            if (isDownloadSuccess) {
                                AVChatStatusLogHelper.writerLog("贴纸下载成功 " + bean.name, 1)
                                stickerDelayJob?.cancel()
                                stickerDelayJob = AsyncTaskUtil.executeMainIntensiveTask(this@LiveEffectsFragment) {
                                    val duration = giftLog.stickerTime
                                    // Cancels the running revert timer first, so the previous
                                    // gift's timer cannot revert this sticker early.
                                    stickerJob?.cancel()
                                    // A duration of -1 keeps the sticker until it is replaced
                                    if (duration.toInt() != -1) {
                                        stickerJob = AsyncTaskUtil.executeMainIntensiveTask(this@LiveEffectsFragment) {
                                            // Converts the stickerTime seconds to milliseconds
                                            // before waiting; for example 5 becomes delay(5000).
                                            delay((duration * 1000).toLong())
                                            // Reverts to the sticker RTCHandle reports, or to an
                                            // empty name when it reports none.
                                            RTCProvider.rtcProvider?.onStickerSelect(RTCHandle.getEffectSticker() ?: "", false)
                                        }
                                    }
                                    // Selects the sticker by its full path under stickersParent.
                                    // If the handler or the parent path is null, nothing is
                                    // selected, but a revert timer may already have been started.
                                    effectStickerHandler?.stickersParent?.let { parent ->
                                        RTCProvider.rtcProvider?.onStickerSelect(parent + "/" + bean.name, false)
                                    }
                                }
                            } else {
                                // A failed download only logs; the current sticker and both jobs
                                // are left untouched.
                                AVChatStatusLogHelper.writerLog("贴纸下载失败 " + bean.title, 1)
                            }
                        }


                    }
                }
            }
            "room_in"->{
                // Entrance messages go to the same effect view as gifts and are gated by
                // roomInOff.
                if (CommonApp.liveBridge?.roomInOff != "1") {
                    binding.mEffectView.handleCustomMsg(type,msgObject)
                }


            }
            "bullet"->{
                // Bullets whose dataType is "fruit-game" are dropped when the bridge reports game
                // messages hidden. With a null bridge, the comparison with false fails and they
                // continue. The return ends the whole handler.
                if (entity?.dataType=="fruit-game"){
                    if (CommonApp.liveBridge?.showGameMsg() == false){
                        return
                    }
                }
                if (CommonApp.liveBridge?.bulletOff != "1") {
                    // Only RoomBulletEntity bullets reach the lane, and only when
                    // LiveRoomManager.needFloat is false. A fragment without a context skips them.
                    if (entity is RoomBulletEntity) {
                        if (!LiveRoomManager.needFloat) {
                            context?.let {
                                showFlyScreen(it, entity)
                            }

                        }

                    }

                }
            }
            "draw_log","blind_award","game_draw"->{
                // draw_log and game_draw each pass through their own visibility switch before the
                // shared drawLogOff switch; blind_award is subject only to drawLogOff.
                if (type == "draw_log" && CommonApp.liveBridge?.showDrawLog() == false) {
                    return
                }
                if (type == "game_draw" && CommonApp.liveBridge?.showGameMsg() == false) {
                    return
                }
                if (CommonApp.liveBridge?.drawLogOff != "1") {

                    // Entities without an awardModel, or arriving while needFloat is true, are not
                    // queued. Exceptions from these checks and from posting the task are caught
                    // and ignored.
                    try {
                        if (entity is AwardChatEntity) {
                            val awardModel = entity.awardModel
                            if (awardModel != null) {
                                    if (!LiveRoomManager.needFloat) {
                                        // Adding and starting happen in one main-thread task, so
                                        // the entity is already queued when startAwardEffect
                                        // polls.
                                        AsyncTaskUtil.executeMainIntensiveTask(this@LiveEffectsFragment) {
                                            awardList.add(entity)
                                            startAwardEffect()
                                        }
                                    }
                            }

                        }
                    } catch (e: Exception) {
                    }

                }
            }
        }
    }
    /**
     * Clears leftover award queues, binds the inflated layout and observes live status with this
     * fragment as the lifecycle owner. It then configures both lanes and the gift-line margin.
     * layout!! requires the base class to have inflated the view before this runs.
     */
    override  fun initView() {
        clear()
        binding=FragmentLiveEffectsBinding.bind(layout!!)
        (activity as? LiveActivity)?.liveController?.liveStatusLiveData?.observe(this,liveObserver)

        binding.run {
           // Each time mEffectView starts a one-shot effect, luxuryGiftView plays its next item,
           // so the two views advance together.
           mEffectView.playOnceStart = {

                luxuryGiftView.playNext()

           }
            // The important lane is pinned to the parent's top, start and end, with items fully
            // overlapping, synchronised speed and each item played once over 4000 ms. Each
            // constraint block reuses the existing ConstraintLayout.LayoutParams, or wraps the
            // current width and height in new ones. It then attaches one side to the parent and
            // clears the opposite attachment with NO_ID.
            importantLaneView.apply {
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                    topToTop = parent_id.toLayoutId()
                    topToBottom = View.NO_ID
                }
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                    startToStart = parent_id.toLayoutId()
                    startToEnd = View.NO_ID
                }
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                    endToEnd = parent_id.toLayoutId()
                    endToStart = View.NO_ID
                }
                overlap = 1F
                setVerticalGap(0)
                setHorizontalGap(10)
                setSpeedMode(LaneView.Speed.Sync)
                setLoopMode(LaneView.Loop.Once)
                duration = 4000L
                // Builds each lane item in code: a 20 dp high pill with a 16 dp round avatar
                // (ivLane) on the left and white 12sp text (tvLane) 4 dp after it. Horizontal
                // padding is 2 dp on the left and 16 dp on the right, swapped under RTL together
                // with the background drawable. The ids come from string names so setBindView can
                // find the children again.
                setCreateView {
                    ConstraintLayout(context).apply {
                        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                            // When the dp conversion is not positive, the unconverted value is
                            // used instead. A negative size constant is therefore kept as it is
                            // rather than scaled.
                            it.width = wrap_content.dp.takeIf { dp -> dp > 0 } ?: wrap_content.toInt()
                            it.height = layoutParams?.height ?: 0
                        }
                        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                            it.width = layoutParams?.width ?: 0
                            it.height = 20.dp.takeIf { dp -> dp > 0 } ?: 20
                        }
                        setPadding((if (OtherUtils.isRtl) 16 else 2).dp, paddingTop, paddingRight, paddingBottom)
                        setPadding(paddingLeft, paddingTop, (if (OtherUtils.isRtl) 2 else 16).dp, paddingBottom)
                        setBackgroundResource(if (OtherUtils.isRtl) DrawableIds.bg_important_danmu_rtl else DrawableIds.bg_important_danmu)
                        addView(ImageFilterView(context).apply {
                            id = "ivLane".toLayoutId()
                            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                                it.width = 16.dp.takeIf { dp -> dp > 0 } ?: 16
                                it.height = layoutParams?.height ?: 0
                            }
                            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                                it.width = layoutParams?.width ?: 0
                                it.height = 16.dp.takeIf { dp -> dp > 0 } ?: 16
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                leftToLeft = parent_id.toLayoutId()
                                startToEnd = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                topToTop = parent_id.toLayoutId()
                                topToBottom = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                bottomToBottom = parent_id.toLayoutId()
                                bottomToTop = View.NO_ID
                            }
                            // A roundPercent of 1 makes ImageFilterView clip the avatar to a full
                            // circle.
                            roundPercent = 1F
                        })
                        addView(AppCompatTextView(context).apply {
                            id = "tvLane".toLayoutId()
                            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                                it.width = wrap_content.dp.takeIf { dp -> dp > 0 } ?: wrap_content.toInt()
                                it.height = layoutParams?.height ?: 0
                            }
                            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                                it.width = layoutParams?.width ?: 0
                                it.height = wrap_content.dp.takeIf { dp -> dp > 0 } ?: wrap_content.toInt()
                            }
                            includeFontPadding = false
                            textSize = 12f
                            setTextColor(Color.parseColor("#ffffff"))
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                topToTop = parent_id.toLayoutId()
                                topToBottom = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                bottomToBottom = parent_id.toLayoutId()
                                bottomToTop = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                // leftToRight places the text after the avatar, and the block
                                // below adds a 4 dp start margin between them.
                                leftToRight = "ivLane".toLayoutId()
                                startToStart = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                MarginLayoutParamsCompat.setMarginStart(this, 4.dp)
                            }
                        })
                    }

                }

                // Fills an item from a Danmu and ignores any other data. The item's width becomes
                // 40 dp plus the measured text width, which covers the avatar, its margin and the
                // padding. For example, text measuring 100 px at density 2 gives 80 + 100 = 180
                // px. The measure uses the 12sp paint set when the item was created.
                setBindView { data, it ->
                    (data as? Danmu)?.let { danmu ->
                        val ivLane = find<ImageView>(it, "ivLane")
                        val textViewName = find<TextView>(it, "tvLane")
                        textViewName?.run {

                            val measureText = paint.measureText(danmu.content.toString())
                            it.layoutParams = (it.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also { lp ->
                                lp.width = ScreenUtil.dp2px(40) + measureText.toInt()
                            }
                            text = danmu.content
                        }
                         if (ivLane != null) {
                            ImageLoader.displayImage(binding.laneView.context,
                                danmu.avatar_url,
                                ivLane)
                         }


                    }
                }
                setOnEmpty {

                }
                // Tapping a bullet from a uid above 1000 opens that user's card through the bridge
                // listener's routeUrl. Lower uids, non-Danmu items and a null listener do nothing.
                setOnItemClick { view, it ->
                    if (CommonApp.iBridgeListener!=null && it is Danmu && it.uid>1000) {
                        CommonApp.iBridgeListener!!.routeUrl(importantLaneView.context,"mimi://user_card?uid=${it.uid}")
                    }
                }
            }
            // The regular lane uses the same item structure, constraints and tap handling as the
            // important lane. It differs in its background drawables and a shorter 2250 ms
            // duration; showFlyScreen feeds it.
            laneView.apply {
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                    topToTop = parent_id.toLayoutId()
                    topToBottom = View.NO_ID
                }
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                    startToStart = parent_id.toLayoutId()
                    startToEnd = View.NO_ID
                }
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                    endToEnd = parent_id.toLayoutId()
                    endToStart = View.NO_ID
                }
                overlap = 1F
                setVerticalGap(0)
                setHorizontalGap(10)
                setSpeedMode(LaneView.Speed.Sync)
                setLoopMode(LaneView.Loop.Once)
                duration = 2250L
                setCreateView {
                    ConstraintLayout(context).apply {
                        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                            it.width = wrap_content.dp.takeIf { dp -> dp > 0 } ?: wrap_content.toInt()
                            it.height = layoutParams?.height ?: 0
                        }
                        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                            it.width = layoutParams?.width ?: 0
                            it.height = 20.dp.takeIf { dp -> dp > 0 } ?: 20
                        }
                        setPadding((if (OtherUtils.isRtl) 16 else 2).dp, paddingTop, paddingRight, paddingBottom)
                        setPadding(paddingLeft, paddingTop, (if (OtherUtils.isRtl) 2 else 16).dp, paddingBottom)
                        setBackgroundResource(if (OtherUtils.isRtl) DrawableIds.bg_danmu_rtl else DrawableIds.bg_danmu)
                        addView(ImageFilterView(context).apply {
                            id = "ivLane".toLayoutId()
                            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                                it.width = 16.dp.takeIf { dp -> dp > 0 } ?: 16
                                it.height = layoutParams?.height ?: 0
                            }
                            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                                it.width = layoutParams?.width ?: 0
                                it.height = 16.dp.takeIf { dp -> dp > 0 } ?: 16
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                leftToLeft = parent_id.toLayoutId()
                                startToEnd = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                topToTop = parent_id.toLayoutId()
                                topToBottom = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                bottomToBottom = parent_id.toLayoutId()
                                bottomToTop = View.NO_ID
                            }
                            roundPercent = 1F
                        })
                        addView(AppCompatTextView(context).apply {
                            id = "tvLane".toLayoutId()
                            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                                it.width = wrap_content.dp.takeIf { dp -> dp > 0 } ?: wrap_content.toInt()
                                it.height = layoutParams?.height ?: 0
                            }
                            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
                                it.width = layoutParams?.width ?: 0
                                it.height = wrap_content.dp.takeIf { dp -> dp > 0 } ?: wrap_content.toInt()
                            }
                            includeFontPadding = false
                            textSize = 12f
                            setTextColor(Color.parseColor("#ffffff"))
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                topToTop = parent_id.toLayoutId()
                                topToBottom = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                bottomToBottom = parent_id.toLayoutId()
                                bottomToTop = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                leftToRight = "ivLane".toLayoutId()
                                startToStart = View.NO_ID
                            }
                            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0))).apply {
                                MarginLayoutParamsCompat.setMarginStart(this, 4.dp)
                            }
                        })
                    }

                }

                // Same width rule as the important lane: 40 dp plus the text width, set before the
                // text is assigned.
                setBindView { data, it ->
                    (data as? Danmu)?.let { danmu ->
                        val ivLane = find<ImageView>(it, "ivLane")
                        val textViewName = find<TextView>(it, "tvLane")
                        textViewName?.run {
                            val measureText = paint.measureText(danmu.content.toString())
                            it.layoutParams = (it.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also { lp ->
                                lp.width = ScreenUtil.dp2px(40) + measureText.toInt()
                            }
                            text = danmu.content
                        }
                        if (ivLane != null) {
                            ImageLoader.displayImage(binding.laneView.context,
                                    danmu.avatar_url,
                                    ivLane)
                        }


                    }
                }
                setOnEmpty {

                }
                setOnItemClick { view, it ->
                    if (CommonApp.iBridgeListener!=null  && it is Danmu && it.uid>1000) {
                        CommonApp.iBridgeListener!!.routeUrl(laneView.context,"mimi://user_card?uid=${it.uid}")
                    }
                }
            }

            // Aligns vLineGift with the room message view. Its top margin is the reported offset
            // plus the status bar height minus 32 dp; for example 500 + 60 − 64 = 496 px at
            // density 2. A null value leaves the margin unchanged. onDestroyView removes this
            // observer.
            LiveRoomManager.roomMsgViewLiveData.observe(this@LiveEffectsFragment){

                it?.let { alignMargin->
                    vLineGift.layoutParams = (vLineGift.layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(vLineGift.layoutParams?.width ?: 0, vLineGift.layoutParams?.height ?: 0))).apply {
                    topMargin=alignMargin + ScreenUtil.getStatusBarHeight() -  ScreenUtil.dp2px(32)
                    }
                }

            }
        }




    }
    /**
     * Registers the message receiver and recreates the handler and sticker handler that
     * onDestroyView set to null, so a recreated view gets fresh instances. Only after that does
     * the base class inflate the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        onChatResume()
        if (handler == null) handler = MyHandler(this)
        if (effectStickerHandler == null) effectStickerHandler = EffectStickerHandler()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    /**
     * Undoes onCreateView and initView: it removes both observers, cancels both sticker jobs,
     * unregisters the receiver and drops the handler. The award lists themselves are not cleared
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? LiveActivity)?.liveController?.liveStatusLiveData?.removeObserver(liveObserver)
        LiveRoomManager.roomMsgViewLiveData.removeObservers(this)
        stickerDelayJob?.cancel()
        stickerDelayJob = null
        stickerJob?.cancel()
        stickerJob=null
        onChatPause()
        // Passing null removes every pending callback and message, including the queued award
        // steps.
        handler?.removeCallbacksAndMessages(null)
        handler=null
        effectStickerHandler=null
    }
    /**
     * Builds the bullet text and pushes it into the regular lane as a single Danmu. Uids above
     * 1000 use the entity's full spannable; other uids use only its content, copied into a
     * SpannableStringBuilder.
     */
    private fun showFlyScreen(context: Context, roomBulletEntity: RoomBulletEntity){
        var message:Any? = null
        if (roomBulletEntity.uid > 1000) {
            message = roomBulletEntity.getSpannableString(context)
        } else {
            val spannableString =
                roomBulletEntity.getContentSpannableString(context)
            message = SpannableStringBuilder()
            message.append(spannableString)
        }
        val linkText = roomBulletEntity.linkText
        // The replaced range runs from the last occurrence of linkText to the end of the message.
        // For example, "hello see more" with linkText "see more" becomes "hello ".
        if (linkText != null) {
            // Strip the link text from the end of the message
            message = (message as SpannableStringBuilder?)?.replace(
                    (message as CharSequence?)!!.lastIndexOf(linkText),
                    (message as SpannableStringBuilder?)!!.length,
                    "")
        }
        AsyncTaskUtil.executeMainIntensiveTask(this@LiveEffectsFragment) {
            // The uid and avatar travel with the Danmu so the lane can load the avatar and route
            // taps to the user card.
            val danmu = Danmu()
            danmu.uid = roomBulletEntity.uid
            danmu.content = message as CharSequence?
            danmu.avatar_url = roomBulletEntity.avatar
            binding.laneView.show(listOf(danmu))
        }
    }
    /**
     * Fuller than clear: it empties both award queues and, once the binding exists, resets or
     * stops every effect view and ends both lanes. Pending handler messages stay queued, but the
     * award steps they trigger find empty queues and show nothing.
     */
    fun reset(){

        if (awardList.size>0){
                awardList.clear()
            }
            if (localAwardList.size>0){
                localAwardList.clear()
            }

        if ( ::binding.isInitialized) {
            binding.luxuryGiftView.reset()
            binding.continueGiftContainer.stopAll()
            binding.roomGrandPrizeAnimationView.hide()
            binding.localCommonAwardView.reset()
            binding.mimiAwardViewSmall0.reset()
            binding.mimiAwardViewSmall1.reset()
            binding.commonAwardView1.reset()
            binding.roomRoadView.destroy()
            binding.roomLevelUpAnimationView.reset()
            binding.mEffectView.cancelAll()
            binding.importantLaneView.end()
            binding.laneView.end()
            binding.driveCar.cancel()
        }


    }
    /**
     * Empties only the two award queues; the views keep showing whatever they already display.
     */
    fun clear(){
        if (awardList.size>0){
            awardList.clear()
        }
        if (localAwardList.size>0){
            localAwardList.clear()
        }
    }


    /**
     * Passes the amount and style straight to the gift service without using either queue.
     */
    fun startMyAwardEffect(money: Long, style: Int) {
            GiftProvider.service.showAwardInfo(money,style)

    }


    /**
     * FIFO of award entities taken from messages. handleCustomMsg fills it on the main thread and
     * startAwardEffect drains it.
     */
    val awardList = LinkedList<AwardChatEntity>()
    /**
     * Shows the head entity. If entries remain and no step is pending, it schedules another call
     * after 1000 ms. Every arriving award calls this directly, so a lone entry shows at once; the
     * timer only drains entries still left after a call, one per second. With a null handler,
     * hasMessages yields null rather than false, so nothing is scheduled.
     */
    fun startAwardEffect() {
        if (!awardList.isEmpty()) {
            val entity = awardList.poll() as AwardChatEntity
                // When the config provider name equals the fixed value, the two small views
                // alternate. If view 1 is visible the entry goes to view 0, otherwise to view 1.
                // Any other name uses commonAwardView1.
                if (CommonApp.configProvider?.getCName()=="mimi"){
                    if (binding.mimiAwardViewSmall1.visibility==View.VISIBLE){
                        binding.mimiAwardViewSmall0.showAwardInfo(entity)
                    }else{
                        binding.mimiAwardViewSmall1.showAwardInfo(entity)
                    }
                }else{
                    binding.commonAwardView1.showAwardInfo(entity)
                }
        }
        if (!awardList.isEmpty()&&handler?.hasMessages(MyHandler.START_MY_GAME_AWARD_EFFECT)==false){
            handler?.sendEmptyMessageDelayed(MyHandler.START_MY_GAME_AWARD_EFFECT, 1 * 1000L)
        }
    }

    /**
     * Drained by startLocalAwardEffect into localCommonAwardView; clear and reset empty it.
     */
    val localAwardList = LinkedList<AwardChatEntity>()

    /**
     * Follows the same pattern as startAwardEffect, with a 50 ms step and its own message code.
     * Because the codes differ, both queues can have a pending step at once without blocking each
     * other.
     */
    fun startLocalAwardEffect() {
        if (!localAwardList.isEmpty()) {
            val entity = localAwardList.poll() as AwardChatEntity
            binding.localCommonAwardView.showAwardInfo(entity)
        }
        if (!localAwardList.isEmpty()&&handler?.hasMessages(MyHandler.AWARD_DELAY)==false){
            handler?.sendEmptyMessageDelayed(MyHandler.AWARD_DELAY, 50)
        }
    }
    /**
     * Created with the fragment, and again in onCreateView after onDestroyView has set it to null.
     * While it is null, no award steps are scheduled.
     */
    private var handler: Handler? = MyHandler(this)

    /**
     * Holds the fragment only weakly, so pending delayed messages do not keep a destroyed fragment
     * alive. Once the fragment is collected, messages are dropped. The no-argument constructor
     * binds it to the creating thread's looper.
     */
    class MyHandler(fragment: LiveEffectsFragment) : Handler() {
        private val weakReference: WeakReference<LiveEffectsFragment> = WeakReference<LiveEffectsFragment>(fragment)

        override fun handleMessage(msg: Message) {
            val liveEffectsFragment = weakReference.get()
            if (liveEffectsFragment == null) {
                return
            }
            // Each code maps to one queue's step function; any other code is ignored.
            when (msg.what) {
                START_MY_GAME_AWARD_EFFECT -> {
                    liveEffectsFragment.startAwardEffect()
                }
                AWARD_DELAY -> {
                    liveEffectsFragment.startLocalAwardEffect()
                }
            }

        }
        // Distinct codes let hasMessages track each queue's pending step separately.
        companion object{
            const val START_MY_GAME_AWARD_EFFECT=3
            const val  AWARD_DELAY = 6
        }
    }
}
