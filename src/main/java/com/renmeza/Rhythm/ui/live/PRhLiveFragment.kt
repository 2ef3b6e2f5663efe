/*
 * Builds the live tab of the main screen from the server-side skin config, turning each visible
 * live menu into a page of a ViewPager driven by a TabLayout and each visible top-bar entry into
 * an icon. lazyInit starts the menu load, and the first usable skin emission fills titles, builds
 * the pages and then selects the starting tab through pickIndex. selectRoomType may be called
 * before or after that build, because pickRoomType is read in both places. Refreshes from the
 * filter, from back-to-top and from the timed refresher all go only to the current page, and only
 * if it is resumed. The add button's icon and the room type it passes on follow the last selected
 * tab name.
 */
package com.renmeza.Rhythm.ui.live

import android.animation.ValueAnimator
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.PageTimedRefresh
import com.belviria.common.utils.getDp
import com.google.android.material.tabs.TabLayout
import com.model.SystemSkinModel
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.callback.LivePageEvent
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.databinding.FragmentLiveBinding
import com.renmeza.Rhythm.tools.myview.tablayout.setSelectTabFlavor
import com.renmeza.Rhythm.tools.myview.tablayout.setTabFlavorStyle
import com.renmeza.Rhythm.ui.dynamic.search.PRhSearchUserActivity
import com.renmeza.Rhythm.ui.live.adapter.PRhLiveViewPageAdapter
import com.renmeza.Rhythm.ui.live.item.LiveNearbyFragment
import com.renmeza.Rhythm.ui.live.item.PRhItemLiveFragment
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingFragment

class PRhLiveFragment : PRhBaseViewBindingFragment<FragmentLiveBinding>(), MainPageEvent {

    /**
     * Index-aligned with titles: setViewPager adds one page per title in order, so a tab position
     * indexes both lists.
     */
    private val fragments: MutableList<Fragment> by lazy { mutableListOf() }
    private val titles: ArrayList<SystemSkinModel.Menu> by lazy { arrayListOf() }
    /**
     * Stays empty until a tab is selected, and getRoomType("") gives "live".
     */
    private var tabName: String = ""
    private var scaleAnimator: ValueAnimator? = null

    /** 外部要打开的页的房间类型（派对列表链接为 party），页签建好时选它 */
    private var pickRoomType: String? = null

    /**
     * The adapter is given these same list instances, so refilling fragments changes what it
     * shows.
     */
    private val adapter: PRhLiveViewPageAdapter by lazy {
        PRhLiveViewPageAdapter(childFragmentManager, fragments, titles)
    }

    private fun getMenu() {
        // Once titles are filled, a later call neither refetches nor adds another observer.
        if (titles.isNotEmpty()) {
            return
        }
        SystemSkinHelper.getSystemSkin()
        SystemSkinHelper.systemSkinModeLiveData.observe(this) { systemSkinModel: SystemSkinModel? ->
            systemSkinModel ?: return@observe
            // The view may already be gone when the value arrives.
            bindingNullable ?: return@observe
            // Only the first emission that passes these checks builds the pages, so later skin
            // updates do not rebuild the tabs.
            if (titles.isNotEmpty()) {
                return@observe
            }
            titles.clear()
            systemSkinModel.pages.live?.menu?.let {
                titles.addAll(it.filter { menu -> menu.is_show == 1 })
            }
            setViewPager()
            setTopBarAction(systemSkinModel)
        }
    }

    /**
     * The match is case-insensitive: "Party_hot" gives "party", while "nearby" and "" give "live".
     */
    private fun getRoomType(name: String) = if (name.contains("party", true)) "party" else "live"

    /**
     * 外部刷新
     */
    private fun onRefresh(insensibilityRefresh: Boolean) {
        // Before the menu has loaded there are no pages to index.
        if (fragments.isEmpty()) return

        val fragment = fragments[binding.viewPager.currentItem]
        // A page that is not resumed is skipped, so a refresh never reaches a hidden page.
        if (fragment.isResumed.not()) return
        (fragment as? LivePageEvent)?.doRefresh(insensibilityRefresh)
    }

    private fun setTopBarAction(systemSkinModel: SystemSkinModel) {
        // Cleared first so that icons from an earlier config are not kept alongside the new ones.
        binding.llTopAction.removeAllViews()
        systemSkinModel.pages.live?.top_bar?.let { topBarList ->
            topBarList.filter { it.is_show == 1 }.map { topBar ->
                when (topBar.name) {
                    "rank_live_daily", "task" -> {
                        // Only these two names produce an icon, and any other visible entry is
                        // ignored.
                        addImageView(topBar)
                    }

                }
            }
        }
    }

    private fun addImageView(topBar: SystemSkinModel.TopBar) {
        val imageView = ImageView(requireContext())
        val dp = getDp(4)
        imageView.setPadding(dp, dp, dp, dp)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        binding.llTopAction.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        topBar.style?.icon?.let {
            ImageLoader.displayImage(requireContext(), it, imageView, false, 168, 168)
        }
        // A tap is bound only for a "click" action, and only a "url" action opens H5, with "" when
        // no link is given.
        if (topBar.action?.action_type == "click") {
            imageView.clickEvent {
                if (topBar.action?.type == "url") {
                    val link = topBar.action?.params?.link ?: ""
                    H5.url(link)
                }
            }
        }
    }

    private fun setViewPager() {
        // Cleared so that a rebuild does not leave pages from an earlier list.
        fragments.clear()
        titles.forEach {
            // "nearby" gets its own page class, and every other menu gets an item page with its
            // derived room type.
            if (it.name == "nearby") {
                fragments.add(LiveNearbyFragment.newInstance(it.name))
            } else {
                fragments.add(PRhItemLiveFragment.newInstance(it.name, getRoomType(it.name)))
            }
        }
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate lists.
        binding.viewPager.offscreenPageLimit = titles.size
        binding.viewPager.adapter = adapter
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.tabLayout.setSelectTabFlavor()
                if (tab != null) {
                    // A null tab keeps the previous tabName, and the rest of the handler then uses
                    // that name.
                    tabName = titles[tab.position].name
                }
                // For example, "party_hot" shows the party add icon and "live_hot" shows the live
                // one. The page-in-top report after this reads viewPager.currentItem, not
                // tab.position.
                if (getRoomType(tabName) == "party") {
                    binding.ivAddLive.setBackgroundResource(R.drawable.ic_main_party_add)
                } else {
                    binding.ivAddLive.setBackgroundResource(R.drawable.ic_main_live_add)
                }
                (activity as? MainPageEvent)?.onPageInTop(
                    (fragments[binding.viewPager.currentItem] as? LivePageEvent)?.isPageInTop()
                )
                // The filter row is shown only for these three exact names.
                binding.filterLayout.isVisible = tabName == "live_hot" || tabName == "party_hot" || tabName == "fresh"
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting a tab runs the full selection logic again.
                onTabSelected(tab)

            }

        })

        binding.tabLayout.setTabFlavorStyle()
        // For titles [nearby, party_hot] with pickRoomType "party", pickIndex gives 1. When
        // pickRoomType is null the first lookup finds nothing, because getRoomType never returns
        // null.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(pickIndex()))

        binding.tabLayout.setSelectTabFlavor()
    }

    /**
     * The first page of [pickRoomType] if one was asked for, else the first menu marked pick "1";
     * with none, indexOfFirst gives -1, which becomes 0, the first tab.
     */
    private fun pickIndex() = titles.indexOfFirst { getRoomType(it.name) == pickRoomType }.takeIf { it >= 0 }
        ?: titles.indexOfFirst { it.pick == "1" }.coerceAtLeast(0)

    /** 打开 [roomType] 的第一页（派对列表链接）；页签还没建好时建好再选 */
    fun selectRoomType(roomType: String) {
        // Stored so that setViewPager can use it if the tabs are not built yet.
        pickRoomType = roomType
        // Selection happens at once only when the tabs exist and the view is still there.
        if (titles.isNotEmpty()) bindingNullable?.tabLayout?.let { it.selectTab(it.getTabAt(pickIndex())) }
    }

    fun getCityId(): Int? {
        // Gives null once the view has been destroyed.
        return bindingNullable?.filterLayout?.getCityId()
    }

    override fun initListener() {
        binding.filterLayout.clickShowRefresh {
            onRefresh(false)
        }
        binding.ivSearch.clickEvent {
            startActivity(
                Intent(activity, PRhSearchUserActivity::class.java),
                ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), it, "HomeSearchName")
                    .toBundle()
            )
        }
        binding.ivAddLive.clickEvent {
            // The room type comes from the last selected tab name, so it is "live" before any
            // selection.
            CommonApp.liveBridge?.starAndCheckToLive(activity, getRoomType(tabName)) {

            }
        }
    }

    override fun onRefreshBackTop() {
        onRefresh(false)
    }

    override fun initView() {
        binding.topLayout.fitStatusBar()
    }

    override fun lazyInit() {
        getMenu()
        // The timed refresher passes true, while the filter and back-to-top refreshes pass false.
        PageTimedRefresh(this@PRhLiveFragment).doRefresh {
            onRefresh(true)
        }
    }

    fun liveAnimator(start: Boolean) {
        if (start) {
            // The value goes from 1.0 to 1.2 in 400 ms, then repeats once in reverse back to 1.0,
            // for 800 ms in total.
            val anim = ValueAnimator.ofFloat(1.0f, 1.2f).apply {
                duration = 400
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener { animation: ValueAnimator ->
                    bindingNullable?.ivAddLive?.apply {
                        scaleX = animation.animatedValue as Float
                        scaleY = animation.animatedValue as Float
                    }
                }
            }
            anim.start()
            // Kept so that a later liveAnimator(false) can end this animation.
            scaleAnimator = anim
        } else {
            scaleAnimator?.end()
            // This cancels any view animation attached to the button, which is separate from the
            // ValueAnimator ended above.
            binding.ivAddLive.animation?.cancel()
        }
    }

}
