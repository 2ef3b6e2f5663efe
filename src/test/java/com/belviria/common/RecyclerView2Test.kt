package com.belviria.common

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.belviria.CommonApp
import com.belviria.common.widget.LoadMoreRecyclerView
import com.belviria.common.widget.recyclerview2.IActionView
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.belviria.common.widget.recyclerview2.RecyclerView2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A paged list: more is asked for once at the end, never while a load runs or after the last page; the empty view shows only when nothing loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerView2Test {
    private val app: Application = RuntimeEnvironment.getApplication()

    private class Items(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 10) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    private class Empty(private val emptyView: View) : IActionView {
        override fun onBindToRecyclerView(recyclerView: RecyclerView2, layoutParams: ViewGroup.LayoutParams) {}
        override fun onRecyclerViewLoadStatusChanged(status: LoadStatus) {}
        override fun getView() = emptyView
    }

    private fun layout(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 1000)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun loadsMoreOnceAtTheEndAndStopsAfterTheLastPage() {
        val list = RecyclerView2(app)
        val statuses = ArrayList<LoadStatus>()
        list.setOnLoadStatusChangedListener { statuses.add(it) }
        list.setLayoutManager(LinearLayoutManager(app))
        list.setEnableLoadMore(true)
        list.setAdapter(Items(200))
        layout(list)
        val refresh = list.getChildAt(0) as ViewGroup
        val recycler = (0 until refresh.childCount).map { refresh.getChildAt(it) }.first { it is RecyclerView } as RecyclerView
        recycler.scrollBy(0, 500)
        assertEquals(emptyList<LoadStatus>(), statuses)
        recycler.scrollBy(0, 100000)
        recycler.scrollBy(0, -10)
        recycler.scrollBy(0, 10)
        assertEquals(listOf(LoadStatus.STATUS_LOADING_MORE), statuses)
        list.setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
        recycler.scrollBy(0, -10)
        recycler.scrollBy(0, 10)
        assertEquals(1, statuses.size)
        list.setLoadStatus(LoadStatus.STATUS_NORMAL)
        recycler.scrollBy(0, -10)
        recycler.scrollBy(0, 10)
        assertEquals(2, statuses.size)
    }

    @Test
    fun emptyViewShowsOnlyForAnEmptyFinishedList() {
        val list = RecyclerView2(app)
        val empty = View(app)
        val items = Items(0)
        list.setLayoutManager(LinearLayoutManager(app))
        list.setAdapter(items)
        list.setEmptyView(Empty(empty))
        list.setLoadStatus(LoadStatus.STATUS_REFRESHING)
        assertEquals(View.GONE, empty.visibility)
        list.setLoadStatus(LoadStatus.STATUS_NORMAL)
        assertEquals(View.VISIBLE, empty.visibility)
        items.count = 3
        items.notifyDataSetChanged()
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun loadMoreFooterGoesWhenLoadMoreIsTurnedOff() {
        val list = LoadMoreRecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = Items(3)
        layout(list)
        assertEquals(4, list.childCount)
        list.setEnabledLoadMore(false)
        layout(list)
        assertEquals(3, list.childCount)
    }

    @Test
    fun aRetriedLoadIsNotAskedForAgainWhileItRuns() {
        CommonApp.application = app
        val list = LoadMoreRecyclerView(app)
        var loads = 0
        list.setOnLoaMoreListener { loads++ }
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = Items(3)
        list.setStatus(LoadMoreRecyclerView.Status.STATUS_LOAD_FAILED)
        layout(list)
        list.getChildAt(3).findViewById<View>(ViewIds.contentLayout).performClick()
        list.smoothScrollBy(0, 10)
        list.stopScroll()
        assertEquals(1, loads)
    }
}
