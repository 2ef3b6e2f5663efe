/*
 * Holds a user's avatar, nickname and nested VIP data, and turns that data into a level icon and a
 * formatted end date.
 */
package com.renmeza.Rhythm.ui.mine.model

import com.renmeza.Rhythm.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class VipOpenedBean(
    val avatar: String,
    val nickname: String,
    val vip_data: VipDataBean
) {
    fun getVipIcon(): Int {
        // Levels 1 to 3 each get their own icon; any other level, including 0 or negatives, falls
        // back to the level4 icon.
        return when (vip_data.level) {
            1 -> R.drawable.ic_vip_dialog_level1
            2 -> R.drawable.ic_vip_dialog_level2
            3 -> R.drawable.ic_vip_dialog_level3
            else -> R.drawable.ic_vip_dialog_level4
        }
    }

    fun getVipEndTime(): String {
        // end_at is in seconds, so it is multiplied by 1000 for Date; 86400 formats as 1970-01-02
        // when the default zone is UTC.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(vip_data.end_at * 1000))
    }

    data class VipDataBean(
        val end_at: Long,
        val level: Int,
        val name: String
    )
}
