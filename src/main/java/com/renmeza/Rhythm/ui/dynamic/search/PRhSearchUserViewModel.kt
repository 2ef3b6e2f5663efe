/*
 * Backs a search screen: user search by keyword, follow and favourite lookups, the search history,
 * room visitor records and recommended topics, all delivered to observers through LiveData fields.
 * `search` picks one of three request methods from `searchType`. Keyword searches first pass
 * `check`, then store the page in `currentPage`, show loading and post the parsed list.
 * `searchHistory` reuses the search list request with blank keywords and reads only its history
 * field. Failures only hide loading, except in `searchNormal` and `searchHistory`, which also post
 * `refreshLiveData`.
 */
package com.renmeza.Rhythm.ui.dynamic.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.model.Dynamic
import com.model.HotAndRecommendTopicList
import com.model.LiveRoomVisitorRecord
import com.model.LiveRoomVisitorRecordWrap
import com.model.UserInfo
import com.renmeza.Rhythm.api.entity.FansInfo
import com.renmeza.Rhythm.api.entity.FavInfo
import com.renmeza.Rhythm.api.entity.PRhNearListInfo
import com.renmeza.im.base.PRhBaseViewModelApi

class PRhSearchUserViewModel : PRhBaseViewModelApi<UserApiProvider>() {
    /**
     * Set by getLiveRoomVisitorRecordData to the response list, or to an empty list when the
     * response data is null.
     */
    val liveRoomVisitorRecordLiveData: MutableLiveData<List<LiveRoomVisitorRecord>> by lazy {
        MutableLiveData()
    }

    val topicListLiveData: MutableLiveData<List<Dynamic.TopicInfo>> by lazy {
        MutableLiveData()
    }
    /**
     * Receives the data list of the parsed PRhNearListInfo from searchNormal.
     */
    val resultByUserLiveData: MutableLiveData<List<PRhNearListInfo.NearBean>> by lazy {
        MutableLiveData()
    }
    /**
     * Shared by searchFans and searchFav, so it holds whichever of the two lists was posted last.
     */
    val resultByFansLiveData: MutableLiveData<List<UserInfo>> by lazy {
        MutableLiveData()
    }

    val resultBySearchHistoryLiveData: MutableLiveData<List<String>> by lazy {
        MutableLiveData()
    }

    /**
     * Posted true when check rejects a keyword and when a searchNormal or searchHistory request
     * fails.
     */
    val refreshLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * 页码
     */
    var currentPage: Int = 1

    /**
     * Only "fans" and "fav" change behaviour in search and isShowSearchHistory; any other value
     * acts like "normal".
     */
    var searchType: String = "normal"// app 默认搜索  fans fav

    var liveRoomVisitorRecordCurrentPage: Int = 1

    /**
     * Only an empty string is rejected, so a keyword of spaces passes; on rejection a toast is
     * shown and refreshLiveData is posted before returning false.
     */
    fun check(keywords: String): Boolean {
        if (keywords.isEmpty()) {
            sendShowToast(TranslateResource.getStringResources("pls_input_nickname_or_id"))
            refreshLiveData.postValue(true)
            return false
        }

        return true
    }

    /**
     * Both callbacks are empty, so resultBySearchHistoryLiveData keeps its old list until
     * searchHistory runs again.
     */
    fun clearSearchHistory() {
        apiProvider.clearSearch(
            {

            },
            {

            })
    }

    fun getLiveRoomVisitorRecordData(page: Int = 1) {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        // If getService returns null, no request is sent and the LiveData keeps its previous
        // value.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getRoomHistory(params)
            ?.let { it1 ->

                RetrofitManager.performRequest(
                    it1,
                    object : NetSubscriber<Any>() {
                        override fun onNextEvent(t: Any) {
                            // This cast throws a ClassCastException if the subscriber receives
                            // anything other than a BaseResponse.
                            t as BaseResponse<*>
                            hideLoading()
                            // A null payload becomes an empty list, so observers never receive
                            // null from this request.
                            val info = t.data as LiveRoomVisitorRecordWrap?
                            liveRoomVisitorRecordLiveData.value = info?.list ?: arrayListOf()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            hideLoading()
                        }
                    }
                    , true
                    , null
                    , Lifecycle.Event.ON_DESTROY
                )
            }
    }

    fun getTopicTagsData() {
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getTopicRecommend(HashMap())
            ?.let { it1 ->
                RetrofitManager.performRequest(it1,
                    object : NetSubscriber<Any>() {
                        override fun onNextEvent(t: Any) {
                            t as BaseResponse<*>
                            hideLoading()
                            val info = t.data as HotAndRecommendTopicList?
                            topicListLiveData.value = info?.list ?: arrayListOf()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            hideLoading()
                        }
                    }
                    , true
                    , null
                    , Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 是否显示搜索历史
     */
    fun isShowSearchHistory(): Boolean {
        // For example, "normal" gives true, while "fans" and "fav" give false.
        return searchType != "fans" &&
                searchType != "fav"
    }

    fun search(keywords: String, page: Int = 1) {
        // For example, with searchType "fav", search("ab", 2) calls searchFav("ab", 2).
        when(searchType) {
            "fans" -> {
                searchFans(keywords, page)
            }
            "fav" -> {
                searchFav(keywords, page)
            }
            else -> {
                searchNormal(keywords, page)
            }
        }
    }

    fun searchNormal(keywords: String, page: Int = 1) {
        if (!check(keywords)) {
            return
        }

        // Set after check passes but before the reply arrives, so a failed request for page 3
        // still leaves currentPage at 3.
        currentPage = page

        showLoading()
        apiProvider.getSearchList(
            mutableMapOf(
                "page" to page.toString(),
                "keywords" to keywords
            ),
            {
                hideLoading()
                // An empty body skips JSON parsing and leads to an empty list being posted.
                val base = if (it.isEmpty()) null else JSONUtil.fromJSON(
                    it,
                    PRhNearListInfo::class.java
                )
                val data = base?.data ?: arrayListOf()
                resultByUserLiveData.postValue(data)
            },
            {
                hideLoading()
                refreshLiveData.postValue(true)
            })
    }

    fun searchFans(keywords: String, page: Int = 1) {
        if (!check(keywords)) {
            return
        }

        currentPage = page

        showLoading()
        apiProvider.getUserInfoByInfos(
            hashMapOf(
                "keyword" to keywords,
                "infos" to "follow_count|follow_list",
                "page" to page.toString()
            ),
            {
                hideLoading()
                val base = if (it.isEmpty()) null else JSONUtil.fromJSON(
                    it,
                    FansInfo::class.java
                )
                val data = base?.list ?: arrayListOf()
                resultByFansLiveData.postValue(data)
            },
            {
                // On error, only loading is hidden; unlike searchNormal, refreshLiveData is not
                // posted.
                hideLoading()
            })
    }

    fun searchFav(keywords: String, page: Int = 1) {
        if (!check(keywords)) {
            return
        }

        currentPage = page

        showLoading()
        apiProvider.getUserInfoByInfos(
            hashMapOf(
                "keyword" to keywords,
                "infos" to "fav_count|fav_list",
                "page" to page.toString()
            ),
            {
                hideLoading()
                val base = if (it.isEmpty()) null else JSONUtil.fromJSON(
                    it,
                    FavInfo::class.java
                )
                val data = base?.list ?: arrayListOf()
                // Favourite results are posted to the same LiveData as the follow results.
                resultByFansLiveData.postValue(data)
            },
            {
                hideLoading()
            })
    }

    fun searchHistory() {
        // The fans and fav types have no history, so no request is made for them.
        if (!isShowSearchHistory()) {
            return
        }
        showLoading()

        // Calls getSearchList directly with blank keywords, so the empty-keyword check in
        // searchNormal does not apply here.
        apiProvider.getSearchList(
            mutableMapOf(
                "page" to "1",
                "keywords" to ""
            ),
            {
                hideLoading()
                val base = if (it.isEmpty()) null else JSONUtil.fromJSON(
                    it,
                    PRhNearListInfo::class.java
                )
                // Only the search_history field of the reply is used; its data list is ignored.
                val data = base?.search_history ?: ArrayList()

                resultBySearchHistoryLiveData.postValue(data)
            },
            {
                hideLoading()
                refreshLiveData.postValue(true)
            })

    }
}
