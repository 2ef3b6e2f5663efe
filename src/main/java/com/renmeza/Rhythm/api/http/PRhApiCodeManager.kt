/*
 * Turns a server JSON reply into an on-screen reaction. When "status" is present and not "ok" and
 * an "err_code" exists, handle compares the code case-insensitively against a fixed chain of
 * values. Each match runs one UI action: forced logout, captcha, recharge dialogs, version check,
 * a server-described dialog, re-verification screens, or a toast. In that case handle returns
 * true, and otherwise false. One lazily created instance owns a main-thread coroutine scope and
 * two reusable SelectDialog references. The activity-destroy callback registered at construction,
 * together with scanForActivity, drops commonDialog when the activity hosting it is destroyed.
 */
package com.renmeza.Rhythm.api.http

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseKeyBoardDialogActivity
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.delayed
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.ConfirmDialog
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.tools.dialog.PRhCaptchaGraphDialog
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.ui.avchat.widget.dialog.AvChatRechargeDialog
import com.renmeza.Rhythm.ui.login.PRhLoginActivity
import com.renmeza.Rhythm.ui.login.PRhReVerifyChooseWayActivity
import com.renmeza.Rhythm.ui.login.PRhReverifyEmailActivity
import com.renmeza.Rhythm.ui.login.PRhReverifyPhoneActivity
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.mine.auth.PRhAuthNameActivity
import com.renmeza.Rhythm.ui.mine.auth.PRhRealPersonActivity
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity
import com.renmeza.Rhythm.ui.setting.multiaccount.AccountSwitcherLocalDataSource
import com.renmeza.Rhythm.ui.start.PRhStartActivity
import com.renmeza.Rhythm.ui.version.PRhAppVersionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.renmeza.Rhythm.ui.recharge.PRhRechargeDialogFragment
import kotlin.system.exitProcess

/**
 * api的code处理中心
 */
class PRhApiCodeManager private constructor() {

    /**
     * SupervisorJob keeps one failing launched block from cancelling the scope for later launches,
     * and Dispatchers.Main runs every launched block on the UI thread. Nothing in this class
     * cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {

        private const val TAG = "ApiCodeManager"

        // Volatile makes a write from one thread visible to other threads that read sInstance
        // outside the synchronized block.
        @Volatile
        private var sInstance: PRhApiCodeManager? = null

        @JvmStatic
        fun getInstance(): PRhApiCodeManager {
            // Double-checked locking: the first read avoids the lock once an instance exists, and
            // the second read inside the lock stops two threads racing on the first call from each
            // building an instance.
            return sInstance ?: synchronized(this) {
                sInstance ?: PRhApiCodeManager().also { sInstance = it }
            }
        }

    }

    /**
     * Reused dialog for err_code "dialog". It is set back to null after a button listener fires,
     * when its host activity is destroyed, when a different activity needs it, or on a logged-in
     * token error.
     */
    private var commonDialog: SelectDialog? = null

    /**
     * Dialog for err_code "need_update". It is rebuilt only when missing or when
     * OtherUtils.assertValidRequest rejects the context it was built with.
     */
    private var downloadAndInstallAgainDialog: SelectDialog? = null

    init {
        // Registered once, because the class has a single instance. The destroyed activity is
        // compared with the activity found by unwrapping the dialog's context, so a wrapper around
        // the destroyed activity still matches and the dialog is released.
        ActivityList.registerActivityDestroyCallback {
            if (commonDialog != null && it == scanForActivity(commonDialog!!.context)) {
                closeCommonErrorDialog()
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing, but always clears the reference when one existed;
     * with no dialog it does nothing.
     */
    private fun closeCommonErrorDialog() {
        commonDialog?.let {
            if (it.isShowing) {
                commonDialog?.dismiss()
            }
            commonDialog = null
        }
    }

    private fun downloadAndInstallAgainDialog(context: Context?, errMsg: String) {
        // A null or non-Activity context cannot host the dialog, so the message falls back to a
        // toast.
        if (context !is Activity) {
            ToastUtils.showToast(errMsg)
            return
        }
        // A dialog whose original context is no longer valid is discarded so that a new one is
        // built on the current activity below.
        if (downloadAndInstallAgainDialog != null && !OtherUtils.assertValidRequest(downloadAndInstallAgainDialog!!.context)) {
            downloadAndInstallAgainDialog = null
        }

        if (downloadAndInstallAgainDialog == null) {
            // Built not cancelable and with a single button, so the user can leave it only through
            // that button.
            downloadAndInstallAgainDialog = SelectDialog.Builder(context).apply {
                setCancelable(false)
                setTitle("")
                setMessage(errMsg)
                setOneButtonText(TranslateResource.getStringResources("confirm_and_exit"))
                setListener { which, dialog ->
                    if (which == 0) {
                        ActivityList.finishAllActivities()
                        exitProcess(0)
                    }
                }
            }.build()
        }

        // Repeated need_update replies reuse the same dialog and do not show it a second time
        // while it is visible.
        if (!downloadAndInstallAgainDialog!!.isShowing) {
            downloadAndInstallAgainDialog!!.show()
        }

    }

    /**
     * Public counterpart of the private builder: dismisses the need_update dialog if shown and
     * forgets it, so the next call builds a fresh one.
     */
    fun closeDownloadAndInstallAgainDialog() {
        downloadAndInstallAgainDialog?.let {
            if (it.isShowing) {
                downloadAndInstallAgainDialog?.dismiss()
            }
            downloadAndInstallAgainDialog = null
        }
    }

    /**
     * 用户未登录或者 token 错误，移除登录用户信息，跳转到登录页面
     * 用户钻石不足，弹出充值弹窗
     * 检测更新，弹出更新引导页面
     * @param context
     * @param jsonObject
     * @param from 充值来源
     *
     * @param isShowToast 是否toast展示错误消息
     * @param internalProcessing 标记是否是内部处理的消息，不向外部展示
     * @return true:已处理 false:未处理
     */
    fun handle(
        context: Context? = ActivityList.getCurrentShowingActivity(),
        jsonObject: JSONObject,
        from: String = "",
        isShowToast: Boolean = true,
        internalProcessing: Boolean = false
    ): Boolean {
        // Any exception in the chain, such as getJSONObject on a missing "err_msg_detail" or a
        // context!! on null, is caught below and makes handle return false. Effects already
        // performed are not undone. Examples: {"status":"ok"} gives false, {"status":"fail"}
        // without err_code gives false, and {"status":"fail","err_code":"no_coin"} gives true. The
        // default context is the activity showing at the moment of the call.
        try {

            if (jsonObject.has("status")) {
                val status = jsonObject.getString("status")
                if (status != "ok") {
                    if (jsonObject.has("err_code")) {
                        // Every comparison below uses equals(..., true), so "NO_COIN" and
                        // "no_coin" take the same branch.
                        val errCode = jsonObject.optString("err_code")

                        // errMsg is "" when the key is absent. Most branches check for emptiness
                        // before toasting, and errMsg is used as a lookup key for
                        // TranslateResource.
                        val errMsg = if (jsonObject.has("err_msg")) {
                            jsonObject.getString("err_msg")
                        } else {
                            ""
                        }

                        if (errCode.equals("chat_stop", true) || errCode.equals(
                                "api_chat_stop",
                                true
                            )
                        ) {
                            //被踢下线
                            scope.launch {
                                // The live-room check runs on the main thread. Only when the user
                                // is in a room that isLiving reports for their own userId is the
                                // first LiveActivity found asked to close, with argument 1.
                                if (LiveRoomManager.inLive && LiveRoomManager.isLiving(
                                        PreferenceManager.instance.userId.toString()
                                    )
                                ) {
                                    val findActivity = ActivityList.findActivity(
                                        LiveActivity::class.java.simpleName
                                    )
                                    if (findActivity.isNotEmpty()) {
                                        (findActivity.first() as? LiveActivity)?.actionCloseClick(
                                            1
                                        )
                                    }
                                }
                                //关闭悬浮窗
                                LiveRoomManager.closeFloatingLayer()
                                // The toast is shown after the live room and floating layer are
                                // closed, and only when a message exists and toasts are allowed.
                                if (!TextUtils.isEmpty(errMsg) && isShowToast) {
                                    ToastUtils.showToast(
                                        TranslateResource.getStringResources(
                                            errMsg
                                        )
                                    )
                                }
                            }
                        } else if (errCode.equals("uid_or_token_err", true)) {
                            // Records the forced return to login in the crash-status log before
                            // any state is cleared.
                            CrashStatusLogHelper.writerLog("Token错误,回到登录页面")
                            val currentUserInfo = PRhUserInfoManager
                            // isLogin is set to false at once, so further uid_or_token_err replies
                            // from parallel requests skip this block and do not open the login
                            // screen again.
                            if (currentUserInfo.isLogin) {
                                PRhUserInfoManager.isLogin = false
                                //清除默认选中用户,本地账号保留
                                context?.let {
                                    // Removes the current uid through the account switcher's local
                                    // store before navigating away.
                                    AccountSwitcherLocalDataSource(it).removeNewAccountToLocal(
                                        currentUserInfo.getUid()
                                    )
                                }
                                context?.let {
                                    // The login screen is started before
                                    // finishAllActivitiesWithOut runs, so it is the activity left
                                    // standing when every other activity is finished.
                                    val intent = Intent(context, PRhLoginActivity::class.java)
                                    context.startActivity(intent)
                                }
                                // commonDialog is closed here because its host activity is about
                                // to be finished.
                                closeCommonErrorDialog()
                                ActivityList.finishAllActivitiesWithOut(PRhLoginActivity::class.java)
                            }
                        } else if (errCode.equals("need_captcha", true)) {
                            //需要验证码
                            val errMsgDetail = jsonObject.getJSONObject("err_msg_detail")
                            // The captcha detail must be a JSON object; if it is missing,
                            // getJSONObject throws and handle returns false.
                            PRhCaptchaGraphDialog.show(context, errMsgDetail)
                        } else if (errCode.equals("rand_vi_no_coin", true)) {

                            // The recharge dialog is anchored to the top activity from
                            // ActivityList, not to the context passed in.
                            val topActivity = ActivityList.getTopActivity()
                            if (topActivity != null && topActivity is FragmentActivity) {
                                //随机视频余额不足情况
                                OtherUtils.appCompatActivityValid(topActivity) { appCompatActivity ->
                                    val dialog: AvChatRechargeDialog =
                                        AvChatRechargeDialog.newInstance(from, true)
                                    // Both video-coin branches use the tag "avChatRechargeDialog",
                                    // so while one such dialog is attached neither branch adds
                                    // another.
                                    if (appCompatActivity.supportFragmentManager.findFragmentByTag("avChatRechargeDialog") == null) {
                                        dialog.show(
                                            appCompatActivity.supportFragmentManager,
                                            "avChatRechargeDialog"
                                        )
                                    }
                                }
                            }
                        } else if (errCode.equals("vi_no_coin", true)) {

                            val topActivity = ActivityList.getTopActivity()
                            if (topActivity != null && topActivity is FragmentActivity) {
                                // The detail is read only after the top activity passes the
                                // FragmentActivity check, so a missing detail throws only when a
                                // dialog could have been shown.
                                val errMsgDetail = jsonObject.getJSONObject("err_msg_detail")
                                //弹窗费用与余额比较
                                OtherUtils.appCompatActivityValid(topActivity) { appCompatActivity ->
                                    val dialog: AvChatRechargeDialog =
                                        AvChatRechargeDialog.newInstance(
                                            from,
                                            false,
                                            errMsgDetail
                                        )
                                    if (appCompatActivity.supportFragmentManager.findFragmentByTag("avChatRechargeDialog") == null) {
                                        dialog.show(
                                            appCompatActivity.supportFragmentManager,
                                            "avChatRechargeDialog"
                                        )
                                    }

                                }
                            }
                        } else if (errCode.equals("no_coin", true)) {
                            // A top BaseKeyBoardDialogActivity is finished through a main-thread
                            // launch so the recharge dialog is not shown above it.
                            scope.launch {
                                val topActivity = ActivityList.getTopActivity()
                                (topActivity as? BaseKeyBoardDialogActivity<*>)?.finish()
                            }
                            // For the two call-pop sources the dialog waits 1000 ms, and otherwise
                            // 0 ms. The top activity is looked up again when the wait ends, so it
                            // reflects any activity finished in the meantime.
                            val isDelay = from == CreateInType.CALL_POP_CHAT.value
                                    || from == CreateInType.CALL_POP_VOICE_CHAT.value
                            //钻石不足，弹出充值弹窗
                            delayed(scope, if (isDelay) 1000L else 0L) {
                                val activity = ActivityList.getTopActivity()
                                if (activity != null) {
                                    // Only an AppCompatActivity on top gets the recharge dialog;
                                    // otherwise nothing is shown, but handle still returns true.
                                    if (activity is AppCompatActivity) {
                                        val dialog = PRhRechargeDialogFragment(activity, from)
                                        dialog.show()
                                    }
                                }
                            }
                        } else if (errCode.equals("update", true)) {
                            //更新
                            if (context is AppCompatActivity) {
                                // The version check needs an AppCompatActivity context; any other
                                // context skips it silently.
                                PRhAppVersionManager.netCheckVersion(context)
                            }
                        } else if (errCode.equals("dialog", true)) {
                            //通过弹窗显示服务端错误信息
                            if (context != null && context is Activity && context !is PRhStartActivity) {
                                // The dialog is used only on an Activity that is not
                                // PRhStartActivity. A commonDialog built for a different activity
                                // is closed first, so the dialog always belongs to the activity
                                // now asking.
                                if (commonDialog != null && scanForActivity(commonDialog!!.context) != context) {
                                    closeCommonErrorDialog()
                                }
                                if (commonDialog == null) {
                                    // An existing dialog is kept, and the setters below overwrite
                                    // its previous message, texts and listener in place.
                                    commonDialog = SelectDialog.Builder(context).build()
                                }
                                // An empty button_text selects a two-button dialog built from
                                // left_text and right_text. A non-empty value selects a
                                // single-button, non-cancelable dialog with err_msg as title and
                                // err_msg_detail as message.
                                val buttonText = jsonObject.optString("button_text")
                                if (TextUtils.isEmpty(buttonText)) {
                                    val errorMsg = jsonObject.optString("err_msg")
                                    // Left and right actions are passed to
                                    // PRhRouteAction.launchUrl when clicked. An empty action or
                                    // the literal "cancel" only closes the dialog, so left_action
                                    // "cancel" dismisses without navigating.
                                    val lacAction = jsonObject.optString("left_action")
                                    val raAction = jsonObject.optString("right_action")
                                    val leText = jsonObject.optString("left_text")
                                    val raText = jsonObject.optString("right_text")
                                    commonDialog!!.setMessage(errorMsg)
                                    commonDialog!!.setPositiveButtonText(raText)
                                    commonDialog!!.setNegativeButtonText(leText)
                                    commonDialog!!.setListener { which, dialog ->
                                        if (which == SelectDialog.ACTION_NEGATIVE_BUTTON_CLICKED && !TextUtils.isEmpty(lacAction) && lacAction != "cancel") {
                                            PRhRouteAction.launchUrl(context, lacAction)
                                        }
                                        if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED && !TextUtils.isEmpty(raAction) && raAction != "cancel") {
                                            PRhRouteAction.launchUrl(context, raAction)
                                        }
                                        // Cleared on any button press, so the next "dialog" reply
                                        // builds a new SelectDialog.
                                        commonDialog = null
                                    }
                                } else {
                                    val errorMsg = jsonObject.optString("err_msg")
                                    // Here err_msg_detail is read as plain text with optString,
                                    // while other branches read the same key as a JSON object.
                                    val errorMsgDetail = jsonObject.optString("err_msg_detail")
                                    val action = jsonObject.optString("action")
                                    commonDialog!!.setCancelable(false)
                                    commonDialog!!.setTitle(errorMsg)
                                    commonDialog!!.setMessage(errorMsgDetail)
                                    commonDialog!!.setOneButtonText(buttonText)
                                    commonDialog!!.setListener { which, dialog ->
                                        if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED && !TextUtils.isEmpty(action) && action != "cancel") {
                                            PRhRouteAction.launchUrl(context, action)
                                        }
                                        commonDialog = null
                                    }
                                }
                                // A null isShowing counts as not showing. A dialog already visible
                                // is left alone, and its content was updated by the setters above.
                                if (!(commonDialog?.isShowing ?: false)) {
                                    commonDialog?.show()
                                }
                            } else {
                                // The toast is gated on errMsg being non-empty, and its text is
                                // looked up from errMsg.
                                if (!TextUtils.isEmpty(errMsg) && isShowToast) {
                                    // Uses the short duration, while the kicked-offline toast
                                    // passes no duration.
                                    ToastUtils.showToast(
                                        TranslateResource.getStringResources(
                                            errMsg
                                        ), Toast.LENGTH_SHORT
                                    )
                                }
                            }

                        } else if (errCode.equals("no_auth", true)) {
                            //需要去认证
                            context?.let { c ->
                                SelectDialog.Builder(c)
                                    .setTitle(TranslateResource.getStringResources("tips_title"))
                                    .setMessage(TranslateResource.getStringResources("certification_first"))
                                    .setPositiveButtonText(TranslateResource.getStringResources("go_certification"))
                                    .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                                    .setListener { which, dialog ->
                                        if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                            // A new dialog is built for every no_auth reply and is
                                            // not kept in a field, so the commonDialog cleanup
                                            // never touches it. A null context shows nothing, but
                                            // handle still returns true.
                                            PRhRealPersonActivity.open(c)
                                        }
                                    }.build()
                                    .show()
                            }
                        } else if (errCode.equals("no_full_auth", true)) {
                            // Same pattern as no_auth, with texts from string resources; the
                            // positive button starts PRhAuthNameActivity from the same context.
                            context?.let { c ->
                                SelectDialog.Builder(c)
                                    .setTitle(TranslateResource.getStringResources(R.string.real_name_certification))
                                    .setMessage(TranslateResource.getStringResources(R.string.real_name_certification_need))
                                    .setPositiveButtonText(TranslateResource.getStringResources(R.string.go_to_auth))
                                    .setNegativeButtonText(TranslateResource.getStringResources(R.string.give_up_earn_money))
                                    .setListener { which, dialog ->
                                        if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                            // The intent carries no extras or flags; it is started
                                            // from c, the captured non-null context.
                                            val intent =
                                                Intent(c, PRhAuthNameActivity::class.java)
                                            c.startActivity(intent)
                                        }
                                    }.build()
                                    .show()
                            }
                        } else if (errCode.equals("need_vip", true)) {
                            // The confirm message is errMsg, which can be empty. Confirming opens
                            // the VIP screen with the same context handed to show.
                            ConfirmDialog.obtain()
                                .setContent(errMsg)
                                .setConfirmListener { v -> VipGuardActivity.toVip(context) }
                                .setOkText(TranslateResource.getStringResources(R.string.update_vip))
                                .show(context)
                        } else if (errCode.equals("user_block", true)) {
                            //账号已封禁
                            if (isShowToast) {
                                // There is no emptiness check here: getString throws when err_msg
                                // is missing, so handle returns false instead of true.
                                ToastUtils.showToast(
                                    TranslateResource.getStringResources(
                                        jsonObject.getString(
                                            "err_msg"
                                        )
                                    )
                                )
                            }
                        } else if (errCode.equals("inviter_error", true)) {
                            //邀请码失效
                            if (isShowToast) {
                                // Same as user_block, including the exception and false result
                                // when err_msg is absent.
                                ToastUtils.showToast(
                                    TranslateResource.getStringResources(
                                        jsonObject.getString(
                                            "err_msg"
                                        )
                                    )
                                )
                            }
                        } else if (errCode.equals("need_sms_login", true)) {
                            //需要验证 手机 登录
                            if (jsonObject.has("err_msg_detail")) {
                                // A present err_msg_detail must be a JSON object; a text value
                                // makes getJSONObject throw.
                                val errMsgDetail = jsonObject.getJSONObject("err_msg_detail")
                                val phoneMask = errMsgDetail.optString("phone_mask")
                                if (errMsgDetail.has("phone_split")) {
                                    val phoneSplitHash =
                                        errMsgDetail.getJSONObject("phone_split")
                                    // optInt yields 0 when country_code is missing or not numeric,
                                    // so 0 is treated as absent. Country code 44 with a non-empty
                                    // phone opens the phone screen, and country code 0 falls back
                                    // to the toast.
                                    val country_code = phoneSplitHash.optInt("country_code")
                                    val phone = phoneSplitHash.optString("phone")
                                    if (country_code != 0 && !TextUtils.isEmpty(phone)) {
                                        // context!! throws on a null context; the exception is
                                        // caught and handle returns false.
                                        PRhReverifyPhoneActivity.jump(
                                            context!!, country_code.toString(), phone, phoneMask
                                        )
                                    } else {
                                        if (!TextUtils.isEmpty(errMsg)) {
                                            ToastUtils.showToast(
                                                TranslateResource.getStringResources(
                                                    errMsg
                                                ), Toast.LENGTH_SHORT
                                            )
                                        }
                                    }
                                } else {
                                    // No phone_split object falls back to the error message, shown
                                    // only when errMsg is non-empty.
                                    if (!TextUtils.isEmpty(errMsg)) {
                                        ToastUtils.showToast(
                                            TranslateResource.getStringResources(errMsg),
                                            Toast.LENGTH_SHORT
                                        )
                                    }
                                }
                            } else {
                                // With no err_msg_detail at all, the same message fallback
                                // applies.
                                if (!TextUtils.isEmpty(errMsg)) {
                                    ToastUtils.showToast(
                                        TranslateResource.getStringResources(errMsg),
                                        Toast.LENGTH_SHORT
                                    )
                                }
                            }

                        } else if (errCode.equals("need_code", true)) {
                            //需要验证码,可能是手机 也可能是邮箱
                            if (jsonObject.has("err_msg_detail")) {
                                val errMsgDetail = jsonObject.getJSONObject("err_msg_detail")
                                // The "phone" key is held in email and the "email" key in phoneNo.
                                // isPhone depends on "phone" and isEmail on "email".
                                val emailMask = errMsgDetail.optString("email_mask")
                                val mask = errMsgDetail.optString("phone_mask")
                                val email = errMsgDetail.optString("phone")
                                val phoneNo = errMsgDetail.optString("email")
                                // Both flags come from emptiness checks on the raw strings, so a
                                // key present with "" counts as absent.
                                val isPhone = !TextUtils.isEmpty(email)
                                val isEmail = !TextUtils.isEmpty(phoneNo)
                                // When both are present, the whole detail object is passed as a
                                // JSON string to the screen that lets the user choose the way.
                                if (isPhone && isEmail) {
                                    //手机 邮箱 都有
                                    PRhReVerifyChooseWayActivity.jump(
                                        context!!, errMsgDetail.toString()
                                    )
                                } else if (isPhone) {
                                    //手机号
                                    if (errMsgDetail.has("phone_split")) {
                                        // Phone-only replies without phone_split do nothing and
                                        // show no toast, yet handle returns true.
                                        val phoneSplitHash =
                                            errMsgDetail.getJSONObject("phone_split")
                                        val country_code =
                                            phoneSplitHash.optInt("country_code")
                                        val phone = phoneSplitHash.optString("phone")
                                        // The same country-code rule as need_sms_login applies,
                                        // but the mask passed on comes from "phone_mask".
                                        if (country_code != 0 && !TextUtils.isEmpty(phone)) {
                                            PRhReverifyPhoneActivity.jump(
                                                context!!,
                                                country_code.toString(),
                                                phone,
                                                mask
                                            )
                                        } else {
                                            if (!TextUtils.isEmpty(errMsg)) {
                                                ToastUtils.showToast(
                                                    TranslateResource.getStringResources(
                                                        errMsg
                                                    ), Toast.LENGTH_SHORT
                                                )
                                            }
                                        }
                                    }
                                } else if (isEmail) {
                                    // The email screen gets the value of the "email" key and
                                    // email_mask. When neither key has a value, no branch runs and
                                    // nothing is shown.
                                    if (!TextUtils.isEmpty(phoneNo)) {
                                        PRhReverifyEmailActivity.jump(
                                            context!!, phoneNo, emailMask
                                        )
                                    } else {
                                        if (!TextUtils.isEmpty(errMsg)) {
                                            ToastUtils.showToast(
                                                TranslateResource.getStringResources(
                                                    errMsg
                                                ), Toast.LENGTH_SHORT
                                            )
                                        }
                                    }
                                }
                            } else {
                                // A missing err_msg_detail leads to the message toast when errMsg
                                // is non-empty.
                                if (!TextUtils.isEmpty(errMsg)) {
                                    ToastUtils.showToast(
                                        TranslateResource.getStringResources(errMsg),
                                        Toast.LENGTH_SHORT
                                    )
                                }
                            }

                        } else if (errCode.equals("need_update", true)) {
                            //重新下载安装apk
                            downloadAndInstallAgainDialog(context, errMsg)
                        } else {
                            // Unknown codes toast their message only when toasts are allowed and
                            // the reply is not marked internal; internalProcessing is read nowhere
                            // else.
                            if (isShowToast && !internalProcessing) {
                                if (errMsg.isNotEmpty()) {
                                    ToastUtils.showToast(
                                        TranslateResource.getStringResources(errMsg)
                                    )
                                }
                            }
                        }
                        // Reached for every matched err_code, including unknown ones and branches
                        // that ended up doing nothing.
                        return true
                    }
                }
            }

        } catch (e: Exception) {
            // The exception is printed and swallowed; the false below signals the failure to the
            // caller.
            e.printStackTrace()
        }
        // Reached when status is missing or "ok", when err_code is absent, or after a caught
        // exception.
        return false
    }

    /**
     * 沿 ContextWrapper 向上查找所属的 Activity
     */
    fun scanForActivity(cont: Context?): Activity? {
        // Recursive unwrapping. Null gives null, an Activity is returned as is, and a
        // ContextWrapper is replaced by its baseContext and checked again. A context that is
        // neither, such as the non-wrapper at the bottom of an Application's chain, gives null.
        return cont?.let {
            when (it) {
                is Activity -> it
                is ContextWrapper -> scanForActivity(it.baseContext)
                else -> null
            }
        }
    }


}
