package com.renmeza.Rhythm.ui.login.manager

/**
 * What a third-party sign-in hands back: onSuccess gets the provider's token and the app id the
 * server checks it against, onError a message for the user.
 */
class PRhThirdLoginCallback {
    internal var success: ((token: String, appId: String) -> Unit)? = null
    internal var error: ((message: String) -> Unit)? = null

    fun onSuccess(block: (token: String, appId: String) -> Unit) {
        success = block
    }

    fun onError(block: (message: String) -> Unit) {
        error = block
    }
}
