/*
 * Result callback for saving a draft; both its success and error handlers do nothing.
 */
package com.mivotec.im.open

import com.mivotec.im.open.agent.callback.IMResultCallback
import io.rong.imlib.RongIMClient

class IMHelperAddDraftCallback : IMResultCallback<Boolean>() {
    override fun onSuccess(data: Boolean?) {

    }
    override fun onError(errorCode: RongIMClient.ErrorCode) {

    }
}
