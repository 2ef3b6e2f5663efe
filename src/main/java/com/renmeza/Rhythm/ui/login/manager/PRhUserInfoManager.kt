/*
 * Keeps the signed-in user's state: login results and profile responses go into PreferenceManager
 * and the in-memory userInfo, then on to IM, the encryption key and the global request headers.
 * handleLogin is the entry after a sign-in succeeds. It stores the token and key, then logs into
 * IM, and only after IM succeeds does it fetch the full profile through getUserInfo, which then
 * notifies the registered login listeners. Logout runs the other way: it clears preferences and
 * sessions, then the login screen is shown. The nested objects track a multi-account switch as a
 * status machine and keep the previous account so it can be written back on cancel.
 */
package com.renmeza.Rhythm.ui.login.manager

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.im.IMDataManager
import com.mivotec.im.open.IMHelper
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.config.ShowGameSwitcher
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.EncryptionHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AppsFlyerUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.facebook.login.LoginManager
import com.model.MultiAccountEntity
import com.model.UserInfo
import com.renmeza.Rhythm.config.PRhApp
import com.renmeza.Rhythm.tools.myview.popup.PopupHelper
import com.renmeza.Rhythm.tools.util.PRhAgentEvent
import com.renmeza.Rhythm.ui.login.PRhLoginActivity
import com.renmeza.Rhythm.ui.login.callback.PRhILoginFailedStatusListener
import com.renmeza.Rhythm.ui.login.callback.PRhILoginStatusListener
import com.renmeza.Rhythm.ui.start.SplashResManager
import com.renmeza.im.base.viewbinding.onDestroy
import com.norravo.common.RtcConfig
import kotlin.coroutines.resume
import kotlin.properties.Delegates
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/*
** 用户信息管理类
*/
object PRhUserInfoManager {

    private const val TAG = "UserManager"
    private var loginFlag = false
    /**
     * Login and failure listeners are kept in registration order without duplicates. A listener
     * that is a LifecycleOwner also drops itself from its list when its lifecycle is destroyed.
     */
    private val mListeners = ArrayList<PRhILoginStatusListener>()
    private val mLoginFailedListeners = ArrayList<PRhILoginFailedStatusListener>()
    /**
     * With LazyThreadSafetyMode.NONE the provider is built on first use without locking, so that
     * first use must not race across threads.
     */
    private val apiProvider by lazy(LazyThreadSafetyMode.NONE) { LoginApiProvider(null) }


    /**
     * Starts as an empty UserInfo and is replaced whole by profile responses (updateSettingInfo,
     * the refresh methods, and saveUserInfo when login is false). The login branch of saveUserInfo
     * leaves it as it was.
     */
    var userInfo: UserInfo = UserInfo()
    var isNewUser = false
    /**
     * The getter reads only the stored userId, so 0 or below means logged out. The setter resets
     * userId to 0 whatever value is given and puts the value into loginFlag, which the getter does
     * not read, so after any assignment the getter returns false until a new userId is saved.
     */
    var isLogin: Boolean
        get() {
            return PreferenceManager.getInstance().userId > 0
        }
        set(value) {
            PreferenceManager.getInstance().userId = 0
            loginFlag = value
        }

    @JvmStatic
    fun updateSettingInfo() {
        // Asks only for the user_setting field, yet replaces userInfo with the whole response.
        // Each notice flag counts as on for any value above 0; if user_setting is null, the stored
        // flags keep their old values.
        apiProvider.getUserInfo(
            "user_setting",
            onResultCallback = {
                this.userInfo = it
                val userSetting = it.user_setting
                if (userSetting != null) {
                    PreferenceManager.getInstance().settingVoiceNotice = userSetting.voice_notice > 0
                    PreferenceManager.getInstance().settingVibrationNotice = userSetting.vibration_notice > 0
                }
            }
        )
    }

    @JvmStatic
    fun logoutHint(activity: Activity, logoutCallback: () -> Unit = {}) {
        // Shows a two-item menu. For the "google" login type the Google session is signed out
        // first, and logoutApi and logoutCallback run only inside its callback; any other type
        // calls them at once.
        PopMenuView.getInstance()
            .addMenu(TranslateResource.getStringResources("logout")) {
                if ("google" == getLoginType()) {
                    PRhGoogleLoginManager.logout(activity) {
                        logoutApi(activity)
                        logoutCallback()
                    }
                } else {
                    logoutApi(activity)
                    logoutCallback()
                }
            }
            .addMenu(TranslateResource.getStringResources("cancel")) { }
            .show(activity)
    }

    /**
     * PopLoading is hidden in both callbacks, so the caller is expected to have shown it. The
     * toast and success() run only on success; an error only hides the loading.
     */
    fun closeAccount(uid: String, success: () -> Unit) {
        apiProvider.userClose(
            paramMap = mapOf("uid" to uid),
            onResultCallback = {
                PopLoading.hide()
                ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
                success()
            },
            onCallBackError = {
                PopLoading.hide()
            }
        )
    }

    /**
     * Empty after logout, which clears loginType.
     */
    fun getLoginType() : String {
        return PreferenceManager.getInstance().loginType
    }

    /**
     * Gives "0" once logout or a blank multi-account entity has reset userId.
     */
    fun getUid() : String{
        return PreferenceManager.getInstance().userId.toString()
    }

    /**
     * 获取用户信息
     * @param loginType 登录类型，一些联网登录的要传此参数
     */
    fun getUserInfo(loginType: String, isNotify: Boolean = true) {
        // The requested fields are joined by "|". saveUserInfo runs with login false, so userInfo
        // already holds this response when is_new is checked. A new user or an empty loginType
        // notifies at once; otherwise notification waits for the skin fetch. Example: loginType
        // "google" with is_new false waits for the skin. With isNotify false no listener hears of
        // it, and an error only hides the loading.
        apiProvider.getUserInfo(
            "avatar_frame|uid|sign|age|last_active_time|gender|avatar|coins|money|nickname|pay_url|pay_url_mini|avatar_list|room_cover|ann|token|auth|country_number|sys_config|user_setting|vip_data|created_at|white_domain|file_domain|dating_cover|live_level|wealth_level|channel_check|display_config",
            onResultCallback = {
                //保存信息
                saveUserInfo(it)
                //分发监听
                if (isNotify) {
                    if (userInfo.is_new || loginType.isEmpty()) {
                        notifyListener(loginType)
                    } else {
                        //保证用户信息 setting信息和皮肤都请求完后才通知监听
                        SystemSkinHelper.getSystemSkinByServer({
                            notifyListener(loginType)
                        })
                    }
                }
            },
            onCallBackError = {
                //用户信息获取失败，隐藏loading，
                PopLoading.hide()
            }
        )
    }

    /**
     * 登陆成功
     * @param user 用户信息
     * @param loginType 登录类型，用于保存成功的登录类型
     */
    fun handleLogin(user: UserInfo, loginType: String, saveLastTimeLoginMode: Boolean = true
    ) {
        // The order matters: saveUserInfo with login true stores uid, token and key before the key
        // is handed to EncryptionHelper, the headers are refreshed and IM login starts, so those
        // steps run with the new session's values.
        PRhAgentEvent.onEvent("登录成功", "login_success")
        //先保存登录类型
        PreferenceManager.getInstance().loginType = loginType
        //保存最近一次的登录类型
        if (saveLastTimeLoginMode) {
            PopupHelper.saveLastTimeLoginMode(loginType)
        }
        //把用户初步信息设置到内存和SP中
        saveUserInfo(user, true)
        EncryptionHelper.setServerPublicKey(user.public_key)
        //更新应用网络请求配置
        CommonApp.updateRequesterGlobalHeadersAndParams()
        // Asked only now: its request, sealed on another thread, goes with this session's key and token
        // (sealed with the key of before the login, the server can't open it and answers a token error, which logs her out).
        ShowGameSwitcher.getSwitch()
        //登录im
        IMHelper.login { success, message ->
            if (success) {
                //登录IM成功，获取用户信息
                getUserInfo(loginType = loginType)
            } else {
                // On IM failure getUserInfo is never called, so no login listener is notified.
                // Only the loading is hidden and a "fail" text with the message is shown.
                PopLoading.hide()
                ToastUtils.showToast(TranslateResource.getStringResources("fail") + ":$message")
            }
        }
        //清除系统皮肤缓存
        SystemSkinHelper.clearSystemSkin()
        // Reports logged in only if the uid just saved parsed to above 0.
        MsgCenter.onUserLoginStatusChanged(PreferenceManager.getInstance().userId > 0)
        //发广播
        PRhApp.getInstance().applicationContext.sendBroadcast(Intent("com.pelvonor.chat.action.userLogin")
          .setPackage(PRhApp.getInstance().getPackageName()))

        // New-user and split-account events are independent checks, so a single login can send
        // both sets of events.
        if (user.is_new) {
            AppsFlyerUtils.addRegisterEvent(loginType, user.uid.toString())
            AppsFlyerUtils.addEvent(SplashResManager.splashRegisterSuccessAfKeyName, hashMapOf())
            PRhAgentEvent.onEvent("登录成功新用户", "login_success_new_user")
        }
        if (user.is_split_account) {
            AppsFlyerUtils.addRegisterEvent(loginType, user.uid.toString(), "split_account")
            AppsFlyerUtils.addEvent(SplashResManager.splashSplitRegisterSuccessAfKeyName, hashMapOf())
        }
    }

    /**
     * Forwards the error to every failure listener. Success listeners are reached only through
     * getUserInfo.
     */
    fun handleLoginFailed(throwable: Throwable) {
        notifyFailedListener(throwable)
    }

    /**
     * True only when the stored gender equals 2; it reads 0 after logout.
     */
    fun isFemale() : Boolean {
        return PreferenceManager.getInstance().userGender == 2
    }

    /**
     * Ends the session locally without any server call; logoutApi adds the server request. The
     * floating layer, the Facebook login session and IM are closed before the preferences are
     * wiped. userNickName, vipLevel and the in-memory userInfo are not reset here. The headers are
     * refreshed only after the wipe, so later requests go without the old token and key.
     */
    fun logout(clearSystemSkin: Boolean = true) {
        LiveRoomManager.closeFloatingLayer()
        LoginManager.getInstance().logOut()
        IMHelper.logout()
        PreferenceManager.getInstance().userToken = ""
        PreferenceManager.getInstance().userAvatar = ""
        PreferenceManager.getInstance().userId = 0
        PreferenceManager.getInstance().userGender = 0
        PreferenceManager.getInstance().countryNumberFromServer = ""
        PreferenceManager.getInstance().needPerfectInfo = ""
        PreferenceManager.getInstance().serverPublicKey = ""
        PreferenceManager.getInstance().vipServerDomain = ""
        PreferenceManager.getInstance().loginType = ""
        // Stores an empty string here, while the save paths store "{}" when there is no frame.
        PreferenceManager.getInstance().putString("avatar_frame", "")
        // The message server's connection is the logged-out user's: it ends, and the next login connects anew.
        // (Only while the service is bound, connected or not: unbound, the call would bind it and replay a stale logout after the next login.)
        if (MsgCenter.binderService != null) MsgCenter.onUserLoginStatusChanged(false)
        if (clearSystemSkin) {
            SystemSkinHelper.clearSystemSkin()
        }
        //更新应用网络配置
        CommonApp.updateRequesterGlobalHeadersAndParams()
        RtcConfig.clearToken()
        ShowGameSwitcher.clearSwitch()
    }

    /**
     * The success and error callbacks do the same thing, so a failed server call still logs out
     * locally. It then opens the login screen as a new task and finishes every other activity.
     */
    fun logoutApi(activity: Activity) {
        apiProvider.logout(
            onResultCallback = {
                logout()
                val intent = Intent(
                    activity, PRhLoginActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                ActivityList.finishAllActivitiesWithOut(
                    PRhLoginActivity::class.java
                )
            },
            onCallBackError = {
                logout()
                val intent = Intent(
                    activity, PRhLoginActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                ActivityList.finishAllActivitiesWithOut(
                    PRhLoginActivity::class.java
                )
            }
        )
    }

    /**
     * Suspending version of refreshUserInfo. A network error comes back as Result.failure rather
     * than being thrown. The avatar is the first avatar_list filename, falling back to avatar when
     * the list is empty, and vipLevel is 0 when vipData or its level is null.
     */
    suspend fun refreshAccountUserInfo() = suspendCancellableCoroutine<Result<UserInfo>> { continuation ->
        apiProvider.refreshUserInfo(
            "unreceived_task|avatar_frame|theme|group|coin_seller|coin_seller_level|uid|rmb_rate|vip_data|introduction|sign|age|last_active_time|gender|avatar|coins|money|nickname|wealth_level|wealth_next_level|wealth_next_level_progress|wealth_next_level_need_coins|room_notice|roomid|avatar_list|photo_list|video_list|room_cover|room_enter_cover|live_level|ann|token|auth|file_domain|display_config|dating_more_card|dating_time_display|dating_loading_display|user_setting|is_stealt|dating_cover|is_guest",
            onResultCallback = {
                this@PRhUserInfoManager.userInfo = it
                //保存信息到内存和sp中
                PreferenceManager.getInstance().userNickName = it.nickname
                PreferenceManager.getInstance().userAvatar = it.avatar_list.firstOrNull()?.filename ?: it.avatar
                PreferenceManager.getInstance().userGender = it.gender.toIntFix()
                PreferenceManager.getInstance().fileDomain = it.file_domain
                PreferenceManager.getInstance().datingCover = it.dating_cover
                val json = JSONObject()
                it.avatarFrame?.let {
                    // When avatarFrame is null the object stays empty and "{}" is stored.
                    json.put("name", it.name)
                    json.put("image", it.image)
                    json.put("image_pag", it.image_pag)
                }
                PreferenceManager.getInstance().putString("avatar_frame", json.toString())
                PreferenceManager.getInstance().vipLevel = it.vipData?.level?.toIntFix()?: 0
                //同步头像昵称到IM
                IMDataManager.updateBaseUserInfoToSP()
                continuation.resume(Result.success(it))
            },
            onCallBackError = {
                continuation.resume(Result.failure(it))
            }
        )
    }

    /**
     * Same store-and-sync steps as refreshAccountUserInfo, but no result is returned and errors
     * are dropped silently.
     */
    fun refreshUserInfo() {
        apiProvider.refreshUserInfo(
            "unreceived_task|avatar_frame|theme|group|coin_seller|coin_seller_level|uid|rmb_rate|vip_data|introduction|sign|age|last_active_time|gender|avatar|coins|money|nickname|wealth_level|wealth_next_level|wealth_next_level_progress|wealth_next_level_need_coins|room_notice|roomid|avatar_list|photo_list|video_list|room_cover|room_enter_cover|live_level|ann|token|auth|file_domain|display_config|dating_more_card|dating_time_display|dating_loading_display|user_setting|is_stealt|dating_cover|is_guest",
            onResultCallback = {
                this@PRhUserInfoManager.userInfo = it
                //保存信息到内存和sp中
                PreferenceManager.getInstance().userNickName = it.nickname
                PreferenceManager.getInstance().userAvatar = it.avatar_list.firstOrNull()?.filename ?: it.avatar
                PreferenceManager.getInstance().userGender = it.gender.toIntFix()
                PreferenceManager.getInstance().fileDomain = it.file_domain
                PreferenceManager.getInstance().datingCover = it.dating_cover
                val json = JSONObject()
                it.avatarFrame?.let {
                    json.put("name", it.name)
                    json.put("image", it.image)
                    json.put("image_pag", it.image_pag)
                }
                PreferenceManager.getInstance().putString("avatar_frame", json.toString())
                PreferenceManager.getInstance().vipLevel = it.vipData?.level?.toIntFix()?: 0
                //同步头像昵称到IM
                IMDataManager.updateBaseUserInfoToSP()
            },
            onCallBackError = {
            }
        )
    }


    /**
     * 获取用户信息
     */
    fun getUserInfo(
        infos: String,
        uid : String,
        created_in : String = "",
        created_in_id : String = "",
        page: Int = 1,
        onSuccess: ((String) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // All parameters are sent as strings; page 1 becomes "1". The raw response string goes to
        // onSuccess, and both callbacks are optional.
        apiProvider.getUserInfoByInfos(
            paramMap = mapOf("infos" to infos, "uid" to uid, "created_in" to created_in, "created_in_id" to created_in_id, "page" to page.toString()),
            onResultCallback = {
                onSuccess?.invoke(it)
            },
            onCallBackError = {
                onError?.invoke(it)
            }
        )
    }

    /**
    ** 注册登录失败监听
    */
    fun registerLoginFailedListener(listener: PRhILoginFailedStatusListener?) {
        // A null listener is ignored. The removal hook is attached on every call, even when the
        // listener was already in the list.
        listener?.let {
            if (!mLoginFailedListeners.contains(it)) {
                mLoginFailedListeners.add(it)
            }
        }
        (listener as? LifecycleOwner)?.lifecycle?.onDestroy {
            if (mLoginFailedListeners.contains(listener)) {
                mLoginFailedListeners.remove(listener)
            }
        }
    }


    /**
    ** 注册登录监听
    */
    fun registerLoginListener(listener: PRhILoginStatusListener?) {
        // Same rules as the failure-listener registration: null is ignored, duplicates are
        // skipped, and a LifecycleOwner is removed on destroy.
        listener?.let {
            if (!mListeners.contains(it)) {
                mListeners.add(it)
            }
        }
        (listener as? LifecycleOwner)?.lifecycle?.onDestroy {
            if (mListeners.contains(listener)) {
                mListeners.remove(listener)
            }
        }
    }

    /**
    ** 取消登录失败监听
    */
    fun unregisterLoginFailedListener(listener: PRhILoginFailedStatusListener?) {
        // A listener not in the list, or null, is ignored.
        listener?.let {
            if (mLoginFailedListeners.contains(it)) {
                mLoginFailedListeners.remove(it)
            }
        }
    }

    /**
    ** 取消登录监听
    */
    fun unregisterLoginListener(listener: PRhILoginStatusListener?) {
        listener?.let {
            if (mListeners.contains(it)) {
                mListeners.remove(it)
            }
        }
    }


    /**
     * Called only from handleLoginFailed; it calls listeners in registration order.
     */
    private fun notifyFailedListener(throwable: Throwable) {
        mLoginFailedListeners.forEach {
            it.onUserLoginFailed(throwable)
        }
    }

    /**
     * Reached from getUserInfo, either right away or after the skin fetch; the type is the login
     * type passed through.
     */
    private fun notifyListener(type: String = "") {
        mListeners.forEach {
            it.onUserLogin(type)
        }
    }

    /**
     * The offset is the server time in milliseconds minus the local clock. Example: a timestamp of
     * 1000 s against a local 1,000,500 ms gives -500. A timestamp of 0 or less resets the offset
     * to 0. With login true, only the session keys are added; otherwise userInfo and the wider
     * profile are stored.
     */
    private fun saveUserInfo(user: UserInfo, login: Boolean = false) {
        //记录服务器与本地的时间差
        if (user.timestamp > 0) {
            EncryptionHelper.setDiffTime(user.timestamp * 1000 - System.currentTimeMillis())
        } else {
            EncryptionHelper.setDiffTime(0)
        }

        PreferenceManager.getInstance().userAvatar = user.avatar
        PreferenceManager.getInstance().userGender = user.gender.toIntFix()
        PreferenceManager.getInstance().userNickName = user.nickname
        PreferenceManager.getInstance().vipLevel = user.vipData?.level?.toIntFix()?: 0
        val json = JSONObject()
        user.avatarFrame?.let {
            json.put("name", it.name)
            json.put("image", it.image)
            json.put("image_pag", it.image_pag)
        }
        PreferenceManager.getInstance().putString("avatar_frame", json.toString())
        if (login) {
            //登陆接口，保存key、token、userId
            isNewUser = user.is_new
            PreferenceManager.getInstance().userId = user.uid.toIntFix()
            PreferenceManager.getInstance().userToken = user.token
            PreferenceManager.getInstance().serverPublicKey = user.public_key
        } else {
            //用户信息接口，保存更多信息，更新内存数据
            this@PRhUserInfoManager.userInfo = user
            PreferenceManager.getInstance().userLiveLevel = user.liveLevel.toIntFix()
            PreferenceManager.getInstance().userWealthLevel = user.wealthLevel.toIntFix()
            // Nullable profile strings are stored as "" when absent. white_domain and
            // user_setting, by contrast, overwrite only when present.
            PreferenceManager.getInstance().fileDomain = user.file_domain ?: ""
            PreferenceManager.getInstance().datingCover = user.dating_cover ?: ""
            PreferenceManager.getInstance().countryNumberFromServer = user.country_number ?: ""
            PreferenceManager.getInstance().webTopUp = user.payUrl ?: ""
            PreferenceManager.getInstance().webTopUpHalf = user.payUrlMini ?: ""
            user.white_domain?.let {
                PreferenceManager.getInstance().whiteDomain = it
            }
            user.user_setting?.let {
                PreferenceManager.getInstance().settingVoiceNotice = it.voice_notice > 0
                PreferenceManager.getInstance().settingVibrationNotice = it.vibration_notice > 0
            }
        }
        //同步头像昵称到IM
        IMDataManager.updateBaseUserInfoToSP()
    }

    /**
     * 多账号登录工具类
     */
    object MultiAccountProcessor {
        /**
         * Status codes held by multiAccountLoginStatus; only the ING→CANCEL and SUCCESS→IDLE
         * transitions trigger any action.
         */
        const val MULTI_ACCOUNT_LOGIN_IDLE = 0
        const val MULTI_ACCOUNT_LOGIN_ING = 1
        const val MULTI_ACCOUNT_LOGIN_SUCCESS = 2
        const val MULTI_ACCOUNT_LOGIN_FAILED = 3
        const val MULTI_ACCOUNT_LOGIN_CANCEL = 4

        /**
         * The account to go back to when a switch is cancelled; it is set by
         * saveCurrentAccountEntity.
         */
        var currentMultiAccountEntity: MultiAccountEntity? = null

        /**
         * The observer runs after the new value is set. ING→CANCEL writes the saved account back;
         * SUCCESS→IDLE drops it. Every other transition, such as ING→FAILED, leaves the saved
         * account in place.
         */
        var multiAccountLoginStatus by Delegates.observable(Status(MULTI_ACCOUNT_LOGIN_IDLE)) { property, oldValue, newValue ->
            if (oldValue.status == MULTI_ACCOUNT_LOGIN_ING
                && newValue.status == MULTI_ACCOUNT_LOGIN_CANCEL
            ) {
                restoreCurrentAccountEntity()
            }
            if (oldValue.status == MULTI_ACCOUNT_LOGIN_SUCCESS
                && newValue.status == MULTI_ACCOUNT_LOGIN_IDLE
            ) {
                clearCurrentAccountEntity()
            }
        }

        /**
         * Writes name, avatar, uid, key and login type, then refreshes the headers so requests go
         * out as that account. The token is not touched. Integer.parseInt throws
         * NumberFormatException for a non-numeric userId.
         */
        fun changeLocalUserInfoForPassPermissionVerification(multiAccountEntity: MultiAccountEntity) {
            //将该账号信息写入本地并更新请求配置
            PreferenceManager.getInstance().userNickName = multiAccountEntity.name
            PreferenceManager.getInstance().userAvatar = multiAccountEntity.avatar
            PreferenceManager.getInstance().userId = Integer.parseInt(multiAccountEntity.userId)
            PreferenceManager.getInstance().serverPublicKey = multiAccountEntity.publicKey
            PreferenceManager.getInstance().loginType = multiAccountEntity.loginType
            EncryptionHelper.setServerPublicKey(multiAccountEntity.publicKey)
            CommonApp.updateRequesterGlobalHeadersAndParams()
        }

        fun clearAsAnUnloggedAccount() {
            // A blank entity with userId "0" makes isLogin read false; the floating layer is then
            // closed.
            changeLocalUserInfoForPassPermissionVerification(MultiAccountEntity(mapOf("name" to "","publicKey" to "","avatar" to "","userId" to "0","loginType" to "")))
            LiveRoomManager.closeFloatingLayer()
        }

        /**
         * Clears both the in-memory and the persisted copy, but does nothing when the in-memory
         * copy is already null.
         */
        fun clearCurrentAccountEntity() {
            if (currentMultiAccountEntity == null) return
            AccountEntityRestorer.clearAccountEntity()
            currentMultiAccountEntity = null
        }

        fun isIdle() = multiAccountLoginStatus.status == MULTI_ACCOUNT_LOGIN_IDLE

        fun isLoginIng() = multiAccountLoginStatus.status == MULTI_ACCOUNT_LOGIN_ING

        /**
         * Clears after writing back, so a second call does nothing.
         */
        fun restoreCurrentAccountEntity() {
            if (currentMultiAccountEntity == null) return
            changeLocalUserInfoForPassPermissionVerification(currentMultiAccountEntity!!)
            clearCurrentAccountEntity()
        }

        /**
         * The persisted copy lets AccountEntityRestorer write the account back without the
         * in-memory one.
         */
        fun saveCurrentAccountEntity(multiAccountEntity: MultiAccountEntity) {
            currentMultiAccountEntity = multiAccountEntity
            AccountEntityRestorer.putAccountEntity(multiAccountEntity)
        }

        fun setStatuesFailed() {
            multiAccountLoginStatus = Status(MULTI_ACCOUNT_LOGIN_FAILED)
        }

        fun setStatusCancel() {
            multiAccountLoginStatus = Status(MULTI_ACCOUNT_LOGIN_CANCEL)
        }

        fun setStatusIdle() {
            multiAccountLoginStatus = Status(MULTI_ACCOUNT_LOGIN_IDLE)
        }

        fun setStatusLoginIng() {
            multiAccountLoginStatus = Status(MULTI_ACCOUNT_LOGIN_ING)
        }

        fun setStatusSuccess() {
            multiAccountLoginStatus = Status(MULTI_ACCOUNT_LOGIN_SUCCESS)
        }

        /**
         * Wraps the Int code; the observer compares the status values.
         */
        @JvmInline
        value class Status(val status: Int)
    }

    /**
     * Works only on the persisted copy and never touches currentMultiAccountEntity.
     * restoreCurrentAccountEntity does nothing when no entity is stored.
     */
    object AccountEntityRestorer {
        fun clearAccountEntity() {
            PreferenceManager.getInstance().resumeAccountEntity = null
        }

        fun putAccountEntity(entity: MultiAccountEntity) {
            PreferenceManager.getInstance().resumeAccountEntity = entity
        }

        fun restoreCurrentAccountEntity() {
            PreferenceManager.getInstance().resumeAccountEntity?.let {
                MultiAccountProcessor.changeLocalUserInfoForPassPermissionVerification(it)
                clearAccountEntity()
            }
        }
    }
}
