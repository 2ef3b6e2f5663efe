/*
 * Slides single-line white labels vertically inside a TextSwitcher. The view is its own
 * ViewFactory, so the switcher builds its TextView children through makeView. init installs one
 * incoming and one outgoing Rotate3dAnimation, and each one moves its child by up to the view's
 * height. next() only puts those two animations back and does not change the shown text.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.Camera
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

class PRhAutoVerticalScrollTextView : TextSwitcher, ViewSwitcher.ViewFactory {

    /**
     * makeView reads this, so it must be assigned before init calls setFactory.
     */
    protected var mContext: Context
    private var mInUp: Rotate3dAnimation? = null
    private var mOutUp: Rotate3dAnimation? = null

    @JvmOverloads
    constructor(mContext: Context, attrs: AttributeSet? = null) : super(mContext, attrs) {
        this.mContext = mContext
        // Runs after mContext is set, because setFactory makes the switcher create its children
        // through makeView right away.
        this.init()
    }

    private fun createAnim(turnIn: Boolean, turnUp: Boolean): Rotate3dAnimation {
        val rotation = Rotate3dAnimation(turnIn, turnUp)
        // Each switch lasts 1200 ms, and with fillAfter false no offset stays on the child once
        // the animation ends.
        rotation.duration = 1200
        rotation.fillAfter = false
        rotation.interpolator = AccelerateInterpolator()
        return rotation
    }

    private fun init() {
        setFactory(this)
        mInUp = createAnim(true, true)
        mOutUp = createAnim(false, true)
        setInAnimation(mInUp)
        setOutAnimation(mOutUp)
    }

    override fun makeView(): View {
        val t = TextView(mContext)
        t.gravity = Gravity.LEFT
        t.textSize = 10f
        t.setSingleLine(true)
        t.gravity = Gravity.CENTER_VERTICAL
        t.paint.isFakeBoldText = true
        t.ellipsize = TextUtils.TruncateAt.END
        t.setTextColor(Color.WHITE)
        return t
    }

    operator fun next() {

        // Restores the default animations if they were replaced.
        if (inAnimation != mInUp) {
            inAnimation = mInUp
        }
        if (outAnimation != mOutUp) {
            outAnimation = mOutUp
        }
    }

    /**
     * 上下滚动的切换动画
     */
    inner class Rotate3dAnimation(private val mTurnIn: Boolean, private val mTurnUp: Boolean) : Animation() {

        private var mCenterX: Float = 0.toFloat()
        private var mCenterY: Float = 0.toFloat()
        private var mCamera: Camera? = null

        /**
         * The framework calls this with the view size before any frame, so mCamera is set by the
         * time applyTransformation runs.
         */
        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            mCamera = Camera()
            mCenterY = getHeight().toFloat()
            mCenterX = getWidth().toFloat()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val centerX = mCenterX
            val centerY = mCenterY
            val camera = mCamera
            val rotationFlag = if (mTurnUp) 1 else -1
            val matrix = t.matrix
            camera!!.save()
            // The incoming offset runs from -height to 0 and the outgoing one from 0 to height,
            // times rotationFlag. With height 40 and interpolatedTime 0.5 they are -20 and 20.
            if (mTurnIn) {
                camera.translate(0.0f, rotationFlag * mCenterY * (interpolatedTime - 1.0f), 0.0f)
            } else {
                camera.translate(0.0f, rotationFlag * mCenterY * interpolatedTime, 0.0f)
            }
            camera.getMatrix(matrix)
            camera.restore()

            // Applies the camera matrix relative to the point stored in initialize, which is the
            // view's full width and height.
            matrix.preTranslate(-centerX, -centerY)
            matrix.postTranslate(centerX, centerY)
        }

    }

}
