/*
 * Response carrying one integer, magisk_state, and extending BaseResponseMode.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class VideoMask(
    @SerializedName("magisk_state") val magiskState: Int
) : BaseResponseMode()
