/*
 * Shows a user's gift wall as a four-column grid with one tab per gift level. On view setup it
 * reads the uid and homepage flag from the arguments, prepares the grid, asks the view model for
 * the level list and observes three view-model streams. When the levels arrive, tabs are built and
 * the one flagged as selected is chosen. Selecting a tab stores its position in the view model and
 * requests that uid's list, whose Loading, Success and Failure states drive the loading popup, the
 * empty text and the grid. Tapping an item fetches its detail, opens a purchase dialog on success,
 * and a successful gift send reloads the list.
 */
package com.mivotec.chat.modules.homepage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.modules.homepage.bean.TitleGiftWallData
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.model.GiftDetailBean
import com.model.GiftLevelBean
import com.model.GiftLogV2
import com.model.ReceiveData
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.GiftwallFragmentRecyclerviewBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity

@Suppress("NOTHING_TO_INLINE")
class PRhGiftWallListFragment : BaseBindingFragment<GiftwallFragmentRecyclerviewBinding>(),
    SendGiftSuccessCallback {

    /**
     * Scoped to this fragment; it keeps the selected tab position and publishes the level list,
     * wall list and gift detail states observed in initView.
     */
    private val viewModel: GiftWallListViewModel by viewModels()
    private var giftwallAdapter: GiftwallAdapter? = null
    private var tabLayout: TabLayout? = null

    /**
     * Every request below is guarded with uid?., so a null uid silently skips the list and detail
     * calls.
     */
    private var uid: String? = ""
    private var isHomepage: Boolean = false

    companion object {

        private const val KEY_UID = "uid"
        private const val KEY_FROM_HOMEPAGE = "isHomepage"

        /**
         * Keyed by GiftLevelBean.level; a level with no entry keeps the tab layout's default
         * background and title.
         */
        val tabBackgrounds = mapOf(
            0 to R.drawable.tablayout_gift_ordinary_tab_background_selector,
            1 to R.drawable.tablayout_gift_super_tab_background_selector,
            2 to R.drawable.tablayout_gift_diamond_tab_background_selector
        )

        val tabTitles = mapOf(
            0 to TranslateResource.getStringResources("gift_wall_normal"),
            1 to TranslateResource.getStringResources("gift_wall_super"),
            2 to TranslateResource.getStringResources("gift_wall_diamonds")
        )

        /**
         * The arguments always carry position 1, which initParams hands to the homepage activity's
         * pager.
         */
        fun newInstance(uid: String, fromhomepage: Boolean = false) =
            PRhGiftWallListFragment().apply {
                arguments = bundleOf(
                    KEY_UID to uid,
                    KEY_FROM_HOMEPAGE to fromhomepage,
                    "position" to 1
                )
            }
    }

    /**
     * Must run after the binding exists because it passes binding.root; only when hosted by
     * PRhHomepageActivity is the root registered with its bottom pager, and a missing position
     * reads as 0.
     */
    private inline fun initParams() {
        arguments?.let {
            uid = it.getString(KEY_UID, "")
            isHomepage = it.getBoolean(KEY_FROM_HOMEPAGE)
            val position = it.getInt("position")
            if (context is PRhHomepageActivity) {
                (context as PRhHomepageActivity).bottomViewPager.setViewPosition(
                    binding.root,
                    position
                )
            }
        }
    }

    override fun initView() {
        // Runs first so uid is set before any request; initRVAdapter sets the grid layout manager
        // before the adapter is attached.
        initParams()
        initRVAdapter()
        // The popup stays up until the level list turns out empty or a wall list load finishes or
        // fails.
        PopLoading.isColours(true).show(context)
        giftwallAdapter = GiftwallAdapter()
        // Both pull gestures are off, so reloads come from tab selection and from
        // giftSuccessCallback.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.adapter = giftwallAdapter
        viewModel.requestGiftLevelList()
        activity?.apply {
            // These observers are bound to the fragment's view lifecycle, not the host activity's
            // lifecycle.
            viewModel.giftLevelList.observe(viewLifecycleOwner, Observer { handleDefaultSelectedTab(it ?: return@Observer) })
            viewModel.giftWallList.observe(viewLifecycleOwner, Observer { loadGiftWallListData(it) })
            viewModel.clickGiftDetailData.observe(viewLifecycleOwner, Observer { handleClickGiftWallDetail(it) })
        }
        giftwallAdapter?.registerOnClickListener {
            setOnClickHelperIconListener { view, data -> openHelper(data) }
        }

        giftwallAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // Items that are not GiftLogV2 are ignored; the detail request uses the item's
                // giftId together with the page's uid.
                val data = adapter.getItem(position) as? GiftLogV2 ?: return
                uid?.apply { viewModel.requestGiftDetail(data.giftId, this) }
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            uid?.apply { viewModel.getGiftWallList(this) }
        }
    }

    /**
     * Returns null while bindingValue is null.
     */
    val recyclerView: RecyclerView?
        get() {
            return bindingValue?.recyclerView;
        }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // The cast expects the custom view set in initTabLayout to be a TextView; unselected
            // tabs get a translucent grey text colour.
            val customView = tab!!.customView as TextView
            customView.setTextColor(Color.parseColor("#99666666"))
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val customView = tab!!.customView as TextView
            customView.setTextColor(Color.parseColor("#FFFFFF"))
            // The tab's position, not the level stored in its tag, is what the view model
            // receives.
            viewModel.setSelectedTab(tab.position)
            uid?.apply {
                viewModel.getGiftWallList(this)
            }
        }

    }

    private inline fun initRVAdapter() {
        // Four spans; horizontal scrolling is turned off.
        val layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The first item's span is set to the span count, so it is laid out wider than the
                // one-column items that follow.
                return if (position == 0) {
                    // With 4 spans, a 9-item list lays out as one full-width first row followed by
                    // two rows of four.
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        val itemDecoration =
            GridSpacingItemDecoration(ScreenUtil.dp2px(4), ScreenUtil.dp2px(4), false, 0, 1, false)
        // Inserted at index 0, so it comes before any other decoration on the list.
        binding.recyclerView.addItemDecoration(itemDecoration, 0)
    }


    private inline fun initTabLayout(tabList: List<GiftLevelBean>) {
        tabLayout = binding.tabLayout
        tabLayout?.tabRippleColor = null
        // Clears the tabs left from an earlier emission of the level list.
        tabLayout?.removeAllTabs()
        tabLayout?.addOnTabSelectedListener(onTabSelectedListener)
        tabList.forEach {
            val tabView =
                LayoutInflater.from(context).inflate(R.layout.layout_tab_gift_view, null)

            // Each tab view and its text are fixed at 80dp wide and fill the tab height.
            tabView.layoutParams = ViewGroup.LayoutParams(
                80.dp,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tabView.setPadding(0, 0, 0, 0)
            val tv = tabView.findViewById<TextView>(R.id.bap)
            tabTitles[it.level]?.run {
                tv.text = this
            }
            tabBackgrounds[it.level]?.run {
                tv.setBackgroundResource(this)
            }
            tv.layoutParams = ViewGroup.LayoutParams(
                80.dp,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tv.setPadding(0, 0, 0, 0)
            tv.setTextColor(Color.parseColor("#99666666"))
            val tab = tabLayout?.newTab()
            // The tag records the gift level of the tab.
            tab?.tag = it.level
            tab?.customView = tabView
            tab?.let { t ->
                tabLayout?.addTab(t)
            }
        }
        // The first bean with selected == 1 wins, so flags [0,1,0] give index 1. Selecting it
        // fires onTabSelected, which loads that tab's list.
        val index = tabList.indexOfFirst { it.selected == 1 }
        if (index != -1) {
            tabLayout?.getTabAt(index)?.select()
        }
    }

    private fun handleDefaultSelectedTab(data: List<GiftLevelBean>) {
        // Even when empty, initTabLayout still runs and clears the old tabs.
        if (data.isEmpty()) {
            PopLoading.hide()
            binding.tvEmpty.visibility = View.VISIBLE
        }
        initTabLayout(data)
    }


    private inline fun openHelper(item: TitleGiftWallData) {
        GiftWallHelperDialogFragment.show(parentFragmentManager)
    }

    private fun loadGiftWallListData(data: GiftWallListLoadStatus) {
        when (data) {
            is GiftWallListLoadStatus.Success -> {
                // The adapter is filled before loadFinished, which reads the adapter's data to
                // decide what is visible.
                giftwallAdapter?.setList(data.data)
                loadFinished(giftwallAdapter, data.data.size)
            }
            GiftWallListLoadStatus.Loading -> {
                PopLoading.show(context)
            }
            GiftWallListLoadStatus.Failure -> {
                PopLoading.hide()
                binding.refreshLayout.finishRefresh()
                // A failure hides the grid and shows the empty text even when earlier data was on
                // screen.
                binding.tvEmpty.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }
    }

    private fun handleClickGiftWallDetail(data: GiftWallRequestGiftDetailStatus) {
        when (data) {
            is GiftWallRequestGiftDetailStatus.Success -> {
                PopLoading.hide()
                openPurchaseDialog(data.data)
            }
            GiftWallRequestGiftDetailStatus.Loading -> {
                PopLoading.show(context)
            }
            is GiftWallRequestGiftDetailStatus.Failure -> {
                // A failed detail request only closes the popup; no dialog is opened.
                PopLoading.hide()
            }
        }
    }

    /**
     * Visibility follows the adapter's current data. size only picks the load-more state: 12 items
     * call loadMoreEnd and 30 call loadMoreComplete.
     */
    private fun loadFinished(adapter: BaseQuickAdapter<*, *>?, size: Int) {
        PopLoading.hide()
        binding.refreshLayout.finishRefresh()
        val empty = adapter?.data.isNullOrEmpty()
        binding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        adapter?.loadMoreModule?.run {
            //数据不够30条则认定没有更多
            if (size < 30) {
                loadMoreEnd()
            } else {
                loadMoreComplete()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun openPurchaseDialog(giftDetailData: GiftDetailBean) {
        uid?.apply {
            // The purchase dialog goes on the child fragment manager together with the current
            // uid.
            GiftWallPurchaseDialogFragment.show(childFragmentManager, this, giftDetailData)
        }
    }

    /**
     * Reloads the list for the current uid after a gift is sent. The view model's stored tab
     * position picks which level is shown.
     */
    override fun giftSuccessCallback(receiveData: ReceiveData) {
        uid?.apply {
            viewModel.getGiftWallList(this)
        }
    }
}
