/*
 * Stores optional error and success lambdas set through onError and onSuccess; a later call
 * replaces the earlier lambda.
 */
package com.renmeza.Rhythm.ui.login.callback

class PRhOpenIdListenerBuilder {
    internal var error: ((String) -> Unit)? = null
    internal var success: ((String, String) -> Unit)? = null

    fun onError(action: (String) -> Unit) {
        error = action
    }

    fun onSuccess(action: (String, String) -> Unit) {
        success = action
    }
}
