package com.torvalia.gift.widget

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torvalia.gift.widget.tablayout.SlidingTabLayout2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gift picker's tabs over its pager: titles from the pager, paging on click, the bag's unchecked state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlidingTabLayout2Test {

    @Test
    fun clicksPageOrReselectAndTheBagUnchecksTheTabs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager2Fix(activity, null)
        val tabs = SlidingTabLayout2(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(pager); addView(tabs) })
        pager.bindSlidingAdapter(activity, listOf("Hot", "Lucky", "VIP")) { Fragment() }
        val reselects = mutableListOf<Pair<Int, Boolean>>()
        tabs.setOnTabReselectListener { position, isBagSelect -> reselects += position to isBagSelect }

        tabs.setViewPager(pager, true)
        assertEquals(3, tabs.tabCount)
        assertEquals("Lucky", tabs.getTitleView(1).text.toString())
        assertTrue(tabs.isUncheckTab)
        assertFalse(tabs.getTitleView(0).isSelected)

        // the bag is shown: a click on the pager's current tab goes back to the store
        tabs.getTitleView(0).parent.let { (it as android.view.View).performClick() }
        assertEquals(listOf(0 to true), reselects)
        assertFalse(tabs.isUncheckTab)
        assertTrue(tabs.getTitleView(0).isSelected)

        (tabs.getTitleView(2).parent as android.view.View).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(tabs.getTitleView(2).isSelected)
        assertEquals(1, reselects.size)
    }
}
