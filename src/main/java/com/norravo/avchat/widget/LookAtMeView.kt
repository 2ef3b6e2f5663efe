/*
 * On attach it resets the list and count label and registers for messages; on detach it
 * unregisters and cancels pending UI jobs. Each message is parsed into UserInfo entries, the local
 * user is dropped, and the remainder goes to a horizontal adapter with the count shown before a
 * translated suffix.
 */
package com.norravo.avchat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.ReceiveData
import com.model.UserInfo
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.databinding.LayoutAvchatLookAtMeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Lists users looking at the local user during speed dating, fed by "room_user_list" messages. UI
 * work runs in a MainScope whose jobs are cancelled on detach.
 */
class LookAtMeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    private val binding = LayoutAvchatLookAtMeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The type and sender arguments are ignored and false is returned after handling. A payload
     * that is not JSON throws from the JSONObject constructor.
     */
    private val msgReceiver: (type: String, data: String, user: ReceiveData) -> Boolean = { type: String, data: String, user: ReceiveData ->
        handleCustomMsg(JSONObject(data))
        false
    }

    private val userListAdapter: DatingUserListAdapter

    init {
        binding.userList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        userListAdapter = DatingUserListAdapter(context)
        binding.userList.adapter = userListAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun handleCustomMsg(msg: JSONObject) {
        // Messages are dropped unless both the chat status and the dating status are SPEED_DATING.
        if (AVChatManager.avChatStatusLiveData.value != AVChatManager.Status.SPEED_DATING ||
            AVChatManager.datingStatusLiveData.value != AVChatManager.SpeedDatingStatus.SPEED_DATING)
            return
        // Users are matched by comparing uid with the stored user id as a string. For example,
        // three entries including the local user leave two, and the label reads "2" followed by
        // the suffix.
        val list = JSONUtil.fromJSONArray(msg.getJSONArray("data"), UserInfo::class.java).filter {
            it.uid != PreferenceManager.getInstance().userId.toString()
        }
        // If this block is still pending at detach, it is cancelled.
        launch(Dispatchers.Main) {
            binding.lookAtMeCountView.text = "${list.size}${TranslateResource.getStringResources("speed_dating_looking_at_you")}"
            userListAdapter.setData(list)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        // The adapter gets the swapped context, and its data and the label start from zero on
        // every attach.
        userListAdapter.setContext(context)
        userListAdapter.setData(arrayListOf())
        binding.lookAtMeCountView.text = "0${TranslateResource.getStringResources("speed_dating_looking_at_you")}"
        MsgCenter.registerMsgReceiver(msgReceiver, "room_user_list")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MsgCenter.unRegisterMsgReceiver(msgReceiver)
        // cancelChildren keeps the MainScope usable for the next attach, which cancelling the
        // scope itself would not.
        coroutineContext.cancelChildren()
    }
}
