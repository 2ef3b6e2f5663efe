/*
 * Suspends about one second per unit of timeout, then shows the no-answer toast and runs overtime;
 * a timeout of zero or less skips the wait.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.ToastUtils
import com.belviria.common.utils.TranslateResource
import kotlinx.coroutines.delay

suspend fun livePkApplyCountdown(timeout: Int, overtime: () -> Unit) {
    var temp = timeout
    while (temp >= 1) {
        delay(1000)
        temp--
    }
    ToastUtils.showToast(TranslateResource.getStringResources("other_no_answer"))
    overtime.invoke()
}
