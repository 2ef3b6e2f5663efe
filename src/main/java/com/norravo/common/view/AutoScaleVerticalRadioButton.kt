package com.norravo.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.TextViewCompat

/**
 * A radio button for the narrow vertical tab strip of the room message list: its label shrinks
 * (from its set size down to 8sp) so a long translated label still fits the button.
 */
class AutoScaleVerticalRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        val maxSp = (textSize / resources.displayMetrics.scaledDensity).toInt().coerceAtLeast(9)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this, 8, maxSp, 1, TypedValue.COMPLEX_UNIT_SP
        )
    }
}
