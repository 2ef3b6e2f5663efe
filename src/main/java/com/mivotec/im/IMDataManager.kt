/*
 * Sets up the IM module at start. It copies the saved user id, nickname, avatar and avatar frame
 * from PreferenceManager into Login. It makes each activity create, resume or destroy dismiss the
 * reply toast, and it installs IMBridge as CommonApp.imBridge. Login keeps its empty defaults
 * until init or updateBaseUserInfoToSP runs.
 */
package com.mivotec.im

import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.JSONUtil
import com.model.AvatarFrame
import app.message.ReplyToast

object IMDataManager {

    fun init() {
        updateBaseUserInfoToSP()
        ActivityList.registerActivityResumeCallback {
            ReplyToast.getInstance().dismiss()
        }
        ActivityList.registerActivityDestroyCallback {
            ReplyToast.getInstance().dismiss()
        }
        ActivityList.registerActivityOnCreatedCallback {
            ReplyToast.getInstance().dismiss()
        }
        CommonApp.imBridge = IMBridge()
    }

    fun setUid(uid: String) {
        Login.uid = uid
    }

    fun setNickname(nickname: String) {
        Login.nickname = nickname
    }

    fun setAvatar(avatar: String) {
        Login.avatar = avatar
    }

    fun updateBaseUserInfoToSP() {
        PreferenceManager.getInstance().run {
            setUid(userId.toString())
            setNickname(userNickName)
            setAvatar(userAvatar)
            val storedString = PreferenceManager.getInstance().getString("avatar_frame")
            // Only a non-empty stored string is parsed, so an empty value keeps the previous
            // avatar_frame instead of clearing it.
            if (storedString.length > 0) {
                // 使用 JSONUtil 解析 JSON 字符串并重新创建对象
                val obj = JSONUtil.fromJSON(storedString, AvatarFrame::class.java)
                Login.avatar_frame = obj
            }
        }
    }
}
