/*
 * Sealed, parcelable set of verification targets: phone, email, or an OpenId carrying its platform
 * string.
 */
package com.renmeza.Rhythm.ui.safety.verify

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SafetyVerifyWhat: Parcelable {

    @Parcelize
    data object Phone: SafetyVerifyWhat()

    @Parcelize
    data object Email: SafetyVerifyWhat()

    @Parcelize
    data class OpenId(
        val platform: String
    ): SafetyVerifyWhat()
}
