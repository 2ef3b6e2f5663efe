/*
 * A ConstraintLayout that inflates a filter bar with a sex chip and a scope chip and redraws both
 * from the numeric codes given to update. Each call sets the enabled look, re-attaches the click
 * handlers that open the selection dialogs, and then picks the icon and translated label for each
 * chip, so update must run before the chips show anything meaningful.
 */
package com.mivotec.chat.livewidget.view.pk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ViewFilterRandomPkBinding
import com.mivotec.chat.livewidget.dialog.SelectCountryDialogFragment
import com.mivotec.chat.livewidget.dialog.SelectSexDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.TranslateResource

class FilterRandomPkView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this with attachToRoot true places the inflated layout directly inside this view,
     * and every child reference below goes through this binding.
     */
    private val binding = ViewFilterRandomPkBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The dimming and the chip enabled flags are set together, so a disabled bar both looks faded
     * at half alpha and, as far as isEnabled governs the chips, stops responding to taps.
     */
    fun update(gender: Int = 0, area: Int = 0, enabled: Boolean = true) {
        if (enabled) {
            alpha = 1.0f
        } else {
            alpha = 0.5f
        }
        binding.llSex.isEnabled = enabled
        binding.llScope.isEnabled = enabled
        // The handlers are replaced on every update and capture the current gender and area, so
        // each dialog opens with the latest values.
        binding.llSex.onClick {
            SelectSexDialogFragment.newInstance(gender).showContext(context)
        }
        binding.llScope.onClick {
            SelectCountryDialogFragment.newInstance(area).showContext(context)
        }
        // Code 1 maps to male and 2 to female; any other value, such as the default 0, falls
        // through to the neutral "all" label.
        when (gender) {
            1 -> {
                binding.ivSex.setImageResource(DrawableResources.ic_sex_male)
                binding.tvSex.text = TranslateResource.getStringResources("male")
            }
            2 -> {
                binding.ivSex.setImageResource(DrawableResources.ic_sex_woman)
                binding.tvSex.text = TranslateResource.getStringResources("female")
            }
            else -> {
                binding.ivSex.setImageResource(DrawableResources.ic_sex_unknown)
                binding.tvSex.text = TranslateResource.getStringResources("all")
            }
        }
        // Only area 1 means the user's own country; 0 or any other value shows the global icon and
        // label.
        if (area == 1) {
            binding.ivScope.setImageResource(DrawableResources.ic_locate)
            binding.tvScope.text = TranslateResource.getStringResources("ones_own_country")
        } else {
            binding.ivScope.setImageResource(DrawableResources.ic_global)
            binding.tvScope.text = TranslateResource.getStringResources("Global")
        }
    }
}
