/*
 * Entry points for the gift module: sending chat and video gifts, with the outcome delivered to an
 * Observer, and showing or dismissing gift dialogs for chat, video, live and lucky gifts.
 */
package com.torvalia.gift.service

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

interface IGiftService {

    fun dialogDismiss()

    fun showAwardInfo(money:Long, type:Int = 0)

    fun sendChatGift(scope: CoroutineScope,uid: String, giftId: String, result: Observer<String>)

    fun sendVideoGift(scope: CoroutineScope, videoId:String, uid:String, giftId: String, result: Observer<String>)

    fun showChat(uid:Long,avatar:String)

    fun showVideo(uid:Long,avatar:String)

    fun showLive(activity: FragmentActivity?,uid:Long,avatar:String)

    fun showLucky(giftId:String,roomId:String)

}
