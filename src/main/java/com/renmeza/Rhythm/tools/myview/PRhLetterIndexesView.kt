/*
 * Shows a vertical A–Z letter index that a user drags along to jump through a list. The init block
 * builds one small TextView per letter, highlights "A" and installs a touch listener. That
 * listener turns the finger's y position into a letter index, reports new letters to the listener
 * and moves the highlight and the floating indicator through indicator(). setIndicator lets
 * outside code move the highlight to a given letter without calling the listener.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.ScreenUtil
import com.renmeza.Rhythm.databinding.LayoutLetterIndexesBinding

class PRhLetterIndexesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated directly into this ConstraintLayout, which supplies the indicator and
     * the navigation column.
     */
    private val binding = LayoutLetterIndexesBinding.inflate(LayoutInflater.from(context), this)

    private val datas = arrayOf(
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
        "Z",
    )

    /**
     * Starts at 0 to match the initial highlight on "A" applied in init.
     */
    private var prevNavigationPosition = 0
    private var onNavigationListener: (String) -> Unit = {

    }

    private val colorGrey = 0xff777777
    private val colorWhite = 0xffFFFFFF

    /**
     * Holds the vertical pitch of one letter cell (cell height plus gap) in pixels and is used to
     * map touch y to an index.
     */
    private var itemSize = 0

    private val itemSelectBg: GradientDrawable = GradientDrawable().apply {
        setColor(0xff5259F7.toInt())
        shape = GradientDrawable.OVAL
    }

    init {
        val size = ScreenUtil.dp2px(14)
        val params = LinearLayout.LayoutParams(size, size)
        params.bottomMargin = ScreenUtil.dp2px(4)
        datas.forEach {
            binding.navigationLayout.addView(TextView(context).apply {
                setTextColor(colorGrey.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                gravity = Gravity.CENTER
                text = it
            }, params)
        }


        // For example, at density 3 each cell is 42px plus a 12px margin, giving an itemSize of
        // 54.
        itemSize = params.height + params.bottomMargin
        binding.navigationLayout.getChildAt(0).background = itemSelectBg
        (binding.navigationLayout.getChildAt(0) as TextView).setTextColor(colorWhite.toInt())

        binding.navigationLayout.setOnTouchListener { _, event ->
            val index = (event.y / (itemSize)).toInt()
            // Only letters inside the range that differ from the current one fire the listener, so
            // holding a finger on one letter reports it once.
            if (index >= 0 && index < datas.size && prevNavigationPosition != index) {
                val value = datas[index]
                onNavigationListener(value)
                indicator(value, index)
            }

            // The floating indicator is visible only while a finger is down and hides again on
            // release or cancel.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.indicator.visibility = View.VISIBLE
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.indicator.visibility = View.GONE
                }
            }
            // Returning true consumes every event, so the column keeps receiving moves during the
            // drag.
            return@setOnTouchListener true
        }
    }

    private fun indicator(value: String, index: Int) {
        // Skips unknown letters (index -1) and repeats of the current letter.
        if (index < 0 || prevNavigationPosition == index) return
        binding.indicator.text = value
        // Moves the bubble down by whole cells so it lines up with the selected letter.
        binding.indicator.translationY = index * itemSize.toFloat()

        if (prevNavigationPosition >= 0) {
            binding.navigationLayout.getChildAt(prevNavigationPosition).background = null
        }
        // The new cell gets the oval background and white text, and the old cell goes back to no
        // background and grey text.
        binding.navigationLayout.getChildAt(index).background = itemSelectBg
        (binding.navigationLayout.getChildAt(index) as TextView).setTextColor(colorWhite.toInt())
        (binding.navigationLayout.getChildAt(prevNavigationPosition) as TextView).setTextColor(
            colorGrey.toInt()
        )

        prevNavigationPosition = index
    }

    fun setIndicator(letter: String) {
        if (letter.isNotEmpty()) {
            // Yields -1 when the letter is not one of A–Z, and indicator() then ignores it.
            val index = datas.indexOfFirst {
                it == letter
            }
            indicator(letter, index)
        }
    }

    fun setOnNavigationListener(listener: (value: String) -> Unit) {
        // Replaces the default no-op handler, which is called with the letter on each change from
        // touch.
        onNavigationListener = listener
    }

}
