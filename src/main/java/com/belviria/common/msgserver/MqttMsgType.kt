/*
 * Defines the string tags that name each kind of message carried over MQTT, held as compile-time
 * constants in one stateless object. The constants are split into general messages and, after the
 * marker comment, room messages. No two constants share a value, so a when-branch or map keyed on
 * them never has two entries collide. Most values use underscores, but a few use hyphens
 * ("video-invite-cancel", "pop-invite"), and comparing strings is sensitive to that punctuation.
 * Because const val is inlined at each use site, a changed value takes effect only where dependent
 * code is recompiled.
 */
package com.belviria.common.msgserver

/**
 * Only const members live here, so the object holds no state and no call order or initialisation
 * step matters before reading a value.
 */
object MqttMsgType {
    /**
     * 聊天，text图片视频语音礼物等
     */
    const val TEXT = "text"
    /**
     * "pop" is also the start of "pop_guidance", "pop_dialog" and "pop-invite", so only
     * whole-string comparison keeps this type apart from those three.
     */
    const val POP = "pop"

    /**
     * 系统通知
     */
    const val SYSTEM = "system"
    const val INFO = "info"
    /**
     * Value is the bare word "typing" with no prefix, unlike the chat_ group below, so a prefix
     * test on "chat_" will not catch it.
     */
    const val TYPING = "typing"

    /**
     * 视频通话邀请取消
     */
    const val VIDEO_INVITE_CANCEL = "video-invite-cancel"
    /**
     * 视频通话邀请拒绝
     */
    const val VIDEO_INVITE_REFUSE = "video-invite-refuse"
    /**
     * 强制更新
     */
    const val FORCE_UPDATE = "force_update"

    /**
     * 多人聊天
     */
    const val CHAT_TO = "chat_to"

    /**
     * 聊天开始 （遇见）
     */
    const val CHAT_START = "chat_start"

    /**
     * 聊天拒绝（遇见）
     */
    const val CHAT_REFUSE = "chat_refuse"

    /**
     * 取消聊天 （遇见）
     */
    const val CHAT_CANCEL = "chat_cancel"

    /**
     * 聊天记录（遇见）
     */
    const val CHAT_DATA = "chat_data"
    /**
     * 聊天结束（遇见）
     */
    const val CHAT_END = "chat_end"

    const val PARTY_FACE = "party_face"

    /**
     * The value repeats the constant name in lower case, the usual pattern here, which the room
     * section below often breaks.
     */
    const val MQTT_CHECK = "mqtt_check"

    /**
     * 登录过期
     */
    const val LOGIN_EXPIRED = "login_expired"

    /**
     * 小时榜排名
     */
    const val HOUR_RANK = "hour_rank"

    /**
     * 开始约会
     */
    const val START_DATING: String = "start_dating"

    /**
     * 约会成功
     */
    const val DATING_SUCCESS: String = "dating_success"

    /**
     * 约会结束
     */
    const val END_DATING: String = "end_dating"

    /**
     * 要求礼物后的确认消息
     */
    const val DEMAND_GIFT_DATING: String = "demand_gift_dating"

    /**
     * 银币更新
     */
    const val RENEWAL_COIN = "renewal_coin"

    /**
     * 日志分析触发
     */
    const val LOG_ANALYSIS = "log_analysis"

    const val SCREEN_RECORDING = "screen_recording"

    const val GAME_BID = "game_bid"
    const val GAME_DRAW = "game_draw"
    const val BLIND_AWARD = "blind_award"

    /**
     * 打赏任务完成进度
     */
    const val TASK_PROGRESS = "task_progress"

    /**
     * 心愿刷新
     */
    const val REFRESH_WISH = "refresh_wish"
    /**
     * Sits just above the room marker but has no room_ prefix, so grouping by position and
     * grouping by prefix give different sets.
     */
    const val NEW_USER_CARD = "new_user_card"

    //***************************房间消息*******************************

    /**
     * 房间公告
     */
    const val ROOM_ANN = "room_ann"

    /**
     * 房间文字消息
     */
    const val ROOM_TEXT = "room_text"
    const val ROOM_SPEAKER = "room_speaker"
    /**
     * The value "bullet" carries no room_ prefix although the constant is grouped with room
     * messages, so search by the value, not the name, when tracing this type.
     */
    const val ROOM_BULLET = "bullet"

    /**
     * 房间礼物消息
     */
    const val ROOM_GIFT_MSG = "gift"
    /**
     * The value "draw_log" shares no word with the constant name, and the "gift" value of
     * ROOM_GIFT_MSG above is also a substring of "group_gift", "luck_pool_gift" and
     * "multi_pk_gift".
     */
    const val ROOM_GIFT_AWARD = "draw_log"

    /**
     * Placed among room messages, yet the value has no room_ prefix.
     */
    const val MULTI_LOGIN = "multi_login"

    /**
     * 用户进入房间
     */
    const val ROOM_IN = "room_in"

    /**
     * 举报提示
     */
    const val ROOM_ALERT = "alert"

    /**
     * 强制断麦
     */
    const val ROOM_MIC_FORCE_OFF = "end_talk"

    /**
     * 踢出房间
     */
    const val ROOM_KICK = "room_kick"

    /**
     * 用户收藏房间
     */
    const val ROOM_USER_FAV = "user_fav"

    /**
     * 房间用户列表
     */
    const val ROOM_USER_LIST = "room_user_list"

    /**
     * 房间通话用户
     */
    const val ROOM_TALK_USER_LIST = "room_talk_user_list"

    /**
     * 邀请用户连麦
     */
    const val ROOM_INVITE_MIC = "room_invite_mic"

    /**
     * 想与你连麦
     */
    const val ROOM_MIC_AGREE = "room_mic_agree"

    /**
     * 拒绝邀请连麦
     */
    const val ROOM_INVITE_MIC_REFUSE = "room_invite_mic_refuse"

    const val ROOM_ROAD = "room_road"

    /**
     * 恢复直播
     */
    const val ROOM_CONTINUE_LIVE = "room_continue_live"

    /**
     * 关闭直播间
     */
    const val ROOM_END_LIVE = "room_end_live"

    /**
     * 暂停直播
     */
    const val ROOM_PAUSE_LIVE = "room_pause_live"

    /**
     * 开始直播
     */
    const val ROOM_START_LIVE = "start_live"

    /**
     * 直播间亲密度升级
     */
    const val ROOM_LEVEL_UP = "room_user_level_up"

    /**
     * 设置用户为禁言状态
     */
    const val ROOM_SET_SHUT_UP = "room_set_shut_up"

    /**
     * 解除用户禁言状态
     */
    const val ROOM_UNSET_SHUT_UP = "room_unset_shut_up"

    /**
     * 设置管理
     */
    const val ROOM_SET_ADMIN = "room_set_admin"

    /**
     * 解除管理
     */
    const val ROOM_UNSET_ADMIN = "room_unset_admin"

    /**
     * 上榜 宣传房间
     */
    const val ROOM_WARD_STAR = "room_ward_star"

    /**
     * 房间礼物定向（群发）礼物消息
     */
    const val ROOM_GROUP_GIFT_MSG = "group_gift"

    /**
     * 幸运礼物消息
     */
    const val LUCK_POOL_GIFT = "luck_pool_gift"

    /**
     * 幸运礼物奖池更新
     */
    const val LUCK_POOL = "luck_pool"

    /**
     * 幸运礼物池刷新
     */
    const val LUCK_POOL_REFRESH = "luck_pool_refresh"

    /**
     * "lucky_box" differs from the "luck_pool" family by one letter, so a prefix test on
     * "luck_pool" leaves it out while one on "luck" takes it in.
     */
    const val LUCKY_BOX = "lucky_box"

    /**
     * 房间礼物动效消息
     */
    const val ROOM_MOTION = "motion"

    /**
     * 活动PK对战
     */
    const val ACTIVITY_PK_BATTLE = "activity_pk_battle"
    const val ANSWER_ACTIVITY_BATTLE = "answer_activity_battle"

    /**
     * 火箭发射特效
     */
    const val ROOM_FIREWORK_DATA = "firework_data"

    /**
     * 个人魅力值变更
     */
    const val POWER_VALUE = "power_value"

    /**
     * 直播间上榜通知
     */
    const val ROOM_RANK_TOP = "room_rank_top"

    const val HOST_CLEAN_ROOM_MESSAGE = "host_clean_room_message"

    /**
     * 房间贴图
     */
    const val LIVE_CHARTLET = "live_chartlet"

    /**
     * 房间用户收藏房间消息
     */
    const val FAV_REMOTE = "fav_remote"

    /**
     * 用户财富等级升级
     */
    const val USER_WEALTH_LEVEL_UP = "user_wealth_level_up"

    const val NEW_USER_AWARD = "new_user_award"
    /**
     * These are independent constants, not an enum, so their order has no effect and no
     * exhaustiveness check covers a when over the pk_ values.
     */
    const val PK_INFO = "pk_info"
    const val PK_APPLY = "pk_apply"
    const val PK_REFUSE = "pk_refuse"
    const val PK_ACCEPT = "pk_accept"
    const val PK_CONN = "pk_conn"
    const val PK_FINISH = "pk_finish"
    const val PK_QUIT = "pk_quit"

    /**
     * pk 取消和其他人pk  此消息推送给 发起pk 的人
     */
    const val PK_CANCEL = "pk_cancel"
    /**
     * "pk_punish" and "pk_kill_notice" start with the same "pk_" as the group above, so a prefix
     * test on "pk_" catches all eleven of them.
     */
    const val PK_PUNISH = "pk_punish"
    const val PK_KILL_NOTICE = "pk_kill_notice"
    const val PK_OFFICIAL_ONLINE = "pk_official_online"

    /**
     * 所有请求连麦消息都会被忽略
     */
    const val ON_TALK = "on_talk"

    /**
     * 所有请求连麦消息都不会被忽略
     */
    const val OFF_TALK = "off_talk"


    const val CMD = "cmd"

    /**
     * 交互通知
     */
    const val INTERACTIVE_NOTICE = "interactive_notice"

    /**
     * 更新任务状态
     */
    const val UPDATE_TASK_STATUS = "update_task_status"

    /**
     * The constant name drops the "_notice" suffix that the value carries.
     */
    const val VIDEO_SCREENSHOT = "video_screenshot_notice"


    /**
     * 超级派对状态
     */
    const val SUPER_PARTY_STATUS = "super_party_status"
    /**
     * PK助攻
     */
    const val PK_ASSIST = "pk_assist"
    /**
     * 全场雷达计分
     */
    const val PK_BOTH_SCREEN_REPLY = "live_pk_both_screen_reply"
    /**
     * 全场雷达请求PK
     */
    const val PK_BOTH_SCREEN_APPLY = "live_pk_both_screen"
    /**
     * 多人PK
     */
    const val MULTI_PK = "multi_pk"
    /**
     * 多人PK链接信息
     */
    const val MULTI_PK_CONNECT = "multi_pk_connect"
    /**
     * 多人PK信息文本
     */
    const val MULTI_PK_MESSAGE_TEXT = "multi_pk_text"
    /**
     * 多人PK信息礼物
     */
    const val MULTI_PK_MESSAGE_GIFT = "multi_pk_gift"

    /**
     *被强制需要更新支付相关字段
     */
    const val PAY_NOTIFY = "google_callback"

    /**
     *新手引导弹窗
     */
    const val POP_GUIDANCE = "pop_guidance"

    /**
     *新手登录任务
     */
    const val POP_GET_TASK = "system_get_award_notice"

    /**
     *初充推送
     */
    const val POP_FIRST_PAY = "system_first_pay_prize"

    /**
     * 初充活动结束
     */
    const val FINISH_SUM_UPDATE = "finish_sum_update"

    /**
     * 许愿奖励
     */
    const val WISH_FINISH_AWARD_MSG = "wish_finish_award_msg"
    /**
     * This type and WISH_FINISH_AWARD_MSG use the same words in a different order but are separate
     * types, as "finish_wish_award" and "wish_finish_award_msg" show.
     */
    const val FINISH_WISH_AWARD = "finish_wish_award"

    /**
     * 明牌
     */
    const val CARD_END_TIP = "card_end_tip"

    /**
     * 邀请弹窗
     */
    const val POP_INVITE = "pop-invite"

    /**
     * 幸运礼物池额度达到上限
     */
    const val LUCK_POOL_REFRESH_MAX = "refresh_max_luck_pool"

    /**
     * 用户上榜广播
     */
    const val LIVE_NEWS_BROADCAST = "global_broadcast_star_news"

    /**
     * Value matches the constant name in lower case, with no prefix tying it to either section.
     */
    const val DATA_FILLING_POINT = "data_filling_point"
    /**
     * "pop_dialog" shares the "pop" start with POP and POP_INVITE but is a distinct whole string.
     */
    const val POP_DIALOG = "pop_dialog"

    /**
     *  礼物馆入口刷新
     */
    const val REFRESH_GIFT_HALL = "gift_hall_entry"
}
