/*
 * Shows a grey banner about a group's level and how many days remain before it expires, and offers
 * two tip dialogs about the service group. setData reads the JSON fields and fills the day hint,
 * the current level and the level-up text, drawing the day count and the target level in red. It
 * also stores the "action" value, which the help icon opens as an H5 page. The binding is first
 * used in init, so the layout is inflated while the view is being built.
 */
package com.mivotec.im.ui.group.widget.agent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.mivotec.im.databinding.LayoutGroupOfficialServiceAgentBinding
import com.belviria.common.activity.webview.H5
import com.belviria.common.extension.onClick
import com.belviria.common.pop.CommonTipDialog
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp

import org.json.JSONObject

class AgentOfficialServiceGroupExpireView(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout with this view as its parent. Because it is lazy, it is created on first
     * access, which happens in init.
     */
    private val binding by lazy {
        LayoutGroupOfficialServiceAgentBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Starts empty and is replaced on every setData call. The help click reads it when the click
     * happens, so it opens the most recent value.
     */
    private var rule: String = ""

    private fun setContentUI(targetLevel: String) {
        // The "%1$s" placeholder is turned into a token and split on it. For example, "Reach %1$s
        // now" becomes ["Reach ", " now"], and the level goes between the two parts.
        val content = TranslateResource.getStringResources("group_level_up")
            .replace("%1\$s", "{group_level}")
        val split: List<String> = content.split("{group_level}")
        // If the string has no placeholder, the split returns one element, and the text is shown
        // without any level.
        if (split.size < 2) {
            binding.tvContent.text = content
            return
        }
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(split[0])
        // An empty target level leaves only the text around it. If the token appears more than
        // once, only the first two pieces are kept.
        if (targetLevel.isNotEmpty()) {
            val value = SpannableString(targetLevel)
            value.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF2F2F")),
                0,
                targetLevel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(value)
        }
        spannableStringBuilder.append(split[1])
        binding.tvContent.text = spannableStringBuilder
    }

    @SuppressLint("SetTextI18n")
    private fun setDayUI(day: String) {
        // Uses the same token-and-split method as setContentUI, but for the day count.
        val expireContent = TranslateResource.getStringResources("group_effective")
            .replace("%1\$s", "{effective_day}")
        val split: List<String> = expireContent.split("{effective_day}")
        if (split.size < 2) {
            // If there is no placeholder, the day is added unstyled at the end of the text.
            binding.tvDateHint.text = expireContent + day
            return
        }
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(split[0])
        // The day is not checked for being empty; an empty string produces a zero-length span.
        val value = SpannableString(day)
        value.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF2F2F")),
            0,
            day.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(value)
        spannableStringBuilder.append(split[1])
        binding.tvDateHint.text = spannableStringBuilder
    }

    fun setData(data: JSONObject) {
        // optString returns an empty string for missing keys, so absent fields show as blank and
        // the help URL stays empty.
        val daysLeft = data.optString("days_left")
        val currentLevel = data.optString("current_level")
        val targetLevel = data.optString("target_level")
        rule = data.optString("action")

        setDayUI(daysLeft)
        binding.tvLevel.text = currentLevel
        setContentUI(targetLevel)
    }

    /**
     * effectiveDay is passed as a format argument into the localized message.
     */
    fun showServiceGroupCloseDialog(activity: FragmentActivity, effectiveDay: Int) {
        CommonTipDialog.Builder(activity)
            .setTitle(TranslateResource.getStringResources("warm_tips"))
            .setMessage(
                TranslateResource.getStringResources("services_group_illustrate2", effectiveDay)
            )
            .setPositiveButtonText(TranslateResource.getStringResources("ok"))
            .build()
            .show()
    }

    companion object {
        /**
         * This version needs no view instance and shows the fixed "closed" message.
         */
        fun showServiceGroupCloseDialog(activity: FragmentActivity) {
            CommonTipDialog.Builder(activity)
                .setTitle(TranslateResource.getStringResources("warm_tips"))
                .setMessage(TranslateResource.getStringResources("services_group_closed"))
                .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                .build()
                .show()
        }
    }

    init {
        setBackgroundColor(Color.parseColor("#EEEEEE"))
        setPadding(16.dp, 10.dp, 16.dp, 10.dp)
        binding.tvLevelHint.typeface = FontsUtil.getDDINExpRegular()
        binding.tvLevelHint.text = TranslateResource.getStringResources("op_server_current_level")
        binding.tvLevel.typeface = FontsUtil.getDDINExpBold()
        binding.tvContent.typeface = FontsUtil.getDDINExpRegular()
        // The lambda reads rule when clicked, not when init runs, so it picks up the value set
        // later by setData.
        binding.ivHelp.onClick {
            H5.url(rule)
        }
    }
}
