/*
 * Stacks a set of cards in wrapper FrameLayouts, with the last child as the top card, and lets the
 * user drag the top card upward to send it to the bottom of the stack. Each wrapper's inner view
 * gets a scale and a vertical offset from its child index, so lower cards look smaller and
 * stepped, while the top wrapper itself carries the drag offset. dispatchTouchEvent tracks an
 * upward drag, moves the top card with the finger and eases the cards below toward the slot above
 * them. On release it calls switchCard if the drag passed 20% of the height, or revertCard
 * otherwise. Both animations set playingAnimation, which makes touch handling skip the gesture
 * logic until they end, and they report progress to the Card and to onSoonInActiveCallBack.
 * setCards must be called first to fill the stack and cardContainerMap.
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
import kotlin.random.Random

class PRhSlideSwitchCardLayoutV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Share of the view height an upward drag must reach at release for the top card to be
         * switched away; on a 1000 px tall layout a 250 px drag gives 0.25 and switches, while 150
         * px gives 0.15 and reverts.
         */
        private const val SWITCH_NEXT_CARD_PERCENT = 0.2f
        /**
         * Drag share at which the card just below the top gets onSoonActive, sent at most once per
         * gesture.
         */
        private const val NOTIFY_CARD_SOON_ACTIVE_PERCENT = 0.12f
        private val cardTyStep = ScreenUtil.dp2px(4).toFloat()
        private const val ANIMATION_DURATION: Long = 400
        /**
         * Each level below the top shrinks the inner view by this much; with three children the
         * scales are 0.936, 0.968 and 1.
         */
        private const val CARD_SCALE_STEP = 0.032f
    }

    /**
     * Used both to tell taps from drags and to decide when the parent may take over a rightward
     * swipe.
     */
    private val scaledPagingTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val interpolator = AccelerateInterpolator()

    /**
     * Keys are the wrapper FrameLayouts created in setCards, not the card views, so lookups must
     * use children of this layout.
     */
    private val cardContainerMap = HashMap<View, Card>()

    private var downX = 0f
    private var downY = 0f
    /**
     * Set once an upward drag passes the slop and kept until the next ACTION_DOWN, so a release
     * after it is never treated as a tap.
     */
    private var moved = false
    /**
     * True from the start of switchCard or revertCard until its end listener runs; while true,
     * touches go straight to super.
     */
    private var playingAnimation = false
    /**
     * True only while the finger drags the top card; it is passed to onSoonInActive and cleared
     * when either animation ends.
     */
    private var handScroll = false
    private var notifySoonActive = false


    /**
     * The wrapper currently on top, kept equal to the last child after setCards and after each
     * switch.
     */
    private var topCardContainer: View? = null

    init {
        isFocusable = true
        isClickable = true
    }

    /**
     * Receives the same departure share (0 to 1), direction flag and Card as Card.onSoonInActive,
     * on every drag move and animation frame.
     */
    var onSoonInActiveCallBack: ((Float, Boolean, Card) -> Unit)? = null

    /**
     * When true, dispatchTouchEvent skips all gesture handling and only passes the event on.
     */
    var scrollCallClick = false
    /**
     * While true a tap on the top card does not call onClick; every release that is not a drag
     * clears it 800 ms later.
     */
    var remotePreviewClick = false

    /**
     * Resting vertical offset of an inner view, negative meaning up: one step per index, plus
     * childCount - 2 steps, plus one step for any index of zero or more, minus half the height
     * lost to centre scaling. With three children, a 4 px step and a 1000 px height, index 2 at
     * scale 1 gives -16 px and index 1 at 0.968 gives -(12 - 16) = 4 px.
     */
    private fun calcCardTranslationY(cardIndex: Int, byScale: Float): Float {
        var translationY = cardTyStep * cardIndex + (childCount - 2) * cardTyStep
        if (cardIndex >= 0) {
            translationY += cardTyStep
        }
        translationY -= (height - height * byScale) / 2
        return -translationY
    }

    /**
     * The top index childCount - 1 gets 1, each lower index loses one step, and index childCount,
     * used for the top card during a switch, gets 1.032.
     */
    private fun calcCardScale(cardIndex: Int): Float {
        return 1f - (childCount - 1 - cardIndex) * CARD_SCALE_STEP
    }

    /**
     * Moves the inner views of indices childCount - 1 down to 1 back to their own slots and slides
     * the top wrapper back to 0. Index 0 is left out because a drag never moves it. The remaining
     * share of 400 ms is used, so 0.15 gives 340 ms.
     */
    private fun revertCard(toLeftSlide: Boolean, hasSlidePercent: Float) {
        playingAnimation = true

        for (i in childCount - 1 downTo 1) {
            animateCard(i, hasSlidePercent, false)
        }

        var duration = ((1 - hasSlidePercent) * ANIMATION_DURATION).toLong()
        if (duration <= 1) {
            duration = 1
        }
        topCardContainer?.animate()?.translationY(0f)?.setDuration(duration)?.setInterpolator(interpolator)
            ?.setUpdateListener { valueAnimatorPro ->
                val progress: Float = valueAnimatorPro.getAnimatedValue() as Float
                // The last frame is skipped because the end listener reports exactly 0.
                if (progress >= 1) return@setUpdateListener

                // The reported share falls from hasSlidePercent to 0 as progress runs from 0 to 1;
                // from 0.15 it is 0.075 halfway.
                cardContainerMap[topCardContainer]?.onSoonInActive(hasSlidePercent - progress * hasSlidePercent, toLeftSlide, handScroll)
                cardContainerMap[topCardContainer]?.let {
                    onSoonInActiveCallBack?.invoke(hasSlidePercent - progress * hasSlidePercent, toLeftSlide, it)
                }
            }?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The card below the top may have had onSoonActive once the drag passed 12%,
                    // so it is made inactive again when the top card stays.
                    cardContainerMap[getChildAt(childCount - 2)]?.onInactive()

                    cardContainerMap[topCardContainer]?.onSoonInActive(0f, toLeftSlide, handScroll)
                    cardContainerMap[topCardContainer]?.let {
                        onSoonInActiveCallBack?.invoke(0f, toLeftSlide, it)
                    }
                    topCardContainer?.setRotation(0f)

                    playingAnimation = false

                    handScroll = false
                }
            })
            ?.start()

    }

    /**
     * Animates the inner view of one child to the scale and offset of its own slot or, with
     * fromCenter, of the slot one index higher, which switchCard needs because every card moves up
     * one place when the top card leaves.
     */
    private fun animateCard(cardIndex: Int, hasSlidePercent: Float, fromCenter: Boolean) {
        val cId = cardIndex

        var indexLine = cId
        if (fromCenter) {
            indexLine = cId + 1
        }
        //最终的scale
        val endScale = calcCardScale(indexLine)
        //计算最终的translationY
        val endTranslationY = calcCardTranslationY(indexLine, endScale)

        var duration = ((1 - hasSlidePercent) * ANIMATION_DURATION).toLong()
        //duration不能为0
        if (duration <= 1) {
            duration = 1
        }

        (getChildAt(cId) as FrameLayout).getChildAt(0)
            .animate()
            .translationY(endTranslationY)
            .scaleX(endScale)
            .scaleY(endScale)
            .setDuration(duration)
            .setInterpolator(interpolator).start()
    }

    /**
     * Blends the inner view of bgCardIndex between its own slot and the topCardIndex slot by
     * hasSlidePercent. Both offsets use the blended scale, so the centre-scaling correction
     * matches the scale actually set; with three children, index 1 at 0.5 gets scale 0.984.
     */
    private fun setCardScaleAndTranslationOfPercent(bgCardIndex: Int, topCardIndex: Int, hasSlidePercent: Float) {
        val cardContainer: View = (getChildAt(bgCardIndex) as FrameLayout).getChildAt(0)
        //scale变化
        val topCardScale = calcCardScale(bgCardIndex)
        val overScale = calcCardScale(topCardIndex)
        //scale切换过渡效果
        val transitionScale = topCardScale + (overScale - topCardScale) * hasSlidePercent
        cardContainer.scaleX = transitionScale
        cardContainer.scaleY = transitionScale
        //translationY过渡效果
        val topCardTyOfIndex = calcCardTranslationY(bgCardIndex, transitionScale)
        val overTyOfIndex = calcCardTranslationY(topCardIndex, transitionScale)
        cardContainer.translationY = topCardTyOfIndex + (overTyOfIndex - topCardTyOfIndex) * hasSlidePercent
    }

    /**
     * Moves every inner view up one slot and sends the top wrapper to -height, above the layout.
     * When that ends, the wrapper becomes child 0, the new bottom card, and the next card becomes
     * the top.
     */
    private fun switchCard(toLeftSlide: Boolean, hasSlidePercent: Float) {
        playingAnimation = true
        //动态改变bg卡片
        for (i in 0 until childCount) {
            animateCard(i, hasSlidePercent, true)
        }

        val orgTranslationX = topCardContainer?.translationX
        val orgTranslationY = topCardContainer?.translationY

        val endTranslationY = -height.toFloat()
        var duration = ((1 - hasSlidePercent) * ANIMATION_DURATION).toLong()

        if (duration <= 1) {
            duration = 1
        }

        topCardContainer?.animate()
            ?.translationY(endTranslationY)
            ?.setDuration(duration)
            ?.setInterpolator(interpolator)
            ?.setUpdateListener { valueAnimatorPro ->
                val mValue = valueAnimatorPro.getAnimatedValue() as Float
                // The last frame is skipped because the end listener reports exactly 1.
                if (mValue >= 1) return@setUpdateListener

                // The reported share rises from hasSlidePercent to 1; from 0.25 it is 0.625
                // halfway.
                cardContainerMap[topCardContainer]?.onSoonInActive(hasSlidePercent + (1 - hasSlidePercent) * mValue, toLeftSlide, false)
                cardContainerMap[topCardContainer]?.let {
                    onSoonInActiveCallBack?.invoke(hasSlidePercent + (1 - hasSlidePercent) * mValue, toLeftSlide, it)
                }
            }?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    cardContainerMap[topCardContainer]?.onSoonInActive(1f, toLeftSlide, handScroll)
                    cardContainerMap[topCardContainer]?.let {
                        onSoonInActiveCallBack?.invoke(1f, toLeftSlide, it)
                    }

                    //调整布局样式
                    removeView(topCardContainer)
                    // Re-adding at index 0 puts this card under all the others in drawing order,
                    // so the previous second card becomes the last child.
                    addView(topCardContainer, 0)

                    //调整当前被移动到底部的卡片的位置
                    val cardContainer = (topCardContainer as FrameLayout).getChildAt(0)
                    // Slot 0 is applied at once, without animation, since animateCard had sent
                    // this inner view to the slot above the top.
                    val ty = 0
                    val cardScale = calcCardScale(ty)
                    cardContainer.setScaleY(cardScale)
                    cardContainer.scaleX = (cardScale)
                    cardContainer.translationY = (calcCardTranslationY(ty, cardScale))


                    // The wrapper's own rotation and drag offset are cleared so it rests exactly
                    // in the stack.
                    topCardContainer?.setRotation(0f)
                    topCardContainer?.setTranslationX(0f)
                    topCardContainer?.setTranslationY(0f)


                    cardContainerMap[topCardContainer]?.onInactive()

                    //更新顶部卡片
                    topCardContainer = getChildAt(getChildCount() - 1)
                    //通知当前顶部卡片为活跃卡片
                    cardContainerMap[topCardContainer]?.onActive()

                    playingAnimation = false

                    handScroll = false
                }
            })
            ?.start()
    }

    //关键
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (playingAnimation || scrollCallClick) {
            return super.dispatchTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
                notifySoonActive = false
                // The parent is barred from intercepting from the start, so it cannot take a
                // vertical drag; the move branch may lift the bar.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val xOffset = event.x - downX
                val yOffset = event.y - downY

                // A rightward drag beyond the slop that has not risen by twice the slop hands the
                // gesture back to the parent; every other move keeps it here.
                if (xOffset > 0) {
                    if (abs(xOffset) > scaledPagingTouchSlop && -yOffset < 2 * scaledPagingTouchSlop) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                // Only upward movement past the slop drags the card; a finger below the down point
                // changes nothing.
                if (-yOffset >= scaledPagingTouchSlop) {
                    moved = true

                    val hasSlidePercent = abs(yOffset) / height
                    // yOffset is negative in this branch whenever the slop is positive, so true is
                    // passed as the direction flag here.
                    val lastMoveRate = if (yOffset < 0) 1f else -1f
                    topCardContainer?.let { card ->
                        card.pivotX = event.x
                        card.pivotY = event.y
                        //计算需要改变的平移率
                        val endTranslationY = yOffset
                        card.translationY = endTranslationY

                        //animate bg card
                        for (i in childCount - 2 downTo 1) {
                            setCardScaleAndTranslationOfPercent(i, i + 1, hasSlidePercent)
                        }

                        handScroll = true
                        cardContainerMap[topCardContainer]!!.onSoonInActive(hasSlidePercent, lastMoveRate > 0, handScroll)
                        cardContainerMap[topCardContainer]?.let {
                            onSoonInActiveCallBack?.invoke(hasSlidePercent, lastMoveRate > 0, it)
                        }
                    }

                    if (hasSlidePercent >= NOTIFY_CARD_SOON_ACTIVE_PERCENT && !notifySoonActive) {
                        notifySoonActive = true
                        getChildAt(childCount - 2)?.let { card ->
                            cardContainerMap[card]?.onSoonActive()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // moved is only set by upward drags. Any other release is a tap only when it is an
                // ACTION_UP within the touch slop of the down point.
                if (moved) {
                    val yOffset = event.y - downY
                    val xOffset = event.x - downX
                    // The direction comes from the horizontal movement at release, so a drag
                    // ending left of the down point counts as a left slide.
                    val toLeftSlide = xOffset < 0
                    // Only the upward part counts, so a release below the down point gives 0 and
                    // reverts.
                    val hasSlidePercent = maxOf(-yOffset, 0f) / height
                    if (hasSlidePercent >= SWITCH_NEXT_CARD_PERCENT) {
                        switchCard(toLeftSlide, hasSlidePercent)
                    } else {
                        revertCard(toLeftSlide, hasSlidePercent)
                    }
                } else {
                    // A release counts as a tap only on ACTION_UP with both offsets inside the
                    // slop and no remote preview pending.
                    topCardContainer?.let { card ->
                        if (!remotePreviewClick && event.action == MotionEvent.ACTION_UP
                            && abs(event.x - downX) < scaledPagingTouchSlop && abs(event.y - downY) < scaledPagingTouchSlop) {
                            cardContainerMap[card]?.onClick()
                        }
                        postDelayed({
                            remotePreviewClick = false
                        }, 800)
                    }
                }
            }
        }

        // Children still receive every event, whether or not a drag was handled here.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Replaces the whole stack: each card view goes into a new wrapper that fills this layout, and
     * the last card added becomes the top. Placing the cards in their slots is posted because
     * calcCardTranslationY depends on height, which is 0 before layout.
     */
    fun setCards(vararg cards: Card) {
        cardContainerMap.clear()
        removeAllViews()
        cards.forEach { card ->
            val cardContainer = card.getCardView()
            val fl = FrameLayout(context)
            fl.addView(cardContainer, FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            addView(fl, FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )

            cardContainerMap[fl] = card

            topCardContainer = fl
        }

        post {

            // Every card starts inactive, and the top one is activated in a further post after the
            // slots are set.
            cards.forEach {
                it.onInactive()
            }

            for (i in 0 until childCount) {
                val card = getChildAt(i) as FrameLayout
                val cardContainer = card.getChildAt(0)
                val cardScale = calcCardScale(i)
                cardContainer.scaleX = cardScale
                cardContainer.scaleY = cardScale
                cardContainer.translationY = calcCardTranslationY(i, cardScale)

            }

            topCardContainer?.post {
                cardContainerMap[topCardContainer]?.onSoonActive()
                cardContainerMap[topCardContainer]?.onActive()
            }


        }
    }

    /**
     * Switches the top card away without a drag, after giving the card below onSoonActive, which
     * needs at least two mapped children. With playAnimator true, 0.001 gives a 399 ms animation
     * whose reported share starts near 0. With false, 0.999 gives 0.4 ms, which truncates to 0 and
     * is raised to 1 ms.
     */
    fun switch_(toLeftSlide: Boolean, playAnimator: Boolean = true) {
        cardContainerMap[getChildAt(childCount - 2)]!!.onSoonActive()

        if (toLeftSlide) {
            // Both directions get the same random offset of 2 px up or down.
            topCardContainer?.translationY = if (Random.nextBoolean()) 2f else -2f
        } else {
            topCardContainer?.translationY = if (Random.nextBoolean()) 2f else -2f
        }
        if (playAnimator) {
            switchCard(toLeftSlide, 0.001f)
        } else {
            switchCard(toLeftSlide, 0.999f)
        }
    }

    /**
     * Implemented by each card in the stack: the layout calls onSoonActive, onActive and
     * onInactive as cards move toward, onto and off the top, onClick on taps, and onSoonInActive
     * with the top card's departure share.
     */
    interface Card {
        fun getCardView(): View


        /**
         * 卡片即将被激活
         */
        fun onSoonActive()


        /**
         * 卡片进入激活状态
         */
        fun onActive()

        /**
         * 卡片进入失活状态
         */
        fun onInactive()

        /**
         * percent runs from 0 to 1 as the top card leaves. handScroll is the layout's drag flag at
         * that moment, except that switchCard's animation frames always pass false.
         */
        fun onSoonInActive(percent: Float, toLeftSlide: Boolean, handScroll: Boolean)


        fun onClick()

        fun call()

        fun canAction(): Boolean
    }
}
