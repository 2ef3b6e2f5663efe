package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holder of the gift entry a gift message or a gift_log carries. GiftItem names the gift and its
 * effects: a PAG resource, the 1080p/540p video effect pair, or an animated picture with its
 * sound and length in ms. sendByMyself tells the effect whether the gift was sent by this user;
 * price and the prefix texts are what a gift sent from a chat message carries.
 */
class GiftList : Serializable {

    class GiftItem(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("price")
        var price: Long? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("filename")
        var filename: String? = null,
        @SerializedName("number")
        var number: Int = 0,
        @SerializedName("prefix_text")
        var prefix_text: String = "",
        @SerializedName("prefix_text_to")
        var prefix_text_to: String = ""
    ) : Serializable {
        @SerializedName("effect_pic")
        var effect_pic: String? = null
        @SerializedName("effect_audio")
        var effect_audio: String? = null
        @SerializedName("effect_length")
        var effect_length: Long = 0
        @SerializedName("video_effect_540p")
        var video_effect_540p: String? = null
        @SerializedName("video_effect_1080p")
        var video_effect_1080p: String? = null
        @SerializedName("pag_resource")
        var pag_resource: String? = null
        @SerializedName("need_small_screen")
        var need_small_screen: Boolean = false
        var sendByMyself: Boolean = false
    }
}
