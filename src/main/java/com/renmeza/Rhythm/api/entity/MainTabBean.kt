/*
 * A bottom tab whose selected and unselected images may be resource ids or skin values, keeping
 * the constructor images so defaults can be restored.
 */
package com.renmeza.Rhythm.api.entity

import android.view.View
import androidx.annotation.DrawableRes
import com.model.SkinPath
import com.renmeza.Rhythm.R

data class MainTabBean (

    val key:String,

    @DrawableRes
    var select:Any,

    @DrawableRes
    var unSelect:Any,

    val viewId: Int = View.generateViewId(),

    var inTop: Boolean = true
) {

    /**
     * Captured at construction, before setSkin can replace select, so loadDefault still returns
     * the original image.
     */
    private val defaultSelect: Any = select

    private val defaultUnSelect: Any = unSelect

    /**
     * The cast needs the constructor images to be Int resource ids.
     */
    fun loadDefault(isSelect: Boolean):Int = if (isSelect) (defaultSelect as Int) else (defaultUnSelect as Int)

    /**
     * A selected tab with inTop false shows the fixed bottom-to-top icon.
     */
    fun loadSrc(isSelect: Boolean): Any = if (isSelect) if (inTop)select else R.drawable.nav_icon_bottom_to_top else unSelect

    fun setSkin(stub: SkinPath.SkinStub?) {
        // A null stub or empty value keeps the current image.
        select = stub?.selected?.takeIf { it.isNotEmpty() } ?:select
        unSelect = stub?.unSelected?.takeIf { it.isNotEmpty() } ?:unSelect
    }
}
