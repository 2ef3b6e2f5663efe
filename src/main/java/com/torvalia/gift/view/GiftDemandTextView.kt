/*
 * Shows the demand-gift label only when the user's flag equals "1", the bag tab is not active, and
 * GiftManager reports chat or video.
 */
package com.torvalia.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.GiftUserBean

/**
 * 开关 - 按钮文字
 */
class GiftDemandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var demandGiftShow = false
    /**
     * Stays null until show is given a value; null hides the label, the same as true.
     */
    private var isBag: Boolean? = null

    fun setDemandState(user: GiftUserBean) {
        text = GiftProvider.bridge.translate("msg_type_demand_gift_chat")
        demandGiftShow = user.demandGiftShowState == "1"
        show()
    }

    /**
     * The default reuses the last isBag, so setDemandState can re-check visibility without knowing
     * the tab.
     */
    fun show(isBag: Boolean? = this.isBag) {
        this.isBag = isBag
        val show = demandGiftShow && (isBag == false) && (GiftManager.inChat || GiftManager.inVideo)
        visibility = if (show) View.VISIBLE else View.GONE
    }
}
