/*
 * Loads pages of dynamic items, keeps only those carrying videos, and publishes them through
 * LiveData, while forwarding like, share, hide, vote and favourite requests to the injected API
 * providers. getNewDynamicData reads shared state (currentType, isDetail, currentDynamic) and
 * records currentPage so later page loads and failure rollback stay consistent. doFav and
 * getVideoView go through a second provider, which must be set with injectMessageApiProvider
 * before they have any effect.
 */
package com.renmeza.Rhythm.ui.dynamic.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.provider.MessageApiProvider
import com.model.Dynamic
import com.model.VoteDataEntity
import com.renmeza.im.base.PRhBaseViewModelApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PRhVideoViewModel : PRhBaseViewModelApi<IndexDynamicApiProvider>() {

    /**
     * Receives the Dynamic returned by commentLike; postValue is used, so the callback may run on
     * any thread.
     */
    val videoLikeLiveData by lazy { MutableLiveData<Dynamic>() }

    val dynamicLiveData by lazy { MutableLiveData<List<Dynamic>>() }
    /**
     * Holds the last requested page; the failure path in getNewDynamicData steps it back so a
     * retry asks for the same page again.
     */
    var currentPage = 1
    /**
     * Sent as the "type" request parameter on every feed load.
     */
    var currentType = "video"

    /**
     * When true, currentDynamic is stripped from every loaded page and pinned at the head of page
     * 1.
     */
    var isDetail: Boolean = false

    var isSpontaneousMomentsDetail: Boolean = false

    var currentDynamic: Dynamic? = null

    fun doCommentLike(id: Int) {
        val map = mutableMapOf<String, String>().apply {
            this["id"] = id.toString()
        }
        apiProvider.commentLike(map, {
            videoLikeLiveData.postValue(it)
        }, {
            sendShowToast(it.toString())
        });
    }


    /**
     * Null until injectMessageApiProvider is called; until then doFav returns early and
     * getVideoView makes no request and invokes neither callback.
     */
    private var provider : MessageApiProvider? = null

    fun injectMessageApiProvider(messageApiProvider: MessageApiProvider) {
        this.provider = messageApiProvider
    }

    fun videoShare(
        paramMap: Map<String, String>,
        onResultCallback: ((String) -> Unit) = {},
        onCallBackError: ((Throwable) -> Unit) = {}
    ) {
        apiProvider.videoShare(paramMap, onResultCallback, onCallBackError)
    }

    fun videoLike(
        paramMap: Map<String, String>,
        onResultCallback: ((String) -> Unit) = {},
        onCallBackError: ((Throwable) -> Unit) = {}
    ) {
        apiProvider.videoLike(paramMap, onResultCallback, onCallBackError)
    }


    fun videoHide(
        paramMap: Map<String, String>,
        onResultCallback: ((String) -> Unit) = {},
        onCallBackError: ((Throwable) -> Unit) = {}
    ) {
        apiProvider.videoHide(paramMap, onResultCallback, onCallBackError)
    }

    fun videoVote(
        paramMap: Map<String, String>,
        onResultCallback: ((String) -> Unit) = {},
        onCallBackError: ((Throwable) -> Unit) = {}
    ) {
        apiProvider.videoVote(paramMap, onResultCallback, onCallBackError)
    }

    fun videoVoteData(
        paramMap: Map<String, String>,
        onResultCallback: ((VoteDataEntity) -> Unit) = {},
        onCallBackError: ((Throwable) -> Unit) = {}
    ) {
        apiProvider.videoVoteData(paramMap, onResultCallback, onCallBackError)
    }

    fun getNewDynamicData(page: Int = 1) {
        currentPage = page
        val map = mutableMapOf<String, String>().apply {
            this["infos"] = "dynamic_list"
            this["type"] = currentType
            this["page"] = page.toString()
        }
        apiProvider.getDynamicListNew(
            map,
            {
                viewModelScope.launch {
                    val list = mutableListOf<Dynamic>().apply {
                        addAll(it.list)
                    }
                    if (isDetail){
                        // Dropping the pinned item here keeps it from showing twice once it is
                        // re-added at index 0.
                        list.removeAll { checkDataItem->
                            checkDataItem.id == currentDynamic?.id
                        }
                    }
                    // Items with a null or empty video_list are discarded, so a page of 10 items
                    // with 4 videos delivers only 4.
                    val listVideo = list.filter {
                        !it.video_list.isNullOrEmpty()
                    }.toMutableList()
                    if (page == 1){
                        // Only page 1 gets the pinned item, so it appears once at the very top of
                        // the feed; it is inserted after the video filter and so is not itself
                        // checked for videos.
                        if (isDetail && currentDynamic != null){
                            listVideo.add(0, currentDynamic !!)
                        }
                    }
                    // setValue must run on the main thread, hence the switch out of the
                    // coroutine's dispatcher.
                    withContext(Dispatchers.Main) {
                        dynamicLiveData.setValue(listVideo)
                    }
                }
            }, {
                // A failed request for page 3 leaves currentPage at 2; page 1 never goes below 1.
                if (currentPage > 1) {
                    currentPage--
                }
                // An empty list is published so observers still get a result on failure.
                dynamicLiveData.setValue(mutableListOf())
            }
        )
    }

    fun addFav(
        paramMap: Map<String, String>,
        onResultCallback: ((String) -> Unit) = {},
        onCallBackError: ((Throwable) -> Unit) = {}
    ) {
        apiProvider.addFav(paramMap, onResultCallback, onCallBackError)
    }

    val favLiveData by lazy { MutableLiveData<Boolean>() }

    fun doFav(id: Int) {
        // Returning before showLoading means a missing provider never leaves the loading indicator
        // shown.
        val messageProvider = provider ?: return
        showLoading()
        val map = mutableMapOf<String, String>().apply {
            this["fuid"] = id.toString()
        }
        // Both outcomes below call hideLoading after the showLoading above.
        messageProvider.addFav(map, {
            hideLoading()
            favLiveData.postValue(
                true
            )
        }, {
            hideLoading()
            sendShowToast(it.toString())
        })
    }

    fun getVideoView(
        id: String,
        onResultCallback: ((String) -> Unit) = {},
        onCallBackError: ((Throwable) -> Unit) = {}
    ){
        provider?.getVideoView(id, onResultCallback, onCallBackError)
    }


}
