/*
 * Shows a full-width, bottom-anchored dialog that asks the user to turn on location and opens the
 * system settings. The companion's show compares today's day of the month with a stored value, so
 * the dialog appears at most once on a given day. Checking the box stores -1 when the dialog is
 * dismissed, which stops every later show.
 */
package com.belviria.common.pop

import android.content.DialogInterface
import android.graphics.Paint
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.mivotec.common.databinding.DialogLocationPermissionBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.LocationUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import java.util.Calendar
import android.widget.TextView

/**
 * 功能：开启定位弹窗
 *
 */
class LocationPermissionDialog : BaseBindingDialogFragment<DialogLocationPermissionBinding>() {
    companion object {
        /**
         * Mirrors the last value written by setLastShowTime.
         */
        private var lastShowTime = 0

        private fun getLastShowTime(): Int {
            return PreferenceManager.getInstance().getInt("lastShowTime")
        }

        private fun setLastShowTime(time: Int) {
            PreferenceManager.getInstance().put("lastShowTime", time)
            lastShowTime = time
        }

        fun show(context: FragmentActivity) {
            // Only the day of the month is compared, so a stored 5 blocks the 5th of any month.
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            if (getLastShowTime() < 0 || getLastShowTime() == currentDay) {
                return
            }
            OtherUtils.appCompatActivityValid(context) {
                // The day is recorded inside the validity callback, before the dialog is shown.
                setLastShowTime(currentDay)
                //开启弹框
                LocationPermissionDialog().show(
                    it.supportFragmentManager,
                    LocationPermissionDialog::class.java.canonicalName
                )
            }
        }
    }

    override fun initView() {
        setText(binding.tvTitle, "gps_turn_on_popup_title")
        setText(binding.tvHint, "gps_turn_on_popup_prompt")
        setText(binding.tvOpen, "gps_turn_on")
        binding.checkBox.text = TranslateResource.getStringResources("no_remind_again")

        binding.tvOpen.onClick {
            LocationUtil.openSystemSetting(activity)
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        binding.ivClose.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A checked box stores -1, which show treats as never showing again.
        if (binding.checkBox.isChecked) {
            setLastShowTime(-1)
        }
    }

    private fun setText(tv: TextView, key: String) {
        tv.text = TranslateResource.getStringResources(key)
        // FILL_AND_STROKE with a thin stroke makes the text look slightly bolder.
        tv.paint.style = Paint.Style.FILL_AND_STROKE
        tv.paint.strokeWidth = 0.76f
    }

    override fun isBottomShow(): Boolean {
        return true
    }

    override fun setDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
