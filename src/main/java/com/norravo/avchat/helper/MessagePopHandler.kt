/*
 * Turns "pop" push messages from the message service into on-screen prompts: incoming call
 * invitations, rating and comment dialogs, and accost popups. handleIncomingTelegram parses the
 * JSON and filters it against the current call state. It then dispatches once by broad_cast and
 * once more, through the canShowPop and autoPop gate, by name. Call invitations become either an
 * in-app system popup or, when the app is in the background with overlay permission, an EasyFloat
 * window tagged FLOAT_WINDOW_INCOME. The shared cancelPop flag is reset by each accepted message
 * and set by cancelPop(), and it blocks any gated pop that is still waiting. init must run before
 * anything that uses context.
 */
package com.norravo.avchat.helper

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.base.PageMappingManager
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.msgserver.MsgService
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.toIntFix
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.model.AVEvaluationData
import com.model.MessagePopModel
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.AVChatNewActivity
import com.norravo.avchat.AvChatToPopupWindowSystem
import com.norravo.avchat.MaleAvChatDemandPopupWindow
import com.norravo.avchat.R
import com.norravo.avchat.api.service.AVChatApiService

object MessagePopHandler {

    /**
     * Set by init and used as the Context for network lifecycles, image loading and starting
     * activities.
     */
    private lateinit var context: MsgService
    fun init(context: MsgService) {
        this.context = context
    }

    /**
     * Tells the server that the invited chat was declined, using the current coinChatId and action
     * "default". The response is cast but otherwise ignored.
     */
    private fun chatRefuse(data: MessagePopModel.Data.SubData){
        val mService = RetrofitManager.getService(BaseApiService::class.java) ?: return
        with(RetrofitManager) {
            mService.chatRefuse(mapOf(
                "type" to data.chatType,
                "to_uid" to (data.user?.uid ?: ""),
                "coin_chat_id" to AVChatManager.coinChatId,
                "action" to "default"
                )
            )?.let { call -> performRequest(call, object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        val resultData = t as BaseResponse<*>
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                },
                true,
                this@MessagePopHandler.context.getLifecycleOwner(),
                Lifecycle.Event.ON_DESTROY,
                false
            ) }
        }
    }

    /**
     * Set by cancelPop() and cleared at the start of each accepted pop message, so a cancel only
     * affects gated pops that are still pending.
     */
    private var cancelPop = false
    /**
     * Holds at most one accost window, so a second accost message is dropped while it is showing.
     */
    private var maleAvChatDemandPopupWindow: MaleAvChatDemandPopupWindow? = null
    /**
     * 收到后台透传信息
     */
    fun handleIncomingTelegram(type: String, msg: String) {
        // Messages of any other type are ignored.
        if (type == "pop") {
            val model = JSONUtil.fromJSON(msg, MessagePopModel::class.java)
            // During a call, as caller or callee (id > 0), only the COMMENT message still gets
            // through, so a rating request can appear while other popups are suppressed.
            if (AVChatManager.beCalledId > 0 && model.data?.data?.name != COMMENT) {
                return
            }
            if (AVChatManager.callerId > 0 && model.data?.data?.name != COMMENT) {
                return
            }
            // A message with no data payload is dropped before cancelPop is reset.
            if (model.data == null) {
                return
            }
            if (AVChatManager.beCalledId > 0 && model.data?.data?.name != COMMENT) {
                return
            }
            if (AVChatManager.callerId > 0 && model.data?.data?.name != COMMENT) {
                return
            }
            // Resetting here lets a new message show even after an earlier accost window cancelled
            // pops.
            cancelPop = false
            model.data!!.data.let {
                // A non-null broad_cast is dispatched right away and skips canShowPop and autoPop
                // entirely.
                val broadCast =  it.broad_cast
                if(broadCast != null) {
                    showBroadCast(broadCast, it, msg)
                }
                // The second dispatch is keyed by name and only runs if canShowPop passes, after
                // the optional autoPop delay. One message can therefore trigger two handlers.
                showPop(it){
                    showBroadCast(it.name, it, msg)
                }
            }
        }
    }

    /**
     * 是否显示弹窗
     */
    private fun canShowPop(popData: MessagePopModel.Data.SubData): Boolean {
        // 是否显示该弹窗
        val isShow = popData.isShow == 1 || popData.autoHidden >= 0
        // The pop counts as visible if isShow is 1 or autoHidden is 0 or more. For example,
        // isShow=0 with autoHidden=-1 is rejected.
        if(!isShow) {
            return false
        }
        // 是否有可展示页面
        val canShow: Boolean
        // An empty or missing popPosition means no page qualifies. Otherwise it must contain the
        // "*" wildcard or the page in PageMappingManager.currentPage.
        if (popData.popPosition.isNullOrEmpty()) {
            canShow = false
        } else {
            canShow = popData.popPosition.contains(ALL_POP) || popData.popPosition.contains(
                PageMappingManager.currentPage
            )
        }
        if(!canShow) {
            return false
        }
        // 通知取消弹窗
        if (cancelPop) {
            // Checked last so that a cancel arriving during an autoPop delay still suppresses the
            // pop.
            return false
        }
        return true
    }

    /**
     * 展示
     */
    private fun showPop(popData: MessagePopModel.Data.SubData, showPopCallBack: () -> Unit) {
        // autoPop is in seconds: autoPop=3 posts the check 3000 ms later on the main thread. The
        // page and cancel checks run when the delay ends, not when the message arrives.
        if(popData.autoPop > 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                if(canShowPop(popData)) {
                    showPopCallBack()
                }
            }, popData.autoPop * 1000L)
        } else {
            if(canShowPop(popData)) {
                showPopCallBack()
            }
        }
    }

    private fun incomingShow(popData: MessagePopModel.Data.SubData, data: String, showPopCallBack: () -> Unit) {
        // Returns quietly, showing nothing, if init was never called.
        if (!this::context.isInitialized) {
            return
        }
        // With overlay permission and the app in the background, the floating window replaces the
        // callback, so the in-app popup is not shown.
        if(PermissionUtils.checkPermission(this.context)) {
            // In the foreground, any stale floating window is removed first so the two prompts
            // never appear together.
            if(ActivityList.appIsBackground()) {
                showFloatWindow(popData, data)
            } else {
                if(EasyFloat.isShow(FLOAT_WINDOW_INCOME)) {
                    EasyFloat.dismiss(FLOAT_WINDOW_INCOME)
                }
                showPopCallBack()
            }
        } else {
            // Without overlay permission, the in-app popup is the only option, whatever the app
            // state.
            if(EasyFloat.isShow(FLOAT_WINDOW_INCOME)) {
                EasyFloat.dismiss(FLOAT_WINDOW_INCOME)
            }
            showPopCallBack()
        }
    }

    private fun popEvent(action: String, fromUid : String) {

        // Reports the user's response to a call invite ("accept", "refuse" or "timeout") for the
        // inviting uid. The result is ignored.
        val request = RetrofitManager.getService(AVChatApiService::class.java) ?: return
        with(RetrofitManager) {
            request.videoInviteAction(
                mapOf(
                    "action" to action,
                    "from_uid" to fromUid
                )
            )?.let { call -> performRequest(call, object : NetSubscriber<Any>() {
                    override fun onNextEvent(t: Any) {
                        val responseData = t as BaseResponse<*>
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                },
                true,
                this@MessagePopHandler.context.getLifecycleOwner(),
                Lifecycle.Event.ON_DESTROY,
                false
            ) }
        }
    }

    private fun showCallPop(popData: MessagePopModel.Data.SubData, data: String) {

        // A popup that is already showing or a call ringing in INCOMING state drops the new invite
        // instead of replacing it.
        if(avChatToPopupWindowSystem?.isShowing == true)  {
            return
        }
        if (AVChatManager.avChatStatusLiveData.value == AVChatManager.Status.INCOMING) {
            return
        }

        // Dismisses any earlier hidden instance before making a fresh one, so the listeners below
        // always capture the current popData.
        avChatToPopupWindowSystem?.dismiss()
        avChatToPopupWindowSystem = AvChatToPopupWindowSystem()

        // Accepting reports "accept" and then starts the call. A missing from falls back to the
        // CALL_INVITE source value.
        avChatToPopupWindowSystem!!.onAcceptListener = {
            popData.user?.apply {
                popEvent("accept", uid)
                AVChatManager.call(
                    this@MessagePopHandler.context,
                    uid.toIntFix(),
                    "",
                    avatar,
                    nickname,
                    age.toString(),
                    gender,
                    countryNumber,
                    popData.chatType,
                    popData.from ?: CreateInType.CALL_INVITE.value,
                    CreateInType.CALL_INVITE.value,
                    popData.popStyle
                ) { _, _ -> }
            }
        }

        // Refuse is reported to the server only for a user action. The timeout case is handled by
        // onTimeOutListener.
        avChatToPopupWindowSystem!!.onRefuseListener = { isTimeOut ->
            if(!isTimeOut) {
                popEvent("refuse", popData.user?.uid ?: "")
                AVChatStatusLogHelper.writerLog("accept ${popData.user?.uid ?: ""}", 1)
            }
        }

        avChatToPopupWindowSystem!!.onTimeOutListener = {
            popEvent("timeout", popData.user?.uid ?: "")
            AVChatStatusLogHelper.writerLog("accept ${popData.user?.uid ?: ""}", 1)
        }

        // incomingShow picks between this system popup and the floating window. The isShowing
        // check guards against the gate passing twice.
        incomingShow(popData, data) {
            if(avChatToPopupWindowSystem!!.isShowing) {
                return@incomingShow
            }
            avChatToPopupWindowSystem!!.showAsSystem(popData)
        }
    }

    private var avChatToPopupWindowSystem: AvChatToPopupWindowSystem? = null

    private fun showFloatWindow(popData: MessagePopModel.Data.SubData, data: String) {

        // Only one floating invite at a time, identified by the FLOAT_WINDOW_INCOME tag.
        if(EasyFloat.isShow(FLOAT_WINDOW_INCOME)) {
            return
        }

        // With no top activity there is nothing to attach the float to, so the invite is dropped.
        val topActivity = ActivityList.topActivity ?: return
        EasyFloat.with(topActivity)
            .setLayout(R.layout.layout_notify_income) { view ->

                val tips = if (popData.chatType == "video") TranslateResource.getStringResources("to_video_call") else TranslateResource.getStringResources("voice_call")
                // Widens the root to the full screen width so the banner spans the top edge.
                view.findViewById< FrameLayout>(R.id.flParent).apply {
                    val lp = layoutParams
                    lp.width = ScreenUtil.screenWidth
                    layoutParams = lp
                }
                val imgAvatar = view.findViewById<ImageView>(R.id.avatar)
                val iconConnect = view.findViewById<ImageView>(R.id.iconConnect)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val tvName = view.findViewById<TextView>(R.id.tv_nickname)
                val tvRefuse = view.findViewById<LinearLayout>(R.id.tvBtnRefuse)
                val tvOk = view.findViewById<LinearLayout>(R.id.btnOk)

                // Any chatType other than "video" gets the voice icon and text.
                iconConnect.setImageResource(
                    if (popData.chatType == "video") R.drawable.icon_jietong else R.drawable.icon_jietong_yy
                )

                popData.user?.apply {
                    ImageLoader.displayImage(this@MessagePopHandler.context, avatar, imgAvatar)
                    tvName.text = nickname
                }

                tvContent.text = tips

                // Tapping the banner body only dismisses it and brings the app forward, without
                // answering.
                view.onClick {
                    EasyFloat.dismiss(FLOAT_WINDOW_INCOME)
                    toTopActivity()
                }

                tvOk.onClick {
                    EasyFloat.dismiss(FLOAT_WINDOW_INCOME)
                    // When getCName returns "mimi", the call is started directly. Otherwise
                    // AVChatNewActivity receives the raw message and handles the answer.
                    if (CommonApp.configProvider?.getCName() == "mimi") {
                        popData.user?.apply {
                            popEvent("accept", uid)
                            AVChatStatusLogHelper.writerLog("accept ${uid}", 1)
                            AVChatManager.call(
                                this@MessagePopHandler.context,
                                uid.toIntFix(),
                                "",
                                avatar,
                                nickname,
                                age.toString(),
                                gender,
                                countryNumber,
                                popData.chatType,
                                popData.from ?: CreateInType.CALL_INVITE.value,
                                CreateInType.CALL_INVITE.value,
                                popData.popStyle
                            ) { _, _ -> }
                        }

                    } else {
                        toAvChatActivity(popData.chatType, data)
                    }
                }

                // Refusing from the float goes through chatRefuse, not popEvent.
                tvRefuse.onClick {
                    chatRefuse(popData)
                    EasyFloat.dismiss(FLOAT_WINDOW_INCOME)
                }
            }
            .setShowPattern(ShowPattern.BACKGROUND)
            .setTag(FLOAT_WINDOW_INCOME)
            .setDragEnable(false)
            .setImmersionStatusBar(false)
            .setAnimator(null)
            .setGravity(Gravity.TOP, 0,0)
            .show()
    }

    /**
     * Routes a pop by its key, either broad_cast or name. Unknown keys do nothing.
     */
    fun showBroadCast(broad_cast: String, data: MessagePopModel.Data.SubData, msg: String) {
        when(broad_cast) {
            POP_INVITE -> {
                showCallPop(data, msg)
            }
            COMMENT -> {
                // Converts the pop data into AVEvaluationData by a JSON round trip, so only fields
                // with matching names carry over.
                val chatData = JSONUtil.fromJSON(JSONUtil.toJSON(data),AVEvaluationData::class.java)
                CommonApp.iBridgeListener?.showCommentDialog(chatData,msg)
            }
            VIDEO_POP_MALE -> {
                val ac = ActivityList.topActivity?: return
                if(ac is AppCompatActivity) {
                    CommonApp.iBridgeListener?.showPopMaleDialogFragment(ac,msg)
                }
            }
            RATE_POP -> {
                val ac = ActivityList.topActivity?: return

                if(ac is AppCompatActivity) {
                    CommonApp.iBridgeListener?.showScoreDialogFragment(ac)
                }
            }
            ACCOST -> {
                // Only when userGender is 2. The whole message is parsed again, because the window
                // takes the full model rather than the sub-data.
                if (PreferenceManager.getInstance().userGender == 2) {
                    val model = JSONUtil.fromJSON(msg, MessagePopModel::class.java)
                    if (null != maleAvChatDemandPopupWindow && maleAvChatDemandPopupWindow!!.isShowing) {
                       return
                    }
                    if (null != maleAvChatDemandPopupWindow) {
                        maleAvChatDemandPopupWindow?.dismiss()
                    }
                    maleAvChatDemandPopupWindow = MaleAvChatDemandPopupWindow()
                    maleAvChatDemandPopupWindow?.show(model)
                    // Closing the accost window cancels pops, which blocks any pending gated pop
                    // until the next message arrives.
                    maleAvChatDemandPopupWindow?.onDismissingCallback = {
                        MessagePopHandler.cancelPop()
                    }
                }
            }
            CHAT_ACCOST_POP -> {
                // Needs a non-blank list and an AppCompatActivity on top, although the dialog call
                // itself receives only the data.
                if (data.list.isNullOrBlank().not()) {
                    val ac = ActivityList.topActivity?: return
                    if(ac is AppCompatActivity) {
                        CommonApp.iBridgeListener?.showSayHiDialog(data)
                    }
                }
            }
        }
    }

    private fun toTopActivity() {
        // Uses the app's launch intent, with NEW_TASK so it can be started from this non-activity
        // context.
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(
            context.packageName
        )
        context.startActivity(intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun toAvChatActivity(callModel: String, data: String) {
        // action 3 plus the raw message, chat type, elapsed time and isNotify flag are the extras
        // the call screen gets when opened from the float.
        context.startActivity(
            Intent(context, AVChatNewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("action", 3)
                .putExtra("data", data)
                .putExtra("callModel", callModel)
                .putExtra("time", SystemClock.elapsedRealtime())
                .putExtra("isNotify", true)
        )
    }

    /**
     * Sets the shared flag and tears down the accost window, clearing its callback before the
     * reference is dropped.
     */
    fun cancelPop() {
        cancelPop = true
        maleAvChatDemandPopupWindow?.dismiss()
        maleAvChatDemandPopupWindow?.onDismissingCallback = null
        maleAvChatDemandPopupWindow = null
    }

    /**
     * Tag shared by every EasyFloat show, isShow and dismiss call here.
     */
    const val FLOAT_WINDOW_INCOME = "income"

    // 显示是否在所有页面
    private const val ALL_POP = "*"

    /**
     * Besides routing to the comment dialog, this value is the one name that passes the in-call
     * filter.
     */
    const val COMMENT = "CoinChatStaffGradeService"
    // 视频邀请弹窗
    const val POP_INVITE = "video-invite"
    // 打分页面
    const val RATE_POP = "rate-pop"
    const val VIDEO_POP_MALE = "video-pop-male"
    /**
     * CHAT and ACCOST hold the same string, so a pop with that key always goes to the ACCOST
     * branch.
     */
    const val CHAT = "CoinAccostService"
    const val ACCOST = "CoinAccostService"
    const val CHAT_ACCOST_POP = "chat_accost_pop"
}
