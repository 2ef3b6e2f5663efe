/*
 * Wraps the profile-edit endpoints of PRhEditProfileApiService in callback-style calls. Each write
 * method builds a string map, asks RetrofitManager for the service, and hands the resulting
 * Observable to RetrofitManager.performRequest. A NetSubscriber then passes either the response's
 * data string or the error to the caller's lambdas. The two read methods instead delegate to
 * getUserInfoByInfos with a fixed "infos" field list. Every request built here passes the
 * inherited lifecycleOwner with Lifecycle.Event.ON_DESTROY, and the class adds no fields of its
 * own.
 */
package com.renmeza.Rhythm.tools.myview.dragsquareimage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager

/**
 * The owner may be null and is passed straight to BaseApiProvider.
 */
class PRhEditProfileApiProvider(owner: LifecycleOwner?) : BaseApiProvider(owner) {

    fun setUserInfo(
        map: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // If getService returns null, the ?. chain skips the request, and neither callback runs.
        RetrofitManager.getService(PRhEditProfileApiService::class.java)?.setUserInfo(map)?.also {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        // super.onError runs first, so NetSubscriber's own handling happens before
                        // the caller's error lambda.
                        super.onError(e)
                        onCallBackError.invoke(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        // This assumes the response carries data: !! throws NullPointerException
                        // when data is null, so onResultCallback is then not reached.
                        onResultCallback.invoke(t.data!!)
                    }

                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY,
            )
        }
    }

    fun getUserData(
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {

        // Requests a fixed set of profile fields as one pipe-separated "infos" value, handing both
        // callbacks on as given.
        getUserInfoByInfos(
            mapOf(
                "infos" to "avatar|avatar_list|nickname|gender|birthday|birthday_type|province|country_number|mimi_city|introduction|avatar_list|tag_list"
            ),
            onResultCallback,
            onCallBackError
        )
    }

    fun getUserAvatar(
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // This is a narrower field list than getUserData's: only avatar and avatar_list.
        val map = mapOf<String, String>(
            "infos" to "avatar|avatar_list"
        )

        getUserInfoByInfos(
            map,
            onResultCallback,
            onCallBackError
        )
    }

    fun updateUserInfo(
        map: Map<String, String>,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // This follows the same flow as setUserInfo but against the user/update endpoint, and the
        // map entries go out as query parameters.
        RetrofitManager.getService(PRhEditProfileApiService::class.java)?.updateUserInfo(map)?.also {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError.invoke(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        onResultCallback.invoke(t.data!!)
                    }

                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY,
            )
        }
    }

    fun createAvatar(
        avatar: String,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // A single avatar string is sent under the "avatars" key, with no clear_avatar entry.
        RetrofitManager.getService(PRhEditProfileApiService::class.java)?.createAvatar(
            mapOf(
                "avatars" to avatar
            )
        )?.also {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError.invoke(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        onResultCallback.invoke(t.data!!)
                    }

                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY,
            )
        }
    }

    fun updateAvatars(
        avatars: String,
        onResultCallback: (String) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        // This reuses the createAvatar endpoint with the same "avatars" key plus clear_avatar set
        // to "1", so it differs from createAvatar only by that parameter.
        RetrofitManager.getService(PRhEditProfileApiService::class.java)?.createAvatar(
            mapOf(
                "avatars" to avatars,
                "clear_avatar" to "1"
            )
        )?.also {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onCallBackError.invoke(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        onResultCallback.invoke(t.data!!)
                    }

                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY,
            )
        }
    }

    /**
     * This method takes no error lambda, so failures reach only NetSubscriber's own onError.
     */
    fun deleteAvatar(
        id: Int,
        onResultCallback: (String) -> Unit = {}
    ) {
        // The Int id is sent as its decimal string, so 42 becomes "42", because the query map
        // holds only strings.
        RetrofitManager.getService(PRhEditProfileApiService::class.java)?.deleteAvatar(
            mapOf(
                "id" to id.toString()
            )
        )?.also {
            RetrofitManager.performRequest(
                it,
                object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {
                        // Unlike the other methods, null data is skipped here instead of throwing,
                        // so onResultCallback may never fire.
                        if (t.data != null) {
                            onResultCallback.invoke(t.data!!)
                        }
                    }

                },
                true,
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY,
            )
        }
    }


}
