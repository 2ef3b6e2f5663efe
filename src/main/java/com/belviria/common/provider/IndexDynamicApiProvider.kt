/*
 * Wraps the feed, comment, video, favourite and blacklist endpoints of BaseApiService, one method
 * per request. Most methods follow the same path: get the service from RetrofitManager, ask it for
 * a request object built from a string map, then hand that object to
 * RetrofitManager.performRequest together with the provider's lifecycleOwner and
 * Lifecycle.Event.ON_DESTROY. The response then goes to handleResponse along with the caller's
 * success and error lambdas. Two methods leave that path: getDynamicBannersList returns the
 * service's dynamicBanner() result directly, and its !! throws a NullPointerException if no
 * service is available; getHotTopicList wraps getTopicRecommend in flowRequest and returns a Flow
 * of NetworkResult for the caller to collect. The only shared state is the lifecycleOwner
 * inherited from BaseApiProvider, and no method has to be called before another.
 */
package com.belviria.common.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.model.CommentListWrap
import com.model.DatingListBannerBean
import com.model.Dynamic
import com.model.DynamicInfo
import com.model.DynamicShareInfo
import com.model.HotAndRecommendTopicList
import com.model.VideoActivityConfigInfo
import com.model.VoteDataEntity

import kotlinx.coroutines.flow.Flow

/**
 * Takes a LifecycleOwner that may be null and passes it to BaseApiProvider. Every callback-style
 * method below reads it back as lifecycleOwner when it calls performRequest, so all requests made
 * through one instance are tied to that same owner and to its ON_DESTROY event.
 */
class IndexDynamicApiProvider(owner: LifecycleOwner?) :
    BaseApiProvider(owner) {

    /**
     * 动态详情
     */
    fun dynamicDetail(
        paramMap: Map<String, String>,
        onResultCallback: (Dynamic) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Both getService and dynamicDetail are reached through safe calls. If RetrofitManager has
        // no BaseApiService, or the service returns no request object, the method returns without
        // sending anything and neither callback runs. A caller that only reacts inside the
        // callbacks then sees nothing at all.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.dynamicDetail(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 读取动态列表
     */
    fun getDynamicListNew(
        paramMap: Map<String, String>,
        onResultCallback: (DynamicInfo) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // A null baseResponse also skips handleResponse, so that case invokes no callback either.
        // Because onCallBackError defaults to an empty lambda, a caller that leaves it out gets no
        // signal on failure. needCatchError = true is passed here as in every other callback
        // method in the class.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getDynamicListNew(paramMap)
            ?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 动态点赞或取消点赞
     */
    fun commentLike(
        paramMap: Map<String, String>,
        onResultCallback: (Dynamic) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // There is no like/unlike flag among the arguments, so any choice between liking and
        // unliking has to be carried in paramMap or decided by the server. The result type is
        // Dynamic, the same as dynamicDetail, so one success handler can serve both calls.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.commentLike(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 发表评论
     */
    fun createComment(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // The success payload is typed as String, so onResultCallback receives only a plain string
        // and not a decoded comment object. Whatever identifies the dynamic and the comment text
        // must be in paramMap, because this method adds nothing to it.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.createComment(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 删除评论
     */
    fun dynamicDeleteComment(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // The public name differs from the service method it calls, dyDeleteComment. Searching
        // BaseApiService for dynamicDeleteComment will therefore not find the endpoint.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.dyDeleteComment(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 动态拉黑
     */
    fun blackCreate(
        isAddBlack: Boolean,
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // isAddBlack picks the relative path passed as the first argument to the service's
        // blackCreate. true sends paramMap to "user-blacklist/create" and false sends it to
        // "user-blacklist/delete", so unblocking is blackCreate(false, map). The same map goes to
        // either path unchanged, and from there the call follows the usual performRequest route
        // with a String result.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.blackCreate(
                if (isAddBlack) {
                    "user-blacklist/create"
                } else {
                    "user-blacklist/delete"
                },
                paramMap
            )?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 添加动态
     */
    fun dynamicAdd(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Publishing a dynamic returns only a String to onResultCallback. The caller gets no
        // Dynamic back from this call, so showing the new item means loading it separately, for
        // example through getDynamicListNew or dynamicDetail.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.dynamicAdd(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }


    /**
     * 删除动态
     */
    fun dynamicDelete(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // The method name matches the service method one to one. As elsewhere, a missing service
        // or request object makes the call a silent no-op and not an error callback.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.dynamicDelete(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 动态轮播图
     */
    fun getDynamicBannersList() = RetrofitManager.getService(BaseApiService::class.java)!!
        .dynamicBanner()

    /**
     * 动态分享
     */
    fun dynamicShare(
        paramMap: Map<String, String>,
        onResultCallback: (DynamicShareInfo) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // The success type is DynamicShareInfo, not String, so the share data reaches the caller
        // already decoded. This differs from videoShare further down, which hands back a plain
        // string.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.dynamicShare(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 短视频话题分享
     */
    fun dynamicTopicShare(
        paramMap: Map<String, String>,
        onResultCallback: (DynamicShareInfo) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // This calls a different service method from dynamicShare but uses the same
        // DynamicShareInfo result type. Callers can reuse one handler for sharing a dynamic and
        // for sharing a short-video topic.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.dynamicTopicShare(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 点赞视频
     */
    fun videoLike(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // The payload is typed String. The caller's paramMap is sent unchanged to videoLike, so
        // whatever identifies the video must already be in the map.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.videoLike(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 视频浏览量
     */
    fun getVideoView(
        id: String,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Unlike its neighbours, this method builds the map itself from a single id.
        // getVideoView("42") sends a map holding the one entry "id" to "42". An empty id is sent
        // as it is, because nothing here checks it.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getVideoView(mapOf("id" to id))?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }


    /**
     * 视频分享量
     */
    fun videoShare(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Counts a video share and returns a plain String, not DynamicShareInfo. So it cannot
        // stand in for dynamicShare when the caller needs share details.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.videoShare(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }


    /**
     * 视频热门话题
     */
    fun getHotTopicList(paramMap: Map<String, String>): Flow<NetworkResult<HotAndRecommendTopicList>> =
        flowRequest(
            RetrofitManager.getService(BaseApiService::class.java)
                ?.getTopicRecommend(paramMap)
        )


    /**
     * 视频主题评论列表
     */
    fun getVideoThemeCommentList(
        paramMap: Map<String, String>,
        onResultCallback: (CommentListWrap) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Any paging or filtering for the comment list goes only through paramMap. Each call
        // delivers one CommentListWrap to onResultCallback, and nothing here keeps or merges
        // earlier pages.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getVideoThemeCommentList(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 发布视频主题评论
     */
    fun createVideoThemeComment(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Posting a video theme comment returns a String. The caller gets no CommentListWrap back,
        // so refreshing the list takes another getVideoThemeCommentList call.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.createVideoThemeComment(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 视频主题删除评论
     */
    fun videoThemeDeleteComment(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // As with dynamicDeleteComment, the public name differs from the service method it calls,
        // deleteVideoThemeComment. Keep that in mind when tracing the endpoint.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.deleteVideoThemeComment(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 添加收藏
     */
    fun addFav(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // This class has only an add call for favourites, with no matching remove. The payload
        // reaches onResultCallback as a String.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.addFav(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 互相关注
     */
    fun userFavInter(
        page: Int,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Builds its own map instead of taking paramMap, so the caller controls only the page. A
        // new HashMap is created on each call, so separate requests never share entries.
        val map = HashMap<String, String>()
        // The infos value is fixed, so every call asks for the same "mutual_follow_list" section,
        // and only page changes from one request to the next.
        map["infos"] = "mutual_follow_list"
        // page is turned into a decimal string: page = 3 sends "3" and page = -1 sends "-1". There
        // is no range check here, so zero or negative pages reach the server unchanged.
        map["page"] = "$page"
        // The request goes through getUserInfoJson, not a dedicated follow endpoint, and the reply
        // reaches onResultCallback as a String. Parsing the mutual follow list is therefore left
        // to the caller.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getUserInfoJson(map)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 隐藏视频
     */
    fun videoHide(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Hiding a video reports only a String result. paramMap is sent to videoHide unchanged,
        // and no list or cache here is updated, so any local removal is up to the caller.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.videoHide(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 视频投票
     */
    fun videoVote(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Submitting a vote returns a String, not the updated tallies. Callers that need the
        // counts afterwards call videoVoteData separately.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.videoVote(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * 视频投票数据
     */
    fun videoVoteData(
        paramMap: Map<String, String>,
        onResultCallback: (VoteDataEntity) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // Returns the vote figures decoded as VoteDataEntity. This is the read side that goes with
        // videoVote above, and the two can be called in either order.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.videoVoteData(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }


    /**
     * 添加活动视频
     */
    fun addActivityVideo(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // The public name addActivityVideo maps to the service method addVideoActivity, with the
        // words swapped. The result is a String.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.addVideoActivity(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * Reads the video activity configuration, decoded as VideoActivityConfigInfo. Otherwise it
     * follows the same null-skipping, lifecycle-bound request path as the other callback methods.
     */
    fun getVideoActivityConfig(
        paramMap: Map<String, String>,
        onResultCallback: (VideoActivityConfigInfo) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // If the service or its getVideoActivityConfig request is null, no request is sent and
        // neither lambda runs. Code waiting for the configuration has to cope with never hearing
        // back.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getVideoActivityConfig(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }

    /**
     * Despite its name, this calls the service's getIndexDatingBanner and delivers a List of
     * DatingListBannerBean.Data through a callback. That differs from getDynamicBannersList, which
     * hands the raw service result straight back to the caller.
     */
    fun getIndexDynamicBanner(
        paramMap: Map<String, String>,
        onResultCallback: (List<DatingListBannerBean.Data>) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // An empty banner list from the server still goes through onResultCallback as an empty
        // List. Only a missing service, a missing request object or a null baseResponse skip the
        // callbacks entirely.
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getIndexDatingBanner(paramMap)?.let { api ->
                RetrofitManager.performRequest(
                    api
                    , { baseResponse ->
                        baseResponse?.handleResponse(
                            onResultCallback,
                            onCallBackError
                        )
                    }
                    , needCatchError = true
                    , lifecycleOwner = lifecycleOwner
                    , waitEvent = Lifecycle.Event.ON_DESTROY
                )
            }
    }
}
