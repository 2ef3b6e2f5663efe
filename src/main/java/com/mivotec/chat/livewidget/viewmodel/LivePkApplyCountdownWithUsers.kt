/*
 * Waits one second per unit of timeout, shows the no-answer toast, runs overtime and only then
 * calls pkUserList on model; timeout 3 means three delays.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.belviria.common.ToastUtils
import com.belviria.common.utils.TranslateResource
import kotlinx.coroutines.delay

suspend fun livePkApplyCountdownWithUsers(timeout: Int, overtime: () -> Unit, model: LiveViewViewModel) {
    var temp = timeout
    while (temp >= 1) {
        delay(1000)
        temp--
    }
    ToastUtils.showToast(TranslateResource.getStringResources("other_no_answer"))
    overtime.invoke()
    model.pkUserList()
}
