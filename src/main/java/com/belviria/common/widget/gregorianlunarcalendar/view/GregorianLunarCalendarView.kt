package com.belviria.common.widget.gregorianlunarcalendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.belviria.common.widget.gregorianlunarcalendar.data.ChineseCalendar
import com.mivotec.common.databinding.ViewGregorianLunarCalendarBinding
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs
import kotlin.math.min

/**
 * Year / month / day picker that shows one date either as a gregorian or as a Chinese lunar date;
 * switching the mode keeps the date, and a pick in either mode moves it.
 */
class GregorianLunarCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewGregorianLunarCalendarBinding.inflate(LayoutInflater.from(context), this)

    private var chineseCalendar = ChineseCalendar(Calendar.getInstance())

    /** The months of the lunar year on show, in order: the month and whether it is the leap one. */
    private var lunarMonths = listOf<Pair<Int, Boolean>>()

    var isGregorian = true
        private set

    /** The date on show and the mode it is shown in. */
    val calendarData: CalendarData
        get() = CalendarData(chineseCalendar, isGregorian)

    init {
        orientation = HORIZONTAL
        listOf(binding.pickerYear, binding.pickerMonth, binding.pickerDay).forEach {
            it.setOnValueChangedListener { _, _, _ -> pick() }
        }
        show()
    }

    fun init(calendar: Calendar, isGregorian: Boolean) {
        chineseCalendar = ChineseCalendar(calendar)
        this.isGregorian = isGregorian
        show()
    }

    fun toLunarMode() {
        isGregorian = false
        show()
    }

    fun toGregorianMode() {
        isGregorian = true
        show()
    }

    /** Sets the pickers to the date's year, month and day in the mode on show. */
    private fun show() {
        val date = chineseCalendar
        if (isGregorian) {
            binding.pickerYear.show(MIN_YEAR, MAX_YEAR, date.get(Calendar.YEAR))
            binding.pickerMonth.show(1, 12, date.get(Calendar.MONTH) + 1)
            binding.pickerDay.show(1, date.getActualMaximum(Calendar.DATE), date.get(Calendar.DATE))
        } else {
            val year = date.get(ChineseCalendar.CHINESE_YEAR)
            val month = date.get(ChineseCalendar.CHINESE_MONTH)
            lunarMonths = lunarMonths(year)
            binding.pickerYear.show(MIN_YEAR, MAX_YEAR, year)
            binding.pickerMonth.show(0, lunarMonths.lastIndex, lunarMonths.indexOf(abs(month) to (month < 0)),
                lunarMonths.map { (m, leap) -> if (leap) "leap $m" else "$m" })
            binding.pickerDay.show(1, lunarDate(year, abs(month), month < 0).getActualMaximum(android.icu.util.ChineseCalendar.DATE),
                date.get(ChineseCalendar.CHINESE_DATE))
        }
        binding.pickerYear.wrapSelectorWheel = false
    }

    /** The date the pickers name now (a day past its month's end is the month's last day), shown. */
    private fun pick() {
        val year = binding.pickerYear.value
        val (first, days) = if (isGregorian) {
            GregorianCalendar(year, binding.pickerMonth.value - 1, 1).let { it.timeInMillis to it.getActualMaximum(Calendar.DATE) }
        } else {
            // the same month in the year picked; the ordinary one where that year has no such leap month
            val (month, leap) = lunarMonths[binding.pickerMonth.value]
            lunarDate(year, month, leap && (month to true) in lunarMonths(year))
                .let { it.timeInMillis to it.getActualMaximum(android.icu.util.ChineseCalendar.DATE) }
        }
        chineseCalendar = ChineseCalendar(Calendar.getInstance().apply {
            timeInMillis = first
            add(Calendar.DATE, min(binding.pickerDay.value, days) - 1)
        })
        show()
    }

    /** The first day of lunar [month] (the leap one when [leap]) of lunar [year]. */
    private fun lunarDate(year: Int, month: Int, leap: Boolean) = android.icu.util.ChineseCalendar().apply {
        clear()
        set(android.icu.util.ChineseCalendar.EXTENDED_YEAR, year + LUNAR_YEAR_OFFSET)
        set(android.icu.util.ChineseCalendar.MONTH, month - 1)
        set(android.icu.util.ChineseCalendar.IS_LEAP_MONTH, if (leap) 1 else 0)
        set(android.icu.util.ChineseCalendar.DATE, 1)
    }

    private fun lunarMonths(year: Int): List<Pair<Int, Boolean>> {
        val month = lunarDate(year, 1, false)
        return generateSequence {
            (month.get(android.icu.util.ChineseCalendar.MONTH) + 1 to (month.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1))
                .takeIf { month.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) == year + LUNAR_YEAR_OFFSET }
                ?.also { month.add(android.icu.util.ChineseCalendar.MONTH, 1) }
        }.toList()
    }

    private fun NumberPicker.show(min: Int, max: Int, value: Int, names: List<String>? = null) {
        displayedValues = null
        minValue = min
        maxValue = max
        displayedValues = names?.toTypedArray()
        this.value = value
    }

    class CalendarData(val calendar: Calendar, val isGregorian: Boolean)

    private companion object {
        const val MIN_YEAR = 1901
        const val MAX_YEAR = 2099
        /** ChineseCalendar's EXTENDED_YEAR of the lunar year that starts in a gregorian year is that year + 2637. */
        const val LUNAR_YEAR_OFFSET = 2637
    }
}
