/*
 * Shows paged user search results in a list with pull-to-refresh and load-more. A search, a
 * refresh or a load-more sets the view model's page counter and calls searchNormal with the
 * keyword. Two observers then stop the refresh indicators and either replace or append the
 * adapter's rows. Tapping a row opens the homepage activity with that user's uid.
 */
package com.renmeza.Rhythm.ui.dynamic.search.result

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.provider.UserApiProvider
import com.renmeza.Rhythm.api.entity.PRhNearListInfo
import com.renmeza.Rhythm.databinding.FragmentSearchResultBinding
import com.renmeza.Rhythm.ui.dynamic.search.PRhSearchUserViewModel
import com.renmeza.Rhythm.ui.dynamic.search.adapter.PRhSearchUserAdapter
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.im.base.adapter.PRhAbstractRecycleAdapter

class PRhSearchUserFragment : PRhSearchResultFragment() {

    private lateinit var binding: FragmentSearchResultBinding
    private val searchAdapter by lazy { PRhSearchUserAdapter() }
    private val viewModel: PRhSearchUserViewModel by viewModels()

    /**
     * Observers are tied to viewLifecycleOwner, so they go away with each view and must be added
     * again for a new one.
     */
    fun dataObserve() {
        // Stops both indicators whichever kind of request finished.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.resultByUserLiveData.observe(viewLifecycleOwner) {
            // Page 1 replaces the rows; a later page appends, and an empty later page turns off
            // further load-more, e.g. page 3 returning nothing.
            if (viewModel.currentPage == 1) {
                binding.refreshLayout.finishRefresh()
                searchAdapter.setData(it)
            } else {
                binding.refreshLayout.setNoMoreData(it.isEmpty())
                binding.refreshLayout.finishLoadMore()
                searchAdapter.addAllData(it)
            }
            // The empty view shows only when no rows remain, so an empty later page keeps earlier
            // rows visible.
            binding.emptyLayout.setVisible(searchAdapter.isEmpty())
        }
    }

    override fun removeAll() {
        searchAdapter.removeAll()
        binding.emptyLayout.setGone()
    }

    override fun clickSearch() {
        // Going back to page 1 makes the result observer replace the rows rather than append to
        // them.
        viewModel.currentPage = 1
        viewModel.searchNormal(keyword, viewModel.currentPage)
    }

    fun initView() {
        // Runs only on the first inflation, before any search can be sent.
        viewModel.initProvider(UserApiProvider(this))
        dataObserve()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = searchAdapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.currentPage = 1
            viewModel.searchNormal(keyword, viewModel.currentPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The counter is raised before the request, and any page above 1 is appended.
            viewModel.currentPage += 1
            viewModel.searchNormal(keyword, viewModel.currentPage)
        }
        searchAdapter.setOnItemClickListener(object : PRhAbstractRecycleAdapter.OnItemClickListener<PRhNearListInfo.NearBean> {
            override fun onItemClick(position: Int, data: PRhNearListInfo.NearBean) {
                startActivity(Intent(context, PRhHomepageActivity::class.java).apply {
                    putExtra("uid",data.uid)
                })
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated and wired up only on the first call; later calls return the same
        // root view and only add the observers again for the new view lifecycle.
        if (!this::binding.isInitialized) {
            binding =
                FragmentSearchResultBinding.inflate(inflater, container, false)
            initView()
        } else {
            dataObserve()
        }
        return binding.root
    }
}
