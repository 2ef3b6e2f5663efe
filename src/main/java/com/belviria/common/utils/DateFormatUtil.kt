/*
 * Converts timestamps, Dates and durations into display strings, and parses server time strings
 * back into Dates. Fixed patterns are held as shared SimpleDateFormat fields: some use the China
 * locale and some use the device default. Timestamp overloads first load the millis into a fresh
 * Calendar and then format its time. The other helpers do plain arithmetic on millis or seconds.
 * Relative-time labels are taken from TranslateResource, and the countdown helper shifts the local
 * clock by EncryptionHelper.diffTime.
 */
package com.belviria.common.utils

import android.annotation.SuppressLint

import com.belviria.common.net.EncryptionHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// 时间戳 --》 时间 转换类
object DateFormatUtil {
    private val formatyyyyMMdd = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) // 年-月-日
    private val formatyyyyMMddHHmm = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) // 年-月-日 时:分"
    private val formatyyyyMMddHHmmss = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) // 年-月-日 时:分:秒
    private val formatMMddHHmm = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA) // 月-日 时:分"
    private val formatHHmm = SimpleDateFormat("HH:mm", Locale.CHINA) // 时:分"
    private val formatmmss = SimpleDateFormat("mm:ss", Locale.CHINA) // 分:秒
    @SuppressLint("ConstantLocale")
    private val formatyyyyMMddHHmmLocale = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) // 完整的时间 年-月-日 时:分:秒 DefaultLocal
    @SuppressLint("ConstantLocale")
    private val formatHHmmssLocale = SimpleDateFormat("HH:mm:ss", Locale.getDefault()) // 时:分:秒
    @SuppressLint("ConstantLocale")
    private val formatmmssLocale = SimpleDateFormat("mm:ss", Locale.getDefault()) // 分:秒
    @SuppressLint("ConstantLocale")
    private val formatHHmmLocale = SimpleDateFormat("HH:mm", Locale.getDefault()) // 时:分
    @SuppressLint("ConstantLocale")
    private val formatMMddHHmmLocale = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()) // 月-日 时:分

    init {
        // With the zone set to GMT+0, formatmmss(Long) shows a millisecond duration as minutes and
        // seconds from the epoch, so 125000 gives "02:05" in every device time zone;
        // formatmmssLocale keeps the default zone.
        formatmmss.timeZone = TimeZone.getTimeZone("GMT+0")
    }

    //倒计时 法返回一个格式化的倒计时字符串，显示剩余的分钟和秒 mm:ss
    fun calculateCountdown(remainingTimeMillis: Long): String {
        if (remainingTimeMillis <= 0) return "00:00" // 如果剩余时间为零或负数，返回 "00:00
        // Both fields are taken modulo 60, so whole hours drop out: 3725000 ms is 62 minutes 5
        // seconds and shows as "02:05".
        val seconds = (remainingTimeMillis / 1000) % 60 // 计算剩余秒数
        val minutes = (remainingTimeMillis / (1000 * 60)) % 60 // 计算剩余分钟数
        val formattedMinutes = String.format(Locale.getDefault(), "%02d", minutes) // 格式化分钟为两位数（例如 "05"
        val formattedSeconds = String.format(Locale.getDefault(), "%02d", seconds) // 格式化秒数为两位数
        return "$formattedMinutes:$formattedSeconds" // 返回格式化后的倒计时字符串
    }


    /**
     * Compares the year and day-of-year of the timestamp with the current ones: another year gives
     * "yyyy-MM-dd", the same year but another day gives "MM-dd HH:mm", and the same day gives
     * "HH:mm".
     */
    fun format(time: Long): String {
        val now = java.util.Calendar.getInstance()
        val nowYear: Int = now.get(java.util.Calendar.YEAR)
        val nowDay: Int = now.get(java.util.Calendar.DAY_OF_YEAR)
        // The year and day of now must be read before the same Calendar is moved to the given
        // time.
        now.time = Date(time)
        val diffYear: Int = now.get(java.util.Calendar.YEAR)
        val diffDay: Int = now.get(java.util.Calendar.DAY_OF_YEAR)
        return when {
            nowYear != diffYear -> {
                formatyyyyMMdd.format(now.time)
            }

            nowDay != diffDay -> {
                formatMMddHHmm.format(now.time)
            }

            else -> {
                formatHHmm.format(now.time)
            }
        }
    }


    fun formatChat(time: Long): String {
        return ""
    }

    fun formatHHmmLocale(date: Date?): String {

        return if (date == null) "" else formatHHmmLocale.format(date)
    }

    fun formatHHmmssLocale(date: Date?): String {
        return if (date == null) "" else formatHHmmssLocale.format(date)
    }

    fun formatMMddHHmmLocale(date: Date?): String {
        return if (date == null) "" else formatMMddHHmmLocale.format(date)
    }


    @SuppressLint("DefaultLocale")
    fun formatTime(time: Long): String {
        // The input is in seconds, not millis.
        val hours = time / 3600
        val minutes = time % 3600 / 60
        val seconds = time % 60
        // Hours use three digits only from 100 up: 360000 seconds gives "100:00:00", and 3661
        // gives "01:01:01".
        val formatString: String = if (hours > 99) {
            String.format("%03d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
        return formatString
    }

    fun formatmmss(time: Long): String {
        val now = aCalender
        now.time = Date(time)
        return formatmmss.format(now.time)
    }

    fun formatmmssLocale(date: Date?): String {
        return if (date == null) "" else formatmmssLocale.format(date)
    }

    /**
     * Each read returns a new Calendar, so callers that set its time do not share state.
     */
    private val aCalender: Calendar
        get() = Calendar.getInstance()
    fun formatyyyyMMdd(time: Long): String {
        val now = aCalender
        now.time = Date(time)
        return formatyyyyMMdd.format(now.time)
    }

    fun formatyyyyMMddHHmm(time: Long): String {
        val now = aCalender
        now.time = Date(time)
        return formatyyyyMMddHHmm.format(now.time)
    }

    fun formatyyyyMMddHHmmss(time: Long): String {
        val now = aCalender
        now.time = Date(time)
        return formatyyyyMMddHHmmss.format(now.time)
    }

    fun formatyyyyMMdd(date: Date?): String {
        return if (date == null) "" else formatyyyyMMdd.format(date)
    }

    fun formatyyyyMMddHHmm(date: Date?): String {
        return if (date == null) "" else formatyyyyMMddHHmm.format(date)
    }

    fun getAge(birthDay: Date?): Int {
        if (birthDay == null) {
            return 0
        }
        var age: Int
        val now = aCalender
        // Throws IllegalArgumentException when birthDay is later than the current time.
        require(!now.before(birthDay)) { "The birthDay is before Now.It's unbelievable!" }
        val yearNow = now[Calendar.YEAR]
        val monthNow = now[Calendar.MONTH]
        val dayOfMonthNow = now[Calendar.DAY_OF_MONTH]
        now.time = birthDay
        val yearBirth = now[Calendar.YEAR]
        val monthBirth = now[Calendar.MONTH]
        val dayOfMonthBirth = now[Calendar.DAY_OF_MONTH]
        age = yearNow - yearBirth
        // Example: born 10 March 2000, in May 2024 gives 24, on 9 March 2024 gives 23, on 10 March 2024 gives 24.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                // 当前月份还没到生日月份，今年的生日还没过
                age--
            }
        }
        return age
    }

    fun getTimePassed(lastOnlineAt: Long): String {
        // 将UNIX时间戳转换为毫秒 并计算出现在时间与UNIX时间戳之间的差值（以毫秒为单位）
        val currentTimeMillis = Date().time
        // lastOnlineAt is in seconds, so it is scaled to millis before the difference is taken.
        val lastOnlineAtMillis = lastOnlineAt * 1000
        val timePassed = currentTimeMillis - lastOnlineAtMillis
        // 将时间差转换为分钟， 小时，天
        val minutesPassed = TimeUnit.MILLISECONDS.toMinutes(timePassed)
        val hoursPassed = TimeUnit.MILLISECONDS.toHours(timePassed)
        val daysPassed = TimeUnit.MILLISECONDS.toDays(timePassed)

        // The branches are checked in order. Under 60 minutes shows a minute count. 60 to 119
        // minutes gives the one-hour label. Up to 23 hours shows an hour count, 24 to 47 hours the
        // one-day label, 2 to 6 days a day count, and 7 days or more the seven-days label.
        return when {
            minutesPassed < 60 -> {
                TranslateResource.getStringResources("mins_ago", minutesPassed.toString())
            }

            hoursPassed < 2 -> {
                TranslateResource.getStringResources("one_hour_ago")
            }

            hoursPassed < 24 -> {
                TranslateResource.getStringResources("hours_ago", hoursPassed.toString())
            }

            daysPassed < 2 -> {
                TranslateResource.getStringResources("one_day_ago")
            }

            daysPassed < 7 -> {
                TranslateResource.getStringResources("days_ago", daysPassed.toString())
            }

            else -> {
                TranslateResource.getStringResources("seven_days_ago")
            }
        }
    }
    /**
     * Gives the millis left until startTimeMillis, measured against the local clock plus
     * EncryptionHelper.diffTime. A result of zero or less means the start has passed, and
     * calculateCountdown then shows "00:00".
     */
    fun remainingTimeMillis(startTimeMillis: Long) = startTimeMillis - (System.currentTimeMillis() + EncryptionHelper.diffTime)

    fun secondsToDHM(seconds: Long): String {
        // 259200 seconds is three days. From there on the result shows days, hours and minutes, so
        // 300000 gives "3d 11h 20m". Below that it shows hours, minutes and seconds, so 4000 gives
        // "1h 6m 40s".
        return if (seconds >= 259200) {
            val days = seconds / 86400
            val hours = (seconds % 86400) / 3600
            val minutes = (seconds % 3600) / 60
            "${days}d ${hours}h ${minutes}m"
        } else {
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60
            "${hours}h ${minutes}m ${remainingSeconds}s"
        }
    }

    /**
     * A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss". Parsing uses the China locale
     * and the default time zone, and any parse failure returns null instead of throwing.
     */
    fun string2Date(serverTime: String, format: String?): Date? {
        var format = format
        if (format.isNullOrEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss"
        }
        val dateFormat = SimpleDateFormat(format, Locale.CHINA)
        val date: Date
        try {
            date = dateFormat.parse(serverTime)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return date
    }

    /**
     * Builds a new formatter on each call with the default locale and zone. The default pattern
     * puts the day before the month.
     */
    fun timestampToDateString(timestamp: Long, format: String = "dd/MM HH:mm"): String {
        // 将时间戳转换为 Date 对象
        val date = Date(timestamp)

        // 定义日期格式
        val dateFormat = SimpleDateFormat(format,  Locale.getDefault())

        // 格式化并返回日期字符串
        return dateFormat.format(date)
    }

    /**
     * Unlike the fixed fields, this call can take a pattern, locale and time zone, so one
     * timestamp can be shown in another zone.
     */
    fun timestampToTime(
        timestamp: Long,
        pattern: String = "yyyy-MM-dd HH:mm:ss",
        locale: Locale = Locale.getDefault(),
        zone: TimeZone = TimeZone.getDefault()
    ): String {
        // 将时间戳转换为 Date 对象
        val date = Date(timestamp)
        // 创建日期格式化工具，并设置格式和时区
        val dateFormat = SimpleDateFormat(pattern, locale).apply {
            timeZone = zone
        }
        // 返回格式化后的日期字符串
        return dateFormat.format(date)
    }

}
