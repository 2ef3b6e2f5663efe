/*
 * Connects the shared IAVChatBridge interface to the AVChatManager singleton, the incoming-call
 * pop handlers, the gift service and the video effect popup. Most methods read or write
 * AVChatManager state directly, and call status moves through AVChatManager.avChatStatusLiveData.
 * For an outgoing call, updateCalling records the target and sets CALLING. Observers built by
 * avChatStatusObserver then run checkCall and, on success, store chatToCallback and pass it to
 * continueCall. removerAvChatStatusObserver detaches the observer and hands that callback to
 * resetChatToCallback. The bridge holds one chatToCallback, so a later successful check replaces
 * the earlier one.
 */
package com.norravo.avchat.bridge

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.intface.IAVChatBridge
import com.belviria.common.msgserver.MsgService
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.example.effectplayerlibrary.VideoEffectViewPopupWindow
import com.model.ChatConnectModel
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.IncomingTelegramHandler
import com.norravo.avchat.R
import com.norravo.avchat.helper.MessagePopHandler

class AVChatBridge : IAVChatBridge {
    /**
     * Kept so removerAvChatStatusObserver can pass the same lambda given to continueCall to
     * resetChatToCallback; it stays null until a CALLING check succeeds.
     */
    private var chatToCallback: ((Int, ChatConnectModel) -> Unit)? = null

    override fun avChatStatusObserver(owner: LifecycleOwner, callback: () -> Unit) {
        // The status value is ignored: callback fires on every emission while owner is active, and
        // LiveData also delivers the current value once when the owner becomes active.
        AVChatManager.avChatStatusLiveData.observe(owner) {
            callback()
        }
    }

    override fun call(
        activity: Context,
        toUid: Int,
        datingCover: String?,
        avatar: String?,
        nickname: String?,
        age: String,
        gender: String?,
        countryNumber: String?,
        isVideo: Boolean,
        createdFrom: String,
        createDotFrom: String,
        callback: (success: Boolean?, isBusy: Boolean?) -> Unit,
    ) {
        // isVideo becomes the media type "video" or "voice"; the empty string and "call" are fixed
        // arguments for every call made through this bridge.
        AVChatManager.call(
            activity,
            toUid,
            datingCover,
            avatar,
            nickname,
            age,
            gender,
            countryNumber,
            if (isVideo) "video" else "voice",
            createdFrom,
            "",
            createDotFrom,
            "call",
            callback
        )
    }

    override fun addAvChatStatusObserver(
        view: View,
        callIngCallback: () -> Unit,
        uiResetCallback: () -> Unit
    ): Observer<Any> {
        val statusObserver = avChatStatusObserver(view, callIngCallback, uiResetCallback)
        // observeForever has no lifecycle, so the caller must keep the returned observer and pass
        // it to removerAvChatStatusObserver, or it keeps firing and keeps the view and callbacks
        // reachable.
        AVChatManager.avChatStatusLiveData.observeForever(statusObserver)
        return statusObserver
    }

    override fun addAvChatStatusObserverToLive(
        activity: AppCompatActivity,
        view: View,
        callIngCallback: () -> Unit,
        uiResetCallback: () -> Unit
    ): Observer<Any> {
        val statusObserver = avChatStatusObserver(view, callIngCallback, uiResetCallback)
        // Bound to the activity's lifecycle and removed when it is destroyed; it is still returned
        // so it can be removed earlier.
        AVChatManager.avChatStatusLiveData.observe(activity, statusObserver)
        return statusObserver
    }

    override fun removerAvChatStatusObserver(observer: Observer<Any>): Unit {
        AVChatManager.avChatStatusLiveData.removeObserver(observer)
        // The current chatToCallback, null if no check succeeded, is handed over before the field
        // is cleared.
        AVChatManager.resetChatToCallback(chatToCallback)
        chatToCallback = null
    }

    override fun isChatting(): Boolean = AVChatManager.isChatting

    override fun isSpeedDating(): Boolean = AVChatManager.isSpeedDating

    /**
     * A status that has never been set reads as null, so this returns false.
     */
    override fun isCalling(): Boolean =
        AVChatManager.avChatStatusLiveData.value == AVChatManager.Status.CALLING

    override fun inAVChat(): Boolean = AVChatManager.inAVChat
    override fun cancelCall() {
        AVChatManager.chatCancel()
        // Setting IDLE notifies observers, whose IDLE branches call dismissLottie;
        // LiveData.setValue must run on the main thread.
        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
    }
    override fun removeCall() {
        AVChatManager.removeCall()
        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
    }
    override fun callerId(): Int = AVChatManager.callerId

    /**
     * 未在通话或速配时关闭当前页面
     */
    override fun endAvChat(context: Context?) {
        // The screen closes only when the context is the AV chat activity and neither chatting nor
        // speed dating is in progress.
        if (context is AVChatNewActivity && !AVChatManager.isChatting && !AVChatManager.isSpeedDating) {
            context.actionCloseClick()
        }
    }

    override fun avCoinChatId(): String {
        return AVChatManager.coinChatId
    }

    override fun avRemoteUid(): Int {
        return AVChatManager.remoteUid
    }


    override fun videoInviteCancel(toUid: String, callback: ((String) -> Unit)?) {
        AVChatManager.videoInviteCancel(toUid,callback)
    }

    override fun showGiftPickDialog(tag: String, uid: Int, nickName: String, avatar: String) {
        // Only uid, widened to Long, and avatar are forwarded to the gift service.
        GiftProvider.service.showVideo(uid.toLong(), avatar)
    }

    override fun showVideoEffectViewPopupWindow(
        context: Context,
        videoEffect1080p: String,
        videoEffect540p: String,
        pagResource: String
    ) {
        // Uses the top activity from ActivityList, not the given context, and does nothing if
        // there is none.
        val activity = ActivityList.getTopActivity()
        activity?.run {
            VideoEffectViewPopupWindow.show(
                this,
                window,
                videoEffect1080p,
                videoEffect540p,
                pagResource
            )
        }
    }

    override fun initPopHandle(context: MsgService) {
        // Both handlers are initialised with the same MsgService.
        IncomingTelegramHandler.init(context)
        MessagePopHandler.init(context)
    }

    override fun setAppBackgroundStatusPop(isBackground: Boolean) {
        IncomingTelegramHandler.setAppBackgroundStatus(isBackground)
    }

    override fun handleIncomingTelegramMessagePop(type: String, msg: String) {
        // This routes to MessagePopHandler, while handleIncomingTelegram below routes to
        // IncomingTelegramHandler.
        MessagePopHandler.handleIncomingTelegram(type, msg)
    }

    override fun handleIncomingTelegram(type: String, msg: String) {
        IncomingTelegramHandler.handleIncomingTelegram(type, msg)
    }

    /**
     * 用户接听
     */
    override fun answer(uid: Int) {
        IncomingTelegramHandler.answer(uid)
    }

    /**
     * 用户接听异常
     */
    override fun answerCallFailed(uid: Int) {
        IncomingTelegramHandler.answerCallFailed(uid)
    }

    /**
     * 用户挂断
     */
    override fun onHangUp(uid: Int) {
        IncomingTelegramHandler.onHangUp(uid)
    }

    override fun notAnswer(uid: Int) {
        IncomingTelegramHandler.notAnswer(uid)
    }

    override fun updateCalling(uid: Int, createdFrom: String, createDotFrom: String) {
        AVChatStatusLogHelper.writerLog("updateCalling $uid")
        // These fields are set before the status because setValue dispatches to active observers
        // at once, and they read beCalledId, createdFrom and createdDotFrom for checkCall.
        AVChatManager.createdFrom = createdFrom
        AVChatManager.createdDotFrom = createDotFrom
        AVChatManager.beCalledId = uid
        AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.CALLING
    }

    override fun hideGiftPickerView(): Unit {
        GiftProvider.service.dialogDismiss()
    }

    override fun hideRoomMessageView(context: Context?) {
        if (context is AVChatNewActivity) {
            context.hideRoomMessageView()
        }
    }

    override fun checkInRoom(): Boolean {
        // Returns true, after a toast, when the manager is not idle or any AVChatNewActivity is in
        // the activity list; false means the feature may proceed.
        return if (!AVChatManager.isIdle) {
            ToastUtils.showToast(
                TranslateResource.getStringResources(
                    R.string.toast_is_speed_dating_cant_use
                )
            )
            true
        } else if (ActivityList.findActivity(AVChatNewActivity::class.java.simpleName).isNotEmpty()) {
            ToastUtils.showToast(
                TranslateResource.getStringResources(
                    R.string.toast_at_live_cant_use
                )
            )
            true
        } else {
            false
        }
    }

    override fun notInRoom(): Boolean {
        return !AVChatManager.inAVChat && AVChatManager.isIdle
    }

    /**
     * The switch is stored as 1 or 0; any value other than 1 reads as off.
     */
    override fun videoChatSwitch(): Boolean = AVChatManager.videoChatSwitch == 1

    override fun setVideoChatSwitch(open: Boolean) {
        AVChatManager.videoChatSwitch = if (open) 1 else 0
    }

    override fun startAvChat(context: Context?) {
        // A null context does nothing.
        context?.run {
            AVChatNewActivity.start(this)
        }
    }

    override fun getAvRoomId(): String = AVChatManager.roomId

    override fun beCallerId(): Int = AVChatManager.beCalledId

    override fun chatCancel() = AVChatManager.chatCancel()

    override fun isAVChatActivity(context: Context): Boolean {
        // Resolves a possibly wrapped context to its activity before the type check.
        val topContext = OtherUtils.findContextTargetActivity(context)
        return topContext is AVChatNewActivity
    }

    override fun chatStart(connectModel: ChatConnectModel) =
        AVChatManager.chatStart(connectModel)

    /**
     * statusView's visibility decides whether a CALLING status starts a check; callback runs once
     * the check succeeds; dismissLottie runs whenever the flow returns to idle.
     */
    private fun avChatStatusObserver(
        statusView: View,
        callback: () -> Unit,
        dismissLottie: () -> Unit
    ): Observer<Any> = Observer { status ->
        val beCalledId = AVChatManager.beCalledId
        AVChatStatusLogHelper.writerLog("addAvChatStatusObserver status $status   beCalledId $beCalledId")
        // Values that are not an AVChatManager.Status are only logged.
        if (status is AVChatManager.Status) {
            // A CALLING check happens only while the view is visible and a target (beCalledId > 0)
            // exists; otherwise only IDLE is handled.
            if (statusView.visibility == View.VISIBLE && AVChatManager.beCalledId > 0) {
                if (status == AVChatManager.Status.CALLING) {
                    // The check always uses media type "video" with the origin values stored by
                    // updateCalling.
                    AVChatManager.checkCall(
                        AVChatManager.beCalledId,
                        "video",
                        AVChatManager.createdFrom,
                        AVChatManager.createdDotFrom
                    ) { success, retryTime, _, _, _ ->
                        AVChatStatusLogHelper.writerLog("addAvChatStatusObserver success ${success} retryTime ${retryTime} ${status}")
                        if (success) {
                            callback.invoke()
                            // Result 5 starts the chat only if none is running, for example when a
                            // previous call is still active; 7 resets to IDLE; other values change
                            // nothing.
                            chatToCallback = { model, result ->
                                if (model == 5
                                    && !AVChatManager.isChatting
                                ) {
                                    AVChatManager.chatStart(result)
                                    dismissLottie.invoke()
                                } else if (model == 7) {
                                    AVChatStatusLogHelper.writerLog("addAvChatStatusObserver status $model ")
                                    AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
                                    dismissLottie.invoke()
                                }
                            }
                            // retryTime from checkCall is passed on; the !! holds because the
                            // field was assigned just above.
                            AVChatManager.continueCall(
                                AVChatManager.beCalledId,
                                retryTime,
                                chatToCallback!!
                            )
                        } else {
                            // A failed check returns the status to idle and hides the calling
                            // animation.
                            AVChatManager.avChatStatusLiveData.value = AVChatManager.Status.IDLE
                            dismissLottie.invoke()
                        }
                    }
                } else if (status == AVChatManager.Status.IDLE) {
                    AVChatStatusLogHelper.writerLog("addAvChatStatusObserver 恢复初始状态")
                    dismissLottie.invoke()
                }
            } else {
                if (status == AVChatManager.Status.IDLE) {
                    AVChatStatusLogHelper.writerLog("addAvChatStatusObserver 恢复初始状态 beCalledId ${AVChatManager.beCalledId}")
                    dismissLottie.invoke()
                }
            }
        }
    }

    override fun updateHeatAvchatParam(params: MutableMap<String, String>) {
        // Overwrites any existing face_count entry with the current face count.
        params["face_count"] = AVChatManager.getFaceNum().toString()
    }
}
