/*
 * Supplies ViewPager2 with one page per privilege entry, each a VipPrivilegeShowFragment built by
 * get from the entry at that position.
 */
package com.renmeza.Rhythm.ui.mine.vip.show

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.model.VipPrivilegeBean

class ViewPagerAdapter(context: FragmentActivity ,var data:List<VipPrivilegeBean.PrivilegeInfoBean>): FragmentStateAdapter(context) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        return VipPrivilegeShowFragment.get(data[position])
    }
}
