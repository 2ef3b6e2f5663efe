package com.belviria.common.widget.recyclerview2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 带下拉刷新、滑到底部加载更多和空视图的列表。
 * 用户触发刷新/加载更多时通过 [setOnLoadStatusChangedListener] 通知，数据回来后调用 [setLoadStatus] 结束
 */
class RecyclerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val refreshLayout = SwipeRefreshLayout(context)
    private val recyclerView = RecyclerView(context)

    private var loadStatus = LoadStatus.STATUS_NORMAL
    private var enableLoadMore = false
    private var preloadOffset = 0
    private var onLoadStatusChanged: ((LoadStatus) -> Unit)? = null

    private var emptyView: IActionView? = null
    private var emptyViewInstance: View? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    var itemAnimator: RecyclerView.ItemAnimator?
        get() = recyclerView.itemAnimator
        set(value) {
            recyclerView.itemAnimator = value
        }

    init {
        recyclerView.layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        refreshLayout.addView(recyclerView)
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        refreshLayout.isEnabled = false
        refreshLayout.setOnRefreshListener {
            changeStatus(LoadStatus.STATUS_REFRESHING)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 || dx > 0) checkLoadMore()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) checkLoadMore()
            }
        })
    }

    private fun changeStatus(status: LoadStatus) {
        loadStatus = status
        emptyView?.onRecyclerViewLoadStatusChanged(status)
        updateEmptyView()
        onLoadStatusChanged?.invoke(status)
    }

    private fun lastVisiblePosition(): Int {
        return when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
    }

    /**
     * 滑到倒数第 [preloadOffset] 项时开始加载更多；正在加载、没有更多或失败时不触发
     */
    private fun checkLoadMore() {
        if (!enableLoadMore || loadStatus != LoadStatus.STATUS_NORMAL) return
        val count = adapter?.itemCount ?: return
        if (count == 0) return
        if (lastVisiblePosition() >= count - 1 - preloadOffset) {
            changeStatus(LoadStatus.STATUS_LOADING_MORE)
        }
    }

    fun setOnLoadStatusChangedListener(listener: (LoadStatus) -> Unit) {
        onLoadStatusChanged = listener
    }

    /**
     * 数据加载结束后设置结果状态，刷新圈随之停止
     */
    fun setLoadStatus(status: LoadStatus) {
        loadStatus = status
        if (status != LoadStatus.STATUS_REFRESHING) refreshLayout.isRefreshing = false
        emptyView?.onRecyclerViewLoadStatusChanged(status)
        updateEmptyView()
    }

    fun setEnableLoadMore(enable: Boolean) {
        enableLoadMore = enable
    }

    fun setEnablePullToRefresh(enable: Boolean) {
        refreshLayout.isEnabled = enable
    }

    fun setPreloadOffset(offset: Int) {
        preloadOffset = offset.coerceAtLeast(0)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.adapter = adapter
        adapter?.registerAdapterDataObserver(dataObserver)
        recyclerView.adapter = adapter
        updateEmptyView()
    }

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(decoration)
    }

    fun removeItemDecorationAt(index: Int) {
        if (index in 0 until recyclerView.itemDecorationCount) recyclerView.removeItemDecorationAt(index)
    }

    /**
     * 列表为空且不在加载中时显示的视图
     */
    fun setEmptyView(view: IActionView) {
        emptyViewInstance?.let { removeView(it) }
        emptyView = view
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val instance = view.getView()
        emptyViewInstance = instance
        view.onBindToRecyclerView(this, layoutParams)
        addView(instance, layoutParams)
        view.onRecyclerViewLoadStatusChanged(loadStatus)
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val instance = emptyViewInstance ?: return
        val loading = loadStatus == LoadStatus.STATUS_REFRESHING || loadStatus == LoadStatus.STATUS_LOADING_MORE
        val empty = (adapter?.itemCount ?: 0) == 0
        instance.visibility = if (empty && !loading) View.VISIBLE else View.GONE
    }
}
