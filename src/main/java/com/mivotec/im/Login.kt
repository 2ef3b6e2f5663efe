/*
 * Holds the current user's profile in process memory, filled in by IMDataManager.
 */
package com.mivotec.im

import com.model.AvatarFrame

object Login {
    var uid = ""
    var nickname = ""
    var avatar = ""
    var mSelectedCountryIndex = "-1"

    var avatar_frame: AvatarFrame? = null
}
