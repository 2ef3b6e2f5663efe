/*
 * Collects a new account's avatar, nickname and country after login, submits them through the view
 * model, and then moves on to the main screen. The activity reads its login parameters from the
 * launching intent and registers itself as a login listener. It then observes the view model's
 * detected country, country-selection visibility and completion results. Avatar picking uploads
 * the image and keeps the returned path, country picking returns an entity through an activity
 * result, and nickname edits are capped by GBK byte length. Completion checks the fields locally
 * before sending them; the main screen is opened either after loading skin settings or from the
 * login callback.
 */
package com.renmeza.Rhythm.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.base.RootActivity
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.FirebaseHandleUtils
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.LocaleUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.UploadFileUtil
import com.belviria.common.utils.dp
import com.model.CountryCodeEntity
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityPerfectInfoBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.viewmodel.PRhPerfectViewModel
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.PRhBetterActivityResult
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.pressEffect
import com.renmeza.im.base.extension.registerActivityResult
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch
import java.nio.charset.Charset

class PRhPerfectInfoDetailActivity : PRhBaseNewActivity(), PRhILoginStatusListener {

    companion object {
        /**
         * The extra key must match the one initView reads with getParcelableExtra; launching
         * without it makes initView throw.
         */
        fun jump(context: Context, params: PRhLoginParamsBean) {
            val intent = Intent(context, PRhPerfectInfoDetailActivity::class.java)
            intent.putExtra("loginParams", params)
            context.startActivity(intent)
        }

        private const val TAG = "PerfectInfoActivity"
    }

    private lateinit var params: PRhLoginParamsBean
    private val binding: ActivityPerfectInfoBinding by PRhActivityViewBindingDelegate(this, ActivityPerfectInfoBinding::class.java)
    private val viewModel: PRhPerfectViewModel by viewModels()
    private val launcher: PRhBetterActivityResult<Intent, ActivityResult> = registerActivityResult()

    /**
     * Form state sent by selectComplete. gender starts at 2, which makes checkEnabled treat gender
     * as set and makes selectComplete require an avatar.
     */
    private var nickName = ""
    /**
     * Server path taken from the upload result; empty until an upload returns data.
     */
    private var avatar  = ""
    /**
     * Country code, set either from the view model's detected country or from the picker.
     */
    private var shortName = ""
    private var gender = 2

    /**
     * Check update profile complete button status.
     */
    private fun checkEnabled() {
        // Enabled only when a gender is set and the nickname is not blank
        val b = if (gender == 0) {
            false
        } else {
            // For example, with gender 2 the nickname "  " trims to empty and disables the button,
            // while "Ann" enables it.
            nickName.trim().isNotEmpty()
        }
        binding.tvComplete.isEnabled = b
    }

    /**
     * Runs for every value perfectLiveData emits.
     */
    private fun perfectInfo(success: Boolean) {
        FirebaseHandleUtils.addEvent("sign_up",  bundleOf("method" to params.type))
        // With no phone, the skin is loaded from the server and its callback hides the loading
        // popup and opens the main screen. Otherwise user info is requested and the screen is left
        // to onUserLogin.
        if (params.phone.isEmpty()) {
            SystemSkinHelper.getSystemSkinByServer({
                PopLoading.hide(this)
                PRhMainActivity.jumpFromLogin(this)
            })
        } else {
            PRhUserInfoManager.getUserInfo("phone")
        }
    }

    /**
     * Select avatar
     * Requests the photo permission, then picks, crops and uploads the image.
     */
    private fun selectAvatar() {
        PermissionUtil.requestPermissions(
            TranslateResource.getStringResources("select_photo_permission_denied_hint"),
            ActivityPermissionRequest.SELECT_PHOTO,
        ) { isGranted ->
            if (!isGranted) return@requestPermissions
            // Configures a single image with a fixed 1:1 crop and compression, and allows camera
            // capture.
            ImagePickUtils().with(this)
                .showCapture(true)
                .compress(true)
                .maxSelect(1)
                .isCrop(true, 1f, 1f)
                .type(1)
                .setFreeStyleCropEnabled(false)
                .singleSelect {
                    UploadFileUtil.newUploadTask()
                        .addFile(it)
                        .start { res ->
                            if (res != null && res.data.isNotEmpty()) {
                                avatar = res.data[0]
                                ImageLoader.displayImage(
                                    this,
                                    OtherUtils.getFileUrl(avatar) ?: "",
                                    binding.ivAvatar,
                                    100.dp,
                                    100.dp
                                )
                                AppsFlyerUtils.addEvent("complete_personal_avatar", hashMapOf())
                                checkEnabled()
                            }
                        }
                }
        }
    }

    /**
     * After filling in personal information, perform calling user service update interface.
     */
    private fun selectComplete() {
        // The avatar is mandatory only when gender is 2. The country check reads the displayed
        // text rather than shortName, so a name shown by setCountryName or by the picker both
        // pass.
        if (gender == 2) {
            if (avatar.isEmpty()) {
                ToastUtils.showToast(TranslateResource.getStringResources("perfect_photo_tips"))
                return
            }
        }
        if (binding.tvCountry.text.isEmpty()) {
            ToastUtils.showToast(TranslateResource.getStringResources("select_country_pls"))
            return
        }
        AppsFlyerUtils.addEvent("complete_personal_submit", hashMapOf())
        // The form does not collect a birthday, so a default one is sent.
        val birthday = PRhCommonUtil.getDefaultBirthday()
        // inviterId is a pair, and only its second element is sent.
        viewModel.perfectInfo(avatar, nickName, birthday, shortName, gender, params.inviterId.second)
    }

    /**
     * Select country and jump to country list page.
     */
    private fun selectCountry() {
        // If the picker returns no data, nothing changes. The cast throws if the extra holds
        // another Serializable type.
        launcher.launch(Intent(this, PRhSelectCountryActivity::class.java)) { result ->
            result.data?.getSerializableExtra("resultData")?.let {
                val country = it as CountryCodeEntity
                shortName = country.shortName
                binding.tvFlag.text = OtherUtils.getCountryFlagEmoji(shortName)
                binding.tvCountry.text = country.translationName
                AppsFlyerUtils.addEvent("complete_personal_country", hashMapOf())
            }
        }
    }

    /**
     * Set country short name and update country name text.
     * @param shortName Country abbreviation.
     */
    private fun setCountryName(shortName: String) {
        this.shortName = shortName
        binding.tvFlag.text = OtherUtils.getCountryFlagEmoji(shortName)
        // The name arrives through a callback, so tvCountry can stay empty for a moment, and
        // selectComplete rejects until it is filled.
        LocaleUtil.getCountryNameByCountryCode(shortName) {
            binding.tvCountry.text = it
        }
    }

    /**
     * Set whether the country field can be selected.
     * @param visible Whether it is visible.
     */
    private fun setCountrySelection(visible: Boolean) {
        binding.countryLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.ivBack.clickEvent { onBackPressed() }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // GBK encodes ASCII in 1 byte and most Chinese characters in 2, so 16 Latin
                // letters pass but 9 Chinese characters (18 bytes) do not.
                val gbk = s.toString().toByteArray(Charset.forName("GBK"))
                if (gbk.size <= 16) {
                    nickName = s.toString()
                } else {
                    // Rolls the field back to the last accepted nickName through
                    // OtherUtils.subString. setText fires afterTextChanged again, and the cursor
                    // is then moved to the end.
                    binding.etName.setText(OtherUtils.subString(nickName, 16))
                    binding.etName.setSelection(binding.etName.length())
                }
                // Fires on every edit, including the re-entry caused by a rollback.
                AppsFlyerUtils.addEvent("complete_personal_nickname", hashMapOf())
                checkEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.avatarLayout.clickEvent { selectAvatar() }
        binding.countryLayout.clickEvent { selectCountry() }
        binding.tvComplete.clickEvent { selectComplete() }
    }

    override fun initView() {
        AppsFlyerUtils.addEvent("complete_personal_into", hashMapOf())
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        binding.ivBack.fitStatusBar().pressEffect(this)
        binding.tvComplete.pressEffect(this)
        // The extra is required. params is lateinit, which is why onBackPressed checks
        // isInitialized before reading it.
        params = intent.getParcelableExtra("loginParams")!!
        // INVISIBLE hides the arrow but keeps its layout space. Swipe-back is disabled under the
        // same flag.
        binding.ivBack.visibility = if (params.banBack) View.INVISIBLE else View.VISIBLE
        setSwipeBackEnable(!params.banBack)
        // Registers this screen so that onUserLogin receives login completion.
        PRhUserInfoManager.registerLoginListener(this)
    }

    override fun initViewModel() {
        // The provider is set first so the view model has it when getCountryName runs.
        viewModel.initProvider(LoginApiProvider(this))
        viewModel.getCountryName()
        val uiEvent = viewModel.uiEvent
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            uiEvent.collect { registerUiEvent(it) }
        }
        viewModel.nameLiveData.observe(this) {
            setCountryName(it)
        }
        viewModel.perfectLiveData.observe(this) {
            perfectInfo(it)
        }
        viewModel.showSelectionLiveData.observe(this) {
            setCountrySelection(it)
        }
    }

    /**
     * Does not call super, so back never simply closes the screen. When back is allowed it calls
     * logoutApi; when banBack is set it does nothing.
     */
    override fun onBackPressed() {
        if (::params.isInitialized) {
            if (!params.banBack) {
                PRhUserInfoManager.logoutApi(this)
            }
        }
    }

    /**
     * Opens the main screen, reports RESULT_OK to the caller, hides the loading popup shown for
     * the login flow, and closes this screen.
     */
    override fun onUserLogin(loginType: String) {
        PRhMainActivity.jumpFromLogin(this)
        setResult(Activity.RESULT_OK)
        PopLoading.hide(this)
        finish()
    }
}
