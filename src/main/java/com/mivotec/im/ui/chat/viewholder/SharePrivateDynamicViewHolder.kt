/*
 * Chat message holder for a shared private dynamic post. After the base bind, it chooses the left
 * or right bubble by comparing the sender uid with the logged-in uid. It then inflates the share
 * layout into that bubble. The lock state is worked out from the post bean, the owner uid, the
 * unlock cache and the message extra JSON, written back into the bean, and passed to
 * PrivateDynamicView.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.ui.widget.DynamicPrivateManager
import com.mivotec.im.ui.widget.PrivateDynamicView
import com.belviria.common.utils.ImageLoader
import com.model.UIMessage
import org.json.JSONObject
import app.resources.ViewIds
import app.resources.LayoutIds

/**
 * 分享显示私密动态
 * */
class SharePrivateDynamicViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage,Int) -> Unit)?
) : BaseMessageViewHolder(
    parent,
    MessageItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
    messageLongClickCallBack
) {

    /**
     * Each call inflates a new copy of the share layout and attaches it to the given container.
     */
    private fun setView(root: ViewGroup) {
        View.inflate(
            parent.context,
            LayoutIds.nim_message_item_share_private_dynamic,
            root
        ).apply {
            val dataBean = message.messageData?.data
            dataBean?.private_dynamic?.apply {
                // Precedence: the bean's is_lock comes first, and the owner's own post is forced
                // unlocked. If extra is non-null, a cached unlock forces false; otherwise an
                // is_lock key in the JSON overrides both earlier values. For example, an own post
                // that is not cached, with extra {"is_lock":true}, ends up locked.
                var isLock = is_lock
                if(Login.uid == uid)//自己的动态
                    isLock = false
                try {
                    if(message.message.extra != null){
                        if(!DynamicPrivateManager.getUnlockCache(dynamic_id)){
                            val jsonObject = JSONObject(message.message.extra)
                            if(jsonObject.has("is_lock")){
                                isLock = jsonObject.optBoolean("is_lock")
                            }
                        } else {
                            //已解锁
                            isLock = false
                        }
                    }
                }catch (e : Throwable){
                    //解析失败时保留原状态
                }
                // The result is written back into the bean so the view and later binds see it.
                is_lock = isLock
                val privateDynamicView = findViewById<PrivateDynamicView>(ViewIds.privateDynamicView)
                privateDynamicView.binding.tvLockDesc.textSize = 10f
                privateDynamicView.uiMessage = message
                privateDynamicView.setData(this)
            }
        }
    }

    /**
     * The base bind runs first, and then the bubble side is chosen.
     */
    override fun onBind(
        messageList: MutableList<UIMessage>,
        uiMessage: UIMessage ,
        position: Int,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String,
        isGroupMessage: Boolean
    ) {
        super.onBind(
            messageList,uiMessage,position,avatar,leftVipLevel,rightVipLevel,isGroupMessage
        )
        if (uiMessage.uid == Login.uid) {
            setRight()
        } else {
            setLeft()
        }
    }

    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        // Background and padding are cleared so the inflated card fills the bubble area.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
        binding.leftPayIcon.visibility = View.GONE
        binding.leftPayStatus.visibility = View.GONE
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE

        // Shows the logged-in user's avatar, loaded at 168 by 168.
        ImageLoader.displayImage(
            binding.rightAvatar.context,
            Login.avatar,
            binding.rightAvatar,
            168,
            168
        )

        binding.rightMessage.setBackgroundResource(0)
        binding.rightMessage.setPadding(0, 0, 0, 0)
        setView(binding.rightMessage)
        binding.rightPayStatus.visibility = View.GONE
    }
}
