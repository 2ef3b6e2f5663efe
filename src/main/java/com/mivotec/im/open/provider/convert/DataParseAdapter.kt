/*
 * Maps gift data between ReceiveData and the IM layer. One direction serializes a ReceiveData to
 * JSON inside a CustomMessage for a private conversation with the given uid. The other copies the
 * gift model held in extraModel into a GiftList.GiftItem.
 */
package com.mivotec.im.open.provider.convert

import com.mivotec.im.open.rong.message.type.CustomMessage
import com.belviria.common.utils.JSONUtil
import com.model.GiftList
import com.model.ReceiveData
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

object DataParseAdapter {
    /**
     * 礼物消息模型转IM 消息
     */
    fun giftAdapterEMessage(toUid: String, data: ReceiveData): Message {
        return Message.obtain(
                toUid,
                Conversation.ConversationType.PRIVATE, CustomMessage.obtain(JSONUtil.toJSON(data))
        )
    }

    fun messageAdapterGiftItem(data: ReceiveData): GiftList.GiftItem{
        // With no extraModel or giftModel, the numeric fields become 0 and the rest null.
        val model = data.extraModel?.giftModel
        return GiftList.GiftItem().apply {
            effect_audio = model?.effectAudio
            video_effect_1080p = model?.video_effect_1080p
            video_effect_540p = model?.video_effect_540p
            effect_length = model?.effectLength?.toLong() ?: 0
            effect_pic = model?.effectPic
            filename = model?.filename
            number = model?.number ?: 0
            price = model?.price?.toLong() ?: 0
            name = model?.name
            id = model?.gift_id
        }
    }
}
