package com.belviria.common.intface

import android.content.Context

/**
 * IM 模块对外提供的能力，由 IMDataManager.init 赋值给 CommonApp.imBridge
 */
interface IIMBridge {
    fun getRongLogZip(): String
    fun toForward(context: Context, list: ArrayList<String>)
    fun inGroupActivity(context: Context): Boolean
    fun toGroupChat(context: Context, uid: String, nickName: String)
    fun toChat(context: Context, uid: String)
    fun sentRongMessage(message: String, isGroup: Boolean)
    fun sentGiftMessage(uid: String, data: String, type: Int)
    fun sayHello(uid: String, username: String, avatar: String, popId: String)
    fun getTotalUnread(callback: (unReadTotal: Int) -> Unit)
}
