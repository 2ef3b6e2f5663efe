/*
 * Provides a base activity for screens. Before creation it sets up a window whose content extends
 * under a transparent status bar, then inflates a root binding, and every setContentView call adds
 * its view into that binding's container. Slide animations run on entry and on finish.
 * Scene-transition starts keep one pending reenter callback, which blocks further starts until
 * onActivityReenter or onActivityResult consumes it; postponed enter transitions are forced to
 * start after 800 ms. The activity is registered as an API error observer from onCreate to
 * onDestroy, and analytics page begin and end calls are paired in onStart and onStop.
 */
package com.belviria.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.res.AnimationResources
import app.res.ViewIds
import com.mivotec.common.databinding.ActivityRootRefactorBinding
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.event.UiEvent
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.launchWithMainDispatcher
import com.belviria.common.log.logger.Logger
import com.belviria.common.pop.ConfirmDialog
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.troll.ServiceErrorController
import com.belviria.common.troll.error.ApiErrorObserver
import com.belviria.common.utils.ActionHeartBeat
import com.belviria.common.utils.LanguageUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.widget.swipebacklayout.app.SwipeBackActivity
import com.tendcloud.tenddata.TalkingDataSDK
import com.solrorel.vshow.channellibrary.pay.PayApiHelper
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * 项目Activity基类
 */
abstract class RootActivity : SwipeBackActivity(), ApiErrorObserver {
    /**
     * HAS_ANIMATION is put on intents started through the scene-transition helpers, and the
     * started RootActivity reads it to decide whether to schedule its postponed enter transition.
     */
    companion object {
        /**
         * 是否带转场动画
         */
        private const val HAS_ANIMATION = "hasAnimation"

        /**
         * 结果码 - 在需要等待转场动画结束才能获取ActivityResult的场景下使用
         */
        const val RESULT_REENTER = -2
    }

    enum class StatusBarIconAndTextStyle {
        /**
         * 浅色状态栏
         */
        LIGHT,

        /**
         * 深色状态栏
         */
        DARK
    }

    /**
     * The binding is lateinit and inflated in onCreate, so the setContentView overrides fail if a
     * subclass calls them before super.onCreate.
     */
    private lateinit var binding: ActivityRootRefactorBinding

    // 标记是否需要修复 android 8.0 系统透明主题漏洞
    private var needFixAndroidOreoOrientationBug = false

    /**
     * ActivityResult回调 - 在需要等待转场动画结束才能获取ActivityResult结果的场景下使用
     */
    private var reenterCallback: ((RootActivity, resultCode: Int, data: Intent?, byReenter: Boolean) -> Unit)? = null

    /**
     * 标记是否延迟执行过渡动画
     */
    private var isEnterPostponed = false

    /**
     * 屏幕实际高度
     */
    var screenHeight = 0
        /**
         * Set only in onCreate, so it reads 0 until then.
         */
        private set

    /**
     * 状态栏占位View
     */
    private var statusBarSpace: View? = null

    /**
     * 是否开启动画
     */
    private var animationEnable = true

    /**
     * 是否显示异常提示
     */
    var showError = true

    /**
     * MIUI 设置状态栏字体颜色
     *
     * @param window 当前窗口
     * @param dark   状态栏颜色是否为深色
     * @return 是否设置成功
     */
    private fun MIUISetStatusBarLightMode(window: Window?, dark: Boolean): Boolean {
        // Returns true only when window is non-null and every reflective step succeeds; where the
        // MIUI class does not exist, Class.forName throws, and the empty catch leaves result
        // false.
        var result = false
        if (window != null) {
            val clazz = window.javaClass
            try {
                var darkModeFlag = 0
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                // setExtraFlags takes a value and a mask. Dark passes the flag as both to set it,
                // and light passes 0 with the same mask to clear only that bit.
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag) //黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag) //清除黑色字体
                }
                result = true
            } catch (ignored: Exception) {

            }

        }
        return result
    }

    /**
     * 延迟执行过渡动画
     */
    private fun delayStartPostponedEnterTransition() {
        // 没有转场动画时,不需要延迟执行过渡动画
        if (intent.getBooleanExtra(HAS_ANIMATION, false)) {
            // Scheduled only when the current intent carries HAS_ANIMATION; after 800 ms the
            // transition is started only if still postponed, so one that a subclass already
            // started is not started again.
            launchWithMainDispatcher {
                delay(800)
                if (isEnterPostponed) {
                    startPostponedEnterTransition()
                }
            }
        }
    }

    /**
     * 修复 android 8.0 系统透明主题漏洞
     */
    private fun fixAndroidOreoOrientation() {
        // Rewrites the private mActivityInfo field of Activity by reflection to
        // SCREEN_ORIENTATION_UNSPECIFIED; any failure, such as a missing field, is swallowed and
        // the declared orientation stays.
        try {
            val declaredField = Activity::class.java.getDeclaredField("mActivityInfo")
            declaredField.isAccessible = true
            val activityInfo = declaredField.get(this)
            if (activityInfo != null) {
                (activityInfo as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * 判断 android 8.0 系统是否使用透明主题
     */
    @SuppressLint("PrivateApi")
    private fun needFixAndroidOreoOrientationBug(): Boolean {
        // Checked only on API 26 exactly: the theme's attributes for the internal Window styleable
        // are passed to the hidden ActivityInfo.isTranslucentOrFloating, and any reflection
        // failure yields false, so the fix is skipped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return try {
                val declaredClass = Class.forName("com.android.internal.R\$styleable")
                val declaredField = declaredClass.getField("Window")
                val obj = declaredField.get(null)
                val typedArray = obtainStyledAttributes(obj as IntArray)
                val isTranslucentOrFloatingMethod = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                isTranslucentOrFloatingMethod.isAccessible = true
                val result = isTranslucentOrFloatingMethod.invoke(null, typedArray) as Boolean
                typedArray.recycle()
                result
            } catch (e: Throwable) {
                false
            }

        }
        return false
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the language stored in PreferenceManager before the activity
        // attaches, so resources loaded afterwards resolve in that language.
        super.attachBaseContext(LanguageUtil.changeAppLanguage(newBase, PreferenceManager.getInstance().appLanguage))
    }

    /**
     * 设置切换动画
     *
     * @param type 0入场,1出场
     */
    private fun setActivityAnimation(type: Int) {
        // Type 0 slides the new screen in from the right over a static old one, and any other type
        // slides it out; with animationEnable false both cases pass 0, 0, so
        // setAnimationEnable(false) followed by finish() shows no animation.
        if (type == 0) {
            if (animationEnable) {
                overridePendingTransition(AnimationResources.slide_in_right, AnimationResources.anim_no)
            } else {
                overridePendingTransition(0, 0)
            }
        } else {
            if (animationEnable) {
                overridePendingTransition(AnimationResources.anim_no, AnimationResources.slide_out_right)
            } else {
                overridePendingTransition(0, 0)
            }
        }
    }

    protected open fun setAnimationEnable(enable: Boolean) {
        // Entry reads this flag inside RootActivity.onCreate, so a subclass must set it before
        // calling super.onCreate to affect the entry animation.
        animationEnable = enable
    }

    /**
     * 设置全面屏最大宽高比
     */
    private fun setMaxAspect() {
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        } catch (ignored: Exception) {
        }

        // Writes "android.max_aspect" as the string of 2.1f / 1f, which is "2.1"; a failed lookup
        // or a null metaData bundle skips the write.
        applicationInfo?.metaData?.putString("android.max_aspect",
                (2.1f / 1f).toString())
    }

    override fun finish() {
        // super.finish runs first and overridePendingTransition comes after it, because the exit
        // animation applies to the transition that finish starts.
        super.finish()
        ConfirmDialog.obtain().dismiss2(this)
        PopMenuView.getInstance().close()
        hideSoftInput()
        setActivityAnimation(1)
        CommonApp.iBridgeListener?.closePushNoticeView()
    }

    override fun handleError(code: Int, msg: String?, status: String, extras: String?, internalProcessing: Boolean) {
        val `object`: JSONObject
        // A null or malformed extras makes the JSONObject constructor throw, so the method returns
        // with showError unchanged; otherwise showError takes the handler's result, or true when
        // no errorCodeHandle is set.
        try {
            `object` = JSONObject(extras)
        } catch (e: Throwable) {
            return
        }

        showError = CommonApp.errorCodeHandle?.invoke(`object`, true, "", internalProcessing) ?: true

    }

    /**
     * 隐藏输入法
     */
    fun hideSoftInput(currentFocus: View? = null) {
        currentFocus?.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a view the decor view's token is used; if the decor view does not exist yet,
        // peekDecorView returns null and a null token is passed.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken ?: window.peekDecorView()?.windowToken, 0)
    }

    /**
     * 隐藏状态栏
     */
    open fun hideStatusBar() {
        statusBarSpace?.visibility = View.GONE
    }

    /**
     * 初始化状态栏
     */
    protected open fun initStatusBar() {
        // The spacer's height equals the status bar height, and it is not attached to a parent
        // here; showStatusBar and hideStatusBar do nothing until this runs, because statusBarSpace
        // stays null.
        statusBarSpace = View(this@RootActivity)
        val layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                ScreenUtil.statusBarHeight)
        statusBarSpace!!.layoutParams = layoutParams
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // The callback fires once, from whichever of onActivityReenter (byReenter true) or
        // onActivityResult (false) comes first, and is then cleared so the other one skips it.
        if (reenterCallback != null) {
            reenterCallback!!.invoke(this, resultCode, data, true)
            reenterCallback = null
            launchWithMainDispatcher {
                delay(800)
                if (isEnterPostponed) {
                    startPostponedEnterTransition()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (reenterCallback != null) {
            reenterCallback!!.invoke(this, resultCode, data, false)
            reenterCallback = null
        }

        // Every result also goes to the pay helper with its request code, whether or not a
        // callback was pending.
        PayApiHelper.handlePayCallback(this, requestCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation fix, the max aspect and the window attributes run before super.onCreate,
        // so the orientation and window flags are set before the platform's creation step.
        needFixAndroidOreoOrientationBug = needFixAndroidOreoOrientationBug()
        if (needFixAndroidOreoOrientationBug) {
            fixAndroidOreoOrientation()
        }
        setMaxAspect()
        setWindowAttributes()
        super.onCreate(savedInstanceState)

        binding = ActivityRootRefactorBinding.inflate(layoutInflater)
        // super.setContentView is used because this class's own override adds views into the
        // binding's container instead of setting the root.
        super.setContentView(binding.root)

        // Real size covers the whole display, status and navigation bar areas included.
        screenHeight = Point().also { windowManager.defaultDisplay.getRealSize(it) }.y

        // 设置Activity切换动画
        setActivityAnimation(0)
        // 延迟执行过渡动画
        delayStartPostponedEnterTransition()
        ServiceErrorController.getInstance().registerObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        reenterCallback = null
        ServiceErrorController.getInstance().unregisterObserver(this)
        PopLoading.hide()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, including the HAS_ANIMATION check below, see the
        // new intent instead of the one from creation.
        setIntent(intent)
        com.belviria.CommonApp.iBridgeListener?.notifyActionHandle(intent, this)
        // 延迟执行过渡动画
        delayStartPostponedEnterTransition()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Keyed by the simple class name, so two activities with the same simple name in different
        // packages share a mapping entry and an analytics page name.
        PageMappingManager.setPageMapping(javaClass.simpleName)
        Logger.logVerbose("======javaClass.simpleName=====" + javaClass.simpleName)
        com.belviria.CommonApp.iBridgeListener?.closePushNoticeView()
        ActionHeartBeat.refreshCreateIn("")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        com.belviria.CommonApp.iBridgeListener?.closePushNoticeView()
    }

    override fun onStart() {
        super.onStart()
        TalkingDataSDK.onPageBegin(this, javaClass.simpleName)
    }

    override fun onStop() {
        super.onStop()
        TalkingDataSDK.onPageEnd(this, javaClass.simpleName)
    }

    override fun postponeEnterTransition() {
        // isEnterPostponed mirrors the platform state through this override and
        // startPostponedEnterTransition, so the delayed starts know whether a start is still due.
        isEnterPostponed = true
        super.postponeEnterTransition()
    }

    fun registerUiEvent(uiEvent: UiEvent) {
        // Navigate runs the caller's block on the intent before starting it, Show with empty text
        // keeps the loading popup's text unchanged, and SystemCheckInfoFinishMe does nothing here.
        when (uiEvent) {
            is UiEvent.Finish -> finish()
            is UiEvent.ShowToast -> ToastUtils.showToast(uiEvent.text)
            is UiEvent.Navigate -> {
                val intent = Intent(this, uiEvent.cls)
                uiEvent.block.invoke(intent)
                startActivity(intent)
            }
            is UiEvent.Show -> {
                if (uiEvent.text.isNotEmpty())
                    PopLoading.setText(uiEvent.text).show(this)
                else
                    PopLoading.show(this)
            }
            is UiEvent.Hide -> {
                PopLoading.hide(this)
            }
            is UiEvent.SystemCheckInfoFinishMe -> {}
        }
    }

    /**
     * 场景动画Activity跳转
     */
    fun sceneTransitionAnimationStartActivity(
            intent: Intent,
            options: Bundle,
            reenterCallback: (RootActivity, resultCode: Int, data: Intent?, byReenter: Boolean) -> Unit
    ) {
        // Delegates with a fixed request code, so the result arrives through onActivityResult like
        // any other request.
        sceneTransitionAnimationStartActivityForResult(intent, 65535, options, reenterCallback)
    }

    /**
     * 场景动画Activity跳转
     */
    fun sceneTransitionAnimationStartActivityForResult(
            intent: Intent,
            requestCode: Int,
            options: Bundle,
            reenterCallback: (RootActivity, resultCode: Int, data: Intent?, byReenter: Boolean) -> Unit
    ) {
        // 这个方法可能会被界面连续点击,为了防止多次start,所以判断一下如果this.reenterCallback不为null,那么说明还没有结束转场动画,需要忽略本次跳转请求,否则,新的reenterCallback会覆盖旧的reenterCallback。
        if (this.reenterCallback == null) {
            // 设置重返回调
            this.reenterCallback = reenterCallback
            intent.putExtra(HAS_ANIMATION, true)
            // Calls super directly because this class's override would drop the start now that
            // reenterCallback is non-null.
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * 设置内容View
     */
    override fun setContentView(layoutResID: Int) {
        // Inflated with a null parent, so the layout's root params are discarded and replaced by
        // MATCH_PARENT FrameLayout params in the overload below.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false))
    }

    /**
     * 设置内容View
     */
    override fun setContentView(view: View?) {
        if (view == null) {
            return
        }
        val params = FrameLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT)
        // Views are added, not swapped, so two calls leave both views stacked in the container.
        binding.contentLayoutBase.addView(view, params)
    }

    protected open fun setFragment(fragment: BaseFragment) {
        val containerId = ViewIds.contentLayout
        // The fragment is committed only when a view with ViewIds.contentLayout exists; otherwise
        // the call does nothing, and commit runs the replacement asynchronously.
        if (findViewById<View?>(containerId) != null) {
            val supportFragmentManager = supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(containerId, fragment).commit()
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // When the fix was applied, every orientation request, including those from subclasses, is
        // ignored for this activity's lifetime.
        if (needFixAndroidOreoOrientationBug) {
            return
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * 设置状态栏图标和文字样式
     */
    protected fun setStatusBarIconAndTextStyle(style: StatusBarIconAndTextStyle) {
        val decorView = window.decorView
        val window = window

        // DARK sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the platform flag for dark status bar icons,
        // and LIGHT clears it. If vis has that bit set and LIGHT is chosen, vis and the inverted
        // flag clears only that bit and keeps the layout flags set in setWindowAttributes.
        val dark = style === StatusBarIconAndTextStyle.DARK
        MIUISetStatusBarLightMode(window, dark)
        if (style !== StatusBarIconAndTextStyle.DARK) {
            window.navigationBarColor = Color.WHITE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val vis = decorView.systemUiVisibility
                if ((vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                    decorView.systemUiVisibility = vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        } else {
            window.navigationBarColor = 0xFF151515.toInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val vis = decorView.systemUiVisibility
                decorView.systemUiVisibility = vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

    }

    /**
     * 设置窗口属性
     */
    protected open fun setWindowAttributes() {
        window.run {
            // 清除状态栏透明标识
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // 内容延伸到状态栏下方
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // 添加标识支持绘制状态栏背景
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 设置状态栏的背景颜色为透明
            statusBarColor = Color.TRANSPARENT
        }
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.LIGHT)
    }

    /**
     * 显示输入法并且聚焦
     */
    fun showSoftInput(view: EditText) {
        // The view is made focusable first because requestFocus fails on a view that cannot take
        // focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 显示状态栏
     */
    open fun showStatusBar() {
        statusBarSpace?.visibility = View.VISIBLE
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // 这个方法可能会被界面连续点击,为了防止多次start,所以判断一下如果this.reenterCallback不为null,那么说明还没有结束转场动画,需要忽略本次跳转请求,否则,新的reenterCallback会覆盖旧的reenterCallback。
        if (reenterCallback == null) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    override fun startPostponedEnterTransition() {
        // Cleared before super, so the 800 ms fallbacks see the transition as started and do not
        // start it again.
        isEnterPostponed = false
        super.startPostponedEnterTransition()
    }
}
