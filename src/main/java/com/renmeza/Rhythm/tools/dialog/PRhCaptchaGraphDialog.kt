/*
 * Shows an image captcha and checks the typed four-character code locally against hash3. The
 * confirm button is enabled only on a match, and confirming passes the code and captcha key to the
 * activity. Both companion functions set json and the activity callback before showing, because
 * initView reads json to get the image url, key and expected hash3. Tapping the image asks the
 * server for a new url and hash3 and clears the input. The text watcher keeps the button disabled
 * for any other length or a wrong code.
 */
package com.renmeza.Rhythm.tools.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.net.Apis
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.toIntFix
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.http.PRhIApiCodeControl
import com.renmeza.Rhythm.api.http.PRhVerificationSmsReceiver
import com.renmeza.Rhythm.databinding.DialogCaptchaGraphBinding
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.focus
import com.renmeza.im.base.extension.string
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class PRhCaptchaGraphDialog : BaseBindingDialogFragment<DialogCaptchaGraphBinding>() {

    override fun touchOutCancel(): Boolean {
        return true
    }

    companion object {
        fun show(context: Context?, json: JSONObject) {
            val dialog = PRhCaptchaGraphDialog()
            dialog.json = json
            // The callback is set only when the activity implements the interface. Otherwise
            // confirming just dismisses.
            if (context is PRhIApiCodeControl) {
                dialog.codeControl = context
            }
            if (context is FragmentActivity)
                dialog.show(context.supportFragmentManager, PRhCaptchaGraphDialog::class.java.simpleName)
        }

        /**
         * 发送短信/邮件验证码前要求图形验证码时弹出，填对后回调 context 的 doCaptchaDone
         */
        fun showContext(context: Context?, key: String, url: String, hash3: String) {
            val dialog = PRhCaptchaGraphDialog()
            // This packs the arguments under the same keys that initView reads, so both entry
            // points share one setup path.
            dialog.json = JSONObject().put("c_key", key).put("url", url).put("hash3", hash3)
            if (context is PRhVerificationSmsReceiver) {
                dialog.smsReceiver = context
            }
            if (context is FragmentActivity)
                dialog.show(context.supportFragmentManager, PRhCaptchaGraphDialog::class.java.simpleName)
        }
    }

    /**
     * url is a path appended to Apis.apiHost. hash3 is the expected checksum as a decimal string.
     * key identifies the captcha when refreshing and confirming.
     */
    private var url: String? = null
    private var hash3: String? = null
    private var key: String? = null

    private var codeControl: PRhIApiCodeControl? = null

    private var smsReceiver: PRhVerificationSmsReceiver? = null

    private var json: JSONObject? = null

    /**
     * Created lazily, so a provider exists only once the user asks for a new image.
     */
    private val apiProvider by lazy {
        LoginApiProvider(this)
    }


    // The code matches when the sum of its lowercase char codes plus its numeric value equals hash3
    private fun checkCode(code: String) {
        // For "1234", the char codes 49+50+51+52 give 202, and toIntFix's result is added to that
        // before comparing with hash3 as a string.
        val strLower = code.lowercase(Locale.getDefault())
        var iStr = 0
        for (i in strLower.indices)
            iStr += strLower[i].code
        val iCode = code.toIntFix()
        val iStrCode = iStr + iCode
        // The icon appears for both outcomes. It is hidden again only by the watcher or by the
        // clear tap.
        binding.ivCodeType.isVisible = true
        if (iStrCode.toString() == hash3) {
            binding.ivCodeType.setImageResource(R.drawable.icon_correct_code)
            binding.tvSure.setTextColor(Color.parseColor("#FF3167"))
            binding.tvSure.typeface = Typeface.DEFAULT_BOLD
            binding.tvSure.isEnabled = true
        } else {
            binding.ivCodeType.setImageResource(R.drawable.icon_error_code)
            binding.tvSure.setTextColor(Color.parseColor("#666666"))
            binding.tvSure.typeface = Typeface.DEFAULT
            binding.tvSure.isEnabled = false
        }
    }

    private fun initListener() {
        binding.etCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only an exact length of 4 is checked. Any other length resets to the
                // hidden-icon, disabled state.
                if (s.toString().length == 4) {
                    checkCode(binding.etCode.string())
                    return
                }
                binding.ivCodeType.isGone = true
                binding.tvSure.setTextColor(Color.parseColor("#666666"))
                binding.tvSure.typeface = Typeface.DEFAULT
                binding.tvSure.isEnabled = false
            }

        })
        binding.ivCodeType.clickEvent {
            // The icon clears the input only when the code is wrong. A correct code cannot be
            // wiped this way.
            if (binding.tvSure.isEnabled) return@clickEvent
            binding.etCode.setText("")
            binding.etCode.setSelection(0)
            binding.ivCodeType.isGone = true
        }
        binding.imageCodeLayout.clickEvent {
            refreshCaptcha()
        }
        binding.tvSure.clickEvent {
            dismiss()
            val receiver = smsReceiver
            // smsReceiver takes precedence when both are set, and a missing key is sent as an
            // empty string.
            if (receiver != null) receiver.doCaptchaDone(binding.etCode.string(), key ?: "")
            else codeControl?.captchaGraphDone(binding.etCode.string(), key ?: "")
        }
    }

    private fun refreshCaptcha() {
        apiProvider.refreshCaptcha(
            mapOf("c_key" to (key ?: "")),
            {
                try {
                    val jsonObject = JSONObject(it)
                    url = jsonObject.optString("url")
                    hash3 = jsonObject.optString("hash3")
                    // Clearing the text runs the watcher with length 0, which hides the icon and
                    // disables the button for the new image.
                    binding.etCode.setText("")
                    setCaptchaImage()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        )
    }

    private fun setCaptchaImage() {
        // With no url, nothing is loaded and the image view keeps whatever it showed.
        if (url.isNullOrEmpty()) return
        ImageLoader.displayImage(
            requireContext(), Apis.apiHost + url,
            binding.imageCode, getDp(82), getDp(38)
        )
    }

    override fun initView() {
        // json must hold all three keys, since getString throws JSONException for a missing one.
        // The empty fallback applies only when json is null.
        url = json?.getString("url") ?: ""
        key = json?.getString("c_key") ?: ""
        hash3 = json?.getString("hash3") ?: ""
        binding.etCode.focus()
        binding.etCode.typeface = FontsUtil.dDINExpBold
        binding.tvTitle.text = TranslateResource.getStringResources(R.string.right_number)
        binding.etCode.hint = TranslateResource.getStringResources(R.string.enter_verification_code)
        binding.tvSure.text = TranslateResource.getStringResources("ok")
        setCaptchaImage()
        // The watcher is attached after setup, so the initial empty text does not run it.
        initListener()
    }
}
