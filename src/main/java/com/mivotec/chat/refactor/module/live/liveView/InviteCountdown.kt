/*
 * Counts down 15 seconds on the mic-invite dialog and rewrites its message each second with the
 * remaining time. It then dismisses the dialog if the activity still passes assertValidRequest and
 * the dialog is showing.
 */
package com.mivotec.chat.refactor.module.live.liveView

import android.app.Activity
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import kotlinx.coroutines.delay

/**
 * 邀请上麦倒计时
 */
suspend fun startInviteCountdown(selectDialog: SelectDialog, activity: Activity) {
    var time: Int = 15
    while (time > 0) {
        // The wait comes before each update, so "(15s)" appears after one second and "(1s)" after
        // fifteen, when time reaches 0 and the loop ends.
        delay(1000)
        selectDialog.setMessage(
            TranslateResource.getStringResources("invitation_to_mic")
                    + "(" + (time) + "s)"
        )
        time--
    }
    if (OtherUtils.assertValidRequest(activity)) {
        if (selectDialog.isShowing) {
            selectDialog.dismiss()
        }
    }
}
