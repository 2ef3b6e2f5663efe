package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *
 * 用户列表数据
 *
 * @property talkUserCount 麦上用户数量
 * @property wantTalkUserListData 上麦申请用户列表
 * @property wantTalkUserCount 上麦申请用户数量
 * @property talkUserListData 麦上用户列表
 * @constructor Create empty Talk user list
 */
data class TalkUserList(
    @SerializedName("online_count")
    val onlineCount: Int = 0,

    @SerializedName("owner_mute")
    val ownerMute: String = "",

    @SerializedName("want_talk_user")
    val wantTalkUserListData: List<TalkUser>? = null,

    @SerializedName("want_talk_user_count")
    val wantTalkUserCount: Int = 0,

    @SerializedName("talk_user")
    val talkUserListData: List<TalkUser>? = null,

    @SerializedName("talk_user_count")
    val talkUserCount: Int = 0,

    /**
     * 座位列表数据
     */
    @SerializedName("seat_list_data")
    val seatListData: List<SeatListDataItem>? = null,

    /**
     * master_video
     * 1 打开
     * 0 关闭
     */
    @SerializedName("master_video")
    val masterVideo: Int = 1,

    @SerializedName("room_video_state")
    val roomVideoState: Int = 0,
    @SerializedName("time")
    val time: Long = 0L,
    /**
     * 0 离线
     * 1 在线
     */
    @SerializedName("master_online")
    val masterOnline: Int = 0,

    @SerializedName("master_money")
    val masterMoney: String = "",

    @SerializedName("queue")
    val queue: Int = 0,

    /**
     * room号
     */
    var roomId: String = "",

    /**
     * 中央主播信息
     */
    @SerializedName("host_info")
    val hostInfo: TalkUser? = null,


) : Serializable
