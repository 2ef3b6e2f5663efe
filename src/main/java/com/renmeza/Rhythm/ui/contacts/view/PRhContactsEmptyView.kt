/*
 * An empty-state view that reuses DefaultEmptyView and only swaps the drawable returned for its
 * no-more-data case.
 */
package com.renmeza.Rhythm.ui.contacts.view

import android.content.Context
import android.util.AttributeSet
import com.belviria.common.widget.recyclerview2.defaultimpl.DefaultEmptyView
import com.renmeza.Rhythm.R

class PRhContactsEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultEmptyView(
    context, attrs, defStyleAttr
) {
    override fun getNoMoreDataRes(): Int {
        return R.drawable.img_empty_fav
    }
}
