/*
 * Wraps an inflated arrow-and-text layout in a ConstraintLayout so a caller can set the label and
 * the end margin of its text; PopupHelper creates one and places it over a login button.
 */
package com.renmeza.Rhythm.tools.myview.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.belviria.common.utils.getDp
import com.renmeza.Rhythm.databinding.ArrowTextViewLayoutBinding

class ArrowView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr) {

    private val binding = ArrowTextViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMarginEnd(px:Int) {
        val lp = binding.textView.layoutParams
        // Keeps the existing params when they already carry margins; otherwise only width and
        // height carry over into the new MarginLayoutParams, with 0 for both when the text view
        // has no params yet.
        val marginLayoutParams = (lp as? MarginLayoutParams) ?: run {
            //不是MarginLayoutParams时按原宽高反射构造一个
            val source = ViewGroup.LayoutParams(lp?.width ?: 0, lp?.height ?: 0)
            MarginLayoutParams::class.java.getDeclaredConstructor(source.javaClass).apply { isAccessible = true }.newInstance(source)
        }

        MarginLayoutParamsCompat.setMarginEnd(marginLayoutParams, getDp(px))

        binding.textView.layoutParams = marginLayoutParams
    }

    fun setTextView(str: String) {
        binding.textView.text = str
    }

}
