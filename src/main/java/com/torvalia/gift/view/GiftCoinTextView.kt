/*
 * Shows the cached user's coin balance in the bridge's number format, and a tap opens recharge.
 * updateCoin takes a gift-send result, pushes its balance into the bridge cache, and redraws only
 * when the result is not older than the one last shown.
 */
package com.torvalia.gift.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.util.clickEvent

/**
 * 金币数量文本view
 */
class GiftCoinTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * Timestamp of the balance currently shown; 0 before any update.
     */
    private var coinUpdatedAt = 0L

    init {
        initView()
    }

    private fun initView() {
        if (isInEditMode) return
        text = GiftProvider.bridge.format3Num(GiftProvider.bridge.cacheUser.coins)
        clickEvent {
            GiftProvider.bridge.goRecharge()
        }
    }

    fun refresh() {
        text = GiftProvider.bridge.format3Num(GiftProvider.bridge.cacheUser.coins)
    }

    fun updateCoin(bean: GiveGiftResultBean) {
        bean.coin?.also { coin ->
            val has_coins = coin.has_coins
            if (has_coins != null) {
                GiftProvider.bridge.updateCoins(has_coins.toLong())
                // If 100 was shown, a result stamped 90 still updates the cache but not the text;
                // a stamp of 0 is always shown and resets the mark to 0.
                if (coin.updated_at >= coinUpdatedAt || coin.updated_at == 0L) {
                    coinUpdatedAt = coin.updated_at
                    text = GiftProvider.bridge.format3Num(has_coins)
                }
            }
        }
    }
}
