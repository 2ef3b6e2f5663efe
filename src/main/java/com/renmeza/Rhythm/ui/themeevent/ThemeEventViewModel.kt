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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ThemeEventViewModel : ViewModel() {

  /**
   * Lazy without synchronization: first access must happen on a single thread. The !! throws if
   * getService returns null.
   */
  private val api by lazy(LazyThreadSafetyMode.NONE) {
    RetrofitManager.getService(BaseApiService::class.java)!!
  }

  private val _configUiState =
    MutableStateFlow<ThemeEventConfigUiState>(ThemeEventConfigUiState.Initial)

  /**
   * No replay and no buffer: emit suspends until every current collector has taken the action, and
   * an action emitted while nothing collects is dropped.
   */
  private val _eventAction = MutableSharedFlow<ThemeEventPageAction>()

  private val _listUiState =
    MutableStateFlow<ThemeOpenEventListUiState>(ThemeOpenEventListUiState.Initial)

  private val _videoDetailUiState =
    MutableStateFlow<ThemeEventVideoDetailUiState>(ThemeEventVideoDetailUiState.Initial)

  private val messageApiProvider: MessageApiProvider by lazy {
    MessageApiProvider(null)
  }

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
   * Starts with votesCount 0, so the publish button stays disabled until checkThemeEventAuthConfig
   * delivers the user's real video.
   */
  private val _myThemeEventVideoBean = MutableStateFlow(
    MyThemeEventVideoBean(
      0,
      0,
      0
    )
  )

  private val _publishBtnState = MutableStateFlow<PublishBtnState>(PublishBtnState.Disable)

  val publishBtnState = _publishBtnState.asStateFlow()

  private val apiProvider: IndexDynamicApiProvider by lazy { IndexDynamicApiProvider(null) }

  val commentLiveData by lazy {
    MutableLiveData<CommentListWrap?>()
  }
  var commentPage = 1

  private var newestPage = 1
  private var recommendPage = 1
  private var friendPage = 1
  private var searchMode = false
  private var searchPage = 1

  val videoTitlesLiveData by lazy {
    MutableLiveData<ThemeVideoTitlesBean?>()
  }

  init {
    viewModelScope.launch {
      combine(
        _myThemeEventVideoBean,
        _configUiState,
      ) { myVideo, config ->
        if (config is ThemeEventConfigUiState.Success && config.bean.canVoteCount() != 0) {
          if (myVideo.votesCount == 0) {
            PublishBtnState.Disable
          } else {
            if (myVideo.videoState == -2) {
              PublishBtnState.Disable
            } else {
              PublishBtnState.Enable
            }
          }
        } else {
          PublishBtnState.Disable
        }
      }.collect {
        _publishBtnState.value = it
      }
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
   * Turns the callback API into a suspend call. It suspends until either the success or the
   * failure callback fires.
   */
  private suspend fun addFavSuspend(followUserId: Int) = suspendCoroutine<Boolean> { continuation ->
    val params = mapOf<String, String>(
      "fuid" to followUserId.toString()
    )
    messageApiProvider.addFav(
      params,
      { continuation.resume(true) },
      { continuation.resume(false) }
    )
  }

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
    val request = api.getMyThemeEventVideo(params).flowRequest()

    viewModelScope.launch {
      request.collectLatest {
        if (it is BaseViewModel.Success<ThemeEventMyVideoBean>) {
          val bean = it.data
          _myThemeEventVideoBean.value = MyThemeEventVideoBean(
            bean.votesCount,
            bean.id,
            bean.videoState
          )
        }
      }
    }
  }

  /**
   * A successful follow re-fetches the video so its row can update. A failure shows the server
   * message as a toast, or an empty string if there is none.
   */
  fun requestFollow(videoId: Int, followUserId: Int) {
    val params = mapOf<String, String>(
      "fuid" to followUserId.toString()
    )
    messageApiProvider.addFav(params, {
      updateItem(videoId)
    }, {
      viewModelScope.launch {
        _eventAction.emit(ThemeEventPageAction.ToastAction(it.message ?: ""))
      }
    })
  }

  fun requestFriendThemeEventVideoList(isRefresh: Boolean = true, activityId: Int) {
    // While searching, load-more goes to requestSearch with this tab's index (0 newest, 1
    // recommend, 2 friend), so each page lands in the matching list. A refresh still runs the
    // normal list request.
    if (!isRefresh && searchMode) {
      requestSearch(isRefresh, 2, activityId, "")
      return
    }
    if (isRefresh) {
      friendPage = 1
    }
    val params = mapOf<String, String>(
      "activity_id" to activityId.toString(),
      "type" to "2",
      "page" to friendPage.toString()
    )
    val request = api.videoList(
      params
    ).flowRequest()

    viewModelScope.launch {
      request.collect {
        if (it is BaseViewModel.Success<ThemeEventListBean>) {
          if (it.data.data.isEmpty()) {
            _eventAction.emit(ThemeEventPageAction.FriendListDataEmptyAction)
          } else {
            // The page advances only after a non-empty page. An empty page leaves it unchanged, so
            // the next load-more asks for the same page again. For example, after two non-empty
            // loads from a refresh, friendPage is 3.
            friendPage += 1
            themeEventFriendList.value = it.data
          }
        } else if (it is BaseViewModel.Error) {
          _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
        }
      }
    }
  }

  fun requestLikeVideoAction(themeVideoListBean: ThemeVideoListBean) {
    val params = mutableMapOf<String, String>(
      "id" to themeVideoListBean.id.toString()
    )
    val request = api.videoLike(params).flowRequest()
    viewModelScope.launch {
      request.collect {
        when (it) {
          is BaseViewModel.Success<ThemeVideoLikeBean> -> {
            themeVideoListBean.likeCount = it.data.likeCount
            themeVideoListBean.isLike = it.data.like
          }

          is BaseViewModel.Error -> {
            _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
          }

          else -> {
          }
        }
      }
      // Emitted after the request flow has finished, on success and on error alike. The bean has
      // already been changed in place only if the request succeeded.
      _eventAction.emit(ThemeEventPageAction.LikeItemDataAction(themeVideoListBean))
    }

  }

  fun requestNewestThemeEventVideoList(isRefresh: Boolean = true, activityId: Int) {
    if (!isRefresh && searchMode) {
      requestSearch(isRefresh, 0, activityId, "")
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
    val request = api.videoList(
      params
    ).flowRequest()

    viewModelScope.launch {
      request.collect {
        if (it is BaseViewModel.Success<ThemeEventListBean>) {
          if (it.data.data.isEmpty()) {
            _eventAction.emit(ThemeEventPageAction.NewestListDataEmptyAction)
          } else {
            newestPage += 1
            themeEventNewestList.value = it.data
          }
        } else if (it is BaseViewModel.Error) {
          _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
        }
      }
    }
  }


  fun requestRecommendThemeEventVideoList(isRefresh: Boolean = true, activityId: Int) {
    if (!isRefresh && searchMode) {
      requestSearch(isRefresh, 1, activityId, "")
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
    val request = api.videoList(
      params
    ).flowRequest()

    viewModelScope.launch {
      request.collect {
        if (it is BaseViewModel.Success<ThemeEventListBean>) {
          if (it.data.data.isEmpty()) {
            _eventAction.emit(ThemeEventPageAction.NewestListDataEmptyAction)
          } else {
            recommendPage += 1
            themeEventRecommendList.value = it.data
          }
        } else if (it is BaseViewModel.Error) {
          _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
        }
      }
    }
  }

  /**
   * searchPage is shared by all three tabs and advances on every non-empty result. A currentTab
   * outside 0..2 advances the page but updates no list.
   */
  fun requestSearch(isRefresh: Boolean, currentTab: Int, activityId: Int, query: String) {
    if (isRefresh) {
      searchPage = 1
    }
    val params = mapOf<String, String>(
      "activity_id" to activityId.toString(),
      "keyword" to query,
      "page" to searchPage.toString()
    )
    val request = api.videoSearch(params).flowRequest()
    viewModelScope.launch {
      // collectLatest drops the handling of an earlier emission once a newer one arrives from the
      // same request.
      request.collectLatest {
        if (it is BaseViewModel.Success<ThemeEventListBean>) {
          if (it.data.data.isEmpty()) {
            _eventAction.emit(ThemeEventPageAction.SearchListDataEmptyAction)
          } else {
            searchPage += 1
            when (currentTab) {
              0 -> {
                themeEventNewestList.value = it.data
              }

              1 -> {
                themeEventRecommendList.value = it.data
              }

              2 -> {
                themeEventFriendList.value = it.data
              }
            }

          }
        } else if (it is BaseViewModel.Error) {
          _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
        }
      }
    }
  }

  fun requestShareVideoAction(type: Int, bean: ThemeVideoListBean) {
    val params = mutableMapOf<String, String>(
      "id" to bean.id.toString()
    )
    // The share info combines the server's link and season with the author data already held in
    // the list item. A failed share request produces no toast and no action.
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
          shareVideoActionWrap(this@ThemeEventViewModel, type, shareInfo)
        }

      },
      { }
    )
  }

  fun requestThemeEventConfig(activityId: String) {
    // Set right away so the UI leaves Initial before the request flow emits anything.
    _configUiState.value = ThemeEventConfigUiState.Loading
    val params = mapOf<String, String>(
      "activity_id" to activityId
    )
    val request = api.getVideoActivityConfig(params).flowRequest()
    viewModelScope.launch {
      request.collect {
        if (it is BaseViewModel.Success) {
          _configUiState.value = ThemeEventConfigUiState.Success(it.data)
        } else if (it is BaseViewModel.Error) {
          _configUiState.value =
            ThemeEventConfigUiState.Error(it.e, "Error Message" + it.e.message)
          _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
        } else if (it is BaseViewModel.Loading) {
          _configUiState.value = ThemeEventConfigUiState.Loading
        } else {
          _configUiState.value = ThemeEventConfigUiState.Initial
        }
      }
    }

  }

  fun requestThemeEventDetail(videoId: Int, oldItem: ThemeVideoListBean? = null) {
    _videoDetailUiState.value = ThemeEventVideoDetailUiState.Loading
    val params = mutableMapOf<String, String>(
      "id" to videoId.toString()
    )
    val request = api.getVideoViewBean(params).flowRequest()

    viewModelScope.launch {
      request.collect {
        when (it) {
          is BaseViewModel.Success<ThemeEventVideoDetailBean> -> {
            // The previously shown list item is compared with the fresh detail before the new
            // state is published.
            oldItem?.let { old ->
              compareOldNewData(it.data, old)
            }
            _videoDetailUiState.value = ThemeEventVideoDetailUiState.Success(it.data)
          }

          is BaseViewModel.Loading -> {
            _videoDetailUiState.value = ThemeEventVideoDetailUiState.Loading
          }

          is BaseViewModel.Error -> {
            _videoDetailUiState.value =
              ThemeEventVideoDetailUiState.Error(it.e, it.e.message ?: "")
            _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
          }

          else -> {
            _videoDetailUiState.value = ThemeEventVideoDetailUiState.Initial
          }
        }
      }
    }

  }

  fun requestThemeOpenEventList() {
    _listUiState.value = ThemeOpenEventListUiState.Loading

    val request = api.videoSeasonList().flowRequest()
    viewModelScope.launch {
      request.collect {
        when (it) {
          is BaseViewModel.Success<ThemeEventOpenVideoListBean> -> {
            _listUiState.value = ThemeOpenEventListUiState.Success(it.data)
          }

          is BaseViewModel.Loading -> {
            _listUiState.value = ThemeOpenEventListUiState.Loading
          }

          is BaseViewModel.Error -> {
            _listUiState.value = ThemeOpenEventListUiState.Error(it.e)
            _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
          }

          else -> {
            _listUiState.value = ThemeOpenEventListUiState.Initial
          }
        }
      }
    }
  }

  fun requestVideoTitle(activityId: Int) {
    val params = mapOf<String, String>(
      "activity_id" to activityId.toString()
    )
    val request = api.videoTitles(params).flowRequest()
    viewModelScope.launch {
      request.collect {
        when (it) {
          is BaseViewModel.Success<ThemeVideoTitlesBean> -> {
            videoTitlesLiveData.value = it.data
          }

          is BaseViewModel.Error -> {
            _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
          }

          else -> {
          }

        }
      }
    }
  }

  /**
   * Fetches vote data and passes its share info to shareVideoActionWrap. An error shows a toast.
   */
  fun requestVoteVideoAction(type: Int, themeVideoListBean: ThemeVideoListBean) {
    val params = mapOf<String, String>(
      "id" to themeVideoListBean.id.toString()
    )
    val request = api.videoVoteData(params).flowRequest()
    viewModelScope.launch {
      request.collect {
        when (it) {
          is BaseViewModel.Success<ThemeEventVoteBean> -> {
            shareVideoActionWrap(this@ThemeEventViewModel, type, it.data.shareInfoBean)
          }

          is BaseViewModel.Error -> {
            _eventAction.emit(ThemeEventPageAction.ToastAction(it.e.message ?: ""))
          }

          else -> {
          }
        }
      }
    }
  }

  /**
   * Only decides how load-more requests are routed. Changing it does not reset any page counter.
   */
  fun setSearchMode(aSearchMode: Boolean) {
    if (searchMode == aSearchMode) {
      return
    }
    searchMode = aSearchMode
  }

  fun transLateVideoContentInDetailPageScene(content: String) {
    // Translation runs only when a detail is already shown. The state goes to Loading while
    // waiting. The callback writes the translated text into the same detail object and publishes
    // it again as Success.
    val success = _videoDetailUiState.value as? ThemeEventVideoDetailUiState.Success ?: return
    val oldModel = success.detail
    viewModelScope.launch {
      _videoDetailUiState.value = ThemeEventVideoDetailUiState.Loading
      TranslateUtil.translateText(
        context = null,
        str = content,
        type = CreateInType.DYNAMIC.value,
        callback = { translated ->
          oldModel.content = translated
          _videoDetailUiState.value = ThemeEventVideoDetailUiState.Success(oldModel)
        }
      )
    }
  }

  /**
   * The list item is changed in place. Only its id is sent, so the adapter can rebind that row.
   */
  fun transLateVideoContentInListPageScene(item: ThemeVideoListBean) {
    TranslateUtil.translateText(
      context = null,
      str = item.content,
      type = CreateInType.DYNAMIC.value,
      callback = { translated ->
        item.content = translated
        viewModelScope.launch {
          _eventAction.emit(
            ThemeEventPageAction.UpdateAdapterItemDataAction(
              item.id,
              ThemeOpenReleaseVideoClass.LIST.name
            )
          )
        }
      }
    )
  }

  /**
   * Follow and vote run at the same time. FinishVoteAction is emitted once both have finished,
   * whatever their results. The item is refreshed if either call succeeded. Without syncFollow,
   * the follow side counts as failed and does not call the server.
   */
  fun videoVote(syncFollow: Boolean, followUserId: Int, videoId: Int) {
    viewModelScope.launch {
      val followSuccessDeferred = async {
        if (syncFollow) addFavSuspend(followUserId) else false
      }
      val voteSuccessDeferred = async {
        voteJobSuspend(videoId)
      }
      val isFollowSuccess = followSuccessDeferred.await()
      val isVoteSuccess = voteSuccessDeferred.await()
      _eventAction.emit(
        ThemeEventPageAction.FinishVoteAction
      )
      if ((isFollowSuccess || isVoteSuccess)) {
        updateItem(videoId)
      }
    }
  }

  /**
   * Resumes on the first Success or Error and ignores Loading, so the caller stays suspended until
   * the vote call settles.
   */
  private suspend fun voteJobSuspend(videoId: Int) = suspendCoroutine<Boolean> { continuation ->
    val params = mutableMapOf<String, String>(
      "id" to videoId.toString()
    )
    val request = api.videoVote(params).flowRequest()
    viewModelScope.launch {
      request.collectLatest { result ->
        when (result) {
          is BaseViewModel.Error -> {
            continuation.resume(false)
          }

          is BaseViewModel.Success -> {
            continuation.resume(true)
          }

          else -> {
          }
        }
      }
    }

  }

  /**
   * The detail is fetched only to get the id that goes into UpdateAdapterItemDataAction. A failure
   * shows a toast and leaves the item as it was.
   */
  private fun updateItem(videoId: Int) {
    val params = mutableMapOf<String, String>(
      "id" to videoId.toString()
    )
    val request = api.getVideoViewBean(params).flowRequest()
    viewModelScope.launch {
      request.collectLatest { response ->
        when (response) {
          is BaseViewModel.Success<ThemeEventVideoDetailBean> -> {
            _eventAction.emit(
              ThemeEventPageAction.UpdateAdapterItemDataAction(
                response.data.id,
                ThemeOpenReleaseVideoClass.LIST.name
              )
            )
          }

          is BaseViewModel.Error -> {
            _eventAction.emit(ThemeEventPageAction.ToastAction(response.e.message ?: ""))
          }

          else -> {
          }
        }
      }
    }
  }
}
