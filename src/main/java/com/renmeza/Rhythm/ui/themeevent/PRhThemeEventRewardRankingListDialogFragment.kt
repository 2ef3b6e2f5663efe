/*
 * Shows a full-width bottom dialog that lists ranking entries for one video, loaded page by page
 * with pull-to-refresh and load-more. The caller's ids travel in the arguments bundle and are read
 * back in onViewCreated. onCreateView inflates the binding, creates the API provider and wires the
 * listeners. loadData then requests the current page and updates the empty view, the title count
 * and the adapter. The mutable page field is shared by the refresh and load-more listeners and the
 * result handler.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.extension.onClick
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.VideoVotesDataEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentDialogVideoGiveGiftBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.profile.adapter.VideoVotesListAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.Serializable

class PRhThemeEventRewardRankingListDialogFragment : DialogFragment() {
  companion object {

    private const val VIDEO_GIVE_GIFT_LIST_PARAMS = "VIDEO_GIVE_GIFT_LIST_PARAMS"

    @JvmStatic
    fun newInstance(params: VideoGiveGiftListDialogParams) =
        PRhThemeEventRewardRankingListDialogFragment().apply {
          val bundle = Bundle()
          // The params go into the arguments bundle so they survive fragment recreation;
          // onViewCreated reads them back under the same key.
          bundle.putSerializable(VIDEO_GIVE_GIFT_LIST_PARAMS, params)
          arguments = bundle
        }

    @JvmStatic
    fun newInstance(uId: Int, videoId: Int, activityId: Int, userTipCount: Int) =
        newInstance(VideoGiveGiftListDialogParams(uId, videoId, activityId, userTipCount))
  }

  private var _binding: FragmentDialogVideoGiveGiftBinding? = null
  /**
   * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
   */
  val binding get() = _binding!!

  /**
   * One-based page index: refresh resets it to 1, load-more increments it before the request, and
   * a failed request steps it back.
   */
  var page = 1

  val adapter by lazy {
    VideoVotesListAdapter()
  }
  private var videoGiveGiftListDialogParams: VideoGiveGiftListDialogParams? = null
  private var apiProvider: UserApiProvider? = null
  /**
   * Stops both indicators, because either refresh or load-more may have started this request.
   */
  private fun finishRefresh() {
    binding.refreshLayout.finishRefresh()
    binding.refreshLayout.finishLoadMore()
  }

  private fun initView()=  binding.run {
    // The title shows a count of 0 until a first page with items supplies data.count.
    tvTitle.text=TranslateResource.getStringResources("activity_give_number") + "(0)"
    this.ivBack.onClick {
      if (this@PRhThemeEventRewardRankingListDialogFragment.isAdded)
        dismissAllowingStateLoss()
    }
    binding.rvRewardGiftList.layoutManager = LinearLayoutManager(context)
    // Adds the 8dp spacing only when no decoration is attached yet, so the spacing is not stacked.
    if (binding.rvRewardGiftList.itemDecorationCount == 0) {
      binding.rvRewardGiftList.addItemDecoration(
          SpacesItemDecoration(0, ScreenUtil.dp2px(8), false)
      )
    }
    // Tapping a row opens the homepage of that row's uid, and only while a context is available.
    adapter.setOnItemClickListener { _, _, position ->
      val uid = adapter.getItem(position).uid
      context?.let { 
        PRhHomepageActivity.toHomepage(it, uid)
      }
    }
    binding.rvRewardGiftList.adapter = adapter

    binding.refreshLayout.setOnRefreshListener {
      page = 1
      loadData()
    }

    // Load-more stays off until a page with items arrives and re-enables it below.
    binding.refreshLayout.setEnableLoadMore(false)
    //首次禁止
    binding.refreshLayout.setOnLoadMoreListener {
      page++
      loadData()
    }
  }

  @SuppressLint("SetTextI18n")
  private fun loadData(){
    videoGiveGiftListDialogParams?.let { videoIt ->
      videoVotesRank(videoIt.uId.toString(), videoIt.videoId.toString(), videoIt.activityId.toString())?.onEach {
        if (it is NetworkResult.SuccessResult<VideoVotesDataEntity>) {
          runCatching {
            finishRefresh()
            val data = it.data
            val list = data.list
            // If page 1 has no items, the empty view is shown and the list is cleared. If page 3
            // has no items, the list stays and no-more-data is set. If any page has items,
            // load-more is enabled; page 1 replaces the list and updates the title count, and
            // later pages append.
            if (list.isNullOrEmpty()) {
              if (page == 1) {
                binding.empty.visibility=View.VISIBLE
                binding.rvRewardGiftList.visibility=View.GONE
                binding.refreshLayout.setEnableLoadMore(false)
                adapter.setList(data.list)
              } else {
                binding.empty.visibility=View.GONE
                binding.rvRewardGiftList.visibility=View.VISIBLE
                binding.refreshLayout.setNoMoreData(true)
              }
            } else {
              binding.refreshLayout.setEnableLoadMore(true)
              binding.refreshLayout.setNoMoreData(false)
              if (page == 1) {
                binding.empty.visibility=View.GONE
                binding.rvRewardGiftList.visibility=View.VISIBLE
                binding.tvTitle.text=TranslateResource.getStringResources("activity_give_number") + "(" + data.count + ")"
                adapter.setList(data.list)
              } else {
                adapter.addData(data.list ?: arrayListOf())
              }
            }
          }.onFailure {
            it.printStackTrace()
            GiftProvider.bridge.writerLog("request Error: $it")
          }
        }
        if (it is NetworkResult.FailedResult) {
          it.throwable
          // Rolls the page back so the next load-more asks for the same page again. For example,
          // if page 2 fails, page becomes 1, and the next load-more requests 2 again.
          if (page > 1) {
            page--
          }
          finishRefresh()
        }
      }?.launchIn(lifecycleScope)
    }
  }

  private fun videoVotesRank(
      uId: String, videoId: String, activityId: String
  ): Flow<NetworkResult<VideoVotesDataEntity>>? {
    return apiProvider?.videoVotesRank(uId, videoId, page)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.hc)
    isCancelable = true
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    _binding = FragmentDialogVideoGiveGiftBinding.inflate(inflater, container, false)
    val rootView: View = binding.root
    // The provider is tied to the view lifecycle. It is created before initView so the listeners
    // have it from the start.
    apiProvider = UserApiProvider(viewLifecycleOwner)
    initView()
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onStart() {
    super.onStart()
    dialog?.run {
      setCanceledOnTouchOutside(true)
      window?.run {
        val dialogWindow = this
        activity?.run {
          // Leaves the window untouched while the host activity is finishing or destroyed.
          if (activity?.isDestroyed == true || activity?.isFinishing == true
              || activity?.windowManager == null
          ) return@run

          val attributes = dialogWindow.attributes
          attributes.gravity = Gravity.BOTTOM
          attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
          // Pins the window to the bottom at full width and a fixed 446dp height.
          attributes.height = ScreenUtil.dp2px(446)
          dialogWindow.attributes = attributes
          dialogWindow.setDimAmount(0.1f)
          dialogWindow.setWindowAnimations(R.style.hb)
        }
      }
    }
  }

  override fun onViewCreated(
      view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.run {
      // as? leaves the params null when the key is missing or holds another type, and loadData
      // then does nothing.
      videoGiveGiftListDialogParams = getSerializable(VIDEO_GIVE_GIFT_LIST_PARAMS) as? VideoGiveGiftListDialogParams
    }

    loadData()
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // Any fragment already under this tag is removed first, so two copies are not stacked. An
    // IllegalStateException from super.show is printed and dropped.
    val prevFragment = manager.findFragmentByTag(tag)
    if (prevFragment != null) {
      val ft: FragmentTransaction = manager.beginTransaction()
      ft.remove(prevFragment).commitAllowingStateLoss()
    }
    try {
      super.show(manager, tag)
    } catch (e: IllegalStateException) {
      e.printStackTrace()
    }
  }

  data class VideoGiveGiftListDialogParams(
      val uId: Int,
      val videoId: Int,
      val activityId: Int,
      val userTipCount: Int
  ) : Serializable
}
