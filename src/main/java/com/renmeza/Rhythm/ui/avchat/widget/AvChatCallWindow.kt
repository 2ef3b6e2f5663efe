package com.renmeza.Rhythm.ui.avchat.widget

import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.pop.PopLoading
import com.model.InviteUser
import com.norravo.avchat.AVChatManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 呼叫窗口：从列表、主页、随机匹配按钮发起 1v1 视频呼叫，并记下正在呼叫的用户，列表据此显示“呼叫中”。
 * 指定用户时交给 AVChatManager 打开通话页；没有用户（随机匹配）时打开随机匹配页。
 */
object AvChatCallWindow {

    private const val RANDOM_INVITE_URL = "lannevex://random/invite"

    /** 正在呼叫的用户，通话结束（回到空闲）后清空 */
    private val callingUsers = CopyOnWriteArrayList<InviteUser>()

    /**
     * @param uid 被叫 uid；为 null 或不大于 0 时走随机匹配
     * @param let 呼叫发出（或被拒绝）后回调，调用方据此刷新列表
     * @param callback 呼叫是否已接通到通话页；随机匹配时为 true（匹配在它自己的页面进行，列表页的匹配栏留着）
     */
    fun call(
        uid: Int?,
        avatar: String?,
        isRandomMatch: Boolean,
        createInType: String,
        let: (() -> Unit)? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        val activity = ActivityList.getTopActivity()
        if (activity == null) {
            PopLoading.hide()
            callback?.invoke(false)
            return
        }
        if (uid == null || uid <= 0) {
            PopLoading.hide()
            CommonApp.getIBridgeListener()?.routeUrl(activity, RANDOM_INVITE_URL)
            let?.invoke()
            callback?.invoke(true)
            return
        }
        if (getCallUser(uid.toString()) == null) {
            callingUsers.add(InviteUser(avatar, uid))
        }
        AVChatManager.call(
            activity,
            uid,
            avatar = avatar,
            source = createInType,
            chatFrom = if (isRandomMatch) "random" else "",
            inType = createInType
        ) { success, _ ->
            PopLoading.hide()
            // A busy line or a refused call takes the user off the calling list again.
            if (success != true) cancelCall(uid.toString())
            let?.invoke()
            callback?.invoke(success == true)
        }
    }

    /** 正在呼叫的该用户，没有则为 null */
    fun getCallUser(uid: String): InviteUser? {
        clearIfIdle()
        return callingUsers.firstOrNull { it.id?.toString() == uid }
    }

    fun getCallingUserList(): List<InviteUser>? {
        clearIfIdle()
        return callingUsers.toList()
    }

    /** 当前是否在呼叫或通话中 */
    fun checkCalling(): Boolean = !AVChatManager.isIdle

    fun cancelCall(uid: String) {
        callingUsers.removeAll { it.id?.toString() == uid }
    }

    /** 关闭窗口：不再显示任何呼叫中的用户 */
    fun dismiss() {
        callingUsers.clear()
    }

    private fun clearIfIdle() {
        if (!checkCalling()) callingUsers.clear()
    }
}
