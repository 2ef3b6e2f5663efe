package com.renmeza.Rhythm.ui.mine.editprofile

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import com.belviria.CommonApp
import com.belviria.common.widget.gregorianlunarcalendar.data.ChineseCalendar
import com.belviria.common.widget.gregorianlunarcalendar.view.GregorianLunarCalendarView
import com.renmeza.Rhythm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * Edit profile: the birthday picker hands back the date it was opened on as yyyyMMdd with
 * the calendar type the user chose.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PRhSelectBirthdayDialogTest {

    private fun open(birthday: Int, type: Int, result: MutableList<Pair<Int, Int>>): PRhSelectBirthdayDialog {
        CommonApp.application = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        return PRhSelectBirthdayDialog(context).apply {
            setData(birthday, type)
            setSaveCallBack { date, calendarType -> result += date to calendarType }
            show()
        }
    }

    @Test
    fun okSavesTheStoredBirthdayAndTypeAndCloses() {
        val result = mutableListOf<Pair<Int, Int>>()
        val dialog = open(19900215, 1, result)
        dialog.findViewById<TextView>(R.id.bd1)!!.performClick()
        assertEquals(listOf(19900215 to 1), result)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theLunarModeKeepsTheDateAndKnowsItsLunarDay() {
        val view = GregorianLunarCalendarView(RuntimeEnvironment.getApplication())
        view.init(Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 10) }, true)
        view.toLunarMode()
        val calendar = view.calendarData.calendar
        assertFalse(view.calendarData.isGregorian)
        assertEquals(10, calendar.get(Calendar.DATE))
        // 10 February 2024 was the first day of the first lunar month of the year.
        assertEquals(1, calendar.get(ChineseCalendar.CHINESE_MONTH))
        assertEquals(1, calendar.get(ChineseCalendar.CHINESE_DATE))
    }
}
