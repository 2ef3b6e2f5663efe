/*
 * Shows the user's verification items (ID card, face, phone) and reloads their status from the
 * server each time the screen resumes. Each status entry's name picks one of three handlers. Each
 * handler sets row visibility from hide, picks labels from status and attaches that row's click
 * action. phoneAuth stores the bound number in phone, which the phone row's click handler later
 * reads to choose between the change-number flow and the guest check.
 */
package com.renmeza.Rhythm.ui.mine.auth

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.belviria.common.base.BaseActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.UserRealPersonStatusBean
import com.renmeza.Rhythm.databinding.ActivityAuthBinding
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.ui.bindphone.PRhUnbindOldPhoneActivity
import com.renmeza.Rhythm.ui.login.PRhBindPhoneActivity
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager

class PRhAuthActivity : BaseActivity() {

    private lateinit var binding: ActivityAuthBinding
    /**
     * Set from the face entry's status and used to choose that row's button label.
     */
    private var isFaceAuth: Boolean = false
    /**
     * Filled by phoneAuth. An empty string means no bound number, so a click goes to the guest
     * check instead of the change-number flow.
     */
    private var phone: String = ""

    /**
     * Limits the loading popup to the first load, so later resumes refresh without it.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        hideStatusBar()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up results after the user returns from a verification or
        // phone screen.
        loadData()
    }

    private fun initView() {
        // A top margin equal to the status bar height keeps the back button clear of the area
        // hidden by hideStatusBar.
        val layoutParams = binding.llBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight()
        binding.llBack.layoutParams = layoutParams
        binding.llBack.onClick {
            onBackPressed()
        }

        binding.tvTitle.text = TranslateResource.getStringResources("auth")
        binding.tvMyAuth.text = TranslateResource.getStringResources("my_certification")
        binding.tvDesc.text = TranslateResource.getStringResources("please_authenticate")

    }

    private fun loadData() {
        if (isFirstLoad) {
            isFirstLoad = false
            PopLoading.show(this)
        }
        // If getService returns null, the safe call skips the request entirely.
        RetrofitManager.getService(BaseApiService::class.java)?.getUserRealPersonStatus()
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<UserRealPersonStatusBean>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The popup is hidden on failure as well as on success.
                        PopLoading.hide()
                    }

                    override fun onNextEvent(t: BaseResponse<UserRealPersonStatusBean>) {
                        PopLoading.hide()
                        PRhUserInfoManager.refreshUserInfo() //刷新
                        val bean = t.data
                        // A null data or list leaves the rows as they were. Names other than the
                        // three below are ignored, and each name updates only its own views, so
                        // list order does not matter.
                        bean?.list?.forEach { statusBean ->
                            when (statusBean.name) {
                                "india_idcard" -> {
                                    realNameAuth(statusBean)
                                }

                                "face_auth" -> {
                                    faceAuth(statusBean)
                                }

                                "phone" -> {
                                    phoneAuth(statusBean)
                                }
                            }
                        }

                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    private fun realNameAuth(bean: UserRealPersonStatusBean.StatusBean) {
        // Only hide == 1 removes the row; 0 or any other value shows it.
        val isVisible = bean.hide != 1
        binding.realNameLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvRealNameTitle.text = TranslateResource.getStringResources("realname_verification")
        binding.tvRealNameMsg.text =
            TranslateResource.getStringResources("realname_verification_instruction")
        binding.tvBtnRealName.text =
            TranslateResource.getStringResources(if (bean.status == 1) "certification_ok" else "go_certification");
        binding.realNameLayout.onClick {
            // The destination is the action URL the server supplied for this entry.
            PRhRouteAction.launchUrl(this, bean.action)
        }
    }

    private fun faceAuth(bean: UserRealPersonStatusBean.StatusBean) {
        isFaceAuth = bean.status == 1
        val isVisible = bean.hide != 1
        binding.faceLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvRealPersonTitle.text = TranslateResource.getStringResources("people_certification")
        binding.tvRealPersonMsg.text = TranslateResource.getStringResources("certification_first")
        binding.tvBtnRealPerson.text =
            TranslateResource.getStringResources(if (isFaceAuth) "certification_ok" else "go_certification");
        binding.faceLayout.onClick {
            // The face row opens the real-person screen whatever the current status is.
            PRhRealPersonActivity.open(this)
        }
    }

    private fun phoneAuth(bean: UserRealPersonStatusBean.StatusBean) {
        val isVisible = bean.hide != 1
        binding.phoneLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        // A null phone is stored as an empty string, which the click handler reads as unbound.
        this.phone = bean.phone ?: ""
        binding.tvBindPhoneTitle.text =
            TranslateResource.getStringResources(if (bean.status == 1) "phone_number_binding" else "bind_phone")
        binding.tvBindPhoneMsg.text =
            TranslateResource.getStringResources(if (bean.status == 1) "+${phone}" else "bind_phone_number_hint")
        binding.tvBtnBindPhone.text =
            TranslateResource.getStringResources(if (bean.status == 1) "go_to_edit" else "go_to_bind")
        binding.phoneLayout.onClick {
            // A bound number leads to unbinding the old phone first.
            if (phone.isNotEmpty()) {
                PRhUnbindOldPhoneActivity.jump(this, phone)
            } else {
                //判断是否游客
                sureTouristBindPhone()
            }
        }
    }

    private fun sureTouristBindPhone() {
        RetrofitManager.getService(BaseApiService::class.java)?.getUserInfoJson("is_guest")
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<String>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                    }

                    override fun onNextEvent(t: BaseResponse<String>) {

                        // Any non-null data continues to binding, whatever its value; null data
                        // does nothing.
                        if (t.data != null) {
                            // phone is empty here, because this path runs only when no number is
                            // bound.
                            PRhBindPhoneActivity.jump(this@PRhAuthActivity, phone)
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

}
