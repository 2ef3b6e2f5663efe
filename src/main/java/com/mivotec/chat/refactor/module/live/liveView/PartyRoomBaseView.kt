package com.mivotec.chat.refactor.module.live.liveView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.mivotec.chat.livewidget.dialog.UpSeatListDialogFragment
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MqttMsgType
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ImageLoader
import com.model.FacesItem
import com.model.ReceiveData
import com.model.SeatListDataItem
import com.model.TalkUser
import com.model.TalkUserList
import com.norravo.common.effect.EffectStickerHandler
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.libpag.PAGView

/**
 * 派对房麦位视图的基类（4/6/9 人的 PartyRoomView、16 人的 PartyRoom16View）。
 * 子类提供各麦位的控件；这里按直播间的麦上列表（talkUserListLiveData）填充麦位，处理麦位点击
 * （看资料卡、上麦、房主邀请上麦）、说话动画、麦克风与静音状态。0 号麦位为房主。
 */
abstract class PartyRoomBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** A reported volume above this counts as speaking (RTC volumes run 0..255), as in LiveMultiPkController. */
    val AGORA_SOUND_LEVEL = 28

    /** The speaking animation closes this long after the last loud volume report, in ms. */
    val MSG_CLOSE_ANIMATION_DELAYED = 1000

    /** The anchor has closed this user's mic. */
    var remoteMicOff = false

    /** The pending restore of the sticker a gift replaced (applyStickerAfterDelay). */
    var stickerJob: Job? = null

    var effectStickerHandler: EffectStickerHandler? = null

    /** Message seat + 100 closes that seat's speaking animation (updateSeatVolume). */
    val handle = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what >= 100) closeAnimation(msg.what - 100)
        true
    }

    /** The user on each seat, from the last talk list; empty seats have no entry. */
    private val seatUsers = HashMap<Int, TalkUser>()

    /** Seats the anchor has closed. */
    private val closedSeats = HashSet<Int>()

    private val talkUserListObserver = Observer<TalkUserList?> { updateSeats(it) }

    /** The room's seat list as it changes (someone seated, gone, a seat closed) comes to all in the room. */
    private val talkUserListReceiver: (String, String, ReceiveData) -> Boolean = { _, msg, _ ->
        val list: TalkUserList? = JSONUtil.fromJSON(JSONObject(msg).optJSONObject("data")?.optString("data"), TalkUserList::class.java)
        if (list?.roomId == LiveRoomManager.roomId) (context as? LiveActivity)?.liveController?.talkUserListLiveData?.postValue(list)
        false
    }

    abstract fun checkViewBinding(): Boolean
    abstract fun getSeatViewArrSize(): Int
    abstract fun getSeatArray(): ArrayList<out ViewBinding>
    abstract fun getSeatRootView(seat: Int): View
    abstract fun getAvatarView(seat: Int): ImageFilterView
    abstract fun getAddSeatView(seat: Int): ImageView
    abstract fun getBimaiView(seat: Int): ImageView
    abstract fun getCloseSeatView(seat: Int): ImageView
    abstract fun getCoverView(seat: Int): ImageView?
    abstract fun getFramePAG(seat: Int): PAGView
    abstract fun getFrameView(seat: Int): ImageView
    abstract fun getGamingIcon(seat: Int): ImageView
    abstract fun getGamingText(seat: Int): TextView
    abstract fun getGamingView(seat: Int): View
    abstract fun getMicStateView(seat: Int): ImageView
    abstract fun getMuteStateView(seat: Int): ImageView
    abstract fun getNickNameView(seat: Int): TextView
    abstract fun getPartyIncomeView(seat: Int): TextView
    abstract fun getRuleView(): ConstraintLayout?
    abstract fun getSeatAnimView(seat: Int): ImageFilterView
    abstract fun getStrokeView(seat: Int): View
    abstract fun getVideoLayout(seat: Int): FrameLayout?

    /** The seat number badge, where the layout has one. */
    open fun getSeatNoView(seat: Int): TextView? = null

    abstract fun initSeatView()
    abstract fun resetAllSeat()
    abstract fun anchorLeave()
    abstract fun crownSeatNUll(seat: Int)
    abstract fun defaultSeatNUll(seat: Int)
    abstract fun setMotion(seat: Int, faceItem: FacesItem)
    abstract fun updatePartyViewLayout(liveMode: LiveMode)
    abstract fun updateTalkUserSeatViewStyle(seat: Int, user: TalkUser?)

    /** The seat number style (plain or super party). */
    open fun setSeatStyle() {}

    open fun initView() {
        if (checkViewBinding()) initSeatView()
    }

    /**
     * Fills the seats from the room's talk list; called by the subclass once it is inflated.
     */
    protected fun initObserver() {
        val activity = context as? LiveActivity ?: return
        activity.liveController?.talkUserListLiveData?.observe(activity, talkUserListObserver)
        MsgCenter.registerMsgReceiver(talkUserListReceiver, MqttMsgType.ROOM_TALK_USER_LIST)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? LiveActivity)?.liveController?.talkUserListLiveData?.removeObserver(talkUserListObserver)
        MsgCenter.unRegisterMsgReceiver(talkUserListReceiver)
        handle.removeCallbacksAndMessages(null)
    }

    /**
     * Seat by seat: a seat with a user shows the user, the host seat falls back to the list's host;
     * an empty seat is reset as open or closed, with the crown style for a levelled seat.
     */
    protected fun updateSeats(talkUserList: TalkUserList?) {
        if (talkUserList == null || !checkViewBinding()) return
        for (seat in 0 until getSeatViewArrSize()) {
            val item = talkUserList.seatListData?.firstOrNull { it?.seat == seat }
            val user = item?.user ?: if (seat == 0) talkUserList.hostInfo else null
            if (user != null) {
                closedSeats.remove(seat)
                showSeatUser(seat, user, if (seat == 0) talkUserList.masterMoney else item?.inMoney ?: "")
                getMuteStateView(seat).visibility = if (item?.mute == "1") View.VISIBLE else View.GONE
                getGamingView(seat).visibility = if (item?.gameId.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateTalkUserSeatViewStyle(seat, user)
            } else {
                resetSeat(seat, item?.close ?: "0")
                if ((item?.seatLevel ?: 0) > 0) crownSeatNUll(seat) else defaultSeatNUll(seat)
            }
        }
    }

    private fun showSeatUser(seat: Int, user: TalkUser, income: String) {
        seatUsers[seat] = user
        getCoverView(seat)?.visibility = View.GONE
        getAddSeatView(seat).visibility = View.GONE
        getCloseSeatView(seat).visibility = View.GONE
        getStrokeView(seat).visibility = View.VISIBLE
        getAvatarView(seat).visibility = View.VISIBLE
        ImageLoader.displayImage(context, user.avatar, getAvatarView(seat))
        getNickNameView(seat).visibility = View.VISIBLE
        getNickNameView(seat).text = user.nickname
        getPartyIncomeView(seat).visibility = View.VISIBLE
        getPartyIncomeView(seat).text = income
        getSeatNoView(seat)?.visibility = View.GONE
        val frame = user.avatarFrame?.image
        getFrameView(seat).visibility = if (frame.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!frame.isNullOrEmpty()) ImageLoader.displayImage(context, frame, getFrameView(seat))
    }

    /**
     * Empties a seat: no user, no frame, no animation; close "1" shows the closed-seat icon,
     * anything else the add-seat icon. The host seat keeps its name and income views.
     */
    open fun resetSeat(seat: Int, close: String = "0") {
        seatUsers.remove(seat)
        if (close == "1") closedSeats.add(seat) else closedSeats.remove(seat)
        getAvatarView(seat).setImageDrawable(null)
        getAvatarView(seat).visibility = View.GONE
        getStrokeView(seat).visibility = View.GONE
        getFrameView(seat).visibility = View.GONE
        getFramePAG(seat).visibility = View.GONE
        getFramePAG(seat).stop()
        getMuteStateView(seat).visibility = View.GONE
        getGamingView(seat).visibility = View.GONE
        closeAnimation(seat)
        if (seat != 0) {
            getNickNameView(seat).visibility = View.GONE
            getPartyIncomeView(seat).visibility = View.GONE
            getSeatNoView(seat)?.visibility = View.VISIBLE
            getAddSeatView(seat).visibility = if (close == "1") View.GONE else View.VISIBLE
            getCloseSeatView(seat).visibility = if (close == "1") View.VISIBLE else View.GONE
        }
    }

    /**
     * Drops what the seats showed; the subclass then restores each seat's empty look.
     */
    open fun clearLiveData() {
        seatUsers.clear()
        closedSeats.clear()
        handle.removeCallbacksAndMessages(null)
        stickerJob?.cancel()
        stickerJob = null
    }

    /**
     * The host seat's video shows only while the host's camera is on.
     */
    open fun updateMasterSeat(openVideo: Boolean) {
        if (getSeatViewArrSize() == 0) return
        getVideoLayout(0)?.visibility = if (openVideo) View.VISIBLE else View.GONE
    }

    /**
     * A seat's video shows while its user's camera is on (video "1"), as the host seat's does.
     */
    fun switchMicVideo(item: SeatListDataItem?) {
        if (item == null || item.seat >= getSeatViewArrSize()) return
        getVideoLayout(item.seat)?.visibility = if (item.video == "1") View.VISIBLE else View.GONE
    }

    fun isParty16(): Boolean = LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_16

    fun showSeatMicState(seat: Int) {
        getMicStateView(seat).visibility = View.VISIBLE
    }

    fun hideSeatMicState(seat: Int) {
        getMicStateView(seat).visibility = View.GONE
    }

    /** The speaking ripple around a seat's avatar. */
    fun openAnimation(seat: Int) {
        if (seat >= getSeatViewArrSize()) return
        val anim = getSeatAnimView(seat)
        if (anim.visibility == View.VISIBLE && anim.animation != null) return
        anim.visibility = View.VISIBLE
        anim.startAnimation(ScaleAnimation(
            1f, 1.2f, 1f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 600
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        })
    }

    fun closeAnimation(seat: Int) {
        if (seat >= getSeatViewArrSize()) return
        val anim = getSeatAnimView(seat)
        anim.clearAnimation()
        anim.visibility = View.GONE
    }

    /** The own seat's mute badge follows the local mic switch. */
    fun setSelfMicOff(off: Boolean) {
        val seat = LiveRoomManager.getSeatIndexByUid(PreferenceManager.getInstance().userId.toString()) ?: return
        if (seat < getSeatViewArrSize()) {
            getMuteStateView(seat).visibility = if (off) View.VISIBLE else View.GONE
        }
    }

    /**
     * A tapped seat (its root view carries the seat index as tag): a seated user opens the user
     * card; an open empty seat lets the anchor invite from the audience list and anyone else take
     * the seat; a closed seat does nothing.
     */
    fun seatViewOnClick(view: View) {
        val seat = view.tag as? Int ?: return
        val activity = context as? AppCompatActivity ?: return
        val user = seatUsers[seat]
        if (user != null) {
            CommonApp.liveBridge?.showUserCard(activity, user.uid.ifEmpty { user.id.toString() })
            return
        }
        if (seat in closedSeats || seat == 0) return
        val self = PreferenceManager.getInstance().userId.toString()
        if (LiveRoomManager.inAnchor(self)) {
            UpSeatListDialogFragment.newInstance().show(activity.supportFragmentManager, "UpSeatListDialogFragment")
        } else if (LiveRoomManager.getSeatIndexByUid(self) == null) {
            val liveActivity = activity as? LiveActivity ?: return
            if (liveActivity.liveController?.talkUserListLiveData?.value?.queue == 1) {
                // the room's seats go by request: she asks for one and waits for the anchor or an admin to seat her
                liveActivity.viewModel.wantTalk({
                    WantTalkSuccessAction(JSONObject(it), liveActivity.liveActionFragment?.binding?.liveRoomView ?: return@wantTalk).invoke(activity)
                }, liveActivity)
                return
            }
            liveActivity.viewModel.startTalk(self, seat, 0, { talkUserList ->
                liveActivity.liveController?.talkUserListLiveData?.postValue(talkUserList)
            }, liveActivity)
        }
    }

    /**
     * Takes the first open empty seat, as if it was tapped (entering with a seat wish).
     */
    fun randomSeatClick() {
        for (seat in 1 until getSeatViewArrSize()) {
            if (seat !in seatUsers && seat !in closedSeats) {
                seatViewOnClick(getSeatRootView(seat))
                return
            }
        }
    }
}
