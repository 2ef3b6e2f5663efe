/*
 * Reads the user's is_face_auth field through the user API and emits the answer as a NetworkResult
 * flow.
 */
package com.renmeza.Rhythm.ui.bindphone

import com.belviria.common.provider.UserApiProvider
import com.torvalia.gift.network.NetworkResult
import com.renmeza.im.base.extension.requestFlow
import com.renmeza.im.base.extension.sendFailure
import com.renmeza.im.base.extension.sendSuccess
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class PRhRealAuthUseCase(
    private val apiProvider: UserApiProvider
) {
    fun checkRealAuth(): Flow<NetworkResult<Boolean>> = requestFlow {
        try {
            apiProvider.getUserInfoByInfos(
                mapOf("infos" to "is_face_auth"),
                { response ->
                    val isFaceAuth = JSONObject(response).optInt("is_face_auth", 0) == 1
                    sendSuccess(isFaceAuth)
                },
                {
                    // A failed lookup counts as not authenticated
                    sendSuccess(false)
                }
            )
        } catch (e: Exception) {
            // Only an exception thrown while making the call becomes a failure; an error callback
            // still emits success(false).
            sendFailure(e)
        }
    }
}
