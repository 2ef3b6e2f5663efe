/*
 * Holds one gift message as a plain data record that Gson can fill from JSON and that Java
 * serialization can write out, since it implements Serializable and every property is a String or
 * Int. Properties annotated with SerializedName take their values from the snake_case JSON key in
 * the annotation. The unannotated properties rely on their own snake_case names matching the JSON
 * keys exactly, so renaming any of them changes which key they read.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only effectAudio through number and the button and prefix texts are required; every other
 * property defaults to null, except combo_number, which defaults to 0. Because required parameters
 * such as buttonLeftText follow defaulted ones, a Kotlin caller that skips defaults must pass
 * those later ones by name. The generated equals compares every property, so two messages with the
 * same id but different combo_number counts are not equal.
 */
data class GiftMessageModel(
        @SerializedName(value = "effect_audio")
        var effectAudio: String,
        @SerializedName(value = "effect_length")
        var effectLength: String,
        @SerializedName(value = "effect_pic")
        var effectPic: String,
        @SerializedName(value = "effect_pic_ios")
        var effectPicIos: String,
        @SerializedName(value = "filename")
        var filename: String,
        @SerializedName(value = "id")
        var id:String,
        @SerializedName(value = "name")
        var name:String,
        @SerializedName(value = "number")
        var number:Int,
        @SerializedName(value = "price")
        var price: String? = null,//礼物单价
        var gift_id: String? = null, // 礼物id
        var combo: String? = null, // 是否是连击：1是
        var combo_number: Int = 0, // 连击数量
        var gift_key: String? = null, // 唯一标识
        var roomid: String? = null, // 房间id
        var to_uid:String? = null, // 被送礼用户
        var rate: String? = null,
        var video_effect_540p: String? = null, // 是否有特效
        var video_effect_1080p: String? = null,
        var pag_resource: String? = null,
        var to_nickname:String? = null, //被送礼用户呢称
        var created_in: String? = null,
        var created_at: String? = null,
        var luck: String? = null, // 惊喜礼物id
        var star: String? = null, // 星礼物
        var hidden: String? = null,
        var created_by: String? = null,
        var updated_by: String? = null,
        var updated_at: String? = null,
        var pack: String? = null,
        var effect: String? = null,
        var luxury: String? = null,
        var like_count: String? = null,
        var combo_new: String? = null,
        var video_effect: String? = null,
        var msg_show: String? = null,
        var is_group: String? = null,
        @SerializedName(value = "intro_title")
        var introTitle: String? = null, // 礼物介绍标题
        @SerializedName(value = "intro_content")
        var introContent: String? = null, // 礼物介绍内容
        @SerializedName(value = "button_left_text")
        var buttonLeftText: String,
        @SerializedName(value = "button_left_type")
        var buttonLeftType: String,
        @SerializedName(value = "button_right_text")
        var buttonRightText: String,
        @SerializedName(value = "button_right_type")
        var buttonRightType: String,
        @SerializedName(value = "prefix_text")
        var prefixText: String,
        @SerializedName(value = "prefix_text_to")
        var prefixTextTo: String,
        var naming_tag: String? = null
) : Serializable
