package com.mivotec.im.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 聊天时间格式
 */
object TimeUtil {

    /**
     * 毫秒时间戳 -> "yyyy-MM-dd HH:mm"
     */
    fun stampToDate(timeMillis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(timeMillis))
    }

    /**
     * The time shown over a chat message: only the time for today, month and day for this year,
     * the full date otherwise.
     */
    fun getChatTimeStrMill(timeMillis: Long): String {
        val now = Calendar.getInstance()
        val time = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        val pattern = when {
            now.get(Calendar.YEAR) != time.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
    }
}
