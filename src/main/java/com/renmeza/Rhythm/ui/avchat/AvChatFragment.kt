/*
 * Hosts a tabbed chat page whose tabs, top-bar icons and first-recharge floating view are built
 * from skin data fetched in lazyInit. Tabs come from pages.home, while the top bar and the reward
 * status check come from pages.index. The reward view is shown only when the view model's status
 * is true and the current tab's name is in shouldShowFirstRechargeRewardList; this is checked on
 * tab selection and again on each lazyResume. The bottom layout either starts a live session or
 * starts a random match, and it hides while a child list scrolls. Pause and resume stop and
 * restart its animation and the reward countdown.
 */
package com.renmeza.Rhythm.ui.avchat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.constants.CreateInType
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.torvalia.gift.network.NetworkResult
import com.model.SystemSkinModel
import com.renmeza.Rhythm.api.entity.MateChatSettingBean
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.databinding.FragmentAvchatBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.avchat.viewmodel.AvChatViewModel
import com.renmeza.Rhythm.ui.avchat.widget.AvChatCallWindow
import com.renmeza.Rhythm.ui.dynamic.search.PRhSearchUserActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.mvvm.PRhBaseMVVMFragment
import kotlinx.coroutines.launch

class AvChatFragment : PRhBaseMVVMFragment<FragmentAvchatBinding, AvChatViewModel>() ,
    MainPageEvent {

    /**
     * Visible menu entries in pager order, so a pager position indexes straight into this list to
     * get the tab's name.
     */
    private var channelMenu: List<SystemSkinModel.Menu>? = null
    /**
     * Set from the pick flag when tabs are built and updated on every page selection; lazyResume
     * reads it to filter reward visibility by tab.
     */
    private var currentPageIndex = 0
    /**
     * Becomes true once skin data has arrived, so lazyResume re-queries reward status only after
     * an index is stored.
     */
    private var hasMainBarDataForCheckFirstReward: Boolean = false
    private var systemSkinModelPagesIndex: SystemSkinModel.Pages.Index? = null

    /**
     * Runs the first status check without a callback, so no tab-based visibility is applied here.
     */
    private fun initFirstRechargeReward(index: SystemSkinModel.Pages.Index?, ) {
        hasMainBarDataForCheckFirstReward = true
        this.systemSkinModelPagesIndex = index

        reloadCheckFirstRewardShowStatus()
    }

    private fun initTopBar(mIndex: SystemSkinModel.Pages.Index?) {
        // Only entries with is_show equal to 1 become icons, appended in list order; a null index
        // or top_bar adds nothing.
        mIndex?.top_bar?.filter { it.is_show == 1 }?.forEach { topbar ->
            val iv = ImageView(context)
            iv.setPadding(4.dp, 4.dp, 4.dp, 4.dp)
            iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
            iv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A missing icon becomes an empty string passed to the loader.
            val img = topbar.style?.icon ?: ""
            ImageLoader.displayImage(requireContext(), img, iv, false, 168, 168)
            binding.topBarLayout.addView(iv)
            topBarClick(iv, topbar)
        }
    }

    private fun initViewPager(mIndex: SystemSkinModel.Pages.Index?) {
        // With a null index or menu this returns before any tab or adapter is set up.
        val menu = mIndex?.menu?.filter { it.is_show == 1 } ?: return
        channelMenu = menu
        //menu，获取tab数据
        val titleList = menu.map { it.style.label }
        //计算位置
        findPosition = menu.indexOfFirst { it.name == "new_dating_find" }
        binding.viewPager.cacheSize = titleList.size
        binding.viewPager.bindAdapter(
            this, titleList.size
        ) { i ->
            when (menu[i].name) {
                "dating_find" -> AvChatFindFragment()
                "new_dating_find" -> AvChatFindFragment()
                else -> AvChatChildFragment.newInstance(menu[i].name).apply {
                    // This lets the child page hide the bottom layout while it scrolls.
                    setScrollEventListener(scrollEventListener) // 传入Fragment的监听
                }
            }
        }
        //设置下标指示器的宽度
        binding.tabLayout.setSelectSize(20.dp)
        binding.tabLayout.setViewPager(binding.viewPager.vp, titleList)
        //选中 pick 为 1 的标签
        currentPageIndex = menu.indexOfFirst { it.pick == "1" }
        binding.tabLayout.currentTab = currentPageIndex
    }

    /**
     * Tab names under which the first-recharge view may appear.
     */
    private val shouldShowFirstRechargeRewardList = arrayOf("new_dating_find", "vichat_popular", "fresh")
    /**
     * Sends one status request per main_bar entry. Each reply stores the status in the view model
     * and, if the view still exists, feeds the floating view before calling the callback. With no
     * index or main_bar, nothing is requested and the callback never runs.
     */
    private fun reloadCheckFirstRewardShowStatus(callback: ((Boolean) -> Unit)? = null) {
        systemSkinModelPagesIndex?.main_bar?.let {
            for (bar in it) {
                viewModel.checkFirstChargeRewardShowStatus { firstPayPrizes, timeLeftSeconds ->
                    val showStatus = firstPayPrizes.isShow == 1
                    viewModel.setFirstChargeRewardShow(showStatus)

                    // The reply may come after the view is destroyed; returning here also skips
                    // the callback.
                    view ?: return@checkFirstChargeRewardShowStatus

                    context?.let { ctx ->
                        binding.firstRechargeView.setupData(
                            ctx,
                            showStatus,
                            TranslateResource.getStringResources("img_floating_window_firstcharge"),
                            firstPayPrizes,
                            timeLeftSeconds)
                    }

                    callback?.invoke(showStatus)
                }
            }
        }
    }

    /**
     * Pager position of the new_dating_find tab; doRandomMate switches to it.
     */
    private var findPosition = -1

    private fun topBarClick(iv: ImageView, topbar: SystemSkinModel.TopBar) {
        // The search icon opens the search screen with a shared-element transition under a
        // matching name. A url click action opens its link, and any other entry does nothing on
        // click.
        iv.clickEvent {
            if (topbar.name == "search") {
                iv.transitionName = "HomeSearchName"
                startActivity(
                    Intent(activity, PRhSearchUserActivity::class.java), ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(), it, "HomeSearchName"
                    ).toBundle()
                )
            } else if (topbar.action?.type == "url" && topbar.action?.action_type == "click") {
                H5.url(topbar.action?.params?.link ?: "")
            }
        }
    }

    fun doRandomMate() {
        // Binding is unavailable without a view, so this returns early.
        if (view == null) return
        binding.tabLayout.currentTab = findPosition
        // The bottom layout stays visible only when the call reports auto answer. bindingNullable
        // is used because the reply may come after the view is gone.
        AvChatCallWindow.call(null, "", true, CreateInType.RANDOM_BTN.value, callback = { isAutoAnswer ->
            bindingNullable?.bottomLayout?.visibility = if (isAutoAnswer) View.VISIBLE else View.GONE
        })
    }

    /**
     * Returns null when there is no view.
     */
    fun getCityId(): Int? {
        return bindingNullable?.filterLayout?.getCityId()
    }

    override fun initListener() {
        binding.filterLayout.clickShowRefresh {
            // The page on screen is found by the pager's fragment tag, and the refresh matches its
            // type; other types are ignored.
            val currentFragment = binding.viewPager.hostFragment?.childFragmentManager?.findFragmentByTag(binding.viewPager.fTag)
            (currentFragment as? AvChatChildFragment)?.refreshGetList()
            (currentFragment as? AvChatFindFragment)?.refreshCityList()
        }
        // When true, this starts live through the live bridge if one exists. Otherwise it runs the
        // same random match as doRandomMate, without switching tabs.
        binding.bottomLayout.doAction { isLive ->
            if (isLive) {
                //开播并检测
                CommonApp.getLiveBridge()?.starAndCheckToLive(context) {
                }
            } else {
                //匹配
                AvChatCallWindow.call(null, "", true, CreateInType.RANDOM_BTN.value, callback = { isAutoAnswer ->
                    bindingNullable?.bottomLayout?.visibility = if (isAutoAnswer) View.VISIBLE else View.GONE
                })
            }
        }

        //切换页面时更新状态
        binding.viewPager.doSelected {
            // Kept so lazyResume can re-check reward visibility against the tab on screen.
            currentPageIndex = it
            (activity as? MainPageEvent)?.let { event ->
                val currentFragment = binding.viewPager.hostFragment?.childFragmentManager?.findFragmentByTag(binding.viewPager.fTag)
                // Pages that are not child list pages report true to the hosting activity.
                event.onPageInTop((currentFragment as? AvChatChildFragment)?.isPageInTop() ?: true)
            }

            // 只在指定的标签显示首充入口
            channelMenu?.let { channelMenuNotNull ->
                val shouldShowWhenIndexIs = shouldShowFirstRechargeRewardList.contains(channelMenuNotNull[it].name)
                // A null status leaves the view's visibility unchanged.
                viewModel.firstChargeRewardShowStatus.value?.let { status ->
                    binding.firstRechargeView.visibility = if (status && shouldShowWhenIndexIs) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun initView() {
        binding.tabLayout.fitStatusBar()
    }

    override fun lazyInit() {
        // The callback can arrive after the view is gone, so it checks the binding first.
        PRhCommonUtil.getSkinData(this) { result ->
            if (bindingNullable == null) return@getSkinData
            initViewPager(result?.pages?.home)
            initTopBar(result?.pages?.index)
            initFirstRechargeReward(result?.pages?.index)
        }

        // Any avChatCall event hides the loading popup, whatever its value.
        LiveDataBus.get().with("avChatCall", Boolean::class.java).observe(viewLifecycleOwner) {
            PopLoading.hide(context)
        }

        viewModel.firstChargeRewardShowStatus.observe(viewLifecycleOwner) {
            // Only a false value gets past this check, so this observer only hides the view.
            // Showing is left to the selection and resume paths.
            if (it != false) return@observe
            bindingNullable?.firstRechargeView?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    override fun lazyResume() {
        // A new flow is collected each resume in the view lifecycle scope. Only success results
        // reach the bottom layout, applied once translations are ready.
        val bottomBtnState = viewModel.getBottomBtnState()
        viewLifecycleOwner.lifecycleScope.launch {
            bottomBtnState.collect { state ->
                if (state is NetworkResult.SuccessResult<*>) {
                    val value = state.data as MateChatSettingBean
                    TranslateResource.addLocalMapCallback(viewLifecycleOwner) {
                        bindingNullable?.bottomLayout?.setState(value)
                    }
                }
            }
        }

        // Skipped until the skin callback has stored the index data.
        if (hasMainBarDataForCheckFirstReward) {

            reloadCheckFirstRewardShowStatus { showStatus ->
                // 只在指定的标签显示首充入口
                channelMenu?.let { channelMenuNotNull ->
                    val shouldShowWhenIndexIs = shouldShowFirstRechargeRewardList.contains(channelMenuNotNull[currentPageIndex].name)
                    // For example, status true on the "fresh" tab shows the view and resumes its
                    // countdown, while status true on any unlisted tab hides it.
                    val shouldShowFin = showStatus  && shouldShowWhenIndexIs

                    bindingNullable?.firstRechargeView?.visibility = if (shouldShowFin) View.VISIBLE else View.GONE

                    if (shouldShowFin) {
                        // 恢复倒计时
                        bindingNullable?.firstRechargeView?.onResume()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The countdown is stopped while the binding is still valid, before super tears the view
        // down.
        binding.firstRechargeView.stopCountdown()
        super.onDestroyView()
    }

    override fun onDynamicUpdateUi(triggerByClick: Boolean) {
        super.onDynamicUpdateUi(triggerByClick)
    }

    override fun onPageInTop(top: Boolean?) {
        super.onPageInTop(top)
    }

    override fun onPause() {
        super.onPause()
        // Paused here and restarted by onResume and the lazyResume reward path.
        binding.firstRechargeView.pause()
        binding.bottomLayout.stopAnim()
    }

    override fun onRefreshBackTop() {
        // Only child list pages refresh here; find pages are left alone.
        val currentFragment = binding.viewPager.hostFragment?.childFragmentManager?.findFragmentByTag(binding.viewPager.fTag)
        (currentFragment as? AvChatChildFragment)?.refreshGetList()
    }

    override fun onResume() {
        super.onResume()
        binding.bottomLayout.startAnim()
    }

    /**
     * Created lazily as a single instance shared by every child page. It touches binding, so it
     * only works while the view exists.
     */
    private val scrollEventListener: OnScrollEventListener by lazy {
        object : OnScrollEventListener {
            override fun onScrollEvent(scrolling: Boolean) {
                binding.bottomLayout.setVisible(!scrolling)
            }
        }
    }

    /**
     * Child pages report when scrolling starts and stops, and the fragment hides the bottom layout
     * while scrolling is true.
     */
    interface OnScrollEventListener {
        fun onScrollEvent(scrolling: Boolean)
    }

}
