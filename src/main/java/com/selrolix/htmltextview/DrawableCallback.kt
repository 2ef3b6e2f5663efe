/*
 * Wraps the outcome of a drawable load as a function object, so that the result is forwarded with
 * the captured index, drawables, counter, callback and view to CompoundDrawables.onDrawableLoaded.
 */
package com.selrolix.htmltextview

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref

internal class DrawableCallback(
    val indexRef: Ref.IntRef,
    val drawables: CompoundDrawables.Drawables,
    val counterRef: Ref.IntRef,
    val callback: (drawable: Drawable?) -> Unit,
    val textView: HTMLTextView
) : (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        CompoundDrawables.onDrawableLoaded(
            indexRef,
            drawables,
            counterRef,
            callback,
            textView,
            drawable
        )
    }
}
