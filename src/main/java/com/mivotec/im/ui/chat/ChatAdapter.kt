/*
 * Feeds a RecyclerView with chat messages kept in messageList. It picks a BaseMessageViewHolder
 * subclass for each message from its DataType, or uses an interaction holder for uid "10"
 * messages, which are placed at the top. Callers change the rows through addMessage,
 * setMessageList, updateMessage, removeMessage and clearMessage, which edit messageList and send
 * their own notify calls. Setting chatInfo, avatar or either VIP level instead runs
 * diffResultUpdate, which diffs messageList against a copy of itself so that each row is rebound
 * through the payload path of onBindViewHolder. Full binds give holders the whole list and the
 * position, while payload binds pass only the message and the shared display values.
 */
package com.mivotec.im.ui.chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.im.Login
import com.mivotec.im.ui.chat.viewholder.AccostGiftViewHolder
import com.mivotec.im.ui.chat.viewholder.AudioViewHolder
import com.mivotec.im.ui.chat.viewholder.BaseMessageViewHolder
import com.mivotec.im.ui.chat.viewholder.BottleTipsViewHolder
import com.mivotec.im.ui.chat.viewholder.BottleViewHolder
import com.mivotec.im.ui.chat.viewholder.ChatViewHolder
import com.mivotec.im.ui.chat.viewholder.ClickGivingGiftViewHolder
import com.mivotec.im.ui.chat.viewholder.CustomViewHolder
import com.mivotec.im.ui.chat.viewholder.DemandGiftChatViewHolder
import com.mivotec.im.ui.chat.viewholder.EmotionViewHolder
import com.mivotec.im.ui.chat.viewholder.ErrorViewHolder
import com.mivotec.im.ui.chat.viewholder.GifFaceViewHolder
import com.mivotec.im.ui.chat.viewholder.GiftViewHolder
import com.mivotec.im.ui.chat.viewholder.GirlDynamicUpdateViewHolder
import com.mivotec.im.ui.chat.viewholder.InteractiveMessagesHolder
import com.mivotec.im.ui.chat.viewholder.PictureViewHolder
import com.mivotec.im.ui.chat.viewholder.RoomAtViewHolder
import com.mivotec.im.ui.chat.viewholder.ShareDatingViewHolder
import com.mivotec.im.ui.chat.viewholder.ShareWatchLivingViewHolder
import com.mivotec.im.ui.chat.viewholder.ShutUpViewHolder
import com.mivotec.im.ui.chat.viewholder.StartLiveViewHolder
import com.mivotec.im.ui.chat.viewholder.SuperTipViewHolder
import com.mivotec.im.ui.chat.viewholder.SysBottomImageBtnViewHolder
import com.mivotec.im.ui.chat.viewholder.SysGiftImageBtnViewHolder
import com.mivotec.im.ui.chat.viewholder.SysImageBtnHorizontalViewHolder
import com.mivotec.im.ui.chat.viewholder.SysImageBtnNoticeViewHolder
import com.mivotec.im.ui.chat.viewholder.SysImageBtnTopViewHolder
import com.mivotec.im.ui.chat.viewholder.SysImageBtnVerticalViewHolder
import com.mivotec.im.ui.chat.viewholder.SysImageNoticeViewHolder
import com.mivotec.im.ui.chat.viewholder.SysMiddleImageBtnViewHolder
import com.mivotec.im.ui.chat.viewholder.SysNewNoticeViewHolder
import com.mivotec.im.ui.chat.viewholder.SysSmallImageBtnViewHolder
import com.mivotec.im.ui.chat.viewholder.SysTextBtnViewHolder
import com.mivotec.im.ui.chat.viewholder.SysTextViewHolder
import com.mivotec.im.ui.chat.viewholder.TextViewHolder
import com.mivotec.im.ui.chat.viewholder.TipViewHolder
import com.mivotec.im.ui.chat.viewholder.UnknownViewHolder
import com.mivotec.im.ui.chat.viewholder.VideoChatTipsViewHolder
import com.mivotec.im.ui.chat.viewholder.VideoViewHolder
import com.mivotec.im.ui.chat.viewholder.VipServiceEvaluateViewHolder
import com.mivotec.im.ui.chat.viewholder.WithdrawalViewHolder
import com.mivotec.im.vo.ChatInfo
import com.mivotec.im.vo.DataType
import com.belviria.common.utils.AppExecutors
import com.belviria.common.utils.Log
import com.belviria.common.utils.ScreenUtil
import com.model.UIMessage

/**
 * The two callbacks are handed to holders as they are created. TEXT and DATA_CARD holders receive
 * both, many others get only the long-click one, and some get neither.
 */
class ChatAdapter(
    private var messageLongClickCallBack: ((v: View, uiMsg: UIMessage, action: Int) -> Unit)?,
    private var messageOnClickCallBack: ((v: View, uiMsg: UIMessage, action: Int) -> Unit)? = null
) :
    RecyclerView.Adapter<BaseMessageViewHolder>() {
    /**
     * Set on the holder in both bind paths. Assigning it queues a payload rebind of all rows.
     */
    var chatInfo: ChatInfo? = null
        set(value) {
            field = value
            diffResultUpdate()
        }
    /**
     * Passed to holders in both bind paths. Assigning it, even to the same value, queues a payload
     * rebind of all rows.
     */
    var avatar = ""
        set(value) {
            field = value
            diffResultUpdate()
        }
    /**
     * Passed only to full binds. When true, updateMessage leaves Login.avatar untouched.
     */
    var isGroupMessage = false
    /**
     * Backing data for the adapter: index i here is adapter position i, so each edit must be
     * followed by a matching notify call or the RecyclerView shows stale or wrong rows.
     */
    val messageList = mutableListOf<UIMessage>()
    /**
     * Holds the last batch given to setMessageList, or a snapshot of messageList taken by
     * diffResultUpdate. It is only the new side of the diff and is never shown directly.
     */
    private var newList = listOf<UIMessage>()

    /**
     * Copies messageList into newList and diffs the list against that copy, so each row matches by
     * sdk_msg_id at its own position. Because changePayload is true, no row counts as unchanged.
     * For example, 3 messages produce 3 change events, each carrying a Bundle payload, and no
     * inserts, moves or removals. The work goes through the executor from
     * AppExecutors.mainThread(), and the copy is taken when that work runs.
     */
    private fun diffResultUpdate() {
        AppExecutors.mainThread().execute {
            newList = messageList.toList()
            getDiffResult(true).dispatchUpdatesTo(this)
        }
    }

    /**
     * Diffs the current messageList (old) against newList (new). Items match by sdk_msg_id alone.
     */
    private fun getDiffResult(changePayload: Boolean) =
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return messageList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return messageList[oldItemPosition].sdk_msg_id == newList[newItemPosition].sdk_msg_id //判断2个对象是否是相同的Item
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = messageList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // The trailing !changePayload makes this false for every pair when payloads are
                // requested, so each matched row is reported as changed. Otherwise it compares id,
                // state and messageData.data.
                return (oldItem.sdk_msg_id == newItem.sdk_msg_id && oldItem.state == newItem.state && oldItem.messageData?.data == newItem.messageData?.data) && !changePayload //判断2个item的内容是否相同
            }

            override fun getChangePayload(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Any? {
                // The empty Bundle is only a marker: it makes the payload list non-empty, which
                // routes the bind to onBindPayloads instead of a full onBind.
                return if (changePayload) {
                    Bundle()
                } else {
                    super.getChangePayload(oldItemPosition, newItemPosition)
                }
            }

        })


    /**
     * VIP levels for the two sides of the conversation, passed to holders on both bind paths. They
     * are changed through setLeftVipState and setRightVipState.
     */
    private var leftVipLevel: String = ""
    private var rightVipLevel: String = ""


    /**
     * 播放动画
     */
    private fun playAnimation(animationView: View) {
        // Scales the view from 70% to full size on both axes over 300 ms, once per arming.
        // animationPlayable must be true, which addMessage sets after adding a message, and it is
        // cleared here once the animation starts.
        if (!animationPlayable) {
            return
        }
        val animatorScaleXFirst: ObjectAnimator =
            ObjectAnimator.ofFloat(animationView, "scaleX", 0.7f, 1.0f)

        val animatorScaleYFirst: ObjectAnimator =
            ObjectAnimator.ofFloat(animationView, "scaleY", 0.7f, 1.0f)

        val animatorSet: AnimatorSet
        animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(animatorScaleXFirst, animatorScaleYFirst)
        animatorSet.start()
        animationPlayable = false
    }


    /**
     * Set true at the end of addMessage and consumed by playAnimation.
     */
    private var animationPlayable = false
    private var isAddMsgEvent = false

    /**
     * Before adding, the current last message shows its avatar only when its direction differs
     * from the new message's. If the last message is incoming and the new one outgoing,
     * last.showAvatar becomes true; two outgoing messages in a row give false. The new message
     * always shows its avatar.
     */
    fun addMessage(message: UIMessage) {
        animationPlayable = false
        isAddMsgEvent = true
        val size = messageList.size
        if (messageList.size > 0){
            messageList.last().showAvatar = messageList.last().direct != message.direct
            notifyDataSetChanged()
        }
        message.showAvatar = true
        // uid "10" messages go to index 0, where getItemViewType maps them to view type -1,
        // instead of the end of the list. The old last message's showAvatar is still recomputed
        // against them.
        if (message.uid == "10") {
            messageList.add(0, message)
        } else {
            messageList.add(message)
        }
        // A full refresh rather than an insert notification, so the old last row's changed
        // showAvatar is redrawn as well.
        notifyDataSetChanged()
        // Arms playAnimation only after the list and its notifications are updated.
        animationPlayable = true
    }

    /**
     * Replaces the last message equal to pair.first with pair.second and redraws that row through
     * a full bind, since no payload is given. If no message matches, nothing changes.
     */
    fun updateMessage(pair: Pair<UIMessage, UIMessage>) {
        val position =
            messageList.indexOfLast { pair.first == it }
        if (position != -1) {
            messageList[position] = pair.second
            // In a one-to-one chat, the new message's copy of the logged-in user's avatar is taken
            // as current. That is the sender avatar when the user sent the message, otherwise the
            // recipient avatar when the user received it.
            if (!isGroupMessage) {
                when {
                    pair.second.uid == Login.uid && pair.second.avatar != Login.avatar -> Login.avatar =
                        pair.second.avatar
                    pair.second.to_uid == Login.uid && pair.second.to_avatar != Login.avatar -> Login.avatar =
                        pair.second.to_avatar
                }
            }
            notifyItemChanged(position)
        }
    }

    /**
     * @des 根据消息id查找position
     */
    fun findPosition(chat_text_id: String): Int {
        // Returns the first index whose chat_text_id matches, or -1 when none does. This is a
        // linear scan, so its cost grows with the list.
        messageList.forEachIndexed { position, message ->
            if (chat_text_id == message.chat_text_id) return position
        }
        return -1
    }

    /**
     * 删除消息
     */
    fun removeMessage(message: UIMessage) {
        // The index is read before removal because the notify calls must refer to the old
        // position.
        val index = messageList.indexOf(message)
        Log.e("positionValue", "======pos=" + index + "====")
        messageList.remove(message)
        notifyItemRemoved(index)
        // Rows after the removed one shift up and are fully rebound, because holders get their
        // position and the whole list on bind. For example, removing index 2 of 5 leaves 4 rows
        // and rebinds positions 2 and 3.
        notifyItemRangeChanged(index, messageList.size - index)
    }


    /**
     * The first batch fills an empty list with a full refresh; later batches are prepended, so
     * history loaded afterwards appears above. For example, 20 shown messages plus 10 new ones
     * give rows 0 to 9 inserted and the old rows moved to 10 to 29.
     */
    fun setMessageList(newList: List<UIMessage>) {
        // Only records the batch as the diff's new side; diffResultUpdate replaces it with a full
        // copy of messageList before it diffs.
        this.newList = newList
        if (messageList.isEmpty()) {
            messageList.addAll(newList)
            notifyDataSetChanged()
        } else {
            messageList.addAll(0, newList)
            notifyItemRangeInserted(0, newList.size)
        }

    }

    fun clearMessage() {
        messageList.clear()
        notifyDataSetChanged()
    }

    fun destroy() {
        // Clears the stored callbacks so holders created afterwards get null. Holders already
        // built keep the references they were given at construction.
        messageLongClickCallBack = null
        messageOnClickCallBack = null
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns -1 for uid "10". Otherwise it returns the index of the first DataType whose
        // value equals the message's data_type. No match, or any exception during the lookup,
        // falls back to DataType.UNKNOWN.index.
        if (messageList[position].uid == "10") return -1
        return try {
            DataType.values().filter { it.value == messageList[position].data_type }
                .let {
                    if (it.isNotEmpty()) it[0].index else DataType.UNKNOWN.index
                }
        } catch (e: Exception) {
            DataType.UNKNOWN.index
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseMessageViewHolder {
        // Most view types get their own holder class. Types not listed fall back to a
        // TextViewHolder with only the long-click callback.
        val holder = when {
            // -1 comes only from getItemViewType, for uid "10" messages.
            viewType == -1 -> {
                InteractiveMessagesHolder(parent, messageLongClickCallBack)
            }
            // Only TEXT and DATA_CARD rows also get the click callback.
            viewType == DataType.TEXT.index || viewType == DataType.DATA_CARD.index -> {
                TextViewHolder(parent, messageLongClickCallBack, messageOnClickCallBack)
            }
            viewType == DataType.ACCOST.index || viewType == DataType.END_LIVE.index ||
                    viewType == DataType.AUTO_REPLY_REFUSE.index || viewType == DataType.GAME_DRAWLOG.index -> {
                TextViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.TIP.index -> {
                TipViewHolder(parent)
            }
            viewType == DataType.AUDIO.index -> {
                AudioViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.DEMAND_GIFT_CHAT.index -> {
                DemandGiftChatViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.PICTURE.index -> {
                PictureViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.ACCOST_GIFT.index -> {
                AccostGiftViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.GIF_FACE.index -> {
                GifFaceViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.GIFT.index -> {
                GiftViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SHUT_UP.index || viewType == DataType.GROUP_SHUT_UP.index || viewType == DataType.FANS_TIP.index ||
                    viewType == DataType.GROUP_DISMISS.index -> {
                ShutUpViewHolder(parent)
            }
            viewType == DataType.VIDEO.index -> {
                VideoViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.CLICK_GIVE_TIP.index -> {
                ClickGivingGiftViewHolder(parent)
            }
            viewType == DataType.VIDEO_CHAT_TIPS.index -> {
                VideoChatTipsViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SHARE_DATING.index -> {
                ShareDatingViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.GIRL_DYNAMIC_UPDATE.index -> {
                GirlDynamicUpdateViewHolder(parent)
            }
            viewType == DataType.BOTTLE.index -> {
                BottleViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.BOTTON.index -> {
                BottleTipsViewHolder(parent)
            }
            viewType == DataType.ROOM_AT.index -> {
                RoomAtViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.START_LIVE.index -> {
                StartLiveViewHolder(parent)
            }
            viewType == DataType.SUPER_TIP.index -> {
                SuperTipViewHolder(parent)
            }
            viewType == DataType.EMOTION.index -> {
                EmotionViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.CHAT.index -> {
                ChatViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.CUSTOM.index -> {
                CustomViewHolder(parent)
            }
            viewType == DataType.UNKNOWN.index -> {
                UnknownViewHolder(parent)
            }
            viewType == DataType.ERROR.index -> {
                ErrorViewHolder(parent)
            }
            viewType == DataType.SYS_TEXT.index -> {
                SysTextViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_TEXT_BTN.index -> {
                SysTextBtnViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_IMG_BTN_VERTICAL.index -> {
                SysImageBtnVerticalViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_IMG_BTN_HORIZONTAL.index -> {
                SysImageBtnHorizontalViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_SMALL_IMG_BTN.index -> {
                SysSmallImageBtnViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_GIFT_IMG_BTN.index -> {
                SysGiftImageBtnViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_MIDDLE_IMG_BTN.index -> {
                SysMiddleImageBtnViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_BOTTOM_IMG.index -> {
                SysBottomImageBtnViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_TOP_IMG_BTN.index -> {
                SysImageBtnTopViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_NOTICE_IMG.index -> {
                SysImageNoticeViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_NOTICE_IMG_BTN.index -> {
                SysImageBtnNoticeViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.SYS_NOTICE_NEW.index -> {
                SysNewNoticeViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.ROOM_SHARE.index -> {
                ShareWatchLivingViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.VIP_SERVICE_EVALUATE.index -> {
                VipServiceEvaluateViewHolder(parent, messageLongClickCallBack)
            }
            viewType == DataType.TEXT_MORE_FIELD.index -> {
                WithdrawalViewHolder(parent, messageLongClickCallBack)
            }
            else -> {
                TextViewHolder(parent, messageLongClickCallBack)
            }
        }
        return holder
    }


    override fun onViewAttachedToWindow(holder: BaseMessageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // When the attached holder's positionValue equals the last index, its rightMessage view is
        // made visible 300 ms later.
        if (holder.positionValue == itemCount - 1) {
            holder.binding.rightMessage.postDelayed({
                holder.binding.rightMessage.visibility = View.VISIBLE
            }, 300)
        }
    }

    override fun onBindViewHolder(
        holder: BaseMessageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind: the base implementation forwards to the
        // two-argument onBindViewHolder below. A payload from diffResultUpdate instead calls
        // onBindPayloads, which gets the message and the shared display values but not the list,
        // the position or isGroupMessage.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.chatInfo = chatInfo
            holder.onBindPayloads(messageList[position], avatar, leftVipLevel, rightVipLevel)
        }
        // The top row gets 28 dp of top padding unless it is a uid "10" message. Every other row
        // is reset to zero, because recycled item views keep padding from earlier positions. This
        // runs after both bind paths.
        if (position == 0&&(messageList[position].uid != "10")) {
            holder.itemView.setPadding(0, ScreenUtil.dp2px(28f), 0, 0)
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }
    }


    override fun onBindViewHolder(holder: BaseMessageViewHolder, position: Int) {
        // Full bind: passes the whole list and the position along with the message so the holder
        // can look at neighbouring messages, plus isGroupMessage.
        holder.chatInfo = chatInfo
        holder.onBind(
            messageList,
            messageList[position],
            position,
            avatar,
            leftVipLevel,
            rightVipLevel,
            isGroupMessage
        )

    }

    fun setLeftVipState(leftVipLevel: String) {
        // Stores the level and queues a payload rebind of all rows so visible holders pick it up.
        this.leftVipLevel = leftVipLevel
        diffResultUpdate()
    }

    fun setRightVipState(rightVipLevel: String) {
        // Same as setLeftVipState, but for the right side's level.
        this.rightVipLevel = rightVipLevel
        diffResultUpdate()
    }

    fun setBackgroundResource(avatar: String) {

    }


}
