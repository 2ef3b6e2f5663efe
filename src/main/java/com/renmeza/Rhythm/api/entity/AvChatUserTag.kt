/*
 * Holds a user tag's image, its size, id, pop key and integer flags.
 */
package com.renmeza.Rhythm.api.entity

data class AvChatUserTag(
    var img: String,
    var width: Int,
    var height: Int,
    val id:String,
    val pop_key: String,
    var shot: Int,
    var is_pag: Int
)
