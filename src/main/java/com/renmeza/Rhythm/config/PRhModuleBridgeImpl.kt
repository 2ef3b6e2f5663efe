/*
 * Implements the bridge interface that shared modules call to reach this app's screens, dialogs,
 * share sheets, call window, music player and message repository. Most methods build an Intent or
 * dialog and hand it to the context they are given. Methods that are given no usable context use
 * ActivityList.topActivity as their target instead. The recharge dialog is found by the fragment
 * tag "RechargeDialogFragment", and selectArea and the three webUpload methods all depend on that
 * tag. Dialog and fragment work goes through AsyncTaskUtil, coroutines or the private tryCatch
 * helper, so the caller's thread and failures inside these calls do not reach the caller.
 */
package com.renmeza.Rhythm.config

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import app.message.ReplyToast

import com.mivotec.chat.livewidget.dialog.RoomBottomGameActionDialogFragment
import com.mivotec.chat.livewidget.dialog.share.dynamic.DynamicShareFragment
import com.mivotec.chat.livewidget.dialog.share.normal.NormalShareFragment
import com.mivotec.chat.modules.homepage.PRhGiftWallListFragment
import com.mivotec.im.repository.MessageRepository
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.chatlist.InterestToYouActivity
import com.mivotec.im.ui.chatlist.PrivateLetterFragment
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.vo.DataType
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.intface.IRefactorBridge
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.example.effectplayerlibrary.MusicManager
import com.model.AVEvaluationData
import com.model.ActivitiesListModel
import com.model.DynamicShareInfo
import com.model.FirstPayPrizes
import com.model.GiftList
import com.model.InviteUser
import com.model.MessagePopModel
import com.model.ReceiveData
import com.model.SelectContactsShareInfo
import com.model.ShareInfo
import com.model.UserInfo
import com.model.Video
import com.model.VideoActivityShareInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.api.entity.RandomMeetBean
import com.renmeza.Rhythm.api.http.PRhApiCodeManager
import com.renmeza.Rhythm.tools.dialog.AVCommentDialog
import com.renmeza.Rhythm.tools.myview.PRhGiftEffectView
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.avchat.widget.AvChatCallWindow
import com.renmeza.Rhythm.ui.avchat.widget.RandomMeetDialog
import com.renmeza.Rhythm.ui.avchat.view.FirstRechargeView
import com.renmeza.Rhythm.ui.contacts.PRhContactsActivity
import com.renmeza.Rhythm.ui.contacts.SelectContactsActivity
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.dynamic.add.PRhAddDynamicActivity
import com.renmeza.Rhythm.ui.dynamic.detail.PRhDynamicDetailActivity
import com.renmeza.Rhythm.ui.login.PRhBindPhoneActivity
import com.renmeza.Rhythm.ui.login.PRhChangePasswordActivity
import com.renmeza.Rhythm.ui.login.PRhSelectCountryActivity
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.Rhythm.ui.login.manager.UseForWhat
import com.renmeza.Rhythm.ui.message.PRhContactActivity
import com.renmeza.Rhythm.ui.message.PRhSearchMessageActivity
import com.renmeza.Rhythm.ui.message.view.SayHiDialog
import com.renmeza.Rhythm.ui.mine.auth.PRhAuthNameActivity
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity
import com.renmeza.Rhythm.ui.player.video.PRhDefaultVideoPlayerActivity
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.profile.PRhSetSayHelloActivity
import com.renmeza.Rhythm.ui.recharge.PRhRechargeActivity
import com.renmeza.Rhythm.ui.setting.PRhAutoReplyConfigActivity
import com.renmeza.Rhythm.ui.setting.PRhFeeSettingActivity
import com.renmeza.Rhythm.ui.setting.PRhMessageSettingActivity
import com.renmeza.Rhythm.ui.start.PRhStartActivity
import com.renmeza.Rhythm.ui.version.PRhAppVersionManager
import com.norravo.avchat.AVChatNewActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import com.renmeza.Rhythm.ui.recharge.PRhRechargeDialogFragment

/**
 * Keeps no state of its own apart from the scheme constant, so every call reads global singletons
 * such as ActivityList, PreferenceManager and SystemSkinHelper at the moment it runs.
 */
class PRhModuleBridgeImpl : IRefactorBridge {

    /**
     * Only an AppCompatActivity gets the loading popup and the manual version check. Any other
     * Context makes this call do nothing at all, because PopLoading.show needs the activity to
     * attach to.
     */
    override fun checkUpdate(context: Context) {
        if (context is AppCompatActivity) {
            PopLoading.setText(TranslateResource.getStringResources("check_tips"))
                .show(context)
            PRhAppVersionManager.manualCheckVersion(context)
        }
    }

    /**
     * The getter reads PRhUserInfoManager on every access, so callers get the user held at that
     * moment rather than a value fixed when the bridge was created.
     */
    override val userHelperUser: UserInfo
        get() = PRhUserInfoManager.userInfo

    override fun jumpNewMessageSetting() {
        // When no top activity is tracked, the safe call skips navigation and nothing is opened.
        ActivityList.topActivity?.apply {
            startActivity(Intent(this, PRhMessageSettingActivity::class.java))
        }
    }

    override fun jumpSearchMessageActivity(context: Context) {
        context.startActivity(Intent(context, PRhSearchMessageActivity::class.java))
    }

    /**
     * If a recharge dialog fragment is attached under the tag "RechargeDialogFragment", the
     * selection is handed to its activityResult. Otherwise the country picker starts for result
     * with request code 4, so whatever handles the result must check for 4. The else branch covers
     * contexts whose activity is not an AppCompatActivity. A context with no activity behind it
     * does nothing.
     */
    override fun selectArea(context: Context) {
        val activity = OtherUtils.scanForActivity(context)
        if (activity is AppCompatActivity) {
            val fragment =
                activity.supportFragmentManager.findFragmentByTag("RechargeDialogFragment") as PRhRechargeDialogFragment?
            if (fragment != null) {
                fragment.activityResult()
            } else {
                activity.startActivityForResult(
                    Intent(activity, PRhSelectCountryActivity::class.java),
                    4
                )
            }
        } else {
            OtherUtils.scanForActivity(context)?.let {
                it.startActivityForResult(
                    Intent(
                        it,
                        PRhSelectCountryActivity::class.java
                    ), 4
                )
            }
        }
    }

    override fun logout() {
        PRhUserInfoManager.logout()
    }

    /**
     * Logging out comes first so the stored session is cleared before the process exits and
     * restarts.
     */
    override fun logoutAndRestart(restartMsg: String?) {
        logout()
        ActivityList.exitAppAndRestart()
    }

    /**
     * A view that is not a PRhGiftEffectView is ignored without any error.
     */
    override fun muteGiftEffectView(view: View) {
        (view as? PRhGiftEffectView)?.mute()
    }

    /**
     * The end listener is registered before setData and showGiftEffect so the end of playback is
     * always caught. When playback ends, the view is hidden and muted first, and endCallBack runs
     * after that. If the view is not a PRhGiftEffectView, nothing plays and endCallBack is never
     * called.
     */
    override fun showGiftEffectView(view: View, gift: GiftList.GiftItem, endCallBack: () -> Unit) {
        (view as? PRhGiftEffectView)?.apply {
            visibility = View.VISIBLE
            setPlayEndEventListener(object : PRhGiftEffectView.PlayEndEventListener {

                override fun onPlayEnd() {
                    visibility = View.GONE
                    mute()
                    endCallBack.invoke()
                }
            })
            setData(gift)
            showGiftEffect()
        }
    }

    /**
     * Handles a tapped notification in priority order. A non-null notification_action is sent to
     * the router. Otherwise a non-blank identify opens a chat: the official announcement thread
     * when type matches, a group chat when isGroup is set, and a private chat in every other case.
     * Example: identify "42" with isGroup true and no action opens GroupChatActivity with
     * groupName, or "" if groupName is absent. A blank identify with no action opens nothing.
     */
    override fun notifyActionHandle(intent: Intent, activity: Activity) {
        val identify = intent.getStringExtra("identify")
        val avatar = intent.getStringExtra("avatar") ?: ""
        val nick_name = intent.getStringExtra("nickname") ?: ""
        val type = intent.getStringExtra("type")
        val notificationAction = intent.getStringExtra("notification_action")
        // The log is written before branching, so every tap is recorded even when nothing opens.
        CrashStatusLogHelper.writerLog("notifyActionHandle $identify $notificationAction")
        if (notificationAction != null) {
            PRhRouteAction.launchUrl(activity, notificationAction)
        } else if (identify != null && identify.trim().isNotEmpty()) {
            if (DataType.OFFICIAL_ANNOUNCEMENT.value == type) {
                ChatActivity.toOfficialAnnouncement(activity, identify)
            } else if (intent.getBooleanExtra("isGroup", false)) {
                GroupChatActivity.toChat(
                    activity, identify,
                    intent.getStringExtra("groupName") ?: ""
                )
            } else {
                ChatActivity.toChat(
                    activity, identify, nick_name, avatar
                )
            }
        }
    }

    override fun clickActivities(activity: Activity, action: ActivitiesListModel.DatingIcon) {
        // A null or empty action is skipped rather than passed to the router.
        action.action?.let { if (!TextUtils.isEmpty(it)) PRhRouteAction.launchUrl(activity, it) }
    }

    /**
     * A fixed URL scheme prefix that this app exposes to the shared modules.
     */
    override val scheme = "mimi://"

    override fun shareWatchLivingMessage(userList: List<UserInfo>, comment: String) {
        // toMutableList builds a new list because the repository takes a MutableList, so the
        // caller's list is never handed over as it is.
        MessageRepository.getInstance().sendShareWatchLivingMessage(userList.toMutableList(), comment)
    }

    override fun showRechargeDialog(context: Context) {
        // The dialog is built inside AsyncTaskUtil's main-intensive task. It opens on the first
        // pager page and is tagged with the DATING creation type, unlike
        // showRechargeDialogFragment, which uses RECHARGE.
        AsyncTaskUtil.executeMainIntensiveTask {
            val dialogFragment = PRhRechargeDialogFragment(
                context,
                CreateInType.DATING.value
            )
            dialogFragment.setPagerPosition(0)
            dialogFragment.show()
        }
    }

    override fun shareTopicMessage(
        userList: List<UserInfo>,
        comment: String,
        shareInfo: DynamicShareInfo
    ) {
        MessageRepository.getInstance().sendShareTopicMessage(userList.toMutableList(), comment, shareInfo)
    }

    override fun getUserInformationGiftListFragment(uid: String): Fragment {
        return PRhGiftWallListFragment.newInstance(uid, false)
    }

    override fun toChangePassword(context: Context, hasPasswd: Int) {
        // Only hasPasswd comes from the caller. The user id is read from preferences and turned
        // into a string, and the other fields are fixed at exists 0, an empty type and banBack
        // false.
        val loginParams =
            PRhLoginParamsBean(
                exists = 0,
                hasPasswd = hasPasswd,
                type = "",
                banBack = false,
                userid = PreferenceManager.getInstance().userId.toString()
            )

        PRhChangePasswordActivity.jump(
            context,
            UseForWhat.ChangePassword.Default,
            loginParams
        )
    }

    override fun toSplash(
        context: Context?,
        identify: String?,
        isGroup: Boolean,
        pushData: String?,
        crashLog: String?
    ) {
        // A null context starts nothing. CLEAR_TASK with NEW_TASK makes the start screen the root
        // of a fresh task, and NEW_TASK also allows launching from a non-activity context. The
        // extra keys identify and isGroup are the same ones notifyActionHandle reads.
        context?.let {
            val intent = Intent(context, PRhStartActivity::class.java).apply {
                putExtra("identify", identify)
                putExtra("isGroup", isGroup)
                putExtra("pushData", pushData)
                putExtra("crashLog", crashLog)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun toVideoActivity(
        context: Context,
        video: Video,
        width: Int?,
        height: Int?,
        option: Bundle?
    ) {
        // The option bundle is passed as the activity launch options, separate from the extras.
        // The cover URL and file name come from the Video fields cover_filename and filename.
        context.startActivity(
            Intent(context, PRhDefaultVideoPlayerActivity::class.java)
                .putExtra("videoCoverUrl", video.cover_filename)
                .putExtra("video", video.filename)
                .putExtra("width", width)
                .putExtra("height", height),
            option
        )
    }

    override fun toVip(context: Context?, selectVip: Int) {
        VipGuardActivity.toVip(context, selectVip)
    }

    /**
     * This overload adds a dialog height and otherwise forwards exactly like the two-argument
     * toVip.
     */
    override fun toVip(context: Context?, selectVip: Int, dialogHeight: Int) {
        VipGuardActivity.toVip(context, selectVip, dialogHeight)
    }

    override fun toGuard(context: Context, dialogHeight: Int, targetUid: String?) {
        VipGuardActivity.toGuard(context, dialogHeight, targetUid)
    }

    override fun toGuardTarget(context: Context, guardType: Int, targetUid: String) {
        VipGuardActivity.toGuardTarget(context, guardType, targetUid)
    }

    override fun callFromCallWindow(
        callUserId: Int,
        callUserAvatar: String,
        isRandomMatch: Boolean,
        createFrom: String,
        startCallback: (() -> Unit)?
    ) {
        // Forwards the caller's id, avatar, random-match flag and origin to AvChatCallWindow.
        AvChatCallWindow.call(callUserId, callUserAvatar, isRandomMatch, createFrom)
    }

    override fun getCurCallUser(uid: String): InviteUser? {
        return AvChatCallWindow.getCallUser(uid)
    }

    override fun cancelCurUser(uid: String) {
        AvChatCallWindow.cancelCall(uid)
    }

    override fun hideCallWindow() {
        AvChatCallWindow.dismiss()
    }

    override fun showCommentDialog(data: AVEvaluationData, msg: String) {
        // Runs off the main thread so the waits do not block the UI. The first wait is always 1 s,
        // and each of the next two checks adds another second while AVChatNewActivity is still on
        // top, for 1 to 3 s in total. Example: if the call screen is on top after 1 s and gone
        // after 2 s, the second check finds it gone and the dialog opens after 2 s.
        AsyncTaskUtil.executeIOIntensiveTask {
            delay(1000)
            if (ActivityList.topActivity is AVChatNewActivity) {
                delay(1000)
            }
            if (ActivityList.topActivity is AVChatNewActivity) {
                delay(1000)
            }
            // The fragment transaction and reading the top activity must happen on the main
            // thread. Only the sender field is taken from msg, and the dialog opens only if the
            // top activity is an AppCompatActivity.
            withContext(Dispatchers.Main) {
                ActivityList.topActivity?.apply {
                    val from = JSONUtil.fromJSON(msg, ReceiveData::class.java).from
                    if (this is AppCompatActivity) {
                        AVCommentDialog.open(supportFragmentManager, data, from)
                    }
                }
            }
        }
    }

    /**
     * Asks the user API for the "accost_msg_content" field, then opens a chat with that text
     * prefilled as a greeting. Saying hello is disabled for this uid only after the chat has been
     * opened. A response that is not valid JSON is caught, so it neither opens the chat nor
     * changes the flag.
     */
    private fun getAccostContentThenSend(
        uid: String,
        username: String,
        avatar: String,
        popId: String
    ) {
        val userApiProvider = UserApiProvider(null)
        val param = mapOf("infos" to "accost_msg_content")
        userApiProvider.getUserInfoByInfos(param, {
            try {
                val json = JSONObject(it)
                ChatActivity.toChatWithHello(
                    ActivityList.topActivity!!, uid, username, avatar,
                    json.optString("accost_msg_content"), "", popId
                )
                PreferenceManager.getInstance().setCanSayHello(
                    false,
                    uid
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Returns the block's result, or null after printing the stack trace if any Exception is
     * thrown. Errors that are not Exceptions still propagate. The dialog methods wrap their work
     * in this helper so a failed fragment transaction does not reach the caller.
     */
    private fun <T> tryCatch(block: () -> T): T? {
        return try {
            block.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun shareVideoActivityMessage(
        userList: List<UserInfo>,
        comment: String,
        videoActivityShareInfo: VideoActivityShareInfo
    ) {
        MessageRepository.getInstance().sendShareVideoActivityMessage(userList.toMutableList(), comment, videoActivityShareInfo)
    }

    override fun finishRechargeActivity(context: Context) {
        // Checks the top activity rather than the context argument, and finishes it only when it
        // is the recharge screen.
        ActivityList.topActivity?.let { if (it is PRhRechargeActivity) it.finish() }
    }

    /**
     * Only PRhMainActivity takes part. Other activities, or null, leave everything unchanged.
     * Delete mode starts with the delete button unfocused and a count of 0. Complete runs the
     * caller's listener first and then leaves delete mode. Delete leaves delete mode, notifies the
     * caller and then shows a confirmation menu. That menu's confirm item calls confirmListener,
     * and its dismissal calls cancelListener.
     */
    override fun clearMoreMsg(
        activity: FragmentActivity?,
        completeListener: () -> Unit,
        confirmListener: () -> Unit,
        deleteListener: () -> Unit,
        cancelListener: () -> Unit
    ) {
        activity?.apply {
            if (this is PRhMainActivity) {
                showDeleteChat(true)
                showDeleteChatBtnFocus(false, 0)
                setCompleteListener {
                    completeListener.invoke()
                    showDeleteChat(false)
                }
                setDeleteListener {
                    showDeleteChat(false)
                    deleteListener.invoke()
                    PopMenuView.getInstance()
                        .setHasCancelItem(true)
                        .setLineColor(R.color.gray_f7)
                        .addMenu(
                            TranslateResource.getStringResources("confirm_deletion")
                        ) {
                            confirmListener.invoke()
                        }
                        .setOnDismissListener {
                            cancelListener.invoke()
                        }
                        .show(activity)
                }
            }

        }
    }

    override fun inChatPage(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Routes the upload to whichever web fragment is present. The recharge activity's own
     * webFragment takes priority. Otherwise the recharge dialog found by tag is used. Any other
     * activity does nothing.
     */
    override fun webUploadImage(activity: Activity, param: String) {
        if (activity is PRhRechargeActivity) {
            activity.webFragment?.uploadImage(param)
        } else if (activity is AppCompatActivity) {
            if (activity.supportFragmentManager.findFragmentByTag("RechargeDialogFragment") is PRhRechargeDialogFragment){
                val fragment =
                    activity.supportFragmentManager.findFragmentByTag("RechargeDialogFragment") as? PRhRechargeDialogFragment
                fragment?.webFragment?.apply {
                    uploadImage(param)
                }
            }

        }
    }

    /**
     * Uses the same routing as webUploadImage, but the video upload call takes no argument.
     */
    override fun webUploadVideo(activity: Activity, param: String) {
        if (activity is PRhRechargeActivity) {
            activity.webFragment?.uploadVideo()
        } else if (activity is AppCompatActivity) {
            if (activity.supportFragmentManager.findFragmentByTag("RechargeDialogFragment") is PRhRechargeDialogFragment){
                val fragment =
                    activity.supportFragmentManager.findFragmentByTag("RechargeDialogFragment") as? PRhRechargeDialogFragment
                fragment?.webFragment?.apply {
                    uploadVideo()
                }
            }

        }
    }

    /**
     * Uses the same routing as webUploadImage, ending in the web fragment's uploadLog.
     */
    override fun webUploadLog(activity: Activity) {
        if (activity is PRhRechargeActivity) {
            activity.webFragment?.uploadLog()
        } else if (activity is AppCompatActivity) {
            if (activity.supportFragmentManager.findFragmentByTag("RechargeDialogFragment") is PRhRechargeDialogFragment){
                val fragment =
                    activity.supportFragmentManager.findFragmentByTag("RechargeDialogFragment") as? PRhRechargeDialogFragment
                fragment?.webFragment?.apply {
                    uploadLog()
                }
            }

        }
    }

    override fun showSayHiDialog(data: MessagePopModel.Data.SubData) {
        // The dialog is shown on the top activity, not on a caller-supplied one, and only through
        // OtherUtils.appCompatActivityValid. Exceptions while showing, such as FragmentManager
        // refusing a transaction after state is saved, are swallowed by tryCatch.
        tryCatch {
            ActivityList.topActivity?.let {
                if (it is AppCompatActivity) {
                    OtherUtils.appCompatActivityValid(it) { activity ->
                        val dialog = SayHiDialog.newInstance(data)
                        if (dialog.dialog?.isShowing != true) {
                            dialog.show(activity.supportFragmentManager, "sayHiDialog")
                        }
                    }
                }
            }
        }
    }

    override fun showDeleteChat(activity: FragmentActivity?) {

    }

    override fun onSelectNumChange(
        activity: FragmentActivity?,
        isNotEmpty: Boolean,
        num: Int
    ) {
        // Both screen types are checked independently, so any activity that is PRhMainActivity or
        // InterestToYouActivity receives the selection count and focus flag.
        activity?.apply {
            if (this is PRhMainActivity) {
                showDeleteChatBtnFocus(isNotEmpty, num)
            }

            if (this is InterestToYouActivity) {
                showDeleteChatBtnFocus(isNotEmpty, num)
            }
        }
    }

    override fun toAuthNameActivity(context: Context) {
        context.startActivity(Intent(context, PRhAuthNameActivity::class.java))
    }

    override fun toDynamicAddActivity(context: Context) {
        context.run {
            startActivity(Intent(context, PRhAddDynamicActivity::class.java))
        }
    }

    override fun toDynamicDetail(context: Context, uid: String) {
        context.run {
            // The uid parameter is sent under the extra key "id".
            startActivity(Intent(context, PRhDynamicDetailActivity::class.java).putExtra("id",uid))
        }
    }

    override fun toSetSayHelloActivity(context: Context) {
        PRhSetSayHelloActivity.open(context)
    }

    override fun closePushNoticeView() {
        // Dismisses the shared ReplyToast instance, whichever screen it is showing on.
        ReplyToast.getInstance().dismiss()
    }

    /**
     * Three gates run before the floating first-recharge view is added: the skin must define
     * index.main_bar, the stored gender must be 1, and the firstPay request must return data.
     * Failing any gate leaves the container untouched.
     */
    @SuppressLint("ResourceType")
    override fun addFirstPayView(flView: ViewGroup) {
        //皮肤未配置 main_bar 时直接return
        if (SystemSkinHelper.getSystemSkin() == null || SystemSkinHelper.getSystemSkin()?.pages == null
            || SystemSkinHelper.getSystemSkin()!!.pages!!.index == null
            || SystemSkinHelper.getSystemSkin()!!.pages!!.index!!.main_bar == null
        ) {
            return
        }

        val gender = PreferenceManager.getInstance().userGender
        // Only the stored value 1 continues, and every other gender value returns here.
        if (gender != 1) {
            return
        }

        // If the service or the call object is null, the safe calls skip the request entirely.
        RetrofitManager.getService(BaseApiService::class.java)?.firstPay()?.let {
            RetrofitManager.performRequest(it,
                object :
                    NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        val data = (t as BaseResponse<*>).data
                        // The view is added only when the response carries non-null data, and that
                        // data is read as FirstPayPrizes.
                        if (data != null) {
                            val product = data as FirstPayPrizes
                            flView.let {firstPayContainer->
                                val firstRechargeView = FirstRechargeView(firstPayContainer.context)
                                firstPayContainer.addView(firstRechargeView)
                                val isShow = product.isShow == 1
                                var registerTime = PreferenceManager.getInstance().registerTime
                                // When no register time is stored, it is set to now minus
                                // 86,400,000 ms (24 × 60 × 60 × 1000) and saved. Example: a clock
                                // of 200,000,000 ms stores "113600000". The saved value is then
                                // reused on later calls.
                                if (registerTime.isEmpty()) {
                                    val time =
                                        System.currentTimeMillis() - 24 * 60 * 60 * 1000
                                    PreferenceManager.getInstance().setRegisterTime(time.toString())
                                    registerTime = time.toString()
                                }
                                // Defaults to type 1 and switches to 2 only when the avChat bridge
                                // is set and reports that the container's context is the AV chat
                                // activity.
                                firstRechargeView.showType = 1
                                CommonApp.avChatBridge?.let {avChatBridge->
                                    if(avChatBridge.isAVChatActivity(firstPayContainer.context))
                                        firstRechargeView.showType = 2
                                }
                                firstRechargeView.setupData(
                                    firstPayContainer.context,
                                    isShow, TranslateResource.getStringResources("img_floating_window_firstcharge")
                                    , product, registerTime.toLong()
                                )
                            }
                        }
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    override fun shareDynamicMessage(
        userList: List<UserInfo>,
        comment: String,
        shareInfo: DynamicShareInfo
    ) {
        MessageRepository.getInstance().sendShareDynamicMessage(userList.toMutableList(), comment, shareInfo)
    }

    override fun toAutoReplyConfigActivity(context: Context) {
        context.startActivity(Intent(context, PRhAutoReplyConfigActivity::class.java))
    }

    override fun isInPerfectInfo(): Boolean {
        // True when ActivityList finds at least one activity registered under that class name
        // string.
        return ActivityList.findActivity("PRhPerfectInfoActivity").isNotEmpty()
    }

    /**
     * The getter creates a new fragment on every read, so each caller gets its own instance.
     */
    override val privateLetterFragment: Fragment
        get() = PrivateLetterFragment()
    override fun startLocalMusic(context: Context, path: String, resId: Int, loop: Int) {
        MusicManager.getInstance().startLocalMusic(context, path, resId, loop)
    }

    override fun startMusic(url: String, loop: Int, isLocal: Boolean) {
        // With isLocal set, url is passed as a local path. Otherwise it goes to the remote player.
        if (isLocal) {
            MusicManager.getInstance().startLocalMusic(url, loop)
        } else {
            MusicManager.getInstance().StartMusic(url, loop)
        }
    }

    override fun showPopMaleDialogFragment(activity: AppCompatActivity, data: String) {
        // The dialog shows on the top activity, not on the activity argument. Malformed JSON, or a
        // null bean hitting the !! assertion, throws inside tryCatch, so nothing is shown. A
        // missing "data" object also skips the dialog.
        tryCatch {
            JSONObject(data).optJSONObject("data")?.let { json ->
                ActivityList.topActivity?.let {
                    if (it is AppCompatActivity) {
                        val bean = JSONUtil.fromJSON(json, RandomMeetBean::class.java)
                        RandomMeetDialog.show(it.supportFragmentManager, bean!!)
                    }
                }
            }
        }
    }

    override fun getGiftEffectView(context: Context): PRhGiftEffectView {
        // A new view is created on each call, and the caller is responsible for attaching it.
        return PRhGiftEffectView(context)
    }

    override fun toContact(context: Context?) {
        context?.apply {
            startActivity(
                Intent(
                    context,
                    PRhContactActivity::class.java
                )
            )
        }
    }

    override fun showErrorCode(context: Context, jsonObject: JSONObject): Boolean {
        // Returns the code manager's result unchanged, so callers can tell whether it handled the
        // error.
        return PRhApiCodeManager.getInstance().handle(context, jsonObject)
    }

    override fun showCallWindow(callUserAvatar: String) {

    }

    override fun toMainActivity(context: Context, tab: String) {
        context.run {
            // The tab name is passed under the "tab" extra for the main screen to read.
            startActivity(Intent(context, PRhMainActivity::class.java).putExtra("tab",tab))
        }
    }

    override fun showDynamicShare(context: Context, dynamicShareInfo: DynamicShareInfo) {
        // Missing avatar or intro become empty strings. This method and showTopicShare differ only
        // in the "dynamic" versus "topic" from tag.
        val shareInfo = ShareInfo.Builder()
            .shareUrl(dynamicShareInfo.h5)
            .icon(dynamicShareInfo.config?.user?.avatar ?: "")
            .shareIntro(dynamicShareInfo.config?.shareIntro ?: "")
            .extra(dynamicShareInfo)
            .from("dynamic")
            .build()
        DynamicShareFragment.to(
            context,
            shareInfo
        )
    }

    override fun showInviteBoyRegister(context: Context) {
        // Carries only the from tag, with no share URL or image.
        val shareInfo = ShareInfo.Builder().from("InviteBoyRegister").build()
        NormalShareFragment.to(context,shareInfo)
    }

    override fun showTopicShare(context: Context, dynamicShareInfo: DynamicShareInfo) {
        val shareInfo = ShareInfo.Builder()
            .shareUrl(dynamicShareInfo.h5)
            .icon(dynamicShareInfo.config?.user?.avatar ?: "")
            .shareIntro(dynamicShareInfo.config?.shareIntro ?: "")
            .extra(dynamicShareInfo)
            .from("topic")
            .build()
        DynamicShareFragment.to(
            context,
            shareInfo
        )
    }

    override fun showShare(
        context: Context,
        shareUrl: String,
        shareImgUrl: String?,
        from: String
    ) {
        val shareInfo = ShareInfo.Builder()
            .shareUrl(shareUrl)
            .shareImgUrl(shareImgUrl)
            .from(from)
            .build()

        NormalShareFragment.to(
            context,shareInfo
        )
    }

    override fun showVideoActivityShare(
        context: Context,
        videoActivityShareInfo: VideoActivityShareInfo
    ) {
        // The intro is the literal key "come_like" rather than text taken from the share info.
        val shareInfo = ShareInfo.Builder()
            .shareUrl(videoActivityShareInfo.shareUrl)
            .icon(videoActivityShareInfo.avatar)
            .shareIntro("come_like")
            .extra(videoActivityShareInfo)
            .from("video-activity")
            .build()
        DynamicShareFragment.to(
            context,
            shareInfo
        )
    }

    override fun showRechargeDialogFragment(context: Context) {
        AsyncTaskUtil.executeMainIntensiveTask {
            // Contexts that are not a FragmentActivity get no dialog. Unlike showRechargeDialog,
            // this dialog uses the RECHARGE type and no pager position is set.
            if (context is FragmentActivity) {
                PRhRechargeDialogFragment(
                    context,
                    CreateInType.RECHARGE.value
                ).show()
            }

        }
    }

    override fun toMatchActivity(context: Context, autoStart: Int) {

    }

    override fun showTaskRewardDialog(context: Context, json: JSONObject) {

    }

    override fun showScoreDialogFragment(activity: AppCompatActivity) {

    }

    override fun toStartAvChat(context: Context) {

    }

    override fun toSelectContacts(context: Context, from: String, selectContactsShareInfo: SelectContactsShareInfo?) {
        SelectContactsActivity.jump(context, from, selectContactsShareInfo)
    }

    override fun showNoticeActivity(activity: FragmentActivity?) {

    }

    override fun toFavActivity(context: Context) {
        // Opens the contacts screen on its Fav list.
        PRhContactsActivity.jump(context, PRhContactsEnum.Fav)
    }

    override fun toEditProfileActivity(context: Context) {
        context.run {
            startActivity(Intent(context, PRhEditProfileActivity::class.java))
        }
    }

    override fun toBindPhone(context: Context) {
        context.startActivity(Intent(context, PRhBindPhoneActivity::class.java))
    }

    override fun showRoomBottomGameActionDialog() {
        (ActivityList.topActivity as? AppCompatActivity)?.let { activity ->
            OtherUtils.getAppCompatActivity(activity)?.let { appCompatActivity->
                tryCatch {
                    // The current user id, as a string, goes into newInstance, and the dialog is
                    // shown under its class name as the tag. The top activity must be an
                    // AppCompatActivity that OtherUtils.getAppCompatActivity resolves, and
                    // failures while showing are swallowed by tryCatch.
                    RoomBottomGameActionDialogFragment.newInstance(PreferenceManager.getInstance().userId.toString()).show(appCompatActivity.supportFragmentManager, "RoomBottomGameActionDialogFragment")
                }
            }
        }
    }

    override fun openStartLiveRealFace(context: Context) {
        TODO("Not yet implemented")
    }

    override fun routeUrl(context: Context, action: String) {
        // Uses the same router as notification actions and activity icons.
        PRhRouteAction.launchUrl(context, action)
    }

    override fun showUserHomePage(activity: Activity, uid: String, roomId: String, createIn: String) {
        // roomId travels as "created_in_id" and createIn as "created_in", next to "uid".
        activity.startActivity(Intent(activity, PRhHomepageActivity::class.java).putExtra("uid",uid)
            .putExtra("created_in",createIn)
            .putExtra("created_in_id",roomId))
    }

    override fun toFeeSettingActivity(context: Context) {
        context.startActivity(Intent(context, PRhFeeSettingActivity::class.java))
    }

    override fun toRechargeAct(context: Context, from: String) {
        // The origin tag is passed under "from" for the recharge screen to read.
        context.startActivity(Intent(context, PRhRechargeActivity::class.java).putExtra("from", from))
    }

}
