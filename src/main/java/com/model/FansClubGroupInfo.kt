/*
 * Mutable group record with nullable avatars, ids and name; its numeric counts default to zero.
 */
package com.model

data class FansClubGroupInfo(
    var avatars: MutableList<String>?,
    var club_group_id: String?,
    var group_name: String?,
    var group_serial: Int?,
    var id: Int = 0,
    var member_count: Int = 0,
    var owner_uid: Int = 0
)
