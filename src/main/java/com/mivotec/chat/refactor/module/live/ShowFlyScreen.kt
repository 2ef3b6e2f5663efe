/*
 * Builds a one-item danmu list from a bullet entity and shows it on the important lane or the
 * regular lane. The comment text is read from the Ref holder at call time.
 */
package com.mivotec.chat.refactor.module.live

import android.text.SpannableStringBuilder
import com.belviria.common.utils.TranslateResource
import com.model.Danmu
import com.norravo.common.model.RoomBulletEntity
import kotlin.jvm.internal.Ref

/**
 * 显示飞屏消息
 * */
internal fun showFlyScreen(
    fragment: LiveEffectsFragment, roomBulletEntity: RoomBulletEntity, commentSpan: Ref.ObjectRef<SpannableStringBuilder>
) {
    val list = ArrayList<Danmu>()
    if (roomBulletEntity.anonymity == null) {
        list.add(Danmu(
            roomBulletEntity.uid,
            roomBulletEntity.gender,
            roomBulletEntity.senderName,
            commentSpan.element,
            roomBulletEntity.avatar,
        ))
    } else {
        // Anonymous senders show the localized "mystery_man" text plus their name number and the
        // anonymity avatar, while the real uid and gender are still passed.
        list.add(
            Danmu(
                roomBulletEntity.uid, roomBulletEntity.gender, TranslateResource.getStringResources(
                    "mystery_man"
                ) + roomBulletEntity.anonymity!!.nameNumber, commentSpan.element, roomBulletEntity.anonymity!!.avatar
            )
        )
    }
    //重点飞道具
    if (roomBulletEntity.important == 1) {
        // Only important == 1 uses this lane; any other value falls through to laneView.
        fragment.binding.importantLaneView.show(list)
    } else {
        fragment.binding.laneView.show(list)
    }
}
