/*
 * Shows paged search results for the current keyword in a list with pull-to-refresh and load-more.
 * Refresh, load-more and clickSearch all set the view model's currentPage and call searchFav. The
 * result observer reads that same counter to decide whether to replace the list or append to it.
 */
package com.renmeza.Rhythm.ui.dynamic.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.provider.UserApiProvider
import com.renmeza.Rhythm.databinding.FragmentSearchResultBinding
import com.renmeza.Rhythm.ui.dynamic.search.PRhSearchUserViewModel
import com.renmeza.Rhythm.ui.dynamic.search.adapter.PRhSearchFansUserAdapter

/**
 * 搜索用户
 *
 */
class PRhSearchFavFragment : PRhSearchResultFragment() {
    /**
     * Holds currentPage, which is shared by the paging listeners and the result observer.
     */
    private val viewModel by viewModels<PRhSearchUserViewModel>()
    private lateinit var binding: FragmentSearchResultBinding
    /**
     * This is created on first use, which needs the fragment to be attached to an activity.
     */
    private val adapter by lazy { PRhSearchFansUserAdapter(requireActivity()) }

    override fun removeAll() {
        adapter.removeAll()
        binding.emptyLayout.setGone()
    }

    override fun clickSearch() {
        // Resetting to page 1 makes the result observer replace the list instead of appending.
        viewModel.currentPage = 1
        viewModel.searchFav(keyword, viewModel.currentPage)
    }

    fun dataObserve() {
        // Any refresh signal stops both the refresh and the load-more indicators.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        //搜索结果
        viewModel.resultByFansLiveData.observe(viewLifecycleOwner) { it ->
            if (viewModel.currentPage == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setData(it)
            } else {
                binding.refreshLayout.finishLoadMore()
                adapter.addAllData(it)
            }
            // The empty layout shows only when no rows remain after the update, such as when the
            // first page is empty.
            binding.emptyLayout.setVisible(adapter.isEmpty())
        }
    }

    fun initView() {
        dataObserve()
        adapter.showUnFavButton = true
        // The provider is set before the listeners that trigger searches are registered.
        viewModel.initProvider(UserApiProvider(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.currentPage = 1
            viewModel.searchFav(keyword, viewModel.currentPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // For example, page 2 becomes 3, so the observer appends the results.
            viewModel.currentPage = viewModel.currentPage + 1
            viewModel.searchFav(keyword, viewModel.currentPage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated and set up only on the first call. Later calls return the same
        // root, so listeners are never registered twice; observers are re-registered for each new
        // view lifecycle.
        if (!this::binding.isInitialized) {
            binding = FragmentSearchResultBinding.inflate(inflater, container, false)
            initView()
        } else {
            dataObserve()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This reloads from page 1 only when results are already shown, which replaces the list.
        if (!adapter.isEmpty()) {
            clickSearch()
        }
    }
}
