/*
 * Shows the gift bag as a list, fed by a view model shared with the parent fragment. Each emitted
 * list is copied, ordered by the cached tab's bag sort mode and handed to the adapter. clickSort
 * reorders the adapter's current data in place, then asks the adapter to re-sort and select. The
 * other public methods forward to the adapter, which exists only after initView.
 */
package com.torvalia.gift.ui

import android.os.Build
import android.view.View
import androidx.fragment.app.viewModels
import com.torvalia.gift.GiftCache
import com.torvalia.gift.base.BaseGiftFragment
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.databinding.GiftFragmentListBinding
import com.torvalia.gift.ui.adapter.GiftListAdapter
import com.torvalia.gift.ui.viewmodel.GiftViewModel
import com.torvalia.gift.widget.FadingEdgeRecyclerView

class GiftBagFragment : BaseGiftFragment<GiftFragmentListBinding>() {

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this view
     * model instance.
     */
    private val viewModel: GiftViewModel by viewModels({ requireParentFragment() })

    private var adapter: GiftListAdapter? = null

    override fun register(): FadingEdgeRecyclerView = this.binding.root

    private fun sort(list: MutableList<GiftItemWrapper>?): MutableList<GiftItemWrapper> {
        // Mode 0 sorts by sortId ascending. Mode 1 sorts by price ascending with ads first. Mode 2
        // sorts by price descending, with ads still first because they map to Int.MAX_VALUE. Any
        // other mode, or a null tab, leaves the order unchanged. For example, prices 30, ad, 10 in
        // mode 2 give ad, 30, 10.
        when (GiftCache.getTab()?.getBagSort()) {
            0 -> {
                if (!list.isNullOrEmpty() && list.size > 1) {
                    list.sortBy { gift -> gift.sortId }
                }
            }
            1 -> {
                if (!list.isNullOrEmpty() && list.size > 1) {
                    list.sortBy { gift -> if (gift.isAd()) Int.MIN_VALUE else gift.price }
                }
            }
            2 -> {
                if (!list.isNullOrEmpty() && list.size > 1) {
                    list.sortByDescending { gift -> if (gift.isAd()) Int.MAX_VALUE else gift.price }
                }
            }
        }
        // A null input yields a new empty list; otherwise the same list is returned, sorted in
        // place.
        return list ?: arrayListOf()
    }

    fun clickSort() {
        if (!adapter?.data.isNullOrEmpty()) {
            adapter?.data?.let {
                // The return value is discarded because the adapter's own list is sorted in place.
                sort(it)
            }
            adapter?.sortAndSelect()
        }
    }

    fun getPosition(): Int? = adapter?.selectPosition

    override fun initView() {
        adapter = GiftListAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // A zero change duration makes item change animations finish at once.
        binding.recyclerView.itemAnimator?.changeDuration = 0
        // The overscroll effect is turned off only below Android 12.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        viewModel.giftLiveData.observe(viewLifecycleOwner) { list ->
            showDone(list)
            // toMutableList copies the list, so sorting never reorders the list held by the
            // LiveData.
            adapter?.setDataList(sort(list.toMutableList()))
        }
    }

    fun tabSwitchSelect() {
        adapter?.let {
            it.tabSwitchSelect()
            showDone(it.data)
        }
    }

    fun updateBag(gift: GiftItemWrapper?, giveNumber: Int) {
        adapter?.updateBag(gift, giveNumber)
    }

}
