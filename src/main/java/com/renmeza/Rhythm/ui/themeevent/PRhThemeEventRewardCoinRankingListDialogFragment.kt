/*
 * Shows a bottom-anchored dialog that lists a reward ranking fetched as a flow from
 * UserApiProvider, with pull-to-refresh and load-more. The arguments bundle carries
 * VideoGiveGiftListDialogParams, which onViewCreated reads before the first loadData; initView
 * creates the provider and wires the list and refresh callbacks. The page field is shared state:
 * refresh resets it to 1, load-more raises it, and a failed request lowers it again. Each result
 * decides whether the empty view, the list, or the no-more-data footer is shown.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.torvalia.gift.network.NetworkResult
import com.model.VideoGiftRankEntity
import com.model.VideoGiftRankList
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDialogVideoGiveGiftBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.profile.adapter.PRhVideoGiveGiftAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PRhThemeEventRewardCoinRankingListDialogFragment() :
    BaseBindingDialogFragment<FragmentDialogVideoGiveGiftBinding>() {
    companion object {
        private const val VIDEO_GIVE_GIFT_LIST_PARAMS = "VIDEO_GIVE_GIFT_LIST_PARAMS"
        @JvmStatic
        fun newInstance(params: VideoGiveGiftListDialogParams) = PRhThemeEventRewardCoinRankingListDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(VIDEO_GIVE_GIFT_LIST_PARAMS, params)
            }
        }

        /**
         * Packs the raw ids, counts and image string into one params object, then delegates to the
         * other factory.
         */
        @JvmStatic
        fun newInstance(
            uId: Int,
            videoId: Int,
            activityId: Int,
            userTipCount: Int,
            activityType: Int,
            voteImg: String,
        ) = newInstance(VideoGiveGiftListDialogParams(uId, videoId, activityId, userTipCount, activityType, voteImg))
    }
    
    /**
     * Stays null until onViewCreated reads the arguments.
     */
    private var videoGiveGiftListDialogParams: VideoGiveGiftListDialogParams? = null
    private var apiProvider: UserApiProvider? = null
    /**
     * Page 1 means the list is replaced and may show the empty view; any higher page appends or
     * ends paging.
     */
    var page = 1
    private val adapter by lazy {
        PRhVideoGiveGiftAdapter()
    }

    /**
     * Both indicators are stopped because the same result path serves a refresh and a load-more.
     */
    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        videoGiveGiftListDialogParams?.let {
            val flow = videoCoinsRank(
                it.uId.toString(),
                it.videoId.toString(),
                it.activityId.toString(),
            )
            // Is null while apiProvider is unset, so no request starts.
            flow?.run {
                lifecycleScope.launch {
                    // Collection runs in lifecycleScope, so it is cancelled with the fragment's
                    // lifecycle.
                    collect { result ->
                        if(result is NetworkResult.SuccessResult) {
                            val data = result.data
                            with(binding) {
                                finishRefresh()
                                if(data.list.isNullOrEmpty()) {
                                    // An empty first page shows the empty view, hides the list,
                                    // turns off load-more and clears the adapter; an empty later
                                    // page keeps the rows and only marks that there is no more
                                    // data.
                                    if(page == 1) {
                                        // empty
                                        empty.isVisible = true
                                        rvRewardGiftList.isGone = true
                                        refreshLayout.setEnableLoadMore(false)
                                        adapter.setList(data.list)
                                    } else {
                                        // no more
                                        empty.isGone = true
                                        rvRewardGiftList.isVisible = true
                                        refreshLayout.setNoMoreData(true)
                                    }
                                } else {
                                    // A non-empty page re-enables paging and clears the no-more
                                    // flag, so paging works again after a refresh following the
                                    // end of the list.
                                    refreshLayout.setEnableLoadMore(true)
                                    refreshLayout.setNoMoreData(false)
                                    empty.isGone = true
                                    rvRewardGiftList.isVisible = true

                                    if(page == 1) {
                                        tvTitle.text = TranslateResource.getStringResources("reward_rank_title")

                                        adapter.setList(data.list)
                                    } else {
                                        // Later pages are appended after the rows already shown.
                                        adapter.addData(data.list ?: mutableListOf<VideoGiftRankEntity>())
                                    }
                                }
                            }
                        }

                        // Undoes the increment from load-more; for example, if loading page 3
                        // fails, page drops back to 2, so the next load-more asks for page 3
                        // again.
                        if(result is NetworkResult.FailedResult) {
                            val throwable = result.throwable
                            if (page > 1) {
                                page--
                            }
                            finishRefresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when apiProvider is null; otherwise only videoId and activityId are passed to
     * videoVideoRank, with the current page.
     */
    private fun videoCoinsRank(uId: String, videoId: String, activityId: String): Flow<NetworkResult<VideoGiftRankList>>? {
        return apiProvider?.run {
            videoVideoRank(videoId, activityId, page)
        }
    }

    override fun setTheme(): Int {
        return R.style.hc
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimationStyle(): Int {
        return R.style.hb
    }

    override fun getBackgroundTransparency(): Float {
        return 0.1f
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
    
    /**
     * The dialog spans the full screen width at a fixed height of 446dp.
     */
    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun setDialogHeight(): Int {
        return ScreenUtil.dp2px(446)
    }

    override fun initView() {
        // loadData depends on this provider, because without it videoCoinsRank returns null.
        apiProvider = UserApiProvider(this)
        with(binding) {
            tvTitle.text = TranslateResource.getStringResources("reward_rank_title")
            ivBack.onClick {
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
            rvRewardGiftList.layoutManager = LinearLayoutManager(context)
            // This check stops a second 8dp spacing decoration from stacking if the view is set up
            // again.
            if (rvRewardGiftList.itemDecorationCount == 0) {
                rvRewardGiftList.addItemDecoration(
                    SpacesItemDecoration(
                        0,
                        ScreenUtil.dp2px(8),
                        false
                    )
                )
            }

            // Opens the homepage of the user shown in the tapped row.
            adapter.setOnItemClickListener { _, _, i ->
                val uid = adapter.data[i].uid
                context?.let {
                    PRhHomepageActivity.toHomepage(it, uid)
                }
            }
            rvRewardGiftList.adapter = adapter


            refreshLayout.setOnRefreshListener {
                page = 1
                loadData()
            }
            // Load-more stays off until a non-empty page arrives.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnLoadMoreListener {
                page++
                loadData()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if(args != null) {
            val params = args.getSerializable(VIDEO_GIVE_GIFT_LIST_PARAMS)
            videoGiveGiftListDialogParams = params as? VideoGiveGiftListDialogParams
        }
        // The first load runs with page still at 1.
        loadData()
    }
}
