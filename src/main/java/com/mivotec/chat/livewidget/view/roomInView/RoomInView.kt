/*
 * Queues room-entry messages and plays them one at a time as banner child views. Each banner
 * slides in from the screen edge, holds, slides out and is then pooled for reuse. handleCustomMsg
 * filters incoming messages and passes them to addUser, which thins the queue by privilege as it
 * grows and starts the loop if it is idle. defaultViewAnimation takes the head entity, picks a
 * view type by fixed priority, reuses or creates that view, adds it and reschedules itself. hide
 * animates the view out and returns it to a pool keyed by type, while animationSpeed, derived from
 * queue length, shortens every delay when a backlog builds.
 */
package com.mivotec.chat.livewidget.view.roomInView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.belviria.CommonApp
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getDp
import com.belviria.common.utils.toIntFix
import com.model.ReceiveData
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.RoomInEntity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 房间用户进入 消息展示
 */
class RoomInView : BaseLiveView {

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
     * built both from code and from XML inflation; all of them delegate to BaseLiveView.
     */
    @JvmOverloads
    constructor(cxt: Context, set: AttributeSet? = null, defStyle: Int = 0) : super(cxt, set, defStyle)

    /**
     * Counts banners added since the last reset, and its parity decides where a plain
     * RoomInChildView sits (see the margin rule below); it is reset to 0 whenever the live state
     * leaves live.
     */
    private var roomInCount: Long = 0L // 已显示的进房数量

    // 房间用户更新列表
    private val roomInQueue: CopyOnWriteArrayList<RoomInEntity> = CopyOnWriteArrayList<RoomInEntity>()
    /**
     * The pool of hidden views, keyed by slot: 0 plain, 1 avatar frame, 2 VIP diamond, 3 game max,
     * 4 top, 5 ward, 6 anonymity; views are taken from the front and returned to the back.
     */
    private val cacheRoomInViewList: HashMap<Int, ArrayList<View>> = HashMap<Int, ArrayList<View>>()
    /**
     * Banners currently added to the layout; hide's delayed removal only acts on views still
     * listed here, so clearing it stops late callbacks from pooling views.
     */
    private val showingRoomInViewList: ArrayList<View> = ArrayList<View>()
    /**
     * True while loopTask is scheduled or running; addUser posts the loop only when this is false,
     * so a new message restarts the loop only when it has gone idle.
     */
    private var waiting: Boolean = false
    /**
     * Divisor for every delay and duration; it is recomputed as size / 50 + 1, so it is at least 1
     * and never divides by zero.
     */
    private var animationSpeed: Long = 1L

    /**
     * One shared Runnable instance, so removeCallbacks can cancel whichever run of the loop is
     * pending.
     */
    private val loopTask = Runnable { defaultViewAnimation() }

    /**
     * Tears everything down: it cancels the pending loop, removes the children, empties the queue
     * and the pool, and stops the banners that are still animating.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            removeCallbacks(loopTask)
            removeAllViews()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        roomInQueue.clear()
        waiting = false
        for (cacheView in cacheRoomInViewList) {
            cacheView.value.clear()
        }
        cacheRoomInViewList.clear()
        for (showingView in showingRoomInViewList) {
            // Cancelling the animation keeps its end action from running, since withEndAction
            // fires only when an animation ends normally, so no hide or pooling is scheduled for
            // these views.
            showingView.animate()?.cancel()
            if (showingView is RoomInChildView) {
                showingView.destroy()
            }
        }
        showingRoomInViewList.clear()
    }

    /**
     * Only IDLE, LIVE_END and BEFORE_LIVE drop queued entries and reset the parity counter;
     * banners already on screen finish their animation.
     */
    override fun onLiveStateChange(status: Status) {
        when (status) {
            Status.IDLE,
            Status.LIVE_END,
            Status.BEFORE_LIVE -> {
                synchronized(roomInQueue) { roomInQueue.clear() }
                roomInCount = 0L
            }
            else -> {}
        }
    }

    override fun handleCustomMsg(type: String, msg: String, receiveData: ReceiveData) {
        //关闭进房动画
        if (CommonApp.liveBridge?.roomInOff == "1") return
        //非匿名且有座驾名称的用户不显示
        var vipname = receiveData.from?.limo?.name
        // Enqueues only when room_show_in is 1 and the sender is anonymous, has no limo, or has a
        // limo with a null or empty name; the room id falls back to an empty string.
        if (receiveData.from?.room_show_in == 1 && (receiveData.from?.anonymity != null || receiveData.from?.limo == null || vipname.isNullOrEmpty())
        ) {
            addUser(
                RoomInEntity(
                    CommonChatEntity.UIType.VIDEO,
                    receiveData.to?.room_id ?: "",
                    msg
                )
            )
        }
    }

    /**
     * Subscribes this view only to "room_in" messages.
     */
    override fun listenerMessageType() = arrayListOf("room_in")

    @Synchronized
    private fun defaultViewAnimation() {
        // 显示入群动画
        if (roomInQueue.isNotEmpty()) {
            // Queue size 0–49 gives speed 1 (400 ms between banners, 3000 ms hold), and size 120
            // gives speed 3 (133 ms gap, 1000 ms hold); the size is read before the head is
            // removed.
            waiting = true

            // 动画播放速度调整
            animationSpeed = roomInQueue.size / 50L + 1

            // 取出队首消息
            val entity = synchronized(roomInQueue) {
                // Removes under the same lock that addUser holds while it checks the size and
                // trims, so a take cannot fall between its check and its removal.
                roomInQueue.removeAt(0)
            }

            // Picks the first match in this order: anonymity, ward level above 0, topLevel 1–3,
            // any game flag equal to "1", VIP level of 3 or more, an avatar frame with an image,
            // and otherwise plain. For example, an entity with ward level 2 and VIP level 5 gets
            // the ward view. Each branch reuses the first pooled view of its slot or creates a new
            // one, then calls show(entity).
            val roomInView: ViewGroup = entity.run {

                if (anonymity != null) {
                    if (cacheRoomInViewList.containsKey(6)
                            && cacheRoomInViewList[6]!!.isNotEmpty()
                    ) {
                        Log.d("anonymityChildView", "cache")
                        val anonymatyChildView = cacheRoomInViewList[6]!!.removeAt(0) as RoomInAnonymityChildView
                        anonymatyChildView.show(this)
                        anonymatyChildView
                    } else {
                        Log.d("anonymityChildView", "new")
                        RoomInAnonymityChildView(context).apply {
                            show(this@run)
                        }
                    }
                } else if (wardData != null && wardData!!.level > 0) {
                    //守护
                    if (cacheRoomInViewList.containsKey(5)
                            && cacheRoomInViewList[5]!!.isNotEmpty()
                    ) {
                        Log.d("wardChildView", "cache")
                        val topChildView = cacheRoomInViewList[5]!!.removeAt(0) as RoomInWardChildView
                        topChildView.show(this)
                        topChildView
                    } else {
                        Log.d("wardChildView", "new")
                        RoomInWardChildView(context).apply {
                            show(this@run)
                        }
                    }
                } else if (topLevel in 1..3) {
                    //tg
                    if (cacheRoomInViewList.containsKey(4)
                        && cacheRoomInViewList[4]!!.isNotEmpty()
                    ) {
                        Log.d("topChildView", "cache")
                        val topChildView = cacheRoomInViewList[4]!!.removeAt(0) as RoomInTopChildView
                        topChildView.show(this)
                        topChildView
                    } else {
                        Log.d("topChildView", "new")
                        RoomInTopChildView(context).apply {
                            show(this@run)
                        }
                    }
                } else if (gameMaxFruit == "1" || gameMaxFastthree == "1" || gameMaxGoldenflower == "1" || gameMaxSlotgame == "1") {
                    if (cacheRoomInViewList.containsKey(3)
                            && cacheRoomInViewList[3]!!.isNotEmpty()
                    ) {
                        Log.d("gameMaxChildView", "cache")
                        val gameMaxChildView = cacheRoomInViewList[3]!!.removeAt(0) as RoomInGameMaxChildView
                        gameMaxChildView.show(this)
                        gameMaxChildView
                    } else {
                        Log.d("gameMaxChildView", "new")
                        RoomInGameMaxChildView(context).apply {
                            show(this@run)
                        }
                    }
                } else if (vipData?.level != null && vipData?.level!!.isNotBlank() && vipData?.level!!.toInt() >= 3) {
                    if (cacheRoomInViewList.containsKey(2)
                            && cacheRoomInViewList[2]!!.isNotEmpty()
                    ) {
                        Log.d("roomInVipDiamondChildView", "cache")
                        val roomInVipDiamondChildView = cacheRoomInViewList[2]!!.removeAt(0) as RoomInVipDiamondChildView
                        roomInVipDiamondChildView.show(this)
                        roomInVipDiamondChildView
                    } else {
                        Log.d("roomInVipDiamondChildView", "new")
                        RoomInVipDiamondChildView(context).apply {
                            show(this@run)
                        }
                    }
                } else if (avatarFrame != null && !(avatarFrame!!.image.isNullOrEmpty() && avatarFrame!!.image_pag.isNullOrEmpty())) {
                    if (cacheRoomInViewList.containsKey(1)
                            && cacheRoomInViewList[1]!!.isNotEmpty()
                    ) {
                        Log.d("roomInAvatarFrameChildView", "cache")
                        val roomInAvatarFrameChildView = cacheRoomInViewList[1]!!.removeAt(0) as RoomInAvatarFrameChildView
                        roomInAvatarFrameChildView.show(this)
                        roomInAvatarFrameChildView
                    } else {
                        Log.d("roomInAvatarFrameChildView", "new")
                        RoomInAvatarFrameChildView(context).apply {
                            show(this@run)
                        }
                    }
                } else if (cacheRoomInViewList.containsKey(0)
                        && cacheRoomInViewList[0]!!.isNotEmpty()
                ) {
                    Log.d("RoomInChildView", "cache")
                    val roomInChildView = cacheRoomInViewList[0]!!.removeAt(0) as RoomInChildView
                    roomInChildView.show(this)
                    roomInChildView
                } else {
                    Log.d("RoomInChildView", "new")
                    RoomInChildView(context).apply {
                        show(this@run)
                    }
                }
            }

            // 显示view
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // Every banner anchors to the parent's bottom-start corner, so banners overlap at one
            // spot and differ only by bottom margin.
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // roomInChildView在偶数次时位于最底部
            if (roomInCount % 2 != 1L && roomInView is RoomInChildView) {
                // A plain view at an even count gets 0 dp, the diamond view gets 18 dp, and
                // everything else gets 36 dp. For example, plain views at counts 0, 1 and 2 get 0,
                // 36 and 0 dp, so consecutive plain banners alternate height.
                layoutParams.bottomMargin = getDp(0)
            } else if (roomInView is RoomInVipDiamondChildView){
                layoutParams.bottomMargin = getDp(18)
            } else {
                layoutParams.bottomMargin = getDp(36)
            }
            try {
                // A pooled view may still have a parent, and addView on a view that already has a
                // parent throws IllegalStateException, so it is detached first.
                if (roomInView.parent != null) {
                    (roomInView.parent as ViewGroup).removeView(roomInView)
                }
                addView(roomInView, layoutParams)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            // Registering the view lets hide's delayed removal recognise and pool it; the counter
            // increments after the margin was chosen, which flips the parity for the next banner.
            showingRoomInViewList.add(roomInView)
            roomInCount++

            LoggUtil.logDebug("AvChatMsgView handleCustomMsg: show " + entity.textLabel)
            // The view starts a full screen width off-screen on the reading-start side (left under
            // RTL, right otherwise) and slides to 0 over 800 ms. After that it holds for
            // 3000/speed ms before hide is called.
            if (OtherUtils.isRtl()) {
                roomInView.translationX = -ScreenUtil.getScreenWidth().toFloat()
            } else {
                roomInView.translationX = ScreenUtil.getScreenWidth().toFloat()
            }
            // The next loop run is posted 400/speed ms after this slide starts, not after it ends,
            // so several banners are on screen at once during the 800 ms slide plus the hold.
            roomInView.animate()
                    .translationX(0f)
                    .setDuration(800)
                    .withEndAction({
                        postDelayed({ hide(roomInView) }, 3000 / animationSpeed)
                    })
                    .start()
            // 等待一段时间继续显示
            postDelayed(loopTask, 400 / animationSpeed)
        } else {
            // With an empty queue the loop stops posting itself, and clearing the flag lets the
            // next addUser restart it.
            waiting = false
        }
    }

    /**
     * Thins by queue size. Up to 30, every entity is added. From 31 to 70, only VIP level above 0,
     * wealth above 10, ward, or top 1–3 is added. Above 70, wealth no longer qualifies, and above
     * 100 the head is dropped first whether or not the new entity is added. For example, at size
     * 101 a plain user shrinks the queue to 100.
     */
    private fun addUser(entity: RoomInEntity) {
        //队列过长时只保留特权用户
        synchronized(roomInQueue) {
            if (roomInQueue.size > 70) {
                if (roomInQueue.size > 100) {
                    roomInQueue.removeAt(0)
                }
                //VIP
                if (entity.vipData?.level?.isNotEmpty() == true && entity.vipData?.level!!.toIntFix() > 0) {
                    roomInQueue.add(entity)
                } else if ((entity.wardData != null && entity.wardData!!.level > 0) || entity.topLevel in 1..3) {
                    //只显示VIP/守护者/TG
                    roomInQueue.add(entity)
                }
            } else if (roomInQueue.size > 30) {
                if (entity.vipData?.level?.isNotEmpty() == true && entity.vipData?.level!!.toIntFix() > 0) {
                    roomInQueue.add(entity)
                } else if (entity.wealthLevel > 10 || (entity.wardData != null && entity.wardData!!.level > 0) || entity.topLevel in 1..3) {
                    roomInQueue.add(entity)
                }
            } else {
                //房间人少走普通逻辑
                roomInQueue.add(entity)
            }
        }
        // Checked outside the lock, so this read may race with a loop run that is clearing the
        // flag at the same moment.
        if (!waiting) {
            waiting = true
            post(loopTask)
        }
    }

    /**
     * Slides the view to the opposite edge (left for LTR, right for RTL) over 1000/speed ms. After
     * 200 ms more it removes the view and pools it under the slot that defaultViewAnimation reads
     * for its type.
     */
    fun hide(view: View?) {
        if (view == null) return
        view.animate()
                .translationX(ScreenUtil.getScreenWidth()
                        .toFloat() * (if (OtherUtils.isRtl()) 1 else -1)).setDuration(1000 / animationSpeed)
                .withEndAction({
                    postDelayed({
                        // A view missing from the showing list, such as one cleared by detach, is
                        // left alone, so it is neither removed again nor pooled.
                        if (view == null || !showingRoomInViewList.contains(view)) return@postDelayed
                        removeView(view)
                        showingRoomInViewList.remove(view)
                        // The type checks map each class back to the same slot number its branch
                        // in defaultViewAnimation takes from; a view matching none of them is
                        // removed but not pooled.
                        if (view is RoomInChildView) {
                            if (!cacheRoomInViewList.containsKey(0)) {
                                cacheRoomInViewList[0] = arrayListOf(view)
                            } else {
                                cacheRoomInViewList[0]!!.add(view)
                            }
                        } else if (view is RoomInAvatarFrameChildView) {
                            if (!cacheRoomInViewList.containsKey(1)) {
                                cacheRoomInViewList[1] = arrayListOf(view)
                            } else {
                                cacheRoomInViewList[1]!!.add(view)
                            }
                        } else if (view is RoomInVipDiamondChildView) {
                            if (!cacheRoomInViewList.containsKey(2)) {
                                cacheRoomInViewList[2] = arrayListOf(view)
                            } else {
                                cacheRoomInViewList[2]!!.add(view)
                            }
                        } else if (view is RoomInGameMaxChildView) {
                            if (!cacheRoomInViewList.containsKey(3)) {
                                cacheRoomInViewList[3] = arrayListOf(view)
                            } else {
                                cacheRoomInViewList[3]!!.add(view)
                            }
                        } else if (view is RoomInTopChildView) {
                            if (!cacheRoomInViewList.containsKey(4)) {
                                cacheRoomInViewList[4] = arrayListOf(view)
                            } else {
                                cacheRoomInViewList[4]!!.add(view)
                            }
                        } else if (view is RoomInWardChildView) {
                            if (!cacheRoomInViewList.containsKey(5)) {
                                cacheRoomInViewList[5] = arrayListOf(view)
                            } else {
                                cacheRoomInViewList[5]!!.add(view)
                            }
                        } else if (view is RoomInAnonymityChildView) {
                            if (!cacheRoomInViewList.containsKey(6)) {
                                cacheRoomInViewList[6] = arrayListOf(view)
                            } else {
                                cacheRoomInViewList[6]!!.add(view)
                            }
                        }
                    }, 200L)
                })
                .start()
    }
}
