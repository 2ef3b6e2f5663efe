package com.model

import java.io.Serializable

/**
 * 礼物列表
 */
class GiftList : Serializable {

    /**
     * 一个礼物: what is sent (id, price, number) and how its effect plays (webp picture with audio,
     * 540p/1080p video or PAG).
     */
    class GiftItem() : Serializable {
        var id: String? = null
        var price: Long = 0
        var name: String? = null
        var filename: String? = null
        var number: Int = 0
        var prefix_text: String? = ""
        var prefix_text_to: String? = ""
        var effect_pic: String? = null
        var effect_audio: String? = null
        var effect_length: Long = 0
        var video_effect_540p: String? = null
        var video_effect_1080p: String? = null
        var pag_resource: String? = null
        var need_small_screen: Boolean = false

        constructor(
            id: String?,
            price: Long?,
            name: String?,
            filename: String?,
            number: Int?,
            prefix_text: String?,
            prefix_text_to: String?
        ) : this() {
            this.id = id
            this.price = price ?: 0
            this.name = name
            this.filename = filename
            this.number = number ?: 0
            this.prefix_text = prefix_text
            this.prefix_text_to = prefix_text_to
        }
    }
}
