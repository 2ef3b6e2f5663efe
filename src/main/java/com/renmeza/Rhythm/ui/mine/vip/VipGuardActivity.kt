/*
 * Hosts a two-tab pager, guard purchase and VIP, that opens either full screen or as a bottom
 * sheet of a given height, and can show a VIP expiry banner over it. The launch helpers put the
 * tab, preselected VIP level, target user and guard type into the Intent, and they also set the
 * companion fields isHalf and dialogHeight. onCreate, initView and statusBarsLight read those
 * fields afterwards, so they must be set before the activity starts. Each pager page is a
 * VipGuardFragment built from the extras, and page scrolling moves the banner and toggles the
 * settings icon. checkVipExpire fetches the reminder, and tapping close sends a do-not-disturb
 * request before hiding the banner.
 */
package com.renmeza.Rhythm.ui.mine.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.belviria.common.extension.fitStatusBar
import com.belviria.common.extension.onClick
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.model.VipExpirationReminderEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityVipGuardBinding
import com.renmeza.Rhythm.databinding.LayoutVipExpireBinding
import com.renmeza.Rhythm.ui.mine.vip.base.QuickTransparentActivity
import com.renmeza.Rhythm.ui.mine.vip.setting.VipPrivilegeSettingActivity
import kotlin.LazyThreadSafetyMode

/**
 * 购买守护 和 Vip的Activity
 */
class VipGuardActivity : QuickTransparentActivity() {
    companion object {
        private const val TAB_TYPE = "tab_type"    //Tab的标签 0-守护 1-Vip
        private const val SELECT_VIP = "select_vip"   //选中的vip级别
        private const val TARGET_UID = "targetUid"   //给其他人购买守护
        private const val GUARD_TYPE = "guard_type"   //给其他人购买守护等级

        /**
         * Shared by every instance; each call to toVipGuard overwrites it with the mode of the
         * latest launch.
         */
        var isHalf = false
        /**
         * Height from the latest launch, returned by pageHeight so the settings screen opens at
         * the same height.
         */
        private var dialogHeight = 0

        /**
         * @param context
         * @param targetUid
         * @param dialogHeight  0代表是以正常的Actviity进行操作
         */
        fun toGuard(context: Context, dialogHeight: Int = 0, targetUid: String? = null) {
            // Tab 0 is the guard page; the VIP level stays 0 and guardType stays -1.
            toVipGuard(context, 0, dialogHeight = dialogHeight, targetUid = targetUid)
        }

        fun toGuardTarget(context: Context, guardType: Int, targetUid: String) {
            // Buying a guard for someone else always opens full screen, because dialogHeight is 0.
            toVipGuard(context, 0, 0, 0, targetUid, guardType)
        }


        /**
         * @param context
         * @param selectVip
         * @param dialogHeight    0代表是以正常的Actviity进行操作
         */
        fun toVip(context: Context?, selectVip: Int = 0, dialogHeight: Int) {
            toVipGuard(context, 1, selectVip, dialogHeight)
        }

        fun toVip(context: Context?, selectVip: Int = 0) {
            toVipGuard(context, 1, selectVip, 0)
        }

        fun pageHeight(): Int {
            return dialogHeight
        }

        private fun toVipGuard(
            context: Context?,
            type: Int,
            selectVip: Int = 0,
            dialogHeight: Int = 0,
            targetUid: String? = null,
            guardType: Int = -1
        ) {
            // For example, dialogHeight 600 gives a half sheet built from the base intent that
            // carries the height, while 0 gives a plain full-screen Intent.
            isHalf = dialogHeight > 0
            this.dialogHeight = dialogHeight
            val intent = if (isHalf) QuickTransparentActivity.buildBaseIntent(dialogHeight) else Intent()
            intent.putExtra(TAB_TYPE, type)
            intent.putExtra(SELECT_VIP, selectVip)
            intent.putExtra(GUARD_TYPE, guardType)
            // The extra is written only when a target is given, so getStringExtra returns null
            // when buying for oneself.
            if (targetUid != null) {
                intent.putExtra(TARGET_UID, targetUid)
            }
            // With a null context the companion state is still updated, but nothing is started.
            if (context != null) {
                intent.setClass(context, VipGuardActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    private val mBinding: ActivityVipGuardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVipGuardBinding.inflate(layoutInflater)
    }

    override val contentView: View
        get() = mBinding.root

    override fun initView() {
        super.initView()
        // Only the full-screen layout shifts the back button below the status bar.
        if (!isHalf) mBinding.ivBack.fitStatusBar()
        setSwipeBackEnable(false)
        statusBarsLight(false)
        initViewPager()
        initListener()
    }

    private fun initListener() {
        mBinding.ivBack.onClick { finish() }
        mBinding.ivVipSet.onClick {
            VipPrivilegeSettingActivity.jump(this, pageHeight())
        }
        with(mBinding.viewPager) {
            doSelected {
                // The settings icon shows only on the VIP page, index 1.
                mBinding.ivVipSet.visibility = if (it == 1) View.VISIBLE else View.INVISIBLE
                // While the banner is visible, the status-bar appearance follows the page: light
                // on VIP, dark on guard.
                if (vipBinding?.root?.visibility == View.VISIBLE) {
                    statusBarsLight(it == 1)
                }
            }

            doScrolled { position, offset, offsetPixel ->
                if (vipBinding?.root?.visibility == View.VISIBLE) {
                    // Between pages 0 and 1, position is 0 and offsetPixel rises to the screen
                    // width, so the banner slides in with the VIP page. On a 1080px screen,
                    // halfway (540px) gives translationX 540.
                    if (position == 1) {
                        vipBinding?.root?.translationX = 0f
                    } else {
                        vipBinding?.root?.translationX =
                            ScreenUtil.screenWidth - offsetPixel.toFloat()
                    }
                }
            }
        }
    }

    private fun initViewPager() {
        // A missing extra falls back to 0, the guard tab.
        val type = intent.getIntExtra(TAB_TYPE, 0)
        mBinding.ivVipSet.visibility = if (type == 1) View.VISIBLE else View.INVISIBLE
        mBinding.viewPager.bindSlidingAdapter(
            this, listOf(TranslateResource.getStringResources("guard_someone"), "Vip")
        ) {
            // Each page gets its index as the tab type plus the same launch extras.
            VipGuardFragment.newInstance(
                it,
                intent.getIntExtra(SELECT_VIP, 0),
                intent.getStringExtra(TARGET_UID),
                intent.getIntExtra(GUARD_TYPE, -1)
            )
        }
        mBinding.tabLayout.setTextSelectSize(16f.dp)
        mBinding.tabLayout.setViewPager(mBinding.viewPager.vp)
        // The initial tab is selected only after the pager and tab layout are linked.
        mBinding.tabLayout.currentTab = type
    }

    internal fun statusBarsLight(isLight: Boolean) {
        // The bottom-sheet mode never changes the status-bar appearance.
        if (isHalf) return
        WindowCompat.getInsetsController(window, binding.root).apply {
            isAppearanceLightStatusBars = isLight
        }
    }

    /**
     * 过期提醒
     */
    fun checkVipExpire() {
        // The method returns silently when no service instance is available.
        val api: BaseApiService = RetrofitManager.getService(BaseApiService::class.java) ?: return
        RetrofitManager.performRequest(
            api.vipExpirationReminder(),
            object : NetSubscriber<BaseResponse<VipExpirationReminderEntity>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: BaseResponse<VipExpirationReminderEntity>) {
                    val body = t.data
                    // The banner appears only when the server sends isShow == 1.
                    if (body == null || body.isShow != 1) return
                    // A ViewStub loses its parent once inflated, so the binding is created only on
                    // the first call, and later calls reuse vipBinding.
                    if (mBinding.expireLayout.parent != null) {
                        vipBinding = LayoutVipExpireBinding.bind(mBinding.expireLayout.inflate())
                    }
                    statusBarsLight(true)
                    vipBinding?.root?.isVisible = true
                    vipBinding?.tvVipMsg?.text = t.data?.msg
                    // The banner hides only after the do-not-disturb request succeeds.
                    vipBinding?.ivVipClose?.onClick {
                        RetrofitManager.performRequest(
                            api.vipExpirationReminderDnd(),
                            object : NetSubscriber<BaseResponse<String>>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                }

                                override fun onNextEvent(t: BaseResponse<String>) {
                                    statusBarsLight(false)
                                    vipBinding?.root?.isVisible = false
                                }
                            },
                            true,
                            null,
                            Lifecycle.Event.ON_DESTROY
                        )
                    }
                }
            },
            true,
            null,
            Lifecycle.Event.ON_DESTROY
        )
    }

    /**
     * Stays null until the banner stub is first inflated, so every access goes through ?.
     */
    internal var vipBinding: LayoutVipExpireBinding? = null
    /**
     * The sheet-style presentation is used only in half mode.
     */
    override fun isBottomShow(): Boolean {
        return isHalf
    }

    /**
     * The jump animation is never turned off.
     */
    override fun shutJumpAnim(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents marked as coming from a notification leave the current page untouched.
        if (intent.getStringExtra("from") == "notify") return
        (mBinding.viewPager.fm?.findFragmentByTag(
            "f" + mBinding.viewPager.vp.adapter?.getItemId(
                mBinding.viewPager.currentItem
            ).toString()
        ))
            .takeIf { it is VipGuardFragment }
            ?.let {
                // The current page's fragment is found by the tag "f" plus its adapter item id.
                // Only a VipGuardFragment is switched to the SELECT_VIP level from the new intent,
                // which defaults to 0.
                val guard = it as VipGuardFragment
                guard.setCurrentTab(intent.getIntExtra(SELECT_VIP, 0))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate builds the window, and it depends on
        // isHalf having been set by the launch helper.
        setTheme(if (isHalf) R.style.hl else R.style.o)
        super.onCreate(savedInstanceState)
    }
}
