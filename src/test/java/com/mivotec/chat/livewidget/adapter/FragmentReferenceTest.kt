package com.mivotec.chat.livewidget.adapter

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ItemMultiPkMvpRankBinding
import com.model.MultiPkMvpBean
import com.model.MultiPkMvpItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun anMvpRowOfAnUnfollowedUserShowsTheFollowIconAfterAFollowedOne() {
        CommonApp.application = RuntimeEnvironment.getApplication()
        PreferenceManager.init(CommonApp.application)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MultiPkMvpListAdapter({ _, _ -> }, {})
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter
        fun row(followed: Boolean) = MultiPkMvpBean(MultiPkMvpItemType.TYPE_DATA, "1", "9", null, 1, "Ana", score = "120", followStatus = followed)
        adapter.setList(listOf(row(true)))
        shadowOf(Looper.getMainLooper()).idle()
        adapter.setList(listOf(row(false)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ContextCompat.getDrawable(activity, DrawableResources.ic_pk_mvp_item_follow)!!.constantState,
            ItemMultiPkMvpRankBinding.bind(list.getChildAt(0)).ivFollow.drawable?.constantState)
    }
}
