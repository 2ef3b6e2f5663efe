package com.renmeza.Rhythm.ui.login.manager

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.ui.login.callback.PRhOpenIdListenerBuilder

/**
 * Google 登录：成功时回调 (id token, 服务端 client id)，失败时回调错误信息。
 * 登录页面的 onActivityResult 要转给 [handleResult]
 */
object PRhGoogleLoginManager {

    private const val REQUEST_CODE_SIGN_IN = 9001

    private var listener: PRhOpenIdListenerBuilder? = null
    private var clientId = ""

    private fun client(activity: Activity): GoogleSignInClient {
        clientId = activity.getString(R.string.default_web_client_id)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(activity, options)
    }

    fun login(activity: Activity, builder: PRhOpenIdListenerBuilder.() -> Unit) {
        listener = PRhOpenIdListenerBuilder().apply(builder)
        activity.startActivityForResult(client(activity).signInIntent, REQUEST_CODE_SIGN_IN)
    }

    fun handleResult(requestCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_SIGN_IN) return
        val current = listener ?: return
        listener = null
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            current.success?.invoke(account?.idToken ?: "", clientId)
        } catch (e: ApiException) {
            current.error?.invoke(e.message ?: "")
        }
    }

    /**
     * 退出 Google 账号，完成后(成功或失败)回调
     */
    fun logout(activity: Activity, callback: () -> Unit) {
        client(activity).signOut().addOnCompleteListener { callback() }
    }
}
