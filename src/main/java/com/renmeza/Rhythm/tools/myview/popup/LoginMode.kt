/*
 * Limits Int login-mode values to six constants kept at runtime; PopupHelper saves and reads them.
 */
package com.renmeza.Rhythm.tools.myview.popup

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(value = [LoginMode.NOSET, LoginMode.GOOGLE, LoginMode.FACEBOOK, LoginMode.PHONE, LoginMode.ACCOUNT, LoginMode.EMAIL])
annotation class LoginMode {
    companion object {
        /**
         * NOSET stands for an unknown mode and is never written to preferences.
         */
        const val NOSET = 0
        const val GOOGLE = 1
        const val FACEBOOK = 2
        const val PHONE = 3
        const val ACCOUNT = 4
        const val EMAIL = 5
    }
}
