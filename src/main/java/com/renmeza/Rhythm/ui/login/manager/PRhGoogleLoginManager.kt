package com.renmeza.Rhythm.ui.login.manager

import android.app.Activity
import android.content.Intent
import com.belviria.common.utils.TranslateResource

/**
 * Google sign-in. Google's sign-in service can't be had on this host, so a login ends as "not
 * signed in": onError gets the failure text and no token is handed out. No sign-in is ever
 * pending for handleResult, and logout has no Google session to end, so it completes at once.
 */
object PRhGoogleLoginManager {

    fun login(activity: Activity, block: PRhThirdLoginCallback.() -> Unit) {
        val callback = PRhThirdLoginCallback().apply(block)
        callback.error?.invoke(TranslateResource.getStringResources("fail"))
    }

    fun handleResult(requestCode: Int, data: Intent?) {
    }

    fun logout(activity: Activity, onComplete: () -> Unit) {
        onComplete()
    }
}
