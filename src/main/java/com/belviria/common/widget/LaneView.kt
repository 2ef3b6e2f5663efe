package com.belviria.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * 弹幕泳道：数据排队，依次从右往左(RTL 时从左往右)横穿过去，有空闲泳道就发出下一条。
 * 所有条目速度相同([Speed.Sync])，[Loop.Forever] 时播完的数据重新排到队尾
 */
open class LaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class Speed { Sync }

    enum class Loop { Once, Forever }

    /**
     * 同一泳道里前一条露出多少(自身宽度的比例)后下一条才能进入
     */
    @set:JvmName("overlapValue")
    var overlap = 1f

    /**
     * 一条弹幕横穿整个控件的时间(ms)
     */
    @set:JvmName("durationValue")
    var duration = 3000L

    private var verticalGap = 0
    private var horizontalGap = 0
    private var loop = Loop.Once
    private var createView: (() -> View)? = null
    private var bindView: ((Any?, View) -> Unit)? = null
    private var onItemClick: ((View, Any?) -> Unit)? = null

    private val queue = ArrayDeque<Any?>()
    private val laneTails = HashMap<Int, View>()
    private var running = false
    private val density = resources.displayMetrics.density

    private val dispatchRunnable = object : Runnable {
        override fun run() {
            dispatch()
            if (running && queue.isNotEmpty()) postDelayed(this, TICK_MS)
        }
    }

    fun setOverlap(overlap: Float) {
        this.overlap = overlap
    }

    fun setDuration(duration: Int) {
        this.duration = duration.toLong()
    }

    /**
     * 泳道之间的间距(dp)
     */
    fun setVerticalGap(gap: Int) {
        verticalGap = (gap * density).toInt()
    }

    /**
     * 同一泳道前后两条之间的间距(dp)
     */
    fun setHorizontalGap(gap: Int) {
        horizontalGap = (gap * density).toInt()
    }

    fun setSpeedMode(speed: Speed) {}

    fun setLoopMode(loop: Loop) {
        this.loop = loop
    }

    fun setCreateView(create: () -> View) {
        createView = create
    }

    fun setBindView(bind: (Any?, View) -> Unit) {
        bindView = bind
    }

    fun setOnItemClick(click: (View, Any?) -> Unit) {
        onItemClick = click
    }

    /**
     * 追加要播放的数据
     */
    fun show(list: List<Any?>) {
        queue.addAll(list)
        running = true
        removeCallbacks(dispatchRunnable)
        post(dispatchRunnable)
    }

    /**
     * 停止播放，清空队列和正在播放的条目
     */
    fun end() {
        running = false
        queue.clear()
        removeCallbacks(dispatchRunnable)
        for (i in 0 until childCount) getChildAt(i).animate().cancel()
        removeAllViews()
        laneTails.clear()
    }

    private fun laneFree(lane: Int): Boolean {
        val tail = laneTails[lane] ?: return true
        if (tail.parent == null) return true
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val entered = if (rtl) tail.translationX + width else width - tail.translationX
        return entered >= tail.width * overlap + horizontalGap
    }

    private fun dispatch() {
        if (!running || width == 0 || height == 0) return
        val factory = createView ?: return
        while (queue.isNotEmpty()) {
            val data = queue.first()
            val view = factory()
            bindView?.invoke(data, view)
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val itemHeight = view.measuredHeight.coerceAtLeast(1)
            val laneCount = ((height + verticalGap) / (itemHeight + verticalGap)).coerceAtLeast(1)
            val lane = (0 until laneCount).firstOrNull { laneFree(it) } ?: return
            queue.removeFirst()
            launch(view, data, lane, itemHeight)
        }
    }

    private fun launch(view: View, data: Any?, lane: Int, itemHeight: Int) {
        val itemWidth = view.measuredWidth
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        view.translationY = (lane * (itemHeight + verticalGap)).toFloat()
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val start = if (rtl) -width.toFloat() else width.toFloat()
        val end = if (rtl) itemWidth.toFloat() else -itemWidth.toFloat()
        view.translationX = start
        view.setOnClickListener { onItemClick?.invoke(it, data) }
        laneTails[lane] = view
        // 速度一致：走完 控件宽+自身宽 的时间按 duration 走完控件宽的速度算
        val travel = width + itemWidth
        val time = (duration * travel / width.coerceAtLeast(1))
        view.animate().translationX(end).setDuration(time).setInterpolator(LinearInterpolator())
            .withEndAction {
                removeView(view)
                if (laneTails[lane] === view) laneTails.remove(lane)
                if (running && loop == Loop.Forever) {
                    queue.addLast(data)
                    removeCallbacks(dispatchRunnable)
                    post(dispatchRunnable)
                }
            }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        end()
    }

    companion object {
        private const val TICK_MS = 100L
    }
}
