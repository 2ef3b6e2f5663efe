package com.mivotec.chat.livewidget.adapter

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The adapters load images against the fragment that hosts their list, and against a view when there is none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentReferenceTest {

    class Rows : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {}
    }

    class ListFragment : Fragment() {
        val adapter = Rows()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            (view as RecyclerView).adapter = adapter
        }
    }

    @Test
    fun findsTheHostingFragmentAndNothingOutsideOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment, fragment.adapter.fragmentReference?.get())
        assertSame(fragment, fragment.adapter.getFragmentReference()?.get())

        val loose = Rows()
        assertNull(loose.fragmentReference)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = loose
        assertNull(loose.fragmentReference)
    }
}
