/*
 * Shared input helpers for the name and ID fields of withdraw-way edit screens: a character filter
 * and 20-char cap for names, a digits-plus-X key listener and space grouping for ID numbers, and a
 * clickable agreement text. Subclasses attach these helpers to their own views. removeBlank undoes
 * the spaces that autoBlank inserts.
 */
package com.renmeza.Rhythm.ui.mine.auth

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseActivity
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import java.util.regex.Pattern

open class PRhBaseEditWithdrawWayActivity : BaseActivity() {


    //    姓名输入校验
    val zhInputFilter: InputFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            /* 要经过判断的字符串 */
            if (source != null && source.length > 0) {
                if (!Pattern.matches(
                        "^([a-zA-Z\\u4e00-\\u9fa5]|•|‧|•|⋅|ㆍ|・|●|·|)+\$",
                        source.toString()
                    )
                ) {
                    return@InputFilter ""
                }
            }

            return@InputFilter null
        }
    /**
     * Caps names at 20 chars. setNameInputType applies this cap after the character filter.
     */
    val lengthFilter: InputFilter.LengthFilter = InputFilter.LengthFilter(20)

    /**
     * 身份证空格处理
     */
    @SuppressLint("SetTextI18n")
    fun autoBlank(et: EditText) {
        // Appends a space once the text reaches 6 or 15 chars, e.g. "110101" becomes "110101 "
        // with the cursor moved to the end. A second call on that text sees length 7 or 16 and
        // changes nothing, so it does not loop.
        var s = et.text.toString()

        if (s.length > 0 && s.length > 5) {
            val s1 = s.substring(s.length - 1)
            if (s1 != " " && (s.length == 6 || s.length == 15)) {
                s = "$s ";

                et.setText(s)
                et.setSelection(et.text.length)
            }
        }


    }

    /**
     * 校验姓名
     */
    fun checkIdCardName(name: String?): Boolean {
        // The first char must be a letter or CJK char, and separators may only follow it, so
        // "Li·Ming" matches while "·Li" does not.
        val pattern = Pattern.compile("^([a-zA-Z\u4E00-\u9FA5]+(|•|-|‧|•|⋅|ㆍ|・|●|·|[a-zA-Z\u4E00-\u9FA5]))+$")
        val matcher = pattern.matcher(name)
        return matcher.matches()
    }

    fun initAgreement(tv_agreement: TextView) {

        val string =
            SpannableString(TranslateResource.getStringResources("user_service_agreement"))
        // Spans cover the translated link words where the text has them, so any length or word
        // order links the right words; a word the text lacks gets no span.
        val agreement = TranslateResource.getStringResources(R.string.text_service_agreement)
        val privacy = TranslateResource.getStringResources(R.string.privacy_policy)
        val agreementStart = string.indexOf(agreement)
        val privacyStart = string.indexOf(privacy)
        if (agreementStart >= 0) string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                H5.agreement()

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.isFakeBoldText = true
                ds.color = resources.getColor(R.color.red_FF4D81)
                ds.isUnderlineText = true

            }
        }, agreementStart, agreementStart + agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (privacyStart >= 0) string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                H5.agreementPrivacy()

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.isFakeBoldText = true
                ds.color = resources.getColor(R.color.red_FF4D81)
                ds.isUnderlineText = true

            }
        }, privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight hides the background flash on tap.
        tv_agreement.highlightColor = Color.TRANSPARENT
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance())
        tv_agreement.text = string
    }

    fun removeBlank(text: String): String {
        // Strips only ASCII spaces, such as those autoBlank inserts.
        return text.replace(" ", "")
    }

    fun setIdCardInputType(edit: EditText) {
        // Replaces the key listener, so only digits and x/X can be typed.
        edit.keyListener = DigitsKeyListener.getInstance("1234567890xX"); //设置只能输入的内容
    }
    fun setNameInputType(edit: EditText){
        edit.filters = arrayOf(zhInputFilter, lengthFilter)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun toCustomService(){
        H5.customer(this)
    }

}
