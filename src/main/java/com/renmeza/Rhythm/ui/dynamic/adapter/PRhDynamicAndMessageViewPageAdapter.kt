/*
 * Serves ViewPager pages straight from a fixed fragment list, with count and titles by position;
 * tagLIst must be at least as long as fragmentList or getPageTitle throws, and only the current
 * fragment is resumed.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renmeza.Rhythm.ui.dynamic.DynamicTabInfo

class PRhDynamicAndMessageViewPageAdapter(
    fm: FragmentManager,
    private val fragmentList: List<Fragment>,
    private val tagLIst: ArrayList<DynamicTabInfo>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return this.tagLIst[position].title
    }

}
