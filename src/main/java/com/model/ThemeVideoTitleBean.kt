/*
 * Holds one titled entry whose integer type can change after construction.
 */
package com.model

data class ThemeVideoTitleBean(
    val title: String = "",
    var type: Int,

    )
