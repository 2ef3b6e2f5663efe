/*
 * Backs a themed video event page: the event config, the list of open events, three tabbed video
 * lists with search, video detail, comments and titles, plus follow, like, vote, share and
 * translation. Most requests are built from a string parameter map, wrapped with flowRequest and
 * collected in viewModelScope by a helper object or extension function that is given this view
 * model. Lasting page state lives in StateFlows, one-off page commands go out through the
 * eventAction SharedFlow, and tab lists, comments and titles go out through LiveData. The publish
 * button state is recomputed from the user's own video and the config whenever either changes.
 * Page counters are reset here on refresh, and in search mode load-more on any tab goes to the
 * shared search paging.
 */
package com.renmeza.Rhythm.ui.themeevent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belviria.common.constants.CreateInType
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateUtil
import com.tellevio.flowRequest
import com.torvalia.gift.network.NetworkResult
import com.model.CommentListWrap
import com.model.ThemeEventListBean
import com.model.ThemeEventShareInfoBean
import com.model.ThemeEventVideoDetailBean
import com.model.ThemeVideoListBean
import com.model.ThemeVideoTitlesBean
import com.model.VideoActivityShareInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ThemeEventViewModel : ViewModel() {

  /**
   * Created on first access without synchronization; the `!!` throws a NullPointerException at
   * that point if getService returns null.
   */
  private val api by lazy(LazyThreadSafetyMode.NONE) {
    RetrofitManager.getService(BaseApiService::class.java)!!
  }

  /**
   * Kept internal alongside the read-only configUiState below. Helper collectors take this view
   * model, while the page only reads the StateFlow view.
   */
  internal val _configUiState =
    MutableStateFlow<ThemeEventConfigUiState>(ThemeEventConfigUiState.Initial)

  /**
   * No replay and no buffer: emit suspends until every current subscriber has taken the value, and
   * an action emitted while nobody collects is lost rather than delivered later.
   */
  internal val _eventAction = MutableSharedFlow<ThemeEventPageAction>()

  internal val _listUiState =
    MutableStateFlow<ThemeOpenEventListUiState>(ThemeOpenEventListUiState.Initial)

  internal val _videoDetailUiState =
    MutableStateFlow<ThemeEventVideoDetailUiState>(ThemeEventVideoDetailUiState.Initial)

  private val messageApiProvider: MessageApiProvider by lazy {
    MessageApiProvider(null)
  }

  /**
   * One LiveData per tab, matching the request type values 0 (newest), 1 (recommend) and 2
   * (friend).
   */
  val themeEventNewestList: MutableLiveData<ThemeEventListBean> by lazy(
    LazyThreadSafetyMode.NONE
  ) {
    MutableLiveData()
  }
  val themeEventRecommendList: MutableLiveData<ThemeEventListBean> by lazy(
    LazyThreadSafetyMode.NONE
  ) {
    MutableLiveData()
  }

  val themeEventFriendList: MutableLiveData<ThemeEventListBean> by lazy(
    LazyThreadSafetyMode.NONE
  ) {
    MutableLiveData()
  }

  val configUiState: StateFlow<ThemeEventConfigUiState> = _configUiState.asStateFlow()

  val eventAction = _eventAction.asSharedFlow()

  val listUiState: StateFlow<ThemeOpenEventListUiState> = _listUiState.asStateFlow()

  val videoDetailUiState: StateFlow<ThemeEventVideoDetailUiState> =
    _videoDetailUiState.asStateFlow()

  /**
   * Starts with no user and video id 0 until checkThemeEventAuthConfig delivers the user's real
   * video.
   */
  internal val _myThemeEventVideoBean = MutableStateFlow(
    MyThemeEventVideoBean(
      0,
      0,
      0
    )
  )

  internal val _publishBtnState = MutableStateFlow<PublishBtnState>(PublishBtnState.Disable)

  val publishBtnState = _publishBtnState.asStateFlow()

  private val apiProvider: IndexDynamicApiProvider by lazy { IndexDynamicApiProvider(null) }

  val commentLiveData by lazy {
    MutableLiveData<CommentListWrap?>()
  }
  /**
   * Read when getCommentList builds its request, so a caller must set the page before calling. A
   * failed load steps it back but never below 1; for example, a failure on page 3 leaves 2.
   */
  var commentPage = 1

  internal var newestPage = 1
  internal var recommendPage = 1
  internal var friendPage = 1
  /**
   * searchQuery holds the last query passed to requestSearch; load-more in search mode reuses it,
   * so the page only supplies the query on a fresh search.
   */
  private var searchMode = false
  private var searchQuery = ""
  internal var searchPage = 1

  val videoTitlesLiveData by lazy {
    MutableLiveData<ThemeVideoTitlesBean?>()
  }

  /**
   * Both sources are StateFlows with initial values, so the mapper runs at once with the
   * placeholder video and the Initial config. After that it runs again on each change. A new
   * PublishBtnStateMapper is created for every combined pair.
   */
  init {
    viewModelScope.launch {
      // The publish button follows both the user's own video and the event config.
      combine(
        _myThemeEventVideoBean,
        _configUiState,
      ) { myVideo, config ->
        PublishBtnStateMapper(this@ThemeEventViewModel).map(myVideo, config)
      }.collect(PublishBtnStateCollector(this@ThemeEventViewModel))
    }
  }

  fun clearSearchTextAction() {
    viewModelScope.launch {
      _eventAction.emit(ThemeEventPageAction.ClearSearchTextAction)
    }
  }

  fun notifyThemeEventConfigDataChanged() {
    viewModelScope.launch {
      _eventAction.emit(ThemeEventPageAction.ValidateThemeEventConfigDataAction)
    }
  }

  /**
   * Turns the callback-style addFav into a suspend call. The coroutine resumes only when one of
   * the two callbacks resumes the continuation.
   */
  internal suspend fun addFavSuspend(followUserId: Int) = suspendCoroutine<Boolean> { continuation ->
    val params = mapOf<String, String>(
      "fuid" to followUserId.toString()
    )
    messageApiProvider.addFav(
      params,
      FavSuccessCallback(continuation),
      FavErrorCallback(continuation)
    )
  }

  /**
   * The request uses whatever commentPage holds right now.
   */
  fun getCommentList(videoId: Int) {
    val params = mutableMapOf<String, String>(
      "video_id" to videoId.toString(),
      "page" to commentPage.toString()
    )
    apiProvider.getVideoThemeCommentList(
      params,
      {
        commentLiveData.value = it
      },
      {
        // roll back the page that failed to load
        if (commentPage > 1) commentPage--
        commentLiveData.value = null
      })
  }

  fun checkThemeEventAuthConfig(activityId: String) {
    val params = mapOf<String, String>(
      "activity_id" to activityId
    )
    // The video id of the user's entry starts as the placeholder in _myThemeEventVideoBean until
    // this result is collected.
    val request = flowRequest(api.getMyThemeEventVideo(params))

    viewModelScope.launch {
      AuthConfigCollectJob(request, this@ThemeEventViewModel).collect()
    }
  }

  /**
   * A successful follow re-fetches the video so its row can update. A failure is sent to the page
   * as RequestApiFailed.
   */
  fun requestFollow(videoId: Int, followUserId: Int) {
    val params = mapOf<String, String>(
      "fuid" to followUserId.toString()
    )
    messageApiProvider.addFav(params, {
      updateItem(videoId)
    }, {
      viewModelScope.launch {
        RequestFollowFailedEmitter(this@ThemeEventViewModel, it).emit()
      }
    })
  }

  /**
   * Load-more in search mode goes to search with tab 2 and the stored query. For example, (false,
   * 7) with searchMode on becomes requestSearch(false, 2, 7, searchQuery), and friendPage is left
   * untouched.
   */
  fun requestFriendThemeEventVideoList(isRefresh: Boolean = true, activityId: Int) {
    if (!isRefresh && searchMode) {
      requestSearch(isRefresh, 2, activityId, searchQuery)
      return
    }
    if (isRefresh) {
      // Only refresh resets the page here; advancing it for load-more is left to the collector.
      friendPage = 1
    }
    val params = mapOf<String, String>(
      "activity_id" to activityId.toString(),
      "type" to "2",
      "page" to friendPage.toString()
    )
    val request = flowRequest(api.videoList(params))

    viewModelScope.launch {
      FriendListCollectJob(request, this@ThemeEventViewModel).collect()
    }
  }

  fun requestLikeVideoAction(themeVideoListBean: ThemeVideoListBean) {
    val params = mutableMapOf<String, String>(
      "id" to themeVideoListBean.id.toString()
    )
    val request = flowRequest(api.videoLike(params))
    viewModelScope.launch {
      LikeVideoCollectJob(request, this@ThemeEventViewModel, themeVideoListBean).collect()
    }
  }

  fun requestNewestThemeEventVideoList(isRefresh: Boolean = true, activityId: Int) {
    if (!isRefresh && searchMode) {
      // Tab index 0 here matches the type "0" sent for the newest list.
      requestSearch(isRefresh, 0, activityId, searchQuery)
      return
    }
    if (isRefresh) {
      newestPage = 1
    }
    val params = mapOf<String, String>(
      "activity_id" to activityId.toString(),
      "type" to "0",
      "page" to newestPage.toString()
    )
    val request = flowRequest(api.videoList(params))

    viewModelScope.launch {
      request.collectNewestVideoList(this@ThemeEventViewModel)
    }
  }


  fun requestRecommendThemeEventVideoList(isRefresh: Boolean = true, activityId: Int) {
    if (!isRefresh && searchMode) {
      // Tab index 1 matches the recommend list's type "1".
      requestSearch(isRefresh, 1, activityId, searchQuery)
      return
    }
    if (isRefresh) {
      recommendPage = 1
    }
    val params = mapOf<String, String>(
      "activity_id" to activityId.toString(),
      "type" to "1",
      "page" to recommendPage.toString()
    )
    val request = flowRequest(api.videoList(params))

    viewModelScope.launch {
      request.collectRecommendVideoList(this@ThemeEventViewModel)
    }
  }

  /**
   * searchPage is shared by all three tabs and advances on every full page. A currentTab outside
   * 0..2 updates no list.
   */
  fun requestSearch(isRefresh: Boolean, currentTab: Int, activityId: Int, query: String) {
    if (isRefresh) {
      searchPage = 1
    }
    // Stored before the request so later load-more calls in search mode reuse this query.
    searchQuery = query
    val params = mapOf<String, String>(
      "activity_id" to activityId.toString(),
      "keyword" to query,
      "page" to searchPage.toString()
    )
    val request = flowRequest(api.videoSearch(params))
    viewModelScope.launch {
      request.collectSearchVideoList(currentTab, this@ThemeEventViewModel)
    }
  }

  /**
   * Combines the server's share data (link, season id, official nickname, app URL) with the
   * poster's id, nickname and avatar from the list item. The error callback is empty, so a failed
   * share request sends nothing to the page.
   */
  fun requestShareVideoAction(type: Int, bean: ThemeVideoListBean) {
    val params = mutableMapOf<String, String>(
      "id" to bean.id.toString()
    )
    IndexDynamicApiProvider(null).videoShare(
      params,
      {
        val shareInfoBean = JSONUtil.fromJSON(it, ThemeEventShareInfoBean::class.java)
        val shareInfo = VideoActivityShareInfo(
          shareInfoBean.link,
          shareInfoBean.season.id.toString(),
          shareInfoBean.season.officialNickname,
          bean.userinfo.id.toString(),
          bean.userinfo.nickname,
          bean.userinfo.avatar,
          shareInfoBean.appUrl,
        )
        viewModelScope.launch {
          emitShareVideoAction(type, shareInfo)
        }

      },
      { }
    )
  }

  fun requestThemeEventConfig(activityId: String) {
    // Set before the request so the publish button combine sees the Loading state first.
    _configUiState.value = ThemeEventConfigUiState.Loading
    val params = mapOf<String, String>(
      "activity_id" to activityId
    )
    val request = flowRequest(api.getVideoActivityConfig(params))
    viewModelScope.launch {
      request.collectThemeEventConfig(this@ThemeEventViewModel)
    }

  }

  fun requestThemeEventDetail(videoId: Int, oldItem: ThemeVideoListBean? = null) {
    // Loading replaces any shown detail until the collector publishes a result. updateItem uses
    // the same endpoint but skips this step.
    _videoDetailUiState.value = ThemeEventVideoDetailUiState.Loading
    val params = mutableMapOf<String, String>(
      "id" to videoId.toString()
    )
    val request = flowRequest(api.getVideoViewBean(params))

    viewModelScope.launch {
      collectThemeEventDetail(request, oldItem)
    }

  }

  fun requestThemeOpenEventList() {
    _listUiState.value = ThemeOpenEventListUiState.Loading

    val request = flowRequest(api.videoSeasonList())
    viewModelScope.launch {
      collectThemeOpenEventList(request)
    }
  }

  fun requestVideoTitle(activityId: Int) {
    val params = mapOf<String, String>(
      "activity_id" to activityId.toString()
    )
    val request = flowRequest(api.videoTitles(params))
    viewModelScope.launch {
      collectVideoTitle(request)
    }
  }

  /**
   * Fetches the vote data and hands it to the page as VoteVideoAction. An error goes to the page
   * as RequestApiFailed.
   */
  fun requestVoteVideoAction(type: Int, themeVideoListBean: ThemeVideoListBean) {
    val params = mapOf<String, String>(
      "id" to themeVideoListBean.id.toString()
    )
    val request = flowRequest(api.videoVoteData(params))
    viewModelScope.launch {
      collectVoteVideoAction(request, type, themeVideoListBean)
    }
  }

  internal suspend fun handleVoteError(throwable: Throwable) {
    // Builds an EmitRequestApiFailed for this view model and invokes it at once.
    EmitRequestApiFailed(this, throwable)()
  }

  /**
   * Only the flag changes. searchPage and searchQuery keep their values, so the page calls
   * requestSearch with isRefresh true to start a new search.
   */
  fun setSearchMode(aSearchMode: Boolean) {
    if (searchMode == aSearchMode) {
      return
    }
    searchMode = aSearchMode
  }

  fun transLateVideoContentInDetailPageScene(content: String) {
    // Translation runs only when a detail is already shown. The callback publishes the detail
    // again as Success, translated or not.
    val success = _videoDetailUiState.value as? ThemeEventVideoDetailUiState.Success ?: return
    val oldModel = success.detail
    // The detail is captured before the asynchronous call, so the callback rebuilds from this
    // model even if the detail state changes in the meantime.
    TranslateUtil.translateText(
      null,
      content,
      CreateInType.DYNAMIC.value,
      DetailPageTranslateCallback(oldModel, this)
    )
  }

  /**
   * The translated copy of the item is sent to the page as NotifyItemDataChanged.
   */
  fun transLateVideoContentInListPageScene(item: ThemeVideoListBean) {
    TranslateUtil.translateText(
      null,
      item.content,
      CreateInType.DYNAMIC.value,
      ListPageTranslateCallback(item, this)
    )
  }

  /**
   * Follow and vote run at the same time. FinishVoteAction is emitted once both have finished,
   * whatever their results. The item is refreshed if either call succeeded.
   */
  fun videoVote(syncFollow: Boolean, followUserId: Int, videoId: Int) {
    viewModelScope.launch {
      // Both async blocks start before either await, so follow and vote run together. The awaits
      // only fix the order in which their results are read.
      val followSuccessDeferred = async {
        FollowSuccessDeferred(syncFollow, this@ThemeEventViewModel, followUserId)()
      }
      val voteSuccessDeferred = async {
        VoteSuccessDeferred(this@ThemeEventViewModel, videoId)()
      }
      val isFollowSuccess = followSuccessDeferred.await()
      val isVoteSuccess = voteSuccessDeferred.await()
      _eventAction.emit(
        ThemeEventPageAction.FinishVoteAction
      )
      // For example, a failed follow with a successful vote still refreshes the item, while two
      // failures leave it unchanged.
      if ((isFollowSuccess || isVoteSuccess)) {
        updateItem(videoId)
      }
    }
  }

  /**
   * Resumes on the first Success or Failed result, so the caller stays suspended until the vote
   * call settles.
   */
  internal suspend fun voteJobSuspend(videoId: Int) = suspendCoroutine<Boolean> { continuation ->
    val params = mutableMapOf<String, String>(
      "id" to videoId.toString()
    )
    val request = flowRequest(api.videoVote(params))
    // The collection runs as its own job in viewModelScope, not in the caller's coroutine, so it
    // ends only when it completes or the view model is cleared.
    viewModelScope.launch {
      request.collect(VoteJobCollector(continuation))
    }

  }

  /**
   * Re-fetches the video; its detail goes to the page as NotifyItemDataChanged and to the detail
   * state.
   */
  internal fun updateItem(videoId: Int) {
    val params = mutableMapOf<String, String>(
      "id" to videoId.toString()
    )
    // Unlike requestThemeEventDetail, this does not set Loading first, so the shown detail stays
    // on screen while the refreshed copy loads.
    val request = flowRequest(api.getVideoViewBean(params))
    viewModelScope.launch {
      UpdateItemWrap(request, this@ThemeEventViewModel)()
    }
  }
}
