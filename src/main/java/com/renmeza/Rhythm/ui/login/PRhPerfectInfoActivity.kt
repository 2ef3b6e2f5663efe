/*
 * Runs the sign-up step where the user picks a gender, then either submits the profile or hands
 * off to a detail screen. initView reads the login params from the intent and finishes at once if
 * they are missing; otherwise it sets up text, analytics and the view model, then registers for
 * login callbacks. Choosing 1 submits perfectInfo right away, and any other choice forwards the
 * params to PRhPerfectInfoDetailActivity. When perfectLiveData emits, the flow either loads a skin
 * and opens the main screen, or requests user info by phone, which then arrives in onUserLogin.
 * The inviter observer decides whether the inviter ID is typed by the user or filled in from the
 * server.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.belviria.common.base.RootActivity
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.FirebaseHandleUtils
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityRegisterSelectGenderBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.viewmodel.RegisterSelectGenderViewModel
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.mvvm.PRhBaseMVVMActivity
import java.util.HashMap

class PRhPerfectInfoActivity : PRhBaseMVVMActivity<ActivityRegisterSelectGenderBinding, RegisterSelectGenderViewModel>(),
    PRhILoginStatusListener {
    /**
     * Zero means nothing chosen yet; setGender stores 1 for male and 2 for female, and
     * checkComplete enables the submit button only when this is nonzero.
     */
    private var gender = 0

    // birthday
    private var birthday = ""

    // nickname
    private var nickName = ""

    // avatar
    private var avatar = ""

    /**
     * Filled by the nameLiveData observer from the params' shortName lookup; it stays empty if
     * submit runs before that emission arrives.
     */
    private var shortName = ""
    /**
     * Null until initView reads the intent extra, which is why the later code reaches it through
     * safe calls.
     */
    internal var params: PRhLoginParamsBean? = null

    /**
     * Only gender gates the button; birthday, nickname and avatar are supplied at submit time.
     */
    private fun checkComplete() {
        // 判断是否都填写有效信息，设置按钮enable
        binding.tvComplete.isEnabled = gender != 0
    }

    /**
     * The base class builds the binding lazily and sets its root as the content view in onCreate.
     */
    private fun isBindingInitialized(): Boolean = binding.root.parent != null

    override fun initListener() {
        super.initListener()
        // If the binding root is not attached yet, no click handlers are wired.
        if (!isBindingInitialized()) {
            return
        }
        binding.ivBack.clickEvent {
            onBackPressed()
        }

        // Taps on the icons are forwarded to the container views, so each gender has a single
        // handler that updates state.
        binding.ivMale.setOnClickListener {
            binding.viewMale.performClick()
        }
        binding.ivFemale.setOnClickListener { binding.viewFemale.performClick() }

        binding.viewMale.setOnClickListener {
            setGender(1)
        }

        binding.viewFemale.setOnClickListener {
            setGender(2)
        }

        binding.tvComplete.clickEvent {
            submit()
        }
    }

    override fun initView() {
        super.initView()
        // Read under the same "loginParams" key that jump writes; a missing extra finishes the
        // screen and returns before the listener is registered.
        params = intent.getParcelableExtra("loginParams")
        params?.let {
            setupUI(it)
            setupAnalytics()
            setupViewModel(it)
            checkComplete()
        } ?: run {
            finish()
            return
        }
        // Needed so that the phone branch in dataObserve, which calls getUserInfo, ends up in
        // onUserLogin here.
        PRhUserInfoManager.registerLoginListener(this)
    }

    private fun setupUI(params: PRhLoginParamsBean) {
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.run {
            ivBack.fitStatusBar()
            ivBack.pressEffect(this@PRhPerfectInfoActivity)
            // With banBack set, the back arrow is hidden here and swipe-back is turned off at the
            // end of this method.
            ivBack.visibility = if (params.banBack) View.INVISIBLE else View.VISIBLE
            tvComplete.pressEffect(this@PRhPerfectInfoActivity)

            tvTitle.text = TranslateResource.getStringResources("gender_mimi")
            tvMale.text = TranslateResource.getStringResources("male")
            tvFemale.text = TranslateResource.getStringResources("female")
            tvHint.text = TranslateResource.getStringResources("gender_hint_mimi")
            tvComplete.text = TranslateResource.getStringResources("submit")

            tvInviterTitle.text = TranslateResource.getStringResources("invite_Inviter")
            tietInviterInput.hint = TranslateResource.getStringResources("invite_id_tips")
        }

        setSwipeBackEnable(!params.banBack)
    }

    private fun setupAnalytics() {
        AppsFlyerUtils.addEvent("complete_six_select_into", HashMap<String, Any>())
        AppsFlyerUtils.addEvent("fill_in_personal_info_enter", HashMap<String, Any>())
    }

    private fun setupViewModel(params: PRhLoginParamsBean) {
        // 添加provider
        viewModel.initProvider(LoginApiProvider(this))

        // 获取shortName
        viewModel.getCountryName(params.shortName)

        // 获取邀请人ID信息
        viewModel.getInviterId_2()
    }

    private fun setGender(gender: Int) {
        this.gender = gender
        binding.viewMale.isSelected = gender == 1
        binding.viewFemale.isSelected = gender == 2
        // 事件埋点
        AppsFlyerUtils.addEvent("complete_personal_six", HashMap<String, Any>())
        checkComplete()
    }

    private fun submit() {
        AppsFlyerUtils.addEvent("complete_six_submit", HashMap<String, Any>())
        AppsFlyerUtils.addEvent("fill_in_personal_info_submit_click", HashMap<String, Any>())
        // For gender 1, the birthday comes from PRhCommonUtil, and the nickname and avatar come
        // from stored preferences.
        if (gender == 1) {
            birthday = PRhCommonUtil.getDefaultBirthday()
            nickName = PreferenceManager.getInstance().userNickName
            avatar = PreferenceManager.getInstance().userAvatar
            // The inviter ID sent is the second element of the pair, either typed by the user or
            // set by the inviterId observer.
            params?.let { viewModel.perfectInfo(avatar, nickName, birthday, shortName, gender, it.inviterId.second) }
        } else {
            params?.let {
                it.banBack = params?.banBack ?: true
                it.inviterId = params?.inviterId ?: Pair(false, "")
                // Any gender other than 1 leaves this screen's submission to the detail activity,
                // carrying the same params object.
                PRhPerfectInfoDetailActivity.jump(this, it)
            }
        }
    }

    override fun dataObserve() {
        super.dataObserve()
        viewModel.perfectLiveData.observe(this) {
            // Logs sign-up with params.type as the method before params is checked for null.
            FirebaseHandleUtils.addEvent("sign_up", bundleOf("method" to params?.type))
            val loginParams = params
            if (loginParams == null) {
                finish()
                return@observe
            }
            // 请求服务器获取皮肤
            if (loginParams.phone.isEmpty()) {
                // An empty phone means skin loading runs first; its callback hides the loader and
                // jumps to the main screen.
                SystemSkinHelper.getSystemSkinByServer({
                    PopLoading.hide(this@PRhPerfectInfoActivity)
                    PRhMainActivity.jumpFromLogin(this@PRhPerfectInfoActivity)
                })
            } else {
                // The phone path waits for the login listener callback instead of navigating here.
                PRhUserInfoManager.getUserInfo("phone")
            }
        }

        viewModel.nameLiveData.observe(this) {
            shortName = it
        }
        viewModel.inviterId.observe(this) {
            // The pair's first flag decides whether the user may edit the inviter field.
            binding.tietInviterInput.isEnabled = it.first
            if (it.first) {
                // The watcher copies the emitted pair with the typed text as its second element
                // into params on every edit.
                binding.tietInviterInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        params?.inviterId = it.copy(second = s.toString())
                    }

                })
            } else {
                // When the field is locked, the server value is stored as it is and shown as both
                // the text and the hint.
                params?.inviterId = it
                binding.tietInviterInput.setText(it.second)
                binding.tietInviterInput.hint = it.second
            }
        }
    }

    override fun onBackPressed() {
        // When banBack is false, back logs the user out through logoutApi; when it is true, or
        // params is null, the default back behaviour runs.
        if (params?.banBack == false) {
            PRhUserInfoManager.logoutApi(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reached after registration succeeds through getUserInfo; opens the main screen, reports
     * RESULT_OK, hides the loader and closes.
     */
    override fun onUserLogin(loginType: String) {
        PRhMainActivity.jumpFromLogin(this)
        setResult(RESULT_OK)
        PopLoading.hide(this)
        finish()
    }

    companion object {
        /**
         * Starts this screen with the params stored under "loginParams", the key initView reads.
         */
        fun jump(context: Context, params: PRhLoginParamsBean) {
            val intent = Intent(context, PRhPerfectInfoActivity::class.java)
            intent.putExtra("loginParams", params)
            context.startActivity(intent)
        }
    }
}
