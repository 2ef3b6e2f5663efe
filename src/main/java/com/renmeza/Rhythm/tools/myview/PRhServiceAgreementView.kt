/*
 * A small gray text view that shows the agreement notice built from translated strings, in which
 * the service-agreement and privacy-policy phrases are bold, underlined and tappable, each opening
 * its page through H5. init sets the style and builds the text. setAlpha rebuilds the same text
 * with the link color faded.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R

/**
 * 输出服务协议内容
 */
class PRhServiceAgreementView
    (context: Context, attr: AttributeSet?) : AppCompatTextView(
    context, attr
) {
    // Rebuilds the whole text each time it is called, which replaces earlier spans. The result
    // reads as hint, space, agreement link, " and ", privacy link.
    private fun setClickListener(@ColorInt color: Int = Color.parseColor("#FF3167")) {
        // 在 IDE 中预览的时候
        if (isInEditMode) {
            // Preview rendering skips the translated-resource lookups.
            return
        }
        val stringHintFirst: String = TranslateResource.getStringResources(R.string.agreement_hint_vone)
        val stringServiceAgreement: String =
            TranslateResource.getStringResources(R.string.text_service_agreement)
        val stringAnd: String = TranslateResource.getStringResources(R.string.and)
        val stringPrivacyPolicy: String =
            TranslateResource.getStringResources(R.string.privacy_policy)
        val ssb = SpannableStringBuilder()
        ssb.append(stringHintFirst + " ")
        ssb.append(stringServiceAgreement, object : ClickableSpan() {
            override fun onClick(widget: View) {
                H5.agreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // updateDrawState runs when the span is drawn, so the color captured here is what
                // the link shows.
                ds.isFakeBoldText = true
                ds.isUnderlineText = true
                ds.color = color
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(" $stringAnd ")
        ssb.append(stringPrivacyPolicy, object : ClickableSpan() {
            override fun onClick(widget: View) {
                H5.agreementPrivacy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isFakeBoldText = true
                ds.isUnderlineText = true
                ds.color = color
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Removes the tap highlight on links; without LinkMovementMethod the ClickableSpans would
        // not receive taps.
        highlightColor = Color.TRANSPARENT
        movementMethod = LinkMovementMethod.getInstance()
        text = ssb
    }

    /**
     * 设置文字及链接颜色的透明度
     */
    fun setAlpha(alpha: Double) {
        // alpha is expected to be between 0 and 1; for example 0.5 gives (255 * 0.5).toInt() = 127
        // for both the plain text and the links. This takes a Double, so it is an overload and
        // does not replace View.setAlpha(Float).
        setTextColor(textColors.withAlpha((255 * alpha).toInt()))
        setClickListener(ColorUtils.setAlphaComponent(Color.parseColor("#FF3167"), (alpha * 255).toInt()))
    }

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        setTextColor(Color.parseColor("#666666"))
        setClickListener()
    }
}
