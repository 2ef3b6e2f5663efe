/*
 * Keeps the title styling of a SlidingTabLayout in step with a ViewPager. init links the two and
 * restyles every title on each page selection, and setData rebuilds the tabs before selecting one
 * and restyling.
 */
package com.renmeza.Rhythm.tools.util

import android.util.TypedValue
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.flyco.tablayout.SlidingTabLayout

object SlidingTabLayoutHelper {
    fun setData(selectItem: Int, fragmentsNum: Int, tabLayout: SlidingTabLayout) {
        // The tabs are rebuilt first, so that currentTab and setTextSize work against the new tab
        // count.
        tabLayout.notifyDataSetChanged()
        tabLayout.currentTab = selectItem
        // Reads currentTab back rather than using selectItem, so the styling follows the index the
        // layout actually holds.
        setTextSize(tabLayout.currentTab, tabLayout)
    }

    fun init(tabLayout: SlidingTabLayout, viewPager: ViewPager, doSelected: ((Int) -> Unit)? = null) {
        tabLayout.setViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Titles are restyled only when a page is selected, never during drag offsets; the
                // caller's callback runs after the restyle.
                setTextSize(position, tabLayout)
                if (doSelected != null)
                    doSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setTextSize(position: Int, tabLayout: SlidingTabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val title: TextView = tabLayout.getTitleView(i)
            if (position == i) {
                // COMPLEX_UNIT_PX treats the layout's textsize as raw pixels, with no scaling for
                // density or font size.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabLayout.textsize)
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabLayout.textsize)
            }
        }
    }
}
