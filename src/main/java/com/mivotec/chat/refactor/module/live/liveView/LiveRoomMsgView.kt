/*
 * Shows a live room's chat panel. Each incoming custom message is turned into a chat entity and
 * filtered. Room-in and replaceable entities are queued; all others are merged at once into three
 * capped lists: every message, messages whose roomId matches the current room, and text-type
 * messages. A main-looper Handler releases one queued entity per adapter animation duration, and
 * doRefreshListView points the adapter at the list for the selected tab when mNeedRefreshType
 * marks that tab as changed. The panel's position and tab sizes are recomputed on room-mode, PK
 * and fold changes. Live-state callbacks reset the lists once per room, watch room info for
 * announcements, and start a 30-second timer that may add a follow-anchor prompt.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.livewidget.view.BaseLiveView
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.LayoutLiveMessageListBinding
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.net.Apis
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.model.ReceiveData
import com.model.RoomAnnounceBean
import com.model.RoomInInfo
import com.norravo.common.adapter.RoomChatMsgListAdapter
import com.norravo.common.model.AwardChatEntity
import com.norravo.common.model.ChatEntityFactory
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.FavAnchorEntity
import com.norravo.common.model.GiftChatEntity
import com.norravo.common.model.RoomAnnEntity
import com.norravo.common.model.RoomInEntity
import com.norravo.common.model.RoomMotionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Must be created with a LiveActivity context: both the viewModel initializer and the init block
 * cast context to LiveActivity, so any other context throws ClassCastException during
 * construction.
 */
class LiveRoomMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLiveView(context, attrs, defStyleAttr) {


    /**
     * TXT, ALL and ROOM are the tab keys stored in msgTypeSelect and mNeedRefreshType and returned
     * by getMsgType; ROOM keeps the value "sys" as it stands.
     */
    companion object {
        /**
         * Upper bound for each of the three lists. Once a list passes it, clearMsg drops entries
         * from the front until 140 remain. For example, at 151 entries it removes 11.
         */
        const val MESSAGE_CAPACITY = 150
        const val TXT = "txt"
        const val ALL = "all"
        const val ROOM = "sys"
    }


    /**
     * Inflates the panel layout with this view as parent, so binding.root is the view whose
     * layoutParams are replaced by the layout methods below.
     */
    private val binding = LayoutLiveMessageListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until initListView runs in onAttachedToWindow, so the adapter?.data and notify
     * calls made before attachment do nothing.
     */
    private var adapter: RoomChatMsgListAdapter? = null

    /**
     * Every accepted message, in display order; this is the list the ALL tab shows and the one
     * reset() hands to the adapter.
     */
    private val mArrayListChatEntityAll = ArrayList<CommonChatEntity>()
    /**
     * Only entries whose roomId equals LiveRoomManager.roomId, plus the host clean marker; shown
     * on the ROOM tab.
     */
    private val mArrayListChatEntityRoom = ArrayList<CommonChatEntity>()
    /**
     * Only text, room_text, bullet and room_speaker entries (plus the host clean marker), filled
     * by addMsgTxt; shown on the TXT tab.
     */
    private val mArrayListChatEntityTxt = ArrayList<CommonChatEntity>()
    /**
     * Room-in and replaceable entities waiting to be shown. queue() takes one from the front on
     * each handler tick and passes it to refreshTextListView.
     */
    private val mArrayListChatEntityQueue = ArrayList<CommonChatEntity>()

    private var mBoolRefreshLock: Boolean = false
    /**
     * True while the list is scrolled to its end. It decides whether new messages trigger a
     * refresh and jump to the last row, and whether they count as unread instead.
     */
    private var isBottom: Boolean = true
    /**
     * Messages that arrived while the user was scrolled away and that belong to the current tab.
     * Reset to 0 by tab switches, by reaching the bottom and by scrollToBottom.
     */
    private var unreadCount: Int = 0
    /**
     * Tab key of the list that changed since the last refresh; empty means nothing is pending.
     * doRefreshListView reads it and clears it again.
     */
    internal var mNeedRefreshType: String = ""
    /**
     * Last announcement text added to the lists, so that repeated room-info emissions with the
     * same text add nothing; reset() sets it back to null.
     */
    private var roomAnnounceContent: String? = null
    /**
     * Currently selected tab (ALL, ROOM or TXT); it decides which list doRefreshListView binds and
     * how refreshTextListView counts unread messages.
     */
    private var msgTypeSelect: String = ALL
    /**
     * Delay in milliseconds between queue ticks. After each tick it is refreshed from the
     * adapter's animDuration, so room-in entries appear no faster than their animation.
     */
    private var roomInAnimDuration: Long = 400


    /**
     * Message what == 1 is the queue tick. queue() reschedules it, so the loop keeps running from
     * onAttachedToWindow until onDetachedFromWindow removes the pending messages; other what
     * values are swallowed.
     */
    internal val mHandler = Handler(Looper.getMainLooper()) {
        if (it.what == 1) {
            queue()
        }
        return@Handler true
    }

    /**
     * Maps a message type to the tab it belongs to. The four chat types map to TXT and everything
     * else maps to ROOM, so "gift" or "room_in" yields "sys" and "bullet" yields "txt". The result
     * feeds mNeedRefreshType.
     */
    internal fun getMsgType(type: String): String {
        return when (type) {
            "text", "room_text", "bullet" -> {
                TXT
            }

            "room_speaker" -> {
                TXT
            }

            else -> ROOM
        }
    }

    /**
     * Switching tab clears the unread badge and treats the list as at the bottom. It also forces
     * mNeedRefreshType to the new tab so that doRefreshListView's guard passes, binds the matching
     * list and jumps to its last row.
     */
    private fun msgSelect(select: String) {
        msgTypeSelect = select
        unreadCount = 0
        binding.textViewUnread.visibility = View.GONE
        isBottom = true
        mNeedRefreshType = select
        doRefreshListView()
    }


    private val viewModel: LiveRoomViewModel = (context as LiveActivity).viewModel

    /**
     * Runs on every roomInInfo emission while registered in onLiveStateChange; only the
     * announcement part of the room info is used.
     */
    private val roomInfoObserver = Observer<RoomInInfo?> {
        handleRoomAnn(it?.roomAnn)
    }


    /**
     * Turns the announcement text into a RoomAnnEntity through TranslateResource. The entity is
     * added only when the translated text is non-empty and differs from roomAnnounceContent, so
     * the first announcement after reset() and any later changed text are shown once each, with a
     * scroll to the bottom.
     */
    private fun handleRoomAnn(roomAnn: RoomInInfo.RoomAnn?) {
        if (roomAnn == null) return
        val content = RoomAnnounceBean()
        content.content = TranslateResource.getStringResources(roomAnn.data.data.text)
        if (!TextUtils.isEmpty(content.content)) {
            if (roomAnnounceContent == null) {
                roomAnnounceContent = content.content
                notifyRefreshListView(RoomAnnEntity(CommonChatEntity.UIType.VIDEO, content), true)
            } else {
                if (roomAnnounceContent != content.content) {
                    roomAnnounceContent = content.content
                    notifyRefreshListView(RoomAnnEntity(CommonChatEntity.UIType.VIDEO, content), true)
                }
            }
        }

    }


    /**
     * Seventy percent of the screen width plus 12 dp. Because of integer division the width is
     * truncated to tenths first: 1085 px gives 108 * 7 = 756 px before the 12 dp are added.
     * onFoldCallBack recomputes it.
     */
    private var msgViewWidth = ScreenUtil.screenWidth / 10 * 7 + ScreenUtil.dp2px(12)


    /**
     * Rebuilds the panel's layout params from the room type. In party rooms the top margin places
     * the panel under the seat area for 4-, 6-, 9- and 16-seat modes. Other party modes and normal
     * rooms get a fixed height of one third of the screen, 50 dp above the bottom. It then sizes
     * the side tabs and re-runs initMsgType. It is called on every live-mode emission and on the
     * first live state.
     */
    private fun initMsgTypeView() {
        if (LiveRoomManager.isPartyRoom()) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            when (LiveRoomManager.liveDataController?.liveModeLiveData?.value) {
                LiveMode.PARTY_PERSON_4, LiveMode.PARTY_PERSON_9 -> {
                    // Four and nine seats: a 360 dp seat area on screens at least 640 dp tall,
                    // otherwise 360 dp * 0.675 = 243 dp, plus 110 dp in both cases.
                    layoutParams.topMargin =
                        (if (ScreenUtil.screenHeight >= ScreenUtil.dp2px(640)) ScreenUtil.dp2px(360)
                        else (ScreenUtil.dp2px(360) * 0.675).toInt()) + ScreenUtil.dp2px(110)
                }

                LiveMode.PARTY_PERSON_6 -> {
                    // Six seats: 160 dp * 2 = 320 dp on tall screens, otherwise 320 dp * 0.675 =
                    // 216 dp, plus 110 dp.
                    layoutParams.topMargin =
                        (if (ScreenUtil.screenHeight >= ScreenUtil.dp2px(640)) ScreenUtil.dp2px(160) * 2
                        else (ScreenUtil.dp2px(320) * 0.675).toInt()) + ScreenUtil.dp2px(110)
                }

                LiveMode.PARTY_PERSON_16 -> {
                    // Sixteen seats: a fixed 120 + 100 + 160 + 14 + 24 + 110 = 528 dp, whatever
                    // the screen height.
                    layoutParams.topMargin =
                        getDp(120) + getDp(100) + getDp(80) * 2 + getDp(14) + getDp(12) * 2 + getDp(110)
                }

                else -> {
                    // Other party modes keep a height of one third of the screen instead of a top
                    // margin.
                    layoutParams.height = ScreenUtil.screenHeight / 3
                }
            }
            layoutParams.marginStart = ScreenUtil.dp2px(14)
            layoutParams.bottomMargin = ScreenUtil.dp2px(50)
            layoutParams.width = msgViewWidth
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            binding.root.layoutParams = layoutParams
        } else {
            // Non-party rooms: the height is one third of the screen and only start and bottom
            // constraints are set, so the panel hangs from the bottom-left corner (bottom-right in
            // RTL).
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.height = ScreenUtil.screenHeight / 3
            layoutParams.width = msgViewWidth
            layoutParams.marginStart = ScreenUtil.dp2px(14)
            layoutParams.bottomMargin = ScreenUtil.dp2px(50)
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.root.layoutParams = layoutParams
        }
        // Called with its default isPK = false; for party rooms the tab scaling still derives the
        // height from the margins just set.
        setRoomMsgTypeHeight()
        initMsgType()
    }

    /**
     * Builds the tab bar only while the stream is live, and sets initMsgType so onLiveStateChange
     * skips the full rebuild afterwards. Each call picks the default tab again through msgSelect:
     * TXT when roomInInfo.liveHouse is true, ALL otherwise. Any manual choice is therefore
     * replaced whenever this runs, for example from resetViewHeight.
     */
    private fun initMsgType() {
        if (isLiveIng(LiveRoomManager.liveDataController?.liveStatusLiveData?.value)) {
            initMsgType = true
            val languageEntity = PreferenceManager.getInstance().getAppLanguage()
            // The app languages "zh", "zh_rTW" and "zh_rCN" use the radio group rgMsg; every other
            // language setting uses the three rotated text tabs inside clEnType.
            if (languageEntity == "zh"
                || languageEntity == "zh_rTW"
                || languageEntity == "zh_rCN"
            ) {
                binding.clEnType.visibility = View.GONE
                binding.rgMsg.visibility = View.VISIBLE
                binding.rbMsgAll.onClick { msgSelect(ALL) }
                binding.rbMsgSys.onClick { msgSelect(ROOM) }
                binding.rbMsgTxt.onClick { msgSelect(TXT) }
                binding.rbMsgAll.text =
                    TranslateResource.getStringResources("room_msg_all")
                binding.rbMsgSys.text =
                    TranslateResource.getStringResources("room_msg_room")
                binding.rbMsgTxt.text =
                    TranslateResource.getStringResources("room_msg_chat")
                // For liveHouse rooms the text radio button is checked as well as selected, so the
                // group's checked state matches msgTypeSelect.
                if (LiveRoomManager.roomInInfo?.liveHouse == true) {
                    binding.rbMsgTxt.isChecked = true
                    msgSelect(TXT)
                } else {
                    binding.rbMsgAll.isChecked = true
                    msgSelect(ALL)
                }
            } else {
                // In this branch clicks also call tvBg to move the highlight; the default
                // selection below calls only msgSelect, so the backgrounds change only on clicks.
                binding.clEnType.visibility = View.VISIBLE
                binding.rgMsg.visibility = View.GONE
                binding.tvAll.onClick { msgSelect(ALL);tvBg(ALL) }
                binding.tvSys.onClick { msgSelect(ROOM);tvBg(ROOM) }
                binding.tvTxt.onClick { msgSelect(TXT);tvBg(TXT) }
                // Uses the same translated labels as the radio buttons, with every "\n" removed.
                binding.tvAll.text =
                    TranslateResource.getStringResources("room_msg_all").replace("\n", "")
                binding.tvSys.text =
                    TranslateResource.getStringResources("room_msg_room").replace("\n", "")
                binding.tvTxt.text =
                    TranslateResource.getStringResources("room_msg_chat").replace("\n", "")
                if (LiveRoomManager.roomInInfo?.liveHouse == true) {
                    msgSelect(TXT)
                } else {
                    msgSelect(ALL)
                }
            }
        }

    }

    /**
     * Gives the tab matching type the blue background and the other two the dark one; passing a
     * value that matches none of the three leaves all three dark.
     */
    private fun tvBg(type: String) {
        binding.tvAll.setBackgroundResource(if (type==ALL) DrawableIds.shape_bg_blue80_100 else DrawableIds.shape_bg_black25_100)
        binding.tvSys.setBackgroundResource(if (type==ROOM) DrawableIds.shape_bg_blue80_100 else DrawableIds.shape_bg_black25_100)
        binding.tvTxt.setBackgroundResource(if (type==TXT) DrawableIds.shape_bg_blue80_100 else DrawableIds.shape_bg_black25_100)
    }

    /**
     * Registered with ActivityList in init and unregistered on detach. On a fold change it
     * recomputes the width from the current screen width and reuses the existing params, which
     * must already be ConstraintLayout.LayoutParams. It notifies the adapter so rows rebind, then
     * reassigns layoutParams, which makes the view lay out again.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val onFoldCallBack: () -> Unit = {
        msgViewWidth = ScreenUtil.screenWidth / 10 * 7 + ScreenUtil.dp2px(12)
        binding.root.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = msgViewWidth
            adapter?.notifyDataSetChanged()
            it.layoutParams = layoutParams
        }
    }

    /**
     * Observes the live mode with the activity as lifecycle owner, so the layout is rebuilt on
     * each mode emission. The layout listener posts this view's top edge to roomMsgViewLiveData
     * after every layout change. postValue keeps only the latest value, and onDetachedFromWindow
     * posts null.
     */
    init {
        (context as LiveActivity).let {
            LiveRoomManager.liveDataController?.liveModeLiveData?.observe(it) {
                initMsgTypeView()
            }
        }
        addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            LiveRoomManager.roomMsgViewLiveData.postValue(top)
        }
        ActivityList.registerOnFoldCallback(onFoldCallBack)
    }

    /**
     * When the new status is not live, the follow timer is cancelled and the follow prompt
     * dropped. When it is live, the tabs are built if needed and the 30-second timer starts for a
     * room not yet marked in resetRoom. Only Status.LIVE for a new room clears the lists and
     * subscribes to room info; any other status unsubscribes.
     */
    override fun onLiveStateChange(status: Status) {
        val context = context
        if (!isLiveIng(status)) {
            job?.cancel()
            entity = null
        } else {
            if (!initMsgType) {
                initMsgTypeView()
            }
            // This check runs before resetRoom is updated below, so the timer starts on the first
            // live callback for a room and not again on later callbacks for the same room.
            if (LiveRoomManager.resetRoom != LiveRoomManager.roomId) {
                followJob()
            }
        }
        if (status == Status.LIVE) {
            if (LiveRoomManager.resetRoom != LiveRoomManager.roomId) {
                // Recording the room id here makes later LIVE callbacks for the same room keep the
                // message lists and skip a second subscription.
                LiveRoomManager.resetRoom = LiveRoomManager.roomId
                reset()
                val along = (context as? LiveActivity)?.liveController?.roomInInfo
                along?.observe(context as LifecycleOwner, roomInfoObserver)
            }
        } else {
            val along = (context as? LiveActivity)?.liveController?.roomInInfo
            along?.removeObserver(roomInfoObserver)
        }
    }

    /**
     * Clears the three message lists but not the queue. It points the adapter at the ALL list
     * whatever tab is selected, and clears roomAnnounceContent so the new room's announcement is
     * added even if its text matches the old one.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun reset() {
        roomAnnounceContent = null
        mArrayListChatEntityAll.clear()
        mArrayListChatEntityRoom.clear()
        mArrayListChatEntityTxt.clear()
        adapter?.data = mArrayListChatEntityAll
        adapter?.notifyDataSetChanged()
        scrollToBottom()
        unreadCount = 0
    }

    /**
     * Two-way PK moves the panel below the PK window while PK is active and restores the normal
     * layout otherwise.
     */
    override fun onPKStateChange(status: PKStatus) {
        super.onPKStateChange(status)
        resetViewHeight(isPKIng(status), false)
    }

    /**
     * Both CONNECTION and PK count as multi-PK and use the multi-PK offset; every other state
     * restores the normal layout.
     */
    override fun onMultiPKStateChange(status: MultiPKStatus) {
        super.onMultiPKStateChange(status)
        resetViewHeight(
            false,
            status == MultiPKStatus.CONNECTION || status == MultiPKStatus.PK
        )
    }

    /**
     * During PK the panel's top is placed under the video windows. Multi-PK uses
     * pkMultiWindowMarginTop + multiPKWindowHeight + 40 dp; two-way PK uses pkWindowMarginTop +
     * pkWindowHeight + 62 dp. Multi-PK wins if both flags are true. Outside PK the same layout as
     * initMsgTypeView is rebuilt. The tabs are then re-initialised and re-scaled, with the PK flag
     * so their height comes from the margins.
     */
    private fun resetViewHeight(isPK: Boolean, isMultiPk: Boolean) {
        if (isPK || isMultiPk) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            if (isMultiPk)
                layoutParams.topMargin =
                    LiveRoomManager.pkMultiWindowMarginTop + LiveRoomManager.multiPKWindowHeight + ScreenUtil.dp2px(
                        40
                    )
            else
                layoutParams.topMargin =
                    LiveRoomManager.pkWindowMarginTop + LiveRoomManager.pkWindowHeight + ScreenUtil.dp2px(
                        62
                    )
            layoutParams.marginStart = ScreenUtil.dp2px(14)
            layoutParams.bottomMargin = ScreenUtil.dp2px(50)
            layoutParams.width = msgViewWidth
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.root.layoutParams = layoutParams
        } else {
            if (LiveRoomManager.isPartyRoom()) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                when (LiveRoomManager.liveDataController?.liveModeLiveData?.value) {
                    LiveMode.PARTY_PERSON_4, LiveMode.PARTY_PERSON_9 -> {
                        layoutParams.topMargin =
                            (if (ScreenUtil.screenHeight >= ScreenUtil.dp2px(640)) ScreenUtil.dp2px(360)
                            else (ScreenUtil.dp2px(360) * 0.675).toInt()) + ScreenUtil.dp2px(110)
                    }

                    LiveMode.PARTY_PERSON_6 -> {
                        layoutParams.topMargin =
                            (if (ScreenUtil.screenHeight >= ScreenUtil.dp2px(640)) ScreenUtil.dp2px(160) * 2
                            else (ScreenUtil.dp2px(320) * 0.675).toInt()) + ScreenUtil.dp2px(110)
                    }

                    LiveMode.PARTY_PERSON_16 -> {
                        layoutParams.topMargin =
                            getDp(120) + getDp(100) + getDp(80) * 2 + getDp(14) + getDp(12) * 2 + getDp(110)
                    }

                    else -> {
                        layoutParams.height = ScreenUtil.screenHeight / 3
                    }
                }
                layoutParams.marginStart = ScreenUtil.dp2px(14)
                layoutParams.bottomMargin = ScreenUtil.dp2px(50)
                layoutParams.width = msgViewWidth
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                binding.root.layoutParams = layoutParams
            } else {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                layoutParams.height = ScreenUtil.screenHeight / 3
                layoutParams.width = msgViewWidth
                layoutParams.marginStart = ScreenUtil.dp2px(14)
                layoutParams.bottomMargin = ScreenUtil.dp2px(50)
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.root.layoutParams = layoutParams
            }
        }
        // Re-running initMsgType here also selects the default tab again while live.
        initMsgType()
        setRoomMsgTypeHeight(isPK || isMultiPk)
    }

    /** 是否已初始化显示方式 */
    private var initMsgType = false


    /**
     * Turns the three text tabs to vertical (90°, or 270° in RTL) and scales them to the panel.
     * For PK or party rooms the usable height is screen height minus nav bar plus status bar,
     * minus the top and bottom margins; otherwise it is the fixed layout height. zoom is that
     * height / 250 dp, reset to 1 when above 1 or negative.
     */
    private fun setRoomMsgTypeHeight(isPK: Boolean= false) {
        if (OtherUtils.isRtl()) {
            binding.tvAll.rotation = 270f
            binding.tvSys.rotation = 270f
            binding.tvTxt.rotation = 270f
        } else {
            binding.tvAll.rotation = 90f
            binding.tvSys.rotation = 90f
            binding.tvTxt.rotation = 90f
        }
        val layoutParams = binding.root.layoutParams as ConstraintLayout.LayoutParams
        val height = if(isPK || LiveRoomManager.isPartyRoom()){
            (ScreenUtil.screenHeight -ScreenUtil.navBarHeight+ScreenUtil.statusBarHeight) - (layoutParams.topMargin +layoutParams.bottomMargin)
        }else{
            layoutParams.height
        }

        // For example, a 2340 px screen at density 3 gives a 780 px third against 750 px for 250
        // dp, so zoom is 1.04 and is reset to 1. A 600 px height gives 0.8, so tabs become 57 x 19
        // px. A zero height gives zoom 0 and collapses the tabs.
        var zoom = height.toFloat() / getDp(250)
        if (zoom > 1 || zoom < 0) zoom = 1f
        binding.messageListView.let {
            val layoutParam = it.layoutParams as ConstraintLayout.LayoutParams
            // A fixed 30 dp start margin keeps the list clear of the rotated tab column.
            layoutParam.marginStart = getDp(30)
            it.layoutParams = layoutParam
        }
        // Moves the tab strip outward by 24 dp * zoom: to the left in LTR, to the right in RTL.
        binding.clEnType.translationX =
            getDp(24) * zoom * (if (OtherUtils.isRtl()) 1 else -1)

        // Each tab is 72 x 24 dp before rotation, so it spans 24 dp across and 72 dp down once
        // turned; the margins scale with zoom to keep the spacing proportional.
        binding.tvAll.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = (getDp(24) * zoom).toInt()
            layoutParams.width = (getDp(72) * zoom).toInt()
            layoutParams.bottomMargin = (getDp(24) * zoom).toInt()
            it.layoutParams = layoutParams
        }
        binding.tvSys.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = (getDp(24) * zoom).toInt()
            layoutParams.width =(getDp(72) * zoom).toInt()
            layoutParams.topMargin =  (getDp(36) * zoom).toInt()
            layoutParams.bottomMargin =(getDp(36) * zoom).toInt()
            it.layoutParams = layoutParams
        }
        binding.tvTxt.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = (getDp(24) * zoom).toInt()
            layoutParams.width = (getDp(72) * zoom).toInt()
            layoutParams.topMargin =(getDp(24) * zoom).toInt()
            it.layoutParams = layoutParams
        }


    }

    /**
     * 处理接收到的消息
     */
    override fun handleCustomMsg(type: String, msg: String, receiveData: ReceiveData) {
        // Uses an empty room id when the receiver field is missing; a null result from the factory
        // drops the message.
        val room_id: String = receiveData.to?.room_id ?: ""
        val entityI = ChatEntityFactory.getChatEntity(type, room_id, msg)
        // Drops entities that report hideMsg and multi-PK gift or text messages whose roomId is
        // the current room.
        if (entityI == null || entityI.hideMsg()
            || filterMultiPkMessage(type, entityI)
        ) {
            return
        }
        // Room-in entities always go to the queue. When the queue is already long, isRemove
        // discards those with a low wealth level instead of queuing them.
        if (entityI is RoomInEntity) {
            if (!isRemove(entityI)) {
                mArrayListChatEntityQueue.add(entityI)
            }
            return
        }
        // Replaceable entities are queued without the wealth check, so they are shown at the
        // queue's pace.
        if (isCanBeReplaced(entityI)) {
            mArrayListChatEntityQueue.add(entityI)
            return
        }

        // Every other message is added immediately.
        refreshTextListView(entityI)
    }

    /**
     * True only for the types "multi_pk_gift" and "multi_pk_text" when the entity's roomId equals
     * the current room; the same types from other rooms pass through.
     */
    private fun filterMultiPkMessage(
        type: String,
        entityI: CommonChatEntity,
    ): Boolean {
        return (type == "multi_pk_gift" || type == "multi_pk_text")
                && entityI.roomId == LiveRoomManager.roomId
    }

    /**
     * Reads the entity's own flag. The same flag routes messages to the queue and lets defaultAdd
     * and isRemoveLast overwrite such entries.
     */
    private fun isCanBeReplaced(entity: CommonChatEntity): Boolean {
        return entity.isCanBeReplaced
    }


    /**
     * Adds the entity, refreshing only when the list is at the bottom, and then updates the unread
     * badge on a later main-thread pass. Unread is counted only while scrolled away, and only for
     * messages of the selected tab: on ROOM a "gift" counts but a "text" does not, on TXT the
     * reverse, and on ALL everything counts.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshTextListView(entityI: CommonChatEntity) {
        notifyRefreshListView(entityI, isBottom)
        post {
            if (!isBottom) {
                if (msgTypeSelect == ROOM) {
                    if (entityI.type != "room_text"
                        && entityI.type != "text"
                        && entityI.type != "bullet"
                        && entityI.type != "room_speaker"
                    )
                        unreadCount++
                } else if (msgTypeSelect == TXT) {
                    if (entityI.type == "room_text"
                        || entityI.type == "text"
                        || entityI.type == "bullet"
                        || entityI.type == "room_speaker"
                    )
                        unreadCount++
                } else {
                    unreadCount++
                }
            }
            // The badge reads the translated "unread_message" label followed by " x" and the
            // count, shown as "99+" above 99; for 120 unread it ends with " x99+". It is hidden
            // elsewhere, not here.
            if (unreadCount > 0) {
                binding.textViewUnread.visibility = View.VISIBLE
                var unread =
                    TranslateResource.getStringResources("unread_message")
                unread += " x" + if (unreadCount > 99) "99+" else unreadCount
                binding.textViewUnread.text = unread
            }
        }
    }

    /**
     * 处理一般消息
     */
    @Synchronized
    @SuppressLint("NotifyDataSetChanged")
    internal fun notifyRefreshListView(
        chatEntity: CommonChatEntity?,
        needScrollBottom: Boolean
    ) {
        // Runs under both the method's monitor and the ALL list's lock. A null entity only
        // schedules a refresh. The very first entity goes into ALL, and into ROOM when it is from
        // this room, without touching the TXT list. Later entities are routed by type in two
        // passes, the second handling awards.
        synchronized(mArrayListChatEntityAll) {
            if (chatEntity != null) {
                if (mArrayListChatEntityAll.size == 0) {
                    mArrayListChatEntityAll.add(chatEntity)
                    if (LiveRoomManager.roomId == chatEntity.roomId) {
                        mArrayListChatEntityRoom.add(chatEntity)
                    }
                    mNeedRefreshType = getMsgType(chatEntity.type)
                } else {
                    // Snapshots the last four entries of ALL and ROOM before any change in this
                    // call; the gift branch searches them for a combo to merge with.
                    val lastChatEntity =
                        mArrayListChatEntityAll[mArrayListChatEntityAll.size - 1]
                    val lastSecondEntity =
                        if (mArrayListChatEntityAll.size >= 2) mArrayListChatEntityAll[mArrayListChatEntityAll.size - 2] else null
                    val lastThreeEntity =
                        if (mArrayListChatEntityAll.size >= 3) mArrayListChatEntityAll[mArrayListChatEntityAll.size - 3] else null
                    val lastFourEntity =
                        if (mArrayListChatEntityAll.size >= 4) mArrayListChatEntityAll[mArrayListChatEntityAll.size - 4] else null
                    val lastChatEntityRoom =
                        if (mArrayListChatEntityRoom.size > 0) mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 1] else null
                    val lastSecondEntityRoom =
                        if (mArrayListChatEntityRoom.size >= 2) mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 2] else null
                    val lastThreeEntityRoom =
                        if (mArrayListChatEntityRoom.size >= 3) mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 3] else null
                    val lastFourEntityRoom =
                        if (mArrayListChatEntityRoom.size >= 4) mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 4] else null
                    when (chatEntity.type) {
                        "draw_log", "blind_award" -> {
                            // award messages are handled after this when
                        }

                        "room_in" -> {
                            // Room-in entries may replace a trailing room-in (see addLastMsg)
                            // instead of being inserted before it like other messages.
                            addLastMsg(chatEntity, lastChatEntity)
                            if (LiveRoomManager.roomId == chatEntity.roomId)
                                addLastMsgRoom(chatEntity, lastChatEntityRoom)
                            mNeedRefreshType = getMsgType(chatEntity.type)
                        }

                        "host_clean_room_message" -> {
                            // A host clean message empties all three lists and leaves itself as
                            // their only entry, whatever its roomId.
                            mArrayListChatEntityAll.clear()
                            mArrayListChatEntityRoom.clear()
                            mArrayListChatEntityTxt.clear()
                            mArrayListChatEntityAll.add(chatEntity)
                            mArrayListChatEntityRoom.add(chatEntity)
                            mArrayListChatEntityTxt.add(chatEntity)

                            mNeedRefreshType = getMsgType(chatEntity.type)
                        }


                        "party_face" -> {
                            // Entities of type "party_face" must be RoomMotionEntity, or this cast
                            // throws.
                            val entity = chatEntity as RoomMotionEntity
                            val delaySeconds = entity.facesItem?.delaySeconds ?: 0
                            // With a positive delay, the face is added by a main-thread coroutine
                            // after delaySeconds * 1000 ms (3 s gives 3000 ms). That coroutine
                            // takes the lock again because the outer block has already exited, and
                            // refreshes by itself. The early return skips the refresh at the end
                            // of this method.
                            if (delaySeconds > 0) {
                                // the face is added to the list only once its delay has passed
                                launch(Dispatchers.Main) {
                                    delay((entity.facesItem?.delaySeconds ?: 0) * 1000L)
                                    synchronized(mArrayListChatEntityAll) {
                                        defaultAdd(chatEntity)
                                        if (LiveRoomManager.roomId == chatEntity.roomId)
                                            defaultAddRoom(chatEntity)
                                        mNeedRefreshType = getMsgType(chatEntity.type)
                                    }
                                    if (needScrollBottom) {
                                        doRefreshListView()
                                    }
                                }
                                return
                            } else {
                                defaultAdd(chatEntity)
                                if (LiveRoomManager.roomId == chatEntity.roomId)
                                    defaultAddRoom(chatEntity)
                                mNeedRefreshType = getMsgType(chatEntity.type)
                            }
                        }

                        "gift" -> {
                            // Only GiftChatEntity instances are handled; a "gift" entity of
                            // another class is not added to any list.
                            if (chatEntity is GiftChatEntity) {
                                // The first of the last four entries that isSameUserGiftMsg
                                // matches decides the outcome. If checkComboValid fails, because
                                // the new gift is older, the gift is dropped. If comboNew is 0 it
                                // overwrites that entry in place, so the list does not grow.
                                // Otherwise it is appended. With no match it is appended. Example:
                                // a matching gift third from the end plus a new one with comboNew
                                // 0 replaces index size - 3.
                                if (isSameUserGiftMsg(lastChatEntity, chatEntity)) {
                                    if (checkComboValid(lastChatEntity, chatEntity)) {
                                        if (chatEntity.giftLog?.comboNew == 0)
                                            mArrayListChatEntityAll[mArrayListChatEntityAll.size - 1] =
                                                chatEntity
                                        else
                                            defaultAdd(chatEntity)
                                    }

                                } else if (isSameUserGiftMsg(
                                        lastSecondEntity,
                                        chatEntity
                                    )
                                ) {
                                    if (checkComboValid(lastSecondEntity, chatEntity)) {
                                        if (chatEntity.giftLog?.comboNew == 0) {
                                            mArrayListChatEntityAll[mArrayListChatEntityAll.size - 2] =
                                                chatEntity
                                        } else
                                            defaultAdd(chatEntity)
                                    }

                                } else if (isSameUserGiftMsg(lastThreeEntity, chatEntity)) {
                                    if (checkComboValid(lastThreeEntity, chatEntity)) {
                                        if (chatEntity.giftLog?.comboNew == 0) {
                                            mArrayListChatEntityAll[mArrayListChatEntityAll.size - 3] =
                                                chatEntity
                                        } else
                                            defaultAdd(chatEntity)
                                    }

                                } else if (isSameUserGiftMsg(lastFourEntity, chatEntity)) {
                                    if (checkComboValid(lastFourEntity, chatEntity)) {
                                        if (chatEntity.giftLog?.comboNew == 0) {
                                            mArrayListChatEntityAll[mArrayListChatEntityAll.size - 4] =
                                                chatEntity
                                        } else
                                            defaultAdd(chatEntity)
                                    }

                                } else {
                                    defaultAdd(chatEntity)
                                }

                                // The same four-entry combo merge is applied to the ROOM list,
                                // only for gifts from the current room; gifts never enter the TXT
                                // list.
                                if (LiveRoomManager.roomId == chatEntity.roomId) {
                                    if (isSameUserGiftMsg(lastChatEntityRoom, chatEntity)) {
                                        if (checkComboValid(lastChatEntityRoom, chatEntity)) {
                                            if (chatEntity.giftLog?.comboNew == 0) {
                                                mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 1] =
                                                    chatEntity
                                            } else
                                                defaultAddRoom(chatEntity)
                                        }

                                    } else if (isSameUserGiftMsg(
                                            lastSecondEntityRoom,
                                            chatEntity
                                        )
                                    ) {
                                        if (checkComboValid(
                                                lastSecondEntityRoom,
                                                chatEntity
                                            )
                                        ) {
                                            if (chatEntity.giftLog?.comboNew == 0)
                                                mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 2] =
                                                    chatEntity
                                            else
                                                defaultAddRoom(chatEntity)
                                        }
                                    } else if (isSameUserGiftMsg(
                                            lastThreeEntityRoom,
                                            chatEntity
                                        )
                                    ) {
                                        if (checkComboValid(
                                                lastThreeEntityRoom,
                                                chatEntity
                                            )
                                        ) {
                                            if (chatEntity.giftLog?.comboNew == 0)
                                                mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 3] =
                                                    chatEntity
                                            else
                                                defaultAddRoom(chatEntity)
                                        }
                                    } else if (isSameUserGiftMsg(
                                            lastFourEntityRoom,
                                            chatEntity
                                        )
                                    ) {
                                        if (checkComboValid(
                                                lastFourEntityRoom,
                                                chatEntity
                                            )
                                        ) {
                                            if (chatEntity.giftLog?.comboNew == 0)
                                                mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 4] =
                                                    chatEntity
                                            else
                                                defaultAddRoom(chatEntity)
                                        }
                                    } else {
                                        defaultAddRoom(chatEntity)
                                    }
                                }

                                mNeedRefreshType = getMsgType(chatEntity.type)
                            }
                        }

                        else -> {
                            // Entries with dataType "fruit-game" are dropped when
                            // liveBridge.showGameMsg() returns false. A null liveBridge does not
                            // drop them. The return also skips the refresh below.
                            if (chatEntity.dataType == "fruit-game") {
                                if (CommonApp.liveBridge?.showGameMsg() == false) {
                                    return
                                }
                            }
                            // Default path: ALL always, ROOM for the current room, and TXT for the
                            // four chat types.
                            defaultAdd(chatEntity)
                            if (LiveRoomManager.roomId == chatEntity.roomId)
                                defaultAddRoom(chatEntity)
                            addMsgTxt(chatEntity)
                            mNeedRefreshType = getMsgType(chatEntity.type)
                        }
                    }

                    // Award messages are added only here. "draw_log" is suppressed when
                    // liveBridge.showDrawLog() returns false. An award is kept when either the
                    // entity's roomId or its awardModel.roomid is the current room, and only with
                    // showText == 1 and hideChat == 0.
                    when (chatEntity.type) {
                        "draw_log", "blind_award" -> {
                            if (chatEntity.type == "draw_log") {
                                if (CommonApp.liveBridge?.showDrawLog() == false) {
                                    return
                                }
                            }
                            val awardChatEntity = if (chatEntity is AwardChatEntity) {
                                chatEntity
                            } else null
                            if (awardChatEntity?.roomId == LiveRoomManager.roomId
                                || awardChatEntity?.awardModel?.roomid == LiveRoomManager.roomId
                            ) {
                                if (awardChatEntity?.awardModel?.showText == 1 && awardChatEntity?.awardModel?.hideChat == 0) {
                                    defaultAdd(chatEntity)
                                    if (LiveRoomManager.roomId == chatEntity.roomId)
                                        defaultAddRoom(chatEntity)
                                    mNeedRefreshType = getMsgType(chatEntity.type)
                                }
                            }
                        }
                    }

                }

            }
            // The refresh is posted to the main-looper handler, so it runs after this lock is
            // released. When needScrollBottom is false the lists still change but the adapter is
            // not refreshed here.
            if (needScrollBottom) {
                mHandler.post {
                    doRefreshListView()
                }

            }
        }
    }

    /**
     * True only when both entries exist and the new one was created at the same millisecond or
     * later; an out-of-order older gift fails and is dropped by the caller.
     */
    private fun checkComboValid(msgOld: CommonChatEntity?, msgNew: CommonChatEntity?): Boolean {
        return msgOld != null && msgNew != null && msgNew.createdAtMs >= msgOld.createdAtMs

    }

    /**
     * Both entries must exist, share a uid and have type "gift" (ignoring case). The new one must
     * have combo == 1, and both must target the same toUid with the same giftId. Once both types
     * are "gift", both must be GiftChatEntity instances or the casts throw.
     */
    private fun isSameUserGiftMsg(
        msg1: CommonChatEntity?,
        msg2: CommonChatEntity?
    ): Boolean {
        return if (msg1 == null || msg2 == null) {
            false
        } else {
            ((msg1.uid == msg2.uid)
                    && (msg1.type.equals("gift", true))
                    && (msg2.type.equals("gift", true))
                    && (msg2 as GiftChatEntity).giftLog?.combo == 1 && ((msg2).giftLog?.toUid == (msg1 as GiftChatEntity).giftLog?.toUid) && ((msg2).giftLog?.giftId == (msg1).giftLog?.giftId))
        }
    }

    /** The longer the queue, the higher the wealth level a room-in message needs to be kept. */
    private fun isRemove(entity: CommonChatEntity): Boolean {
        // Worked example: with 25 queued, a wealth level of 7 is dropped by the "> 20 and < 8"
        // rule, while level 8 is kept. At 10 or fewer queued nothing is dropped, and above 1000
        // anything below level 35 is dropped.
        return (mArrayListChatEntityQueue.size > 10 && entity.wealthLevel < 5)
                || (mArrayListChatEntityQueue.size > 20 && entity.wealthLevel < 8)
                || (mArrayListChatEntityQueue.size > 30 && entity.wealthLevel < 10)
                || (mArrayListChatEntityQueue.size > 40 && entity.wealthLevel < 12)
                || (mArrayListChatEntityQueue.size > 50 && entity.wealthLevel < 14)
                || (mArrayListChatEntityQueue.size > 60 && entity.wealthLevel < 16)
                || (mArrayListChatEntityQueue.size > 70 && entity.wealthLevel < 18)
                || (mArrayListChatEntityQueue.size > 80 && entity.wealthLevel < 21)
                || (mArrayListChatEntityQueue.size > 90 && entity.wealthLevel < 23)
                || (mArrayListChatEntityQueue.size > 100 && entity.wealthLevel < 25)
                || (mArrayListChatEntityQueue.size > 500 && entity.wealthLevel < 30)
                || (mArrayListChatEntityQueue.size > 1000 && entity.wealthLevel < 35)
    }

    /**
     * Appends to the ALL list while keeping a trailing room-in entry at the end. If the last entry
     * is not a room-in, it is overwritten when both it and the new entity are replaceable. If it
     * is a room-in and the list has more than 5 entries, the new entity goes just before it. An
     * empty list returns before clearMsg.
     */
    internal fun defaultAdd(chatEntity: CommonChatEntity) {
        if (mArrayListChatEntityAll.size == 0) {
            mArrayListChatEntityAll.add(chatEntity)
            return
        }
        if (mArrayListChatEntityAll[mArrayListChatEntityAll.size - 1] !is RoomInEntity) {
            if (isRemoveSecondLast(
                    chatEntity,
                    mArrayListChatEntityAll[mArrayListChatEntityAll.size - 1]
                )
            ) {
                mArrayListChatEntityAll.removeAt(mArrayListChatEntityAll.size - 1)
            }
            mArrayListChatEntityAll.add(chatEntity)
        } else {
            // Example with 8 entries ending [X, R], where R is a room_in with room_show_in 0, and
            // both X and the new Y are replaceable: X is removed and Y inserted before R, giving
            // [..., Y, R]. With 5 or fewer entries the new entity is simply appended after the
            // room-in.
            if (mArrayListChatEntityAll.size > 5) {
                if (isRemoveLast(
                        chatEntity,
                        (mArrayListChatEntityAll[mArrayListChatEntityAll.size - 1])
                    ) && isRemoveSecondLast(
                        chatEntity,
                        (mArrayListChatEntityAll[mArrayListChatEntityAll.size - 2])
                    )
                ) {
                    mArrayListChatEntityAll.removeAt(mArrayListChatEntityAll.size - 2)
                    mArrayListChatEntityAll.add(
                        mArrayListChatEntityAll.size - 1,
                        chatEntity
                    )
                } else if (isRemoveLast(
                        chatEntity,
                        (mArrayListChatEntityAll[mArrayListChatEntityAll.size - 1])
                    )
                ) {
                    mArrayListChatEntityAll.add(
                        mArrayListChatEntityAll.size - 1,
                        chatEntity
                    )
                } else {
                    mArrayListChatEntityAll.add(chatEntity)
                }
            } else {
                mArrayListChatEntityAll.add(chatEntity)
            }
        }
        // Trimming here covers all three lists, including TXT entries added afterwards by
        // addMsgTxt.
        clearMsg()

    }

    /**
     * Same insertion rules as defaultAdd, applied to the ROOM list.
     */
    internal fun defaultAddRoom(chatEntity: CommonChatEntity) {
        if (mArrayListChatEntityRoom.size == 0) {
            mArrayListChatEntityRoom.add(chatEntity)
            return
        }
        if (mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 1] !is RoomInEntity) {
            if (isRemoveSecondLast(
                    chatEntity,
                    mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 1]
                )
            ) {
                mArrayListChatEntityRoom.removeAt(mArrayListChatEntityRoom.size - 1)
            }
            mArrayListChatEntityRoom.add(chatEntity)
        } else {
            if (mArrayListChatEntityRoom.size > 5) {
                if (isRemoveLast(
                        chatEntity,
                        (mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 1])
                    ) && isRemoveSecondLast(
                        chatEntity,
                        (mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 2])
                    )
                ) {
                    mArrayListChatEntityRoom.removeAt(mArrayListChatEntityRoom.size - 2)
                    mArrayListChatEntityRoom.add(
                        mArrayListChatEntityRoom.size - 1,
                        chatEntity
                    )
                } else if (isRemoveLast(
                        chatEntity,
                        (mArrayListChatEntityRoom[mArrayListChatEntityRoom.size - 1])
                    )
                ) {
                    mArrayListChatEntityRoom.add(
                        mArrayListChatEntityRoom.size - 1,
                        chatEntity
                    )
                } else {
                    mArrayListChatEntityRoom.add(chatEntity)
                }
            } else {
                mArrayListChatEntityRoom.add(chatEntity)
            }
        }

        clearMsg()
    }

    /**
     * True when the last entry is a room_in whose room_show_in is 0 or whose sender name equals
     * the new entity's, or when the last entry is replaceable. An entry of type "room_in" must be
     * a RoomInEntity for the cast to succeed.
     */
    private fun isRemoveLast(
        chatEntity: CommonChatEntity?,
        lastChatEntity: CommonChatEntity,
    ): Boolean {
        return (lastChatEntity.type == "room_in"
                && ((lastChatEntity as RoomInEntity).room_show_in == 0
                || lastChatEntity.senderName == chatEntity?.senderName))
                || isCanBeReplaced(lastChatEntity)

    }

    /**
     * True only when both entities exist and both are replaceable; a replaceable entry is never
     * overwritten by a non-replaceable one.
     */
    private fun isRemoveSecondLast(
        chatEntity: CommonChatEntity?,
        lastSecondEntity: CommonChatEntity?,
    ): Boolean {
        val isCanBeReplaced = (chatEntity != null && isCanBeReplaced(chatEntity))
        return (lastSecondEntity != null && isCanBeReplaced(lastSecondEntity) && isCanBeReplaced)
    }

    /**
     * Used for room-in arrivals. It passes a trailing RoomInEntity to the adapter as its last
     * entity, removes that trailing entry when isRemoveLast holds and the list has more than 5
     * entries, and then appends. For example, with 6 entries ending in a room-in from the same
     * sender, the count stays at 6. It does not call clearMsg.
     */
    private fun addLastMsg(
        chatEntity: CommonChatEntity?,
        lastChatEntity: CommonChatEntity,
    ) {
        if (lastChatEntity is RoomInEntity) {
            adapter?.setLastEntity(lastChatEntity)
        }
        if (isRemoveLast(chatEntity, lastChatEntity)) {
            if (mArrayListChatEntityAll.size > 5) {
                mArrayListChatEntityAll.removeAt(mArrayListChatEntityAll.size - 1)
            }
        }
        if (chatEntity != null) {
            mArrayListChatEntityAll.add(chatEntity)
        }

    }

    /**
     * Same as addLastMsg for the ROOM list, except that the adapter is told about the trailing
     * room-in only while the ROOM tab is selected, and a null last entry (empty list) skips the
     * removal check.
     */
    private fun addLastMsgRoom(
        chatEntity: CommonChatEntity?,
        lastChatEntity: CommonChatEntity?,
    ) {
        if (msgTypeSelect == ROOM && lastChatEntity is RoomInEntity) {
            adapter?.setLastEntity(lastChatEntity)
        }
        if (lastChatEntity != null && isRemoveLast(chatEntity, lastChatEntity)) {
            if (mArrayListChatEntityRoom.size > 5) {
                mArrayListChatEntityRoom.removeAt(mArrayListChatEntityRoom.size - 1)
            }
        }
        if (chatEntity != null) {
            mArrayListChatEntityRoom.add(chatEntity)
        }

    }

    /**
     * Uses the same four types that getMsgType maps to TXT; other types are ignored.
     */
    private fun addMsgTxt(chatEntity: CommonChatEntity) {
        if (chatEntity.type == "room_text" || chatEntity.type == "text"
            || chatEntity.type == "bullet" || chatEntity.type == "room_speaker"
        ) {
            mArrayListChatEntityTxt.add(chatEntity)
        }

    }

    /**
     * Each list is trimmed in batches: once it exceeds 150 the oldest entries are removed until
     * 140 remain, so trimming happens about every 11 additions instead of on every one.
     */
    private fun clearMsg() {
        if (mArrayListChatEntityAll.size > MESSAGE_CAPACITY) {
            while (mArrayListChatEntityAll.size > MESSAGE_CAPACITY - 10) {
                mArrayListChatEntityAll.removeAt(0)
            }
        }

        if (mArrayListChatEntityRoom.size > MESSAGE_CAPACITY) {
            while (mArrayListChatEntityRoom.size > MESSAGE_CAPACITY - 10) {
                mArrayListChatEntityRoom.removeAt(0)
            }
        }

        if (mArrayListChatEntityTxt.size > MESSAGE_CAPACITY) {
            while (mArrayListChatEntityTxt.size > MESSAGE_CAPACITY - 10) {
                mArrayListChatEntityTxt.removeAt(0)
            }
        }

    }

    /**
     * Runs on each attach. Any scroll state change marks the list as away from the bottom, until
     * it can no longer scroll down. Then isBottom returns to true, the unread count and badge
     * reset, and a refresh is scheduled so messages added while away are shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initListView() {
        binding.messageListView.layoutManager = LinearLayoutManager(context)
        binding.messageListView.requestDisallowInterceptTouchEvent(true)
        binding.messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isBottom = false
                if (!binding.messageListView.canScrollVertically(1)) {
                    isBottom = true
                    unreadCount = 0
                    binding.textViewUnread.visibility = View.INVISIBLE
                    notifyRefreshListView(null, true)
                }

            }
        })
        // Tapping the badge scrolls down and schedules a refresh in the same way.
        binding.textViewUnread.onClick {
            scrollToBottom()
            notifyRefreshListView(null, true)
        }
        binding.messageListView.overScrollMode = View.OVER_SCROLL_NEVER
        // When the adapter removes a follow prompt, the same index pos is removed from both ALL
        // and ROOM, each only when within that list's size.
        val listener = object : RoomChatMsgListAdapter.FavListener {
            override fun removeFav(pos: Int) {
                if (mArrayListChatEntityAll.size > pos) {
                    synchronized(mArrayListChatEntityAll) {
                        mArrayListChatEntityAll.removeAt(pos)
                    }
                }
                if (mArrayListChatEntityRoom.size > pos) {
                    synchronized(mArrayListChatEntityRoom) {
                        mArrayListChatEntityRoom.removeAt(pos)
                    }
                }
            }
        }
        // The adapter can ask the view to scroll to the bottom through this callback.
        adapter = RoomChatMsgListAdapter(context, listener).also {
            it.setScrollToBottomCallback { scrollToBottom() }
        }
        binding.messageListView.adapter = adapter
        // The count check keeps repeated attaches from stacking several 4 dp spacing decorations
        // on the same RecyclerView.
        if (binding.messageListView.itemDecorationCount == 0) {
            binding.messageListView.addItemDecoration(
                SpacesItemDecoration(
                    ScreenUtil.dp2px(4),
                    false
                )
            )
        }
        // Starts at the bottom with no unread messages and binds the selected tab's list, so lists
        // kept from before a detach show again.
        scrollToBottom()
        unreadCount = 0
        binding.textViewUnread.visibility = View.INVISIBLE
        isBottom = true
        mNeedRefreshType = msgTypeSelect
        doRefreshListView()
    }


    /**
     * Does nothing while mNeedRefreshType is empty. The TXT and ROOM tabs bind their list only
     * when the pending change belongs to that tab; ALL always rebinds. For example, a gift
     * arriving on the TXT tab sets "sys" and binds nothing, but the pending type is still cleared
     * and the jump to the last row still happens.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun doRefreshListView() {
        mBoolRefreshLock = false
        if (mNeedRefreshType.isNotEmpty()) {
            mBoolRefreshLock = true
            when (msgTypeSelect) {
                TXT -> {
                    if (mNeedRefreshType == TXT) {
                        adapter?.data = mArrayListChatEntityTxt
                        adapter?.notifyDataSetChanged()
                    }
                }

                ROOM -> {
                    if (mNeedRefreshType == ROOM) {
                        adapter?.data = mArrayListChatEntityRoom
                        adapter?.notifyDataSetChanged()
                    }
                }

                ALL -> {
                    adapter?.data = mArrayListChatEntityAll
                    adapter?.notifyDataSetChanged()
                }
            }
            mNeedRefreshType = ""
            // The jump to the last row uses scrollToPosition, not a smooth scroll, and only while
            // isBottom holds and the adapter has items.
            if (isBottom && binding.messageListView.layoutManager != null && binding.messageListView.adapter != null && binding.messageListView.adapter!!.itemCount > 0) {

                binding.messageListView.layoutManager!!.scrollToPosition(binding.messageListView.adapter!!.itemCount - 1)

            }
        }
    }


    /**
     * On each tick it passes the oldest queued entity to refreshTextListView, reports the
     * remaining queue size to the adapter, and takes the adapter's animation duration (400 ms
     * without an adapter) as the next delay. It reschedules itself even when the queue is empty,
     * so it keeps polling. Removing pending ticks first keeps exactly one scheduled.
     */
    private fun queue() {
        if (mArrayListChatEntityQueue.isNotEmpty()) {
            synchronized(mArrayListChatEntityQueue) {

                refreshTextListView(mArrayListChatEntityQueue.removeAt(0))
                adapter?.queueSize = mArrayListChatEntityQueue.size
                roomInAnimDuration = adapter?.animDuration ?: 400L
            }
        }
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessageDelayed(1, roomInAnimDuration)
    }

    /**
     * Follow prompt for the current anchor; null until followJob or addFav builds it.
     * handleOnReceive uses it to choose between building a prompt and marking an existing one as
     * followed.
     */
    var entity: FavAnchorEntity? = null

    /**
     * Waits 30 seconds, then requires room info, a live stream and a viewer who is not the anchor.
     * It fetches the anchor's uid, nickname, is_fav and avatar. If the anchor is already followed
     * (isFav 1) it stops. Otherwise it calls fansClubDetail with uid = roomId and, in the callback
     * passed to performRequest, adds the prompt with a scroll to the bottom.
     */
    @SuppressLint("SetTextI18n")
    fun followJob() {
        job = launch(Dispatchers.Main) {
            // Thirty one-second delays, so cancelling the job stops it at the next second
            // boundary.
            for (i in 30 downTo 1) {
                delay(1000)
            }
            val top = LiveRoomManager.roomInInfo
            if (top == null) return@launch
            val activity = context as? LiveActivity
            if (!isLiveIng(activity?.liveController?.liveStatusLiveData?.value) || LiveRoomManager.inAnchor(
                    PreferenceManager.getInstance().getUserId().toString()
                )
            ) return@launch
            viewModel.getUserInfo(
                top.id,
                Apis.getApiUserInfo(
                    "uid",
                    "nickname",
                    "is_fav",
                    "avatar"
                ),
                {
                    if (it != null) {
                        entity =
                            FavAnchorEntity(CommonChatEntity.UIType.VIDEO, LiveRoomManager.roomId, it)

                        if (entity != null && entity!!.isFav == 1)
                            return@getUserInfo
                        val maps: MutableMap<String, String> =
                            mutableMapOf("uid" to LiveRoomManager.roomId)
                        // The request is tied to the lifecycle owner found from context with the
                        // ON_DESTROY event.
                        RetrofitManager.getService(BaseApiService::class.java)
                            ?.fansClubDetail(maps)?.let {
                                RetrofitManager.performRequest(it, {
                                    notifyRefreshListView(entity, true)
                                },
                                    true,
                                    context?.getLifecycleOwner(),
                                    Lifecycle.Event.ON_DESTROY
                                )
                            }
                    }
                },
                context as AppCompatActivity
            )
        }
    }

    /**
     * Resets the badge, the unread count and isBottom at once, then smooth-scrolls 200 ms later to
     * the last item (index 0 for one or no items). Posting through mHandler lets
     * onDetachedFromWindow cancel a pending scroll.
     */
    @SuppressLint("SetTextI18n")
    private fun scrollToBottom() {
        binding.textViewUnread.visibility = View.INVISIBLE
        unreadCount = 0
        isBottom = true
        mHandler.postDelayed({
            if (binding.messageListView.adapter != null) {
                binding.messageListView.smoothScrollToPosition(if (binding.messageListView.adapter!!.itemCount - 1 > 0) binding.messageListView.adapter!!.itemCount - 1 else 0)
            }
        }, 200)


    }

    /**
     * Touch listeners set on this view are attached to the inner RecyclerView instead of to the
     * panel.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(listener: OnTouchListener?) {
        binding.messageListView.setOnTouchListener(listener)
    }


    /**
     * The 30-second follow timer; it is cancelled when the stream stops being live, when a follow
     * happens without a prompt, and on detach.
     */
    var job: Job? = null

    /**
     * The message type strings returned for this view; each call builds a new list.
     */
    override fun listenerMessageType() = arrayListOf<String>().apply {
        add("system")

        add("text")

        add("room_in")

        add("room_text")

        add("gift")

        add("draw_log")

        add("blind_award")

        add("room_set_shut_up")

        add("room_unset_shut_up")

        add("room_set_admin")

        add("room_unset_admin")

        add("user_fav")

        add("group_gift")

        add("firework_data")

        add("user_wealth_level_up")

        add("power_value")

        add("wish_finish_award_msg")

        add("party_face")

        add("multi_pk_gift")

        add("multi_pk_text")

        add("lucky_box")

        add("host_clean_room_message")
    }

    /**
     * A "fav" broadcast for the current anchor either builds and posts a prompt through addFav and
     * stops the timer, when no prompt exists yet, or marks the existing prompt as followed.
     * "unFav" does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun handleOnReceive(context: Context, intent: Intent) {
        super.handleOnReceive(context, intent)
        when (intent.action) {
            "fav" -> {
                val uid = intent.getStringExtra("uid")
                if (uid == LiveRoomManager.roomId) {
                    if (entity == null) {
                        addFav()
                        job?.cancel()
                        job = null
                    } else {
                        adapter?.let {
                            // favPos comes from the adapter and is checked against each list's
                            // size. Only a FavAnchorEntity found at that index is set to isFav 1
                            // before the adapter is notified.
                            if (mArrayListChatEntityAll.size > it.favPos) {
                                val entity = mArrayListChatEntityAll[it.favPos]
                                if (entity is FavAnchorEntity) {
                                    entity.isFav = 1
                                    it.notifyDataSetChanged()
                                }
                            }
                            if (mArrayListChatEntityRoom.size > it.favPos) {
                                val entity = mArrayListChatEntityRoom[it.favPos]
                                if (entity is FavAnchorEntity) {
                                    entity.isFav = 1
                                    it.notifyDataSetChanged()
                                }
                            }
                        }


                    }

                }
            }

            "unFav" -> {

            }
        }
    }


    /**
     * Same checks and requests as the end of followJob, but without the wait and without the isFav
     * check. It passes no lifecycle owner to performRequest.
     */
    private fun addFav() {
        val top = LiveRoomManager.roomInInfo ?: return
        val live = LiveRoomManager.liveDataController?.liveStatusLiveData?.value

        if (!isLiveIng(live) || LiveRoomManager.inAnchor(PreferenceManager.getInstance().getUserId().toString())) return
        viewModel.getUserInfo(
            top.id,
            Apis.getApiUserInfo(
                "uid",
                "nickname",
                "is_fav",
                "avatar"
            ),
            {
                if (it != null) {
                    entity = FavAnchorEntity(
                        CommonChatEntity.UIType.VIDEO,
                        LiveRoomManager.roomId,
                        it
                    )
                    val maps: MutableMap<String, String> =
                        mutableMapOf("uid" to LiveRoomManager.roomId)
                    RetrofitManager.getService(BaseApiService::class.java)
                        ?.fansClubDetail(maps)?.let {
                            RetrofitManager.performRequest(
                                it,
                                {
                                    notifyRefreshListView(entity, true)
                                },
                                true,
                                null,
                                Lifecycle.Event.ON_DESTROY
                            )
                        }
                }
            },
            context as AppCompatActivity
        )

    }

    /**
     * Optional hook that decides whether this panel takes touch events away from its children.
     */
    private var onInterceptTouchListener: OnTouchListener? = null

    fun setOnInterceptTouchListener(listener: OnTouchListener?) {
        onInterceptTouchListener = listener
    }


    /**
     * If the hook returns true the gesture is intercepted and the list no longer receives it;
     * otherwise the normal ViewGroup interception applies.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (onInterceptTouchListener != null && onInterceptTouchListener!!.onTouch(this, ev)) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Builds the list and adapter, then starts the queue loop after roomInAnimDuration
     * milliseconds.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initListView()
        mHandler.sendEmptyMessageDelayed(1, roomInAnimDuration)
    }

    /**
     * Stops the follow timer, drops the prompt and the queued entities, and removes all handler
     * messages and posted runnables, including pending refreshes and scrolls. It publishes null as
     * the panel's position and unregisters the fold callback. The three message lists are kept, so
     * a later attach shows them again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        job = null
        entity = null
        synchronized(mArrayListChatEntityQueue) {
            mArrayListChatEntityQueue.clear()
        }
        mHandler.removeMessages(1)
        mHandler.removeCallbacksAndMessages(null)
        LiveRoomManager.roomMsgViewLiveData.postValue(null)
        ActivityList.unRegisterOnFoldCallback(onFoldCallBack)
    }


}
