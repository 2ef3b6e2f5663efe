package com.belviria.common.constants

/**
 * 来源(created_in)，随请求上报
 */
enum class CreateInType(val value: String) {
    ROOM("room"),
    DATING("dating"),
    CALL_INVITE("call_invite"),
    RANDOM_BTN("random_btn"),
    DYNAMIC("dynamic"),
    MAIN("main"),
    HOME_PAGE("home_page"),
    CALL_VIDEO_CHAT("call_video_chat"),
    CALL_POP_CHAT("call_pop_chat"),
    VOICE("voice"),
    CHAT_ACTIVITY("chat_activity"),
    PM_CHAT("pm_chat"),
    CHAT_SEND_MESSAGE("chat_send_message"),
    HOT_LIST("hot_list"),
    CALL_POP_VOICE_CHAT("call_pop_voice_chat"),
    CALL_VIDEO_ROOM("call_video_room"),
    MATCH_HISTORY_VIDEO("match_history_video"),
    LUCK_POOL("luck_pool"),
    UNKNOWN("unknown"),
    BUY_LIMO("buy_limo"),
    BUY_WARD("buy_ward"),
    RECHARGE("recharge"),
    FIRST_RECHARGE_DIALOG("first_recharge_dialog"),
    NEW_LIST("new_list"),
    NEARBY_LIST("nearby_list"),
    FAV_LIST("fav_list"),
    GIFT_WALL("gift_wall"),
    MATCH_HISTORY_VOICE("match_history_voice"),
    CALL_VIDEO_ING("call_video_ing"),
    CALL_VOICE_ING("call_voice_ing"),
    VIDEO_CHAT_ASK_GIFT_DIALOG("video_chat_ask_gift_dialog"),
    VOICE_CHAT_ASK_GIFT_DIALOG("voice_chat_ask_gift_dialog")
}
