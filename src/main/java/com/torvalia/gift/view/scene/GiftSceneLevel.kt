/*
 * Shows the user's wealth level, the next level, the experience still required and a progress bar,
 * plus the exp value of the store gift or bag item. setLevel and updateLevel copy values from two
 * different response beans and post to flagLiveData. The observer registered in initView then
 * applies those values through setLevelProgress. Because LiveData keeps its last value, data set
 * before initView is applied once observation starts.
 */
package com.torvalia.gift.view.scene

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.torvalia.gift.GiftCache
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.GiftInfoBean
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.databinding.GiftLayoutSceneLevelBinding
import com.torvalia.gift.util.clickEvent

/**
 * 等级部分信息管理
 */
class GiftSceneLevel : IGiftSceneViewHandler() {
    private lateinit var binding: GiftLayoutSceneLevelBinding
    private var levelNext: Int = 0//下一等级
    private var level: Int = 0//当前等级
    private var needExp = ""
    private var progress = ""
    private var currentProgress: Int = 0//当前进度

    /**
     * Carries no data and only signals that the level fields changed; its value setter must be
     * called on the main thread.
     */
    private val flagLiveData = MutableLiveData<Unit>()
    private fun setLevelProgress(){
        // Does nothing until the view is bound and both levels are nonzero, so zero levels leave
        // the views unchanged.
        if (!isInitialized() || level == 0 || levelNext == 0) return
        // The tag stores the last next level that was shown, so the icon and label are rewritten
        // only when levelNext changes.
        if (binding.tvNext.tag != levelNext) {
            binding.ivLevel.setImageResource(GiftProvider.bridge.getLevelIcon(level))
            binding.tvNext.text = "Lv.$levelNext"
            binding.tvNext.tag = levelNext
        }
        binding.tvRequire.text =
            GiftProvider.bridge.translate("gifttab_xprequires",  GiftProvider.bridge.format3Num(needExp))
        // Progress is parsed as a double and truncated, so "45.7" gives 45. The bar updates only
        // when that whole number differs from currentProgress.
        if (progress.isNotBlank() && progress.toDouble().toInt() != currentProgress) {
            currentProgress = progress.toDouble().toInt()
            binding.levelProgress.setProgress(
                progress,
                GiftManager.isChangeRoom
            )
        }
    }

    override fun initView(view: View) {
        binding = GiftLayoutSceneLevelBinding.bind(view)
        binding.ivInto.clickEvent { GiftProvider.bridge.routeUrl(view.context, GiftCache.getTab()?.link) }
        flagLiveData.observe(lifecycleOwner) {
            setLevelProgress()
        }
    }

    override fun notifyChanged() {
        (gift.store?.exp ?: gift.bag?.item?.exp)?.let {
            if (it > 0) {
                binding.tvXP.text = GiftProvider.bridge.translate("gifttab_xpup",  GiftProvider.bridge.format3Num(it))
            } else {
                binding.tvXP.text = ""
            }
        } ?: apply {
            binding.tvXP.text = ""
        }
    }

    fun setLevel(user: GiftUserBean) {
        this.level = user.wealthLevel
        this.levelNext = user.wealthNextLevel
        this.needExp = user.wealthNextLevelNeedCoins
        // A null percent becomes blank, which setLevelProgress treats as no progress update.
        this.progress = user.wealthLevelPercent ?: ""
        flagLiveData.value = Unit
    }
    fun updateLevel(bean: GiftInfoBean) {
        level = bean.userWealthLevel
        levelNext = bean.userWealthNextLevel
        needExp = bean.wealthNextLevelNeedCoins
        progress = bean.userWealthLevelPercent
        flagLiveData.value = Unit
    }
}
