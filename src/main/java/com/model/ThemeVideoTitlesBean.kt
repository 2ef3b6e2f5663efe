/*
 * Wraps a mutable list of title entries that callers may edit.
 */
package com.model

data class ThemeVideoTitlesBean(
    val list: MutableList<ThemeVideoTitleBean>
)
