/*
 * Wraps three menu-configuration requests: the full system skin, one skin page, and system values.
 * Each method gets MenuConfigApiService from RetrofitManager, builds the call and passes it to
 * performRequest with a NetSubscriber tied to lifecycleOwner and ON_DESTROY. The subscriber casts
 * the untyped result to BaseResponse of the expected model. Null data goes to the error callback
 * with dataIsNull; otherwise the data goes to the success callback.
 */
package com.belviria.common.provider

import androidx.lifecycle.Lifecycle
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RequestBodyUtils
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.MenuConfigApiService
import com.model.SystemSkinModel
import com.model.SystemVal

/**
 * @Description 菜单配置
 */
class MenuConfigApiProvider : BaseApiProvider(null) {

    /**
     * 系统皮肤配置服务器
     */
    fun getSystemSkinByServer(
        onResultCallback: (SystemSkinModel) -> Unit = {},
        onCallBackError: (t: Throwable) -> Unit = {}
    ) {
        // If getService returns null, the ?. chain skips the request, and neither callback runs.
        RetrofitManager.getService<MenuConfigApiService>(MenuConfigApiService::class.java)
            ?.getSystemSkin()
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        // super.onError runs first, so the base subscriber handles the error
                        // before the caller's callback is called.
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        // The cast is unchecked because of generic erasure, so only the
                        // BaseResponse class is checked at runtime.
                        val response = t as BaseResponse<SystemSkinModel>
                        // A response without data is sent to the error callback, so success
                        // callbacks never receive null.
                        if (response.data == null) {
                            onCallBackError(Throwable(dataIsNull))
                            return
                        }
                        // The null check and return above mean the !! cannot throw here.
                        onResultCallback(response.data!!)
                    }
                }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            }
    }


    /**
     * Follows the same flow as getSystemSkinByServer, but paramPage selects a single page, and the
     * result is typed as SystemSkinModel.Pages.Index.
     */
    fun getSystemSkinByServerPage(
        onResultCallback: (SystemSkinModel.Pages.Index) -> Unit = {},
        onCallBackError: (t: Throwable) -> Unit = {},
        paramPage: String
    ) {
        RetrofitManager.getService<MenuConfigApiService>(MenuConfigApiService::class.java)
            ?.getSystemSkinByPage(paramPage)
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<SystemSkinModel.Pages.Index>
                        if (response.data == null) {
                            onCallBackError(Throwable(dataIsNull))
                            return
                        }
                        onResultCallback(response.data!!)
                    }
                }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            }
    }


    fun getSystemVal(
        onResultCallback: (SystemVal) -> Unit = {},
        onCallBackError: (t: Throwable) -> Unit = {},
        params: String
    ) {
        // params is turned into a request body by RequestBodyUtils.buildJSONRequestBody before the
        // call is built.
        RetrofitManager.getService<MenuConfigApiService>(MenuConfigApiService::class.java)
            ?.getSystemVal(RequestBodyUtils.buildJSONRequestBody(params))
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<SystemVal>
                        if (response.data == null) {
                            onCallBackError(Throwable(dataIsNull))
                            return
                        }
                        onResultCallback(response.data!!)
                    }
                }, true, lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            }
    }
}
