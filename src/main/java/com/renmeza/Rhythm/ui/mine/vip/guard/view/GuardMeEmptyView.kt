/*
 * Empty-state view that sets its text at construction to the translated string under key
 * no_one_guard_you; the JvmOverloads constructor lets it be inflated from XML or built in code.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.view

import android.content.Context
import android.util.AttributeSet
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.recyclerview2.defaultimpl.DefaultEmptyView

class GuardMeEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultEmptyView(context,attrs,defStyleAttr) {
    init {
        setEmptyText(TranslateResource.getStringResources("no_one_guard_you", *arrayOf()))
    }
}
