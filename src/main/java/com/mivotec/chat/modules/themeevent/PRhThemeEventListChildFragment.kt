/*
 * Shows one paged list of theme-event videos for an activity; the type argument selects the newest
 * list, the recommended list or, for 2, the friend list. onLazyLoad reads the arguments,
 * subscribes to the activity-scoped ThemeEventViewModel, the shared-store ThemeEventShareViewModel
 * and a LiveDataBus comment-count channel, then requests page one and builds the adapter. Item
 * clicks call the view model, which answers through eventAction and the list LiveData. handlerList
 * and updateItem then change the adapter's data in place. Item changes are rebroadcast through the
 * share view model tagged "ThemeEventActivity", and events carrying that tag are dropped when they
 * come back in.
 */
package com.mivotec.chat.modules.themeevent

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.modules.themeevent.adapter.PRhThemeEventListAdapter
import com.mivotec.chat.modules.themeevent.comment.ThemeEventCommentDialog
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.getDp
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.chad.library.adapter.base.BaseQuickAdapter
import com.model.ThemeEventListBean
import com.model.ThemeVideoListBean
import com.model.VoteDataEntity
import com.renmeza.Rhythm.api.entity.VideoThemeCommentEvent
import com.renmeza.Rhythm.databinding.FragmentThemeEventListChildBinding
import com.renmeza.Rhythm.ui.mine.editprofile.shareViewModels
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.themeevent.PRhThemeEventDetailActivity
import com.renmeza.Rhythm.ui.themeevent.PRhThemeEventRewardRankingListDialogFragment
import com.renmeza.Rhythm.ui.themeevent.PRhThemeEventSendGiftsDialogFragment
import com.renmeza.Rhythm.ui.themeevent.PRhThemeEventVideoVoteDialogFragment
import com.renmeza.Rhythm.ui.themeevent.ThemeEventPageAction
import com.renmeza.Rhythm.ui.themeevent.ThemeEventShareViewModel
import com.renmeza.Rhythm.ui.themeevent.ThemeEventViewModel
import com.renmeza.Rhythm.ui.themeevent.filterNotSelf

/**
 * 类型：子类Fragment
 */
class PRhThemeEventListChildFragment : BaseBindingFragment<FragmentThemeEventListChildBinding>() {

  companion object {
    const val TYPE_NEWEST = 0
    const val TYPE_RECOMMEND = 1
    const val ACTIVITY_ID = "activityId"
    const val TYPE = "type"

    /**
     * Stores activityId and type in the arguments bundle, where onLazyLoad reads them back under
     * the same keys.
     */
    fun newInstance(activityId: Int, type: Int): PRhThemeEventListChildFragment {
      return PRhThemeEventListChildFragment().apply {
        arguments = bundleOf(ACTIVITY_ID to activityId, TYPE to type)
      }
    }
  }

  //本地参数
  private var activityId: Int = 0
  /**
   * Holds -1 only until onLazyLoad runs; Bundle.getInt returns 0 for a missing key, so a fragment
   * created without the type key shows the newest list.
   */
  private var type: Int = -1
  /**
   * Stays null until setupView runs, and every use goes through a safe call, so list or item
   * updates that arrive before then change nothing.
   */
  private var mAdapter: PRhThemeEventListAdapter? = null

  //viewModel数据
  private val viewModel: ThemeEventViewModel by activityViewModels()

  //因为shareViewModel是在数据共享，所以需要放一个公共的store
  private val shareViewModel: ThemeEventShareViewModel by shareViewModels("ThemeEventShareViewModel")

  private fun observeData() {
    // The view model is shared by the whole activity, so each sibling list fragment receives every
    // action; share and vote results check action.type so that only the fragment that asked
    // reacts.
    collectWhenCreated(this, viewModel.eventAction) { action ->
      when (action) {
        // Gift sending is handled locally in sendGiftAction, so this action needs no handling
        // here.
        ThemeEventPageAction.SendGiftAction -> {}
        is ThemeEventPageAction.ShareVideoAction -> {
          if (type == action.type) {
            // Hides the loading popup that the share click handler showed before it made the
            // request.
            PopLoading.hide()
            CommonApp.iBridgeListener?.showVideoActivityShare(requireContext(), action.info)
          }
        }
        is ThemeEventPageAction.VoteVideoAction -> {
          if (type == action.type) {
            PopLoading.hide()
            showVoteDialog(action.followUserId, action.videoId, action.voteDataEntity)
          }
        }
        is ThemeEventPageAction.NotifyItemDataChanged -> {
          // Every instance applies the changed item, because the same video can sit in more than
          // one list. The change is then forwarded with the "ThemeEventActivity" tag, so the share
          // flow filter below skips it in this fragment.
          PopLoading.hide()
          updateItem(action.themeVideoListBean)
          shareViewModel.notifyItemDataChanged(
            action.themeVideoListBean, "ThemeEventActivity"
          )
        }
        is ThemeEventPageAction.RequestApiFailed -> {
          PopLoading.hide()
        }
      }
    }

    //共享获消息的数据，并且更新到数据
    collectWhenCreated(
      this,
      shareViewModel.shareEventAction.filterNotSelf("ThemeEventActivity")
    ) { action ->
      when (action) {
        is ThemeEventShareViewModel.ThemeEventShareAction.NotifyItemDataChanged -> {
          // Applies item changes sent by other screens through the shared store; changes tagged
          // "ThemeEventActivity" were removed by filterNotSelf.
          updateItem(action.themeVideoListBean)
        }
        ThemeEventShareViewModel.ThemeEventShareAction.NotifyDataChanged -> {
          //更新主界面的ViewModel
          viewModel.notifyThemeEventConfigDataChanged()
        }
      }
    }

    //恢复下评论数量的更新，这里因为关联的不是这个viewModel
    val bus = LiveDataBus.get().with("video_comment_count_event", VideoThemeCommentEvent::class.java)
    // Scans the whole list instead of stopping at the first match, so each row holding the video
    // gets the new comment count and is redrawn.
    bus.observe(viewLifecycleOwner) { event ->
      mAdapter?.let { adapter ->
        for (i in 0 until adapter.data.size) {
          val item: ThemeVideoListBean = adapter.data.get(i)
          val videoId = item.id
          if (event.videoId == videoId) {
            item.comment_count = event.commentCount
            try {
              // A failed row refresh is caught and printed so the rest of the scan can continue.
              adapter.notifyItemChanged(i)
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        }
      }
    }

  }

  /**
   * Asks for page one (true) and observes the LiveData for the matching list; a type outside 0 to
   * 2 requests nothing and leaves the list empty.
   */
  private fun requestListData() {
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
   * Page 1 replaces the adapter contents, as on first load and pull-to-refresh. Later pages are
   * appended after the rows already shown.
   */
  fun handlerList(data: ThemeEventListBean) {
    if (data.page == 1) {
      mAdapter?.setList(data.list)
    } else {
      mAdapter?.addData(data.list)
    }
    // Passes this page's own size, not the total row count, so the load-more decision depends only
    // on the latest response.
    loadFinished(mAdapter, data.list.size)
  }

  private fun loadFinished(adapter: BaseQuickAdapter<*, *>?, size: Int) {
    PopLoading.hide()
    binding.refreshLayout.finishRefresh()
    // Shows the empty label when the adapter is null or has no rows, and the list otherwise; the
    // two views are never visible together.
    binding.tvEmpty.visibility = if (adapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
    binding.rvContent.visibility =
      if (adapter?.data?.isEmpty() == false) View.VISIBLE else View.GONE

    // A page with fewer than 20 rows marks the end of the data. For example, a page of 12 stops
    // load-more, while a page of 20 allows another request.
    if (size < 20) {
      adapter?.loadMoreModule?.loadMoreEnd()
    } else {
      adapter?.loadMoreModule?.loadMoreComplete()
    }
  }

  private fun sendGiftAction(themeVideoListBean: ThemeVideoListBean) {
    var f: DialogFragment? = null
    // The owner of the video gets the reward ranking dialog, and everyone else gets the send-gifts
    // dialog; both take the same six arguments.
    if (themeVideoListBean.uid == PreferenceManager.getInstance().userId) {
      f = PRhThemeEventRewardRankingListDialogFragment.newInstance(
        themeVideoListBean.uid, themeVideoListBean.id, themeVideoListBean.activityId,
        themeVideoListBean.tipUserCount, themeVideoListBean.activityType, themeVideoListBean.ticketImg
      )
    } else {
      f = PRhThemeEventSendGiftsDialogFragment.newInstance(
        themeVideoListBean.uid, themeVideoListBean.id, themeVideoListBean.activityId,
        themeVideoListBean.tipUserCount, themeVideoListBean.activityType, themeVideoListBean.ticketImg
      )
    }
    // Shows the dialog only when none is already added under this tag.
    if (!childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(f.javaClass.simpleName) == null) {
      f.showNow(childFragmentManager, f.javaClass.simpleName)
    }
  }

  private fun setupView() {
    binding.tvEmpty.text = TranslateResource.getStringResources("no_more_data")
    mAdapter = PRhThemeEventListAdapter().apply {
      val builder = PRhThemeEventListAdapter.OnClickListenerBuilder()
      builder.setTranslateClickListener { view, themeVideoInfo ->
        if (themeVideoInfo.translateStr.isEmpty()) {
          viewModel.transLateVideoContentInListPageScene(themeVideoInfo)
        }
      }
      builder.setTitleAvatarListener { view, themeVideoInfo ->
        PRhHomepageActivity.toHomepage(view.context, themeVideoInfo.userinfo.id)
      }
      builder.setItemClickListener { view, themeVideoInfo ->
        PRhThemeEventDetailActivity.start(view.context, themeVideoInfo.id)
      }
      builder.setMoreIconClickListener { view, themeVideoInfo ->
        showMoreDialog(themeVideoInfo.userinfo.id.toString(), "theme_event")
      }
      builder.setFollowClickListener { view, themeVideoInfo ->
        if (themeVideoInfo.isFav != 1 && themeVideoInfo.userinfo.id != PreferenceManager.getInstance().userId) {
          PopLoading.show(view.context)
          viewModel.requestFollow(themeVideoInfo.id, themeVideoInfo.userinfo.id)
        }
      }
      builder.setShareClickListener { view, themeVideoInfo ->
        PopLoading.show(view.context)
        viewModel.requestShareVideoAction(type, themeVideoInfo)
      }
      builder.setGiftClickListener { view, themeVideoInfo ->
        sendGiftAction(themeVideoInfo)
      }
      builder.setLikeClickListener { view, themeVideoInfo ->
        viewModel.requestLikeVideoAction(themeVideoInfo)
      }
      builder.setVoteClickListener { view, themeVideoInfo ->
        if (themeVideoInfo.activityType == 2) {
          viewModel.verifyPermissionPreVote(themeVideoInfo.activityId.toString(), themeVideoInfo.id)
        } else {
          if (themeVideoInfo.isCVote == 0 && themeVideoInfo.uid != PreferenceManager.getInstance().userId) {
            PopLoading.show(view.context)
            viewModel.requestVoteVideoAction(type, themeVideoInfo)
          }
        }
      }
      builder.setCommentClickListener { view, themeVideoInfo ->
        ThemeEventCommentDialog.showDialog(view.context, themeVideoInfo.id, themeVideoInfo.uid)
      }
      setClickBuilder(builder)
    }
    binding.rvContent.adapter = mAdapter
    //设置加载更多
    mAdapter?.loadMoreModule?.setOnLoadMoreListener {
      when (type) {
        TYPE_NEWEST -> {
          viewModel.requestNewestThemeEventVideoList(false, activityId)
        }

        TYPE_RECOMMEND -> {
          viewModel.requestRecommendThemeEventVideoList(false, activityId)
        }

        2 -> {
          viewModel.requestFriendThemeEventVideoList(false, activityId)
        }
      }
    }
    //设置刷新
    binding.refreshLayout.setOnRefreshListener {
      //如果在搜索界面去刷新，那么需要重置状态
      viewModel.setSearchMode(false)
      //搜索的话要刷新之前先清除掉数据
      viewModel.clearSearchTextAction()
      when (type) {
        TYPE_NEWEST -> {
          viewModel.requestNewestThemeEventVideoList(true, activityId)
        }

        TYPE_RECOMMEND -> {
          viewModel.requestRecommendThemeEventVideoList(true, activityId)
        }

        2 -> {
          viewModel.requestFriendThemeEventVideoList(true, activityId)
        }
      }
    }

    // Padding is given in dp through getDp: 4 at the top and right, 40 at the bottom, none on the
    // left.
    binding.rvContent.setPadding(getDp(0), getDp(4), getDp(4), getDp(40))
    binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    })
  }

  private fun showMoreDialog(uid: String, createIn: String) {
    PopMenuView.getInstance().apply {
      this.setHasCancelItem(true)
      this.setLineColor(com.norravo.avchat.R.color.gray_f7)
      // Adds one report item that opens the H5 feedback page, passing the reported uid and the
      // createIn scene as query values.
      this.addMenu(TranslateResource.getStringResources("jubao")) { view ->
        H5.feedback("type=report&report_uid=${uid}&report_type=theme_event&created_in=${createIn}&sub_type_id=46")
      }
      this.show(binding.root.context)
    }
  }

  /**
   * Called only for the VoteVideoAction that matches this fragment's type, after the loading popup
   * has been hidden.
   */
  private fun showVoteDialog(followUserId: Int, videoId: Int, voteDataEntity: VoteDataEntity) {
    val f = PRhThemeEventVideoVoteDialogFragment.newInstance(followUserId, videoId, voteDataEntity)
    val tag = PRhThemeEventVideoVoteDialogFragment::class.java.getSimpleName()
    if (!childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(tag) == null) {
      f.showNow(childFragmentManager, tag)
    }
  }

  private fun updateItem(videoItem: ThemeVideoListBean) {
    // Matches on video id, and only the first match is replaced. When the adapter is null or the
    // id is missing, the update is ignored.
    val index = mAdapter?.data?.indexOfFirst { it.id == videoItem.id } ?: -1
    if (index == -1) {
      return
    }
    val bean = mAdapter?.data?.get(index)
    // The incoming bean replaces the stored one, so fields set only on the client are copied over
    // first. A fetched translation is kept unless the new bean has its own, and activityType and
    // ticketImg always come from the stored row.
    if (videoItem.translateStr.isEmpty()) {
      videoItem.translateStr = bean?.translateStr ?: ""
    }
    videoItem.activityType = bean?.activityType ?: 0
    videoItem.ticketImg = bean?.ticketImg ?: ""
    mAdapter?.data?.set(index, videoItem)
    mAdapter?.notifyItemChanged(index)
  }

  fun backTopRefreshData() {
    // Every step uses nullable chaining on bindingValue, so nothing happens while bindingValue is
    // null. autoRefresh triggers the refresh listener, which resets search state and reloads page
    // one.
    bindingValue?.rvContent?.smoothScrollToPosition(0)
    bindingValue?.refreshLayout?.autoRefresh()
  }

  /**
   * The order matters. Arguments must be read before anything uses type, the adapter is created
   * before the observers, and observers are attached before the first request.
   */
  override fun onLazyLoad() {
    activityId = arguments?.getInt(ACTIVITY_ID) ?: 0
    type = arguments?.getInt(TYPE) ?: 0
    setupView()
    observeData()
    requestListData()
  }
}
