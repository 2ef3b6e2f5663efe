/*
 * Bottom panel shown before speed dating starts. It shows the user's dating cover and its review
 * state, an optional price row, a beauty button and a start button. When attached, it fetches
 * start info from the server, and each new value of AVChatManager.videoChatJiaLiveData fetches it
 * again. The answer goes to showDatingCover, which sets the hasCover flag. A start press passes a
 * memory check and a permission check before startSpeedDating, which refreshes the cover state
 * when needed and then calls dating; on success, dating switches AVChatManager into speed dating
 * and hides this panel.
 */
package com.norravo.avchat.widget

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.data.getSpValue
import com.belviria.common.data.putSpValue
import com.belviria.common.extension.onClick
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.pop.AlertDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.model.StartDatingModel
import com.model.TRTCSDKConfig
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.IncomingTelegramHandler
import com.norravo.avchat.MyDatingCoverActivity
import com.norravo.avchat.R
import com.norravo.avchat.api.service.AVChatApiService
import com.norravo.avchat.databinding.LayoutBeforeSpeedDatingBottomBinding

class BeforeSpeedDatingBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnPermissionResult {

    /**
     * Passing this as parent to inflate attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding: LayoutBeforeSpeedDatingBottomBinding =
        LayoutBeforeSpeedDatingBottomBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Whether the user has a usable cover. Only showDatingCover sets it, and dating refuses to
     * start while it is false. It starts false, so a start press before any refresh always
     * refetches the state first.
     */
    private var hasCover = false
    /**
     * The emitted value is ignored; any change just reruns initData so the price row and cover
     * stay current.
     */
    private val observer = Observer<String> {
        initData()
    }

    init {
        // Total device memory is read once at construction and then checked on every start press.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        //低于1G不允许使用
        binding.coverLayout.updateLayoutParams {
            height = (binding.coverLayout.layoutParams.width.times(4).div(3))
        }
        binding.coverLayout.onClick {
            uploadDatingCover()
        }
        binding.actionBeforeSpeedBeauty.onClick {
            AVChatManager.beautySettingsDialog?.show()
        }
        binding.actionBeforeSpeedStart.onClick {
            // 1024 * 1024 * 1024 is 1,073,741,824 bytes, which still fits in an Int; a device
            // reporting less total memory gets the notice dialog and never starts.
            if (info.totalMem < 1024 * 1024 * 1024) {
                showDeviceErrorDialog()
                return@onClick
            }
            // Without the permission, a request is made with this as the OnPermissionResult, and
            // permissionResult resumes at startSpeedDating only if it is granted. The cast assumes
            // the context is an Activity.
            if (!PermissionUtils.checkPermission(context)) {
                PermissionUtils.requestPermission(context as Activity, this)
                return@onClick
            }
            startSpeedDating()
        }
        binding.actionBeforeSpeedStart.text =
            TranslateResource.getStringResources("index_start_order")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs before initData and the activity lookup below, which both read context;
        // showDatingCover also casts context to AppCompatActivity.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        initData()
        binding.beforeSpeedBeautyText.text = TranslateResource.getStringResources("text_beauty")
        (OtherUtils.findContextTargetActivity(context) as? AppCompatActivity)?.let { activity ->
            // 价格相关
            AVChatManager.videoChatJiaLiveData.observe(activity, observer)
        }
        // The same three views get their press effect removed in onDetachedFromWindow.
        PressEffectUtil.addPressEffect(
            binding.coverLayout,
            binding.actionBeforeSpeedBeauty,
            binding.actionBeforeSpeedStart
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once the observer is removed, a detached panel no longer refetches on price changes.
        AVChatManager.videoChatJiaLiveData.removeObserver(observer)
        PressEffectUtil.removePressEffect(
            binding.coverLayout,
            binding.actionBeforeSpeedBeauty,
            binding.actionBeforeSpeedStart
        )
    }

    /**
     * Fetches the dating start configuration and, when data is non-null, refreshes the cover, the
     * cover hint and the price row. Errors only reach the base subscriber, so the current UI stays
     * as it was.
     */
    private fun initData() {
        RetrofitManager.getService(BaseApiService::class.java)
            ?.datingStartInfo()?.let { request ->
                RetrofitManager.performRequest(request, object : NetSubscriber<TRTCSDKConfig>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: TRTCSDKConfig) {
                        t.data?.let { data ->
                            //界面相关
                            showDatingCover(data)
                            binding.datingCoverHint.text = data.datingCoverHint
                            // The price row and its settings link show only when
                            // videoChatJiaIsShow is exactly 1; any other value hides both.
                            if (data.videoChatJiaIsShow == 1) {
                                binding.videoChatJia.visibility = VISIBLE
                                binding.videoChatJiaToSet.visibility = VISIBLE
                                // The listener is set again on every refresh; the fee settings
                                // screen opens through CommonApp.iBridgeListener, and nothing
                                // happens if that listener is null.
                                binding.videoChatJiaToSet.onClick {
                                    this@BeforeSpeedDatingBottomLayout.context?.apply {
                                        CommonApp.iBridgeListener?.toFeeSettingActivity(this)
                                    }
                                }
                                // The translated label is followed directly by the server's price
                                // text.
                                binding.videoChatJia.text =
                                    TranslateResource.getStringResources("text_price") + data.videoChatJiaText
                            } else {
                                binding.videoChatJia.visibility = GONE
                                binding.videoChatJiaToSet.visibility = GONE
                            }
                            //封面状态
                            if (data.datingCoverCheckState == "3" && CommonApp.application.getSpValue(
                                    "show_dating_cover_pass_uid_" + PreferenceManager.instance.userId, 0
                                ) == 0
                            ) {
                                // For a passed cover, a flag keyed by the user id goes from 0 to 1
                                // once, so later refreshes see 1 and skip this write.
                                this@BeforeSpeedDatingBottomLayout.context?.run {
                                    CommonApp.application.putSpValue(
                                        "show_dating_cover_pass_uid_" + PreferenceManager.instance.userId, 1
                                    )
                                }
                            }
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Maps the review state to the image, scale type and hint, and sets hasCover. Images load
     * asynchronously and only a non-null bitmap changes the view, while hasCover is set at once.
     * Each branch skips the UI while the hosting activity is finishing or destroyed.
     */
    private fun showDatingCover(data: TRTCSDKConfig.Data?) {
        when (data?.datingCoverCheckState) {
            "0", "2" -> {// 上传被拒或者初始状态
                if (context != null && !(context as AppCompatActivity).isFinishing && !(context as AppCompatActivity).isDestroyed) {
                    // For state "0" or "2", an empty cover URL means no cover, so the camera
                    // placeholder is centered; a URL means an existing cover still counts. Here
                    // hasCover only changes while the activity is alive.
                    if (data.datingCover.isEmpty()) {
                        hasCover = false
                        binding.cover.setImageBitmap(null)
                        binding.cover.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        binding.cover.setImageResource(R.drawable.ic_upload_cover_camera)
                        binding.uploadCoverHint.text =
                            TranslateResource.getStringResources("add_cover") // 添加封面
                    } else {
                        hasCover = true
                        ImageLoader.loadImage(context, data.datingCover) { bitmap ->
                            bitmap?.let {
                                binding.cover.setImageBitmap(null)
                                binding.cover.scaleType = ImageView.ScaleType.CENTER_CROP
                                binding.cover.setImageDrawable(it)
                                binding.uploadCoverHint.text =
                                    TranslateResource.getStringResources("change_cover") // 修改封面
                            }
                        }
                    }
                }
            }

            "1" -> {// 审核中
                // Under review, the cover counts as present and the audit cover is shown instead
                // of datingCover.
                hasCover = true
                if (context != null && !(context as AppCompatActivity).isFinishing && !(context as AppCompatActivity).isDestroyed) {
                    ImageLoader.loadImage(context, data.auditCover) { bitmap ->
                        bitmap?.let {
                            binding.cover.setImageBitmap(null)
                            binding.cover.scaleType = ImageView.ScaleType.CENTER_CROP
                            binding.cover.setImageDrawable(it)
                            binding.uploadCoverHint.text =
                                TranslateResource.getStringResources("checking") // 审核中
                        }
                    }
                }
            }

            "3" -> {// 审核通过
                // A passed cover counts as present and shows datingCover with the change hint.
                hasCover = true
                if (context != null && !(context as AppCompatActivity).isFinishing && !(context as AppCompatActivity).isDestroyed) {
                    ImageLoader.loadImage(context, data.datingCover) { bitmap ->
                        bitmap?.let {
                            binding.cover.setImageBitmap(null)
                            binding.cover.scaleType = ImageView.ScaleType.CENTER_CROP
                            binding.cover.setImageDrawable(it)
                            binding.uploadCoverHint.text =
                                TranslateResource.getStringResources("change_cover") // 修改封面
                        }
                    }
                }
            }
        }

        // Fallback when there is no cover URL: any state other than "0" or "2" sets hasCover true.
        // E.g. an unlisted state "4" with an empty URL ends true, while an unlisted state with a
        // URL leaves hasCover unchanged.
        if (data?.datingCover.isNullOrEmpty() && data?.datingCoverCheckState != "0" && data?.datingCoverCheckState != "2") {
            hasCover = true
        }
    }

    /**
     * A non-cancelable notice with one acknowledge button, shown instead of starting on low-memory
     * devices.
     */
    private fun showDeviceErrorDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(TranslateResource.getStringResources("device_has_low")).setButtonText(
            TranslateResource.getStringResources("text_i_know")
        ).setCancelable(false).build().show()
    }


    /**
     * With a known cover it starts at once. Otherwise it refetches start info so a cover uploaded
     * since the last refresh is seen, then calls dating, which shows the no-cover toast if
     * hasCover is still false. A request error starts nothing.
     */
    private fun startSpeedDating() {
        if (hasCover) {
            dating()
        } else {
            RetrofitManager.getService(BaseApiService::class.java)
                ?.datingStartInfo()?.let { request ->
                    RetrofitManager.performRequest(request, object : NetSubscriber<TRTCSDKConfig>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                        }

                        override fun onNextEvent(t: TRTCSDKConfig) {
                            t.data?.let { data ->
                                //界面相关
                                showDatingCover(data)
                                dating()
                            }
                        }
                    }, true, null, Lifecycle.Event.ON_DESTROY)
                }
        }
    }

    private fun uploadDatingCover() {
        // This panel's cover state updates only through initData, not from this call.
        context.startActivity(Intent(context, MyDatingCoverActivity::class.java))
    }

    private fun dating() {
        // Nothing happens unless AVChatManager is idle, so repeated presses during a start or an
        // ongoing chat do nothing.
        if (!AVChatManager.isIdle) {
            return
        }
        if (!hasCover) {
            ToastUtils.showToast(TranslateResource.getStringResources("dating_no_cover"))
            return
        }
        RetrofitManager.getService(AVChatApiService::class.java)?.roomStartDating()
            ?.let { request ->
                RetrofitManager.performRequest(request, object : NetSubscriber<BaseResponse<StartDatingModel>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Any request failure puts the chat status back to IDLE.
                        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
                    }

                    override fun onNextEvent(t: BaseResponse<StartDatingModel>) {
                        // Success needs CODE_SUCCESS and a data body; anything else resets the
                        // status to IDLE, as on error.
                        if (t.code == BaseResponse.CODE_SUCCESS && t.data != null) {
                            // The stream is published only when a push URL is given, and only if
                            // AVChatManager.AVChatService is non-null.
                            if (!t.data?.pushStreamUrl.isNullOrEmpty()) {
                                val url = t.data?.pushStreamUrl!!
                                AVChatManager.AVChatService?.startPublishCDNStream(url)
                            }
                            // After a successful start: heartbeat intent with the current room id,
                            // both status values set to speed dating, then server topics
                            // subscribed and incoming state reset.
                            MsgCenter.sendIntent(Intent("heartBeatChanged").putExtra("room_id", AVChatManager.roomId))
                            AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.SPEED_DATING
                            AVChatManager.datingStatusLiveData.value = AVChatManager.SpeedDatingStatus.SPEED_DATING
                            t.data?.datingServerTopic?.let { list ->
                                MsgCenter.subscribe(*list.toTypedArray())
                            }
                            IncomingTelegramHandler.resetIncoming()
                            AVChatStatusLogHelper.writerLog("startSpeedDating开始速配")
                            // The wait and float timers restart from zero for the new session, and
                            // the floating window is marked to show.
                            AVChatManager.avWaitTime = 0
                            AVChatManager.floatTime = 0
                            AVChatManager.isShowFloatWindow = true
                            // The panel hides itself and, when hosted in AVChatNewActivity, runs
                            // its close action.
                            this@BeforeSpeedDatingBottomLayout.visibility = GONE
                            (this@BeforeSpeedDatingBottomLayout.context as? AVChatNewActivity)?.actionCloseClick()
                        } else {
                            AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Callback for the permission request made on a start press. Granting resumes at
     * startSpeedDating, since the memory check already passed; denial does nothing.
     */
    override fun permissionResult(isOpen: Boolean) {
        if (isOpen) {
            startSpeedDating()
        }
    }

}
