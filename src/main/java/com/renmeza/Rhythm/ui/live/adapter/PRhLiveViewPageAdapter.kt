/*
 * Supplies a pager with a fixed list of fragments and takes each page title from the matching
 * Menu's style label. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
 * resumed state.
 */
package com.renmeza.Rhythm.ui.live.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.model.SystemSkinModel.Menu

class PRhLiveViewPageAdapter : FragmentPagerAdapter {
    private val fragmentList: List<Fragment>
    private val tagLIst: ArrayList<Menu>

    constructor(fm: FragmentManager, fragmentList: List<Fragment>, tagLIst: ArrayList<Menu>) : super(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        this.fragmentList = fragmentList
        this.tagLIst = tagLIst
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // tagLIst is read at the same position as fragmentList. It needs at least as many entries
        // as there are fragments, or this line throws.
        return tagLIst[position].style.label
    }
}
