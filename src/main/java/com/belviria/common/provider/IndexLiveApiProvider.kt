/*
 * Wraps calls on BaseApiService in callback-style methods that all follow one path: get the
 * service from RetrofitManager, build the request from the caller's parameter map, and hand it to
 * RetrofitManager.performRequest with a NetSubscriber adapter. The adapter sends a response whose
 * data is present to onResultCallback. It sends both a missing data field and a stream error to
 * onCallBackError. Every method except getLiveList passes the inherited lifecycleOwner with
 * ON_DESTROY and sets callBackOnUiThread to true; getLiveList passes no owner and hands the
 * Disposable to its caller instead.
 */
package com.belviria.common.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.model.DatingListBannerBean
import com.model.IndexLiveList
import com.model.LiveTagsEntity
import com.model.MeFragmentDataBean

import io.reactivex.rxjava3.disposables.Disposable

/**
 * 直播间
 */
class IndexLiveApiProvider(lifecycleOwner: LifecycleOwner?) :
    BaseApiProvider(lifecycleOwner) {
    /**
     * Requests the live tag list with paramMap passed through unchanged; both callbacks default to
     * no-ops, so a caller may supply only the ones it needs.
     */
    fun getLiveTagList(
        paramMap: Map<String, String>,
        onResultCallback: (LiveTagsEntity) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        // getService can yield null; then the let below is skipped, no request is made, and
        // neither callback ever runs, so a caller must not wait on one.
        val data =
            RetrofitManager.getService(BaseApiService::class.java)?.getLiveTagList(paramMap)
        data?.let {
            RetrofitManager.performRequest(it,
                object : NetSubscriber<BaseResponse<LiveTagsEntity>>() {
                    override fun onNextEvent(t: BaseResponse<LiveTagsEntity>) {
                        // A null data field counts as a failure: an envelope with data = null
                        // reaches onCallBackError as a Throwable carrying dataIsNull, never
                        // onResultCallback.
                        t.data?.let { onResultCallback(t.data!!) } ?: onCallBackError(
                            Throwable(dataIsNull)
                        )
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs before the caller's callback, so the base
                        // subscriber's own error handling always happens first.
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                lifecycleOwner = lifecycleOwner,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY,
                callBackOnUiThread = true
            )
        }
    }

    /**
     * Calls getMeFragmentUserInfoData and delivers the resulting MeFragmentDataBean; null-data and
     * error handling are the same as in getLiveTagList.
     */
    fun getHasFav(
        paramMap: Map<String, String>,
        onResultCallback: (MeFragmentDataBean) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        val data =
            RetrofitManager.getService(BaseApiService::class.java)
                ?.getMeFragmentUserInfoData(paramMap)
        data?.let {
            RetrofitManager.performRequest(it,
                object : NetSubscriber<BaseResponse<MeFragmentDataBean>>() {
                    override fun onNextEvent(t: BaseResponse<MeFragmentDataBean>) {
                        t.data?.let { onResultCallback(t.data!!) } ?: onCallBackError(
                            Throwable(dataIsNull)
                        )
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                lifecycleOwner = lifecycleOwner,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY,
                callBackOnUiThread = true
            )
        }
    }

    /**
     * Sends paramMap to liveSwitchGlobal and passes the returned string on as it is; an empty
     * string still counts as success, and only null goes to the error callback.
     */
    fun liveSwitchGlobal(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        val data =
            RetrofitManager.getService(BaseApiService::class.java)
                ?.liveSwitchGlobal(paramMap)
        data?.let {
            RetrofitManager.performRequest(it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        t.data?.let { onResultCallback(t.data!!) } ?: onCallBackError(
                            Throwable(dataIsNull)
                        )
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                lifecycleOwner = lifecycleOwner,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY,
                callBackOnUiThread = true
            )
        }
    }

    /**
     * Fetches banners through getIndexDatingBanner; an empty list is delivered to
     * onResultCallback, while a null list is reported as dataIsNull.
     */
    fun getIndexLiveBanner(
        paramMap: Map<String, String>,
        onResultCallback: (List<DatingListBannerBean.Data>) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        val data =
            RetrofitManager.getService(BaseApiService::class.java)
                ?.getIndexDatingBanner(paramMap)
        data?.let {
            RetrofitManager.performRequest(it,
                object : NetSubscriber<BaseResponse<List<DatingListBannerBean.Data>>>() {
                    override fun onNextEvent(t: BaseResponse<List<DatingListBannerBean.Data>>) {
                        t.data?.let { onResultCallback(t.data!!) } ?: onCallBackError(
                            Throwable(dataIsNull)
                        )
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                lifecycleOwner = lifecycleOwner,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY,
                callBackOnUiThread = true
            )
        }
    }

    /**
     * onSubscribe is required here and has no default, because this request is not bound to the
     * provider's lifecycle owner, and the Disposable is the caller's only handle on it.
     */
    fun getLiveList(
        paramMap: Map<String, String>,
        onSubscribe: (Disposable) -> Unit,
        onResultCallback: (IndexLiveList) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        val data =
            RetrofitManager.getService(BaseApiService::class.java)
                ?.getLiveList(paramMap)
        data?.let {
            RetrofitManager.performRequest(it,
                object : NetSubscriber<BaseResponse<IndexLiveList>>() {
                    override fun onNextEvent(t: BaseResponse<IndexLiveList>) {
                        t.data?.let { onResultCallback(t.data!!) } ?: onCallBackError(
                            Throwable(dataIsNull)
                        )
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }

                    // The caller receives the Disposable before super.onSubscribe runs, and so
                    // before any onNextEvent or onError can reach it.
                    override fun onSubscribe(d: Disposable) {
                        onSubscribe(d)
                        super.onSubscribe(d)
                    }
                },
                lifecycleOwner = null, // isAutoCancle = false: no lifecycle disposal, the caller disposes through onSubscribe
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY,
                callBackOnUiThread = true,
            )
        }
    }

    /**
     * Checks through checkStarLive and returns its string payload unchanged; what that string
     * means is left to onResultCallback.
     */
    fun checkStarLive(
        paramMap: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {},
    ) {
        val data =
            RetrofitManager.getService(BaseApiService::class.java)
                ?.checkStarLive(paramMap)
        data?.let {
            // Uses the same setup as the other lifecycle-bound calls: the provider's owner with
            // ON_DESTROY and callBackOnUiThread set to true.
            RetrofitManager.performRequest(it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onNextEvent(t: BaseResponse<String>) {
                        t.data?.let { onResultCallback(t.data!!) } ?: onCallBackError(
                            Throwable(dataIsNull)
                        )
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }
                },
                lifecycleOwner = lifecycleOwner,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY,
                callBackOnUiThread = true
            )
        }
    }
}
