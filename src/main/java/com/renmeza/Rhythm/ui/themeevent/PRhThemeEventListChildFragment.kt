/*
 * Shows one tab of theme-event videos in a RecyclerView with pull-to-refresh and load-more. The
 * list kind (0 newest, 1 recommend, 2 by literal) and the activity id come from the arguments
 * bundle. onLazyLoad reads the arguments, builds the adapter with its click handlers, subscribes
 * to events, and then requests page one. Requests go through the activity-scoped
 * ThemeEventViewModel, whose list LiveData feeds handlerList and whose eventAction flow returns
 * share, vote, item-update and failure results. Item changes also arrive through a shared view
 * model and a comment-count bus, and both end in in-place adapter updates.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.modules.themeevent.comment.ThemeEventCommentDialog
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.chad.library.adapter.base.BaseQuickAdapter
import com.model.ThemeEventListBean
import com.model.ThemeVideoListBean
import com.model.Video
import com.model.VoteDataEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.VideoThemeCommentEvent
import com.renmeza.Rhythm.databinding.FragmentThemeEventListChildBinding
import com.renmeza.Rhythm.ui.mine.editprofile.shareViewModels
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.themeevent.adapter.PRhThemeEventListAdapter

/**
 * 子Fragment,VP+RV刷新加载
 */
class PRhThemeEventListChildFragment : BaseBindingFragment<FragmentThemeEventListChildBinding>() {

    companion object {
        /**
         * Argument key for the activity id, which is passed unchanged to every list request.
         */
        const val ACTIVITY_ID = "activityId"

        /**
         * Argument key for the list kind; the constants name 0 and 1, while kind 2 is matched by
         * the literal 2 in the when blocks below.
         */
        const val TYPE = "type"
        const val TYPE_NEWEST = 0
        const val TYPE_RECOMMEND = 1

        /**
         *  @param type 0:最新   1:推荐  2:关注
         */
        fun newInstance(activityId: Int, type: Int): PRhThemeEventListChildFragment {
            // The values live in the fragment arguments, so they survive recreation, and
            // onLazyLoad reads them back.
            return PRhThemeEventListChildFragment().apply {
                arguments = bundleOf(ACTIVITY_ID to activityId, TYPE to type)
            }
        }

    }

    /**
     * Stays 0 until onLazyLoad fills it from the arguments.
     */
    private var activityId: Int = 0
    /**
     * Null until setupView runs, and every use goes through a safe call.
     */
    private var mAdapter: PRhThemeEventListAdapter? = null
    /**
     * -1 is outside 0..2, so no when branch matches until onLazyLoad sets the real kind.
     */
    private var type = -1
    /**
     * Events this fragment posts here are tagged "ThemeEventActivity", the same tag it filters on
     * when collecting shareEventAction.
     */
    private val shareViewModel by shareViewModels<ThemeEventShareViewModel>("ThemeEventShareViewModel")//共享的ViewModel
    /**
     * All tabs in the activity share this instance and see the same eventAction stream, which is
     * why share and vote results carry a type.
     */
    private val viewModel by activityViewModels<ThemeEventViewModel>()//作用域随着Activity

    /**
     * Page 1 replaces the whole list and later pages append; for example, a refresh that returns
     * page 1 with 5 items drops everything shown before.
     */
    private fun handlerList(data: ThemeEventListBean) {
        if (data.page == 1) mAdapter?.setList(data.list)
        else mAdapter?.addData(data.list)
        // Only this response's size is passed, so the load-more decision depends on the last page
        // alone.
        loadFinished(mAdapter, data.list.size)
    }

    private fun loadFinished(adapter: BaseQuickAdapter<*, *>?, listSize: Int) {
        PopLoading.hide()
        binding.refreshLayout.finishRefresh()
        // With a null adapter, isNullOrEmpty is true, so the empty text shows and the list hides.
        binding.tvEmpty.isVisible = adapter?.data.isNullOrEmpty()
        binding.rvContent.isVisible = !adapter?.data.isNullOrEmpty()
        // A page with fewer than 20 items (for example 12) ends load-more for good; a page of 20
        // or more completes the load so the next scroll can request another page.
        if (listSize < 20) {
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun observeData() {
        // SendGiftAction and any unlisted action are ignored here.
        collectWhenCreated(this, viewModel.eventAction) {
            when (it) {
                ThemeEventPageAction.SendGiftAction -> {

                }

                //分享
                is ThemeEventPageAction.ShareVideoAction -> {
                    // Every tab receives this action, and the type sent through
                    // requestShareVideoAction picks the one tab that opens the share sheet.
                    if (type == it.type) {
                        PopLoading.hide()
                        CommonApp.iBridgeListener?.showVideoActivityShare(
                            requireContext(),
                            it.info
                        )
                    }
                }

                //投票
                is ThemeEventPageAction.VoteVideoAction -> {
                    // Same type filter as for sharing, so only the tab that started the vote opens
                    // the dialog.
                    if (type == it.type) {
                        PopLoading.hide()
                        showVoteDialog(it.followUserId, it.videoId, it.voteDataEntity)
                    }
                }

                //更新item
                is ThemeEventPageAction.NotifyItemDataChanged -> {
                    // There is no type check here, so each tab replaces its copy of the video and
                    // reposts it under the tag that its own shared-view-model collector skips.
                    PopLoading.hide()
                    updateItem(it.themeVideoListBean)
                    shareViewModel.notifyItemDataChanged(
                        it.themeVideoListBean,
                        "ThemeEventActivity"
                    )
                }

                is ThemeEventPageAction.RequestApiFailed -> PopLoading.hide()
                else -> {}
            }
        }

        //接收Fragment的变更
        collectWhenCreated(this, shareViewModel.shareEventAction.filterNotSelf(
            "ThemeEventActivity"
        )) {
            // Changes relayed from elsewhere: an item update replaces the matching row, and
            // NotifyDataChanged asks the view model to reload the theme-event config.
            when (it) {
                is ThemeEventShareViewModel.ThemeEventShareAction.NotifyItemDataChanged -> updateItem(
                    it.themeVideoListBean
                )

                ThemeEventShareViewModel.ThemeEventShareAction.NotifyDataChanged -> {
                    viewModel.notifyThemeEventConfigDataChanged()
                }
            }
        }

        //回复评论
        LiveDataBus.get().with("video_comment_count_event", VideoThemeCommentEvent::class.java)
            .observe(viewLifecycleOwner) {
                // Held in a local val so the null check covers the whole loop.
                val videoAdapter = mAdapter
                if (videoAdapter != null) {
                    // The loop does not stop at the first match, so every row with that video id
                    // gets the new comment count.
                    for (i in 0 until videoAdapter.data.size) {
                        if (it.videoId == videoAdapter.data[i].id) {
                            videoAdapter.data[i].comment_count = it.commentCount
                            try {
                                // If the notify throws, the exception is printed and the loop goes
                                // on.
                                videoAdapter.notifyItemChanged(i)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            }

    }

    /**
     * @param type 0:最新   1:推荐  2:关注
     */
    private fun requestListData() {
        // Each kind starts with the first page (true) and then observes only its own list
        // LiveData, which hands results to handlerList.
        when (type) {
            TYPE_NEWEST -> {
                viewModel.requestNewestThemeEventVideoList(true, activityId)
                viewModel.themeEventNewestList.observe(viewLifecycleOwner, ::handlerList)
            }
            TYPE_RECOMMEND -> {
                viewModel.requestRecommendThemeEventVideoList(true, activityId)
                viewModel.themeEventRecommendList.observe(viewLifecycleOwner, ::handlerList)
            }
            2 -> {
                viewModel.requestFriendThemeEventVideoList(true, activityId)
                viewModel.themeEventFriendList.observe(viewLifecycleOwner, ::handlerList)
            }
        }
    }

    /**
     * 送礼物弹窗
     */
    private fun sendGiftAction(bean: ThemeVideoListBean) {
        // On the user's own video the reward ranking opens; on anyone else's the send-gifts dialog
        // opens, built with the same four values.
        val giftDialog: DialogFragment = if (bean.uid == PreferenceManager.getInstance().userId)
            PRhThemeEventRewardRankingListDialogFragment.newInstance(bean.uid,
                bean.id, bean.activityId, bean.tipUserCount)
        else PRhThemeEventSendGiftsDialogFragment.newInstance(
            bean.uid,
            bean.id,
            bean.activityId,
            bean.tipUserCount
        )
        // showNow throws once the state is saved; the tag lookup keeps a double tap from stacking
        // two dialogs.
        if (!childFragmentManager.isStateSaved &&
            childFragmentManager.findFragmentByTag(giftDialog.javaClass.simpleName) == null
        ) {
            giftDialog.showNow(childFragmentManager, giftDialog.javaClass.simpleName)
        }
    }

    /**
     * 初始化rv
     */
    private fun setupView() {
        // Text for the empty state that loadFinished toggles.
        binding.tvEmpty.text = TranslateResource.getStringResources("no_more_data")
        //初始化adapter
        val adapter = PRhThemeEventListAdapter().apply {
            // The adapter calls these lambdas on taps, each with the tapped view and its row item.
            val onClickListenerBuilder = PRhThemeEventListAdapter.OnClickListenerBuilder().apply {
                /**
                 * 翻译按钮点击
                 */
                translateClickListener = { view, item ->
                    if (item.translateStr.isEmpty()) viewModel.transLateVideoContentInListPageScene(item)
                }

                /**
                 * 封面点击
                 */
                coverImgClickListener = { view, item ->
                    view?.transitionName = "cover"
                    val videoBean = Video().apply {
                        // Only the cover and video file names are copied into the Video passed to
                        // the player.
                        cover_filename = item.videoCover
                        filename = item.video
                    }
                    val bundle = view?.let {
                        // The transition name "cover" matches the one set on the tapped view; when
                        // the view is null the bundle is null.
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            requireActivity(), it, "cover"
                        ).toBundle()
                    }
                    CommonApp.iBridgeListener?.toVideoActivity(
                        requireActivity(),
                        videoBean,
                        item.width,
                        item.height,
                        bundle
                    )
                }

                /**
                 * 头像、昵称点击
                 */
                titleAvatarListener = { view, item ->
                    PRhHomepageActivity.toHomepage(view.context, item.userinfo.id)
                }

                /**
                 * item点击，跳转详情
                 */
                itemClickListener = { view, item ->
                    PRhThemeEventDetailActivity.start(view.context, item.id)
                }

                /**
                 * 更多按钮点击
                 */
                moreIconClickListener = { view, item ->
                    showMoreDialog(item.userinfo.id.toString(), "theme_event")
                }

                /**
                 * 关注按钮
                 */
                followClickListener = { view, item ->
                    if (item.isFav != 1 && item.userinfo.id != PreferenceManager.getInstance().userId) {
                        // Only users not yet followed (isFav != 1) who are not the current user;
                        // the popup is hidden by a later action.
                        PopLoading.show(view.context)
                        viewModel.requestFollow(item.id, item.userinfo.id)
                    }
                }

                /**
                 * 分享点击
                 */
                shareClickListener = { view, item ->
                    PopLoading.show(view.context)
                    viewModel.requestShareVideoAction(type, item)
                }

                /**
                 * 送礼物点击
                 */
                giftClickListener = { view, item ->
                    sendGiftAction(item)
                }

                /**
                 * 点赞点击
                 */
                likeClickListener = { view, item ->
                    viewModel.requestLikeVideoAction(item)
                }

                /**
                 * 投票点击
                 */
                voteClickListener = vote@{ view, item ->
                    if (item.isCVote != 0 || item.uid == PreferenceManager.getInstance().userId) return@vote
                    // Votes only when isCVote is 0 and the video is not the user's own; the result
                    // returns as VoteVideoAction carrying this tab's type.
                    PopLoading.show(view.context)
                    viewModel.requestVoteVideoAction(type, item)
                }

                /**
                 * 评论点击
                 */
                commentClickListener = { view, item ->
                    ThemeEventCommentDialog.showDialog(view.context, item.id, item.uid)
                }
            }
            // Hands the filled builder to the adapter.
            clickBuilder = onClickListenerBuilder
        }
        // Set before observeData and requestListData so their results have somewhere to land.
        mAdapter = adapter
        binding.rvContent.adapter = mAdapter

        // Load-more passes false, where first-page requests pass true.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { //加载更多
            when (type) {
                TYPE_NEWEST -> viewModel.requestNewestThemeEventVideoList(false, activityId)
                TYPE_RECOMMEND -> viewModel.requestRecommendThemeEventVideoList(false, activityId)
                2 -> viewModel.requestFriendThemeEventVideoList(false, activityId)
            }
        }

        // A refresh first leaves search mode and clears the search text, and then reloads page one
        // for this tab's kind.
        binding.refreshLayout.setOnRefreshListener { //刷新
            viewModel.setSearchMode(false)
            viewModel.clearSearchTextAction()//还原关闭搜索
            when (type) {
                TYPE_NEWEST -> viewModel.requestNewestThemeEventVideoList(true, activityId)
                TYPE_RECOMMEND -> viewModel.requestRecommendThemeEventVideoList(true, activityId)
                2 -> viewModel.requestFriendThemeEventVideoList(true, activityId)
            }
        }

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })
    }

    /**
     * 展示更多选择dialog
     */
    private fun showMoreDialog(uid: String, createdIn: String) {
        val dialogInstance = PopMenuView.getInstance()
        dialogInstance.setHasCancelItem(true) //是否设置取消
        dialogInstance.setLineColor(R.color.gray_f7)
        // The single report item opens the feedback page with the reported uid and createdIn in
        // its query.
        dialogInstance.addMenu(TranslateResource.getStringResources("jubao")) {
            //跳转举报页面
            H5.feedback("type=report&report_uid=$uid&report_type=theme_event&created_in=${createdIn}&sub_type_id=46")
        }
        dialogInstance.show(binding.root.context)
    }

    /**
     * 展示投票弹窗
     */
    private fun showVoteDialog(
        followUserId: Int,
        videoId: Int,
        voteDataEntity: VoteDataEntity
    ) {
        val themeEventVideoDetailVoteDialog =
            PRhThemeEventVideoVoteDialogFragment.newInstance(followUserId, videoId, voteDataEntity)
        // Same guard as for the gift dialog, here keyed by the vote dialog's class name.
        if (!childFragmentManager.isStateSaved &&
            childFragmentManager.findFragmentByTag(PRhThemeEventVideoVoteDialogFragment::class.java.simpleName) == null
        ) {
            themeEventVideoDetailVoteDialog.showNow(
                childFragmentManager,
                PRhThemeEventVideoVoteDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * 更改某条Item的内容
     *
     * @param videoItem 需要改变的Item的数据
     */
    private fun updateItem(videoItem: ThemeVideoListBean) {
        // Gives -1 when no row has that id, and null when there is no adapter; both skip the
        // update.
        val index = mAdapter?.data?.indexOfFirst { it.id == videoItem.id }
        if (index != null && index != -1) {
            // Keeps an existing translation when the incoming item has none; for example, a row
            // already translated stays translated after an update whose translateStr is empty.
            videoItem.translateStr =
                if (videoItem.translateStr.isNotEmpty()) videoItem.translateStr else mAdapter?.data?.get(
                    index
                )?.translateStr ?: ""
            // The incoming object replaces the row's object, and only that position is redrawn.
            mAdapter?.data?.set(index, videoItem)
            mAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * 返回顶部 刷新数据
     */
    fun backTopRefreshData() {
        // bindingValue may be null when there is no view, and then nothing happens.
        bindingValue?.apply {
            rvContent.smoothScrollToPosition(0)
            // autoRefresh goes through the refresh listener, so search is reset and page one
            // reloads.
            refreshLayout.autoRefresh()
        }
    }

    override fun onLazyLoad() {
        // Missing arguments fall back to 0, which for type means the newest list.
        activityId = arguments?.getInt(ACTIVITY_ID) ?: 0
        type = arguments?.getInt(TYPE) ?: 0
        // The adapter is created first, before the observers and the first request. `handlerList`
        // and `updateItem` read it through `mAdapter?`.
        setupView()
        // Observers are registered before the first request, so its result and any actions reach
        // them.
        observeData()
        requestListData()
    }
}
