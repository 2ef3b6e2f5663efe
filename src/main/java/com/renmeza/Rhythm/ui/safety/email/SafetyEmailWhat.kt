/*
 * Parcelable modes an e-mail screen can be opened with: bind a new address, change it using an
 * old code, or verify an existing address.
 */
package com.renmeza.Rhythm.ui.safety.email

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SafetyEmailWhat:Parcelable {
    @Parcelize
    data object Bind:SafetyEmailWhat()
    @Parcelize
    data class Change(val oldCode:String,val byEmailVerify:Boolean):SafetyEmailWhat()
    @Parcelize
    data class Verify(val oldEmail:String,val from:String,val isThird:Boolean):SafetyEmailWhat()
}
