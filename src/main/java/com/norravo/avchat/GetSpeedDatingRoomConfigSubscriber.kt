/*
 * Handles the reply that carries the TRTC SDK configuration. When data is present, it is stamped
 * with the current user id and saved as JSON under the "trtc_sdk_config" preference of the
 * controller's activity. onSuccess then runs even if data is null. On error the base handler runs
 * first, then onFailure gets null.
 */
package com.norravo.avchat

import com.belviria.common.data.PreferenceManager
import com.belviria.common.data.putSpValue
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.JSONUtil
import com.model.TRTCSDKConfig

/**
 * 保存获取到的TRTC SDK配置，并回调
 */
class GetSpeedDatingRoomConfigSubscriber(private val onSuccess: (data: TRTCSDKConfig.Data?) -> Unit, private val controller: AVChatController, private val onFailure: (data: TRTCSDKConfig.Data?) -> Unit) : NetSubscriber<Any>() {
    override fun onNextEvent(t: Any) {
        val model = t as TRTCSDKConfig
        model.data?.let {
            it.uid = PreferenceManager.instance.userId
            controller.activity.putSpValue("trtc_sdk_config", JSONUtil.toJSON(it))
        }
        onSuccess(model.data)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onFailure(null)
    }
}
