/*
 * Shows a paged grid of rooms that can be filtered by a game tag, with pull-to-refresh and
 * load-more. lazyInit attaches both adapters and asks the view model for the tags and the first
 * page. dataObserve then feeds tag lists into the tag row and room lists into handleLiveData. Page
 * 1 replaces the rows and may insert a task row and a banner row; later pages are appended. The
 * view model's currentPage is shared state: it picks which indicator to stop, and load-more
 * increments it before requesting.
 */
package com.renmeza.Rhythm.ui.live.item

import android.annotation.SuppressLint
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.CommonApp
import com.belviria.common.extension.fitStatusBar
import com.model.LiveList2Model
import com.model.SystemSkinModel
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.callback.LivePageEvent
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.databinding.FragmentItemLiveBinding
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView
import com.renmeza.Rhythm.ui.live.PRhLiveFragment
import com.renmeza.Rhythm.ui.live.adapter.LiveGameTagAdapter
import com.renmeza.Rhythm.ui.live.adapter.PRhLiveAdapter
import com.renmeza.Rhythm.ui.live.decoration.PRhLiveItemDecoration
import com.renmeza.im.base.adapter.PRhAbstractRecycleAdapter
import com.renmeza.im.base.mvvm.PRhBaseMVVMFragment

class PRhItemLiveFragment : PRhBaseMVVMFragment<FragmentItemLiveBinding, PRhItemLiveViewModel>(),
    LivePageEvent {
    /**
     * TYPE_BANNER and TYPE_TASK are the itemType values of the extra rows this fragment inserts,
     * and the grid gives those rows both columns.
     */
    companion object {
        const val TYPE_LIVE = 0
        const val TYPE_PARTY = 1
        const val TYPE_BANNER = 2
        const val TYPE_TASK = 3
        /**
         * The two strings are read back from the arguments in initView.
         */
        fun newInstance(type: String, roomType: String): PRhItemLiveFragment {
            return PRhItemLiveFragment().apply {
                arguments = bundleOf("type" to type, "roomType" to roomType)
            }
        }
    }


    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        PRhLiveAdapter()
    }
    private val gameTagAdapter: LiveGameTagAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LiveGameTagAdapter()
    }
    /**
     * The selected tag name, sent with every request; when it is null or empty the tag row is
     * hidden.
     */
    private var gameName: String? = null


    /**
     * A current page of 1 means a pull-to-refresh is in progress, so its indicator is stopped; any
     * other page means a load-more.
     */
    private fun finishRefresh() {
        if (viewModel.currentPage == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.recyclerView.finishLoadMore()
        }
    }

    /**
     * Falls back to 234 when the parent is not a PRhLiveFragment.
     */
    private fun getCityId(): Int {
        return (parentFragment as? PRhLiveFragment)?.getCityId() ?: 234
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleLiveData(list: ArrayList<LiveList2Model.LiveList2Bean>) {
        if (viewModel.currentPage == 1) {
            //没有缓存和网络都没数据,显示暂无数据
            binding.stateView.finished(
                list.isEmpty(),
                viewModel.checkFav(),
                viewModel.roomType,
                gameName
            )
            // Counted before the extra rows are added, so load-more needs at least 11 real rooms.
            binding.recyclerView.setEnabledLoadMore(list.size > 10)
            binding.refreshLayout.finishRefresh()
            // A banner row is only added when there are banners and at least one room.
            viewModel.banners?.takeIf { it.isNotEmpty() && list.isNotEmpty() }?.let {
                //音声banner
                adapter.banners = it
                // With 2 rooms the banner goes at index 2, at the end; with 10 rooms it goes at
                // index 4, ahead of the fifth room.
                list.add(list.size.coerceAtMost(4), LiveList2Model.LiveList2Bean(TYPE_BANNER))
            }
            viewModel.liveTopTaskList?.run {
                //顶部任务
                adapter.liveTopTaskList = this.filterNotNull()
                // Added after the banner, so the task row pushes the banner down one position.
                list.add(0, LiveList2Model.LiveList2Bean(TYPE_TASK))
            }
            adapter.setData(list)
            // This threshold counts the inserted task and banner rows as well.
            if (list.size < 6) binding.recyclerView.setEnableLoadMoreUI(false) else binding.recyclerView.setEnableLoadMoreUI(
                true
            )
        } else {
            adapter.addAllData(viewModel.diffData(list, adapter.data))
        }

        //上拉加载
        if (list.isEmpty()) {
            binding.recyclerView.finishLoadMoreWithNoMoreData()
        } else {
            binding.recyclerView.finishLoadMore()
        }
    }

    override fun dataObserve() {
        super.dataObserve()
        viewModel.gameBarLiveData.observe(viewLifecycleOwner) {
            // The first tag's name becomes the selected game; it is null when the list is empty.
            gameName = (it.firstOrNull() as SystemSkinModel.TopBar?)?.name
            gameTagAdapter.setList(it)
        }
        viewModel.liveDataLiveData.observe(viewLifecycleOwner) {
            // bindingNullable skips results that arrive after the view is gone.
            bindingNullable?.run {
                handleLiveData(ArrayList(it))
            }
            bindingNullable?.apply {
                tagRecycleView.visibility =
                    if (gameName.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun doRefresh(insensibilityRefresh: Boolean) {
        // A silent refresh requests page 1 with no indicator, and only while the fragment is
        // added.
        if (insensibilityRefresh) {
            if (isAdded) {
                viewModel.requestData(1, getCityId(), gameName)
            }
        } else {
            binding.run {
                recyclerView.scrollToPosition(0)
                // autoRefresh fires the refresh listener below, which makes the actual request.
                refreshLayout.autoRefresh()
            }
            // Scrolling to position 0 means the page is at the top, so the activity is told that
            // directly.
            setHomeTabUI(true)
        }
    }

    override fun initListener() {
        binding.run {
            refreshLayout.setOnRefreshListener {
                viewModel.requestData(1, getCityId(), gameName)
            }
            recyclerView.setOnLoadMoreListener(object : PRhLoadMoreRecyclerView.OnLoaMoreListener {
                override fun onLoadMore() {
                    // The incremented value is the page that is requested.
                    viewModel.currentPage++
                    viewModel.requestData(viewModel.currentPage, getCityId(), gameName)
                }

            })
            gameTagAdapter.setOnTagSelectListener {
                // The new tag takes effect through the refresh listener, which requests page 1
                // with this name.
                gameName = it
                recyclerView.scrollToPosition(0)
                refreshLayout.autoRefresh()
            }

            adapter.setOnItemClickListener(object :
                PRhAbstractRecycleAdapter.OnItemClickListener<LiveList2Model.LiveList2Bean> {
                override fun onItemClick(position: Int, data: LiveList2Model.LiveList2Bean) {
                    // Nothing opens if the context is gone or the bridge is null.
                    context?.let {
                        CommonApp.liveBridge?.watchLive(
                            it,
                            data.roomid,
                            data.room_server
                        )
                    }
                }
            })

            recyclerView.addMyOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The parent's animation runs only while scrolling is idle, and the top state
                    // is recomputed at that point.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (parentFragment as? PRhLiveFragment)?.liveAnimator(true)
                        setHomeTabUI()
                    } else {
                        (parentFragment as? PRhLiveFragment)?.liveAnimator(false)
                    }
                }
            })
        }
    }

    override fun initView() {
        binding.run {
            arguments?.let {
                // Missing keys become empty strings, so the background falls to the default image.
                viewModel.type = it.getString("type", "")
                viewModel.roomType = it.getString("roomType", "")
            }
            binding.space.fitStatusBar()
            binding.ivBg.setImageResource(
                when (viewModel.type) {
                    "live_hot" -> R.drawable.bg_live_top_live
                    "party_hot" -> R.drawable.bg_live_top_party
                    else -> R.drawable.bg_live_top_other
                }
            )
            //分割线
            tagRecycleView.setHasFixedSize(true)
            recyclerView.setHasFixedSize(true)
            recyclerView.setPreloadOffset(1)
            recyclerView.addItemDecoration(PRhLiveItemDecoration())

            recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // In the party room type every row takes both columns, which gives a
                        // single-column list.
                        return if (adapter.data[position].itemType == TYPE_BANNER ||
                            adapter.data[position].itemType == TYPE_TASK || viewModel.roomType == "party"
                        ) 2 else 1
                    }
                }
            }

            stateView.loading()
        }
    }

    override fun isPageInTop(): Boolean {
        // Without a view the page counts as being at the top.
        if (view == null) return true
        val firstVisibleItemPosition =
            (binding.recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        // The page counts as at the top while the first visible position is below 5 for party
        // pages or below 10 otherwise; for example, position 7 is still at the top on a non-party
        // page.
        return !if (viewModel.checkParty()) firstVisibleItemPosition >= 5 else
            firstVisibleItemPosition >= 10
    }

    override fun lazyInit() {
        // The type is set before the adapter is attached, so the first bind already sees it.
        adapter.type = viewModel.type
        binding.recyclerView.adapter = adapter
        //标签
        binding.tagRecycleView.adapter = gameTagAdapter
        viewModel.requestGameAndList(viewLifecycleOwner, getCityId())
    }

    override fun onPause() {
        super.onPause()
        // Stops whichever indicator is still spinning so none stays visible after pausing.
        finishRefresh()
    }

    private fun setHomeTabUI(toTop: Boolean? = null) {
        // An explicit value overrides the position check.
        if (toTop != null) {
            (activity as? MainPageEvent)?.onPageInTop(toTop)
            return
        }
        (activity as? MainPageEvent)?.onPageInTop(isPageInTop())
    }

}
