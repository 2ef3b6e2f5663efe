package com.renmeza.Rhythm.ui.login.manager

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.renmeza.Rhythm.ui.login.callback.PRhOpenIdListenerBuilder

/**
 * Facebook 登录：成功时回调 (access token, facebook app id)，取消时不回调。
 * 登录页面的 onActivityResult 要转给 [handleResult]
 */
object PRhFacebookLoginManager {

    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    fun faceBookLogin(activity: Activity, builder: PRhOpenIdListenerBuilder.() -> Unit) {
        val listener = PRhOpenIdListenerBuilder().apply(builder)
        val loginManager = LoginManager.getInstance()
        // 换成这一次的回调，上一次登录的回调不再收到结果
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                listener.success?.invoke(result.accessToken.token, result.accessToken.applicationId)
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                listener.error?.invoke(error.message ?: "")
            }
        })
        loginManager.logInWithReadPermissions(activity, listOf("public_profile"))
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
