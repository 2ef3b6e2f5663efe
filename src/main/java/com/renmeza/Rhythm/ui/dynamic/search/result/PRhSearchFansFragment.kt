/*
 * Shows fan-search results in a paged list with pull-to-refresh and load-more. Each search sets
 * the view model's currentPage and then calls searchFans with the inherited keyword. Results come
 * back through resultByFansLiveData: page 1 replaces the list, and later pages are appended. The
 * binding is created once and kept, so a recreated view only registers its observers again.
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

class PRhSearchFansFragment: PRhSearchResultFragment() {

    private lateinit var binding: FragmentSearchResultBinding

    private val viewModel by viewModels<PRhSearchUserViewModel>()

    private val adapter by lazy {  PRhSearchFansUserAdapter(requireActivity()) }

    /**
     * Both observers are tied to viewLifecycleOwner, so they must be registered again for each new
     * view.
     */
    fun dataObserve() {
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.resultByFansLiveData.observe(viewLifecycleOwner) {
            // The branch reads currentPage when the result arrives, not when it was requested. For
            // example, after one load-more sets it to 2, the result is appended.
            if (viewModel.currentPage == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setData(it)
            } else {
                binding.refreshLayout.finishLoadMore()
                adapter.addAllData(it)
            }
            // The empty view follows the adapter's final contents, so a first page with no items
            // shows it.
            if (adapter.isEmpty()) {
                binding.emptyLayout.setVisible(true)
            } else {
                binding.emptyLayout.setVisible(false)
            }
        }
    }

    fun initView() {
        dataObserve()
        adapter.showFavButton = true
        // The provider is set before any listener can start a search.
        viewModel.initProvider(UserApiProvider(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.currentPage = 1
            viewModel.searchFans(keyword, viewModel.currentPage)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.currentPage += 1
            viewModel.searchFans(keyword, viewModel.currentPage)
        }

    }

    override fun clickSearch() {
        viewModel.currentPage = 1
        viewModel.searchFans(keyword, viewModel.currentPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On a later call, the stored binding keeps its listeners and adapter, so initView is
        // skipped and only the observers are added.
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
        // Re-run the search to refresh results that are already shown
        if (!adapter.isEmpty()) {
            clickSearch()
        }
    }

    override fun removeAll() {
        // Hides the empty view and clears the list but leaves currentPage unchanged.
        adapter.removeAll()
        binding.emptyLayout.setGone()
    }
}
