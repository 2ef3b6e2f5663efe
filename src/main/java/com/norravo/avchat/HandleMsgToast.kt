/*
 * Shows the text as a toast unless it is empty; text must not be null.
 */
package com.norravo.avchat

import com.belviria.common.ToastUtils

internal fun handleMsgToast(
    text:String?
    ) {
        if (text!!.length > 0) ToastUtils.showToast(text)
}
