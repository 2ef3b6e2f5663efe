/*
 * Abstract base for image spans that can react to taps, with subclasses supplying onClick. Each
 * constructor forwards to the matching ImageSpan constructor after asserting its nullable
 * reference arguments with !!, so the span exists only with non-null inputs.
 */
package com.norravo.common.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ImageSpan
import android.view.View

abstract class ClickableImageSpan : ImageSpan {
    companion object {
        const val TAG = "ClickableImageSpan"
    }

    /**
     * Passing null for any reference argument throws NullPointerException from !! before ImageSpan
     * is built; only the Int resource id and alignment are exempt.
     */
    constructor(d: Drawable?) : super(d!!)
    constructor(context: Context?, b: Bitmap?) : super(context!!, b!!)
    constructor(context: Context?, b: Bitmap?, verticalAlignment: Int) : super(
        context!!,
        b!!,
        verticalAlignment
    )

    constructor(d: Drawable?, verticalAlignment: Int) : super(d!!, verticalAlignment)
    constructor(d: Drawable?, source: String?) : super(d!!, source!!)
    constructor(d: Drawable?, source: String?, verticalAlignment: Int) : super(d!!, source!!, verticalAlignment)
    constructor(context: Context?, uri: Uri?) : super(context!!, uri!!)
    constructor(context: Context?, uri: Uri?, verticalAlignment: Int) : super(
        context!!,
        uri!!, verticalAlignment
    )

    constructor(context: Context?, resourceId: Int) : super(context!!, resourceId)
    constructor(context: Context?, resourceId: Int, verticalAlignment: Int) : super(
        context!!,
        resourceId,
        verticalAlignment
    )

    /**
     * Nothing in this class calls onClick, so tap dispatch must come from code that finds this
     * span in the text.
     */
    abstract fun onClick(view: View?)

    /**
     * Returns ImageSpan's stored source, which is null unless a constructor taking a source string
     * or a Uri was used.
     */
    override fun getSource(): String? {
        return super.getSource()
    }
}
