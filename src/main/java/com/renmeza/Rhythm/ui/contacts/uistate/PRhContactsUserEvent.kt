/*
 * User actions and messages for the contacts screen, modelled as a sealed class so a `when` must
 * handle follow, unfollow and toast.
 */
package com.renmeza.Rhythm.ui.contacts.uistate

import com.model.UserInfo
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum

sealed class PRhContactsUserEvent {

    data class FollowContactsUser(val pageEnum: PRhContactsEnum, val user: UserInfo) :
        PRhContactsUserEvent()

    /**
     * Unfollow carries only the numeric user id, while follow carries the whole user.
     */
    data class UnFollowContactsUser(val pageEnum: PRhContactsEnum, val userId: Int) :
        PRhContactsUserEvent()

    data class ShowToast(val msg: String) : PRhContactsUserEvent()

}
