/*
 * Describes the JSON payload for entering a room and maps it onto Kotlin objects with Gson. Each
 * constructor property is bound to a JSON key by its @SerializedName annotation, so renaming a
 * property leaves the wire format unchanged. Changing an annotation value breaks the mapping.
 * RoomInBean is the top-level object and extends BaseResponseMode. Three nested data classes model
 * vehicle effects, room icons and wishes, each as its own JSON object.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties declared as var can be changed after parsing, while val ones stay fixed. The id
 * property accepts either the "id" or "uid" key, and isInLive accepts "is_in_live" or "is_live",
 * so payloads using either spelling fill the same field. Several properties are numeric flags or
 * counters stored as Int, while isFav, isInLive and the live level values are kept as String.
 * Callers must compare them in their stored form, not as booleans. Properties with defaults, such
 * as seatCount = 0 or livePlayPrefix = "", only take those values when the object is built through
 * the Kotlin constructor without that argument.
 */
data class RoomInBean(
    @SerializedName("super_party") var superParty: SuperParty? = null,
    @SerializedName("daily_signin") val dailySignin: DailySignin?,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("game_link") val game_link: String? = "",
    @SerializedName("fans_club_isJoin") var fansClubIsJoin: Int,
    @SerializedName("room_activity_list") val room_activity_list: List<MiniGameList>?,
    @SerializedName("gender") val gender: String,
    @SerializedName("age") val age: Int,
    @SerializedName("country_number") val countryNumber: String,
    @SerializedName(value = "id", alternate = ["uid"]) val id: String,
    @SerializedName("income") val income: String,
    @SerializedName("is_fav") var isFav: String,
    @SerializedName(value = "is_in_live", alternate = ["is_live"]) var isInLive: String,
    @SerializedName("seat_count") var seatCount: Int = 0,
    @SerializedName("live_level") var liveLevel: String,
    @SerializedName("live_level_percent") var liveLevelPercent: String,
    @SerializedName("live_next_level") var liveNextLevel: String,
    @SerializedName("live_play_prefix") val livePlayPrefix: String = "",
    @SerializedName("live_play_suffix") val livePlaySuffix: String = "",
    @SerializedName("live_push_prefix") val livePushPrefix: String = "",
    @SerializedName("live_push_suffix") val livePushSuffix: String? = "",
    @SerializedName("push_stream_url") val pushStreamUrl: String,
    @SerializedName("live_play_type") val livePlayType: String?,
    @SerializedName("live_play_url") val livePlayUrl: String?,
    @SerializedName("audio_play_url") val audioPlayUrl: String = "",
    @SerializedName("show_dating_call_button") val showDatingCallButton: Int = 0,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("pk_info") val pkInfoEntity: PkInfoEntity? = null,
    @SerializedName("room_background") var roomBackground: String,
    @SerializedName("room_chat_topic") var roomChatTopic: ArrayList<String>,
    @SerializedName("room_cover") val roomCover: String,
    @SerializedName("room_enter_cover") val roomEnterCover: String,
    @SerializedName("room_talk_state") var roomTalkState: Int,
    @SerializedName("fans_club_talk_required") var fansClubTalkRequired: Int,
    @SerializedName("room_type") var roomType: String? = null,
    @SerializedName("show_pk") val showPk: Int,
    @SerializedName("stream_id") val streamId: String = "",
    @SerializedName("talk_video") val talkVideo: Int,
    @SerializedName("room_video_state") val roomVideoState: Int = 0,
    @SerializedName("user") val user: UserInfo,
    @SerializedName("bottom_game_type") val bottomGameType: String = "",
    @SerializedName("ward_star") val wardStar: UserInfo?,
    @SerializedName("watch_live_task") var watchLiveTask: WatchLiveTask?,
    @SerializedName("treasure_task") var treasureTask: TreasureTask?,
    @SerializedName("room_server") var roomServer: String?,
    @SerializedName("lang") var lang: String?,
    @SerializedName("country") var country: String?,
    @SerializedName("screen_shot_interval") var screenShotInterval: Int?,
    @SerializedName("pk_stream_channel") var pkStreamChannel: String?,
    @SerializedName("display_status") val displayStatus: String = "",
    @SerializedName("live_house") val liveHouse: Boolean = false,
    @SerializedName("show_income") val showIncome: Int = 0
) : BaseResponseMode() {

    // Limo implements java.io.Serializable, so it can go through Java serialization, for example
    // inside an Android Bundle. Every type it holds is a String, which is itself serializable.
    // Android and iOS animations each carry their own resource and time field. The timing values,
    // sound_time and the *_time keys, are parsed as String rather than numbers. Video effects come
    // in separate 1080p and 540p variants. Only the animation fields and cartoonPag are nullable.
    data class Limo(
        @SerializedName("animation_android") val animationAndroid: String?,
        @SerializedName("animation_android_time") val animationAndroidTime: String?,
        @SerializedName("animation_ios") val animationIos: String?,
        @SerializedName("animation_ios_time") val animationIosTime: String?,
        @SerializedName("expensive") val expensive: String,
        @SerializedName("image") val image: String,
        @SerializedName("name") val name: String,
        @SerializedName("ride") val ride: String,
        @SerializedName("sound") val sound: String,
        @SerializedName("sound_time") val soundTime: String,
        @SerializedName("video_effect_1080p") val videoEffect1080p: String,
        @SerializedName("video_effect_540p") val videoEffect540p: String,
        @SerializedName("pag_resource") val pagResource: String,
        @SerializedName("cartoon_pag") val cartoonPag: String? = null
    ) : Serializable

    // RoomIcon binds four string keys, title, icon, action and type, all non-nullable. Unlike
    // Limo, it does not implement Serializable.
    data class RoomIcon(
        @SerializedName("title") val title: String,
        @SerializedName("icon") val icon: String,
        @SerializedName("action") val action: String,
        @SerializedName("type") val type: String
    )

    // Wish stores coin and status as Int but progress as String. It keeps both wid and wish_id as
    // separate fields, mapped from distinct keys.
    data class Wish(
        @SerializedName("coin") val coin: Int,
        @SerializedName("icon") val icon: String,
        @SerializedName("name") val name: String,
        @SerializedName("progress") val progress: String,
        @SerializedName("status") val status: Int,
        @SerializedName("wid") val wid: String,
        @SerializedName("wish_id") val wishId: String
    )
}
