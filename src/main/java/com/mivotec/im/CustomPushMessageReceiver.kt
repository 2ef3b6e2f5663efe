/*
 * Receives RongCloud push notifications. Arrival is left to the base receiver, while a click goes
 * to CommonApp's bridge listener, which opens the splash screen with the target id, a group flag
 * and the push data.
 */
package com.mivotec.im

import android.content.Context
import com.belviria.CommonApp
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

/**
 * 自定义接收器
 *
 * 功能：
 * 1.使用本类来接收Push消息，而非使用内建Push。
 *
 * 注意：
 * 1.为了保证集成安全性，请尽量保证本类的名称不被修改和混淆。
 */
class CustomPushMessageReceiver : PushMessageReceiver() {

    override fun onNotificationMessageArrived(
            context: Context?,
            pushType: PushType?,
            pushNotificationMessage: PushNotificationMessage?
    ): Boolean {
        return super.onNotificationMessageArrived(context, pushType, pushNotificationMessage)
    }

    override fun onNotificationMessageClicked(
            context: Context?,
            pushType: PushType?,
            pushNotificationMessage: PushNotificationMessage?
    ): Boolean {
        // If iBridgeListener is null, nothing opens, yet true is still returned, so the SDK's own
        // click handling is skipped in both cases.
        CommonApp.iBridgeListener?.toSplash(
                context,
                pushNotificationMessage?.targetId,
                pushNotificationMessage?.conversationType == RongPushClient.ConversationType.GROUP,
                pushNotificationMessage?.pushData,
                ""
        )
        // 默认返回false, “false”为走融云默认点击处理方式，“true”为走开发者自己的点击处理方式。
        return true
    }


}
