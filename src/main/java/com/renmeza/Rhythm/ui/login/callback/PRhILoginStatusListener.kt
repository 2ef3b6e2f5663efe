/*
 * Login callback given a type string; overriding is optional.
 */
package com.renmeza.Rhythm.ui.login.callback

interface PRhILoginStatusListener {
    fun onUserLogin(loginType: String) {}
}
