/*
 * Extension helpers for views. Press effects are added at once and removed when the given
 * lifecycle is destroyed. The EditText helpers style the parent's background and raise the soft
 * keyboard, and text reads come back trimmed.
 */
package com.renmeza.im.base.extension

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.getDp
import com.belviria.common.utils.resToColor
import com.noober.background.drawable.DrawableCreator
import com.renmeza.im.base.R
import com.renmeza.im.base.viewbinding.onDestroy

fun LifecycleOwner.addPressEffect(vararg views: View?) {
    PressEffectUtil.addPressEffect(*views.filterNotNull().toTypedArray())

    // Nulls are filtered again here, so the same non-null views that were added above are removed
    // on destroy.
    onDestroy(lifecycle) {
        PressEffectUtil.removePressEffect(*views.filterNotNull().toTypedArray())
    }
}


/**
 * solidColor must be a string that Color.parseColor accepts, otherwise the call throws
 * IllegalArgumentException.
 */
fun EditText.changeBg(radius: Float = 22f, solidColor: String = "#F7F7FC", restore: Boolean = false) {
    // The stroke shows only when the field has text, has focus and restore is false. For example,
    // an empty field or restore=true gives width 0, so no border is drawn.
    val strokeWidth = if (length() > 0 && !restore && this.isFocused) 1f.getDp() else 0f

    val shape = DrawableCreator.Builder()
        .setStrokeColor(R.color.global_color.resToColor())
        .setSolidColor(Color.parseColor(solidColor))
        .setCornersRadius(radius.getDp())
        .setStrokeWidth(strokeWidth)
        .build()

    (parent as? ViewGroup)?.background = shape
}


fun EditText.focus() {
    this.isFocusable = true
    this.isFocusableInTouchMode = true
    this.requestFocus()
    this.setSelection(this.text.length)

    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

fun View.pressEffect(owner: LifecycleOwner) {
    PressEffectUtil.addPressEffect(this)

    onDestroy(owner.lifecycle) {
        PressEffectUtil.removePressEffect(this)
    }
}

fun View.setOnClickListerWithEffect(listener: View.OnClickListener) {
    this.setOnClickListener {
        // The scale goes 1 to 0.9 to 1, so the view shrinks by 10% and returns to full size.
        val scale = ValueAnimator.ofFloat(1f, 0.9f, 1f)
        scale.addUpdateListener {
            it.also {
                (it.animatedValue as Float)
                    .run {
                        scaleX = this
                        scaleY = this
                    }
            }
        }
        scale.duration = 100
        scale.start()
        // The listener runs right away and does not wait for the 100 ms animation to finish.
        listener.onClick(this)
    }
}


fun EditText.string(): String = this.text.toString().trim()

fun TextView.string(): String = this.text.toString().trim()
