/*
 * Maps a message type string to the chat entity class for that message and gives every entity the
 * VIDEO UI type. Several type strings share one class, and only some constructors also receive the
 * type string. Unknown types give null.
 */
package com.norravo.common.model

import com.norravo.common.model.CommonChatEntity.UIType

/**
 * Holds no state, so getChatEntity needs no setup before use.
 */
object ChatEntityFactory {


    /**
     * 根据消息类型创建聊天实体
     */
    fun getChatEntity(
        type: String,
        roomId: String,
        data: String
    ): CommonChatEntity? {
        // The UI type is fixed here, so every entity this factory builds is VIDEO.
        val uiType: UIType = UIType.VIDEO
        // Matching is exact and case-sensitive. For example, "gift" yields GiftChatEntity, while
        // "system" and "lucky_box" both yield RoomSystemEntity, which, unlike GiftChatEntity, is
        // also passed the type.
        return when (type) {
            "wish_finish_award_msg", "room_text", "multi_pk_text", "text" ->
                RoomTextEntity(uiType, roomId, data)
            "room_set_admin", "room_kick", "room_user_level_up", "user_fav",
            "room_unset_admin", "user_wealth_level_up", "room_unset_shut_up",
            "room_set_shut_up" ->
                RoomOperaEntity(uiType, type, roomId, data)
            "draw_log", "blind_award", "game_draw" ->
                AwardChatEntity(uiType, type, roomId, data)
            "multi_pk_gift", "gift", "group_gift" ->
                GiftChatEntity(uiType, roomId, data)
            "start_live" ->
                RoomStartLiveEntity(uiType, roomId, data)
            "bullet" ->
                RoomBulletEntity(uiType, roomId, data)

            "motion" ->
                RoomMotionOldEntity(uiType, roomId, data)
            "room_road" ->
                RoomRoadEntity(uiType, roomId, data)
            "system",
            "lucky_box" ->
                RoomSystemEntity(uiType, type, roomId, data)
            "fav_remote" ->
                FavAnchorEntity(uiType, roomId, data)
            "host_clean_room_message" ->
                HostCleanRoomMessageEntity(uiType, type, roomId, data)
            "alert" ->
                RoomAlertEntity(uiType, roomId, data)
            "party_face" ->
                RoomMotionEntity(uiType, roomId, data)
            "room_speaker" ->
                RoomHornEntity(uiType, roomId, data)
            "firework_data" ->
                RoomFireworkEntity(uiType, roomId, data)
            "power_value" ->
                FireValueEntity(uiType, roomId, data)
            "room_in" ->
                RoomInEntity(uiType, roomId, data)
            "end_talk" ->
                RoomEndTalkEntity(uiType, roomId, data)
            else -> null
        }
    }
}
