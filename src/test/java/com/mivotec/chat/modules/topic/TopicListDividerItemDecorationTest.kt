package com.mivotec.chat.modules.topic

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The topic lists' dividers: one under every row, under the last only when asked, and one above
 * the first only when asked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopicListDividerItemDecorationTest {

    private fun laidOut(decoration: RecyclerView.ItemDecoration): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        rv.addItemDecoration(decoration)
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 400, 800)
        return rv
    }

    private fun RecyclerView.tops() = (0 until childCount).map { layoutManager!!.getTopDecorationHeight(getChildAt(it)) }
    private fun RecyclerView.bottoms() = (0 until childCount).map { layoutManager!!.getBottomDecorationHeight(getChildAt(it)) }

    @Test
    fun hotListDrawsUnderEveryRowIncludingTheLast() {
        val rv = laidOut(TopicListDividerItemDecoration(RuntimeEnvironment.getApplication(), 0xFFEEEEEE.toInt(), 1, true, false))
        assertEquals(listOf(0, 0, 0), rv.tops())
        assertEquals(listOf(1, 1, 1), rv.bottoms())
    }

    @Test
    fun recommendListLeavesTheLastRowOpenAndTopDividerIsOptIn() {
        val rv = laidOut(TopicListDividerItemDecoration(RuntimeEnvironment.getApplication(), 0xFFEEEEEE.toInt(), 2, false, false, 12, 12))
        assertEquals(listOf(2, 2, 0), rv.bottoms())
        val withTop = laidOut(TopicListDividerItemDecoration(RuntimeEnvironment.getApplication(), 0xFFEEEEEE.toInt(), 2, false, true))
        assertEquals(listOf(2, 0, 0), withTop.tops())
    }
}
