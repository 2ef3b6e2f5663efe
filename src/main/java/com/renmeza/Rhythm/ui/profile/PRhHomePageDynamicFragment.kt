/*
 * Shows one user's dynamic feed as a pageable list with pull-to-refresh, fed by a square view
 * model. initView registers the provider, reads uid from the arguments and sets up the list, and
 * lazyResume or a pull asks for the first page along with a banner. A load-more bump raises
 * currentPage and fetches that page. Each LiveData emission first applies the header banner, then
 * either replaces the list (page 1) or appends to it. Adapter item actions go to the view model,
 * and scroll state shows or hides the parent fragment's add-dynamic control.
 */
package com.renmeza.Rhythm.ui.profile

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getDp
import com.belviria.common.utils.isNotNull
import com.model.Dynamic
import com.renmeza.Rhythm.databinding.FragmentHomePageDynamicBinding
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView
import com.renmeza.Rhythm.ui.dynamic.adapter.PRhDynamicAdapter
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareViewModel
import com.renmeza.Rhythm.ui.profile.listener.PRhShowAndDynamicListener
import com.renmeza.Rhythm.ui.topic.PRhHomepageUserMoreTopicActivity
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingFragment
import kotlinx.coroutines.launch

class PRhHomePageDynamicFragment : PRhBaseViewBindingFragment<FragmentHomePageDynamicBinding>(),
    PRhDynamicAdapter.OnItemOperateListener {
    /**
     * Set in onAttach from the parent fragment. It stays null when there is no parent fragment or
     * the parent does not implement the listener, since the failed cast is caught.
     */
    private var showAndDynamicListener: PRhShowAndDynamicListener? = null

    private val type = "user"

    private var uid: String = ""

    /**
     * Lazy, so requireActivity runs only on first use; initView touches it after the fragment is
     * attached.
     */
    private val adapter: PRhDynamicAdapter by lazy {
        PRhDynamicAdapter(requireActivity() as AppCompatActivity, this)
    }

    private val viewModel: PRhSquareViewModel by viewModels()

    /**
     * The page is always "1", whatever currentPage holds, so a refresh always asks for the first
     * page.
     */
    private fun generateDynamicParams(): Map<String, String> {
        return mapOf(
            "type" to type,
            "page" to "1",
            "uid" to uid
        )
    }

    /**
     * Clears the list, calls buildBanner, then adds the new items. Load-more stays off for short
     * results: 5 items turns it off, 6 turns it on.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleRefreshData(dynamicData: List<Dynamic>) {
        bindingNullable?.refreshLayout?.finishRefresh()
        adapter.dynamicData.clear()
        adapter.buildBanner()
        adapter.dynamicData.addAll(dynamicData)
        adapter.notifyDataSetChanged()

        if (dynamicData.size < 6) {
            bindingNullable?.recyclerView?.setEnableLoadMoreUI(false)
        } else {
            bindingNullable?.recyclerView?.setEnableLoadMoreUI(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleSquareData(dynamicData: List<Dynamic>) {
        // Drops the result if the view binding is already gone.
        val rv = bindingNullable ?: return
        // Page 1 is a full refresh; any later page is appended.
        if (viewModel.currentPage == 1) {
            handleRefreshData(dynamicData)
            return
        }
        // An empty page marks the end of paging. currentPage keeps the value it was raised to.
        if (dynamicData.isEmpty()) {
            // 最后一页
            rv.recyclerView.finishLoadMoreWithNoMoreData()
        } else {
            rv.recyclerView.finishLoadMore()
            adapter.addData(dynamicData)

        }
    }

    private fun onAddSelfToParent() {
        arguments?.let {
            // Bundle.getInt gives 0 when "position" is missing.
            val position = it.getInt("position")
            val parentActivity = context
            // The root view is handed to the bottom view pager only when the host is
            // PRhHomepageActivity.
            if (parentActivity is PRhHomepageActivity) {
                parentActivity.bottomViewPager.setViewPosition(
                    bindingNullable?.root,
                    position
                )
            }
        }

    }

    override fun dataObserve() {
        val uiEvent = viewModel.uiEvent
        // Collection runs in the fragment's lifecycleScope rather than the view's.
        lifecycleScope.launch {
            uiEvent.collect {
                registerUiEvent(it)
            }
        }
        viewModel.dynamicLiveData.observe(this) { dynamic ->
            viewModel.headerData?.let {
                adapter.setBanner(it)
                adapter.setBannerHorizontalPadding(12.getDp())
            }
            handleSquareData(dynamic)
        }
    }

    override fun initListener() {
        bindingNullable?.recyclerView?.setOnLoadMoreListener(object : PRhLoadMoreRecyclerView.OnLoaMoreListener {
            override fun onLoadMore() {
                // Raised before the request so handleSquareData sees a page above 1 and appends
                // rather than replaces.
                viewModel.currentPage++
                viewModel.getHomePageDynamicData(type, uid, viewModel.currentPage)
            }
        })

        bindingNullable?.refreshLayout?.setOnRefreshListener {
            viewModel.refreshDataWithBanner(generateDynamicParams())
        }
    }

    override fun initView() {
        // The provider is set first, before any refresh can reach the view model. uid must also be
        // read here, before lazyResume builds the request parameters.
        viewModel.initProvider(IndexDynamicApiProvider(this))
        onAddSelfToParent()
        arguments?.let {
            uid = it.getString("uid") ?: ""
        }
        bindingNullable?.recyclerView?.setPreloadOffset(1)
        bindingNullable?.recyclerView?.layoutManager = LinearLayoutManager(context)
        bindingNullable?.recyclerView?.adapter = adapter
        // The refresh layout's own load-more is off; paging comes only from the recycler's
        // load-more listener.
        bindingNullable?.refreshLayout?.setEnableLoadMore(false)
        bindingNullable?.recyclerView?.addMyOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The add-dynamic control shows only while the list is at rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showAndDynamicListener?.onShowAddDynamic(View.VISIBLE)
                } else {
                    showAndDynamicListener?.onShowAddDynamic(View.GONE)
                }
            }
        })

    }

    override fun lazyResume() {
        viewModel.refreshDataWithBanner(generateDynamicParams())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            showAndDynamicListener = parentFragment as PRhShowAndDynamicListener?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBlackCreate(dynamic: Dynamic, isBlack: Boolean) {
        viewModel.doBlackCreate(isBlack, dynamic.uid)
    }

    override fun onCommentLike(position: Int, dynamic: Dynamic) {
        viewModel.doCommentLike(dynamic.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDynamicDelete(position: Int, dynamic: Dynamic) {
        // The row is removed from the adapter only in the callback passed to doDynamicDelete.
        viewModel.doDynamicDelete(dynamic.id, position) {
            adapter.remove(position)
        }
    }

    override fun onMoreJoinedItemClickListener() {
        // Needs a live context and a known uid. The opened page gets half the screen height.
        if (context.isNotNull() && uid.isNotEmpty()) {
            PRhHomepageUserMoreTopicActivity.jump(
                requireContext(),
                uid,
                ScreenUtil.getScreenHeight() / 2
            )
        }
    }
}
