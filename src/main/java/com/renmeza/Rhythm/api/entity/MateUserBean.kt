/*
 * Holds a mutable user id and avatar string.
 */
package com.renmeza.Rhythm.api.entity

data class MateUserBean(
    var uid: Int,
    var avatar: String
)
