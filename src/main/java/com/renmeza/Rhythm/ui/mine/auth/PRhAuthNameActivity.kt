/*
 * Runs a real-name verification screen. On creation it fetches the auth page for type "card" and
 * shows either the already-verified summary or the entry form. The submit button is enabled only
 * for a non-empty name and an ID of 15 or 18 characters. Submitting checks both fields locally,
 * then posts them, and the response picks a success panel, a failure panel that leads back to
 * editing, or a toast with the form shown again. isRealNameSuccess, set from that response,
 * decides what the confirm button does.
 */
package com.renmeza.Rhythm.ui.mine.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityAuthRealNameBinding
import com.renmeza.Rhythm.tools.myview.OnTextChange
import com.renmeza.Rhythm.tools.util.IdCardUtils
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.mine.auth.model.PRhAuthPage
import org.json.JSONObject

class PRhAuthNameActivity : PRhBaseEditWithdrawWayActivity() {
    /**
     * Stays null until the auth page response parses into a PRhAuthPage; set only in initData.
     */
    private var authPage: PRhAuthPage? = null

    private lateinit var binding: ActivityAuthRealNameBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initData run, since both read and change its
        // views.
        binding = ActivityAuthRealNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }

    /**
     * False until a submit returns status "ok", and set back to false on any other status; only
     * the tvConfirm click reads it.
     */
    private var isRealNameSuccess = false

    private fun initData() {
        // The popup is hidden in both onError and onNextEvent, so it closes on either outcome of
        // the request.
        PopLoading.setText(TranslateResource.getStringResources("pop_loading")).show(this)
        val params = mapOf("type" to "card")
        RetrofitManager.getService(BaseApiService::class.java)?.authPage(params)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    PopLoading.hide()
                }

                override fun onNextEvent(t: BaseResponse<String>) {
                    PopLoading.hide()
                    try {
                        // If the cast or JSON parse throws, the catch skips the layout changes
                        // below, so both panels keep their current visibility.
                        val data = JSONObject(t.data as String)
                        // Both panels are hidden first so that at most one is visible afterward;
                        // if parsing gives a null page, neither is shown.
                        binding.clRealNameAlready.visibility = View.GONE
                        // 隐藏提交实名认证信息布局
                        binding.clRealName.visibility = View.GONE
                        authPage = JSONUtil.fromJSON(data, PRhAuthPage::class.java)
                        if (authPage != null) {
                            // TextUtils.equals is null-safe, so a missing auth_state is treated
                            // like any value other than "1" and shows the entry form.
                            if (TextUtils.equals(
                                    authPage?.auth_state, "1"
                                )
                            ) {
                                binding.clRealNameAlready.visibility = View.VISIBLE
                                authPage?.apply {
                                    binding.tvAlready.text = suc_title
                                    binding.tvRealNameValue.text = card_name_text
                                    binding.tvIdcardValue.text = card_id_text
                                    binding.tvTip.text = suc_notice
                                }
                            } else {
                                binding.tvLookOutRealName.text = authPage?.auth_tips
                                binding.clRealName.visibility = View.VISIBLE
                                // Focus goes to the name field because name is the first field
                                // checked on submit.
                                binding.metName.input.requestFocus()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, true, null, Lifecycle.Event.ON_DESTROY, false)
        }
    }


    private fun initView() {
        binding.llBack.setOnClickListener { onBackPressed() }
        binding.llCustomerService.setOnClickListener { toCustomService() }
        binding.tvBtnSubmit.setOnClickListener {
            realNameAuthSubmit()
        }
        binding.metName.onTextChange = object : OnTextChange {
            override fun onTextChange(text: String?, start: Int, lengthBefore: Int, lengthAfter: Int) {
                setSubmitBtnEnabled()
            }
        }
        binding.metIdcard.onTextChange = object : OnTextChange {
            override fun onTextChange(text: String?, start: Int, lengthBefore: Int, lengthAfter: Int) {
                setSubmitBtnEnabled()
                // autoBlank runs only when characters were added, e.g. 6 to 7 characters; deleting
                // from 7 to 6 does not call it.
                if (lengthAfter > lengthBefore) {
                    autoBlank(binding.metIdcard.input)
                }
            }
        }

        // tvConfirm sits on the state panel. After a success it leaves the screen; after a
        // card_error it hides the panel and shows the form again with the typed values still in
        // place.
        binding.tvConfirm.setOnClickListener {
            if (isRealNameSuccess) {
                onBackPressed()
            } else {
                binding.clRealNameState.visibility = View.GONE
                // 显示提交实名认证信息布局
                binding.clRealName.visibility = View.VISIBLE
            }
        }
        initAgreement(binding.tvAgreement)
        setIdCardInputType(binding.metIdcard.input)
        setNameInputType(binding.metName.input)
    }

    //实名认证提交
    private fun realNameAuthSubmit() {
        // The name is checked before the ID. On the first failure a toast is shown, focus moves to
        // the bad field with the cursor at its end, and no request is sent.
        if (!checkIdCardName(binding.metName.getInputText())) {
            ToastUtils.showToast(TranslateResource.getStringResources("pls_input_real_name"))
            binding.metName.input.requestFocus()
            binding.metName.input.setSelection(binding.metName.getInputText().length)
            return
        }
        if (!IdCardUtils.isValidIdCard(binding.metIdcard.getInputText())) {
            ToastUtils.showToast(TranslateResource.getStringResources("pls_input_right_id_num"))
            binding.metIdcard.input.requestFocus()
            binding.metIdcard.input.setSelection(binding.metIdcard.getInputText().length)
            return
        }
        PopLoading.setText(TranslateResource.getStringResources("submitting")).show(this)
        // The values are sent as getInputText returns them, the same text that was just validated.
        val params = mapOf(
            "card_name" to binding.metName.getInputText(), "card_id" to binding.metIdcard.getInputText()
        )
        RetrofitManager.getService(BaseApiService::class.java)?.authCardCreate(params)?.let { call ->
            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    PopLoading.hide()
                }

                override fun onNextEvent(t: BaseResponse<String>) {
                    PopLoading.hide()
                    try {
                        val data = JSONObject(t.data as String)
                        // 隐藏提交实名认证信息布局
                        binding.clRealName.visibility = View.GONE
                        // Both panels are hidden before branching, so each branch below shows only
                        // the view it needs.
                        binding.clRealNameState.visibility = View.GONE
                        // A missing field becomes "", so the comparisons below never see null; a
                        // missing status therefore counts as failure.
                        val errCode = if (data.has("err_code")) data.getString("err_code") else ""
                        val errMsg = if (data.has("err_msg")) data.getString("err_msg") else ""
                        val status = if (data.has("status")) data.getString("status") else ""
                        val msg = if (data.has("msg")) data.getString("msg") else ""
                        if (status == "ok") {
                            if (data.has("gender")) {
                                // optInt returns 0 for a non-numeric value. Only 1 or 2 is stored,
                                // and only when it differs from the saved gender, so 0 or 3 leaves
                                // the preference unchanged.
                                val gender = data.optInt("gender", 0)
                                if (gender == 1 || gender == 2) {
                                    if (gender != PreferenceManager.getInstance().userGender) {
                                        PreferenceManager.getInstance().userGender = gender
                                    }
                                }
                            }

                            // Runs after the gender update, on every successful submit.
                            PRhUserInfoManager.refreshUserInfo()

                            binding.clRealNameState.visibility = View.VISIBLE

                            isRealNameSuccess = true

                            binding.ivState.setImageResource(R.drawable.icon_real_name_success)
                            binding.tvState.text = TranslateResource.getStringResources("real_name_success")
                            binding.tvConfirm.text = TranslateResource.getStringResources("i_know")
                            binding.tvStateDec.text = msg
                        } else {
                            isRealNameSuccess = false
                            // Only err_code "card_error" gets the failure panel with err_msg. Any
                            // other error shows the form again and toasts err_msg, which may be
                            // "".
                            if (errCode == "card_error") {
                                binding.clRealNameState.visibility = View.VISIBLE
                                binding.ivState.setImageResource(R.drawable.icon_real_name_error)
                                binding.tvState.text = TranslateResource.getStringResources("real_name_failed")
                                binding.tvConfirm.text = TranslateResource.getStringResources("back_to_edit")
                                binding.tvStateDec.text = errMsg
                            } else {
                                binding.clRealName.visibility = View.VISIBLE
                                ToastUtils.showToast(errMsg)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, true, null, Lifecycle.Event.ON_DESTROY, false)
        }
    }

    /**
     * Example: a non-empty name with a 17-character ID leaves the button disabled, while 18
     * characters enable it. Enabling the button does not mean the values are valid, since
     * realNameAuthSubmit checks them again.
     */
    private fun setSubmitBtnEnabled() {
        binding.tvBtnSubmit.isEnabled =
            binding.metName.getInputText().isNotEmpty() && (binding.metIdcard.getInputText().length == 15 || binding.metIdcard.getInputText().length == 18)
    }
}
