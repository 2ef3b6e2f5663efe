/*
 * Runs the login screen, which offers phone, email, account, Facebook and Google sign-in. Each of
 * these entry points first passes checkAgreement, which either sees the ticked checkbox or shakes
 * it and suspends on an agreement dialog. The background comes from the splash resource result:
 * its event string becomes a BgScrollStyle, stored in SplashResManager, which selects a looping
 * pager, a scrolling image or a PAG animation, and onDestroy uses that same stored style to
 * release resources. The activity registers as login listener, and onUserLogin routes the user
 * onward and finishes this screen.
 */
package com.renmeza.Rhythm.ui.login

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.base.RootActivity
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.AgreementDialog
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.dp
import com.belviria.common.utils.onSuspendClick
import com.belviria.common.utils.resToDrawable
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.spannable.ClickSpan
import com.belviria.common.utils.spannable.ColorSpan
import com.belviria.common.utils.spannable.addText
import com.model.CountryCodeEntity
import com.model.SplashResBean
import com.torvalia.gift.network.NetworkResult
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.databinding.ActivityLoginBinding
import com.renmeza.Rhythm.tools.myview.popup.LoginMode
import com.renmeza.Rhythm.tools.myview.popup.PopupHelper
import com.renmeza.Rhythm.tools.util.PRhAgentEvent
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.login.helper.AnimDirection
import com.renmeza.Rhythm.ui.login.helper.AnimViewHelper
import com.renmeza.Rhythm.ui.login.manager.PRhFacebookLoginManager
import com.renmeza.Rhythm.ui.login.manager.PRhGoogleLoginManager
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.viewmodel.PRhLoginViewModel
import com.renmeza.Rhythm.ui.start.FadePageTransformer
import com.renmeza.Rhythm.ui.start.InfinitePagerAdapter
import com.renmeza.Rhythm.ui.start.SplashResManager
import com.renmeza.Rhythm.ui.version.PRhAppVersionManager
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.libpag.PAGFile
import kotlin.coroutines.resume

class PRhLoginActivity : PRhBaseNewActivity(), PRhILoginStatusListener {

    /**
     * The delegate inflates ActivityLoginBinding for this activity, and getLayoutView hands its
     * root to the base class as the content view.
     */
    private val binding by PRhActivityViewBindingDelegate(this, ActivityLoginBinding::class.java)
    private val viewModel by viewModels<PRhLoginViewModel>()
    /**
     * Stays null until the country-code request emits a SuccessResult, so phone login can receive
     * null if tapped earlier or if the request fails.
     */
    private var codeEntity: CountryCodeEntity? = null

    /**
     * Set by both defaultStyle and switchImgStyle to the drawables given to the looping pager.
     */
    private var bgList: List<Drawable>? = null

    /**
     * Used for the DEFAULT style, both when the splash event maps to it and when loading the
     * splash resource fails.
     */
    private val defaultBgList = listOf(
        R.drawable.bg_login1,
        R.drawable.bg_login2,
        R.drawable.bg_login3,
        R.drawable.bg_login4,
        R.drawable.bg_login5,
    )

    private val newResBgList = listOf(
        R.drawable.new_bg_login1,
        R.drawable.new_bg_login2,
        R.drawable.new_bg_login3,
        R.drawable.new_bg_login4,
        R.drawable.new_bg_login5,
    )

    /**
     * Created only in setupLoopViewpager, so for the scroll and animation styles it stays null and
     * the removeCallbacks in onDestroy does nothing.
     */
    private var handler: Handler? = null

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * onSuspendClick runs suspend lambdas, which lets the login methods await the agreement dialog
     * before navigating.
     */
    override fun initListener() {

        binding.ivPhone.onSuspendClick(this) {
            phoneLogin()
        }

        binding.facebookBtn.onSuspendClick(this) {
            faceBookLogin()
        }

        binding.googleBtn.onSuspendClick(this) {
            googleLogin()
        }

        binding.tvPrivacy.clickEvent { H5.agreementPrivacy() }
        binding.tvService.clickEvent { H5.agreement() }

        // The expand flag mirrors whether the other-login panel is shown; each tap flips it, swaps
        // the arrow icon, slides the panel over 200 ms and shows or hides the PopupHelper widget
        // to match.
        binding.ivExpandState.clickEvent {
            if (expand) {
                binding.ivExpandState.setImageResource(R.drawable.login_icon_down)
                AnimViewHelper.slideOut(binding.clOtherLogin, 200, true, AnimDirection.BOTTOM_TO_TOP)
                PopupHelper.hideView()
                expand = false
            } else {
                binding.ivExpandState.setImageResource(R.drawable.login_icon_up)
                AnimViewHelper.slideIn(binding.clOtherLogin, 200, true, AnimDirection.TOP_TO_BOTTOM)
                PopupHelper.showView()
                expand = true
            }
        }

        // Unlike phone and email, the account click event is sent only after the agreement has
        // been accepted.
        binding.ivAccount.onSuspendClick(this) {
            val checkAgreement = checkAgreement()
            if (checkAgreement) {
                AppsFlyerUtils.addEvent("account_login_click", hashMapOf())
                PRhLoginAccountActivity.jump(this)
            }
        }

        binding.ivEmail.onSuspendClick(this) {
            emailLogin()
        }

    }

    override fun initView() {

        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)

        PRhAgentEvent.onEvent("登录界面", "login_page")
        AppsFlyerUtils.addEvent("show_login_page_event", hashMapOf())
        setSwipeBackEnable(false)

        // Called every time this screen is created, before the activity registers itself as a
        // login listener below.
        PRhUserInfoManager.logout()
        observeSplashRes()

        // Registration is what makes onUserLogin receive the outcome of the Facebook, Google and
        // other logins.
        PRhUserInfoManager.registerLoginListener(this)
        PRhAppVersionManager.autoCheckVersion(this)

        // View.post delays the last-login popup until the content view is attached, so the popup
        // has a laid-out view to anchor to.
        window.decorView.findViewById<View>(android.R.id.content).post {
            PopupHelper.popLastTimeLoginWidget(this)
        }

        val lastTimeLoginMode = PopupHelper.getLastTimeLoginMode()
        // Phone, account and email open with the other-login panel expanded, and all other modes
        // start collapsed. INVISIBLE rather than GONE keeps the panel's space in the layout.
        if (lastTimeLoginMode == LoginMode.PHONE || lastTimeLoginMode == LoginMode.ACCOUNT || lastTimeLoginMode == LoginMode.EMAIL) {
            binding.ivExpandState.setImageResource(R.drawable.login_icon_up)
            binding.clOtherLogin.visibility = View.VISIBLE
            PopupHelper.showView()
            expand = true
        } else {
            binding.ivExpandState.setImageResource(R.drawable.login_icon_down)
            binding.clOtherLogin.visibility = View.INVISIBLE
            PopupHelper.hideView()
            expand = false
        }

        setViewText()
        // Re-applies every label whenever the translation map changes, so texts follow a language
        // update without recreating the activity.
        TranslateResource.addLocalMapCallback(this) {
            setViewText()
        }

        SystemSkinHelper.getSystemSkin()
        // Only the entry named "facebook" is acted on: is_show equal to 1 shows the button and any
        // other value hides it; other names are ignored, and a null login page gives an empty
        // loop.
        SystemSkinHelper.systemSkinModeLiveData.observe(this) {
            if (it != null) {
                for (top_bar in it.pages.login?.top_bar ?: emptyList()) {
                    when (top_bar.name) {
                        "facebook" -> {
                            binding.facebookBtn.isVisible = top_bar.is_show == 1
                        }
                    }
                }
            }

        }
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        // Collects UI events for as long as lifecycleScope lives and passes each to
        // registerUiEvent.
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        viewModel.getWhiteDoMain()
        lifecycleScope.launch {
            // Only a SuccessResult is stored; return@collect ends just this emission's lambda, so
            // collection continues and a later success would overwrite codeEntity.
            viewModel.requestCountryCode().collect {
                if (it is NetworkResult.SuccessResult) {
                    codeEntity = it.data
                    return@collect
                }
            }
        }
    }

    /**
     * getStyleFromString picks the constant from the splash event code ("REG_A" to "REG_D"), not
     * from the scroll string each constant carries.
     */
    enum class BgScrollStyle(val scroll: String) {
        LEFT_TO_RIGHT("scroll-x"),
        TOP_TO_BOTTOM("scroll-y"),
        SWITCH_IMG("scroll-z"),
        DEFAULT("default"), ANIMATION("animation"),
    }
    private var expand = false

    /**
     * Counts completed shake steps for checkBoxAnim and goes back to 0 once the shake ends, so the
     * next shake starts fresh.
     */
    private var animCount = 0

    private val MAX_ANIM_COUNT = 7


    /**
     * Each step moves the checkbox to value times 10 px over 60 ms, then recurses with the sign
     * alternating. Traced from checkBoxAnim(1f): +10, then counts 1 to 7 give -10, +10, -10, +10,
     * -10, +10, -10, and the eighth end action pushes the count to 8 and stops, so a shake lasts
     * about 480 ms.
     */
    private fun checkBoxAnim(value: Float) {
        binding.checkBox.animate()
            .translationX(value * 10)
            .setDuration(60)
            .withEndAction {
                if (++animCount > MAX_ANIM_COUNT){
                    animCount = 0
                }else{
                    checkBoxAnim(if (animCount % 2 == 0) 1f else -1f)
                }

            }
            .start()
    }

    /**
     * Suspends until the dialog listener resumes the continuation with true for the positive
     * button or false for dismiss or the negative button; if the waiting coroutine is cancelled
     * first, the dialog is dismissed.
     */
    private suspend fun showAgreementDialog(): Boolean = suspendCancellableCoroutine { con ->
        val dialog = AgreementDialog.Builder(context)
            .setTitle(TranslateResource.getStringResources("user_agreement"))
            .setMessage(TranslateResource.getStringResources("user_agreement_content"))
            .setSubMessage {
                // LinkMovementMethod is needed for the ClickSpan taps to register, and a highlight
                // colour of 0 removes the tint shown on a tapped span.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = 0
                val builder = SpannableStringBuilder()
                // The sub-message reads app name plus service agreement, then "and", then privacy
                // policy, and both coloured parts open their H5 pages.
                builder.addText(
                    "${getString(R.string.application_name)} ${TranslateResource.getStringResources("text_service_agreement")}",
                    ColorSpan("#ff3167"),
                    ClickSpan { H5.agreement() }
                )
                builder.addText(TranslateResource.getStringResources("and"))
                builder.addText(
                    TranslateResource.getStringResources("privacy_policy"),
                    ColorSpan("#ff3167"),
                    ClickSpan { H5.agreementPrivacy() }
                )
                text = SpannedString(builder)
                setVisible()
            }
            .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("accept"))
            .setListener { w, _ ->
                // 0 means accepted, -1 and 1 mean declined
                when (w) {
                    AgreementDialog.ACTION_DISMISS -> {
                        con.resume(false)
                    }

                    AgreementDialog.ACTION_POSITIVE_BUTTON_CLICKED -> {
                        con.resume(true)
                    }

                    AgreementDialog.ACTION_NEGATIVE_BUTTON_CLICKED -> {
                        con.resume(false)
                    }
                }
            }
            .build()
        con.invokeOnCancellation {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Every activity result goes to both managers; the Google handler receives no result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PRhFacebookLoginManager.handleResult(requestCode, resultCode, data)
        PRhGoogleLoginManager.handleResult(requestCode, data)
    }

    /**
     * Runs only while the decor view is visible; otherwise the callback does nothing, and the
     * loading popup is left as it is. Example: a new user via "google", "facebook" or "device"
     * goes to PRhPerfectInfoActivity with PRhLoginParamsBean(loginType). A new user via any other
     * type, or any returning user, goes straight to the main screen. After either route, loading
     * is hidden and this activity finishes.
     */
    override fun onUserLogin(loginType: String) {
        val decorView = window.decorView
        if (decorView.visibility == View.VISIBLE) {
            if (PRhUserInfoManager.isNewUser) {
                if (TextUtils.equals(loginType, "google")
                    || TextUtils.equals(loginType, "facebook")
                    || TextUtils.equals(loginType, "device")
                ) {
                    PRhPerfectInfoActivity.jump(
                        this,
                        PRhLoginParamsBean(loginType),
                    )
                } else {
                    PRhMainActivity.jumpFromLogin(this)
                }
            } else {
                PRhMainActivity.jumpFromLogin(this)
            }
            PopLoading.hide(this)
            finish()
        }
    }

    /**
     * The style is read from SplashResManager, where loadSplashShowResource or loadSplashShowError
     * stored it, so cleanup matches the background that was built. Removing the runnable stops the
     * pager loop, which would otherwise keep reposting itself every 3 s.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearResourceByDifferentStyle(SplashResManager.registerLoginStyle)
        handler?.removeCallbacks(runnable)
        PopupHelper.dispose()
    }

    /**
     * Only the PAG animation holds resources needing release here; the pager and scroll styles
     * need nothing beyond the runnable removal in onDestroy.
     */
    private fun clearResourceByDifferentStyle(registerLoginStyle: BgScrollStyle) {
        when (registerLoginStyle) {
            BgScrollStyle.ANIMATION -> {
                binding.bgAnimPag.stop()
                binding.bgAnimPag.freeCache()
            }

            else -> {

            }
        }
    }

    /**
     * Storing the style before changeBg keeps onDestroy's cleanup consistent with what changeBg
     * sets up.
     */
    private fun loadSplashShowResource(splashResBean: SplashResBean) {
        SplashResManager.registerLoginStyle = getStyleFromString(splashResBean.img.event)
        AppsFlyerUtils.addEvent(SplashResManager.splashShowedModeAfKeyName, hashMapOf())
        changeBg(SplashResManager.registerLoginStyle, splashResBean)
    }

    /**
     * The throwable is not inspected; any failure falls back to DEFAULT with the bundled
     * defaultBgList images.
     */
    private fun loadSplashShowError(throwable: Throwable) {
        SplashResManager.registerLoginStyle = BgScrollStyle.DEFAULT
        AppsFlyerUtils.addEvent(SplashResManager.splashShowedModeAfKeyName, hashMapOf())
        defaultStyle(defaultBgList)
    }

    /**
     * Uses only the Uri's path component and decodes it as a local file.
     */
    private fun loadPathToDrawable(path: Uri): Drawable {

        // 从文件路径加载图片
        val bitmap = BitmapFactory.decodeFile(path.path)

        // 转换为 Drawable
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Returns true at once when the box is ticked. Otherwise it starts the shake, which runs
     * alongside, and awaits the dialog; acceptance ticks the box, so later taps skip the dialog.
     */
    private suspend fun checkAgreement(): Boolean {
        val checked = binding.checkBox.isChecked
        if (checked) {
            return checked
        }
        checkBoxAnim(1f)
        val showDialogAwait = showAgreementDialog()
        if (showDialogAwait) {
            binding.checkBox.isChecked = true
        }
        return showDialogAwait
    }

    /**
     * Called once in initView and again on every translation update, so every translated label is
     * set here.
     */
    private fun setViewText() {
        binding.tvFacebook.text = TranslateResource.getStringResources("login_facebook")
        binding.tvGoogle.text = TranslateResource.getStringResources("login_google")
        binding.tvOther.text = TranslateResource.getStringResources("login_with_other_way")
        binding.checkBox.text = TranslateResource.getStringResources("agreement_hint_vone")
        binding.tvAnd.text = TranslateResource.getStringResources("and")
        PopupHelper.updateTextView(TranslateResource.getStringResources("latest_login"))
        binding.tvService.text = "${getString(R.string.application_name)} ${
            TranslateResource.getStringResources(
                "text_service_agreement"
            )
        }"
        binding.tvService.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.text =
            TranslateResource.getStringResources("privacy_policy")
        binding.tvPrivacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * The success callback receives the SplashResBean and the failure callback the throwable; the
     * first callback is an empty lambda.
     */
    private fun observeSplashRes(){
        SplashResManager.observeSplashRes(
            lifecycleScope, {}, ::loadSplashShowResource,
            ::loadSplashShowError, 2000L
        )
    }

    /**
     * The adapter loops the images with a fade transformer. The first advance comes after 3000 ms,
     * and the runnable then advances one page every 3000 ms on the main looper until onDestroy
     * removes it.
     */
    private fun setupLoopViewpager(imgList: List<Drawable>) {
        binding.bgDefault.adapter = InfinitePagerAdapter(imgList)
        binding.bgDefault.setPageTransformer(true, FadePageTransformer())

        handler = Handler(mainLooper)

        // 自动滚动监听器
        handler?.postDelayed(runnable, 3000)
    }

    /**
     * Each run smooth-scrolls to currentItem + 1 and reposts itself. With five images, the pages
     * change at 3 s, 6 s, 9 s and onward, and the infinite adapter keeps the loop going past the
     * last image.
     */
    private val runnable = object : Runnable {
        override fun run() {
            binding.bgDefault.setCurrentItem(binding.bgDefault.currentItem + 1, true)
            handler?.postDelayed(this, 3000)
        }
    }


    /**
     * Example: event "REG_C" maps to TOP_TO_BOTTOM, which reaches scrollStyle with orientation 1.
     * SWITCH_IMG requires localPath to be non-null, or the !! throws. For ANIMATION, a failed or
     * null PAG load leaves no background set up, with no fallback.
     */
    private fun changeBg(style: BgScrollStyle, splashResBean: SplashResBean) {
        when (style) {
            BgScrollStyle.LEFT_TO_RIGHT, BgScrollStyle.TOP_TO_BOTTOM -> {
                scrollStyle(style, splashResBean)
            }

            BgScrollStyle.SWITCH_IMG -> {
                val path = splashResBean.localPath
                switchImgStyle(path!!)
            }

            BgScrollStyle.DEFAULT -> {
                defaultStyle(defaultBgList)
            }

            BgScrollStyle.ANIMATION -> {
                val load = try {
                    PAGFile.Load(assets, "login_anim_bg_mimi.pag")
                } catch (e: Throwable) {
                    null
                }
                if (load != null) {
                    animationStyle(load)
                }
            }


        }
    }

    /**
     * Passes one drawable and orientation 0 for LEFT_TO_RIGHT, or bg_login1 and orientation 1 for
     * TOP_TO_BOTTOM; the looping pager and its handler are not set up in this style.
     */
    private fun scrollStyle(style: BgScrollStyle, splashResBean: SplashResBean) {
        binding.logoTipsText.visibility = View.VISIBLE
        binding.bgScroll.visibility = View.VISIBLE
        if (style == BgScrollStyle.LEFT_TO_RIGHT) {
            binding.bgScroll.setDrawable(R.drawable.x_3135_2340.resToDrawable())
            binding.bgScroll.setScrollOrientation(0)
        } else if (style == BgScrollStyle.TOP_TO_BOTTOM) {
            binding.bgScroll.setDrawable(R.drawable.bg_login1.resToDrawable())
            binding.bgScroll.setScrollOrientation(1)
        }
    }

    /**
     * Hides the logo, starts the PAG background and switches the controls to dark variants. The
     * Facebook button gets a blue background with a 30 dp corner radius, the texts turn #333333,
     * and the icons, divider lines and checkbox selector use their light-theme or dark resources.
     */
    private fun animationStyle(pagFile: PAGFile) {

        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor("#0078F9"))
        drawable.cornerRadius = 30f.dp

        // 显示动态图
        binding.logoImg.visibility = View.GONE
        binding.bgAnimPag.visibility = View.VISIBLE
        binding.bgAnimPag.startAnim(pagFile)
        val facebookBtn = binding.facebookBtn

        // update color
        facebookBtn.background = drawable
        binding.tvOther.setTextColor(Color.parseColor("#333333"))
        binding.checkBox.setTextColor(Color.parseColor("#333333"))
        binding.checkBox.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.selector_login_agreement_checkbox_for_light_theme,
            0,
            0,
            0
        )

        binding.ivAccount.setImageResource(R.drawable.login_icon_account_dark)
        binding.ivPhone.setImageResource(R.drawable.login_icon_phone_dark)
        binding.ivEmail.setImageResource(R.drawable.login_icon_email_dark)
        binding.lineViewLeft.setBackgroundResource(R.drawable.shape_login_line_dark)
        binding.lineViewRight.setBackgroundResource(R.drawable.shape_login_line_dark)
        binding.tvAnd.setTextColor(Color.parseColor("#333333"))

    }

    /**
     * Turns each resource id into a drawable and starts the looping pager with them.
     */
    private fun defaultStyle(resList: List<Int>) {
        val imgList = resList.map {
            it.resToDrawable()
        }
        bgList = imgList
        binding.bgDefault.visibility = View.VISIBLE
        setupLoopViewpager(imgList)
    }

    /**
     * Decodes each local file through loadPathToDrawable and feeds the results to the same looping
     * pager as the default style.
     */
    private fun switchImgStyle(localPath: List<Uri>) {
        val imgList = localPath.map {
            loadPathToDrawable(it)
        }
        bgList = imgList
        binding.bgDefault.visibility = View.VISIBLE
        setupLoopViewpager(imgList)
    }


    /**
     * Compares only the simple class name, so a top activity called "FacebookActivity" from any
     * package is finished when this screen restarts.
     */
    override fun onRestart() {
        super.onRestart()
        val topActivity = ActivityList.getTopActivity()
        if (topActivity != null) {
            topActivity.takeIf {
                it.javaClass.simpleName == "FacebookActivity"
            }?.finish()
        }
    }

    /**
     * Both tracking events fire before the agreement check, so they are recorded even when the
     * user declines; codeEntity is passed as it stands, possibly null.
     */
    private suspend fun phoneLogin() {
        PRhAgentEvent.onEvent("登录界面点击手机登录", "login_page_click_phone")
        AppsFlyerUtils.addEvent("phone_login_click", hashMapOf())
        val checkAgreement = checkAgreement()
        if (!checkAgreement) return
        PRhLoginPhoneActivity.jump(this, codeEntity)
    }

    private suspend fun emailLogin() {
        PRhAgentEvent.onEvent("登录界面点击邮箱登录", "login_page_click_email")
        AppsFlyerUtils.addEvent("email_login_click", hashMapOf())
        val checkAgreement = checkAgreement()
        if (!checkAgreement) return
        PRhLoginEmailActivity.jump(this)
    }


    /**
     * Passes the returned token and app id to openIdLogin with type "facebook"; unlike
     * googleLogin, no error callback is registered here.
     */
    private suspend fun faceBookLogin() {
        PRhAgentEvent.onEvent("登录界面点击Facebook登录", "login_page_click_facebook")
        AppsFlyerUtils.addEvent("facebook_login_click", hashMapOf())
        val checkAgreement = checkAgreement()
        if (!checkAgreement) return
        PRhFacebookLoginManager.faceBookLogin(this) {
            onSuccess { token, appId ->
                viewModel.openIdLogin("facebook", token, appId)
            }
        }
    }

    /**
     * Passes the returned token and app id to openIdLogin with type "google", and shows any error
     * message as a toast.
     */
    private suspend fun googleLogin() {
        PRhAgentEvent.onEvent("登录界面点击Google登录", "login_page_click_google")
        AppsFlyerUtils.addEvent("google_login_click", hashMapOf())
        val checkAgreement = checkAgreement()
        if (!checkAgreement) return
        PRhGoogleLoginManager.login(this) {
            onSuccess { token, appId ->
                viewModel.openIdLogin("google", token, appId)
            }
            onError {
                ToastUtils.showToast(it)
            }
        }
    }


    companion object {
        /**
         * Matching is exact and case-sensitive: "REG_A" gives ANIMATION, "REG_C" gives
         * TOP_TO_BOTTOM and "REG_D" gives SWITCH_IMG, which needs localPath. Both "REG_B" and any
         * unknown code, such as "reg_a", give DEFAULT; no code maps to LEFT_TO_RIGHT.
         */
        fun getStyleFromString(event: String): BgScrollStyle {

            return when (event) {
                "REG_A" -> {
                    BgScrollStyle.ANIMATION
                }

                "REG_B" -> {
                    BgScrollStyle.DEFAULT
                }

                "REG_C" -> {
                    BgScrollStyle.TOP_TO_BOTTOM
                }

                "REG_D" -> {
                    BgScrollStyle.SWITCH_IMG
                }

                else -> {
                    BgScrollStyle.DEFAULT
                }
            }
        }
    }
}
