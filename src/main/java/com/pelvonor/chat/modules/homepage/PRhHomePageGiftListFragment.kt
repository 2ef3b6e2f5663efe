/*
 * Shows a user's received gifts as a four-column grid, with a list of gift suits above or beside
 * it, and loads them page by page from UserApiProvider.getGiftLogList. initView reads uid,
 * isHomepage and position from the fragment arguments and configures the grid, its load listener
 * and its view holder. loadDataFromServer sends the inherited page field, then the success
 * callback decides between the empty state, the suit list and the grid data, and sets the load
 * status. The page counter is shared by the load listener and both response callbacks, which move
 * it up or down.
 */
package com.pelvonor.chat.modules.homepage

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.belviria.common.widget.recyclerview2.defaultimpl.DefaultEmptyView
import com.model.GiftLogObj
import com.model.GiftLogV2
import com.model.GiftSuit
import com.belviria.CommonApp
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentHomePageGiftBinding
import com.renmeza.Rhythm.databinding.ItemHomeGiftBinding
import com.renmeza.Rhythm.ui.profile.GiftSuitHelperDialogFragment
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.profile.adapter.GiftSuitAdapter

class PRhHomePageGiftListFragment : RecyclerViewFragment<GiftLogV2>() {

    private var uid = ""

    private var apiProvider: UserApiProvider? = null

    private var binding: FragmentHomePageGiftBinding? = null

    private var giftSuitAdapter: GiftSuitAdapter? = null

    private var isHomepage = false

    override fun getLayoutId(): Int = R.layout.fragment_home_page_gift

    override fun initRecyclerView() {
        // The binding is kept so the response callbacks can reach the suit list, the empty layout
        // and the grid by id.
        binding = FragmentHomePageGiftBinding.bind(layout!!)
        fragmentRecyclerView = binding!!.giftLayout.fragmentRecyclerView
    }

    override fun initView() {
        super.initView()
        apiProvider = UserApiProvider(activity)

        if (arguments != null) {
            uid = arguments?.getString("uid") ?: ""
            isHomepage = arguments?.getBoolean("isHomepage", false) ?: false
            val position = arguments?.getInt("position")
            // The position is passed to the host only when the host is PRhHomepageActivity and the
            // arguments carry a position.
            if (context is PRhHomepageActivity && position != null) {
                (context as PRhHomepageActivity).setViewPosition(layout!!, position)
            }
        }

        // Scrolling is turned off in both directions, so the grid does not scroll on its own;
        // loading further pages relies on the load listener below.
        fragmentRecyclerView?.setLayoutManager(object : GridLayoutManager(context, 4) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        })

        fragmentRecyclerView?.removeItemDecorationAt(0)
        // The decoration at index 0 is removed first, so the 14dp row and column spacing is not
        // stacked on an earlier decoration.
        fragmentRecyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                ScreenUtil.dp2px(14),
                ScreenUtil.dp2px(14),
                false,
                0,
                1,
                false
            )
        )

        fragmentRecyclerView?.setEmptyView(GiftEmptyView(requireContext()))
        fragmentRecyclerView?.setEnableLoadMore(true)
        fragmentRecyclerView?.setEnablePullToRefresh(false)
        // A refresh restarts at page 1 and a load-more advances one page; both change page before
        // calling loadDataFromServer, because the request reads that field.
        fragmentRecyclerView?.setOnLoadStatusChangedListener {
            if (it == LoadStatus.STATUS_REFRESHING) {
                page = 1
                loadDataFromServer(page)
            }
            if (it == LoadStatus.STATUS_LOADING_MORE) {
                page++
                loadDataFromServer(page)
            }
        }
        fragmentRecyclerView?.setPreloadOffset(2)

        setViewHolder(object : OnCreateViewHolder<GiftLogV2> {
            override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<GiftLogV2> {
                val binding = ItemHomeGiftBinding.inflate(LayoutInflater.from(activity), parent, false)
                return MyViewHolder(binding)
            }
        })
    }

    override fun loadDataFromServer(cPage: Int) {
        // The request uses the page field rather than cPage, so page must already hold the wanted
        // number.
        val params: MutableMap<String, String> = mutableMapOf(
            "uid" to uid!!,
            "page" to page.toString()
        )
        apiProvider?.getGiftLogList(
            params,
            { result ->
                var status = LoadStatus.STATUS_NORMAL
                val giftLogObj = JSONUtil.fromJSON(result, GiftLogObj::class.java)
                val giftList = giftLogObj!!.giftLogList as List<GiftLogV2>
                val giftSuitList = giftLogObj.giftLogSuitList as List<GiftSuit>
                // true when at least one suit has entries
                val isEmptySuitList = giftSuitList.any { it.list.isNotEmpty() }

                // The empty state applies only to the first page, when there are no gifts and
                // either no suits or only suits with empty lists. On the homepage the empty layout
                // replaces the grid and the suit list; elsewhere the shared error view shows its
                // empty view.
                if (page == 1 && giftLogObj.giftLogList.isEmpty() &&
                    (giftLogObj.giftLogSuitList.isEmpty() || !isEmptySuitList)) {
                    if (isHomepage) {
                        binding?.giftLayout?.fragmentRecyclerView?.visibility = View.GONE
                        binding?.giftLayout?.rvGiftSuitList?.visibility = View.GONE
                        binding?.giftLayout?.clEmpty?.visibility = View.VISIBLE
                        errorView.hide()
                    } else {
                        errorView.showEmptyView()
                    }
                }

                // The suit list is filled only from the first page, and only when at least one
                // suit has entries.
                if (page == 1 && giftSuitList.isNotEmpty() && isEmptySuitList) {
                    binding?.giftLayout?.rvGiftSuitList?.visibility = View.VISIBLE
                    context?.let {
                        setSuitListData(it, giftSuitList)
                    }
                    errorView.hide()
                }

                // Fewer than 12 gifts means the last page was reached. For example, 12 gifts on
                // page 1 outside the homepage raise page to 2 and request it at once; on the
                // homepage page 1 stays alone until a load-more. An empty list on a later page
                // leaves the status at STATUS_NORMAL.
                if (giftList!!.isNotEmpty()) {
                    binding?.giftLayout?.fragmentRecyclerView?.visibility = View.VISIBLE
                    setListData(ArrayList(giftList))
                    errorView.hide()
                    if (giftLogObj.giftLogList.size < 12) {
                        status = LoadStatus.STATUS_NO_MORE_DATA
                    } else {
                        if (page == 1) {
                            if (!isHomepage) {
                                page++
                                loadDataFromServer(page)
                            }
                        }
                    }
                }

                setLoadStatus(status)
            },
            {
                // A failed first page shows the same empty state as an empty result. A failed
                // later page steps page back, so a failure on page 3 leaves page at 2 and the next
                // load-more asks for page 3 again.
                if (page == 1) {
                    if (isHomepage) {
                        binding?.giftLayout?.fragmentRecyclerView?.visibility = View.GONE
                        binding?.giftLayout?.clEmpty?.visibility = View.VISIBLE
                    } else {
                        errorView.showEmptyView()
                    }
                } else {
                    page--
                }
                setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // giftSuitAdapter is null when no suit list was ever shown, so the safe call skips it
        // then.
        giftSuitAdapter?.removeItemPressEffect()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With apiProvider cleared, a load started after the view is gone sends no request,
        // because the call goes through a safe call.
        this.apiProvider = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Uses the gift-list empty drawable for the no-more-data state.
     */
    class GiftEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : DefaultEmptyView(context, attrs, defStyleAttr) {

        override fun getNoMoreDataRes(): Int {
            return R.drawable.icon_user_gift_list_empty
        }
    }

    /**
     * Each call builds a new adapter and layout manager, so data from an earlier first-page load
     * is replaced, not appended. The listeners are registered before giftLogList is assigned.
     */
    private fun setSuitListData(context: Context, giftSuitList: List<GiftSuit>) {
        giftSuitAdapter = GiftSuitAdapter(context)
        binding?.giftLayout?.rvGiftSuitList?.adapter = giftSuitAdapter
        binding?.giftLayout?.rvGiftSuitList?.layoutManager = LinearLayoutManager(context)

        giftSuitAdapter?.apply {
            registerOnClickListener {
                setOnClickHelperIconListener { view, giftSuit ->
                    openHelper(giftSuit)
                }
                setOnGiftSuitItemClickListener { view, subGiftSuit ->
                    if (subGiftSuit.number > 0) {
                        AsyncTaskUtil.executeMainIntensiveTask {
                            CommonApp.avChatBridge?.showVideoEffectViewPopupWindow(context, subGiftSuit.videoEffect1080p, subGiftSuit.videoEffect540p, subGiftSuit.pagResource)
                        }
                    }
                }
            }
        }
        giftSuitAdapter?.giftLogList = giftSuitList
    }

    private fun openHelper(giftSuit: GiftSuit) {
        // Suits without a rule link open no dialog.
        if (giftSuit.ruleLink.isEmpty()) {
            return
        }
        val manager = parentFragmentManager
        GiftSuitHelperDialogFragment.show(manager, giftSuit.ruleLink)
    }

    private inner class MyViewHolder(val binding: ItemHomeGiftBinding) : BaseRecyclerViewHolder<GiftLogV2>(binding.root) {
        /**
         * The image is requested at 168 by 168. The count is shown as "x" followed by the number,
         * for example "x5", in the RTL or the LTR text view, and the other view is hidden. Setting
         * both visibilities on every bind keeps a recycled row from showing both views.
         */
        @SuppressLint("SetTextI18n")
        override fun setData(itemData: GiftLogV2, position: Int) {
            ImageLoader.displayImage(
                binding.giftView,
                itemData.filename,
                binding.giftView,
                168,
                168
            )
            binding.giftName.text = itemData.name
            if (OtherUtils.isRtl()) {
                binding.tvNumberRtl.text = "x" + itemData.number
                binding.tvNumberRtl.visibility = View.VISIBLE
                binding.tvNumber.visibility = View.GONE
            } else {
                binding.tvNumber.text = "x" + itemData.number
                binding.tvNumber.visibility = View.VISIBLE
                binding.tvNumberRtl.visibility = View.GONE
            }
        }
    }

}
