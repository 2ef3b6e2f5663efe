package com.belviria.common.widget.gregorianlunarcalendar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.belviria.common.widget.gregorianlunarcalendar.data.ChineseCalendar
import java.util.Calendar

/**
 * Year / month / day picker that shows one date either as a gregorian or as a Chinese lunar date;
 * switching the mode keeps the date.
 */
class GregorianLunarCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var chineseCalendar = ChineseCalendar(Calendar.getInstance())

    var isGregorian = true
        private set

    /** The date on show and the mode it is shown in. */
    val calendarData: CalendarData
        get() = CalendarData(chineseCalendar, isGregorian)

    fun init(calendar: Calendar, isGregorian: Boolean) {
        chineseCalendar = ChineseCalendar(calendar)
        this.isGregorian = isGregorian
    }

    fun toLunarMode() {
        isGregorian = false
    }

    fun toGregorianMode() {
        isGregorian = true
    }

    class CalendarData(val calendar: Calendar, val isGregorian: Boolean)
}
