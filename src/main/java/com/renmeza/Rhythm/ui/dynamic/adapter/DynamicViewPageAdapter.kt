/*
 * Supplies one pager page per tab entry, chooses the fragment class by the tab name, and passes
 * that name under the "type" argument.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renmeza.Rhythm.ui.dynamic.DynamicTabInfo
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareFragment
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareParentFragment

class DynamicViewPageAdapter(
    fragment: Fragment,
    private val fragmentList: ArrayList<Fragment>,
    private val data: ArrayList<DynamicTabInfo>
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // The "fav" tab gets a single square list fragment, and every other tab gets the parent
        // fragment.
        val fragment = if (data[position].name == "fav") {
            PRhSquareFragment().apply {
                arguments = Bundle().apply {
                    putString("type", data[position].name)
                }
            }
        } else {
            PRhSquareParentFragment.newInstance().apply {
                arguments = Bundle().apply {
                    putString("type", data[position].name)
                }
            }
        }
        // The shared list grows on every creation, so its entries follow creation order rather
        // than position. A page that the pager recreates adds another entry.
        fragmentList.add(fragment)
        return fragment
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
