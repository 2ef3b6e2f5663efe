/*
 * Describes the JSON payload for entering a room as Kotlin data classes that Gson fills in through
 * their SerializedName keys. RoomInInfo is the top-level object and extends BaseResponseMode.
 * RoomAnn and its nested Data, Content, From and To classes mirror a message object, and FavUser
 * and MultiPKEntityData are small nested records that RoomInInfo holds.
 */
package com.model

import com.belviria.common.json.RawStringJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The id is read from the key "id" or, failing that, "uid". The room_msg_history text is parsed
 * through RawStringJsonAdapter, not Gson's default String handling. Only pkInfoEntity and
 * treasureTask are var, so they can be replaced after parsing; every other field is fixed. Both
 * pk_info and pk_single map to the same PkInfoEntity type.
 */
data class RoomInInfo(
    @SerializedName(alternate = ["uid"], value = "id")
    val id: String,
    @SerializedName("room_activity_list")
    val room_activity_list: List<MiniGameList>?,
    @SerializedName("anchor_icons")
    val anchorIcons: List<AnchorIconsItem>?,
    @SerializedName("pk_info")
    var pkInfoEntity: PkInfoEntity? = null,
    @SerializedName("pk_single")
    val pkSingleInfoEntity: PkInfoEntity? = null,
    @SerializedName("room_ann")
    val roomAnn: RoomAnn,
    @SerializedName("room_msg_history")
    @JsonAdapter(RawStringJsonAdapter::class)
    val roomMsgHistory: String?,
    @SerializedName("treasure_task")
    var treasureTask: TreasureTask?,
    @SerializedName("multi_pk_message")
    val multiPkMessage: MultiPKEntityData?,
    @SerializedName("multi_fav")
    val multiFav: List<FavUser>,
    @SerializedName("multi_pk_show")
    val multiPkShow: Int = 0,
    @SerializedName("pk_message_timeout")
    val pkMessageTimeout: Long? = 0L,
    @SerializedName("super_party")
    val superParty: SuperPartyEntrance? = null,
    @SerializedName("gift_hall")
    val giftHall: GiftHall? = null,
    @SerializedName("wish_info")
    val wishInfo: WishInfoEntity? = null,
    @SerializedName("answer_activity")
    val answerActivity: AnswerActivity? = null,
    @SerializedName("lucky_boxes")
    val luckyBoxes: List<LuckyBox>? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("screen_recording")
    val screenRecording: Int? = 1
) : BaseResponseMode() {

    // One multi_fav entry. Here uid is an Int, while RoomInInfo.id is a String. isFav is 0 when
    // built in Kotlin without that argument.
    data class FavUser(
        val uid: Int,
        @SerializedName("is_fav")
        val isFav: Int = 0
    )

    // Pairs an action string with an optional MultiPKEntity payload. Either value may be null.
    data class MultiPKEntityData(
        val action: String?,
        val data: MultiPKEntity?
    )

    // The room_ann message. Its extra value goes through RawStringJsonAdapter in the same way as
    // roomMsgHistory.
    data class RoomAnn(
        @SerializedName("msg_id")
        val msgId: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("lang")
        val lang: String,
        @SerializedName("category")
        val category: String,
        @SerializedName("chat_relation_type")
        val chatRelationType: Int,
        @SerializedName("unread")
        val unread: Int,
        @SerializedName("is_push")
        val isPush: Int,
        @SerializedName("data")
        val data: Data,
        @SerializedName("to")
        val to: To,
        @SerializedName("from")
        val from: From,
        @SerializedName("extra")
        @JsonAdapter(RawStringJsonAdapter::class)
        val extra: String?,
    ) {
        /**
         * The nested data object: an action string plus a Content payload.
         */
        data class Data(
            @SerializedName("action")
            val action: String,
            @SerializedName("data")
            val data: Content
        ) {
            data class Content(
                @SerializedName("text")
                val text: String
            ) {
                /**
                 * Overrides the generated data-class text, so a Content with text "hi" prints as
                 * "Data(text=hi)" rather than "Content(text=hi)".
                 */
                override fun toString(): String = "Data(text=$text)"
            }
        }

        /**
         * The sender's profile. All of its level and percent values are plain Ints.
         */
        data class From(
            @SerializedName("uid")
            val uid: Int,
            @SerializedName("nickname")
            val nickname: String,
            @SerializedName("avatar")
            val avatar: String,
            @SerializedName("gender")
            val gender: Int,
            @SerializedName("live_level")
            val liveLevel: Int,
            @SerializedName("wealth_level")
            val wealthLevel: Int,
            @SerializedName("rich_level")
            val richLevel: Int,
            @SerializedName("user_wealth_next_level")
            val userWealthNextLevel: Int,
            @SerializedName("user_wealth_level_percent")
            val userWealthLevelPercent: Int
        )

        /**
         * Holds only the room id of the destination, as a String.
         */
        data class To(
            @SerializedName("room_id")
            val roomId: String
        )
    }
}
