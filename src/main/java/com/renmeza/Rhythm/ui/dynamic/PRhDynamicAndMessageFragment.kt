/*
 * Hosts a three-page pager of message, dynamic and video pages under a top bar whose buttons come
 * from the system skin. initView places the top layout below the status bar and wires the search
 * and chat-menu buttons. It then calls getMenu, which builds the tab list once, creates the
 * matching pages, attaches them through the adapter and selects the tab flagged "1". Every tab
 * change runs tabSelectedChange, which restyles the tabs, tells the host activity, and switches
 * between the search box and the skin buttons. fragmentData follows pager order, so it is reversed
 * for right-to-left layouts.
 */
package com.renmeza.Rhythm.ui.dynamic

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.google.android.material.tabs.TabLayout
import com.model.SystemSkinModel
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.databinding.FragmentDynamicAndMessageBinding
import com.renmeza.Rhythm.tools.myview.tablayout.setSelectTabFlavor
import com.renmeza.Rhythm.tools.myview.tablayout.setTabFlavorStyle
import com.renmeza.Rhythm.ui.dynamic.adapter.PRhDynamicAndMessageViewPageAdapter
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareFragment
import com.renmeza.Rhythm.ui.dynamic.video.PRhVideoFragment
import com.renmeza.Rhythm.ui.message.PRhMessageFragment
import com.renmeza.Rhythm.ui.message.PRhSearchMessageActivity
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingFragment

class PRhDynamicAndMessageFragment : PRhBaseViewBindingFragment<FragmentDynamicAndMessageBinding>(),
    MainPageEvent {
    /**
     * Pages in pager order. Index i is both the tab position and viewPager.currentItem, and
     * tabSelectedChange, the chat-menu click and onRefresh all rely on that.
     */
    private val fragmentData: ArrayList<Fragment> by lazy {
        arrayListOf()
    }
    private val titleData: ArrayList<DynamicTabInfo> by lazy {
        arrayListOf()
    }
    /**
     * Built on first use around the same two list instances, so whatever getMenu puts into them is
     * what the pager shows.
     */
    private val adapter by lazy {
        PRhDynamicAndMessageViewPageAdapter(childFragmentManager, fragmentData, titleData)
    }

    private fun getMenu(){
        // titleData and the pages only fill once; a later initView on the same instance attaches
        // them to the new views and observes the skin again.
        if (titleData.isEmpty()) {
            titleData.clear()

            // Only "news" has pick "1". setUIViewPagerStep3 therefore selects index 0
            // left-to-right, or 3-1-0 = 2 right-to-left, where the reversal has moved the message
            // page.
            titleData.add(DynamicTabInfo("news", TranslateResource.getStringResources("news_msg"), "1"))
            titleData.add(DynamicTabInfo("dynamic", TranslateResource.getStringResources("dynamic_news"),"0"))
            titleData.add(DynamicTabInfo("video", TranslateResource.getStringResources("little_video"), "0"))
            setUIViewPager()
        } else {
            setUIViewPagerStep2()
            setUIViewPagerStep3()
        }
        SystemSkinHelper.getSystemSkin()
        // Bound to viewLifecycleOwner, so the observer ends with the view and each initView
        // registers a new one.
        SystemSkinHelper.systemSkinModeLiveData.observe(viewLifecycleOwner) {
            // A null model leaves the current top-bar buttons unchanged.
            it ?: return@observe
            topBar(it)
        }
    }

    /**
     * Creates one ImageView per top_bar entry with is_show 1, each with a 15dp end margin. A view
     * is added to the bar only when its style has an icon, but its click listener is still set
     * from its action.
     */
    private fun setDynamicButton(systemSkinModel: SystemSkinModel) {
        if (context==null)return
        systemSkinModel.pages.moment.top_bar ?: return
        systemSkinModel.pages.moment.top_bar.map {
            if (it.is_show == 1) {
                val addPostTypeButtonImageView = ImageView(context!!)
                addPostTypeButtonImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                val lpParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lpParams.marginEnd = ScreenUtil.dp2px(15)

                addPostTypeButtonImageView.layoutParams = lpParams

                it.style?.let {
                    it.icon?.let {
                        binding.topBarLinearLayout.addView(addPostTypeButtonImageView)
                        // The drawable is loaded first to read its intrinsic size, which is then
                        // used as dp. A 24×24 drawable is shown at dp2px(24) pixels square. The
                        // callback checks for a context and for detachment before displaying.
                        ImageLoader.loadImage(this, it) { showRedPacket ->
                            if (showRedPacket != null) {
                                if(context==null || this.isDetached){
                                    return@loadImage
                                }
                                ImageLoader.displayImage(
                                    this,
                                    it,
                                    addPostTypeButtonImageView,
                                    false,
                                    width = ScreenUtil.dp2px(showRedPacket.intrinsicWidth),
                                    height = ScreenUtil.dp2px(showRedPacket.intrinsicHeight)
                                )
                            }
                        }
                    }
                }

                // Returning from map skips only this entry, so an entry without an action gets no
                // listener.
                val action = it.action ?: return@map
                // 判断是否可以消耗事件
                if (action.action_type == "click") {
                    addPostTypeButtonImageView.setOnClickListener { v->
                        when (action.type) {
                            "url" -> {
                                binding.addDynamicPopWindowView.viewVisibleToggle()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 设置ViewPager
     */
    private fun setUIViewPager() {
        // Builds pages from the tab names. A name outside the three adds no page, which can leave
        // fragmentData shorter than titleData. The video page gets its tab name as the "type"
        // argument.
        fragmentData.clear()
        titleData.map {
            when (it.name) {
                "news" -> {
                    fragmentData.add(PRhMessageFragment())
                }
                "dynamic" -> {
                    fragmentData.add(DynamicFragment())
                }
                "video" -> {
                    PRhVideoFragment().apply {
                        arguments = Bundle().apply {
                            putString("type", it.name)
                        }
                        fragmentData.add(this)
                    }
                }
            }
        }
        // Right-to-left reversal puts the first tab at the right edge. titleData keeps its order,
        // so Step3 mirrors the pick index.
        if(OtherUtils.isRtl()) {
            fragmentData.reverse()
        }
        setUIViewPagerStep2()
        setUIViewPagerStep3()
    }

    private fun setUIViewPagerStep2() {
        // A limit of 3 keeps every page of the three-page pager alive once created.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Recreates the tabs from the adapter's titles. The listener is added to the tabLayout of
        // the current binding.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelectedChange(tab)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setUIViewPagerStep3() {
        // Falls back to the first tab when no entry has pick "1".
        var pickIndex = 0
        for (i in titleData.indices) {
            if (TextUtils.equals(titleData[i].pick, "1")) {
                if(OtherUtils.isRtl()){
                    pickIndex = titleData.size-1-i
                }else{
                    pickIndex= i
                }
                break
            }
        }
        setTabFlavorStyle(binding.tabLayout)
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(pickIndex))
        // Called directly because selecting the tab that is already selected may not reach
        // onTabSelected, and the styling and host callbacks must still run once.
        tabSelectedChange(binding.tabLayout.getTabAt(pickIndex))
    }

    private fun tabSelectedChange(tab: TabLayout.Tab?) {
        // getOrNull returns null for a position without a page. The state then counts as not video
        // and not messages, and is reported as at top.
        val fragment = tab?.position?.let { fragmentData.getOrNull(it) }
        val isVideo = fragment is PRhVideoFragment
        setTabLayoutStyle(isVideo)
        (activity as? MainPageEvent)?.onDynamicUpdateUi(isVideo)
        (activity as? MainPageEvent)?.onPageInTop((fragment as? PRhSquareFragment)?.isPageInTop() ?: true)

        // INVISIBLE rather than GONE keeps both views' space, so the top layout does not shift
        // when tabs change.
        if (fragment is PRhMessageFragment) {
            binding.llSearch.visibility = View.VISIBLE
            binding.topBarLinearLayout.visibility = View.INVISIBLE
        } else {
            binding.llSearch.visibility = View.INVISIBLE
            binding.topBarLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun topBar(systemSkinModel: SystemSkinModel) {
        // Clearing first makes each skin update replace the buttons instead of appending to them.
        binding.topBarLinearLayout.removeAllViews()
        setDynamicButton(systemSkinModel)
    }

    override fun initView() {
        super.initView()
        // 设置顶部状态栏高度
        binding.topLayout.let {
            // The cast requires topLayout to sit in a ConstraintLayout. Its top margin becomes the
            // status bar height.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = ScreenUtil.getStatusBarHeight()
            it.layoutParams = layoutParams
        }


        binding.searchButton.onClick {
            activity?.let { it1 ->
                it1.startActivity(
                    Intent(
                        it1,
                        PRhSearchMessageActivity::class.java
                    )
                )
            }
        }

        // Acts only while the current page is the message page.
        binding.chatMenu.onClick {
            (fragmentData[binding.viewPager.currentItem] as? PRhMessageFragment)?.clickMore()
        }

        getMenu()
    }

    override fun onRefreshBackTop() {
        onRefresh()
    }

    private fun onRefresh() {
        // Guards against pages not built yet and pages not resumed. Only DynamicFragment currently
        // reacts to a refresh.
        if (fragmentData.isEmpty()) {
            return
        }
        if (!fragmentData[binding.viewPager.currentItem].isResumed) {
            return
        }
        when (val fragment = fragmentData[binding.viewPager.currentItem]) {
            is DynamicFragment -> {
                fragment.onRefresh()
            }
        }
    }

    /** 聊天列表链接：打开消息页（会话列表） */
    fun selectMessages() {
        // bindingNullable makes this a no-op without a view. When there is no message page,
        // indexOfFirst returns -1, which is coerced to 0 and selects the first page.
        bindingNullable?.viewPager?.currentItem = fragmentData.indexOfFirst { it is PRhMessageFragment }.coerceAtLeast(0)
    }

    /**
     * Also called by tabSelectedChange, so each tab change reapplies the video or normal flavor.
     */
    fun setTabLayoutStyle(isVideo: Boolean) {
        setSelectTabFlavor(binding.tabLayout, isVideo)
    }

}
