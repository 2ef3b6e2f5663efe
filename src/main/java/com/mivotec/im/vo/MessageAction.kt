package com.mivotec.im.vo

import com.mivotec.im.model.Coin_log
import com.model.GiftList

/**
 * 发送消息后的结果动作: a send refused by the server (errorCode/errorMsg), or a gift sent, whose
 * effect the screens play, with the coins left afterwards.
 */
class MessageAction(
    errorCode: String? = null,
    errorMsg: String? = null,
    val uid: String? = null,
    val content: String? = null,
    gift: GiftList.GiftItem? = null,
    val extra: String? = null,
    val coinLog: Coin_log? = null
) {
    val errorCode: String = errorCode ?: ""
    val errorMsg: String = errorMsg ?: ""
    val giftItem: GiftList.GiftItem? = gift
}
