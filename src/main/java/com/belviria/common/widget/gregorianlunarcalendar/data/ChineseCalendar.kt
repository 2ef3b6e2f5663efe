package com.belviria.common.widget.gregorianlunarcalendar.data

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * A gregorian date that also answers its Chinese lunar year, month and day
 * (CHINESE_YEAR / CHINESE_MONTH / CHINESE_DATE; a leap month is negative).
 */
class ChineseCalendar(calendar: Calendar) : GregorianCalendar(
    calendar.get(YEAR), calendar.get(MONTH), calendar.get(DATE)
) {

    private val lunar: android.icu.util.ChineseCalendar
        get() = android.icu.util.ChineseCalendar().apply { timeInMillis = this@ChineseCalendar.timeInMillis }

    override fun get(field: Int): Int = when (field) {
        CHINESE_YEAR -> lunar.let { it.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) - 2637 }
        CHINESE_MONTH -> lunar.let {
            val month = it.get(android.icu.util.ChineseCalendar.MONTH) + 1
            if (it.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1) -month else month
        }
        CHINESE_DATE -> lunar.get(android.icu.util.ChineseCalendar.DATE)
        else -> super.get(field)
    }

    companion object {
        const val CHINESE_YEAR = 801
        const val CHINESE_MONTH = 802
        const val CHINESE_DATE = 803
    }
}
