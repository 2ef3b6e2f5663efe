package com.selrolix.htmltextview

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

/**
 * Loads the four compound drawables (start, top, end, bottom) of an [HTMLTextView].
 */
object CompoundDrawables {

    /**
     * The drawables of one set, in the order their loads complete.
     */
    class Drawables(size: Int) {
        val items = arrayOfNulls<Drawable>(size)
    }

    /**
     * Stores one load result at the shared index and moves it on; callback gets each result. When
     * the last load of the set has arrived the drawables are put on the text view.
     */
    fun onDrawableLoaded(
        indexRef: Ref.IntRef,
        drawables: Drawables,
        counterRef: Ref.IntRef,
        callback: (drawable: Drawable?) -> Unit,
        textView: HTMLTextView,
        drawable: Drawable?
    ) {
        if (indexRef.element < drawables.items.size) {
            drawables.items[indexRef.element] = drawable
        }
        indexRef.element++
        counterRef.element--
        callback(drawable)
        if (counterRef.element <= 0) {
            val d = drawables.items
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                d.getOrNull(0), d.getOrNull(1), d.getOrNull(2), d.getOrNull(3)
            )
        }
    }
}
