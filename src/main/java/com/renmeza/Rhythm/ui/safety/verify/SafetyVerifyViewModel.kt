/*
 * Wraps account-safety API calls as Flows for a screen to collect. Each call gets the shared API
 * service, turns the request into a result flow, and hides the shared loading popup once the flow
 * ends, whether it succeeds, fails or is cancelled.
 */
package com.renmeza.Rhythm.ui.safety.verify

import androidx.lifecycle.ViewModel
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.getData
import com.tellevio.flowRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.json.JSONObject

class SafetyVerifyViewModel:ViewModel() {
    fun getBindInfo(): Flow<String> {

val data=flowRequest(RetrofitManager.getService(BaseApiService::class.java)?.getBindInfo()).onCompletion {
    PopLoading.hide()
}.getData()

return data

    }
    fun isFaceAuth(): Flow<Boolean> {

        val request=flowRequest(RetrofitManager.getService(BaseApiService::class.java)?.getUserInfoJson(mapOf("infos" to "is_face_auth")))

        // Map the raw JSON result to whether the face auth flag is set
        val data=flow<NetworkResult<Boolean>> {
            request.collect {
                when(it){
                    is NetworkResult.SuccessResult-> {
                        val jsonStr=it.data!!
                        // A missing or non-numeric key falls back to 0, so only an explicit 1
                        // gives true; {"is_face_auth":2} gives false.
                        val boolean=JSONObject(jsonStr).optInt("is_face_auth",0)==1
                        emit(NetworkResult.SuccessResult(boolean))
                    }
                    is NetworkResult.FailedResult -> {
                        // Failures keep the original throwable, so getData below sees the same
                        // error.
                        emit(NetworkResult.FailedResult(it.throwable))
                    }
                }
            }
        }.flowOn(Dispatchers.IO).onCompletion {
            PopLoading.hide()
        }.getData()

        return data
    }

    /**
     * An empty code sends only the type; otherwise the code goes under one key, e.g.
     * ("p","123",true) sends type=p and email_code=123.
     */
    fun unbindThirdAccount(platform:String,code:String,byEmailVerify:Boolean): Flow<NetworkResult<String>> {
        val map= mutableMapOf("type" to platform)
        if(code.isNotEmpty()){
            if(byEmailVerify){
                map["email_code"]=code
            }else{
                map["sms_code"]=code
            }
        }

        // Unlike the other calls, this skips getData and returns raw NetworkResult values, so the
        // caller handles failures itself.
        val data=flowRequest(RetrofitManager.getService(BaseApiService::class.java)?.unbindThirdAccount(map)).onCompletion {
            PopLoading.hide()
        }

        return data
    }


}
