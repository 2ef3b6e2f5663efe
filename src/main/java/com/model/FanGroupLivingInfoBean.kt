/*
 * Describes a fan group's live-room and chat state as one response model that Gson fills from JSON
 * keys. Live history nests three levels deep and ends in a link. Fields without @SerializedName
 * use their own property names as JSON keys.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * Most yes/no flags are strings such as "0" or "1", but ban_status, in_chat_group, group_type and
 * close_notice are Ints, so compare each flag with the matching type.
 */
data class FanGroupLivingInfoBean(
    @SerializedName("last_live_at")
    var last_live_at: String? = "",
    @SerializedName("avatar")
    var avatar: String? = "",
    @SerializedName("is_live")
    var is_live: String? = "0",
    @SerializedName("room_type")
    var room_type: String? = "",
    @SerializedName("room_cover")
    var room_cover: String? = "",
    @SerializedName("in_room_server")
    var in_room_server: String? = "",
    @SerializedName("history_list")
    var history_list: HistoryListBean?, //直播历史
    @SerializedName("ban_status")
    var ban_status: Int?, //是否被禁言【0=未禁|1=禁言|2封号】
    @SerializedName("is_admin")
    var is_admin: String = "0",//【0=不是|1=是】是否为管理员
    @SerializedName("game_max_fruit")
    var gameMaxFruit: String = "0",//【0=不是|1=是】水果拉霸游戏
    @SerializedName("game_max_fastthree")
    var gameMaxFastthree: String = "0",//【0=不是|1=是】快三游戏
    @SerializedName("game_max_goldenflower")
    var gameMaxGoldenFlower: String = "0",//【0=不是|1=是】炸金花游戏
    @SerializedName("game_max_slotgame")
    var gameMaxSlotGame: String = "0",//【0=不是|1=是】lucky8游戏
    @SerializedName("in_chat_group")
    var in_chat_group: Int = 0,//【0=否|1=是】是否进入聊天组
    //群组分类
    public var group_type: Int = 0, //【0=粉丝群|1=主题群】

    //禁言原因
    var ban_reason: String? = null,

    //粉丝群公告
    var notice: String? = "",

    //粉丝群公告跳转连接
    var notice_url: String? = "",

    //是否隐藏公告 【0=不隐藏|1=隐藏】
    var close_notice: Int? = 0,
) : BaseResponseMode() {

    /**
     * is_show is a non-null Int, while action may be absent.
     */
    data class HistoryListBean(
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("is_show")
        var is_show: Int,
        @SerializedName("action")
        var action: ActionBean?
    ) {
        /**
         * Because action and params are both nullable, read the link as action?.params?.link.
         */
        data class ActionBean(
            @SerializedName("params")
            var params: ParamsBran?
        ) {
            /**
             * link has no annotation, so its JSON key is "link".
             */
            data class ParamsBran(
                var link: String? = ""
            )
        }
    }


}
