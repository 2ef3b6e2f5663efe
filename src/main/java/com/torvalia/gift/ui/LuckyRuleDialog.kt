/*
 * Shows the lucky pool rules in an undimmed, 380dp-high dialog, filling the title and rule text
 * from bridge translations and closing when the close icon is tapped.
 */
package com.torvalia.gift.ui

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.base.BaseGiftFragmentDialog
import com.torvalia.gift.databinding.GiftDialogLuckyRuleBinding
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.getDp

class LuckyRuleDialog : BaseGiftFragmentDialog<GiftDialogLuckyRuleBinding>() {

    override fun initView() {
        binding.run {
            tvTitle.text =
                GiftProvider.bridge.translate("gift_blind_rule")
            tvRule.text =
                GiftProvider.bridge.translate("lucky_pool_rule")
            ivClose.clickEvent {
                dismiss()
            }
        }
    }

    /**
     * Returning 0 leaves the screen behind the dialog undimmed.
     */
    override fun dimAmount(): Float {
        return 0f
    }

    override fun dialogHeight(): Int {
        return getDp(380)
    }
}
