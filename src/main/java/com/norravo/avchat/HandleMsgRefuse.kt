/*
 * Toasts non-empty refusal text, then always tells the controller that the remote user refused.
 */
package com.norravo.avchat

import com.belviria.common.ToastUtils

internal fun handleMsgRefuse(controller:AVChatController, text:String) {
        if (text.length > 0) ToastUtils.showToast(text)
        controller.remoteUserRefuse()
}
