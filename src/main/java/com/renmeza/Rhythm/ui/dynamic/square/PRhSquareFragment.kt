/*
 * Shows a paged list of dynamics in a pull-to-refresh list, with request parameters built from the
 * fragment's "type" argument. A first load comes from lazyResume or the refresh listener through
 * refreshDataWithBanner, and later pages come from the load-more listener, which raises
 * viewModel.currentPage before calling getDynamicData. Every result arrives through
 * dynamicLiveData, observed in lazyInit, which applies any header banner and then lets
 * handleSquareData choose by currentPage: page 1 replaces the list, and later pages append to it.
 * Scroll-idle events and doRefresh report whether the list is near the top to a hosting
 * MainPageEvent activity.
 */
package com.renmeza.Rhythm.ui.dynamic.square

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.getDp
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.databinding.FragmentDynamicSquareBinding
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView
import com.renmeza.Rhythm.ui.dynamic.DynamicFragment
import com.renmeza.Rhythm.ui.dynamic.adapter.PRhDynamicAdapter
import com.renmeza.im.base.mvvm.PRhBaseMVVMFragment

class PRhSquareFragment : PRhBaseMVVMFragment<FragmentDynamicSquareBinding, PRhSquareViewModel>(),
    PRhDynamicAdapter.OnItemOperateListener {

    /**
     * Read from arguments in initView. "topic" switches the request to topic id and sub tab. "fav"
     * turns on the empty-fav image and the empty-list reload in lazyResume.
     */
    private var type: String = ""
    private var topicId: Int = 0
    private var topicSubTab: Int = 0

    /**
     * Lazy, so requireActivity runs only on first use, after the fragment is attached.
     */
    private val adapter: PRhDynamicAdapter by lazy { PRhDynamicAdapter(requireActivity() as AppCompatActivity, this) }
    private val isFavType get() = type == "fav" // 我喜欢的模式
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "setAsBlack") {
                val uid = intent.getStringExtra("uid")
                // Acts only on a non-empty uid while the fragment has a context and a live
                // binding, because broadcasts can still arrive while the view is gone.
                if (null != uid && "" != uid && null != this@PRhSquareFragment.context && null != bindingNullable) {
                    adapter.changeBlackListUserUI(uid)
                }
            }
        }
    }

    /**
     * Ends the indicator that matches the current page: page 1 stops pull-to-refresh, and any
     * later page stops the load-more footer.
     */
    private fun autoFinishRefresh(){
        if (viewModel.currentPage == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.recyclerView.finishLoadMore()
        }
    }

    /**
     * Example: type "topic", topicId 12 and topicSubTab 3 give {type="", topic_id="12",
     * sub_tab="3"}. Type "fav" gives {type="fav"}.
     */
    private fun generateDynamicParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        if (type == "topic") {
            params["type"] = ""
            params["topic_id"] = topicId.toString()
            params["sub_tab"] = topicSubTab.toString()
        } else {
            params["type"] = type
        }
        return params
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleRefreshData(it: List<Dynamic>) {
        binding.refreshLayout.finishRefresh()
        adapter.dynamicData.clear()
        adapter.buildBanner()
        adapter.dynamicData.addAll(it)
        adapter.notifyDataSetChanged()
        this@PRhSquareFragment.showDone(it) { pageEmptyLayout ->
            if (isFavType) {
                //关注空页面
                pageEmptyLayout.dynamicView(R.drawable.ic_empty_fav)
            }
        }
        // A first page with fewer than 6 items hides the load-more footer. For example, 4 items
        // turn it off and 6 items keep it on.
        if (it.size < 6) {
            binding.recyclerView.setEnableLoadMoreUI(false)
        } else {
            binding.recyclerView.setEnableLoadMoreUI(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleSquareData(it: List<Dynamic>) {
        // Results that land after the view is destroyed are dropped, since binding would not be
        // usable.
        if (null == bindingNullable) return
        if (viewModel.currentPage == 1) {
            // 刷新逻辑
            handleRefreshData(it)
        } else {
            // 加载更多逻辑
            if (it.isEmpty()) {
                // On a later page, an empty result marks the end of data. A non-empty result is
                // appended without clearing what is already shown.
                binding.recyclerView.finishLoadMoreWithNoMoreData()
            } else {
                binding.recyclerView.finishLoadMore()
                adapter.addData(it)
            }
        }
    }

    /**
     * 配合fragment做切换
     * @param toTop 是否到达顶部
     */
    private fun setHomeTabUI(toTop: Boolean? = null) {
        // An explicit value wins. Null falls back to measuring the list with isPageInTop.
        if (null != toTop) {
            (activity as? MainPageEvent)?.onPageInTop(toTop)
        } else {
            (activity as? MainPageEvent)?.onPageInTop(isPageInTop())
        }
    }

    fun doRefresh() {
        // Scrolls up first so the list is already at the top when autoRefresh triggers the refresh
        // listener. It then reports top state true without measuring.
        binding.recyclerView.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
        setHomeTabUI(true)
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshDataWithBanner(generateDynamicParams())
        }
        binding.recyclerView.addMyOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setHomeTabUI()
                }
            }
        })
        binding.recyclerView.setOnLoadMoreListener(object : PRhLoadMoreRecyclerView.OnLoaMoreListener {
            override fun onLoadMore() {
                // The page is raised before the request because handleSquareData reads currentPage
                // to tell appended pages from a refresh.
                viewModel.currentPage = viewModel.currentPage + 1
                viewModel.getDynamicData(generateDynamicParams(), viewModel.currentPage)
            }
        })
    }

    override fun initView() {
        arguments?.apply {
            // A missing "type" becomes an empty string, which is sent unchanged as the "type"
            // parameter.
            type = getString("type") ?: ""
            if (TextUtils.equals(type, "topic")) {
                topicId = getInt("topicId", 0)
                topicSubTab = getInt("topicSubTab", 0)
            }
        }

        if (TextUtils.equals(type, "topic")) {
            binding.refreshLayout.setPadding(0, getDp(4), 0, 0)
        }
        viewModel.initProvider(IndexDynamicApiProvider(this))
        // Paging is driven by the recycler view's own load-more listener rather than by the
        // refresh layout.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.setPreloadOffset(1)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The receiver is registered only when a context exists. onDestroyView returns early under
        // the same condition.
        context?.apply ctx@{
            IntentFilter().apply {
                addAction("setAsBlack")
                addAction("unSetAsBlack")
                ContextCompat.registerReceiver(this@ctx, receiver, this, 4)
            }
        }
    }

    fun isPageInTop(): Boolean {
        // A missing view counts as at top. Otherwise the list is at top while the first visible
        // position is below 5: position 4 gives true, and 5 gives false.
        return if (null == view) true else (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < 5
    }

    override fun lazyInit() {
        viewModel.dynamicLiveData.observe(this) {
            // Header data is applied before the list is handled, so it is in place when
            // handleRefreshData calls buildBanner.
            viewModel.headerData?.let { headerData -> adapter.setBanner(headerData) }
            handleSquareData(it)
        }
        viewModel.blackCreateResultLiveData.observe(this) {
            // The result is turned into a string to match the string uid that the broadcast path
            // passes in.
            adapter.changeBlackListUserUI(it.toString())
        }
        LiveDataBus.get().with("refreshDynamicList").observe(this) {
            // 强制刷新
            doRefresh()
        }
    }

    // 当切换到对应的tab时
    override fun lazyResume() {
        // The first visit loads data. Later visits reload only in fav mode, and only when the list
        // is empty.
        if (!isLoadData) {
            viewModel.refreshDataWithBanner(generateDynamicParams())
        } else {
            if (isFavType) {
                if (adapter.dynamicData.isEmpty()) {
                    viewModel.refreshDataWithBanner(generateDynamicParams())
                }
            }
        }
    }

    override fun onBlackCreate(dynamic: Dynamic, isBlack: Boolean) {
        viewModel.doBlackCreate(isBlack, dynamic.uid)
    }

    override fun onCommentLike(position: Int, dynamic: Dynamic) {
        viewModel.doCommentLike(dynamic.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            context ?: return
            // Any unregister error is caught and printed, so view teardown still completes.
            requireContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDynamicDelete(position: Int, dynamic: Dynamic) {
        // The row is removed only from the callback passed to doDynamicDelete, using the position
        // captured when the delete was requested.
        viewModel.doDynamicDelete(dynamic.id, position) {
            adapter.remove(position)
        }
    }

    override fun onMoreJoinedItemClickListener() {

    }

    override fun onPause() {
        super.onPause()
        autoFinishRefresh()
    }

    /**
     * Selects tab 1 on the parent only when the parent is a DynamicFragment; otherwise it does
     * nothing.
     */
    override fun onStateEvent() {
        (parentFragment as? DynamicFragment)?.setNewDynamicTab(1)
    }

    override fun register(): PRhLoadMoreRecyclerView {
        // Gives the base class this fragment's load-more list.
        return binding.recyclerView
    }
}
