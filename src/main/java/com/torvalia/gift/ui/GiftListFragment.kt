/*
 * Shows one tab of gift items in a recycler list. newInstance stores the panel name and the tab,
 * as JSON, in the fragment arguments. initView wires the adapter and then calls onStateEvent,
 * which parses those arguments and asks the view model to load the list. lazyInit then feeds
 * loaded lists and event-bus updates into the adapter. clickSort reorders the adapter's data in
 * place and hands it to GiftCache.
 */
package com.torvalia.gift.ui

import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvalia.gift.GiftCache
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.base.BaseGiftFragment
import com.torvalia.gift.bean.response.GiftStoreBean
import com.torvalia.gift.bean.response.GiftTabBean
import com.torvalia.gift.databinding.GiftFragmentListBinding
import com.torvalia.gift.ui.adapter.GiftListAdapter
import com.torvalia.gift.ui.viewmodel.GiftViewModel
import com.torvalia.gift.util.FlowBus
import com.torvalia.gift.util.toJson
import com.torvalia.gift.widget.FadingEdgeRecyclerView
import kotlinx.coroutines.launch

class GiftListFragment : BaseGiftFragment<GiftFragmentListBinding>() {

    companion object {
        private const val PANEL: String = "panel"
        private const val TAB: String = "tab"

        /**
         * The tab is stored as a JSON string under TAB, and onStateEvent parses it back from that
         * key.
         */
        fun newInstance(panel: String, tab: GiftTabBean.TabBean): GiftListFragment =
            GiftListFragment().apply {
                arguments = bundleOf(
                    PANEL to panel,
                    TAB to tab.toJson()
                )
            }
    }

    private val viewModel: GiftViewModel by viewModels()

    private var adapter: GiftListAdapter? = null


    /**
     * GiftCache's tab maps position to a sort mode: 0 sorts by sortId, 1 by ascending price and 2
     * by descending price. A null tab or any other mode leaves the order unchanged, but
     * sortAndSelect and sortUpdateList still run. Empty or missing data returns before anything
     * else.
     */
    fun clickSort(position: Int) {
        if (adapter?.data.isNullOrEmpty()) {
            return
        }

        when (GiftCache.getTab()?.getStoreSort(position)) {
            0 -> {
                if ((adapter?.data?.size ?: 0) > 1) {
                    adapter?.data?.sortBy {
                        it.sortId
                    }
                }
            }
            // Ads get Int.MIN_VALUE as their key so they come first in ascending order; for
            // example prices 30, ad, 10 become ad, 10, 30.
            1 -> {
                if ((adapter?.data?.size ?: 0) > 1) {
                    adapter?.data?.sortBy {
                        //升序，加了ad的排最前
                       if (it.isAd()) {
                           Int.MIN_VALUE
                       }else {
                           it.price
                       }
                    }
                }
            }
            2 -> {
                if ((adapter?.data?.size ?: 0) > 1) {
                    // Int.MAX_VALUE keeps ads first when sorting descends. sortBy and
                    // sortByDescending are stable, so items with equal keys keep their relative
                    // order.
                    adapter?.data?.sortByDescending {//降序，加了ad的排最前
                        if (it.isAd()){
                            Int.MAX_VALUE
                        }else{
                            it.price
                        }
                    }
                }

            }
        }

        //更新index偏移量
        adapter?.sortAndSelect()

        // Passes the reordered list so the cache follows the displayed order.
        GiftCache.sortUpdateList(adapter?.data)
    }

    fun getPosition():Int? {
        return adapter?.selectPosition

    }

    override fun initView() {
        adapter = GiftListAdapter(this@GiftListFragment)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // A zero change duration makes item updates redraw at once, without a crossfade.
        binding.recyclerView.itemAnimator?.changeDuration = 0L

        // Below Android 12 the overscroll glow is turned off; from Android 12 on, the default
        // overscroll effect is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        onStateEvent()
    }

    override fun register(): FadingEdgeRecyclerView = binding.root

    override fun lazyInit() {
        viewModel.giftLiveData.observe(viewLifecycleOwner, {
            it.let {
                showDone(it)
                adapter?.setDataList(it)
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            GiftManager.hallFlow.collect {
                adapter?.updateHallTagIcon(it)
            }
        }
        FlowBus.register(viewLifecycleOwner, "key_evolve") {
            adapter?.updateEvolve()
        }
        // Series events are applied only while this fragment is resumed, so tabs that are not in
        // front ignore them.
        FlowBus.with<Int>("key_series_index").register(viewLifecycleOwner) {index->
            if (isResumed) {
                adapter?.updateSelectGift(index,true)
            }
        }
        FlowBus.with<GiftStoreBean>("key_series_data").register(viewLifecycleOwner) {
            if (isResumed)
            adapter?.updateShowGiftBySeries(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Once cleared, every adapter call in this fragment does nothing until initView creates a
        // new adapter.
        adapter = null
    }

    override fun onStateEvent() {
        val tab = arguments?.getString(TAB)
        val data = GiftProvider.getBridge().fromJson(tab, GiftTabBean.TabBean::class.java)
        val panel = arguments?.getString(PANEL) ?:""

        viewModel.getGiftList(panel,data)
    }

    fun tabSwitchSelect() {
        adapter?.tabSwitchSelect()
    }
}
