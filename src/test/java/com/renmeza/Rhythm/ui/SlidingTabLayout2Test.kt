package com.renmeza.Rhythm.ui

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renmeza.Rhythm.tools.myview.tablayout.SlidingTabLayout2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The 1v1 home page tabs: a tap on a title turns the pager, and turning the
 * pager selects its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlidingTabLayout2Test {

    private class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 3
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun aTapOnATitleTurnsThePagerAndThePagerSelectsItsTitle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = ViewPager2(activity).apply { adapter = Pages() }
        val tabs = SlidingTabLayout2(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, -1, 100)
            addView(pager, -1, 500)
        })
        tabs.setViewPager(pager, listOf("hot", "new", "nearby"))

        val titles = (tabs.getChildAt(0) as ViewGroup)
        assertEquals("new", (titles.getChildAt(1) as TextView).text)
        titles.getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)

        pager.setCurrentItem(1, false)
        assertEquals(1, tabs.currentTab)
    }
}
