/*
 * Visual hooks the send button calls on its host; the hint hook defaults to doing nothing.
 */
package com.torvalia.gift.view.send

import com.torvalia.gift.bean.response.GiftInfoBean

interface IGiftSendCallback {
    fun switchSendBtn(single: Boolean)
    fun updateNumber(gift: GiftInfoBean?)
    fun continuousHintState() {}
}
