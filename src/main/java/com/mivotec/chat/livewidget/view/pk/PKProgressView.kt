/*
 * Draws a horizontal bar split into two colors, where the split point follows the ratio of two
 * scores. Callers pass scores through the setters. Under a right-to-left layout these swap which
 * physical side each argument lands on, raise a tiny score to a floor relative to the other score,
 * and request a redraw. onMeasure stores the measured size in width and height, which onDraw reads
 * to place overlapping rounded rectangles. Small square patches can make the seam between the
 * colors straight while the outer ends stay rounded.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import kotlin.math.min

class PKProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr){

    private val mPaintLeft = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaintRight = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaintText = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mLeftNum = 0f//左边分数
    private var mRightNum = 0f//右边分数
    private var mLeftWidth = 0f//左边分数长度
    private var mRightWidth = 0f//右边分数长度
    private val MIN_VALUE = 0.05f//最小值
    var hasMinValue = true//是否有最小值
    /**
     * Pixel width of the right-hand label text, recomputed on every onDraw.
     */
    var mTextWidth = 0f
    private val textSize = ScreenUtil.dp2px(16).toInt()
    /**
     * Under RTL the two colors trade places, so each score argument keeps the same color after the
     * setters move it to the opposite side.
     */
    private val mLeftColor = if(OtherUtils.isRtl()) Color.parseColor("#FF4794") else Color.parseColor("#4DB6FF") //默认__左边颜色
    private val mRightColor = if(OtherUtils.isRtl()) Color.parseColor("#4DB6FF") else Color.parseColor("#FF4794")//默认__右边颜色
    /**
     * These are defaults until onMeasure overwrites them; onDraw sizes the bar from these fields,
     * not from getWidth or getHeight.
     */
    private var width = ScreenUtil.dp2px(360).toFloat()
    private var height = ScreenUtil.dp2px(26).toFloat()

    private var mLeftText = "0"
    private var mRightText = "0"
    /**
     * Stored in pixels and zero by default, so the seam patches in onDraw are skipped until
     * setRadius is called.
     */
    private var radius = ScreenUtil.dp2px(0).toFloat()
    private var middleStraight = true

    init {
        mPaintLeft.color = this.mLeftColor
        mPaintRight.color = this.mRightColor
        mPaintText.color = Color.WHITE
        mPaintText.textSize = textSize.toFloat()
        mPaintText.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST takes the smaller of the 26dp default and the
     * limit, and UNSPECIFIED keeps the default.
     */
    private fun measureHeight(measureSpec: Int): Int {
        var specSize = ScreenUtil.dp2px(26).toInt()
        val specMode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            specSize = size
        } else if (specMode == MeasureSpec.AT_MOST) {
            specSize = min(specSize, size)
        }
        height = specSize.toFloat()
        return specSize
    }

    /**
     * Uses the same mode rules as measureHeight, with a 360dp default.
     */
    private fun measureWidth(measureSpec: Int): Int {
        var specSize = ScreenUtil.dp2px(360).toInt()
        val specMode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            specSize = size
        } else if (specMode == MeasureSpec.AT_MOST) {
            specSize = min(specSize, size)
        }
        width = specSize.toFloat()
        return specSize
    }

    /**
     * The floor comes from the current right score: with right at 100, a left of 1 becomes 5 (100
     * × 0.05) and a left of 7 is kept. A right of 0 gives a floor of 0.
     */
    private fun setLeftNumFixMin(leftNum: Float) {
        if (leftNum < mRightNum * MIN_VALUE && hasMinValue) {
            mLeftNum = mRightNum * MIN_VALUE
        } else {
            mLeftNum = leftNum
        }
    }

    /**
     * Mirrors setLeftNumFixMin, taking the floor from the current left score.
     */
    private fun setRightNumFixMin(rightNum: Float) {
        if (rightNum < mLeftNum * MIN_VALUE && hasMinValue) {
            mRightNum = mLeftNum * MIN_VALUE
        } else {
            mRightNum = rightNum
        }
    }

    /**
     * Returns the physical left side's stored value after clamping, truncated toward zero; under
     * RTL that value came from the rightNum argument.
     */
    fun getLeftNum() = mLeftNum.toLong()

    fun getLeftNumFloat() = mLeftNum

    fun getRightNum() = mRightNum.toLong()

    fun getRightNumFloat() = mRightNum

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val rect = Rect()
        mPaintText.getTextBounds(mRightText, 0, mRightText.length, rect)
        mTextWidth = rect.width().toFloat()

        // With no scores at all, the bar is drawn as an even split.
        if (mLeftNum == 0f && mRightNum == 0f) {
            //默认设置为1-1
            mLeftWidth = 0.5f;
            canvas.drawRoundRect(width  * 0.5f, 0f, width , height, radius, radius, mPaintRight)
            // The left bar runs one radius past the middle so its rounded end covers the right
            // bar's rounded corner; the patch below then fills the middle up to middle plus radius
            // with the right color, giving a square seam exactly at the midpoint.
            canvas.drawRoundRect(0f, 0f, width  * mLeftWidth + radius, height, radius, radius, mPaintLeft)

            if (middleStraight && radius != 0f) {
                canvas.drawRoundRect(width  * mLeftWidth, 0f, width  * mLeftWidth + radius, height, 0f, 0f, mPaintRight)
            }

        } else if (mLeftNum == 0f) {
            // The zero-width left rectangle draws nothing, so the right color fills the whole bar.
            mLeftWidth = 0f;
            canvas.drawRoundRect(0f, 0f, width , height, radius, radius, mPaintRight)
            canvas.drawRoundRect(0f, 0f, 0f, height, radius, radius, mPaintLeft)
        } else if (mRightNum == 0f) {
            mLeftWidth = 1f;
            canvas.drawRoundRect(0f, 0f, 0f, height, radius, radius, mPaintRight)
            canvas.drawRoundRect(0f, 0f, width , height, radius, radius, mPaintLeft)
        } else {
            //按分数比例计算两侧长度
            mLeftWidth = mLeftNum / (mRightNum + mLeftNum);
            mRightWidth = mRightNum / (mRightNum + mLeftNum);

            if (mRightNum > mLeftNum) {
                // 右侧分数较大
                if (width  * mLeftWidth >= radius) {
                    // 左侧长度足够画出圆角，中间部分补为直角
                    canvas.drawRoundRect(0f, 0f, width  * mLeftWidth, height, radius, radius, mPaintLeft)
                    // The right bar starts one radius before the seam and is drawn after the left
                    // bar, so it covers the left bar's rounded end; the patch then paints left
                    // color back up to the seam with a square edge.
                    canvas.drawRoundRect(width  * mLeftWidth - radius, 0f, width , height, radius, radius,
                        mPaintRight)

                    if (middleStraight && radius != 0f) {
                        canvas.drawRoundRect(width  * mLeftWidth - radius, 0f, width  * mLeftWidth,
                            height, 0f, 0f, mPaintLeft)
                    }
                } else {
                    // 左侧长度不足圆角半径，右侧整条绘制
                    canvas.drawRoundRect(0f, 0f, width  * mLeftWidth, height, radius, radius, mPaintLeft)
                    // Drawn last at full width, so the right color hides a left portion shorter
                    // than the radius; for example, a 0.02 share of 360px is 7.2px against a
                    // radius of 10.
                    canvas.drawRoundRect(0f, 0f, width , height, radius, radius, mPaintRight)
                }
            } else {
                // 左侧分数不小于右侧
                if (width  * mRightWidth >= radius) {
                    // 右侧长度足够画出圆角，中间部分补为直角
                    canvas.drawRoundRect(width  * mLeftWidth, 0f, width , height, radius, radius,
                        mPaintRight)
                    // Mirrors the branch above, with the left bar extended one radius past the
                    // seam and right color patched back in.
                    canvas.drawRoundRect(0f, 0f, width  * mLeftWidth + radius, height, radius, radius,
                        mPaintLeft)

                    if (middleStraight && radius != 0f) {
                        canvas.drawRoundRect(width  * mLeftWidth, 0f, width  * mLeftWidth + radius,
                            height, 0f, 0f, mPaintRight)
                    }
                } else {
                    // 右侧长度不足圆角半径，左侧整条绘制
                    canvas.drawRoundRect(width  * mLeftWidth, 0f, width , height, radius, radius,
                        mPaintRight)
                    // mLeftWidth plus mRightWidth is 1 here, so the left bar spans the full width
                    // and hides the short right portion.
                    canvas.drawRoundRect(0f, 0f, width  * mLeftWidth + width  * mRightWidth,
                        height, radius, radius, mPaintLeft)
                }
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * Resets only the scores; the labels keep their text and no redraw is requested.
     */
    fun setDefaultValue() {
        mLeftNum = 0f
        mRightNum = 0f
    }

    /**
     * The first side is clamped against the other side's previous value and the second against the
     * value just set. For example, in LTR with an old right of 100, calling (1, 2) gives left 5
     * and right 2.
     */
    fun setLeftAndRightNum(leftNum: Float, rightNum: Float) {
        if(OtherUtils.isRtl()){
            mRightText = leftNum.toLong().toString()
            setRightNumFixMin(leftNum)
            mLeftText = rightNum.toLong().toString()
            setLeftNumFixMin(rightNum)
        }else{
            mLeftText = leftNum.toLong().toString()
            setLeftNumFixMin(leftNum)
            mRightText = rightNum.toLong().toString()
            setRightNumFixMin(rightNum)
        }
        invalidate()
    }

    /**
     * Under RTL the argument is stored as the physical right score and label.
     */
    fun setLeftNum(leftNum: Float) {
        if(OtherUtils.isRtl()){
            mRightText = leftNum.toLong().toString()
            setRightNumFixMin(leftNum)
        }else{
            mLeftText = leftNum.toLong().toString()
            setLeftNumFixMin(leftNum)
        }
        invalidate()
    }

    /**
     * No redraw is requested, so the change shows on the next draw.
     */
    fun setMiddleStraight(straight: Boolean) {
        middleStraight = straight
    }

    /**
     * Takes dp and stores pixels; as with setMiddleStraight, no redraw is requested.
     */
    fun setRadius(radius: Int) {
        this.radius = ScreenUtil.dp2px(radius).toFloat()
    }

    fun setRightNum(rightNum: Float) {
        if(OtherUtils.isRtl()){
            mLeftText = rightNum.toLong().toString()
            setLeftNumFixMin(rightNum)
        }else{
            mRightText = rightNum.toLong().toString()
            setRightNumFixMin(rightNum)
        }
        invalidate()
    }

    /**
     * The size is in dp; the paint is updated but no invalidate is issued.
     */
    fun setTextSize(textSize: Int) {
        mPaintText.textSize = ScreenUtil.dp2px(textSize).toFloat()
    }
}
