package com.draggable.library.extension

import android.content.res.Resources

object Utils {

    /** Width of the display in px. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
