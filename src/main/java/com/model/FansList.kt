/*
 * Response shape holding a status string, fan rows, user rank entries and a rank count that
 * defaults to zero; both lists reuse one row type.
 */
package com.model

import java.util.ArrayList

data class FansList constructor(
    val status: String,
    val data: ArrayList<FansListBean>,
    val user_rank: ArrayList<UserRankBean>,
    val rank_count: Int = 0
) {
    data class FansListBean(
        val sort: String,
        val uid: String,
        val exp: String,
        val exp_text: String,
        val nickname: String,
        val avatar: String,
        val user_level: Int,
        val club_level: Int,
        val ward: Int,
        val vip_level: Int,
        val gender: String,
        val country_number: String,
        val age: Int,
    )

    /**
     * Pairs club level progress with that user's own row; the level percent is kept as a string.
     */
    data class UserRankBean(
        val club_level: Int,
        val club_next_level: Int,
        val club_level_percent: String,
        val user_data: FansListBean,
    )
}
