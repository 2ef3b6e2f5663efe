/*
 * Carries a gift-giving result whose gift log and chat result decide whether its display may be
 * dismissed.
 */
package com.torvalia.gift.bean.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * 送礼结果
 */
data class GiveGiftResultBean(
        @SerializedName("gift_log") val gift: GiftInfoBean? = null,
        @SerializedName("coin_log") val coin: CoinInfoBean? = null,
        var chatResult: String? = null,
        val evolutions: List<EvolveBean>? = null
) {
    /**
     * 判断展示是否可以消失
     * 如果礼物有特效或是豪华礼物，可以消失。
     * 否则，连击礼物在没有聊天结果时不消失。
     */
    fun canDismiss(): Boolean {
        // Example: empty effect, luxury 0, combo 1 and null chatResult give false; a null gift
        // gives true.
        return !(TextUtils.isEmpty(gift?.effect) && (gift?.luxury != 1) && (gift?.combo == 1 && (chatResult == null)))
    }
}
