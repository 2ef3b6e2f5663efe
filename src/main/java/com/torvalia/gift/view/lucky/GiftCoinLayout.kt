/*
 * A horizontal strip that shows the user's coin balance, with a coin icon, followed by a recharge
 * label; a tap anywhere on it calls the bridge's goRecharge. The balance is first read from the
 * bridge's cached user while the view is built. updateCoin then refreshes it from gift-send
 * results and also pushes the new count to the bridge. coinUpdatedAt keeps an older result from
 * overwriting a newer one on screen.
 */
package com.torvalia.gift.view.lucky

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.getDp

class GiftCoinLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    // 上次更新时间戳
    private var coinUpdatedAt = 0L

    // textCoins
    private val tvCoins by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access, which is inside initView; NONE is used because it is only touched
        // on the UI thread.
        val tv = TextView(context)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = 2.getDp()
        tv.layoutParams = layoutParams
        tv.typeface = GiftProvider.bridge.getDDINExpBold()
        tv.setTextColor(Color.parseColor("#ffffff"))
        tv.gravity = Gravity.CENTER
        tv.textSize = 12f
        tv.compoundDrawablePadding = 4.getDp()
        // 设置左侧图标
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.gift_icon_coin_10, 0, 0, 0)
        tv
    }

    init {
        initView()
    }

    /**
     * 初始化view
     */
    private fun initView() {
        gravity = Gravity.CENTER
        // The amount view is added before the recharge label, so it sits to the label's left.
        addView(tvCoins)
        val tvCharge = TextView(context)
        tvCharge.setTextColor(Color.parseColor("#F8E71C"))
        tvCharge.textSize = 9f
        tvCharge.text = GiftProvider.bridge.translate("recharge")
        addView(tvCharge)
        // 显示最新的金币数
        tvCoins.text = GiftProvider.bridge.format3Num(GiftProvider.bridge.cacheUser.coins)
        // 点击去充值
        clickEvent {
            GiftProvider.bridge.goRecharge()
        }
    }

    /**
     * 更新金币
     */
    fun updateCoin(bean: GiveGiftResultBean) {
        bean.coin?.let { wrapper ->
            wrapper.has_coins?.let {
                // 金币数同步到bridge
                GiftProvider.bridge.updateCoins(it.toLong())
                // The bridge count is updated whatever the timestamp, but the text only changes
                // for results that are not older. A zero timestamp always passes and resets the
                // guard to 0. Example: shown at 500, a result at 400 leaves the text; a result at
                // 0 shows it and lets any later stamp through.
                if (wrapper.updated_at >= coinUpdatedAt || wrapper.updated_at == 0L) {
                    coinUpdatedAt = wrapper.updated_at
                    tvCoins.text = GiftProvider.bridge.format3Num(it)
                }
            }
        }
    }
}
