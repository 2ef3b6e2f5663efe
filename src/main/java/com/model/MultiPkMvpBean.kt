/*
 * Describes one row of a multi-PK MVP list; rank defaults to -1, and only followStatus and color
 * can change.
 */
package com.model

data class MultiPkMvpBean(
    val type: MultiPkMvpItemType,
    val parentId: String = "",
    val id: String,
    val avatar: String?,
    val rank: Int = -1,
    val nickname: String,
    val wealthLevel: Int = 0,
    val score: String = "",
    var followStatus: Boolean = false,
    var color: Int = 1
)
