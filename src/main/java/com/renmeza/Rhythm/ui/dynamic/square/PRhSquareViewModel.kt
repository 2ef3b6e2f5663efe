/*
 * Loads pages of the dynamic feed and the header shown above it, and publishes the feed through
 * dynamicLiveData while currentPage tracks the page. refreshDataWithBanner is the entry point. It
 * stores isSquareTopic from the params, then picks a path by the type value: a plain list request,
 * or one of two paths that also fetch a hot-topic list and build headerData. On those two paths
 * the callback-based provider calls are turned into flows and joined with combine, so headerData
 * is set just before the feed is published. On failure the page counter is stepped back and an
 * empty list is published. Other actions delete a post, like a comment and call blackCreate, and
 * they report back through callbacks, LiveDataBus and blackCreateResultLiveData.
 */
package com.renmeza.Rhythm.ui.dynamic.square

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.getData
import com.model.Dynamic
import com.model.DynamicInfo
import com.model.HotAndRecommendTopicList
import com.renmeza.Rhythm.ui.dynamic.adapter.DynamicTopicInfoWrapper
import com.renmeza.im.base.PRhBaseViewModelApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PRhSquareViewModel: PRhBaseViewModelApi<IndexDynamicApiProvider>() {

    /**
     * Built by the banner and joined-topic paths and replaced just before dynamicLiveData is set,
     * so an observer reacting to the feed reads the matching header; it keeps its previous value
     * when a request fails.
     */
    var headerData: HeaderMultiItem? = null

    /**
     * Set by refreshDataWithBanner from the "isSquareTopic" param before any request; read by
     * shouldLoadHotTopicList and by getNewBanner when it decides whether to keep the ad list.
     */
    var isSquareTopic = false

    /**
     * Receives the uid passed to doBlackCreate, only after the provider reports success.
     */
    val blackCreateResultLiveData by lazy {
        MutableLiveData<Int>()
    }


    /**
     * 获取动态广场列表
     */
    fun getDynamicData(paramMap: Map<String, String>, page: Int = 1){
        // currentPage is set before the request so the error path can step it back; for example,
        // page 3 failing leaves currentPage at 2.
        currentPage = page
        // The caller's map is copied so adding "page" and "infos" leaves it untouched; these two
        // keys override any same-named keys the caller passed.
        var map = paramMap.toMutableMap()
        map["page"] = currentPage.toString()
        map["infos"] = "dynamic_list"
        apiProvider.getDynamicListNew(map,
            onResultCallback = { dynamicInfo ->
                viewModelScope.launch(  ) {

                    val list = dynamicInfo.list.toMutableList()
                    // dynamicLiveData.value has to be set on the main thread, hence the switch
                    // before publishing.
                    withContext(Dispatchers.Main){
                        hideLoading()
                        dynamicLiveData.value = (list)
                    }
                }
            },
            onCallBackError = {
                hideLoading()
                if (currentPage > 1){
                    // The page is never lowered below 1, and an empty list is published so
                    // observers still receive a result on failure.
                    currentPage --
                }
                dynamicLiveData.value = (ArrayList())
            })
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    /**
     * 获取动态广场列表
     */
    fun getDynamicListFromServerSuspend(paramMap: Map<String, String>): Flow<NetworkResult<DynamicInfo>> = callbackFlow {
        // Each provider callback becomes one emission; trySend does not suspend, so it can be
        // called from the plain callbacks.
        apiProvider.getDynamicListNew(paramMap,
            onResultCallback = { dynamicInfo ->
                trySend(NetworkResult.SuccessResult(dynamicInfo))
            },
            onCallBackError = {
                trySend(NetworkResult.FailedResult(it))
            })
        // Keeps the flow open after its single result until the collector is cancelled, so a
        // collect over this flow runs until its scope ends rather than finishing on its own.
        awaitClose { }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    /**
     * 获取家热门Topic列表
     */
    fun getHotTopicListFromServerSuspend(paramMap: Map<String, String>): Flow<NetworkResult<HotAndRecommendTopicList>> {
        // Returns the provider's flow unchanged; no keys are added to the request map here.
        return apiProvider.getHotTopicList(paramMap)
    }


    fun doDynamicDelete(id: Int, position: Int, success: (position: Int)->Unit) {
        val map = mutableMapOf<String, String>()
        map["id"] = id.toString()
        // On success the caller gets back the position it passed, so it can remove that row;
        // errors only produce a toast.
        apiProvider.dynamicDelete(map, onResultCallback = {
            success(position)
        }, onCallBackError = {
            sendShowToast(it.toString())
        })
    }

    fun doCommentLike(id: Int) {
        val map = mutableMapOf<String, String>()
        map["id"] = id.toString()
        // The success data goes to the shared "commentLike" key of LiveDataBus rather than to a
        // field of this model, so any observer of that key receives it.
        apiProvider.commentLike(map, onResultCallback = {successData ->
            LiveDataBus.get().with("commentLike").postValue(successData)
        }, onCallBackError = {
            sendShowToast(it.toString())
        })
    }

    fun doBlackCreate(isBlack: Boolean ,currentUid: Int){
        showLoading()
        // Loading is shown before the call and hidden on both outcomes; only success shows the
        // toast and posts currentUid.
        apiProvider.blackCreate(isBlack, mutableMapOf("uid" to currentUid.toString()), onResultCallback = {
            hideLoading()
            sendShowToast(TranslateResource.getStringResources("add_success"))
            blackCreateResultLiveData.postValue(currentUid)

        }, onCallBackError = {
            hideLoading()
        })
    }



    private fun shouldLoadHotTopicList(type:String): Boolean{
        // && binds tighter than ||, so this means page 1 and either "topic" with isSquareTopic
        // set, or "user"; "topic" on page 1 with isSquareTopic false gives false, and "user" on
        // page 2 also gives false.
        return currentPage == 1 && (TextUtils.equals(type,"topic") && isSquareTopic || TextUtils.equals(type,"user"))
    }

    /**
     * 加载新的广告，以及更新数据
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getNewBanner(paramMap: Map<String, String>, page: Int = 1) {
        currentPage = page
        val map = paramMap.toMutableMap()
        map["page"] = currentPage.toString()
        map["infos"] = "dynamic_list"

        viewModelScope.launch() {

            // The type is read from the caller's map and decides whether the hot-topic request is
            // sent at all.
            val declareType = paramMap["type"]
            //同步请求HotTopicList与主页请求结果
            val hotTopicListJob: Deferred<Flow<NetworkResult<HotAndRecommendTopicList>>> = if (shouldLoadHotTopicList(declareType ?:"")) async { getHotTopicListFromServerSuspend(mapOf("type" to "hot", "page" to "1")) } else CompletableDeferred(flowOf(NetworkResult.FailedResult(DontNeedAddTopicListException)))

            // When the hot list is not needed, a completed deferred holding a one-item flow with
            // DontNeedAddTopicListException is used, so combine has the same shape in both cases.
            // The hot request always uses type hot and page 1, whatever the feed params are.
            // Because callbackFlow is cold, the feed request starts only when the combined flow is
            // collected.
            val listJob = async { getDynamicListFromServerSuspend(map) }
            val hotTopicListResult = hotTopicListJob.await()
            val dynamicListResult = listJob.await()

            // combine emits only after both flows have produced a value and then pairs the latest
            // of each; with one result per flow, this gives one pair carrying both outcomes.
            hotTopicListResult.combine(dynamicListResult) {
                hotTopicList, dynamicList ->
                hotTopicList to dynamicList
            }.collect {
                val hotTopicList = it.first
                val result = it.second
                if (result is NetworkResult.SuccessResult){
                    hideLoading()
                    runCatching {
                        val data = result.data
                        // This is false only for the failure carrying
                        // DontNeedAddTopicListException; any other hot-list failure counts as
                        // needed and falls into the itemType 2 branch below.
                        val needAddTopicList = (hotTopicList as? NetworkResult.FailedResult)?.throwable !is DontNeedAddTopicListException
                        val hotTopicListData = hotTopicList.getData()
                        val newList = mutableListOf<DynamicTopicInfoWrapper>()
                        if (needAddTopicList) {
                            // A non-empty hot list gives one itemType 0 entry per topic followed
                            // by one itemType 1 entry, so 4 hot topics make 5 header items; a null
                            // or empty list gives a single itemType 2 entry.
                            if (hotTopicListData != null && hotTopicListData.hot.isNotEmpty()){
                                val list = ((hotTopicListData.hot).map {
                                    info ->
                                    DynamicTopicInfoWrapper(itemType = 0, topicInfo = info)
                                })
                                newList.addAll(list)
                                newList.add(DynamicTopicInfoWrapper(itemType = 1))
                            }else {
                                newList.add(DynamicTopicInfoWrapper(itemType = 2))
                            }
                        }
                        // With isSquareTopic set the ads are dropped, and a null ad list also
                        // becomes empty.
                        headerData = HeaderMultiItem(newList, (if (isSquareTopic) null else data.ad) ?: emptyList())
                        dynamicLiveData.value = (data.list.toMutableList())
                    }.onFailure {ex->
                        ex.printStackTrace()
                        // Any exception while building the header is only logged, and
                        // dynamicLiveData is then not updated even though loading was already
                        // hidden.
                        GiftProvider.getBridge().writerLog("request Error: ${ex}")
                    }

                }

                if (result is NetworkResult.FailedResult){
                    val e = result.throwable
                    hideLoading()
                    // This branch ignores the hot-topic result and the throwable; it only steps
                    // back the page and publishes an empty list.
                    if (currentPage > 1){
                        currentPage --
                    }
                    dynamicLiveData.value = (ArrayList())
                }
            }

        }
    }

    /**
     * 加载用户参与的话题，以及更新数据
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getUserJoinedTopic(paramMap: Map<String, String>, page: Int = 1) {
        currentPage = page
        val map = paramMap.toMutableMap()
        map["page"] = currentPage.toString()
        map["infos"] = "dynamic_list"
        viewModelScope.launch() {

            val declareType = paramMap["type"]
            //同步请求HotTopicList与主页请求结果
            val hotTopicListJob: Deferred<Flow<NetworkResult<HotAndRecommendTopicList>>> = if (shouldLoadHotTopicList(declareType ?:"")) async { getHotTopicListFromServerSuspend(map) } else CompletableDeferred(flowOf(NetworkResult.FailedResult(DontNeedAddTopicListException)))
            // Unlike getNewBanner, the hot-topic request here reuses the feed map, including its
            // page and infos keys.
            val listJob = async { getDynamicListFromServerSuspend(map) }
            val hotTopicListResult = hotTopicListJob.await()
            val dynamicListResult = listJob.await()

            hotTopicListResult.combine(dynamicListResult) {
                    hotTopicList, dynamicList ->
                hotTopicList to dynamicList
            }.collect {
                val hotTopicList = it.first
                val result = it.second
                if (result is NetworkResult.SuccessResult){

                    hideLoading()
                    runCatching {
                        val data = result.data
                        val needAddTopicList = (hotTopicList as? NetworkResult.FailedResult)?.throwable !is DontNeedAddTopicListException
                        val hotTopicListData = hotTopicList.getData()
                        val newList = mutableListOf<DynamicTopicInfoWrapper>()

                        // The header is filled only when the hot list was needed and came back
                        // non-empty, and there is no empty-state entry. At most three itemType 10
                        // entries are kept, plus one itemType 11 entry when more exist: 5 topics
                        // give 4 items, and 3 topics give 3.
                        if (needAddTopicList && hotTopicListData != null && hotTopicListData.list.isNotEmpty()) {
                            val hotTopicDataList = hotTopicListData.list
                            val handledList = hotTopicDataList.take(3).map { info ->
                                DynamicTopicInfoWrapper(
                                    itemType = 10,
                                    topicInfo = info
                                )
                            }
                            newList.addAll(handledList)
                            if (hotTopicDataList.size > 3) {
                                newList.add(DynamicTopicInfoWrapper(itemType = 11))
                            }
                        }

                        // This path never uses ads, so the second list is always empty.
                        headerData = HeaderMultiItem(newList, listOf())
                        dynamicLiveData.value = (data.list.toMutableList())
                    }.onFailure {ex->

                        ex.printStackTrace()
                        GiftProvider.getBridge().writerLog("request Error: ${ex}")
                    }


                }

                if (result is NetworkResult.FailedResult){
                    val e = result.throwable
                    hideLoading()
                    if (currentPage > 1){
                        currentPage --
                    }
                    dynamicLiveData.value = (ArrayList())
                }
            }
        }
    }

    /**
     * Page of the latest request; every load path sets it, and every failure branch lowers it by
     * one when it is above 1.
     */
    var currentPage = 1
    /**
     * 获取动态广场列表
     */
    fun getHomePageDynamicData(type: String, currentUid: String?, page: Int = 1){
        currentPage = page
        val map = mutableMapOf<String, String>()
        // uid is sent only when it is non-null and non-empty; unlike getDynamicData, this builds a
        // fresh map with the given type instead of copying caller params.
        if(!currentUid.isNullOrEmpty()) map["uid"] = currentUid
        map["page"] = page.toString()
        map["type"] = type
        map["infos"] = "dynamic_list"
        apiProvider.getDynamicListNew(map,
            onResultCallback = { dynamicInfo ->
                viewModelScope.launch(  ) {
                    val list = dynamicInfo.list.toMutableList()
                    withContext(Dispatchers.Main){
                        hideLoading()
                        dynamicLiveData.value = (list)
                    }
                }
            },
            onCallBackError = {
                hideLoading()
                if (currentPage > 1){
                    currentPage --
                }
                dynamicLiveData.value = (ArrayList())
            })
    }


    /**
     * Feed output shared by all load paths; an empty list is what a failed load publishes.
     */
    val dynamicLiveData by lazy {
        MutableLiveData<List<Dynamic>>()
    }

    fun refreshDataWithBanner(paramMap: Map<String, String>, isShowDialog: Boolean = false){
        if (isShowDialog){
            showLoading()
        }
        val type = paramMap["type"] ?: ""
        val squareTopic = paramMap["isSquareTopic"] == "1"

        // Stored before dispatch because shouldLoadHotTopicList and getNewBanner read the field,
        // not the map; only the exact string "1" counts as true.
        this.isSquareTopic = squareTopic

        // "topic" and "hot" share getNewBanner, "user" goes to getUserJoinedTopic, and any other
        // or missing type loads the plain list; every path starts at page 1.
        when (type) {
            "topic" -> getNewBanner(paramMap,1)
            "hot" -> getNewBanner(paramMap,1)
            "user" -> getUserJoinedTopic(paramMap,1)
            else -> getDynamicData(paramMap,1)
        }
    }



}
