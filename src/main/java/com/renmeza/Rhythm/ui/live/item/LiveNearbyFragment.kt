/*
 * Shows a paged, pull-to-refresh grid of nearby live rooms and opens a room when an item is
 * tapped. lazyInit attaches the adapter and loads the first page only if location permission is
 * already granted. Otherwise it shows LocationPage, and onStateEvent fetches the location and then
 * loads. Every page from NearbyViewModel arrives through one observer and goes to handleList.
 * Scroll state drives the parent's liveAnimator and tells the activity whether the list is near
 * its top.
 */
package com.renmeza.Rhythm.ui.live.item

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.CommonApp
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.utils.LocationUtil
import com.model.LiveNearbyBean
import com.model.LiveNearbyListBean
import com.renmeza.Rhythm.callback.LivePageEvent
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.databinding.FragmentLiveNearbyBinding
import com.renmeza.Rhythm.tools.myview.state.LocationPage
import com.renmeza.Rhythm.ui.live.PRhLiveFragment
import com.renmeza.Rhythm.ui.live.adapter.NearbyAdapter
import com.renmeza.im.base.mvvm.PRhBaseMVVMFragment

/**
 * 附近直播界面
 */
class LiveNearbyFragment : PRhBaseMVVMFragment<FragmentLiveNearbyBinding, NearbyViewModel>(),
    LivePageEvent {
    private val adapter: NearbyAdapter by lazy(LazyThreadSafetyMode.NONE) { NearbyAdapter() }

    /**
     * An explicit toTop wins over isPageInTop; nothing happens if the activity is not a
     * MainPageEvent.
     */
    private fun setHomeTabUI(toTop: Boolean? = null) {
        (activity as? MainPageEvent)?.onPageInTop(toTop ?: isPageInTop())
    }

    override fun register() = binding.recyclerView

    /**
     * A silent refresh reloads page one only while attached. Otherwise it jumps to the top, and
     * autoRefresh fires the refresh listener, which loads page one.
     */
    override fun doRefresh(insensibilityRefresh: Boolean) {
        if (insensibilityRefresh) {
            if (isAdded) viewModel.getNearbyLiveList()
            return
        }
        binding.recyclerView.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
        setHomeTabUI(true)
    }

    override fun initView() {
        binding.space.fitStatusBar()
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener { viewModel.getNearbyLiveList() }
        // Passing false keeps pageIndex, so the next page is appended instead of restarting.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.getNearbyLiveList(false) }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as LiveNearbyBean
            context?.let { CommonApp.liveBridge?.watchLive(it, item.in_room, item.room_server) }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Idle restores the animator and re-reports top state. Dragging or settling hides
                // it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (parentFragment as? PRhLiveFragment)?.liveAnimator(true)
                    setHomeTabUI()
                } else {
                    (parentFragment as? PRhLiveFragment)?.liveAnimator(false)
                }
            }
        })
    }

    override fun lazyInit() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        adapter.loadMoreModule.run {
            // Load-more stays off when the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = false
        }
        if (!LocationUtil.hasPermission) loadSir.showOnce(LocationPage())
        else viewModel.getNearbyLiveList()
        with(viewModel) {
            // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
            liveDataLiveData.observe(viewLifecycleOwner) { data ->
                handleList(data)
            }
        }
    }

    override fun onStateEvent() {
        LocationUtil.openAndGetLocation(activity, { showLoading() }) {
            viewModel.getNearbyLiveList()
        }
    }

    /**
     * A refresh replaces the list and stops the refresh spinner, and a later page appends. A short
     * page ends load-more, and load-more is re-enabled afterwards either way.
     */
    private fun handleList(result: LiveNearbyListBean) {
        if (result.isRefresh) adapter.setList(result.list)
        else adapter.addData(result.list)
        showDone(adapter.data)
        if (result.isRefresh) binding.refreshLayout.finishRefresh()
        if (result.hasNextPage) adapter.loadMoreModule.loadMoreComplete()
        else adapter.loadMoreModule.loadMoreEnd()
        adapter.loadMoreModule.isEnableLoadMore = true
    }

    /**
     * With no view it counts as top. Otherwise, first visible position 9 is top and 10 is not.
     */
    override fun isPageInTop() =
        if (view == null) true else (binding.recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() < 10

    companion object {
        fun newInstance(type: String) =
            LiveNearbyFragment().apply {
                // Stores the type under the "type" key.
                arguments = bundleOf("type" to type)
            }
    }
}
