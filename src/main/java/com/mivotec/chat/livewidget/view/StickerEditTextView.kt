/*
 * An EditText that keeps its parent from intercepting touches until the finger moves farther than
 * the touch slop, so short taps stay with the text field and longer moves can be taken by the
 * parent. While drawing, it shifts the text by the gap between the font's top and ascent.
 * Exceptions during touch dispatch are logged, and the event is then reported as consumed.
 */
package com.mivotec.chat.livewidget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatEditText
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.OtherUtils
import kotlin.math.abs

/**
 * Description: 贴纸自定义
 */
class StickerEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    private var downX = 0
    private var downY = 0
    /**
     * Created and filled on the first onDraw, then reused for every later draw.
     */
    private var fontMetricsInt: Paint.FontMetricsInt? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!OtherUtils.assertValidRequest(context)) return false
        try {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                    // Each gesture starts with interception blocked, so the text field receives
                    // the down.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val scaleX = event.rawX.toInt() - downX
                    val scaleY = event.rawY.toInt() - downY
                    // Distances use raw screen coordinates, so a moving or translated ancestor
                    // does not change them. For example, with a slop of 8 px, a 10 px move hands
                    // the stream back to the parent, and a 5 px move keeps it blocked.
                    if (abs(scaleX) > ViewConfiguration.get(context).scaledTouchSlop || abs(scaleY) > ViewConfiguration.get(
                            context
                        ).scaledTouchSlop
                    ) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            return super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            CrashStatusLogHelper.writerLog("StickerEditTextView ${e.localizedMessage}")
        }
        // Reached only after an exception, and claims the event.
        return true

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (fontMetricsInt == null) {
            fontMetricsInt = Paint.FontMetricsInt()
            paint.getFontMetricsInt(fontMetricsInt)
        }
        // Top lies at or above ascent, so the offset is zero or negative. For example, top -30 and
        // ascent -28 draw the text 2 px higher.
        canvas.translate(0f, (fontMetricsInt!!.top - fontMetricsInt!!.ascent) * 1f)
        super.onDraw(canvas)
    }
}
