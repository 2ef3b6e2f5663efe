/*
 * A LinearLayout with no added behavior; its overloaded constructors pass context, attributes and
 * default style straight through.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PRhMyRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs,defStyleAttr){

}
