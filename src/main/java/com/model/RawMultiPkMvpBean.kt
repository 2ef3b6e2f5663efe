/*
 * Holds a user's id and nickname with a list of ranked entries, plus a message-only type for when
 * there are no ranks.
 */
package com.model

data class RawMultiPkMvpBean(
    val uid: Int = 0,
    val nickname: String = "",
    val rank: List<Rank> = emptyList()
) {
    data class EmptyRank(
        val msg: String = ""
    )

    data class Rank(
        val id: Int = 0,
        val rank: Int = 0,
        val nickname: String = "",
        val avatar: String = "",
        val score: String = "",
        val wealthLevel: Int = 0,
        val is_fav: Int = 0
    )
}
