/*
 * Holds one page number with its mutable list of chat items.
 */
package com.renmeza.Rhythm.api.entity

data class AvChatPageListBean(
    val page : Int,
    var list: MutableList<AvChatItemBean>
)
