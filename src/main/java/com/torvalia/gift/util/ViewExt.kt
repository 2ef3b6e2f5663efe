package com.torvalia.gift.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Size value for views built in code; negative, so `wrap_content.dp` is never used as a size. */
val wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT

/** Name of the parent in constraints of views built in code. */
const val parent_id = "parent"

/**
 * Id of a view built in code from its name: the parent maps to ConstraintLayout's PARENT_ID, any
 * other name to the same positive id every time, so [find] finds what the name was given to.
 */
fun String.toLayoutId(): Int {
    if (this == parent_id) return ConstraintLayout.LayoutParams.PARENT_ID
    val hash = hashCode() and Int.MAX_VALUE
    return if (hash == 0) 1 else hash
}

/** The child whose id came from [name] through [toLayoutId], or null. */
fun View.find(name: String): View? = findViewById(name.toLayoutId())

/** Puts the drawable at the end of the text; null or 0 removes it. */
fun TextView.setDrawableEnd(resId: Int?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId ?: 0, 0)
}
