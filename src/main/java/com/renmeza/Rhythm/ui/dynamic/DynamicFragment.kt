/*
 * Hosts a ViewPager2 under a scrollable TabLayout whose tabs use a custom inflated layout.
 * initView first moves the tab strip down by the status bar height plus 56 dp. It then fills
 * titleData, attaches the adapter and TabLayoutMediator, and selects the tab whose pick is "1",
 * mirroring that index under RTL. fragmentData is shared with the adapter, and onRefresh reads it
 * to refresh the current page.
 */
package com.renmeza.Rhythm.ui.dynamic

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDynamicBinding
import com.renmeza.Rhythm.ui.dynamic.adapter.DynamicViewPageAdapter
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareFragment
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareParentFragment
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingFragment

class DynamicFragment : PRhBaseViewBindingFragment<FragmentDynamicBinding>() {
    /**
     * Shared by reference with the adapter; onRefresh indexes it by the pager's current item, so
     * its order must match the pages.
     */
    private val fragmentData by lazy {
        ArrayList<Fragment>()
    }

    /**
     * List order is tab order: the mediator reads titles by position, and setUIViewPagerStep3
     * scans pick in the same order.
     */
    private val titleData by lazy {
        ArrayList<DynamicTabInfo>()
    }

    private val adapter by lazy {
        DynamicViewPageAdapter(this, fragmentData, titleData)
    }

    @SuppressLint("InflateParams")
    private fun createCustomTabView(title: String): View {
        // Inflated with no parent, so layout attributes on the root are ignored, which is why
        // InflateParams is suppressed.
        val view = LayoutInflater.from(context).inflate(R.layout.dynamic_custom_tab, null, false)
        val videoCountText = view.findViewById<TextView>(R.id.bav)
        videoCountText.text = title
        videoCountText.typeface = FontsUtil.getDDINExpRegular()
        return view
    }

    private fun setUIViewPager() {
        // Cleared first so that calling initView again does not append a second set of tabs.
        titleData.clear()
        val tr = TranslateResource
        titleData.add(DynamicTabInfo("fav", tr.getStringResources("fav"), "0"))
        // This is the only entry with pick "1", so it is the tab that is selected at start.
        titleData.add(DynamicTabInfo("hot", tr.getStringResources("square_news"), "1"))
        titleData.add(DynamicTabInfo("topic", tr.getStringResources("topic"), "0"))
        // The mediator must create the tabs before Step3 can select one by index.
        setUIViewPagerStep2()
        setUIViewPagerStep3()
    }

    private fun setUIViewPagerStep2() {
        // With three pages and a limit of 2, every page stays created from any position.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = createCustomTabView(titleData[position].title)
            tab.view.setPadding(getDp(4), 0, getDp(4), 0)
        }.attach()
    }

    private fun setUIViewPagerStep3() {
        // Stays at the first tab when no entry has pick "1".
        var mPosition = 0
        for (i in titleData.indices) {
            if (TextUtils.equals(titleData[i].pick, "1")) {
                mPosition = if (OtherUtils.isRtl()) {
                    // With 3 tabs, index 0 becomes 2 and index 1 stays 1.
                    titleData.size - 1 - i
                } else {
                    i
                }
                break
            }
        }
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(mPosition))
    }

    override fun initView() {
        super.initView()
        val mTabLy = binding.tabLayout
        // The safe cast gives null when the params are not ConstraintLayout params. The fallback
        // then builds new ones from the current width and height, or from 0 when there are none.
        val mParams = mTabLy.layoutParams as? ConstraintLayout.LayoutParams
        mParams?.let {
            it.topMargin = ScreenUtil.getStatusBarHeight() + getDp(56)
            mTabLy.layoutParams = it
        } ?: kotlin.run {
            val tempParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams(mTabLy.layoutParams?.width ?: 0, mTabLy.layoutParams?.height ?: 0)
            )
            tempParams.topMargin = ScreenUtil.getStatusBarHeight() + getDp(56)
            mTabLy.layoutParams = tempParams
        }
        // Runs after the margin is set; builds the tabs and picks the starting one.
        setUIViewPager()
    }

    fun onRefresh() {
        if (fragmentData.isEmpty()) {
            return
        }
        // Pages that are not resumed are skipped, so only a resumed page refreshes.
        if (!fragmentData[binding.viewPager.currentItem].isResumed) {
            return
        }
        fragmentData[binding.viewPager.currentItem].let {
            // Only these two fragment types get doRefresh; any other page is left alone.
            if (it is PRhSquareFragment) it.doRefresh() else if (it is PRhSquareParentFragment) it.doRefresh()
        }
    }

    /**
     * Index 0 is the first titleData entry, "fav"; assigning currentItem uses ViewPager2's default
     * smooth scroll.
     */
    fun setNewDynamicTab(position: Int = 0) {
        binding.viewPager.currentItem = position
    }
}
