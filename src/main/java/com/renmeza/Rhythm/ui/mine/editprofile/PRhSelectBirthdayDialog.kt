/*
 * Shows a bottom-anchored dialog for picking a birthday on a calendar view that switches between
 * lunar and Gregorian modes. Callers must call setData and setSaveCallBack before the dialog is
 * created, because onCreate inflates the layout and passes the stored fields into initView. If the
 * callback was never set, reading the lateinit field throws. On OK, the chosen date is packed into
 * a yyyyMMdd integer and passed to the callback together with a type flag: 1 for lunar, 0
 * otherwise.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.gregorianlunarcalendar.data.ChineseCalendar
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogCalendarBinding
import com.renmeza.Rhythm.tools.util.PRhDateFormatUtil
import java.util.Calendar

class PRhSelectBirthdayDialog(context: Context) : AppCompatDialog(context, 0) {
    private lateinit var binding: DialogCalendarBinding
    private lateinit var saveCallback: (Int, Int) -> Unit
    private var birthday: Int = 0
    /**
     * A value of 1 means lunar; any other value is treated as Gregorian.
     */
    private var birthday_type: Int = 0

    private fun setWindowAttributes() {
        window!!.run {
            // A transparent background and zero decor padding let the content span the full width
            // without the default dialog frame.
            setBackgroundDrawable(ColorDrawable(0))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.iw)
        }
    }

    fun initView(birthday: Int, birthday_type: Int, saveCallback: ((Int, Int) -> Unit)) {
        binding.run {
            val rbLunar = radioButtonLunarCalendar
            val rbGregorian = radioButtonGregorianCalendar
            val calendarView = calendarView
            val calendar = Calendar.getInstance()
            // birthday is stored as yyyyMMdd
            if (birthday > 10000000) {
                // For example, 19900315 gives year 1990, month index 2 (Calendar months are
                // zero-based) and day 15. Values at or below 10000000, such as the default 0,
                // leave the calendar on the current date.
                val year = birthday.toString().substring(0, 4).toInt()
                val month = birthday.toString().substring(4, 6).toInt() - 1
                val day = birthday.toString().substring(6, 8).toInt()
                calendar.set(year, month, day)
            }
            rbLunar.isChecked = birthday_type == 1
            rbGregorian.isChecked = birthday_type != 1
            // The second argument is true unless the type is lunar, so the view opens in the mode
            // that matches the stored type.
            calendarView.init(calendar, birthday_type != 1)
            binding.textViewOk.text = TranslateResource.getStringResources("ok")
            binding.textViewCancel.text = TranslateResource.getStringResources("cancel")
            binding.textViewCancel.onClick { dismiss() }
            binding.textViewOk.onClick {
                (calendarView.calendarData.calendar as ChineseCalendar).apply {
                    // The year, the month shifted back to 1-based, and the day are joined through
                    // convert2digit and parsed back to an Int, mirroring the yyyyMMdd layout read
                    // above.
                    val date_value = "${get(Calendar.YEAR)}${
                        PRhDateFormatUtil.convert2digit(
                            (get(Calendar.MONTH) + 1).toLong()
                        )
                    }${PRhDateFormatUtil.convert2digit(get(Calendar.DATE).toLong())}".toInt()
                    // The flag comes from the radio button at confirm time, not from the
                    // birthday_type passed in.
                    saveCallback(date_value, if (rbLunar.isChecked) 1 else 0)
                    dismiss()
                }
            }

            // Switching radio buttons only changes the view's display mode; the date itself is
            // read from calendarData when OK is tapped.
            binding.radioGroupCalendar.setOnCheckedChangeListener { group, checkedId ->
                if (rbLunar.isChecked) {
                    calendarView.toLunarMode()
                } else {
                    calendarView.toGregorianMode()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView runs, because initView reads it.
        binding = DialogCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowAttributes()
        initView(birthday, birthday_type, saveCallback)
    }

    /**
     * If this is not called before the dialog is shown, the defaults of 0 leave the calendar on
     * today in Gregorian mode.
     */
    fun setData(birthday: Int, birthday_type: Int) {
        this.birthday = birthday
        this.birthday_type = birthday_type
    }

    fun setSaveCallBack(saveCallback: ((Int, Int) -> Unit)) {
        this.saveCallback = saveCallback
    }
}
