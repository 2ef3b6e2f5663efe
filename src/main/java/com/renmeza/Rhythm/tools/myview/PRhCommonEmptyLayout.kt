/*
 * Shows an empty-state view made of an icon and a tip text, inflated into this ConstraintLayout.
 * An XML attribute can replace the icon, and a translated "no_more_data" string is then set as the
 * default tip. Callers can later swap the icon and text; a null or empty message leaves the
 * current text as it is.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.Styleables
import com.renmeza.Rhythm.databinding.LayoutCommonEmptyBinding

class PRhCommonEmptyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Property initializers and init blocks run in declaration order, so the binding already
     * exists when the init block reads attributes into it.
     */
    val binding = LayoutCommonEmptyBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, Styleables.CommonEmptyLayout)
            typedArray.getDrawable(0)?.let {
                binding.ivEmptyIcon.setImageDrawable(it)
            }
            typedArray.getInteger(1, 0)
            typedArray.recycle()
        }
        // This runs after the attributes are read, so the tip always starts as the translated
        // default.
        setTipText(TranslateResource.getStringResources("no_more_data"))
    }

    fun setContent(icon: Int, message: String? = null) {
        binding.ivEmptyIcon.setImageResource(icon)
        // Passing null or "" changes only the icon and keeps the previous tip.
        message?.takeIf { it.isNotEmpty() }?.let {
            binding.tvEmptyTip.text = it
        }
    }

    fun setIcon(icon: Int) {
        binding.ivEmptyIcon.setImageResource(icon)
    }

    fun setTipText(message: String? = null) {
        message?.takeIf { it.isNotEmpty() }?.let {
            binding.tvEmptyTip.text = it
        }
    }
}
