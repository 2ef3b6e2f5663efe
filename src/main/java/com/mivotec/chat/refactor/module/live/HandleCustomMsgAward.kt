/*
 * Routes an award message to its visual effect: banners or a full-screen animation for the current
 * room, and banners only for other rooms. When the winner is the local user, it also plays a coin
 * effect and then either vibrates or plays a sound. runModel decides the room, the effect type and
 * the winner. awardModel supplies the text flag, coin amount and colour, and entity is what the
 * banner queues hold before the fragment's start methods play them.
 */
package com.mivotec.chat.refactor.module.live

import android.text.TextUtils
import com.mivotec.chat.refactor.RawResources
import com.mivotec.chat.refactor.RefactorLibrary
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.OtherUtils
import com.example.effectplayerlibrary.MusicManager
import com.model.AwardModel
import com.norravo.common.model.AwardChatEntity

/**
 * 处理奖励特效
 * */
internal fun handleCustomMsgAward(
    runModel: AwardModel, fragment: LiveEffectsFragment, awardModel: AwardModel, entity: AwardChatEntity
) {
    if (runModel.roomid == LiveRoomManager.roomId) {
        //本房间
        when (runModel.drawEffect) {
            //飘屏
            "award_banner", "small_full_screen", "long_time_award_banner", "small_full_screen_no_audio" -> {
                // The user's own win goes to the front of the local queue, ahead of awards already
                // waiting, while other users' wins are queued only when showText is 1.
                if (runModel.uid == PreferenceManager.getInstance().userId.toString()) {
                    fragment.localAwardList.add(0, entity)
                    fragment.startLocalAwardEffect()
                } else if (awardModel.showText == 1) {
                    fragment.localAwardList.add(entity)
                    fragment.startLocalAwardEffect()
                }
            }
            //全屏
            "full_screen" -> {
                fragment.binding.roomGrandPrizeAnimationView.show(awardModel)
            }
        }
    } else {
        //别的房间
        when (runModel.allDrawEffect) {
            //飘屏
            "award_banner", "long_time_award_banner" -> {
                if (awardModel.showText == 1) {
                    fragment.awardList.add(entity)
                    fragment.startAwardEffect()
                }
            }
        }
    }

    //本人中奖
    if (runModel.uid == PreferenceManager.getInstance().userId.toString()) {
        //金币数量
        if (!awardModel.winCoin.isNullOrEmpty()) {
            // winCoin must be numeric text because toLong throws on anything else, for example
            // "500" gives 500.
            fragment.startMyAwardEffect(
                awardModel.winCoin!!.toLong(),
                if (awardModel.displayTextColor == "silver") {
                    // Only "silver" maps to style 1; any other colour, including null, gives 0.
                    1
                } else {
                    0
                }
            )
        }

        // Feedback runs only when awardSound is 1. Vibration takes precedence over sound, and the
        // bundled lucky_gift_draw sound plays when no custom gift music path is saved.
        if (PreferenceManager.getInstance().awardSound == 1) {
            if (PreferenceManager.getInstance().useVibration()) {
                OtherUtils.vibrator(RefactorLibrary.application)
            } else {
                val musicPath = PreferenceManager.getInstance().giftMusic
                if (!TextUtils.isEmpty(musicPath)) {
                    MusicManager.getInstance().StartMusic(
                        OtherUtils.getFileDomainUrl(musicPath!!), 0
                    )
                } else {
                    MusicManager.getInstance().startLocalMusic(
                        RefactorLibrary.application,
                        "lucky_gift_draw",
                        RawResources.lucky_gift_draw,
                        0
                    )
                }
            }
        }
    }
}
