/*
 * Pairs two users' per-side money, assist and win-score values with a match origin.
 */
package com.model

data class PkItemBean(
    val origin: String,
    val money1: Int,
    val money2: Int,
    val assist1: Int,
    val assist2: Int,
    val winscore1: Int,
    val winscore2: Int,
    val user1: PkUserBean,
    val user2: PkUserBean,
){
    /**
     * Exact, case-sensitive match against "friend"; any other origin gives false.
     */
    fun isFriend(): Boolean{
        return origin == "friend"
    }
}
