/*
 * Runs the launch screen: it first checks that the device is supported, then lets StartHelper.init
 * run a callback that wires the view model and requests an advertising banner, and the banner's
 * arrival decides where the app goes next. On Android 12 and later, a present banner is handed to
 * AdStartActivity and this activity finishes. On older versions the banner image is shown here
 * with a skippable countdown before StartHelper.jumpAction is called. jumpAction is shared state:
 * it can come from a live room left open by an earlier run, and a non-empty banner action URL
 * overwrites it.
 */
package com.renmeza.Rhythm.ui.start

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApplication
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.tickFlow
import com.belviria.common.net.uploadlog.CrashReportHelper
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.pop.CommonTipDialog
import com.belviria.common.provider.SplashApiProvider
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.AssetsPreLoader
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.AdvertiseBannerBean
import com.renmeza.Rhythm.config.PRhApp
import com.renmeza.Rhythm.config.PRhModuleBridgeImpl
import com.renmeza.Rhythm.databinding.ActivityStartBinding
import com.renmeza.Rhythm.tools.util.PRhAgentEvent
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.Job
import java.util.HashMap

open class PRhStartActivity : FragmentActivity() {


    private val binding: ActivityStartBinding by PRhActivityViewBindingDelegate(this, ActivityStartBinding::class.java)

    private val viewModel: PRhStartViewModel by viewModels()

    /**
     * Kept so the asynchronous image callback reads the banner's action URL.
     */
    private var bannerBean: AdvertiseBannerBean? = null
    /**
     * Countdown job; click handlers cancel it and set it to null before navigating, so the
     * countdown's completion cannot navigate a second time.
     */
    private var timeJob: Job? = null
    /**
     * Empty means no deep link; it is passed as-is to StartHelper.jumpAction.
     */
    private var jumpAction = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // installSplashScreen is called before super.onCreate, as the splash library requires.
            val screen = installSplashScreen()
            super.onCreate(savedInstanceState)
            // 常驻启动页面，不消失
            screen.setKeepOnScreenCondition { true }
        } else {
            super.onCreate(savedInstanceState)
            // Only on versions below S is the activity registered in ActivityList.
            ActivityList.add(this)
        }

        setContentView(binding.root)

        // 检查当前设备是否被系统支持，不支持直接杀掉进程
        val application = PRhApp.instance as? CommonApplication
        // The comparison with true treats a failed cast (null application) as a supported device.
        if (application?.isNotSupportedDeviceType() == true) {
            CommonTipDialog.Builder(this)
                .setMessage(application.errorDeviceTypeMessage ?: "")
                .setPositiveButtonText("ok")
                .setActionListener {
                    // 杀进程
                    Process.killProcess(Process.myPid())
                }
                .setCancelListener {
                    // 杀进程
                    Process.killProcess(Process.myPid())
                }
                .build()
                .show()
            // Returning here skips StartHelper.init, so nothing else loads behind the dialog.
            return
        }

        // The observer is registered in initViewModel before requestAdBanner is issued, so the
        // banner result reaches setAdBanner.
        StartHelper.init(PRhModuleBridgeImpl()) {
            initView()
            initViewModel()
            AssetsPreLoader.init() // 本地进行预加载Assets文件
            viewModel.requestAdBanner()
            SplashResManager.loadSplashRes()
        }

        // Sent on every create that passes the device check, independent of the init callback.
        AppsFlyerUtils.addEvent("app_launch_event", HashMap())

        LiveRoomManager.apply {
            if (inLive) {
                jumpAction = if (inAnchor(PreferenceManager.instance.getUserId().toString())) {
                    "mimi://live/start"
                } else {
                    "mimi://live/room?id=${getRoomId()}"
                }
                exitRoom()
                LiveStatusLogHelper.writerLog("重启了应用，但是直播状态没有更新，这里重置直播状态 $jumpAction")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setAdBanner(bean: AdvertiseBannerBean?) {
        bannerBean = bean
        if (bean != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // No image is shown here; the image and action URLs, plus this intent's extras and
                // data, go to AdStartActivity.
                startActivity(Intent(this, AdStartActivity::class.java).apply {
                    putExtra("adUrl", bean.img_url ?: "")
                    putExtra("actionUrl", bean.action_url ?: "")
                    putExtras(intent.extras ?: Bundle())
                    this.data = intent.data
                })
                finish()
                return
            }
            ImageLoader.loadImage(this@PRhStartActivity, bean.img_url ?: "") { drawAble ->
                if (this@PRhStartActivity.isFinishing) {
                    return@loadImage
                }
                if (drawAble != null) {
                    binding.ivAdImage.setImageDrawable(drawAble)
                    // A non-empty banner action URL replaces any live-room link set in onCreate.
                    if (bannerBean?.action_url.isNullOrEmpty().not()) {
                        jumpAction = bannerBean?.action_url ?: ""
                    }
                    binding.ivAdImage.clickEvent {
                        timeJob?.let {
                            it.cancel()
                            timeJob = null
                        }
                        startHomeAvtivity()
                    }

                    binding.tvCountDown.clickEvent {
                        timeJob?.let {
                            it.cancel()
                            timeJob = null
                        }
                        startHomeAvtivity()
                    }

                    timeJob?.cancel()
                    // Five ticks: each tick shows the count followed by the translated "skip"
                    // label, and completion hides the label and navigates.
                    timeJob = lifecycleScope.tickFlow(
                        5,
                        {
                            binding.tvCountDown.visibility = View.VISIBLE
                            binding.tvCountDown.text = "${it}s " + TranslateResource.getStringResources("skip")
                        },
                        {
                            binding.tvCountDown.visibility = View.GONE
                            startHomeAvtivity()
                        }
                    )
                } else {
                    // If the image fails to load, the app goes home at once without waiting for
                    // the countdown.
                    startHomeAvtivity()
                }
            }
        } else {
            // A null banner skips the ad and navigates straight away.
            startHomeAvtivity()
        }
    }

    private fun startHomeAvtivity() {
        StartHelper.jumpAction(this, intent, jumpAction)
    }

    fun initView() {

        // Returning false removes the handler after one run, deferring delayInit, analytics and
        // crash reporting until the main queue is first idle.
        Looper.myQueue().addIdleHandler {
            viewModel.delayInit()
            PRhAgentEvent.onEvent("启动界面", "init_screen")
            intent.getStringExtra("crashLog")?.takeIf { it.isNotBlank() }?.let {
                // A non-blank crashLog extra is reported at ERROR level.
                CrashReportHelper.report(it, CrashReportHelper.CrashLevel.ERROR, 0)
            }
            false
        }
    }

    fun initViewModel() {
        viewModel.initProvider(SplashApiProvider(this))
        viewModel.bannerLiveData.observe(this) {
            setAdBanner(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with StartHelper.init in onCreate.
        StartHelper.onDestroy()
    }

    override fun onBackPressed() {
        // 拦截返回按键
    }

}
