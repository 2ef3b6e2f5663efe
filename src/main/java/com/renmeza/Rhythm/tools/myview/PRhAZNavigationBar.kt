/*
 * A vertical A–Z index bar that builds 26 letter TextViews into navigationLayout and maps touch
 * y-positions to letters. Touch handling calls the listener and moves a floating indicator bubble,
 * which stays visible while the finger is down. setIndicator moves the highlight in code without
 * calling the listener. prevNavigationPosition is the state both paths share, and each path skips
 * work when the position has not changed. The bar starts with A highlighted, which matches that
 * field's initial value of 0.
 */
package com.renmeza.Rhythm.tools.myview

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
import com.belviria.common.utils.ScreenUtil
import com.renmeza.Rhythm.databinding.WidgetsAzNavigationBarBinding

@SuppressLint("ClickableViewAccessibility")
class PRhAZNavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetsAzNavigationBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Array order matters: each index is both the child index in navigationLayout and the row
     * number computed from a touch.
     */
    private val datas: Array<String> = arrayOf(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )

    // 上一个导航ID
    private var prevNavigationPosition: Int = 0

    // 导航回调接口
    private var onNavigationListener: (String) -> Unit = {}

    // 颜色
    private val colorGrey: Long = 0xFF777777
    /**
     * The ARGB values are stored as Long and converted with toInt for setTextColor.
     */
    private val colorWhite: Long = 0xFFFFFFFF

    /**
     * The height of one row including its bottom margin, 14dp + 4dp = 18dp; a touch's y is divided
     * by this to find the row.
     */
    private var itemSize: Int = 0

    /**
     * A single drawable is shared and moved from child to child, so only one row is highlighted at
     * a time.
     */
    private lateinit var itemSelectBg: GradientDrawable

    init {
        // 导航bar的LayoutParams
        val navigationBarLp = LinearLayout.LayoutParams(
            ScreenUtil.dp2px(14),
            ScreenUtil.dp2px(14)
        ).apply {
            bottomMargin = ScreenUtil.dp2px(4)
        }

        // 添加导航
        datas.forEach {
            val textView = TextView(context).apply {
                setTextColor(colorGrey.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                gravity = Gravity.CENTER
                text = it
            }
            // Every child reuses the same LayoutParams instance, so all rows have the same size
            // and spacing.
            binding.navigationLayout.addView(textView, navigationBarLp)
        }

        // 导航ITEM大小
        itemSize = navigationBarLp.height + navigationBarLp.bottomMargin

        // create item select background
        itemSelectBg = GradientDrawable().apply {
            setColor(0xFF5259F7.toInt())
            shape = GradientDrawable.OVAL
        }
        // This starting highlight on A matches prevNavigationPosition = 0.
        binding.navigationLayout.getChildAt(0).background = itemSelectBg
        (binding.navigationLayout.getChildAt(0) as TextView).setTextColor(colorWhite.toInt())
        binding.navigationLayout.setOnTouchListener { v, event ->
            var position = (event.y / itemSize).toInt()
            // Example: at 2px per dp, itemSize is 36px, so y = 100 gives position 2, which is "C".
            // A y slightly above the top truncates to 0, and a y past the last row gives 26 or
            // more, which is ignored.
            if (position in 0..<datas.size && prevNavigationPosition != position) {
                // The listener fires only when the letter changes, not on every move event, and it
                // runs before indicator updates prevNavigationPosition.
                onNavigationListener.invoke(datas[position])
                indicator(datas[position], position)
            }

            // The bubble's visibility depends only on the action, whatever row is under the
            // finger.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.indicator.visibility = VISIBLE
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.indicator.visibility = GONE
                }
            }
            // Consuming every event keeps the later MOVE and UP events arriving at this listener.
            true
        }
    }

    private fun indicator(text: String, position: Int) {
        // This guard rejects the -1 from indexOf and repeats of the current row.
        if (position < 0 || prevNavigationPosition == position) return

        binding.indicator.text = text
        // Shifts the bubble down by whole rows so that it lines up with the selected letter.
        binding.indicator.translationY = itemSize * position.toFloat()

        // 去掉上一item的背景
        if (prevNavigationPosition >= 0)
            binding.navigationLayout.getChildAt(prevNavigationPosition).background = null

        // 设置当前item背景
        binding.navigationLayout.getChildAt(position).background = itemSelectBg
        (binding.navigationLayout.getChildAt(position) as TextView).setTextColor(colorWhite.toInt())
        (binding.navigationLayout.getChildAt(prevNavigationPosition) as TextView).setTextColor(colorGrey.toInt())

        // 更新上一个导航ID
        prevNavigationPosition = position
    }

    /**
     * An empty letter is ignored; a letter not in datas gives -1, which indicator rejects. The
     * listener is not called on this path.
     */
    fun setIndicator(letter: String) {
        if (letter.isNotEmpty()) {
            val index = datas.indexOf(letter)
            indicator(letter, index)
        }
    }

    fun setOnNavigationListener(listener: (String) -> Unit) {
        onNavigationListener = listener
    }

}
