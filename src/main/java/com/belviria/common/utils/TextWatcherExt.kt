/*
 * Adds a DSL-style text watcher, configured by the lambda, to a TextView.
 */
package com.belviria.common.utils

import android.widget.TextView

fun TextView.textWatcher(watcher: KtxTextWatcher.() -> Unit) {
    val ktxWatcher = KtxTextWatcher().apply(watcher)
    addTextChangedListener(ktxWatcher)
}
