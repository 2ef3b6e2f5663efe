package com.mivotec.im.ui.chatlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.mivotec.im.databinding.ChatListItemBinding
import com.mivotec.im.util.MessageSummary
import com.mivotec.im.util.TimeUtil
import com.model.Chat

/**
 * 会话列表: one row per conversation (avatar, name, last message, time, unread count, mute and top
 * marks). In multi-select mode a tap checks the row instead of opening the chat.
 */
class ChatListAdapter(
    private val chatClickCallBack: (Chat) -> Unit,
    private val chatTopClickCallBack: (Chat) -> Unit,
    private val chatDelClickCallBack: (Chat) -> Unit,
    private val isShowDeleteAndTop: Boolean = true,
    private val topInLiveActivity: Boolean = false
) : RecyclerView.Adapter<ChatListAdapter.ViewHolder>() {

    val data = ArrayList<Chat>()

    /** 是否处于多选删除状态 */
    var isShowDeleteMsg = false
        private set

    private var moreSelectClickCallBack: ((isSelected: Boolean, selectNum: Int) -> Unit)? = null

    /** 多选选中的会话 */
    val selected: List<Chat>
        get() = data.filter { it.isChoiceCheck }

    fun setMoreSelectClickCallBack(callBack: (isSelected: Boolean, selectNum: Int) -> Unit) {
        moreSelectClickCallBack = callBack
    }

    fun setChatList(list: List<Chat>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Enters or leaves multi-select; leaving clears every check.
     */
    fun showDeleteMsg(show: Boolean) {
        isShowDeleteMsg = show
        if (!show) {
            data.forEach { it.isChoiceCheck = false }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChatListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chat = data[position]
        val binding = holder.binding
        val context = holder.itemView.context
        val avatar = if (chat.group) chat.club_group_avatars?.firstOrNull() else chat.avatar
        ImageLoader.displayImage(context, OtherUtils.getFileUrl(avatar ?: ""), binding.avatar)
        binding.nickname.text = if (chat.group) chat.club_name ?: "" else chat.nickname
        binding.formattedContent.text = MessageSummary.getSummary(chat.data) ?: ""
        binding.time.text = if (chat.last_time > 0) TimeUtil.getChatTimeStrMill(chat.last_time) else ""
        // A muted conversation shows a red dot instead of its count.
        if (chat.unreads > 0 && !chat.noDisturb) {
            binding.unread.visibility = View.VISIBLE
            binding.unread.text = if (chat.unreads > 99) "99+" else chat.unreads.toString()
            binding.redDot.visibility = View.GONE
        } else {
            binding.unread.visibility = View.GONE
            binding.redDot.visibility = if (chat.unreads > 0) View.VISIBLE else View.GONE
        }
        binding.ivNoDisturbing.visibility = if (chat.noDisturb) View.VISIBLE else View.GONE
        binding.dot.visibility = if (chat.user_status == 1) View.VISIBLE else View.GONE
        binding.living.visibility = if (chat.user_status == 2) View.VISIBLE else View.GONE
        // Top and delete are offered only where the list allows them, and never on the entrance
        // row of the aggregated chats or inside a live room.
        val showActions = isShowDeleteAndTop && !topInLiveActivity && !chat.aggregateEntrance && !isShowDeleteMsg
        binding.top.visibility = if (showActions) View.VISIBLE else View.GONE
        binding.top.isSelected = chat.sort == 1
        binding.del.visibility = if (showActions) View.VISIBLE else View.GONE
        binding.checkBox.visibility = if (isShowDeleteMsg) View.VISIBLE else View.GONE
        binding.checkBox.isSelected = chat.isChoiceCheck
        binding.top.setOnClickListener { chatTopClickCallBack(chat) }
        binding.del.setOnClickListener { chatDelClickCallBack(chat) }
        binding.itemLayout.setOnClickListener {
            if (isShowDeleteMsg) {
                chat.isChoiceCheck = !chat.isChoiceCheck
                notifyItemChanged(holder.bindingAdapterPosition)
                val count = selected.size
                moreSelectClickCallBack?.invoke(count > 0, count)
            } else {
                chatClickCallBack(chat)
            }
        }
    }

    class ViewHolder(val binding: ChatListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
