/*
 * Holds one bottom tool entry: its name, an Int image value resImg and a type string.
 */
package com.norravo.avchat.widget.bottomtools.entity

data class AvChatBottomItem(
    val name: String,
    val resImg: Int,
    val type: String
)
