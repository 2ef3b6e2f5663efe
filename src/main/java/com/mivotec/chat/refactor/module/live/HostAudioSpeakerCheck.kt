/*
 * Handles one round of RTC volume reports during a multi-host PK. Each unmuted PK host whose
 * volume is above the controller's threshold is marked as speaking. Reports from muted hosts are
 * only logged, as are reports from nonzero uids found neither among the PK views nor in the seat
 * list.
 */
package com.mivotec.chat.refactor.module.live

import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.torvalia.rtc.IRTCEventHandler

internal fun checkHostAudioSpeakers(speakersList: ArrayList<IRTCEventHandler.AudioVolumeInfo>, pkController: LiveMultiPkController) {
    if (LiveRoomManager.multiPKEntity != null) {
        for (audioVolumeInfo in speakersList) {
            // A zero uid is mapped to the current user unless the mic is off; left at zero it
            // matches no view and the else branch skips it.
            if (audioVolumeInfo.uid == 0 && !LiveRoomManager.micOff) {
                audioVolumeInfo.uid = PreferenceManager.getInstance().userId
            }
            val pkInfoView = pkController.getAnchorInfoViewByUid(audioVolumeInfo.uid.toString())
            if (pkInfoView != null) {
                if (!pkController.isMuted(audioVolumeInfo.uid)) {
                    // Only ever sets speaking to true; nothing here clears it.
                    if (audioVolumeInfo.volume > pkController.AGORA_SOUND_LEVEL) {
                        pkInfoView.setIsSpeaking(true)
                    }
                } else {
                    AVChatStatusLogHelper.writerLog("多人PK： ${audioVolumeInfo.uid}静音了，但是依然有声音回调")
                }
            } else if (audioVolumeInfo.uid != 0) {
                pkController.liveController.talkUserListLiveData.value?.seatListData?.let {
                    val findSeatList = it.filter { it.uid == audioVolumeInfo.uid.toString() }
                    if (findSeatList.isEmpty()) {
                        AVChatStatusLogHelper.writerLog("多人PK： ${audioVolumeInfo.uid}没在多人PK列表中，但是有声音")
                    }
                }
            }
        }
    }
}
