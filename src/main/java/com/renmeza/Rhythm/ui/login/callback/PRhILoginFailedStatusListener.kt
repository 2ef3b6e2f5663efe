/*
 * Failed-login callback whose empty default makes overriding optional.
 */
package com.renmeza.Rhythm.ui.login.callback

interface PRhILoginFailedStatusListener {
    fun onUserLoginFailed(throwable: Throwable) {}
}
