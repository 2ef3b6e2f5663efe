/*
 * Models one incoming message as Gson deserializes it, with sender and receiver, a nested `Data`
 * payload and display rules. Fields tagged with `RawStringJsonAdapter` keep their JSON as text,
 * and computed getters parse that text through `JSONUtil` each time they are read. `ShowRule` and
 * its nested `Level` and `Range` describe display conditions by language, country, room,
 * probability and level ranges. The classes implement `Serializable` so a parsed message can be
 * serialized whole.
 */
package com.model

import com.belviria.common.json.IntegerTypeAdapter
import com.belviria.common.json.RawStringJsonAdapter
import com.belviria.common.utils.JSONUtil
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

/**
 * `msg_id` is declared `Any`, so it holds whatever value deserialization produced for it; its
 * default is the `Int` 0.
 */
data class ReceiveData (
    var msg_id: Any = 0,

    var type: String? = null,

    var category: String? = null,

    var chat_relation_type: String? = null,

    var data: Data? = null,

    var to: ReceiverUser? = null,

    var is_push: Int = 0,

    var from: ReceiverUser? = null,

    var lang: String? = null,

    var toast: String? = null,

    @JsonAdapter(RawStringJsonAdapter::class)
    private var no_show: String? = null,

    @JsonAdapter(RawStringJsonAdapter::class)
    private var no_show_and: String? = null,

    @JsonAdapter(RawStringJsonAdapter::class)
    private var only_show_or: String? = null,

    var only_show: ShowRule? = null,

    @JsonAdapter(RawStringJsonAdapter::class)
    var extra: String? = null,
    /**
     * 表示亲密度
     */
    var friend_level_percent: String? = null,

    /**
     * 默认状态下，展示的亲密度等级
     */
    var friend_level: String? = null,

    /**
     * 1:online
     * 2:offline
     */
    @JsonAdapter(IntegerTypeAdapter::class)
    var is_online: Int = 0,

    /**
     * 服务器发送此消息的时间戳(Server Timestamp)
     */
    var s_t_ms: Long = 0,

    /**
     * 新配对 标示
     * 1:标识
     */
    var is_new: Int = 0,

    /**
     * 新配对 展示天数
     */
    var effective_day: Int = 0,

    /**
     * 创建的时间
     */
    var created_at_ms: Long = 0
) : Serializable {

    /**
     * Parses the raw JSON in [extra]; null when it is blank, "null", "\"\"" or malformed.
     */
    val extraModel: Extras?
        get() {
            // The getter has no backing field, so every read parses again and returns a new
            // object; cache the result if it is read often.
            try {
                // The checks are literal string comparisons run before any parsing: `{"k":1}`
                // passes all three and goes to `JSONUtil`, while the four letters null or the
                // two-character `""` stop early with null. The `!!` cannot throw because
                // `isNullOrEmpty` already returned false.
                return if (!extra.isNullOrEmpty() && extra != "null" && extra != "\"\"") JSONUtil.fromJSON(extra!!, Extras::class.java) else null
            } catch (e: JsonSyntaxException) {
                // Only `JsonSyntaxException` is caught; any other exception type propagates to the
                // caller of `extraModel`.
                return null
            }

        }

    /**
     * Parses the raw JSON in [no_show]; null when it is blank, "null", "\"\"" or malformed.
     */
    val noShow: ShowRule?
        get() {
            // `no_show` is private, so outside code reads it only through this parsed view.
            try {
                // The guards and parsing follow the same pattern as `extraModel`, but the target
                // type here is `ShowRule`.
                return if (!no_show.isNullOrEmpty() && no_show != "null" && no_show != "\"\"") JSONUtil.fromJSON(no_show!!, ShowRule::class.java) else null
            } catch (e: JsonSyntaxException) {
                return null
            }

        }

    /**
     * Parses the raw JSON array in [no_show_and]; an empty list when it is blank, "null", "\"\"" or malformed.
     */
    val noShowAnd: ArrayList<ShowRule>
        get() {
            // Each read builds a new `ArrayList`, so changes made to the returned list are lost on
            // the next read.
            try {
                // A blank or `"null"` value gives an empty list rather than null, so callers can
                // iterate without a null check. `[{"p":"0.5"}]` becomes a one-element list.
                return if (!no_show_and.isNullOrEmpty() && no_show_and != "null" && no_show_and != "\"\"") ArrayList(JSONUtil.fromJSONArray(no_show_and!!, ShowRule::class.java)) else ArrayList()
            } catch (e: JsonSyntaxException) {
                // A malformed array gives the same empty list as missing input, so callers cannot
                // tell the two cases apart.
                return ArrayList()
            }

        }

    /**
     * Parses the raw JSON in [only_show_or]; null when it is blank, "null", "\"\"" or malformed.
     */
    val onlyShowOr: ShowRule?
        get() {
            // Unlike `only_show`, which Gson fills as a typed `ShowRule`, `only_show_or` arrives
            // as raw text and is parsed here on demand.
            try {
                return if (!only_show_or.isNullOrEmpty() && only_show_or != "null" && only_show_or != "\"\"") JSONUtil.fromJSON(only_show_or!!, ShowRule::class.java) else null
            } catch (e: JsonSyntaxException) {
                return null
            }

        }


    /**
     * The properties are `val`s that Gson fills from JSON. A list that is absent stays null, which
     * differs from an empty list.
     */
    class ShowRule (
        /**
         * 用户语言环境
         */
        val lang: ArrayList<String>? = null,
        /**
         * 国家
         */
        val country: ArrayList<String>? = null,
        /**
         * 当前房间语言
         */
        val room_lang: ArrayList<String>? = null,
        /**
         * 当前房间国家
         */
        val room_country: ArrayList<String>? = null,
        /**
         * 依据一个概率展示
         */
        val p: String? = null,

        /**
         * 按等级展示
         */
        val level: Level? = null
    ) : Serializable {

        /**
         * 按等级展示
         */
        class Level (
            val live_level: Range? = null,
            val wealth_level: Range? = null
        ) : Serializable{
            /**
             * All parameters have defaults, so Kotlin generates a no-arg constructor that Gson can
             * use. With it, `{"min":5}` yields min 5 and max 200.
             */
            class Range (
                /**
                 * 等级下限
                 */
                val min: Int = 0,
                /**
                 * 等级上限
                 */
                val max: Int = 200
            )
        }
    }


    /**
     * The payload fields change with the message type. Fields tagged with `RawStringJsonAdapter`
     * (`data`, `custom`, `group`, `reminderUsers`, `fields`, and in the body `custom_button` and
     * `item`) hold unparsed JSON text that callers decode themselves.
     */
    class Data (
        var replyUser: String? = null,

        var text: String? = null,

        var id: String? = null,

        var action: String? = null,

        var filename: String? = null,

        var path: String? = null,

        var content: String? = null,

        var fei_intro: String? = null,

        var card_intro: Int = 0,

        var master_id: String? = null,

        var jia_chat_type: String? = null,

        var intro: String? = null,

        var title: String? = null,

        var name: String? = null,

        var gift_id: String? = null,

        var price: String? = null,

        var width: Float? = null,

        var height: Float? = null,

        var duration: String? = null,

        var video_chat_status: Int? = null,

        var room_cover: String? = null,

        var chat_room_id: String? = null,

        var video_chat_ji_jia_text: String? = null,

        var coin_chat_id: String? = null,

        var type: String? = null,

        var mtime: String? = null,

        /**
         * 1: 新特效
         */
        var new: String? = null,

        var stream_id: String? = null,

        var room_background: String? = null,

        /**
         * 音视频real server信息
         */
        var live_play_prefix: String? = null,

        var live_play_suffix: String? = null,

        var live_push_prefix: String? = null,

        var live_push_suffix: String? = null,

        var live_audio_suffix: String? = null,

        /**
         * 聊天安全策略 免费文案
         */
        var chat_to_tips: String? = null,

        /**
         * 是否可免费聊天 1可以 0不行
         */
        var can_free_chat: String? = null,

        /**
         * 视频聊天免费次数
         */
        var video_chat_free_times: Int? = null,

        /**
         * 自动连聊开始
         */
        var auto_chat_start: String? = null,

        /**
         * 视频特效
         */
        var effect_audio: String? = null,

        var effect_length: String? = null,

        var effect_pic: String? = null,

        var video_effect_540p: String? = null,

        var video_effect_1080p: String? = null,

        var effect_pic_ios: String? = null,

        /**
         * 视频特效前缀
         */
        var prefix_text: String? = null,

        /**
         * 点赞特效前缀
         */
        var prefix_text_to: String? = null,

        /**
         * 女生是否收到红点 1: have read   2: not read(red dot)
         */
        var number: Int? = null,

        var cover: String = "",

        @JsonAdapter(RawStringJsonAdapter::class)
        var data: String? = null,

        var localEmMsgId: String? = null,

        @JsonAdapter(RawStringJsonAdapter::class)
        var custom: String? = null,

        @JsonAdapter(RawStringJsonAdapter::class)
        val group: String? = null,

        val coin: MsgData.CoinLog? = null,

        var translateContent: String? = null,

        var to_id: String? = null,

        var btn_text: String? = null,
        var prizes: ArrayList<Prize> = ArrayList(),
        var big_img: String? = null,
        var under_img: String? = null,
        var avatar: String? = null,
        var notification_action: String? = null,

        @JsonAdapter(RawStringJsonAdapter::class)
        var reminderUsers: String? = null,

        /**
         * fields: 具体自定义的字段
         */
        @JsonAdapter(RawStringJsonAdapter::class)
        var fields: String? = null,
        var jump_desc: String? = null,
        var jump_url: String? = null,
        var img_url: String? = null,
        var desc: String? = null,
        var notify_time: String? = null,
        var btn_action: String? = null,
        var button_text: String? = null,

        var nickname: String? = null,
        var uid: String? = null,
        var vip_service_evalute_finish: Boolean? = false,
        var vip_service_evalute_score: Int? = 0,
        var score_id:String? = null


    ) : Serializable {

        // The properties declared in the class body are not constructor parameters, so they can
        // only be set by deserialization or by assignment after construction.
        var summary: String? = null

        // `formatted_content` starts as an empty string rather than null, so a message without it
        // yields `""`.
        var formatted_content:String? = ""

        /**
         * 左下角(标签): 接单/空闲中
         */
        val bottom_text_left: String = ""
        /**
         * 右下角活动提示(跳转链接): 个人任务 5/10 聊天
         */
        val bottom_text_right: String = ""

        /**
         * 聊天 Banner，包括 baner 的背景、文案、文案样式
         * {"background_image_url": "", "text": "小屋只允许男生进入哦", "text_style": {"text_color": "#000000", "wrong_color": "#FF0000"}}
         */
        @JsonAdapter(RawStringJsonAdapter::class)
        var custom_button: String? = null
        // `isSayHello` stays 0 when the JSON has no matching key.
        var isSayHello: Int = 0

        /**
         * 会话ID
         */
        var dating_id: String? = ""

        // `item` keeps its JSON as text, like the other raw-string fields, and no getter in this
        // class parses it.
        @JsonAdapter(RawStringJsonAdapter::class)
        var item: String? = null

        // `tips_content` has no default text and stays null when the key is absent.
        var tips_content:String? = null
        // `ui_type` is kept as a plain string, and nothing in this class reads or interprets it.
        var ui_type :String? = null
        // Unlike `item`, `private_dynamic` is deserialized directly into a typed object when the
        // message is parsed.
        var private_dynamic: PrivateDynamicShareInfo? = null
    }


}
