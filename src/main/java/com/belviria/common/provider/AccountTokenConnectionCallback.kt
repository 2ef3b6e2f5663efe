/*
 * Turns a network callback into coroutine results: each response resumes the result continuation
 * with false for the "not_online" code and true otherwise, and a failure resumes the error
 * continuation with its exception.
 */
package com.belviria.common.provider

import android.text.TextUtils
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AccountTokenConnectionCallback(
    private val resultContinuation: Continuation<Boolean>,
    private val errorContinuation: Continuation<Boolean>
) :
    NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        // A continuation can be resumed only once, so each instance serves a single request.
        errorContinuation.resumeWithException(e)
    }

    /**
     * Any payload that is not a BaseResponse throws ClassCastException at the cast below.
     */
    override fun onNextEvent(t: Any) {
        // The "not_online" error code marks the account token as not connected
        if (TextUtils.equals("not_online", (t as BaseResponse<*>).errCode)) {
            resultContinuation.resume(false)
        } else {
            resultContinuation.resume(true)
        }
    }

}
