package com.renmeza.Rhythm.ui.login.manager

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Facebook sign-in through the Facebook SDK's LoginManager. The activity forwards its
 * onActivityResult to handleResult, which completes the login; a success gives the access token
 * and its application id. A cancelled login calls nothing; an error reaches onError.
 */
object PRhFacebookLoginManager {

    private var callbackManager: CallbackManager? = null

    fun faceBookLogin(activity: Activity, block: PRhThirdLoginCallback.() -> Unit) {
        val callback = PRhThirdLoginCallback().apply(block)
        val manager = CallbackManager.Factory.create()
        callbackManager = manager
        LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                callback.success?.invoke(result.accessToken.token, result.accessToken.applicationId)
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                callback.error?.invoke(error.message ?: "")
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
