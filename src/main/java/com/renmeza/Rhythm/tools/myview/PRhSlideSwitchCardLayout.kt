/*
 * Shows a stack of cards in a FrameLayout where the last child is the card on top and each card
 * further back is drawn slightly smaller and higher so its edge peeks out. Every Card's view is
 * wrapped in its own container, and cardContainerMap maps that container back to the Card for
 * callbacks. Dragging the top container moves and tilts it while the cards behind grow toward
 * their next slot. On release, switchCard flings the top card off screen and moves it to the
 * bottom of the stack, or revertCard brings it back. setCards must run first, and gestures are
 * ignored while playingAnimation is set.
 */
package com.renmeza.Rhythm.tools.myview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import com.belviria.common.utils.ScreenUtil

import kotlin.math.abs
import kotlin.math.max
import kotlin.random.Random

class PRhSlideSwitchCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Sizes of the stack: each step back shrinks a card by CARD_SCALE_STEP and shifts it by
     * cardTyStep. A drag of at least SWITCH_NEXT_CARD_PERCENT of the width or height switches
     * cards, and NOTIFY_CARD_SOON_ACTIVE_PERCENT wakes the next card earlier.
     */
    private companion object {
        val cardTyStep = ScreenUtil.dp2px(4).toFloat()
        const val ANIMATION_DURATION = 400L
        const val CARD_SCALE_STEP = 0.032F
        const val SWITCH_NEXT_CARD_PERCENT = 0.2F
        const val NOTIFY_CARD_SOON_ACTIVE_PERCENT = 0.12F
    }

    /**
     * Callbacks a card receives: onSoonInActive reports the top card's leaving progress from 0 to
     * 1, onSoonActive fires when it is about to reach the top, onActive and onInactive when it
     * gains or loses the top slot, and onClick on a release without movement.
     */
    interface Card {
        val cardView: View
        fun onInactive()
        fun onSoonInActive(percent: Float, toLeftSlide: Boolean, handScroll: Boolean)
        fun onSoonActive()
        fun onActive()
        fun canAction(): Boolean
        fun onClick()
        fun call()
    }

    /**
     * When set, the next tap on the top card does not call onClick; each tap clears it again 800
     * ms later.
     */
    var remotePreviewClick = false

    private var downX = 0F
    private var downY = 0F

    // 触发滑动手势的临界值
    private val scaledPagingTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Container of the card on top, the last child after setCards or a switch; its translation and
     * rotation follow the finger, while scale and translationY are set on the inner card view.
     */
    private var topCardContainer: View? = null

    // 是否响应滑动
    private var moved = false

    // 是否正在播放切换或复原动画
    private var playingAnimation = false

    private val interpolator = AccelerateInterpolator()
    /**
     * Keyed by the wrapper container, not the card view, so lookups must use a child of this
     * layout.
     */
    private val cardContainerMap = HashMap<View?,Card>()

    /**
     * Gets the same progress values as the top card's onSoonInActive, plus that card.
     */
    var onSoonInActiveCallBack: ((percent: Float, toLeftSlide: Boolean, currentCard: Card) -> Unit)? = null
    /**
     * Keeps the next card's onSoonActive to at most one call per gesture.
     */
    private var notifySoonActive = false
    private var handScroll = false//是否是手动导致动画显示



    /**
     * Animates the card view inside the container at index to the resting scale and offset of
     * index + 1 when a switch is under way, or of its own index on revert. The duration is the
     * share of ANIMATION_DURATION not yet covered, e.g. percent 0.3 gives 280 ms, never below 1
     * ms.
     */
    private fun animateCard(index: Int, percent: Float, beforeSwitch: Boolean) {
        val cardContainer = getChildAt(index) as FrameLayout
        val cardView = cardContainer.getChildAt(0)

        val animateToIndex = if (beforeSwitch) index + 1 else index
        val scale = calcCardScale(animateToIndex)
        val translationY = calcCardTranslationY(animateToIndex, scale)

        val remainDuration = (ANIMATION_DURATION * (1 - percent)).toLong()
        cardView.animate()
            .translationY(translationY)
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(if (remainDuration <= 1) 1 else remainDuration)
            .setInterpolator(interpolator)
            .start()
    }

    /**
     * The top child (index childCount - 1) gets scale 1 and each index below it loses 0.032, so
     * with three cards the scales are 0.936, 0.968 and 1.
     */
    private fun calcCardScale(index: Int): Float {
        return 1F - (childCount - 1 - index) * CARD_SCALE_STEP
    }

    /**
     * Cards nearer the top sit lower by one cardTyStep per index, so the edge of each card behind
     * shows above the next one; with three cards index 2 gets 4 steps and index 0 gets 2 steps
     * before the scale correction.
     */
    private fun calcCardTranslationY(index: Int, scale: Float): Float {
        var translationY = index * cardTyStep + (childCount - 2) * cardTyStep
        if (index >= 0) {
            translationY += cardTyStep
        }

        // 缩放后计算因为中心点导致的下沉值，现在translate恢复到原始位置（即缩放前的位置）
        translationY -= (height - height * scale) / 2

        return translationY
    }

    /**
     * Moves a card part of the way from its own slot toward toIndex while dragging; percent 0.5
     * from index 1 to 2 in a three-card stack gives scale 0.984. Both offsets use the already
     * blended scale, so the scale correction matches the current size.
     */
    private fun setCardScaleAndTranslationOfPercent(fromIndex: Int, toIndex: Int, percent: Float) {
        val cardContainer = getChildAt(fromIndex) as FrameLayout
        val cardView = cardContainer.getChildAt(0)

        val startScale = calcCardScale(fromIndex)
        val endScale = calcCardScale(toIndex)
        val scale = startScale + (endScale - startScale) * percent

        cardView.scaleX = scale
        cardView.scaleY = scale

        val startTranslationY = calcCardTranslationY(fromIndex, scale)
        val endTranslationY = calcCardTranslationY(toIndex, scale)
        val translationY = startTranslationY + (endTranslationY - startTranslationY) * percent

        cardView.translationY = translationY
    }

    /**
     * @param toLeftSlide                     true: 向左滑动, false: 向右滑动
     * @param percent 当前已完成的滑动进度
     */
    private fun switchCard(toLeftSlide: Boolean, percent: Float) {
        // Set before any animation starts so dispatchTouchEvent stops handling gestures until
        // onAnimationEnd clears it.
        playingAnimation = true
        // 逐个切换剩余的卡片
        for (i in 0 until childCount) {
            animateCard(i, percent, true)
        }

        // 顶部卡片当前的位移
        val translationX = topCardContainer?.translationX ?: 0f
        val translationY = topCardContainer?.translationY ?: 0f

        // 简单计算顶部Card应该滑出屏幕的距离，即需要计算 translationX或translationY 到 width或height 倍数
        // 此处，我们先算出 width-abs(translationX) ， height-abs(translationY)来决定哪个效果更好
        // （距离短的那个去靠到边即可）
        // 尽量使card滑出屏幕看起来不那么突兀
        val translationXDest: Float
        val translationYDest: Float
        // The exit point stays on the drag line: for a drag of (-100, 30) on a 1000 by 1500 view,
        // 900 is less than 1470, so x goes to -1000 and y to 30 + (-0.3)(-900) = 300.
        if (width - abs(translationX) < height - abs(translationY)) {
            val proportion = translationY / translationX
            translationXDest = if (translationX < 0) (-width).toFloat() else width.toFloat()
            translationYDest = (translationY + proportion * (translationXDest - translationX))
        } else {
            val proportion = translationX / translationY
            translationYDest = if (translationY < 0) (-height).toFloat() else height.toFloat()
            translationXDest = translationX + proportion * (translationYDest - translationY)
        }

        val remainDuration = (ANIMATION_DURATION * (1 - percent)).toLong()
         // 356 degrees is the same tilt as -4, matching the 360 - percent * 4 angle used while
         // dragging right.
         topCardContainer?.apply {
            animate()
                .rotation(if (toLeftSlide) 4F else 356F)
                .translationX(translationXDest)
                .translationY(translationYDest)
                .setDuration(if (remainDuration <= 1) 1 else remainDuration)
                .setInterpolator(interpolator)
                .setUpdateListener{
                    // The animated value runs from 0 to 1 over the remaining time and is mapped
                    // onto the whole gesture, e.g. start 0.3 and value 0.5 report 0.65; the final
                    // value is skipped because onAnimationEnd reports 1.
                    val lPercent = (it.animatedValue as Float)
                    if (lPercent >= 1f) return@setUpdateListener
                    cardContainerMap[topCardContainer]?.onSoonInActive(
                        percent + lPercent * (1 - percent),
                        toLeftSlide,
                        false
                    )
                     cardContainerMap[topCardContainer]?.let { card -> onSoonInActiveCallBack?.invoke(percent + lPercent * (1 - percent),toLeftSlide,card) }
                }
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        //滑动完毕
                        cardContainerMap[topCardContainer]?.onSoonInActive(1F, toLeftSlide,handScroll)
                        cardContainerMap[topCardContainer]?.let { card -> onSoonInActiveCallBack?.invoke(1f,toLeftSlide,card) }
                        // Re-adding at index 0 puts the flung card at the back of the stack, after
                        // which its inner view gets the index 0 scale and offset and the container
                        // loses the drag transform.
                        removeView(topCardContainer)
                        addView(topCardContainer, 0)
                        val targetCardContainer = topCardContainer as FrameLayout
                        val targetCardView = targetCardContainer.getChildAt(0)
                        // 重置回原来的缩放比例
                        val scale = calcCardScale(0)
                        targetCardView.scaleX = scale
                        targetCardView.scaleY = scale
                        // 重置回原来的位置
                        targetCardView.translationY = calcCardTranslationY(0, scale)
                        // 重置上滑的位移
                        topCardContainer?.rotation = 0F
                        topCardContainer?.translationX = 0F
                        topCardContainer?.translationY = 0F
                        cardContainerMap[topCardContainer]?.onInactive()

                        // The former second card is now the last child and becomes the new top.
                        this@PRhSlideSwitchCardLayout.topCardContainer = getChildAt(childCount - 1)
                        cardContainerMap[this@PRhSlideSwitchCardLayout.topCardContainer]?.onActive()
                        playingAnimation = false
                        handScroll = false
                    }
                })
                .start()
        }
    }
    /**
     * Only indices 1 and up are animated, since index 0 was never moved by the drag. The reported
     * progress falls from percent to 0, e.g. 0.15 halfway back from 0.3.
     */
    private fun revertCard(toLeftSlide: Boolean, percent: Float) {
        playingAnimation = true
        for (i in childCount - 1 downTo 1) {
            animateCard(i, percent, false)
        }
        val remainDuration = (ANIMATION_DURATION * (1 - percent)).toLong()
        // Rotating to 0 or 360 unwinds the tilt the short way from percent * 4 or 360 - percent *
        // 4.
        topCardContainer?.animate()
            ?.rotation(if (toLeftSlide) 0F else 360F)
            ?.translationX(0F)
            ?.translationY(0F)
            ?.setDuration(if (remainDuration <= 1) 1 else remainDuration)
            ?.setInterpolator(interpolator)
            ?.setUpdateListener {
                val lPercent = (it.animatedValue as Float)
                if (lPercent >= 1f) return@setUpdateListener
                cardContainerMap[topCardContainer]?.onSoonInActive(
                    percent - lPercent * percent,
                    toLeftSlide,
                    handScroll
                )
                cardContainerMap[topCardContainer]?.let { onSoonInActiveCallBack?.invoke(percent - lPercent * percent,toLeftSlide,it) }
            }
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The card below the top got onSoonActive during the drag, so it is told it
                    // stays inactive.
                    cardContainerMap[getChildAt(childCount - 2)]?.onInactive()
                    cardContainerMap[topCardContainer]?.onSoonInActive(0F, toLeftSlide,handScroll)
                    cardContainerMap[topCardContainer]?.let { onSoonInActiveCallBack?.invoke(0f,toLeftSlide,it) }
                    topCardContainer?.rotation = 0F
                    playingAnimation = false
                    handScroll = false
                }
            })?.start()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // While a switch or revert plays, events go straight to the children and the stack ignores
        // them.
        if (playingAnimation) {
            return super.dispatchTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                notifySoonActive = false
                // Claims the gesture from the parent until the move shows which way it goes.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val translationX = event.x - downX
                val translationY = event.y - downY

                // A mostly horizontal drag to the right past the touch slop, with vertical drift
                // under twice the slop, lets the parent take the gesture back; every other
                // direction keeps it here.
                if (translationX > 0 && Math.abs(translationX) > scaledPagingTouchSlop && Math.abs(translationY) < scaledPagingTouchSlop * 2) {
                    // 右滑的时候，放开滑动事件的拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                // Movement inside the slop leaves the card in place and keeps moved false, so a
                // release can still count as a tap.
                if (Math.abs(translationX) >= scaledPagingTouchSlop || Math.abs(translationY) >= scaledPagingTouchSlop) {
                    moved = true
                } else {
                    return super.dispatchTouchEvent(event)
                }

                // Progress is the larger share of width or height covered, e.g. dx -200 on width
                // 1000 and dy 90 on height 1500 give 0.2 and a tilt of 0.8 degrees.
                val percent = max(
                    abs(translationX) / width,
                    abs(translationY) / height
                )

                // 根据即将滑出的距离计算Card上滑的旋转角度
                val rotation = if (translationX < 0) {
                    percent * 4
                } else {
                    360 - percent * 4
                }

                val switchToLeft = translationX < 0
                topCardContainer?.apply {
                    // The pivot follows the finger so the card tilts around the touch point.
                    pivotX = event.x
                    pivotY = event.y

                    this.rotation = rotation
                    this.translationX = translationX
                    this.translationY = translationY

                    // 逐个切换剩余的卡片
                    for (i in childCount - 2 downTo 1) {
                        setCardScaleAndTranslationOfPercent(i, i + 1, percent)
                    }
                    handScroll = true
                    // Requires the top container to be in cardContainerMap, as setCards ensures;
                    // otherwise the !! throws.
                    cardContainerMap[this]!!.onSoonInActive(percent, switchToLeft,handScroll)
                    cardContainerMap[this]?.let { card -> onSoonInActiveCallBack?.invoke(percent,switchToLeft,card) }
                }
                // Once the drag passes 0.12, the card right below the top gets onSoonActive, once
                // per gesture.
                if (percent >= NOTIFY_CARD_SOON_ACTIVE_PERCENT && !notifySoonActive) {
                    notifySoonActive = true
                    cardContainerMap[getChildAt(childCount - 2)]?.onSoonActive()
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (moved) {
                    val translationX = event.x - downX
                    val translationY = event.y - downY

                    val switchToLeft = translationX < 0
                    // 根据滑动距离计算进度
                    val percent = max(
                        abs(translationX) / width,
                        abs(translationY) / height
                    )

                    // At 0.2 or more of the width or height the card leaves; below that it snaps
                    // back.
                    if (percent >= SWITCH_NEXT_CARD_PERCENT) {
                        switchCard(switchToLeft, percent)
                    } else {
                        revertCard(switchToLeft, percent)
                    }
                } else {
                    // Without movement the release counts as a tap on the top card, unless
                    // remotePreviewClick suppresses it.
                    topCardContainer?.also {
                        if (!remotePreviewClick){
                            cardContainerMap[it]?.onClick()
                        }
                        postDelayed({ remotePreviewClick = false },800)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Replaces the whole stack: the last argument ends up on top, and each card view fills a new
     * container.
     */
    fun setCards(vararg cards: Card) {
        cardContainerMap.clear()
        removeAllViews()

        for (index in cards.indices) {
            val card = cards[index]
            val cardView = card.cardView

            val cardContainer = FrameLayout(context)
            cardContainer.addView(cardView, LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
            addView(cardContainer, LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
            cardContainerMap[cardContainer]=card
            topCardContainer = cardContainer
        }

        // Posted so the layout has its height before the offsets, which depend on height, are
        // computed; all cards start inactive.
        post {
            for (index in cards.indices) {
                cards[index].onInactive()
            }
            for (index in 0 until childCount) {
                val cardContainer = getChildAt(index) as FrameLayout
                val cardView = cardContainer.getChildAt(0)

                val scale = calcCardScale(index)
                cardView.scaleX = scale
                cardView.scaleY = scale
                cardView.translationY = calcCardTranslationY(index, scale)
            }
            // 初始化最上面的一张Card
            topCardContainer?.post {
                cardContainerMap[topCardContainer]?.onSoonActive()
                cardContainerMap[topCardContainer]?.onActive()
            }
        }
    }

    /**
     * Switches without a touch. The top container gets a small offset of 4 px sideways and 2 px up
     * or down at random so switchCard has a direction and nonzero ratios to work with.
     * playAnimator true starts at progress 0.001 for a 399 ms fling; false starts at 0.999, whose
     * 0 ms remainder is raised to 1 ms.
     */
    fun switch(toLeftSlide: Boolean, playAnimator: Boolean = true) {
        // Needs at least two cards. The next card is told here because switchCard does not call
        // onSoonActive.
        cardContainerMap[getChildAt(childCount-2)]!!.onSoonActive()
        topCardContainer?.apply {
            if (toLeftSlide) {
                translationX = -4F
                translationY = if (Random.nextBoolean()) 2F else -2F
                rotation = 0.001F
            }else{
                translationX = 4F
                translationY = if (Random.nextBoolean()) 2F else -2F
                rotation = 359.999F
            }
        }
        if (playAnimator)  switchCard(toLeftSlide, 0.001F)
        else switchCard(toLeftSlide, 0.999F)
    }
}
