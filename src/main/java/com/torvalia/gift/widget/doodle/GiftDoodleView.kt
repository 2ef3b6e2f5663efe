/*
 * A SurfaceView on which the user traces a trail of gift images with a finger, or on which a
 * stored trail is replayed point by point. Touch down creates a GiftDoodlePath, each move extends
 * it through drawPoint, and touch up hands it to pathDrawEnd, which keeps it in mDoodlePathList.
 * setDefaultPath instead flattens stored segments into a queue that pollPoint drains every 30 ms
 * on the main scope. Every frame clears the surface and redraws all kept paths before the current
 * one. A bitmap must be set with setBitmap before touch drawing is accepted.
 */
package com.torvalia.gift.widget.doodle

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.DoodleListBean
import com.torvalia.gift.util.getDp
import com.torvalia.gift.util.scHeight
import com.torvalia.gift.util.scWidth

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftDoodleView : SurfaceView, SurfaceHolder.Callback {

    private var mSurfaceHolder: SurfaceHolder? = null
    private val mDoodlePathList = arrayListOf<GiftDoodlePath?>()
    /**
     * Holds the getListPoint result of each kept path. pathDrawEnd appends to it, back drops the
     * last entry and reset clears it.
     */
    val listPoint = mutableListOf<List<Map<String, Float>>>()
    private var mBitmap: Bitmap? = null
    private var mCurPath: GiftDoodlePath? = null
    private var mListener: OnDrawListener? = null
    /**
     * When false, drawPoint still repaints the existing points but neither moves nor draws the
     * current path.
     */
    private var mIsCanDraw = true
    private var mStatusBarHeight: Int = 0
    /**
     * Set by setDefaultPath to block touch input during replay; pathDrawEnd clears it.
     */
    private var isAutoDrawing = false

    private val mainScope = MainScope()

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        mSurfaceHolder = holder
        mSurfaceHolder?.addCallback(this)
        isFocusable = true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mSurfaceHolder?.setFormat(PixelFormat.TRANSPARENT)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the children are cancelled, so a pending replay stops on detach while the scope
        // stays usable if the view is attached again.
        mainScope.coroutineContext.cancelChildren()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isAutoDrawing) return false
        // Touching before a bitmap arrives shows the toast and consumes nothing.
        if (mBitmap == null) {
            GiftProvider.bridge.toast("toast_pic_load_unfinish", true)
            return false
        }
        if (event.action == MotionEvent.ACTION_CANCEL) {
            return false
        }
        // Raw screen coordinates are used here, and drawPoint may shift y by the status bar
        // height.
        val x = event.rawX + 0
        var y = event.rawY + 0
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setCurPath()
            }
            MotionEvent.ACTION_MOVE -> {
                // Touch drawing uses an 18 dp spacing, while replay sets it to 0.
                mCurPath?.setMPicDistance(getDp(18f))
                drawPoint(x.toInt(), y.toInt()){

                }
            }
            MotionEvent.ACTION_UP -> {
                pathDrawEnd()
            }
        }
        return true
    }


    /**
     * 重绘所有路径，并把当前路径移动到该点
     */
    internal fun drawPoint(x1: Int, y1: Int,callBack: () -> Unit) {
        var x = x1
        var y = y1
        // If the context is not an Activity, or the bridge reports a notch, y is shifted up by the
        // status bar height, which is fetched once and cached. For example, a raw y of 500 with a
        // 60 px bar becomes 440.
        if (context !is Activity || GiftProvider.bridge.hasNotchScreen(context as Activity)) {
            if (mStatusBarHeight == 0) {
                mStatusBarHeight = GiftProvider.bridge.statusBarHeight
            }
            y = y - mStatusBarHeight
        }
        var canvas: Canvas? = null
        // Counts the points of all kept paths plus the current path after the move; the total is
        // passed to onDraw(Int).
        var pointNum = 0
        try {
            canvas = mSurfaceHolder?.lockCanvas()
            // The whole surface is cleared and every stored point is repainted, so each frame is a
            // full redraw.
            canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            mDoodlePathList.forEach { path ->
                val point: MutableList<Point> = path?.getPoint() ?: mutableListOf()
                point.forEach {
                    canvas?.let { cas ->
                        path?.pointDraw(cas, it.x, it.y)
                    }
                    pointNum += 1
                }
            }
            val point: MutableList<Point> = mCurPath?.getPoint() ?: mutableListOf()
            point.forEach {
                canvas?.let { cas ->
                    mCurPath?.pointDraw(cas, it.x, it.y)
                }
            }
            if (mIsCanDraw) {
                mCurPath?.move(x, y)
                canvas?.let { cas -> mCurPath?.draw(cas) }
            }
            mCurPath?.getPoint()?.forEach {
                pointNum += 1
            }
            mListener?.let {
                mainScope.launch(Dispatchers.Main) {
                    mListener?.onDraw(pointNum)
                }
            }
        } finally {
            canvas?.let {
                mSurfaceHolder?.unlockCanvasAndPost(canvas)
            }
            // Runs in finally, so it fires even when drawing throws. pollPoint relies on this
            // callback to schedule the next replay point.
            callBack()
        }
    }


    fun pathDrawEnd() {
        isAutoDrawing = false
        // A path is kept only if getMove_x or getMove_y is nonzero; otherwise it is discarded.
        // onDraw(Boolean) is still reported either way.
        if (mCurPath?.getMove_x() != 0f || mCurPath?.getMove_y() != 0f) {
            mDoodlePathList.add(mCurPath)
            mCurPath?.let {
                val point = it.getListPoint()
                point?.let { list -> listPoint.add(list) }
            }

        }
        mListener?.onDraw(mDoodlePathList.isNotEmpty())
        // Clearing the current path means later moves without a new ACTION_DOWN draw no path.
        mCurPath = null
    }


    private fun setCurPath() {
        mCurPath = GiftDoodlePath(mBitmap,context)
    }


    fun back() {

        if (mDoodlePathList.size > 0) {
            // Removes the newest path and its point list together, then repaints the remaining
            // paths.
            mDoodlePathList.removeAt(mDoodlePathList.size - 1)
            listPoint.removeAt(listPoint.size -1)
            var canvas: Canvas? = null
            var pointNum = 0
            try {
                canvas = mSurfaceHolder?.lockCanvas()
                // Filling with white and then clearing leaves the surface transparent before the
                // repaint.
                canvas?.drawColor(Color.WHITE)
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                mDoodlePathList.forEach { path ->
                    val point: MutableList<Point> = path?.getPoint() ?: mutableListOf()
                    point.forEach {
                        canvas?.let { cas ->
                            path?.pointDraw(cas, it.x, it.y)
                        }
                        pointNum += 1
                    }
                }
                mListener?.onDraw(pointNum != 0)
                mListener?.onDraw(pointNum)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                canvas?.let {
                    mSurfaceHolder?.unlockCanvasAndPost(canvas)
                }
            }
        }
    }

    fun setDefaultPath(path: List<List<DoodleListBean.DoodleBean>>,callBack: () -> Unit) {
        isAutoDrawing = true
        // Clears earlier paths first, so the replayed trail starts on an empty surface.
        reset()
        mCurPath = GiftDoodlePath(mBitmap,context)
        mCurPath?.setMPicDistance(getDp(0f))
        //将所有分段的点合并成一个列表
        val list = LinkedList<DoodleListBean.DoodleBean>()
        for (outerList in path){
            for (point in outerList){
                list.add(point)
            }
        }
        pollPoint(list,callBack)
    }

    /**
     * Each step waits 30 ms and then takes the head of the queue. Stored coordinates are scaled by
     * screen size; for example, x 0.5 with scWidth 1080 gives 540. The next step is launched from
     * drawPoint's callback, so the points are drawn one after another. An empty queue ends the
     * replay through pathDrawEnd and then calls callBack.
     */
    internal fun pollPoint(pathList: LinkedList<DoodleListBean.DoodleBean>,callBack: () -> Unit){
        mainScope.launch(Dispatchers.Main) {
            delay(30L)
            val point = pathList.poll()
            if (point == null){
                pathDrawEnd()
                callBack()
            }else{
                val x: Int = (point.x * scWidth).toInt()
                val y: Int = (point.y * scHeight).toInt()
                drawPoint(x, y){
                    pollPoint(pathList,callBack)
                }
            }
        }
    }

    fun reset() {
        // Does nothing, not even a listener call, when no path has been kept.
        if (mDoodlePathList.size > 0) {
            mDoodlePathList.clear()
            listPoint.clear()
            var canvas: Canvas? = null
            try {
                canvas = mSurfaceHolder?.lockCanvas()
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                mListener?.onDraw(false)
                mListener?.onDraw(0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                canvas?.let { mSurfaceHolder?.unlockCanvasAndPost(canvas) }
                mListener?.onDraw(false)
            }
        }
    }

    fun setBitmap(resource: Bitmap?) {
        this.mBitmap = resource
    }


    /**
     * Takes effect on the next drawPoint call.
     */
    fun setCanDraw(isCan: Boolean) {
        this.mIsCanDraw = isCan
    }

    /**
     * onDraw(Boolean) reports whether any path exists, and onDraw(Int) reports the total number of
     * points drawn.
     */
    interface OnDrawListener {
        fun onDraw(hasDraw: Boolean)
        fun onDraw(number: Int)
    }

    fun setOnDrawListener(listener: OnDrawListener?) {
        this.mListener = listener
    }
}
