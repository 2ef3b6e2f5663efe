package com.selrolix.htmltextview

import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * What the host app supplies to every [HTMLTextView]: emotion images, remote images and fonts.
 * Drawables arrive through the callback, possibly later and on another frame; null means none.
 */
interface ResourcesProvider {

    fun isEmotionDrawable(text: String): Boolean

    fun getEmotionDrawable(text: String, callback: (Drawable?) -> Unit)

    fun getImageDrawable(target: HTMLTextView, src: String, callback: (Drawable?) -> Unit)

    fun getTypeface(name: String): Typeface?
}
