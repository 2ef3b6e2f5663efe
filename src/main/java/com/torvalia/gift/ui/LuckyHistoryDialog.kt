/*
 * Lists lucky pool reward history in an undimmed, 380dp dialog with paged loading. initView and
 * the load-more listener ask LuckyViewModel for pages, and initObserve puts each result into the
 * adapter, replacing or appending by the view model's pageIndex; tapping a row opens that user's
 * homepage.
 */
package com.torvalia.gift.ui

import androidx.fragment.app.viewModels
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.base.BaseGiftFragmentDialog
import com.torvalia.gift.databinding.GiftDialogLuckyHistoryBinding
import com.torvalia.gift.ui.adapter.LuckyHistoryAdapter
import com.torvalia.gift.ui.viewmodel.LuckyViewModel
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.getDp

class LuckyHistoryDialog : BaseGiftFragmentDialog<GiftDialogLuckyHistoryBinding>() {
    private val viewModel by viewModels<LuckyViewModel>()
    private val adapter = LuckyHistoryAdapter()

    override fun initView() {
        binding.run {
            tvTitle.text = GiftProvider.bridge.translate("lucky_pool_reward_history")
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        }
        viewModel.getLuckyHistory()
    }

    override fun initListener() {
        binding.run {
            ivClose.clickEvent {
                dismiss()
            }
        }
        adapter.run {
            loadMoreModule.setOnLoadMoreListener {
                // Passes false, unlike the first request in initView, which relies on the default
                // argument.
                viewModel.getLuckyHistory(false)
            }
            setOnItemClickListener { _, _, position ->
                val url = "lannevex://homepage?id=${adapter.data[position].user.id}"
                GiftProvider.bridge.routeUrl(context, url)
            }
        }
    }

    override fun initObserve() {
        viewModel.run {
            historyLiveData.observe(viewLifecycleOwner) {
                // pageIndex is read when the result arrives: page 1 replaces the list, so a reload
                // drops stale rows, while later pages are appended.
                if (pageIndex == 1) adapter.setList(it) else adapter.addData(it)
                // A full page of 20 means more may follow
                if (it.size >= 20) adapter.loadMoreModule.loadMoreComplete()
                else adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun dimAmount(): Float {
        return 0f
    }

    override fun dialogHeight(): Int {
        return getDp(380)
    }
}
