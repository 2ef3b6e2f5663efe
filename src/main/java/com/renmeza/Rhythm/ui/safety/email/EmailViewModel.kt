/*
 * Builds and sends the email code, bind, change and check requests through LoginApiService.
 * Callers set what and inputEmail first, because every request body reads inputEmail and
 * sendEmailCode picks its type from what. sendEmailCode launches its own request in viewModelScope
 * and reports success through codeSuccess. The other methods return flows that send nothing until
 * the caller collects them. Every flow hides PopLoading when it completes, whether it succeeded or
 * failed.
 */
package com.renmeza.Rhythm.ui.safety.email

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.LoginApiService
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.onSuccess
import com.tellevio.flowRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

class EmailViewModel : ViewModel() {

    //发送邮箱成功
    val codeSuccess = MutableLiveData<Unit>()

    /**
     * Selects the "type" sent with a code request; Change sends the same "bind" type as Bind.
     */
    var what: SafetyEmailWhat = SafetyEmailWhat.Bind

    var inputEmail: String = ""

    fun bindEmail(code: String): Flow<NetworkResult<String>> {
        val params = mapOf(
            "email" to inputEmail,
            "verify_code" to code,
        )
        return RetrofitManager.getService(LoginApiService::class.java)?.bindEmail(params)
            .flowRequest()
            .onCompletion {
                PopLoading.hide()
            }
    }

    fun changeEmail(
        code: String,
        oldCode: String,
        byEmailVerify: Boolean
    ): Flow<NetworkResult<String>> {
        // With no old code, only the new email and its code are sent; otherwise the old code goes
        // under a key chosen by how the old identity was verified, e.g. byEmailVerify=false sends
        // it as prev_sms_code.
        val params = if (oldCode.isEmpty())
            mapOf(
                "email" to inputEmail,
                "verify_code" to code,
            )
        else mapOf(
            "email" to inputEmail,
            "verify_code" to code,
            (if (byEmailVerify) "prev_email_code" else "prev_sms_code") to oldCode,
        )
        // Uses the same bindEmail endpoint as binding; only the extra prev_ key sets a change
        // apart.
        return RetrofitManager.getService(LoginApiService::class.java)?.bindEmail(params)
            .flowRequest()
            .onCompletion {
                PopLoading.hide()
            }
    }

    fun sendEmailCode(captcha: String = "", key: String = "") {
        val params = mutableMapOf(
            "email" to inputEmail,
            "captcha" to captcha,
            "c_key" to key
        )
        when (what) {
            SafetyEmailWhat.Bind -> {
                params["type"] = "bind"
            }

            is SafetyEmailWhat.Change -> {
                params["type"] = "bind"
            }

            is SafetyEmailWhat.Verify -> {
                // Verify carries its own type string in from, and only this case adds the uid.
                params["type"] = (what as SafetyEmailWhat.Verify).from
                params["uid"] = PreferenceManager.getInstance().userId.toString()
            }
        }
        flowRequest(RetrofitManager.getService(LoginApiService::class.java)?.sendEmailCode(params))
            .onSuccess {
                // Set only on success, so an observer sees one event per accepted code request.
                codeSuccess.value = Unit
            }.onCompletion {
                PopLoading.hide()
            }.launchIn(viewModelScope)
    }

    fun verifyEmail(code: String, from: String): Flow<NetworkResult<String>> {
        // The code goes under the "code" key here, not "verify_code" as in the bind and change
        // bodies.
        val params = mapOf(
            "type" to from,
            "code" to code
        )
        return RetrofitManager.getService(LoginApiService::class.java)?.checkEmail(params)
            .flowRequest()
            .onCompletion {
                PopLoading.hide()
            }
    }
}
