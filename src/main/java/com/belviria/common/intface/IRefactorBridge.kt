/*
 * Declares the app-side actions that common code calls without depending on their implementation:
 * navigation, dialogs, sharing, calls, media playback and account actions. Many methods take a
 * Context, Activity or FragmentActivity to act from. Results come back as return values such as
 * Fragment, View, Intent or Boolean, or through callback lambdas. Only createShortcutIntent has a
 * body. No override may change the default argument values declared here, so they hold for every
 * implementation.
 */
package com.belviria.common.intface

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.model.AVEvaluationData
import com.model.ActivitiesListModel
import com.model.DynamicShareInfo
import com.model.GiftList
import com.model.InviteUser
import com.model.MessagePopModel
import com.model.SelectContactsShareInfo
import com.model.UserInfo
import com.model.Video
import com.model.VideoActivityShareInfo
import org.json.JSONObject

interface IRefactorBridge {
    fun showErrorCode(context: Context, jsonObject: JSONObject): Boolean

    val userHelperUser: UserInfo
    fun showRechargeDialog(context: Context)
    fun showInviteBoyRegister(context: Context)

    /**
     * The four share*Message methods take the same recipient list and comment and differ only in
     * their payload type. shareWatchLivingMessage takes no payload at all.
     */
    fun shareTopicMessage(userList: List<UserInfo>, comment: String, shareInfo: DynamicShareInfo)
    fun shareDynamicMessage(userList: List<UserInfo>, comment: String, shareInfo: DynamicShareInfo)
    fun shareVideoActivityMessage(userList: List<UserInfo>, comment: String, videoActivityShareInfo: VideoActivityShareInfo)
    fun shareWatchLivingMessage(userList: List<UserInfo>, comment: String)

    fun toMainActivity(context: Context, tab: String)
    fun finishRechargeActivity(context: Context)
    fun showSayHiDialog(data: MessagePopModel.Data.SubData)
    fun showRechargeDialogFragment(context: Context)
    fun showPopMaleDialogFragment(activity: AppCompatActivity, data: String)
    /**
     * Because this is a val, an implementation may still use a getter that returns a new Fragment
     * on each read. Callers should not assume they get the same instance twice.
     */
    val privateLetterFragment: Fragment
    fun getUserInformationGiftListFragment(uid: String): Fragment
    fun toMatchActivity(context: Context, autoStart: Int)
    fun selectArea(context: Context)
    fun routeUrl(context: Context, action: String)
    fun toAutoReplyConfigActivity(context: Context)
    fun toSetSayHelloActivity(context: Context)
    fun toStartAvChat(context: Context)
    /**
     * Overload resolution picks the version by argument count. toVip(ctx) and toVip(ctx, 1) reach
     * this version, because the next one has no default for dialogHeight. toVip(ctx, 1, 300) or
     * toVip(ctx, dialogHeight = 300) reach the next one.
     */
    fun toVip(context: Context?, selectVip: Int = 0)
    fun toVip(context: Context?, selectVip: Int = 0, dialogHeight: Int)
    fun toRechargeAct(context: Context, from: String)
    fun toChangePassword(context: Context, hasPasswd: Int)
    fun clickActivities(activity: Activity, action: ActivitiesListModel.DatingIcon)
    val scheme: String
    fun toEditProfileActivity(context: Context)
    fun toFeeSettingActivity(context: Context)
    fun toFavActivity(context: Context)
    fun toBindPhone(context: Context)
    fun toAuthNameActivity(context: Context)
    fun toContact(context: Context?)
    /**
     * The result is nullable, so callers must handle a missing InviteUser. cancelCurUser takes the
     * same uid key.
     */
    fun getCurCallUser(uid: String): InviteUser?
    fun cancelCurUser(uid: String)
    /**
     * getGiftEffectView returns the View from a Context. This method and muteGiftEffectView then
     * act on a View, and endCallBack is the completion hook.
     */
    fun showGiftEffectView(view: View, gift: GiftList.GiftItem, endCallBack: () -> Unit)
    fun muteGiftEffectView(view: View)
    fun addFirstPayView(flView: ViewGroup)
    fun getGiftEffectView(context: Context): View
    fun showScoreDialogFragment(activity: AppCompatActivity)
    fun showUserHomePage(activity: Activity, uid: String, roomId: String, createIn: String)
    fun webUploadLog(activity: Activity)
    fun webUploadImage(activity: Activity, param: String)
    fun webUploadVideo(activity: Activity, param: String)
    fun startLocalMusic(context: Context, path: String, resId: Int, loop: Int)
    fun startMusic(url: String, loop: Int, isLocal: Boolean = false)
    fun showDeleteChat(activity: FragmentActivity?)
    fun toSplash(context: Context?, identify: String?, isGroup: Boolean, pushData: String?, crashLog: String?)
    fun toGuard(context: Context, dialogHeight: Int = 0, targetUid: String? = null)
    fun toGuardTarget(context: Context, guardType: Int, targetUid: String)
    fun toSelectContacts(context: Context, from: String, selectContactsShareInfo: SelectContactsShareInfo? = null)
    /**
     * Only context and shareUrl are required. shareImgUrl defaults to null and from defaults to
     * "normal".
     */
    fun showShare(context: Context, shareUrl: String, shareImgUrl: String? = null, from: String = "normal")
    fun showDynamicShare(context: Context, dynamicShareInfo: DynamicShareInfo)
    fun toDynamicAddActivity(context: Context)
    fun checkUpdate(context: Context)
    fun logout()
    fun logoutAndRestart(restartMsg: String? = null)
    fun onSelectNumChange(activity: FragmentActivity?, isNotEmpty: Boolean, num: Int)
    fun jumpSearchMessageActivity(context: Context)
    fun jumpNewMessageSetting()
    fun showTaskRewardDialog(context: Context, json: JSONObject)
    fun showRoomBottomGameActionDialog()
    fun notifyActionHandle(intent: Intent, activity: Activity)
    fun showVideoActivityShare(context: Context, videoActivityShareInfo: VideoActivityShareInfo)
    fun showTopicShare(context: Context, dynamicShareInfo: DynamicShareInfo)
    fun toVideoActivity(context: Context, video: Video, width: Int?, height: Int?, option: Bundle?)
    fun openStartLiveRealFace(context: Context)
    fun toDynamicDetail(context: Context, uid: String)
    fun clearMoreMsg(activity: FragmentActivity?, completeListener: () -> Unit, confirmListener: () -> Unit, deleteListener: () -> Unit, cancelListener: () -> Unit)
    fun closePushNoticeView()
    fun showNoticeActivity(activity: FragmentActivity?)
    fun inChatPage(): Boolean
    fun showCommentDialog(data: AVEvaluationData, msg: String)
    fun showCallWindow(callUserAvatar: String)
    fun isInPerfectInfo(): Boolean
    fun hideCallWindow()
    /**
     * isRandomMatch has a default but comes before the required createFrom. A caller must either
     * pass isRandomMatch or name createFrom, for example callFromCallWindow(7, url, createFrom =
     * src). startCallback may be left out.
     */
    fun callFromCallWindow(callUserId: Int, callUserAvatar: String, isRandomMatch: Boolean = false, createFrom: String, startCallback: (() -> Unit)? = null)

    /**
     * The intent a pinned home-screen shortcut opens: the app's launch intent, or null when the
     * package has none. PinShortcutUtil turns it into a VIEW of the shortcut's URL.
     */
    fun createShortcutIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
}
