/*
 * Backs a ViewPager2 with a list of fragments and a parallel list of titles, both filled by the
 * caller. addFragment appends to both lists, so the same position in each belongs to one page.
 * createFragment and getPageTitle read those lists by position.
 */
package com.renmeza.Rhythm.ui.contacts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PRhContactsViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    private val fragmentList = mutableListOf<Fragment>()
    private val titleList = mutableListOf<String>()

    /**
     * 添加页面
     * @param fragment 页面
     * @param title 页面标题
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

    /**
     * Hands back the stored instance instead of building a new one, so a position beyond what
     * addFragment has supplied throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * 获取所有页面
     */
    fun getData(): MutableList<Fragment> {
        return fragmentList
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * 获取页面标题
     */
    fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

}
