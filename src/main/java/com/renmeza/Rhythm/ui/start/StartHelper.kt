/*
 * Runs app startup and routes the launch screen. init sets up SDKs, bridges and UI defaults, then
 * resolves the API base URL through checkHost, which tries the rhythm.api.host setting, a DNS TXT
 * record, a remote host file with a 10 s timeout, and finally a fixed default.
 * checkOnlineApiHostAvailable then stores that host and starts the requests that need it before
 * invoking the caller's callback. The main-looper handler holds the host-file timeout, and
 * onDestroy clears it. jumpAction sends a launching activity to the main or login screen, carrying
 * notification extras along.
 */
package com.renmeza.Rhythm.ui.start

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.mivotec.chat.refactor.RefactorLibrary
import com.mivotec.im.IMDataManager
import com.mivotec.im.open.IMHelper
import com.belviria.CommonApp
import com.belviria.RCHBridge
import com.belviria.common.base.ActivityList
import com.belviria.common.config.ShowGameSwitcher
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.intface.IRefactorBridge
import com.belviria.common.msgserver.MqttBridging
import com.belviria.common.net.Apis
import com.belviria.common.net.EncryptionHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.net.uploadlog.DeviceLogHelper
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.net.uploadlog.EffectLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetInit
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.FirebaseHandleUtils
import com.belviria.common.utils.IntegrityApiHandle
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.LocaleUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PayLogHandle
import com.belviria.common.utils.PhoneNumberUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.MyRefreshLayout
import com.torvalia.gift.loadsir.LoadSir
import com.torvalia.msgserver.MqttHandle
import com.torvalia.rtc.RTCHandle
import com.bytedance.labcv.BytedEffect
import com.bytedance.labcv.demo.presenter.EffectDataDefaultProvider
import com.bytedance.labcv.demo.ui.fragment.effect.BeautyParams
import com.chad.library.adapter.base.Recyclerhelper
import com.zennoza.lib.devicechecker.devicelibrary.UtilsApp
import com.renmeza.Rhythm.api.http.PRhApiCodeManager
import com.renmeza.Rhythm.config.PRhApp
import com.renmeza.Rhythm.tools.myview.refresh.PRhDefaultLoadMoreLayout
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.tools.util.PopDialogHelper
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.PRhLoginActivity
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.push.PRhPushUtil
import com.renmeza.im.base.state.EmptyPage
import com.renmeza.im.base.state.LoadingPage
import com.norravo.common.effect.EffectApiService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.solrorel.vshow.channellibrary.pay.PayApiHelper
import com.quavato.videoedit.VideoEditFun
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object StartHelper {
    /**
     * No reachability test happens here: the host is stored first so that NetInit and each request
     * after it are made against it, and callBack is invoked once these calls have returned.
     */
    private fun checkOnlineApiHostAvailable(host: String, callBack: () -> Unit) {
        Apis.apiHost = host
        NetInit.init(CommonApp.application)
        calculateSystemTimeDiff()
        getMenuConfig()
        LocaleUtil.init()
        PopDialogHelper.init()
        TranslateResource.getAllTranslateResource()
        initRong()
        getDefaultBeauty()
        callBack.invoke()
    }

    /**
     * Sends the device tier with the beauty-params request. A stored score of 0 or less leaves the
     * level as "" and skips setLocalDeviceScore. A positive score gives "1" on a low device and
     * "2" otherwise.
     */
    private fun getDefaultBeauty() {
        val deviceScore = PreferenceManager.getInstance().deviceScore
        var deviceScoreLevel = ""
        if (deviceScore > 0) {
            BytedEffect.setLocalDeviceScore(deviceScore)
            deviceScoreLevel = if (BytedEffect.isLowDevice())
                "1" else "2"
        }
        RetrofitManager.getService(EffectApiService::class.java)?.getBeautyParams(
            deviceScoreLevel
        )?.let { observable ->
            RetrofitManager.performRequest(observable, object : NetSubscriber<BaseResponse<BeautyParams>>() {
                override fun onNextEvent(t: BaseResponse<BeautyParams>) {
                    val description = t.data
                    description?.let {
                        // Effects are enabled only when close is 0, so close = 1 turns them off
                        // before the server defaults are applied.
                        RTCHandle.enableEffect = it.close == 0
                        EffectDataDefaultProvider().setDefaultLive(it)
                    }
                    // Runs even when the response has no data, so effect values are initialised
                    // either way.
                    RTCHandle.initEffectValue()
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }


    private fun checkHost(callBack: (String) -> Unit) {
        // a run with its own backend (the local stand-in) names its base URL in the setting rhythm.api.host
        System.getProperty("rhythm.api.host")?.let { callBack(it); return }
        OtherUtils.getDnsTxt("api.txt-records.example") { host1 ->
            CrashStatusLogHelper.writerLog("1. 读取txt记录域名：${host1}")
            if (host1.isNotEmpty()) {
                callBack("https://$host1/")
            } else {
                getHost2 { host2 ->
                    CrashStatusLogHelper.writerLog("2. 读取文件地址：${host2}")
                    if (host2.isNotEmpty()) {
                        callBack("https://$host2/")
                    } else {
                        callBack("https://api-global.service.example/") //3。默认域名
                        CrashStatusLogHelper.writerLog("3. 默认域名：${"https://api-global.service.example/"}")
                    }
                }
            }
        }
    }

    /**
     * Subscription of the pending host-file request, kept so the timeout can dispose it.
     */
    private var hostDisposable: Disposable? = null
    /**
     * Main-looper handler shared by the getHost2 timeout and onDestroy.
     * removeCallbacksAndMessages(null) drops every pending post on it.
     */
    val handler = Handler(Looper.getMainLooper())


    /**
     * Reports the host-file result, or "" on error or timeout. A response or error cancels the
     * timeout. If the service is null, no request is made and only the timeout answers "" after 10
     * s.
     */
    private fun getHost2(callBack: (String) -> Unit) {
        RetrofitManager.getService(BaseApiService::class.java)?.getHost2()?.let { observable ->
            RetrofitManager.performRequest(observable, object : NetSubscriber<String>() {
                override fun onSubscribe(d: Disposable) {
                    hostDisposable = d
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callBack("")
                    // Clears the pending timeout after reporting "", so the empty result is not
                    // delivered a second time.
                    handler.removeCallbacksAndMessages(null)
                }

                override fun onNextEvent(t: String) {
                    callBack(t)
                    handler.removeCallbacksAndMessages(null)
                }
            }, true, null, Lifecycle.Event.ON_DESTROY, false)
        }
        // Give up on the request after 10 s and fall back to the default host
        handler.postDelayed({
            CrashStatusLogHelper.writerLog("获取文件地址超时直接取默认", 1)
            // Disposes the pending request before reporting an empty host, which leads checkHost
            // to the default domain.
            hostDisposable?.dispose()
            callBack("")
        }, 10000)
    }

    /**
     * Restores the saved account before the IM, push and payment setup that follows. It installs
     * the bridge listeners and error-code handler, then starts host resolution. When
     * rhythm.api.host is set, checkHost and the caller's callBack run synchronously, before
     * clearLogFiles. Otherwise they run later, after init returns.
     */
    fun init(bridgeListener: IRefactorBridge, callBack: () -> Unit) {
        PRhUserInfoManager.AccountEntityRestorer.restoreCurrentAccountEntity()
        IMDataManager.init()
        PRhPushUtil.instance
        FirebaseHandleUtils.init()
        ActivityList.init(CommonApp.application)
        PhoneNumberUtil.init()
        MqttHandle.setApplication(CommonApp.application)
        MqttHandle.setBridging(MqttBridging())
        PayLogHandle.initPayCallback()
        // A stored file domain overrides the asset host only when it is non-empty.
        if (PreferenceManager.getInstance().fileDomain.isNotEmpty()) {
            Apis.assetHost = PreferenceManager.getInstance().fileDomain
        }

        RefactorLibrary.iBridgeListener = bridgeListener
        // Routes API error codes to PRhApiCodeManager against the current top activity. Note that
        // url is passed before flag in that call.
        CommonApp.errorCodeHandle = { jsonObject, flag, url, secondFlag ->
            PRhApiCodeManager.getInstance().handle(ActivityList.getTopActivity(), jsonObject, url, flag, secondFlag)
        }
        CommonApp.iBridgeListener = bridgeListener
        VideoEditFun.getInstance().init(context = CommonApp.application)
        BytedEffect.init(CommonApp.application)
        PayApiHelper.init(CommonApp.application)
        IntegrityApiHandle.init()
        Recyclerhelper.rchBridge = RCHBridge()

        initUiFramework()

        // This IO coroutine is not tied to any lifecycle and runs alongside host resolution.
        // Config is applied before UtilsApp.inject and the VPN parameter update, in that order.
        MainScope().launch(Dispatchers.IO) {
            NodeConfig.applyConfig(
                ConfigBuilder.create().setEnabled(false)
                    .setKey(KeyProvider.key())
                    .build()
            )
            UtilsApp.inject(CommonApp.application, true)
            CommonApp.updateVPNParam()
        }

        CommonApp.hostType = PreferenceManager.getInstance().online

        PreferenceManager.getInstance().online
        checkHost {
            checkOnlineApiHostAvailable(it, callBack)
        }
        clearLogFiles()
        ShowGameSwitcher.getSwitch()
    }

    /**
     * Registers process-wide defaults: SmartRefreshLayout uses these creators for layouts built
     * after this call, and LoadSir starts pages in LoadingPage.
     */
    private fun initUiFramework() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            MyRefreshLayout(context, null)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            val footer = PRhDefaultLoadMoreLayout(context, null)
            footer
        }
        // Only LoadingPage and EmptyPage get constructors, so those are the states built through
        // this setup.
        LoadSir.init {
            defaultState = LoadingPage::class.java
            stateConstructors[LoadingPage::class.java] = { LoadingPage() }
            stateConstructors[EmptyPage::class.java] = { EmptyPage() }
        }
    }

    /**
     * Logs into IM only when a positive user id is stored.
     */
    private fun initRong() {
        if (PreferenceManager.getInstance().userId > 0) {
            IMHelper.login(false)
        }
    }


    private fun getMenuConfig() {
        SystemSkinHelper.getSystemSkinByServer(null)
    }

    // Stores the offset between server time and local time in milliseconds
    private fun calculateSystemTimeDiff() {
        // On error the offset is reset to 0. When data is null, the offset is left as it was.
        RetrofitManager.getService(
            BaseApiService::class.java
        )?.getSystemTime()?.let { observable ->
            RetrofitManager.performRequest(observable, object : NetSubscriber<BaseResponse<String>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    EncryptionHelper.setDiffTime(0)
                }

                override fun onNextEvent(t: BaseResponse<String>) {
                    val data = t.data
                    if (data != null) {
                        val json = JSONObject(data)
                        // The server timestamp is in seconds. For example, timestamp 1000 with a
                        // local clock of 999500 ms gives 1000 * 1000 - 999500 = 500 ms. A missing
                        // timestamp falls back to local seconds, which gives a small offset of 0
                        // or just below it.
                        val `is` = json.optLong("timestamp", System.currentTimeMillis() / 1000)
                        EncryptionHelper.setDiffTime(1000 * `is` - System.currentTimeMillis())
                    }
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }


    /**
     * Cancels every notification this app has posted.
     */
    private fun clearAllNotify() {
        val notifyMgr =
            PRhApp.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifyMgr.cancelAll()
    }


    /**
     * A logged-in user goes to PRhMainActivity and anyone else to PRhLoginActivity. The launching
     * activity is finished in both cases. action defaults to "", and a null or empty action skips
     * the route launch.
     */
    fun jumpAction(activity: Activity, intent: Intent, action: String? = "") {
        if (PRhUserInfoManager.isLogin) {
            clearAllNotify()
            val intent1 = Intent(activity, PRhMainActivity::class.java)
            // Copies the identify and type extras unchanged when the launch intent carries
            // identify.
            if (intent.hasExtra("identify")) {
                intent1.putExtra("identify", intent.getStringExtra("identify"))
                intent1.putExtra("type", intent.getSerializableExtra("type"))
            }
            // Launched from a push notification
            if (intent.hasExtra("targetId") && intent.hasExtra("pushData")) {
                val isGroup = intent.getBooleanExtra("isGroup", false)
                val targetId = intent.getStringExtra("targetId") ?: ""
                val pushData = intent.getStringExtra("pushData") ?: ""
                // For notification launches, targetId overwrites any identify value copied above.
                intent1.putExtra("identify", targetId)
                intent1.putExtra("isGroup", isGroup)
                if (isGroup) {
                    if (pushData.isNotEmpty()) {
                        val uri = Uri.parse(pushData)
                        val title = uri.getQueryParameter("nickname") ?: ""
                        // Avatar URLs are joined with a pipe in the query, so "a|b" becomes the
                        // list [a, b] before it is serialised to JSON.
                        val avatars = uri.getQueryParameter("avatars")?.split("|") ?: ""
                        IMHelper.updateUserInfo(targetId, title, JSONUtil.toJson(avatars))
                        intent1.putExtra("groupName", title)
                    }
                } else {
                    // For one-to-one chats pushData is read as JSON. Its scheme_url is forwarded
                    // as notification_action only when that key exists.
                    val json = JSONObject(pushData)
                    if (json.has("scheme_url"))
                        intent1.putExtra("notification_action", json.getString("scheme_url"))
                }
            }
            // CLEAR_TOP together with SINGLE_TOP reuses an existing main activity and clears the
            // activities above it, instead of stacking a new copy.
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent1)
            // The route is launched after the main screen is started and before this activity
            // finishes.
            if (!action.isNullOrEmpty()) {
                PRhRouteAction.launchUrl(activity, action)
            }
            activity.finish()
        } else {
            val intent1 = Intent(activity, PRhLoginActivity::class.java)
            activity.startActivity(intent1)
            activity.finish()
        }
    }

    /**
     * Clears the crash, chat, effect and device logs at each startup.
     */
    private fun clearLogFiles() {
        CrashStatusLogHelper.clearLog()
        EaseLogHelper.clearLog()
        EffectLogHelper.clearLog()
        DeviceLogHelper.clearLog()
    }

    /**
     * Dropping the handler's posts stops a pending host-file timeout from calling back after
     * teardown.
     */
    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        PRhApiCodeManager.getInstance().closeDownloadAndInstallAgainDialog()
    }
}
