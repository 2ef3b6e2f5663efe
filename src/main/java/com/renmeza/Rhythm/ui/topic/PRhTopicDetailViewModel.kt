/*
 * Holds the state for a topic detail screen and two topic lists, and turns UI actions into network
 * requests. onAction sends each action to a loader. loadTopicInfo writes uiState straight from
 * NetSubscriber callbacks. The list loaders wrap the same callback requests in one-shot
 * callbackFlows, collect them in viewModelScope, and publish Result values to two StateFlows.
 * getShareInfo works on its own: it calls the dynamic API provider, hides the loading popup, and
 * posts success data to shareLiveData.
 */
package com.renmeza.Rhythm.ui.topic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.DynamicShareInfo
import com.model.HotAndRecommendTopicList
import com.model.TopicInfoWrapper

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * 话题详情ViewModel
 */
class PRhTopicDetailViewModel: ViewModel() {


    /**
     * Starts as Initial. In the shown code, only the loadTopicInfo callbacks change it, to
     * Success, Empty or Error.
     */
    private val _uiState = MutableStateFlow<PRhTopicDetailUiState>(PRhTopicDetailUiState.Initial)
    val uiState = _uiState.asStateFlow()

    // 用于分享成功的 LiveData
    val shareLiveData by lazy { MutableLiveData<DynamicShareInfo>() }


    // 使用懒加载初始化 IndexDynamicApiProvider
    private val indexDynamicApiProvider: IndexDynamicApiProvider by lazy {
        // The provider is built with a null argument, and only on first use, which is
        // getShareInfo.
        IndexDynamicApiProvider(null)
    }


    /**
    * 所有类型的话题
    * */
    private val _allTopicsList = MutableStateFlow<Result<HotAndRecommendTopicList>>(
        Result.success(HotAndRecommendTopicList(
            listHot = emptyList(),
            listRecommend = emptyList()))
    )

    /**
     * Each loadAllTopics result replaces this value whole, so a page 2 response overwrites the
     * page 1 lists instead of adding to them.
     */
    val allTopicsList: StateFlow<Result<HotAndRecommendTopicList>> = _allTopicsList.asStateFlow()

    /**
     * 用户参与过的话题
     * */
    private val _userJoinedTopicsList = MutableStateFlow<Result<HotAndRecommendTopicList>>(
        Result.success(HotAndRecommendTopicList(
            listHot = emptyList(),
            listRecommend = emptyList()))
    )
    /**
     * Starts as a success with two empty lists, like allTopicsList, so observers get an empty
     * result before any request returns.
     */
    val userJoinedTopicsList: StateFlow<Result<HotAndRecommendTopicList>> = _userJoinedTopicsList.asStateFlow()


    /**
     * Sends exactly one NetworkResult from the request callback and then closes the channel, which
     * ends the collector's collect call.
     */
    private suspend fun getTopicList(type: String, page: Int): Flow<NetworkResult<HotAndRecommendTopicList>> {
        return callbackFlow {
            // Both values go into the query as strings, so page 3 is sent as "3".
            val map = mapOf(
                "type" to type,
                "page" to page.toString()
            )

            RetrofitManager.getService(BaseApiService::class.java)?.getTopicRecommend(map)
                ?.let {
                    RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<HotAndRecommendTopicList>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // close() follows trySend so the flow finishes after this single
                            // failure value.
                            trySend(NetworkResult.FailedResult(e))
                            close()
                        }

                        override fun onNextEvent(t: BaseResponse<HotAndRecommendTopicList>) {
                            // A response with null data becomes a success with two empty lists, so
                            // collectors never receive a null payload.
                            val listBean = t.data ?: HotAndRecommendTopicList(
                                listHot = emptyList(),
                                listRecommend = emptyList()
                            )
                            trySend(NetworkResult.SuccessResult(listBean))
                            close()
                        }

                    }, true, null, Lifecycle.Event.ON_DESTROY)
                }
            // callbackFlow throws IllegalStateException if its block returns without awaitClose.
            // This keeps the producer open until a result closes it or the collector cancels, and
            // nothing is cleaned up on close.
            awaitClose {
            }
        }
    }


    /**
     * Uses the same getTopicRecommend endpoint as getTopicList and adds a uid entry. Callers tell
     * the two apart by the type value, "user" here and "all" there.
     */
    private suspend fun getUserJoinedTopicList(type: String, uid: String, page: Int): Flow<NetworkResult<HotAndRecommendTopicList>> {
        return callbackFlow {
            val map = mapOf(
                "type" to type,
                "uid" to uid,
                "page" to page.toString()
            )

            RetrofitManager.getService(BaseApiService::class.java)?.getTopicRecommend(map)
                ?.let {
                    RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<HotAndRecommendTopicList>>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            trySend(NetworkResult.FailedResult(e))
                            close()
                        }

                        override fun onNextEvent(t: BaseResponse<HotAndRecommendTopicList>) {
                            val listBean = t.data ?: HotAndRecommendTopicList(
                                listHot = emptyList(),
                                listRecommend = emptyList()
                            )
                            trySend(NetworkResult.SuccessResult(listBean))
                            close()
                        }

                    }, true, null, Lifecycle.Event.ON_DESTROY)
                }
            awaitClose {
            }
        }
    }

    // 当前页码
    var currentPage = 1

    /**
     * 获取所有类型话题
     * */
    private fun loadAllTopics(page: Int) {
        viewModelScope.launch {
            // Each call launches a new collector. It ends once the request's result arrives, or
            // when viewModelScope is cancelled.
            getTopicList("all", page).collect {
                // Only success and failure change the list. Any other NetworkResult subtype is
                // ignored.
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        // If the assignment throws, the stack trace is printed and the error is
                        // logged through the GiftProvider bridge, and the previous value stays in
                        // place.
                        runCatching {
                            _allTopicsList.value = Result.success(it.data)
                        }.onFailure { e ->
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }

                    }

                    is NetworkResult.FailedResult -> {
                        // On failure the whole value becomes a failure Result, so observers no
                        // longer see the earlier lists in this flow.
                        _allTopicsList.value = Result.failure(it.throwable)
                    }

                    else -> {}
                }

            }
        }
    }


    /**
     * 获取用户参与过的话题
     * */
    private  fun loadHomepageUserJoinedTopics(uid: String, page: Int) {
        viewModelScope.launch {
            // Passes the fixed type "user" together with the caller's uid and page.
            getUserJoinedTopicList("user", uid, page).collect {
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        runCatching {
                            _userJoinedTopicsList.value = Result.success(it.data)

                        }.onFailure { e ->
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }

                    }

                    is NetworkResult.FailedResult -> {
                        // A failure replaces the user-joined lists in the same way as for all
                        // topics.
                        _userJoinedTopicsList.value = Result.failure(it.throwable)
                    }

                    else -> {}
                }

            }
        }
    }




    /**
     * Does not use a flow: the subscriber callbacks write uiState directly when the response or
     * error arrives.
     */
    private fun loadTopicInfo(topicId: Int) {
        RetrofitManager.getService(BaseApiService::class.java)?.getTopicInfo(topicId)
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<TopicInfoWrapper>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        _uiState.value = PRhTopicDetailUiState.Error(e)
                    }

                    override fun onNextEvent(t: BaseResponse<TopicInfoWrapper>) {
                        val data = t.data
                        // For a response whose data is null, the state becomes Empty. Otherwise it
                        // becomes Success carrying data.topic.
                        if(data == null){
                            _uiState.value = PRhTopicDetailUiState.Empty
                        }else{
                            _uiState.value = PRhTopicDetailUiState.Success(data.topic)
                        }
                    }

                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * The single entry point for screen actions. Each branch starts one request or does nothing.
     */
    fun onAction(action: PRhTopicAction) {

        when (action) {
            is PRhTopicAction.LoadTopicInfo -> loadTopicInfo(action.topicId)


            is PRhTopicAction.LoadAllTopics -> loadAllTopics(action.page)

            is PRhTopicAction.LoadHomepageUserJoinedTopics -> loadHomepageUserJoinedTopics(action.uid, action.page)

            // GoBack needs no work in this ViewModel.
            PRhTopicAction.GoBack -> Unit



        }
    }


    /**
     * 调用话题分享接口 图文分享
     */
    fun getShareInfo( topicId: String) {
        // The request carries only the topic_id key, taken from the string argument as given.
        val map = hashMapOf(
            "topic_id" to topicId,

        )


        // Both callbacks hide PopLoading, so a loading popup shown before this call is dismissed
        // whether the request succeeds or fails. Only success posts to shareLiveData, and the
        // error's exception is dropped.
        indexDynamicApiProvider.dynamicTopicShare(
            map,
            onResultCallback = { data ->
                // 请求成功，发布 LiveData 事件
                PopLoading.hide()

                shareLiveData.value = data

            },
            onCallBackError = {  exception ->
                // 请求失败
                PopLoading.hide()

            }
        )
    }
}
