/*
 * Holds one greeting message with its id, uid, state and text.
 */
package com.renmeza.Rhythm.ui.setting

data class PRhAccostMsgBean (
    var id:String = "", //问候消息id
    var uid: String = "",
    var state:String = "",
    var content:String = ""//消息内容
        )
