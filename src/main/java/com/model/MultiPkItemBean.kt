/*
 * Groups the users taking part in one PK room under its id.
 */
package com.model

data class MultiPkItemBean(
    val pkRoomId: String,
    val users: List<PkUserBean>
)
