package com.renmeza.Rhythm.ui.contacts.fragment

import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.utils.TranslateResource
import com.google.android.material.tabs.TabLayoutMediator
import com.renmeza.Rhythm.databinding.FragmentVisitorBinding
import com.renmeza.Rhythm.ui.contacts.PRhContactsViewPagerAdapter

/**
 * 访客页：两个分页，看过我的人（viewed）和我看过的人（view）。
 */
class PRhVisitorFragment : BaseBindingFragment<FragmentVisitorBinding>() {

    override fun initView() {
        super.initView()
        val viewpager = bindingValue?.viewPager ?: return
        val tablayout = bindingValue?.tablayout ?: return
        val viewPagerAdapter = PRhContactsViewPagerAdapter(childFragmentManager, lifecycle)
        viewPagerAdapter.addFragment(
            PRhViewedViewListFragment(),
            TranslateResource.getStringResources("visited_homepage")
        )
        viewPagerAdapter.addFragment(
            PRhViewViewListFragment(),
            TranslateResource.getStringResources("visit_record")
        )
        // Page state is not saved, so a re-created fragment starts again on the first page.
        viewpager.isSaveEnabled = false
        viewpager.adapter = viewPagerAdapter
        TabLayoutMediator(tablayout, viewpager) { tab, position ->
            tab.text = viewPagerAdapter.getPageTitle(position)
        }.attach()
    }
}
