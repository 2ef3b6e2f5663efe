/*
 * Pairs an action type and ttl with the PK room and acting user.
 */
package com.model

data class MultiPkActionEntity (
    val type: Int,
    val ttl: Int,
    val pkRoomId: String,
    val user: MultiPKUser,
    val sourceType: String? = null
)
