/*
 * Shows room-road banners at the top of a live room: each incoming "room_road" message becomes a
 * RoomRoadEntity and plays in one of four banner layouts, with a looping PAG background, an avatar
 * and image, and a text line that slides in and, when too long, scrolls back and forth. Banners
 * with roadType up to 1 (other than give_limo_other) take the first layout at once and replace one
 * another, but are dropped while a queued banner plays; all others go into a FIFO queue that plays
 * one entry at a time, chaining through roomRoadEntityListSecondaryNext when each ends. Each show
 * runs a setData method (fill views, measure text into mTextWidth) and then a showAnimation method
 * (reset, animate in, run a coroutine job that waits, stops and hides). reset cancels the job, the
 * scroll loop and every PAG view, so an old banner's timer cannot hide a newer one. The layout is
 * inflated lazily on the first accepted message, and a fold callback resizes all banner parts to
 * the screen width.
 */
package com.mivotec.chat.livewidget.view.effectsView

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.databinding.RoomRoadBinding
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.AnimationUtilsEx
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.text.ClickableMovementMethod
import com.model.ReceiveData
import com.norravo.common.model.ChatEntityFactory
import com.norravo.common.model.RoomRoadEntity
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGView

/**
 *Description 房间道路
 *
 */
class RoomRoadView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    BaseLiveView(context, attributeSet, defStyle) {

    /**
     * FIFO of banners waiting for the secondary, hour-rank or lucky-gift layouts; remove() takes
     * the head. Entries are added only in handleCustomMsg and drained by
     * roomRoadEntityListSecondaryNext, and destroy clears it.
     */
    val roomRoadEntityListSecondary = LinkedList<RoomRoadEntity>()
    /**
     * True from the moment a queued banner starts until one ends with the queue empty. While true,
     * new first-layout banners are dropped and new queued ones wait instead of starting.
     */
    var isShowingSecondary = false
    lateinit var binding: RoomRoadBinding
    /**
     * Width in pixels of the current banner's text, measured by the setData methods; textAnimation
     * compares it with mRoadWidth to decide whether to scroll. Only the latest measurement is
     * kept, which fits because reset lets only one banner play at a time.
     */
    private var mTextWidth = 0f
    /**
     * Visible text width in pixels: screen width minus 120dp. Set at construction and again by
     * foldListener.
     */
    private var mRoadWidth = 0
    /**
     * Coroutine that times the current banner; reset cancels it so its delayed hide and queue
     * hand-off never run against a newer banner.
     */
    private var job: Job? = null
    /**
     * Stop flag for the back-and-forth scroll loop in translationX: set true when a banner ends or
     * is replaced, read by the loop's update listener and end action, and cleared by reset and
     * textAnimation.
     */
    private var animationStop = false
    /**
     * Animator driving the scroll loop, held so reset, setDataFirst and the loop itself can cancel
     * it.
     */
    private var animate: ViewPropertyAnimator? = null

    /**
     * Returns whether binding is usable, inflating on the first call. It stays false while the
     * activity is finishing, so every message is dropped in that state.
     */
    private fun checkViewBinding(): Boolean {
        if (!::binding.isInitialized) {
            inflateViewAsNeeded()
        }
        return ::binding.isInitialized
    }

    private fun inflateViewAsNeeded() {
        if (!::binding.isInitialized) {
            // The cast requires the view's context to be an Activity; a finishing activity gets no
            // inflation and the failure is logged instead.
            if ((context as Activity).isFinishing.not()) {
                // Attaches the inflated layout to this view; initView must follow because it reads
                // binding and registers foldListener.
                binding = RoomRoadBinding.inflate(LayoutInflater.from(context), this, true)
                initView()
            } else {
                LiveStatusLogHelper.writerLog("liveRoom 装载礼物跑道控件失败", 1)
            }
        }

    }

    init {
        // Example: a 1080px-wide screen at density 3 gives 1080 - 360 = 720px of road.
        mRoadWidth = ScreenUtil.screenWidth - ScreenUtil.dp2px(120)
    }

    /**
     * Message types this view asks to receive; handleCustomMsg still rechecks the parsed entity's
     * type.
     */
    override fun listenerMessageType(): ArrayList<String> {
        return arrayListOf("room_road")
    }


    /**
     * Filters and routes one message. It is dropped when the room-road switch is "1", the entity
     * is not room_road, the layout cannot be inflated, or it is a fruit-game message while game
     * messages are hidden. Inflation happens before the fruit-game check, so a dropped fruit-game
     * message still inflates the layout.
     */
    override fun handleCustomMsg(type: String, msg: String, data: ReceiveData) {
        // A missing target room falls back to an empty room id.
        val chatEntity = ChatEntityFactory.getChatEntity(type, data.to?.room_id ?: "", msg)

        if (CommonApp.liveBridge?.roomRoadOff == "1") {
            return
        }

        if (chatEntity?.type != "room_road") {
            return
        }
        if (!checkViewBinding()) return
        if (chatEntity?.dataType == "fruit-game" && CommonApp.liveBridge?.showGameMsg() == false) {
            return
        }
        if (chatEntity is RoomRoadEntity) {
            // roadType 0 or 1 (other than give_limo_other) uses the first layout with no queue: it
            // replaces a playing first banner through reset, and is discarded if a queued banner
            // is playing. Example: a roadType 1 banner arriving during an hour-rank banner is
            // lost.
            if (chatEntity.roomRoadType != "give_limo_other" && chatEntity.roadType <= 1) {
                if (!isShowingSecondary) {
                    showFirst(chatEntity)
                }
            } else {
                // Any queued type hides the first layout at once; when the queue is idle, starting
                // the next queued banner then cancels the first banner's job through reset.
                binding.clFirst.visibility = View.GONE
                roomRoadEntityListSecondary.add(chatEntity)
                // Only an idle queue starts playback here; otherwise the running banner's job
                // picks this entry up when it ends.
                if (!isShowingSecondary) {
                    roomRoadEntityListSecondaryNext()
                }
            }
        }

    }

    /**
     * Takes the head of the queue and picks its layout: lucky gift only when the config name is
     * "mimi" and roadType is 4, hour rank for roadType 3, secondary for roadType 2 or
     * give_limo_other. The checks run in that order, so a give_limo_other entry with roadType 3
     * shows as hour rank. Any other entry, such as roadType 4 under another config, is skipped and
     * the next one tried. On an empty queue nothing happens and isShowingSecondary is left as it
     * is.
     */
    fun roomRoadEntityListSecondaryNext() {
        if (roomRoadEntityListSecondary.size > 0) {
            val roomRoadEntity = roomRoadEntityListSecondary.remove()
            if (CommonApp.configProvider?.cName == "mimi" && roomRoadEntity.roadType == 4) {
                showLuckyGift(roomRoadEntity)
            } else if (roomRoadEntity.roadType == 3) {
                showHourRank(roomRoadEntity)
            } else if (roomRoadEntity.roadType == 2 || roomRoadEntity.roomRoadType == "give_limo_other") {
                showSecondary(roomRoadEntity)
            } else {
                // Clearing the flag before recursing means that if every remaining entry is
                // skipped, the queue ends idle and the next message can start it.
                isShowingSecondary = false
                roomRoadEntityListSecondaryNext()
            }
        }
    }

    override fun onLiveStateChange(status: Status) {

    }

    /**
     * Hooks a PAG view to its static background: the background hides when the animation starts.
     * Each setData method makes its background visible again before loading, so the static one
     * covers the gap until the file is loaded and playing.
     */
    private fun initPag(pagView: PAGView, vbg: View) {
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
                // The animated background replaces the static one while it plays
                vbg.visibility = View.GONE
            }

            override fun onAnimationEnd(view: PAGView?) {
            }

            override fun onAnimationCancel(view: PAGView?) {
            }

            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationUpdate(view: PAGView?) {
            }
        })
        pagView.setScaleMode(1)
        pagView.progress = 0.0
        pagView.setRepeatCount(-1)
    }

    /**
     * Runs once, right after inflation from inflateViewAsNeeded, which happens after construction,
     * so foldListener, declared below, is already assigned when it is registered here.
     */
    private fun initView() {
        (binding.actionTopLine.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtil.getStatusBarHeight()

        // ClickableMovementMethod lets spans in the banner text respond to taps; the transparent
        // highlight colours below keep a tinted box from showing on press.
        binding.tvContent.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvContentSecondary.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvContentHourRank.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvContentLuckyGift.movementMethod = ClickableMovementMethod.getInstance()

        binding.tvContent.highlightColor = Color.TRANSPARENT
        binding.tvContentSecondary.highlightColor = Color.TRANSPARENT
        binding.tvContentHourRank.highlightColor = Color.TRANSPARENT
        binding.tvContentLuckyGift.highlightColor = Color.TRANSPARENT
        initPag(binding.videoEffectView, binding.vBg)
        initPag(binding.videoEffectViewSecondary, binding.vBgSecondary)
        initPag(binding.videoEffectViewHourRank, binding.vBgHourRank)
        initPag(binding.videoEffectViewLuckyGift, binding.vBgLuckyGift)
        // Unregistered in onDetachedFromWindow. It is registered here and on reattach, only after
        // binding exists, because the listener reads binding.
        ActivityList.registerOnFoldCallback(foldListener)
    }

    /**
     * Runs when the fold callback fires: recomputes mRoadWidth and stretches every banner
     * container, static background and PAG view to the full screen width. For each view it edits
     * the existing ConstraintLayout.LayoutParams in place and reassigns them so the view lays out
     * again. If the params are of another type or missing, it builds new
     * ConstraintLayout.LayoutParams from the old width and height (0 if none) through newInstance
     * and then overrides the width. Text already scrolling keeps the step computed with the old
     * mRoadWidth until its banner ends.
     */
    private val foldListener = fun() {

        mRoadWidth = ScreenUtil.screenWidth - ScreenUtil.dp2px(120)

        val params  =  binding.clLuckyGift.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.width = ScreenUtil.screenWidth
            binding.clLuckyGift.layoutParams = params
        } else {
            // Reflection selects the ConstraintLayout.LayoutParams(ViewGroup.LayoutParams)
            // constructor; only width and height pass into the new params.
            binding.clLuckyGift.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.clLuckyGift.layoutParams?.width ?: 0,
                        binding.clLuckyGift.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }

        }

        val params1  =  binding.clHourRank.layoutParams as? ConstraintLayout.LayoutParams

        if(params1 != null){
            params1.width = ScreenUtil.screenWidth
            binding.clHourRank.layoutParams = params1
        }else{
            binding.clHourRank.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.clHourRank.layoutParams?.width ?: 0,
                        binding.clHourRank.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }

        }

        val params2  =  binding.clFirst.layoutParams as?  ConstraintLayout.LayoutParams
        if(params2 != null){
            params2.width = ScreenUtil.screenWidth
            binding.clFirst.layoutParams = params2
        }else{
            binding.clFirst.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.clFirst.layoutParams?.width ?: 0,
                        binding.clFirst.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }

        }

        val params3  =  binding.clSecondary.layoutParams as? ConstraintLayout.LayoutParams
        if(params3 != null){
            params3.width = ScreenUtil.screenWidth
            binding.clSecondary.layoutParams = params3
        }else{
            binding.clSecondary.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.clSecondary.layoutParams?.width ?: 0,
                        binding.clSecondary.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }

        }

        // Static backgrounds and, below, the PAG views are widened too, so background and
        // animation span the same width as their containers.
        val params4 =  binding.vBgHourRank.layoutParams as? ConstraintLayout.LayoutParams
        if(params4 != null) {
            params4.width = ScreenUtil.screenWidth
            binding.vBgHourRank.layoutParams = params4

        }else{
            binding.vBgHourRank.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.vBgHourRank.layoutParams?.width ?: 0,
                        binding.vBgHourRank.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }

        }

        val params5 =  binding.vBg.layoutParams as? ConstraintLayout.LayoutParams
        if(params5 != null) {
            params5.width = ScreenUtil.screenWidth
            binding.vBg.layoutParams = params5
        }else {
            binding.vBg.layoutParams = newInstance<ConstraintLayout.LayoutParams>(
                ViewGroup.LayoutParams(
                    binding.vBg.layoutParams?.width ?: 0,
                    binding.vBg.layoutParams?.height ?: 0
                )
            ).apply {
                width = ScreenUtil.screenWidth
            }

        }

        val params6 =  binding.vBgSecondary.layoutParams as? ConstraintLayout.LayoutParams
        if(params6 != null) {
            params6.width = ScreenUtil.screenWidth
            binding.vBgSecondary.layoutParams = params6
        }else{
        binding.vBgSecondary.layoutParams =
            newInstance<ConstraintLayout.LayoutParams>(
                ViewGroup.LayoutParams(
                    binding.vBgSecondary.layoutParams?.width ?: 0,
                    binding.vBgSecondary.layoutParams?.height ?: 0
                )
            ).apply {
                width = ScreenUtil.screenWidth
            }
        }

        val params7 =  binding.vBgLuckyGift.layoutParams  as? ConstraintLayout.LayoutParams
        if(params7 != null){
            params7.width = ScreenUtil.screenWidth
            binding.vBgLuckyGift.layoutParams = params7

        }else{
            binding.vBgLuckyGift.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.vBgLuckyGift.layoutParams?.width ?: 0,
                        binding.vBgLuckyGift.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }

        }

        val params8 = binding.videoEffectViewLuckyGift.layoutParams as? ConstraintLayout.LayoutParams
        if(params8 != null){
            params8.width = ScreenUtil.screenWidth
            binding.videoEffectViewLuckyGift.layoutParams = params8

        }else{
            binding.videoEffectViewLuckyGift.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.videoEffectViewLuckyGift.layoutParams?.width ?: 0,
                        binding.videoEffectViewLuckyGift.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }

        }

        val params9 = binding.videoEffectViewHourRank.layoutParams as? ConstraintLayout.LayoutParams
        if(params9 != null ) {
            params9.width = ScreenUtil.screenWidth
            binding.videoEffectViewHourRank.layoutParams = params9
        }else{
            binding.videoEffectViewHourRank.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.videoEffectViewHourRank.layoutParams?.width ?: 0,
                        binding.videoEffectViewHourRank.layoutParams?.height ?: 0
                    )
                ).apply {
                    this.width = ScreenUtil.screenWidth
                }

        }

        val params10 = binding.videoEffectViewSecondary.layoutParams as? ConstraintLayout.LayoutParams
        if(params10 != null){
            params10.width = ScreenUtil.screenWidth
            binding.videoEffectViewSecondary.layoutParams = params10
        }else{
            binding.videoEffectViewSecondary.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.videoEffectViewSecondary.layoutParams?.width ?: 0,
                        binding.videoEffectViewSecondary.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }
        }

        val params11 = binding.videoEffectView.layoutParams as? ConstraintLayout.LayoutParams
        if(params11 != null){
            params11.width = ScreenUtil.screenWidth
            binding.videoEffectView.layoutParams = params11
        }else{
            binding.videoEffectView.layoutParams =
                newInstance<ConstraintLayout.LayoutParams>(
                    ViewGroup.LayoutParams(
                        binding.videoEffectView.layoutParams?.width ?: 0,
                        binding.videoEffectView.layoutParams?.height ?: 0
                    )
                ).apply {
                    width = ScreenUtil.screenWidth
                }

        }
    }

    /**
     * Fills the first layout for one banner. Avatar and image are hidden and cleared first so the
     * previous banner's pictures never show while new ones load. The PAG background loads
     * asynchronously and starts playing once loaded; with no lifecycle owner or a failed load,
     * only the static background shows.
     */
    private fun setDataFirst(roomRoadEntity: RoomRoadEntity) {
        binding.vBg.visibility = View.VISIBLE
        binding.ivAvatar.visibility = View.INVISIBLE
        binding.ivAvatar.setImageBitmap(null)
        binding.ivGift.visibility = View.INVISIBLE
        binding.ivGift.setImageBitmap(null)
        binding.ivAvatarFrame.visibility = View.GONE
        if (context != null) {
            val lifecycleOwner = this.context.getLifecycleOwner()
            if (lifecycleOwner != null) {
                OtherUtils.loadFile(
                    lifecycleOwner,
                    "resource/android/room_road_background_1.pag"
                ) { success, file ->
                    if (success && file != null && file.exists()) {
                        // PAG view calls run on the main dispatcher regardless of which thread
                        // delivers the load callback.
                        launch(Dispatchers.Main) {
                            binding.videoEffectView.setPath(file.absolutePath)
                            binding.videoEffectView.play()
                        }

                    }
                }
            }
        }
        // With no userInfo no avatar is shown at all, even for anonymous banners. When anonymity
        // is present its avatar replaces the user's and the avatar frame stays hidden.
        roomRoadEntity.userInfo?.let {
            if (roomRoadEntity.anonymity == null) {
                OtherUtils.loadAvatarFrame(
                    it.avatarFrame,
                    binding.ivAvatarFrame,
                    binding.pvAvatarFrame
                )
                val avatar = it.avatar
                binding.ivAvatar.visibility = View.VISIBLE

                ImageLoader.displayImage(binding.ivAvatar.context, avatar, binding.ivAvatar)
            } else {
                binding.ivAvatarFrame.visibility = View.GONE
                binding.ivAvatar.visibility = View.VISIBLE
                ImageLoader.displayImage(
                    binding.ivAvatar.context,
                    roomRoadEntity.anonymity!!.avatar,
                    binding.ivAvatar
                )
            }
        }
        roomRoadEntity.imgUrl?.let {
            // Rank-prize banners never show the image, even when imgUrl is set.
            if (roomRoadEntity.roomRoadType == "rank_prize") {
                binding.ivGift.visibility = View.GONE
            } else {
                binding.ivGift.visibility = View.VISIBLE
                ImageLoader.displayImage(binding.ivGift.context, it, binding.ivGift)
            }
        }
        // Measures the plain text with a 10dp bold paint, not the TextView's own paint, so spans
        // are ignored; the result only feeds the scroll decision in textAnimation.
        val spannableString = roomRoadEntity.getSpannableString(context)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = ScreenUtil.dp2px(10).toFloat()
        paint.typeface = Typeface.DEFAULT_BOLD
        val textRect = Rect()
        paint.getTextBounds(spannableString.toString(), 0, spannableString.length, textRect)
        mTextWidth = textRect.width().toFloat()

        // A new first banner can arrive while one is scrolling, so the scroll loop is halted and
        // the text scrolled back to the start before the new text goes in; the reset in
        // showAnimationFirst then clears animationStop.
        animationStop = true
        animate?.cancel()
        binding.tvContent.scrollTo(0, 0)
        binding.tvContent.text = spannableString
    }

    /**
     * Same steps as setDataFirst for the hour-rank layout, with its own PAG file; the imgUrl image
     * is always shown here, with no rank_prize exception. It does not halt a running scroll loop
     * itself; the reset in showAnimationHourRank does that.
     */
    private fun setDataHourRank(roomRoadEntity: RoomRoadEntity) {
        binding.vBgHourRank.visibility = View.VISIBLE
        binding.ivAvatarHourRank.visibility = View.INVISIBLE
        binding.ivAvatarHourRank.setImageBitmap(null)
        binding.ivHornHourRank.visibility = View.INVISIBLE
        binding.ivHornHourRank.setImageBitmap(null)
        binding.ivAvatarFrameHourRank.visibility = View.GONE
        if (context != null) {
            val lifecycleOwner = this.context.getLifecycleOwner()
            if (lifecycleOwner != null) {
                OtherUtils.loadFile(
                    lifecycleOwner,
                    "resource/android/room_road_background_hour_rank2.pag"
                ) { success, file ->
                    if (success && file != null && file.exists()) {
                        launch(Dispatchers.Main) {
                            binding.videoEffectViewHourRank.setPath(file.absolutePath)
                            binding.videoEffectViewHourRank.play()
                        }

                    }
                }
            }
        }
        roomRoadEntity.userInfo?.let {
            if (roomRoadEntity.anonymity == null) {
                OtherUtils.loadAvatarFrame(
                    it.avatarFrame,
                    binding.ivAvatarFrameHourRank,
                    binding.pvAvatarFrameHourRank
                )
                val avatar = it.avatar
                binding.ivAvatarHourRank.visibility = View.VISIBLE

                ImageLoader.displayImage(
                    binding.ivAvatarHourRank,
                    avatar,
                    binding.ivAvatarHourRank
                )

            } else {
                binding.ivAvatarFrameHourRank.visibility = View.GONE
                binding.ivAvatarHourRank.visibility = View.VISIBLE
                ImageLoader.displayImage(
                    binding.ivAvatarHourRank,
                    roomRoadEntity.anonymity!!.avatar,
                    binding.ivAvatarHourRank
                )
            }
        }
        roomRoadEntity.imgUrl?.let {
            binding.ivHornHourRank.visibility = View.VISIBLE
            ImageLoader.displayImage(binding.ivHornHourRank, it, binding.ivHornHourRank, false)
        }
        val spannableString = roomRoadEntity.getSpannableString(context)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = ScreenUtil.dp2px(10).toFloat()
        paint.typeface = Typeface.DEFAULT_BOLD
        val textRect = Rect()
        paint.getTextBounds(spannableString.toString(), 0, spannableString.length, textRect)
        mTextWidth = textRect.width().toFloat()
        binding.tvContentHourRank.text = spannableString
    }

    /**
     * Like the other setters, this one measures the text into mTextWidth.
     */
    private fun setDataLuckyGift(roomRoadEntity: RoomRoadEntity) {
        // Unlike the other setters, this one fills no avatar or image views and clears nothing
        // before loading.
        binding.vBgLuckyGift.visibility = View.VISIBLE

        val spannableString = roomRoadEntity.getSpannableString(context)

        // The cast requires the context to be an AppCompatActivity, where the other setters look
        // up a lifecycle owner and skip the load if there is none.
        OtherUtils.loadFile(
            this.context as AppCompatActivity,
            "resource/room_road/room_road_lucky_gift.pag"
        ) { success, file ->
            if (success && file != null && file.exists()) {
                launch(Dispatchers.Main) {
                    binding.videoEffectViewLuckyGift.setPath(file.absolutePath)
                    binding.videoEffectViewLuckyGift.play()
                }

            }
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = ScreenUtil.dp2px(10).toFloat()
        paint.typeface = Typeface.DEFAULT_BOLD
        val textRect = Rect()
        paint.getTextBounds(spannableString.toString(), 0, spannableString.length, textRect)
        mTextWidth = textRect.width().toFloat()
        binding.tvContentLuckyGift.text = spannableString
    }

    /**
     * Mirrors setDataFirst for the secondary layout with its own PAG file, including the
     * rank_prize rule for the image.
     */
    private fun setDataSecondary(roomRoadEntity: RoomRoadEntity) {
        binding.vBgSecondary.visibility = View.VISIBLE
        binding.ivAvatarSecondary.visibility = View.INVISIBLE
        binding.ivAvatarSecondary.setImageBitmap(null)
        binding.ivGiftSecondary.visibility = View.INVISIBLE
        binding.ivGiftSecondary.setImageBitmap(null)
        binding.ivAvatarFrameSecondary.visibility = View.GONE
        if (context != null) {
            val lifecycleOwner = this.context.getLifecycleOwner()
            if (lifecycleOwner != null) {
                OtherUtils.loadFile(
                    lifecycleOwner,
                    "resource/android/room_road_background_3.pag"
                ) { success, file ->
                    if (success && file != null && file.exists()) {
                        launch(Dispatchers.Main) {
                            binding.videoEffectViewSecondary.setPath(file.absolutePath)
                            binding.videoEffectViewSecondary.play()
                        }

                    }
                }
            }
        }
        roomRoadEntity.userInfo?.let {
            if (roomRoadEntity.anonymity == null) {
                OtherUtils.loadAvatarFrame(
                    it.avatarFrame,
                    binding.ivAvatarFrameSecondary,
                    binding.pvAvatarFrameSecondary
                )
                val avatar = it.avatar
                binding.ivAvatarSecondary.visibility = View.VISIBLE

                ImageLoader.displayImage(
                    binding.ivAvatarSecondary.context,
                    avatar,
                    binding.ivAvatarSecondary
                )
            } else {
                binding.ivAvatarFrameSecondary.visibility = View.GONE
                binding.ivAvatarSecondary.visibility = View.VISIBLE
                ImageLoader.displayImage(
                    binding.ivAvatarSecondary.context,
                    roomRoadEntity.anonymity!!.avatar,
                    binding.ivAvatarSecondary
                )
            }
        }

        roomRoadEntity.imgUrl?.let {
            if (roomRoadEntity.roomRoadType == "rank_prize") {
                binding.ivGiftSecondary.visibility = View.GONE
            } else {
                binding.ivGiftSecondary.visibility = View.VISIBLE
                ImageLoader.displayImage(binding.ivGiftSecondary.context, it, binding.ivGiftSecondary, false)
            }
        }
        val spannableString = roomRoadEntity.getSpannableString(context)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = ScreenUtil.dp2px(10).toFloat()
        paint.typeface = Typeface.DEFAULT_BOLD
        val textRect = Rect()
        paint.getTextBounds(spannableString.toString(), 0, spannableString.length, textRect)
        mTextWidth = textRect.width().toFloat()
        binding.tvContentSecondary.text = spannableString
    }

    /**
     * Plays the first layout: after reset it slides the root in over 500ms, then the coroutine
     * starts the text animation, waits the banner's time in seconds (10 when time is 0), stops the
     * PAG view and text, and hides the root. Example: time 6 keeps the banner up 500 + 6000 =
     * 6500ms. Unlike the queued layouts it neither advances the queue nor changes
     * isShowingSecondary.
     */
    private fun showAnimationFirst(roomRoadEntity: RoomRoadEntity) {
        reset()
        binding.root.visibility = View.VISIBLE
        binding.clFirst.visibility = View.VISIBLE
        val animation = AnimationUtilsEx.makeInAnimation(context, OtherUtils.isRtl()).apply {
            duration = 500
        }

        binding.root.animation = animation

        // Stored in job so a later reset can cancel the whole sequence; this launch comes after
        // reset, so that cancel has already hit the previous job, not this one.
        job = launch(Dispatchers.Main) {
            delay(500)
            textAnimation(binding.tvContent, binding.videoEffectView)

            delay((if (roomRoadEntity.time != 0) roomRoadEntity.time.toLong() else 10L) * 1000)

            // The scroll loop sees this flag on its next frame or pass end and stops there,
            // scrolling the text back to the start.
            animationStop = true
            binding.videoEffectView.stop()
            binding.tvContent.animate().cancel()

            binding.root.visibility = View.GONE

            binding.root.animation = AnimationUtilsEx.makeOutAnimation(context, OtherUtils.isRtl())
        }

    }

    /**
     * Lucky-gift version of the same sequence: it slides in from the top, defaults to 15 seconds,
     * and at the end either marks the queue idle or, after a 500ms gap, starts the next queued
     * banner.
     */
    private fun showAnimationLuckyGift(roomRoadEntity: RoomRoadEntity) {
        reset()
        binding.root.visibility = View.VISIBLE
        binding.clLuckyGift.visibility = View.VISIBLE
        val animation = AnimationUtilsEx.makeInTopAnimation(context).apply {
            duration = 500
        }

        binding.root.animation = animation

        job = launch(Dispatchers.Main) {
            delay(500)
            textAnimation(binding.tvContentLuckyGift, binding.videoEffectViewLuckyGift)

            delay((if (roomRoadEntity.time != 0) roomRoadEntity.time.toLong() else 15L) * 1000)

            animationStop = true
            binding.videoEffectViewLuckyGift.stop()
            binding.tvContentLuckyGift.animate().cancel()

            binding.root.visibility = View.GONE

            binding.root.animation = AnimationUtilsEx.makeOutAnimation(context, OtherUtils.isRtl())
            // Checked after the banner hides, so entries added while it played are picked up here;
            // handleCustomMsg did not start them because isShowingSecondary was true.
            if (roomRoadEntityListSecondary.isEmpty()) {
                isShowingSecondary = false
            } else {
                delay(500)
                roomRoadEntityListSecondaryNext()
            }
        }

    }

    /**
     * Hour-rank version: side slide-in like the first layout, 15 seconds by default, then the same
     * queue hand-off as the lucky gift.
     */
    private fun showAnimationHourRank(roomRoadEntity: RoomRoadEntity) {
        reset()
        binding.root.visibility = View.VISIBLE
        binding.clHourRank.visibility = View.VISIBLE
        val animation = AnimationUtilsEx.makeInAnimation(context, OtherUtils.isRtl()).apply {
            duration = 500
        }

        binding.root.animation = animation

        job = launch(Dispatchers.Main) {
            delay(500)
            textAnimation(binding.tvContentHourRank, binding.videoEffectViewHourRank)

            // Example: time 0 gives 15 * 1000 = 15000ms on screen after the 500ms lead-in.
            delay((if (roomRoadEntity.time != 0) roomRoadEntity.time.toLong() else 15L) * 1000)

            animationStop = true
            binding.videoEffectViewHourRank.stop()
            binding.tvContentHourRank.animate().cancel()

            binding.root.visibility = View.GONE

            binding.root.animation = AnimationUtilsEx.makeOutAnimation(context, OtherUtils.isRtl())
            if (roomRoadEntityListSecondary.isEmpty()) {
                isShowingSecondary = false

                binding.root.visibility = View.GONE


                binding.root.animation =
                    AnimationUtilsEx.makeOutAnimation(context, OtherUtils.isRtl())

            } else {
                delay(500)
                // The next show's reset cancels this same job; no suspension follows this call, so
                // the coroutine still finishes, and job is then replaced by the new banner's
                // coroutine.
                roomRoadEntityListSecondaryNext()
            }
        }

    }

    /**
     * Secondary version: same timing and queue hand-off as the hour-rank banner.
     */
    private fun showAnimationSecondary(roomRoadEntity: RoomRoadEntity) {
        reset()
        binding.root.visibility = View.VISIBLE
        binding.clSecondary.visibility = View.VISIBLE
        val animation = AnimationUtilsEx.makeInAnimation(context, OtherUtils.isRtl()).apply {
            duration = 500
        }

        binding.root.animation = animation

        job = launch(Dispatchers.Main) {
            delay(500)
            textAnimation(binding.tvContentSecondary, binding.videoEffectViewSecondary)

            delay((if (roomRoadEntity.time != 0) roomRoadEntity.time.toLong() else 15L) * 1000)

            animationStop = true
            binding.videoEffectViewSecondary.stop()
            binding.tvContentSecondary.animate().cancel()

            binding.root.visibility = View.GONE

            binding.root.animation = AnimationUtilsEx.makeOutAnimation(context, OtherUtils.isRtl())
            if (roomRoadEntityListSecondary.isEmpty()) {
                isShowingSecondary = false

                binding.root.visibility = View.GONE


                binding.root.animation =
                    AnimationUtilsEx.makeOutAnimation(context, OtherUtils.isRtl())

            } else {
                delay(500)
                roomRoadEntityListSecondaryNext()
            }
        }

    }

    /**
     * Returns the view to an idle, hidden state: cancels the text and root animators, stops all
     * four PAG views, hides every layout and the root, and cancels the timing job and the scroll
     * loop. Before inflation the binding part is skipped and only job and animator state are
     * cleared. animationStop ends false so the next text animation and scroll loop can run, while
     * nulling animate and endAction keeps a pending pass from restarting the loop.
     */
    private fun reset() {
        if (::binding.isInitialized) {
            binding.tvContentHourRank.animate().cancel()
            binding.tvContentSecondary.animate().cancel()
            binding.tvContent.animate().cancel()
            binding.root.animate().cancel()
            binding.videoEffectView.stop()
            binding.videoEffectViewSecondary.stop()
            binding.videoEffectViewHourRank.stop()
            binding.videoEffectViewLuckyGift.stop()
            binding.clFirst.visibility = View.GONE
            binding.clSecondary.visibility = View.GONE
            binding.clHourRank.visibility = View.GONE
            // textAnimation makes tvContentSecondary visible again when the secondary banner's
            // text slides in.
            binding.tvContentSecondary.visibility = View.GONE
            binding.clLuckyGift.visibility = View.GONE
            binding.root.visibility = View.GONE
        }
        job?.cancel()
        job = null
        animationStop = false
        // animate() here is this view's own animator, separate from the scroll animator held in
        // the animate field.
        animate().cancel()
        animate?.cancel()
        animate = null
        endAction = null
    }


    /**
     * Leaves isShowingSecondary untouched, so first banners never hold up the queue.
     */
    private fun showFirst(roomRoadEntity: RoomRoadEntity) {
        setDataFirst(roomRoadEntity)
        showAnimationFirst(roomRoadEntity)
    }

    /**
     * Raising the flag makes handleCustomMsg queue later queued banners and drop first-layout ones
     * until a queued banner ends with the queue empty.
     */
    private fun showHourRank(roomRoadEntity: RoomRoadEntity) {
        isShowingSecondary = true
        setDataHourRank(roomRoadEntity)
        showAnimationHourRank(roomRoadEntity)
    }

    private fun showLuckyGift(roomRoadEntity: RoomRoadEntity) {
        isShowingSecondary = true
        setDataLuckyGift(roomRoadEntity)
        showAnimationLuckyGift(roomRoadEntity)
    }

    private fun showSecondary(roomRoadEntity: RoomRoadEntity) {
        isShowingSecondary = true
        setDataSecondary(roomRoadEntity)
        showAnimationSecondary(roomRoadEntity)
    }

    private var endAction: (() -> Unit)? = null
    /**
     * Starts the text near the right edge, at screen width minus 52 (converted by dp2pxByScale),
     * and slides it to 0 over 1000ms. Only when the text is wider than the road does it go on to
     * the scroll loop, with step = overflow + 2 * 10dp. Example: mTextWidth 1000, mRoadWidth 720
     * and dp2px(10) = 30 give step 280 + 60 = 340px.
     */
    private fun textAnimation(textView: TextView, view: View) {
        // Cleared here too, so a text animation can start after a stop set earlier.
        animationStop = false
        textView.visibility = View.VISIBLE
        textView.translationX = ScreenUtil.screenWidth - ScreenUtil.dp2pxByScale(52f).toFloat()
        textView.animate()
            .translationX(0f)
            .setDuration(1000)
            .setInterpolator(DecelerateInterpolator(1.2f))
            .withEndAction {
                // Scroll the text back and forth when it is wider than the road
                if (mTextWidth > mRoadWidth) {
                    translationX(view, mTextWidth - mRoadWidth + ScreenUtil.dp2px(10) * 2, textView)
                }
            }.start()
    }

    /**
     * Runs a back-and-forth scroll of scrollView between 0 and step pixels. The animator targets
     * view's translationX with 0, and its update listener, not the translation, moves the text:
     * each frame sets the scroll from animatedFraction, forward while rtl is true and backward,
     * clamped at 0, otherwise. One pass lasts step * 10ms; for example, step 340 gives 3400ms per
     * direction.
     */
    private fun translationX(view: View, step: Float, scrollView: View) {
        var rtl = true
        animate = view.animate()
            .translationX(0f)
            .setDuration((Math.abs(step) * 10f).toLong())
            .setInterpolator(DecelerateInterpolator(1.2f))
            .setUpdateListener { animator ->
                if (!animationStop) {
                    if (rtl) {
                        scrollView.scrollTo((step * animator.animatedFraction).toInt(), 0)
                    } else {
                        scrollView.scrollTo(
                            (step * (1 - animator.animatedFraction)).run {
                                if (this < 0) {
                                    0f
                                } else {
                                    this
                                }
                            }.toInt(), 0
                        )
                    }
                } else {
                    animate?.cancel()
                    animate = null
                    endAction = null
                    scrollView.scrollTo(0, 0)
                }
            }
        // Runs at the end of each pass: unless stopped, it waits 500ms, flips direction and starts
        // another pass, reattaching endAction (this same lambda) because an end action belongs to
        // one run of the animator. The loop thus goes on until animationStop is set or endAction
        // is cleared.
        val action: () -> Unit = {
            animate?.cancel()
            if (!animationStop) {
                animate?.startDelay = 500

                rtl = !rtl

                // If a stop or reset has cleared endAction, null is passed and this pass becomes
                // the last.
                animate?.withEndAction(endAction.takeIf {
                    it != null
                }?.let {
                    Runnable { it.invoke() }
                })
                animate?.start()
            } else {
                animate = null
                endAction = null
                scrollView.scrollTo(0, 0)
            }
        }
        // Kept in a field so a stop or reset can null it and break the chain of passes.
        endAction = action
        animate?.withEndAction {
            action.invoke()
        }
        animate?.start()
    }


    /**
     * Full teardown: reset plus an empty, idle queue. Called on detach, so a view detached
     * mid-banner drops every pending banner.
     */
    fun destroy() {
        reset()
        isShowingSecondary = false
        roomRoadEntityListSecondary.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first leaves a single registration if the callback is still registered;
        // before inflation, registration is left to initView.
        if (::binding.isInitialized) {
            ActivityList.unRegisterOnFoldCallback(foldListener)
            ActivityList.registerOnFoldCallback(foldListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A reattached view therefore starts with no queue and nothing showing.
        destroy()
        // Pairs with the registration in initView and onAttachedToWindow.
        ActivityList.unRegisterOnFoldCallback(foldListener)
    }
}

/**
 * Creates a [T] through its declared constructor whose parameter types are the runtime classes of [args].
 */
private inline fun <reified T> newInstance(vararg args: Any): T {
    // Parameter types are the exact runtime classes, so a constructor declared with a supertype
    // parameter does not match and getDeclaredConstructor throws NoSuchMethodException;
    // foldListener passes a plain ViewGroup.LayoutParams so the types match exactly.
    val parameterTypes = args.map { it.javaClass }.toTypedArray()
    val constructor = T::class.java.getDeclaredConstructor(*parameterTypes)
    // Lets non-public constructors be called as well.
    constructor.isAccessible = true
    return constructor.newInstance(*args)
}
