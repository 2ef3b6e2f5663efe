/*
 * Shows an alert saying the mic queue succeeded, then notifies the live room view through
 * wantTalkSuccess. The message text comes from looking up the JSON "msg" field as a translation
 * key.
 */
package com.mivotec.chat.refactor.module.live.liveView

import androidx.appcompat.app.AppCompatActivity
import com.belviria.common.pop.AlertDialog
import com.belviria.common.utils.TranslateResource
import org.json.JSONObject

/**
 * 麦领成功
 */
class WantTalkSuccessAction(private val json: JSONObject,
    private val liveRoomView: LiveRoomView): Function1<AppCompatActivity, Unit> {
    override fun invoke(activity: AppCompatActivity) {
        //弹窗显示麦序排队成功
        AlertDialog.Builder(
            activity
        )
            .setTitle(TranslateResource.getStringResources("mic_success"))
            .setMessage(TranslateResource.getStringResources(json.optString("msg")))
            .setButtonText(TranslateResource.getStringResources("ok"))
            .build().show()
        // This runs right after show() returns, not when the button is pressed, so the view
        // updates without waiting for the alert to close.
        liveRoomView.wantTalkSuccess()
    }

}
