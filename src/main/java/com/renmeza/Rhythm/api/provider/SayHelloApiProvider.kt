/*
 * Wraps several server requests (auto-reply, editing and fetching accost templates, fetching hello
 * data and fetching user info) as callback-style methods. Each method gets a service from
 * RetrofitManager and builds a string map of parameters. It then hands the call to performRequest
 * with a NetSubscriber tied to the provider's lifecycleOwner and the ON_DESTROY event. Failures
 * reach the base subscriber's onError first and then the caller's error callback. A response whose
 * data is null is turned into a Throwable carrying the dataIsNull message. If getService or the
 * service method returns null, the safe calls skip the request and neither callback ever runs.
 */
package com.renmeza.Rhythm.api.provider

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.model.SayHelloBean
import com.renmeza.Rhythm.api.entity.AccostTemplateInfo
import com.renmeza.Rhythm.api.service.SayHelloApiService

/**
 * The owner given to BaseApiProvider may be null. It is the same owner every method here passes to
 * performRequest along with ON_DESTROY.
 */
class SayHelloApiProvider(lifecycleOwner: LifecycleOwner?) : BaseApiProvider(lifecycleOwner) {
    /**
     * Sends content and picUrl under the keys "content" and "img_url". Both callbacks default to
     * no-ops, so a caller can fire the request and ignore the outcome.
     */
    fun doAutoReply(content: String, picUrl: String, onResultCallback: (String) -> Unit = {}, onCallBackError: (e: Throwable) -> Unit = {}) {
        RetrofitManager.getService(SayHelloApiService::class.java)
            ?.autoReply(mapOf("content" to content, "img_url" to picUrl))?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {

                    override fun onError(e: Throwable) {
                        // The base handling runs before the caller's callback, in every method of
                        // this class.
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        // The elvis-return calls the error callback and leaves onNextEvent, so
                        // onResultCallback only ever receives a non-null string.
                        val data = (t.data as String?) ?: return onCallBackError(Throwable(dataIsNull))
                        onResultCallback(data)
                    }

                }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            }
    }


    /**
     * Unlike the auto-reply request, this goes through BaseApiService. The id is sent under
     * "data_id", alongside "content" and "img_url".
     */
    fun editAccostTemplate(id: String, content: String, picUrl: String, onResultCallback: (String) -> Unit = {}, onCallBackError: (e: Throwable) -> Unit = {}) {
        RetrofitManager.getService(BaseApiService::class.java)
            ?.editUserAccostMsg(
                mapOf(
                    "data_id" to id, "content" to content, "img_url" to picUrl
                )
            )?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        val data = (t.data as String?) ?: return onCallBackError(Throwable(dataIsNull))
                        onResultCallback(data)

                    }

                }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Neither listener has a default, so callers must handle both outcomes. The Int state is sent
     * as text, for example 1 becomes "1".
     */
    fun getAccostTemplate(state: Int, successListener: (accostTemplateInfo: AccostTemplateInfo?) -> Unit, failListener: (throwable: Throwable) -> Unit) {

        val targetMap = HashMap<String, String>()
        targetMap["state"] = state.toString()
        // Like the other requests, this one passes lifecycleOwner to
        // performRequest.
        RetrofitManager.getService(SayHelloApiService::class.java)
            ?.getSayHelloTemplate(targetMap)
            ?.let { call ->
                RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<AccostTemplateInfo>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        failListener(e)
                    }

                    override fun onNextEvent(t: BaseResponse<AccostTemplateInfo>) {
                        // Missing data counts as a failure. Data that is present but has empty
                        // content still counts as a success.
                        if (t.data == null) {
                            failListener(Throwable(dataIsNull))
                        } else {
                            // A template without content is reported as null
                            val result = if ((t.data as AccostTemplateInfo?)?.content.isNullOrEmpty()) {
                                null
                            } else {
                                t.data as AccostTemplateInfo?
                            }
                            // successListener can therefore get null, for example when the server
                            // returns a template whose content is "".
                            successListener(result)
                        }
                    }

                }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * 获取打招呼数据
     */
    fun getSayHelloData(onResultCallback: (data: SayHelloBean) -> Unit = {}, onCallBackError: (e: Throwable) -> Unit = {}) {
        // Always requests state "0". getSayHelloData2 is identical apart from the state value.
        RetrofitManager.getService(SayHelloApiService::class.java)?.getHiData(mapOf("state" to "0"))?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<SayHelloBean>>() {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onCallBackError(e)
                }

                override fun onNextEvent(t: BaseResponse<SayHelloBean>) {
                    val data = (t.data as SayHelloBean?) ?: return onCallBackError(Throwable(dataIsNull))
                    onResultCallback(data)
                }

            }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * 获取打招呼数据，state为2
     */
    fun getSayHelloData2(onResultCallback: (data: SayHelloBean) -> Unit = {}, onCallBackError: (e: Throwable) -> Unit = {}) {
        // Same flow as getSayHelloData, but sends state "2" to the same getHiData endpoint.
        RetrofitManager.getService(SayHelloApiService::class.java)?.getHiData(mapOf("state" to "2"))?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<SayHelloBean>>() {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onCallBackError(e)
                }

                override fun onNextEvent(t: BaseResponse<SayHelloBean>) {
                    val data = (t.data as SayHelloBean?) ?: return onCallBackError(Throwable(dataIsNull))
                    onResultCallback(data)
                }

            }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * paramMap is forwarded unchanged to getUserInfoJson. The data is passed back as a raw string,
     * with no parsing done here.
     */
    fun getUserInfo(paramMap: Map<String, String>, onResultCallback: (userInfo: String) -> Unit = {}, onCallBackError: (e: Throwable) -> Unit = {}) {

        RetrofitManager.getService(BaseApiService::class.java)?.getUserInfoJson(paramMap)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onCallBackError(e)
                }

                override fun onNextEvent(t: BaseResponse<String>) {
                    val data = (t.data as String?) ?: return onCallBackError(Throwable(dataIsNull))
                    onResultCallback(data)
                }

            }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
        }
    }
}
