/*
 * Shows either a VIP tier pager or a guard pager inside VipGuardActivity, chosen by the "type"
 * argument. newInstance packs the arguments, and initView reads them back and sets padding and the
 * background. onLazyLoad then builds the tabs: the guard tabs at once, the VIP tabs only after the
 * view model's info flow emits. In both paths the adapter is bound before the tab layout is
 * attached to the pager's inner ViewPager, and the background is cleared after a delay.
 */
package com.renmeza.Rhythm.ui.mine.vip

import android.graphics.Color
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.extension.delayed
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.renmeza.Rhythm.databinding.FragmentVipGuardBinding
import com.renmeza.Rhythm.ui.mine.vip.child.VipChildFragment
import com.renmeza.Rhythm.ui.mine.vip.child.VipViewModel
import com.renmeza.Rhythm.ui.mine.vip.guard.fragment.GuardMeFragment
import com.renmeza.Rhythm.ui.mine.vip.guard.fragment.MyGuardFragment
import com.renmeza.Rhythm.ui.mine.vip.guard.fragment.PurchasingGuardFragment
import kotlinx.coroutines.launch

class VipGuardFragment : BaseBindingFragment<FragmentVipGuardBinding>() {

    private val viewModel: VipViewModel by viewModels()

    /**
     * Initial VIP tab index; it also picks the background colour and is applied through
     * setCurrentTab once the VIP tabs exist.
     */
    var selectVip = 0
    private var isVipPage = false
    private var targetUid: String? = null
    /**
     * -1 stands for no guard type given and is passed as-is to PurchasingGuardFragment.
     */
    private var guardType: Int = -1

    companion object {
        private const val TYPE = "type"
        private const val SELECT_VIP = "select_vip"
        private const val TARGET_UID = "target_uid"
        private const val GUARD_TYPE = "guard_type"

        fun newInstance(type: Int, selectVip: Int, targetUid: String? = null, guardType: Int = -1): VipGuardFragment {
            return VipGuardFragment().apply {
                arguments = bundleOf(
                    TYPE to type,
                    SELECT_VIP to selectVip,
                    TARGET_UID to targetUid,
                    GUARD_TYPE to guardType
                )
            }
        }
    }

    override fun initView() {
        // Uses the literal "type", which matches the TYPE key; only the value 1 selects the VIP
        // page, so missing arguments lead to the guard page.
        isVipPage = arguments?.getInt("type") == 1
        selectVip = arguments?.getInt(SELECT_VIP) ?: 0
        targetUid = arguments?.getString(TARGET_UID)
        // Falls back to -1 both when the key is absent and when there are no arguments at all.
        guardType = arguments?.getInt(GUARD_TYPE, -1) ?: -1

        // Status bar fitting is skipped when the host activity is in half mode.
        if (!VipGuardActivity.isHalf) binding.space.fitStatusBar()

        // VIP 页面 tab 增加左右边距
        if (isVipPage) {
            binding.tabLayout.setPadding(45.dp, binding.tabLayout.paddingTop, 45.dp, binding.tabLayout.paddingBottom)
        }

        // Guard pages always get one colour; VIP pages get one per tier index, and any index
        // outside 0 to 2, including negatives, uses the else colour.
        view?.setBackgroundColor(if(isVipPage.not()) Color.parseColor("#151515") else when (selectVip) {
            0 -> Color.parseColor("#000822")
            1 -> Color.parseColor("#1b0e00")
            2 -> Color.parseColor("#14001b")
            else -> Color.parseColor("#1a003a")
        })
    }

    override fun onLazyLoad() {
        if (isVipPage) {
            requestVip()
        } else {
            requestGuard()
        }
    }

    private fun requestGuard() {
        val list = listOf(
            TranslateResource.getStringResources("bay_guard"),
            TranslateResource.getStringResources("my_guard"),
            TranslateResource.getStringResources("guard_mine")
        )
        // Maps page index to fragment: 0 buys a guard using targetUid and guardType, 1 shows my
        // guard, and any other index shows who guards me.
        binding.viewPager.bindSlidingAdapter(this, list) {
            when (it) {
                0 -> PurchasingGuardFragment.newInstance(targetUid, guardType)
                1 -> MyGuardFragment.newInstance()
                else -> GuardMeFragment.newInstance()
            }
        }
        binding.tabLayout.textSelectSize = 14f.dp
        binding.tabLayout.setViewPager(binding.viewPager.vp)

        // 延迟移除背景
        view?.postDelayed({ view?.background = null }, 1000)
    }

    private fun requestVip() {
        // The loading pop is hidden on every emission, whether it succeeds or fails.
        PopLoading.show(context)
        val infos = viewModel.getVipInfos()
        viewLifecycleOwner.lifecycleScope.launch {
            infos.collect { (result, vipInfos) ->
                PopLoading.hide()
                // If either list is null, the user sees a toast and the host activity finishes;
                // return@collect skips only this emission.
                if (result == null || vipInfos == null) {
                    ToastUtils.showToast(TranslateResource.getStringResources("live_network_erro"))
                    activity?.finish()
                    return@collect
                }

                val list = listOf(
                    TranslateResource.getStringResources("ordinary_vip"),
                    TranslateResource.getStringResources("advanced_vip"),
                    TranslateResource.getStringResources("diamond_vip"),
                    TranslateResource.getStringResources("name_svip")
                )
                // Keeping all four tier pages offscreen stops them being recreated while swiping.
                binding.viewPager.vp.offscreenPageLimit = list.size
                binding.viewPager.bindSlidingAdapter(this@VipGuardFragment, list) {
                    // getOrNull hands null to the child instead of throwing; for example, a
                    // three-item result gives the fourth tab null.
                    VipChildFragment.newInstance(result.getOrNull(it), vipInfos.getOrNull(it))
                }
                binding.tabLayout.textSelectSize = 14f.dp
                binding.tabLayout.setViewPager(binding.viewPager.vp)
                // This must run after setViewPager so the tab has a pager to switch.
                setCurrentTab(selectVip)

                val act = activity as? VipGuardActivity
                act?.checkVipExpire()

                // Scoped to the view lifecycle so the 1500 ms clear is cancelled if the view is
                // destroyed first.
                delayed(viewLifecycleOwner.lifecycle.coroutineScope, 1500) {
                    view?.background = null
                }
            }
        }
    }

    fun setCurrentTab(index: Int) = binding.tabLayout.setCurrentTab(index)
}
