/*
 * Holds a PK user's id, profile, country and room connection fields, all required.
 */
package com.model

data class PkUserBean (
    val uid : Int,
    val avatar :String,
    val nickname :String,
    val country_number :String,
    val roomid :Int,
    val room_server :String,
    val live_play_type :String,
    val id :Int,
    val country:String,
    val roomServer:String
)
