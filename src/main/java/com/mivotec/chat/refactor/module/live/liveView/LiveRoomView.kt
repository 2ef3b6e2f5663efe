package com.mivotec.chat.refactor.module.live.liveView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.mivotec.chat.livewidget.InputRoomDialogActivity
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.model.GiftAndWishHallType
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.LiveRoomActivityHolderView
import com.mivotec.chat.livewidget.view.ViewRoomWishBannerHolderView
import com.mivotec.chat.livewidget.view.pk.PkDialogFragment
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.databinding.LayoutInLiveroomBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.fragment.RtcVoiceFragment
import com.mivotec.chat.refactor.module.live.liveBottomTool.view.RoomBottomAnchorMoreDialogFragment
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.msgserver.MqttMsgType
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.widget.ClearScreenLayout
import com.model.AnswerActivity
import com.model.GiftHall
import com.model.ListItem
import com.model.PkBattleEntity
import com.model.ReceiveData
import com.model.RoomActivity
import com.model.SuperPartyEntrance
import com.model.WishInfoEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * 直播间主界面：顶栏、底栏、消息列表、心愿/礼物馆横幅、活动横幅与贴纸
 */
class LiveRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutInLiveroomBinding

    val viewModel: LiveRoomViewModel by lazy { LiveRoomViewModel() }

    /** PK 对战与答题活动的更新共用此锁，二者不会交错 */
    val mutex = Mutex()

    /** 活动横幅的当前条目，按 type（"answer"、"pk_battle"）各至多一条 */
    val roomActivityEntryList = ArrayList<RoomActivity>()

    private var wishExpiryJob: Job? = null

    private var privateLetterFragment: Fragment? = null

    private var stickerTextWatcher: StickerTextWatcher? = null

    init {
        inflateViewAsNeeded()
    }

    /**
     * Inflates at most once, like PartyRoomView. If the context fails assertValidRequest, binding
     * stays uninitialized and every caller skips its work.
     */
    private fun inflateViewAsNeeded() {
        if (!this::binding.isInitialized) {
            if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(context))) {
                binding = LayoutInLiveroomBinding.inflate(LayoutInflater.from(context), this)
                // The guide layer points at the send box and the gift button.
                OtherUtils.appCompatActivityValid(context, SendMessageFadeInAction(this))
                // The bottom bar: the send box opens the room input, the gift button the anchor's gift panel.
                binding.roomBottomActionBar.clSendMessage.setOnClickListener { showInputWindow(-1, false) }
                binding.roomBottomActionBar.giftButton.setOnClickListener {
                    LiveWidgetApp.getLiveWidgetBridge()?.showGiftView(OtherUtils.getAppCompatActivity(context),
                        LiveRoomManager.roomId, LiveRoomManager.roomInInfo?.avatar ?: "")
                }
                // the "more" control opens the room's tool panel (the anchor's tools, PK, stickers, effects)
                binding.roomBottomActionBar.moreButton.setOnClickListener {
                    RoomBottomAnchorMoreDialogFragment.newInstance(LiveRoomManager.roomId).showContext(context)
                }
            }
        }
    }

    /**
     * Returns true only when binding exists after the inflate attempt.
     */
    fun checkViewBinding(): Boolean {
        if (!this::binding.isInitialized) {
            inflateViewAsNeeded()
        }
        return this::binding.isInitialized
    }

    fun viewBinding(): LayoutInLiveroomBinding? = if (checkViewBinding()) binding else null

    /** 取消排队上麦 */
    fun cancelWaitMic() {
        LiveRoomManager.cancelWaitMic()
    }

    /** 麦序排队成功：状态转为排队中 */
    fun wantTalkSuccess() {
        (context as? LiveActivity)?.liveController?.liveStatusLiveData?.postValue(Status.WANT_TALK)
    }

    /** 被移出麦位时下麦 */
    fun downMic() {
        LiveRoomManager.downMic2Server()
    }

    /** 打开 PK 面板 */
    fun pkOnClick() {
        PkDialogFragment.newInstance().showContext(context)
    }

    /**
     * Shows the private-letter list over the room, or hides it when visible. LiveActivity finds
     * it again under the "privateLetterFragment" tag to hide it on room change.
     */
    fun clickPrivateLetter() {
        val activity = context as? LiveActivity ?: return
        if (privateLetterFragment == null) {
            privateLetterFragment = activity.supportFragmentManager.findFragmentByTag("privateLetterFragment")
                ?: CommonApp.iBridgeListener?.privateLetterFragment
        }
        val fragment = privateLetterFragment ?: return
        activity.supportFragmentManager.beginTransaction().apply {
            if (fragment.isAdded && fragment.isVisible) {
                hide(fragment)
            } else if (fragment.isAdded) {
                show(fragment)
            } else {
                add(ViewIds.topFragmentContainer, fragment, "privateLetterFragment")
            }
        }.commitNowAllowingStateLoss()
    }

    /**
     * Shows the atmosphere sound panel in flRtcVoice; RtcVoiceFragment hides itself by TAG.
     */
    fun clickAtmosphere() {
        val activity = context as? AppCompatActivity ?: return
        if (!checkViewBinding()) return
        binding.flRtcVoice.visibility = View.VISIBLE
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(RtcVoiceFragment.TAG)
        manager.beginTransaction().apply {
            if (fragment == null) {
                add(binding.flRtcVoice.id, RtcVoiceFragment(), RtcVoiceFragment.TAG)
            } else {
                show(fragment)
            }
        }.commitNowAllowingStateLoss()
    }

    /** 清屏时房间界面随之滑出 */
    fun setClearScreenLayout(clearScreenLayout: ClearScreenLayout) {
        clearScreenLayout.addClearViews(this)
    }

    /** 显示拉流端码率 */
    fun showRemoteInfo(str: String) {
        if (!checkViewBinding()) return
        binding.tvCurSDK.text = str
    }

    /** 显示推流信息：码率、帧率与分辨率 */
    @SuppressLint("SetTextI18n")
    fun showRTCPushInfo(bitrate: Int, frameRate: Int, videoDimensionsHeight: Int, videoDimensionsWidth: Int) {
        if (!checkViewBinding()) return
        binding.tvCurSDK.text =
            "bitrate:$bitrate fps:$frameRate ${videoDimensionsWidth}x$videoDimensionsHeight"
    }

    /** 打开房间输入框；flyType 为飞屏类型，bagSend 表示用背包道具发送 */
    fun showInputWindow(flyType: Int, bagSend: Boolean) {
        val intent = Intent(context, InputRoomDialogActivity::class.java)
        intent.putExtra(InputRoomDialogActivity.AV_CHAT, false)
            .putExtra(InputRoomDialogActivity.FLY_TYPE, flyType)
            .putExtra(InputRoomDialogActivity.BAG_SEND, bagSend)
        context.startActivity(intent)
    }

    /**
     * 添加文字贴纸：预设文字进入编辑框，长度按 StickerTextWatcher 的 GB2312 字节数限制
     */
    fun addSticker(listItem: ListItem) {
        if (!checkViewBinding()) return
        binding.stickerTextFrameLayout.visibility = View.VISIBLE
        binding.stickerTextFrameLayout.deleteCallback = { binding.stickerTextFrameLayout.visibility = View.GONE }
        stickerTextWatcher?.let { binding.stickerEditTextView.removeTextChangedListener(it) }
        binding.stickerEditTextView.setText(listItem.word)
        val watcher = StickerTextWatcher(listItem, this)
        stickerTextWatcher = watcher
        binding.stickerEditTextView.addTextChangedListener(watcher)
    }

    /** A gift towards the wish gives it a new count (refresh_wish to the room): the wish is asked for again. */
    private val refreshWishReceiver: (String, String, ReceiveData) -> Boolean = { _, _, data ->
        if (data.to?.room_id == LiveRoomManager.roomId) post {
            RetrofitManager.performRequest(viewModel.getWishInfo(LiveRoomManager.roomId), WishInfoSubscriber(this, this), true, null, Lifecycle.Event.ON_DESTROY)
        }
        false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MsgCenter.registerMsgReceiver(refreshWishReceiver, MqttMsgType.REFRESH_WISH)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MsgCenter.unRegisterMsgReceiver(refreshWishReceiver)
    }

    /** 心愿数据更新；主播端在心愿到期后重新拉取 */
    fun upWishInfoEntity(entity: WishInfoEntity) {
        refreshWishBanner()
        wishExpiryJob?.cancel()
        wishExpiryJob = AsyncTaskUtil.executeMainIntensiveTask(viewModel) {
            upWishInfoAfterExpiry(entity, this)
        }
    }

    fun updateGiftHall(giftHall: GiftHall) {
        refreshWishBanner()
    }

    fun setSuperPartyEntrance(superPartyEntrance: SuperPartyEntrance) {
        refreshWishBanner()
    }

    /**
     * One banner page per entrance present, super party first; the holder reads each entrance's
     * data from the live widget bridge.
     */
    private fun refreshWishBanner() {
        if (!checkViewBinding()) return
        val controller = (context as? LiveActivity)?.liveController
        val pages = ArrayList<GiftAndWishHallType?>()
        if (controller?.superPartyEntranceLiveData?.value?.isShow == 1) {
            pages.add(GiftAndWishHallType.SUPER_PARTY)
        }
        if (controller?.gitHallLiveData?.value?.isShow == 1) {
            pages.add(GiftAndWishHallType.GIFT)
        }
        if (controller?.wishInfoEntityLiveData?.value != null) {
            pages.add(GiftAndWishHallType.WISH)
        }
        if (pages.isEmpty()) {
            binding.clWish.visibility = View.GONE
            return
        }
        binding.clWish.visibility = View.VISIBLE
        binding.clWish.setPages({ ViewRoomWishBannerHolderView() }, pages)
        binding.clWish.setPointViewVisible(pages.size > 1)
        if (pages.size > 1) {
            if (!binding.clWish.isTurning) {
                binding.clWish.startTurning(3000)
            }
            binding.clWish.setCanLoop(true)
        } else {
            binding.clWish.stopTurning()
            binding.clWish.setCanLoop(false)
        }
    }

    /** PK 对战活动：显示时替换同类条目，否则移除 */
    fun upPkBattleData(entity: PkBattleEntity) {
        roomActivityEntryList.removeAll { it.type == "pk_battle" }
        if (entity.isShow == 1) {
            roomActivityEntryList.add(RoomActivity("pk_battle", null, entity))
        }
        refreshPkBattleRoom()
    }

    /** 答题活动：显示时替换同类条目，否则移除 */
    fun upAnswerActivityData(entity: AnswerActivity) {
        roomActivityEntryList.removeAll { it.type == "answer" }
        if (entity.isShow == 1) {
            roomActivityEntryList.add(RoomActivity("answer", entity, null))
        }
        refreshAnswerActivityRoom()
    }

    /**
     * Shows one activity banner page per entry; a tap routes the entry's action url.
     */
    fun initRoomActivity(list: ArrayList<RoomActivity>) {
        if (!checkViewBinding()) return
        if (list.isEmpty()) {
            binding.clActivity.stopTurning()
            binding.clActivity.visibility = View.GONE
            return
        }
        binding.clActivity.visibility = View.VISIBLE
        binding.clActivity.setPages({ LiveRoomActivityHolderView() }, list)
            .setOnItemClickListener { position ->
                val item = list.getOrNull(position) ?: return@setOnItemClickListener
                val action = if (item.type == "answer") item.answerActivity?.action
                else item.pkBattleEntity?.action
                if (!action.isNullOrEmpty()) {
                    CommonApp.iBridgeListener?.routeUrl(context, action)
                }
            }
        binding.clActivity.setPointViewVisible(list.size > 1)
        if (list.size > 1) {
            if (!binding.clActivity.isTurning) {
                binding.clActivity.startTurning(3000)
            }
            binding.clActivity.setCanLoop(true)
        } else {
            binding.clActivity.stopTurning()
            binding.clActivity.setCanLoop(false)
        }
    }
}
