/*
 * Models a fan group as data classes: FansGroup holds a user's profile fields, a nested Club, the
 * user's UserRank and a list of UserClubProgress entries. Every type here implements Serializable,
 * so a whole FansGroup can be passed through Java serialization together. Only in_chat_group and
 * show_fans_group are var, so they alone can change after construction.
 */
package com.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Omitted lists default to a fresh, empty ArrayList.
 */
data class FansGroup(
    val avatar: String,
    val club: Club,
    val nickname: String,
    val sign: String,
    var in_chat_group: Int = 0,
    var show_fans_group: Int = 0,
    val status: String,
    val user_club_progress: List<UserClubProgress> = ArrayList(),
    val user_rank: UserRank,
    val rule_url: String? = null
):Serializable{
    /**
     * Values such as join_price and end_at are kept as strings, so any arithmetic or date handling
     * must parse them first.
     */
    data class Club(
        val club_group_id: String,
        val club_help: ClubHelp,
        val club_rank: Int,
        val member_avatar: List<String> = ArrayList(),
        val member_count: Int,
        val name: Name,
        val prerogative_list: List<Prerogative> = ArrayList(),
        val join_price: String,
        val is_join: Int,
        val end_at: String,
        val renew_title: String,
        val renew_content: String,
    ):Serializable{
        data class Name(
            val status: Int,
            val value: String,
            val is_editable: Int,
            val not_editable_hint: String,
            val price_text: String,
            val show_edit_button_text: Int
        ):Serializable

        /**
         * pic is typed Any, so callers must check its runtime type before use.
         */
        data class Prerogative(
            val name: String,
            val pic: Any
        ):Serializable

        data class ClubHelp(
            val title: String,
            val content: String
        ):Serializable
    }


    /**
     * Exp and percent values are strings, while the levels are ints. club_next_need_exp is the
     * only optional field and defaults to null.
     */
    data class UserRank(
        val uid: String,
        val exp: String,
        val club_next_need_exp: String ?= null,
        val exp_text: String,
        val sort: String,
        val nickname: String,
        val avatar: String,
        val user_level: Int,
        val club_level: Int,
        val club_next_level: String,
        val club_level_percent: String,
        val vip_level: Int,
        val ward: Int
    ):Serializable

    /**
     * type is optional and defaults to null, while score and score_all are plain ints.
     */
    data class UserClubProgress(
        val name: String,
        val progress_text: String,
        val score: Int,
        val score_all: Int,
        val type: String ?= null,
        val number: Int
    ):Serializable
}
