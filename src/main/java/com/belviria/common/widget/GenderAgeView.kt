/*
 * Shows an age next to a gender marker. setGenderAge picks one of five drawing styles, each
 * setting a start-side icon chosen by the gender code. Styles 1 to 4 also set a matching
 * background. The age is then written after a middle dot. Only the codes "1" and "2" select
 * resources, and setOnlyAge replaces just the text, leaving any icon or background from an earlier
 * call.
 */
package com.belviria.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.res.DrawableIds
import app.res.StringIds
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import kotlin.jvm.JvmOverloads

class GenderAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Sets the icon only and never touches the background. Any code other than "1" or "2" clears
     * all four compound drawables, so a reused view loses its previous icon.
     */
    private fun setGenderStyle0(gender: String) {
        when (gender) {
            "1" -> {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    DrawableIds.icon_gender_boy,
                    0,
                    0,
                    0
                )

            }
            "2" -> {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    DrawableIds.icon_gender_girl,
                    0,
                    0,
                    0
                )
            }
            else -> {
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

        }
    }

    /**
     * Icons keep their intrinsic size here. Unknown codes change nothing, so a reused view keeps
     * its last icon and background.
     */
    private fun setGenderStyle1(gender: String) {
        when (gender) {
            "1" -> {
                setBackgroundResource(DrawableIds.gender_age_view_bg_boy)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    DrawableIds.icon_boy,
                    0,
                    0,
                    0
                )
            }
            "2" -> {
                setBackgroundResource(DrawableIds.gender_age_view_bg_girl)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    DrawableIds.icon_girl,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Bounds must be set before setCompoundDrawables, because that call draws each drawable at the
     * bounds it already has; here 12 by 16 dp, converted to pixels.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setGenderStyle2(gender: String) {
        when (gender) {
            "1" -> {
                val drawable = resources.getDrawable(DrawableIds.icon_boy)
                drawable.setBounds(0, 0, ScreenUtil.dp2px(12), ScreenUtil.dp2px(16))
                setCompoundDrawables(drawable, null, null, null)
                setBackgroundResource(DrawableIds.gender_age_view_bg_boy)
            }
            "2" -> {
                val drawable = resources.getDrawable(DrawableIds.icon_girl)
                drawable.setBounds(0, 0, ScreenUtil.dp2px(12), ScreenUtil.dp2px(16))
                setCompoundDrawables(drawable, null, null, null)
                setBackgroundResource(DrawableIds.gender_age_view_bg_girl)
            }
        }
    }

    /**
     * Same as style 2 but with a 7 by 10 dp icon; unknown codes again leave the view unchanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setGenderStyle3(gender: String) {
        when (gender) {
            "1" -> {
                val drawable = resources.getDrawable(DrawableIds.icon_boy)
                drawable.setBounds(0, 0, ScreenUtil.dp2px(7), ScreenUtil.dp2px(10))
                setCompoundDrawables(drawable, null, null, null)
                setBackgroundResource(DrawableIds.gender_age_view_bg_boy)
            }
            "2" -> {
                val drawable = resources.getDrawable(DrawableIds.icon_girl)
                drawable.setBounds(0, 0, ScreenUtil.dp2px(7), ScreenUtil.dp2px(10))
                setCompoundDrawables(drawable, null, null, null)
                setBackgroundResource(DrawableIds.gender_age_view_bg_girl)
            }
        }
    }

    /**
     * Smallest variant, a 6 by 8 dp icon, using the same backgrounds as styles 1 to 3.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setGenderStyle4(gender: String) {
        when (gender) {
            "1" -> {
                val drawable = resources.getDrawable(DrawableIds.icon_boy)
                drawable.setBounds(0, 0, ScreenUtil.dp2px(6), ScreenUtil.dp2px(8))
                setCompoundDrawables(drawable, null, null, null)
                setBackgroundResource(DrawableIds.gender_age_view_bg_boy)
            }
            "2" -> {
                val drawable = resources.getDrawable(DrawableIds.icon_girl)
                drawable.setBounds(0, 0, ScreenUtil.dp2px(6), ScreenUtil.dp2px(8))
                setCompoundDrawables(drawable, null, null, null)
                setBackgroundResource(DrawableIds.gender_age_view_bg_girl)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @JvmOverloads
    fun setGenderAge(gender: String, age: String, style: Int = 0) {

        // Styles outside 0 to 4 match no branch, so only the text is updated.
        when (style) {
            0 -> setGenderStyle0(gender)
            1 -> setGenderStyle1(gender)
            2 -> setGenderStyle2(gender)
            3 -> setGenderStyle3(gender)
            4 -> setGenderStyle4(gender)
        }
        // The age always gets a middle dot prefix, whatever the style or gender; for example, age
        // "18" gives "·18".
        text = "·$age"
    }

    /**
     * Fills the age into a translated format string, so the surrounding wording comes from that
     * resource. No dot is added, and the drawables stay as they were.
     */
    fun setOnlyAge(age: String) {
        text = String.format(
            TranslateResource.getStringResources(StringIds.gender_age_view_only_age),
            age
        )
    }

}
