/*
 * Shows an age as text beside a gender icon, with icon, background and text color chosen from a
 * gender code where "1" picks the boy resources and "2" the girl ones. setGenderAge routes to one
 * of four private style methods and then sets the text. setGenderAgeColor applies a colored and
 * tinted variant, and setOnlyAge writes a translated age string. Any other gender code leaves icon
 * and background as they were while the text still changes.
 */
package com.renmeza.Rhythm.tools.myview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import com.belviria.common.extension.bgTint
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R

class PRhGenderAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Sets only the start icon at its intrinsic size; the background left by any earlier call is
     * kept.
     */
    private fun setGenderStyle0(gender: String) {
        if (gender == "1") {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_gender_boy, 0, 0, 0)
        } else if (gender == "2") {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_gender_girl, 0, 0, 0)
        }
    }

    /**
     * Like style 0 but also swaps the background, and uses the icon_boy/icon_girl set instead of
     * the icon_gender ones.
     */
    private fun setGenderStyle1(gender: String) {
        if (gender == "1") {
            setBackgroundResource(R.drawable.gender_age_view_bg_boy)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_boy, 0, 0, 0)
        } else if (gender == "2") {
            setBackgroundResource(R.drawable.gender_age_view_bg_girl)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_girl, 0, 0, 0)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setGenderStyle2(gender: String) {
        if (gender == "1") {
            val icon = resources.getDrawable(R.drawable.icon_boy)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // 12 by 16 dp; a freshly loaded drawable has empty bounds and would not appear.
            icon.setBounds(0, 0, ScreenUtil.dp2px(12), ScreenUtil.dp2px(16))
            setCompoundDrawables(icon, null, null, null)
            setBackgroundResource(R.drawable.gender_age_view_bg_boy)
        } else if (gender == "2") {
            val icon = resources.getDrawable(R.drawable.icon_girl)
            icon.setBounds(0, 0, ScreenUtil.dp2px(12), ScreenUtil.dp2px(16))
            setCompoundDrawables(icon, null, null, null)
            setBackgroundResource(R.drawable.gender_age_view_bg_girl)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setGenderStyle3(gender: String) {
        if (gender == "1") {
            val icon = resources.getDrawable(R.drawable.icon_boy)
            // Same as style 2 but with a smaller 7 by 10 dp icon.
            icon.setBounds(0, 0, ScreenUtil.dp2px(7), ScreenUtil.dp2px(10))
            setCompoundDrawables(icon, null, null, null)
            setBackgroundResource(R.drawable.gender_age_view_bg_boy)
        } else if (gender == "2") {
            val icon = resources.getDrawable(R.drawable.icon_girl)
            icon.setBounds(0, 0, ScreenUtil.dp2px(7), ScreenUtil.dp2px(10))
            setCompoundDrawables(icon, null, null, null)
            setBackgroundResource(R.drawable.gender_age_view_bg_girl)
        }
    }

    @SuppressLint("SetTextI18n")
    @JvmOverloads
    fun setGenderAge(gender: String, age: String, style: Int = 0) {
        // Styles outside 0 to 3 leave icon and background untouched; the text is set either way,
        // so age "18" becomes "·18".
        when (style) {
            0 -> setGenderStyle0(gender)
            1 -> setGenderStyle1(gender)
            2 -> setGenderStyle2(gender)
            3 -> setGenderStyle3(gender)
        }
        text = "·$age"
    }

    fun setGenderAgeColor(gender: String, age: String) {
        setTypeface(FontsUtil.getDDINExpBold())
        // Unlike setGenderAge, the age is shown without the dot prefix.
        text = age
        if (gender == "1") {
            setTextColor(Color.parseColor("#6B93FF"))
            setBackgroundResource(R.drawable.gender_age_view_bg_boy)
            bgTint("#E7EEFF")
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_boy, 0, 0, 0)
            // Index 0 is the start icon just set; mutate gives it its own state so the tint does
            // not spread to other views sharing that resource.
            DrawableCompat.setTint(
                DrawableCompat.wrap(compoundDrawables[0]).mutate(),
                Color.parseColor("#6B93FF")
            )
        } else if (gender == "2") {
            setTextColor(Color.parseColor("#FF4D81"))
            setBackgroundResource(R.drawable.gender_age_view_bg_girl)
            bgTint("#FDD9EB")
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_girl, 0, 0, 0)
            DrawableCompat.setTint(
                DrawableCompat.wrap(compoundDrawables[0]).mutate(),
                Color.parseColor("#FF4D81")
            )
        }
    }

    fun setOnlyAge(age: String) {
        // The age fills the translated format string; icons and background from earlier calls stay
        // as they are.
        val str = TranslateResource.getStringResources(R.string.gender_age_view_only_age)
        val text = String.format(str, age)
        setText(text)
    }

    init {
        // Default look until a caller sets data: style 1, gender "2", age "0", shown as "·0".
        setGenderAge("2", "0", 1)
    }
}
