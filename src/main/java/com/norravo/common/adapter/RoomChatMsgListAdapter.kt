package com.norravo.common.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.spannable.spannable
import com.belviria.common.utils.text.ClickableMovementMethod
import com.norravo.common.databinding.ItemChatMsgAvchatFavBinding
import com.norravo.common.databinding.ItemChatMsgBinding
import com.norravo.common.databinding.ItemChatMsgFavBinding
import com.norravo.common.model.CommonChatEntity
import com.norravo.common.model.FavAnchorEntity

/**
 * 房间/通话的公屏消息列表。普通消息一行文字（名字、标签、内容都在实体的 getSpannableString 里），
 * 关注提示一行带关注按钮；[setLastEntity] 记下的进房消息从左侧滑入，排队越多滑得越快
 */
class RoomChatMsgListAdapter(
    private val context: Context,
    private val favListener: FavListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FavListener {
        /** 关注成功后去掉这一行 */
        fun removeFav(pos: Int)
    }

    var data: List<CommonChatEntity> = ArrayList()

    /** 还在排队等上屏的消息数，决定进房动画的时长 */
    var queueSize = 0

    /** 最近一次点关注的位置，关注结果回来时列表据此改这一行 */
    var favPos = 0
        private set

    val animDuration: Long
        get() = if (queueSize > QUEUE_FAST) ANIM_FAST else ANIM_NORMAL

    private var lastEntity: CommonChatEntity? = null
    private var scrollToBottomCallback: (() -> Unit)? = null

    fun setLastEntity(entity: CommonChatEntity) {
        lastEntity = entity
    }

    fun setScrollToBottomCallback(callback: () -> Unit) {
        scrollToBottomCallback = callback
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        val entity = data[position]
        return when {
            entity !is FavAnchorEntity -> TYPE_MSG
            entity.uiType == CommonChatEntity.UIType.VIDEO -> TYPE_FAV
            else -> TYPE_FAV_AVCHAT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_FAV -> FavHolder(ItemChatMsgFavBinding.inflate(inflater, parent, false))
            TYPE_FAV_AVCHAT -> AvChatFavHolder(ItemChatMsgAvchatFavBinding.inflate(inflater, parent, false))
            else -> MsgHolder(ItemChatMsgBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = data[position]
        when (holder) {
            is MsgHolder -> bindMsg(holder.binding, entity, position)
            is FavHolder -> bindFav(holder.binding.favBtn, holder.binding.root, entity as FavAnchorEntity, position)
            is AvChatFavHolder -> {
                holder.binding.tvFav.text = (entity as FavAnchorEntity).nickname
                bindFav(holder.binding.tvFavStar, holder.binding.root, entity, position)
            }
        }
    }

    private fun bindMsg(binding: ItemChatMsgBinding, entity: CommonChatEntity, position: Int) {
        val text: SpannableStringBuilder? = entity.getSpannableString(context)
        val color = context.resources.getColor(entity.getTextColor(), context.theme)
        val roomInAnim = entity === lastEntity && position == data.size - 1
        binding.clRoomInAnim.visibility = if (roomInAnim) View.VISIBLE else View.GONE
        binding.clDefault.visibility = if (roomInAnim) View.GONE else View.VISIBLE
        val textView = if (roomInAnim) binding.tvMsgContentRoomIn else binding.tvMsgContent
        // the sender's name is a link (his card): the view takes a link's tap
        textView.movementMethod = ClickableMovementMethod.getInstance()
        // set as a spannable: a gift line's picture (its ImageGlideSpan) loads into this view
        textView.spannable = text ?: ""
        textView.setTextColor(color)
        if (roomInAnim) {
            lastEntity = null
            binding.clRoomInAnim.startAnimation(TranslateAnimation(-context.resources.displayMetrics.widthPixels.toFloat(), 0f, 0f, 0f).apply {
                duration = animDuration
            })
            scrollToBottomCallback?.invoke()
        }
    }

    private fun bindFav(button: View, root: View, entity: FavAnchorEntity, position: Int) {
        root.visibility = View.VISIBLE
        button.visibility = if (entity.isFav == 1) View.GONE else View.VISIBLE
        button.onClick {
            favPos = position
            CommonApp.liveBridge?.addAnchorFav(entity.uid.toInt(), true)
            entity.isFav = 1
            favListener.removeFav(position)
            notifyDataSetChanged()
        }
    }

    class MsgHolder(val binding: ItemChatMsgBinding) : RecyclerView.ViewHolder(binding.root)
    class FavHolder(val binding: ItemChatMsgFavBinding) : RecyclerView.ViewHolder(binding.root)
    class AvChatFavHolder(val binding: ItemChatMsgAvchatFavBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_MSG = 0
        private const val TYPE_FAV = 1
        private const val TYPE_FAV_AVCHAT = 2
        private const val QUEUE_FAST = 5
        private const val ANIM_NORMAL = 400L
        private const val ANIM_FAST = 200L
    }
}
