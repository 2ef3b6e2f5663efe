/*
 * Parcelable modes a phone screen can be opened with: bind a new number, change it using an old
 * code, or verify an existing phone.
 */
package com.renmeza.Rhythm.ui.safety.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SafetyPhoneWhat:Parcelable {
    @Parcelize
    data object Bind:SafetyPhoneWhat()
    @Parcelize
    data class Change(val oldCode:String,val byEmailVerify:Boolean):SafetyPhoneWhat()
    @Parcelize
    data class Verify(val oldPhone:String,val from:String,val isThird:Boolean):SafetyPhoneWhat()
}
