/*
 * Fetches the dating rule text from the server each time the view is attached and shows it as
 * HTML. The request is handed the lifecycle owner taken from the view's context together with
 * ON_DESTROY.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import com.belviria.common.net.Apis
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.getLifecycleOwner
import com.norravo.avchat.databinding.LayoutAvchatRuleBinding
import org.json.JSONObject

class RuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutAvchatRuleBinding.inflate(LayoutInflater.from(context), this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initData()
    }

    private fun initData() {
        // If the service cannot be obtained, the method returns quietly and the text view keeps
        // its current text.
        val call = RetrofitManager.getService(BaseApiService::class.java)
                ?.getUserInfoJson(mapOf("infos" to Apis.getApiUserInfo("dating_rule_text"))) ?: return

        RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            // data is parsed as a JSON object, and malformed JSON makes JSONObject throw.
            // optString yields an empty string when the key is missing, in which case the current
            // text is kept.
            override fun onNextEvent(t: BaseResponse<String>) {
                t.data?.let {
                   val rule = JSONObject(it)
                            .optString("dating_rule_text")
                    if (rule.isNotEmpty()) {
                        binding.tvDatingRule.text = HtmlCompat.fromHtml(rule, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                }
            }
        }, true, getLifecycleOwner(context), Lifecycle.Event.ON_DESTROY)
    }
}
