/*
 * A vertical A–Z index bar: a column of 26 letter TextViews plus a floating indicator label, where
 * touching or dragging picks a letter, notifies a listener and moves the highlight. The touch
 * handler turns the finger's y into a row by dividing by itemSize, the row height plus its bottom
 * margin, and both touch and setIndicator go through indicator to move the highlight.
 * prevNavigationPosition remembers the highlighted row, so hitting the same row again does
 * nothing. The indicator label is shown on ACTION_DOWN and hidden on up or cancel.
 */
package com.belviria.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.common.databinding.WidgetsAzNavigationBarBinding
import com.belviria.common.utils.ScreenUtil

@SuppressLint("ClickableViewAccessibility")
class AZNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetsAzNavigationBarBinding =
        WidgetsAzNavigationBarBinding.inflate(LayoutInflater.from(context), this)
    private val datas: Array<String> =
        arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
    private var onNavigationListener: (String) -> Unit = {}
    private val colorGrey = 0xff777777
    private val colorWhite = 0xffffffff
    /**
     * Starts at 0 because init highlights row A right away.
     */
    private var prevNavigationPosition = 0
    private var itemSize = 0
    private lateinit var itemSelectBg: GradientDrawable

    init {
        //AZ 子节点大小14dp
        val lp = LinearLayout.LayoutParams(ScreenUtil.dp2px(14), ScreenUtil.dp2px(14))
        lp.bottomMargin = ScreenUtil.dp2px(4)
        datas.forEach { name ->
            binding.navigationLayout.addView(TextView(context).apply {
                setTextColor(colorGrey.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                gravity = Gravity.CENTER
                text = name
            }, lp)
        }
        // One row step is 14dp height plus 4dp margin; e.g. if that gives 54px, a touch at y=120
        // maps to row 2, "C".
        itemSize = lp.height + lp.bottomMargin
        //默认选择A
        itemSelectBg = GradientDrawable().apply {
            setColor(0xff5259F7.toInt())
            shape = GradientDrawable.OVAL
        }
        binding.navigationLayout.getChildAt(0).background = itemSelectBg
        (binding.navigationLayout.getChildAt(0) as TextView).setTextColor(colorWhite.toInt())
        //View.setOnTouchListener返回true与否的影响
        //parent没有消费事件返回false，手指在子View移动时不在是此事件序列，而此次事件序列的结束up事件才传给parent
        //parent消费事件，返回true，当手指在子View上移动时依然属于此事件序列传递过去
        binding.navigationLayout.setOnTouchListener { _, event ->
            val pos = (event.y / itemSize).toInt()
            //在区域外不移动
            if (pos >= 0 && pos < datas.size && prevNavigationPosition != pos) {
                // toInt truncates toward zero, so y from just above the top (e.g. -10 / 54 =
                // -0.18) still gives row 0; the listener is called before the highlight moves.
                val name = datas[pos]
                //消费直接回调，回调带过去currentTitle参考
                onNavigationListener(name)
                indicator(name, pos)
            }
            // Visibility follows the action even when the row did not change or the finger is
            // outside the letters.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.indicator.visibility = VISIBLE
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.indicator.visibility =
                    GONE
            }
            true
        }
    }

    /**
     * Replaces the single listener; until set, the default does nothing.
     */
    fun setOnNavigationListener(listener: (String) -> Unit) {
        onNavigationListener = listener
    }

    /**
     * Does not call the listener; an empty string is ignored and an unknown letter gives -1, which
     * indicator skips.
     */
    fun setIndicator(letter: String){
        if (letter.isNotEmpty()){
            val pos = datas.indexOfFirst { letter == it }
            indicator(letter,pos)
        }
    }

    /**
     * position must be in 0..25: the touch path checks the upper bound, and setIndicator only
     * passes indexOfFirst results.
     */
    private fun indicator(name: String, position: Int) {
        //用于setIndicator，可能会按两次O这种情况方式报错，无指示器滚动
        if (position >= 0 && prevNavigationPosition != position) {
            binding.indicator.text = name
            // The label moves by row times row step, e.g. row 3 sits 3 * itemSize below its
            // laid-out spot.
            binding.indicator.translationY = position * itemSize.toFloat()
            if (prevNavigationPosition >= 0) binding.navigationLayout.getChildAt(prevNavigationPosition).background =
                null
            binding.navigationLayout.getChildAt(position).background = itemSelectBg
            (binding.navigationLayout.getChildAt(position) as TextView).setTextColor(colorWhite.toInt())
            (binding.navigationLayout.getChildAt(prevNavigationPosition) as TextView).setTextColor(
                colorGrey.toInt()
            )
            // Stored last so the next call can clear this row's background and reset its color.
            prevNavigationPosition = position
        }
    }
}
