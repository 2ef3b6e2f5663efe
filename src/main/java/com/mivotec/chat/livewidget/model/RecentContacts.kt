/*
 * Holds a list of users, each with an avatar, id, nickname and shown country.
 */
package com.mivotec.chat.livewidget.model

data class RecentContacts(var users:List<User>){
    data class User(var avatar:String,var id:Int,var nickname:String,var show_country:String)
}
