/*
 * Shows the user's coin balance, wealth-level progress and the XP a selected gift would add, in a
 * panel inflated from its binding. Callers fill it with setData from a user record or with
 * updateData after a gift is given. Both feed setLevelProgress, which keeps the last next level in
 * a view tag and the last whole percent in currentProgress, so repeated updates only redraw what
 * changed. updateGift refreshes just the XP label.
 */
package com.torvalia.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalia.gift.GiftCache
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.databinding.GiftLayoutLevelMimiBinding
import com.torvalia.gift.util.clickEvent

class GiftLevelMimiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: GiftLayoutLevelMimiBinding =
        GiftLayoutLevelMimiBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
    }

    private var currentProgress = 0

    private fun initView() {
        // Returns early in the layout editor preview, so the bridge lookups and click handlers are
        // left out there.
        if (isInEditMode) {
            return
        }
        binding.tvRecharge.text = GiftProvider.bridge.translate("recharge")
        binding.ivInto.clickEvent {
            GiftProvider.bridge.routeUrl(context, GiftCache.getTab()?.link)
        }
        binding.tvRecharge.clickEvent {
            GiftProvider.bridge.goRecharge()
        }
    }

    private fun setLevelProgress(level: Int, next: Int, needExp: String?, percent: String?) {
        // A zero in either value leaves every level view, including the requirement text, as it
        // was.
        if (level == 0 || next == 0) {
            return
        }
        // The tag holds the last next level shown and starts null, so the first call always sets
        // the icon and label. Later calls redo them only when the next level changes, e.g. from 5
        // to 6.
        if (binding.tvNext.getTag() != next) {
            binding.ivLevel.setImageResource(GiftProvider.bridge.getLevelIcon(level))
            binding.tvNext.text = "Lv.$next"
            binding.tvNext.tag = next
        }
        binding.tvRequire.text =
            GiftProvider.bridge.translate("gifttab_xprequires", GiftProvider.bridge.format3Num(needExp))
        if (percent.isNullOrEmpty()) {
            return
        }
        // Truncates the percent, e.g. "45.8" becomes 45. The bar gets the new string only when
        // this whole number differs from the last one, so "45.2" after "45.8" is skipped, and
        // because currentProgress starts at 0, a first value under 1 leaves the bar untouched.
        val currentInt = percent.toDouble().toInt()
        if (currentInt != currentProgress) {
            currentProgress = currentInt
            binding.levelProgress.setProgress(percent, GiftManager.isChangeRoom)
        }
    }

    fun setData(user: GiftUserBean) {
        binding.tvCoin.text = GiftProvider.bridge.format3Num(user.coins)
        setLevelProgress(
            user.wealthLevel,
            user.wealthNextLevel,
            user.wealthNextLevelNeedCoins,
            user.wealthLevelPercent,
        )
    }

    fun updateData(bean: GiveGiftResultBean) {
        binding.tvCoin.updateCoin(bean)
        val gift = bean.gift ?: return
        setLevelProgress(
            gift.userWealthLevel,
            gift.userWealthNextLevel,
            gift.wealthNextLevelNeedCoins,
            gift.userWealthLevelPercent,
        )
    }

    fun updateGift(gift: GiftItemWrapper?) {
        // A store gift's exp takes priority; the bag item's exp is used only when the store entry
        // or its exp is null.
        val exp = gift?.store?.exp ?: gift?.bag?.item?.exp
        // Null, zero or negative exp clears the label, so text from a previously selected gift
        // does not remain.
        if (exp != null && exp > 0) {
            binding.tvXP.text = GiftProvider.bridge.translate("gifttab_xpup", GiftProvider.bridge.format3Num(exp))
        } else {
            binding.tvXP.text = ""
        }
    }
}
