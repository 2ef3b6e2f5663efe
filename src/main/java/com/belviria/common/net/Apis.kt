/*
 * Holds the app's network addresses in one singleton: fixed host roots, two mutable hosts, and
 * many relative endpoint strings, most in "segment/action" form. A request URL is built by passing
 * a path to getApiFullUrl, which prefixes whatever apiHost holds at that moment. Resource
 * references go through getAssetsFullUrl, which prefixes assetHost unless UrlUtil.isUrlPrefix
 * accepts the string as it is. apiHost and assetHost are the only state that can change, and both
 * are read on every call, so reassigning one redirects every later URL built here but not strings
 * built earlier or any const value. getApiUserInfo is a separate helper that joins values with a
 * pipe.
 */
package com.belviria.common.net

import com.belviria.common.utils.UrlUtil

/**API相关配置
 */
@Suppress("SpellCheckingInspection", "unused")
object Apis {
    /**
     * Same string as apiHost's starting value, but as a const it stays fixed when apiHost is
     * reassigned. Code that must follow the current host has to read apiHost or call getApiFullUrl
     * instead.
     */
    const val API = "https://www.google.com/"

    /**
     * Full host roots, each with a scheme and a trailing slash so a relative path can be appended
     * directly. getApiFullUrl never consults these; it reads only apiHost, so one of them takes
     * effect only once it is assigned to apiHost.
     */
    const val API_DOMAIN_TEST = "https://test-api-global.app.example/"
    const val API_DEFAULT = "https://api-global.example/"

    //生产域名
    const val API_DOMAIN = "https://api.app.example/"

    //预生产域名
    const val API_DOMAIN_PRE = "https://pre-api.app.example/"

    /**
     * Heartbeat hosts are kept apart from apiHost, so switching apiHost leaves them unchanged.
     */
    const val HEART_BEAT_RELEASE = "https://h.app.example/"
    const val HEART_BEAT_TEST = "https://h-test.app.example/"

    fun getApiHost() = apiHost
    /**
     * Mutable API root joined to paths by getApiFullUrl. It starts equal to API and can be
     * reassigned at runtime, and every later getApiFullUrl call then uses the new value. The join
     * is plain concatenation, so a value assigned without a trailing slash runs straight into the
     * path.
     */
    @get:JvmName("apiHost")
    var apiHost = "https://www.google.com/"

    fun setAssetHost(value: String) { assetHost = value }
    /**
     * Root that getAssetsFullUrl puts in front of relative resource paths. It is read at each
     * call, so a change made through setAssetHost applies to the next call.
     */
    @set:JvmName("assetHost")
    var assetHost = "https://static.assets.example/"

    /**
     * A bare host name with no scheme and no trailing slash, unlike the host roots above.
     * Appending a path to it directly would not give a complete URL.
     */
    const val API_TXT_HOST = "api.domain.example"

    /**
     * A file name, not a route or a host; nothing in this object joins it to apiHost or assetHost.
     */
    const val CHECK_HOST = "InHx4irp57.txt"
    /**
     * A complete address with its own scheme, independent of both apiHost and assetHost.
     */
    const val GIT_URL = "https://raw.githubusercontent.com/example-user/domains/main/mimi.md"

    const val INFOS = "infos"
    //joins the given values with "|"
    fun getApiUserInfo(vararg infos: String): String {
        // Appends each value followed by a pipe, so ("a", "b", "c") builds "a|b|c|". Values are
        // not escaped, so after joining, a value that itself contains a pipe cannot be told apart
        // from two separate values.
        val builder = StringBuilder("").apply {
            for (i in infos) append("$i|")
        }
        // Drops the trailing pipe, turning "a|b|c|" into "a|b|c". At least one argument is
        // required: with none the builder is empty, the end index is -1, and substring throws
        // StringIndexOutOfBoundsException.
        return builder.substring(0, builder.length - 1)
    }

    /**
     * A plain word with no slash, like INFOS above, rather than a "segment/action" route.
     */
    const val GIF = "gif"
    //language
    const val SYSTEM_LANG_LIST = "system/lang-list"

    const val CHECK_VERSION = "system/check-version"

    //use server time
    const val SYSTEM_TIME = "system/time"

    const val SYSTEM_SKIN = "system/skin"

    const val SYSTEM_ONLINE = "system/online"

    const val SYSTEM_ONLINE_RESOURCE = "system/online-resource"

    const val SYSTEM_SKIN_MARK = "system/skin-mark"

    const val SYSTEM_TRAN = "system/tran"

    const val SYSTEM_ABTEST = "system/abtest"

    const val SYSTEM_PUSH_TOKEN = "system/push-token"

    const val SYSTEM_MQTT_ERR = "system/mqtt-err"

    const val SYSTEM_SYSTEM_VAL = "system/system-val"

    /**
     * An underscore-led fragment, not a standalone route; nothing in this object joins it to
     * another string.
     */
    const val SYSTEM_SKIN_PAGE = "_page"

    const val TRANSLATE_SOURCE_ALL = "system/get-language"

    const val LOCATION_REPORT = "system/location-report"

    const val INDEX_BANNER = "system/advertisement"

    const val DEVICE_INFO_PUB_KEY = "system/device-pub-key"

    const val DEVICE_INFO_REPORT = "report/device"

    const val RONGYUN_TEST = "system/rtm-token"

    //for appsflyer
    const val REPORT_APPSFLYER_UID = "pay/save-appsflyer-id"

    const val COIN_CHAT_IN = "coin/chat-in"

    const val COIN_CHAT_START = "coin/chat-start"

    const val COIN_CHAT_END = "coin/chat-end"

    const val COIN_CHAT_TO = "coin/chat-to"

    const val COIN_CHAT_SETTING = "coin/chat-setting"

    const val COIN_CHAT_REFUSE = "coin/chat-refuse"

    const val COIN_CHAT_CANCEL = "coin/chat-cancel"

    const val AUTH_PAGE = "auth/page"

    const val RTC_TOKEN = "system/rtc-token"

    const val RTC_COMMON_TOKEN = "system/universal-rtc-token"

    const val POP_LIST = "pop/list"

    const val POP_CHAT_CANCEL = "coin/pop-chat-cancel"

    const val GET_LOCATION_FOR_IP = "user/location"

    const val IM_USE = "im/use"

    const val USER_LOGIN = "user/login"

    const val USER_SMS = "user/sms"

    const val CHANGE_PWD = "user/change-pwd"

    const val SET_PWD = "user/set-password"

    const val UPLOAD_DEVICE_INFO = "user/set-device-info"

    const val USER_DEL_COMMAND = "user/del-command"

    const val AUTH_CARD_CREATE = "auth/card-create"

    const val AVATAR_CREATE = "avatar/create"

    const val AVATAR_DELETE = "avatar/delete"

    const val USER_INFO = "user/info"

    const val USER_UPDATE = "user/update"

    /**
     * Same string as POP_UPLOAD_NOTIFY. The two are separate constants, so editing one leaves the
     * other pointing at the old path.
     */
    const val POP_EVENT = "pop/notify"

    const val USE_BAG = "user-bag/use"

    // 获取支付配置
    const val PAY_CONFIG = "pay/pay-config"

    const val PAY_TYPE_LIST = "pay/pay-type-list"

    const val PAY_COINS = "pay/coins"

    const val PAY_GAIN_COIN = "pay/gain-coin-info"

    // google 支付回调验证
    const val PAY_GG_NOTIFY = "pay/google-notify"

    const val PAY_HW_NOTIFY = "pay/huawei-notify"

    const val PAY_NEW_PAY_LIST = "pay/last-pay-list"

    const val GIFT_LUCK_MAX = "gift-log/max-pool-list"

    const val GIFT_LUCK_HISTORY = "gift-log/luck-pool-history"

    const val GIFT_LUCK = "gift-log/luck-pool-data"

    const val PAY_TO_OTHER = "user/set-pay-to-uid"

    const val PAY_TO_USER = "pay/pay-to-user-info"

    const val CLICK_POP = "notice/click-pop"

    const val BIND = "user/bind"

    //贵族坐骑
    const val LIMO_SET_DEFAULT = "/limo/set-default"

    const val PROPS_SET_DEFAULT = "/props/set-default"

    const val GIFT_TAB = "gift/tab"

    const val RESET_PWD_EMAIL = "user/reset-pwd-by-email"

    const val REFRESH_CAPTCHA = "public/captcha-refresh"

    const val SEND_EMAIL = "user/send-email"

    const val PURCHASE_GUARD = "/ward/create"

    // 所有的绑定信息
    const val BIND_INFO = "user/bind-accounts"

    // 解绑三方
    const val UNBIND_THIRD_ACCOUNT = "user/unbind"

    //验证用户昵称
    const val CHECK_NICKNAME = "user/check-nickname"

    const val RANDOM_ROOM = "live/rand-room"

    //美颜参数
    const val BEAUTY_PARAMS = "system/beauty-params"

    const val COUNTRY_LIST = "system/country-list"

    const val USER_SET = "user/set"

    //真人认证
    const val REAL_PERSON = "real-person/status"

    /**
     * The face and real-person group shares the auth/ segment with AUTH_PAGE and AUTH_CARD_CREATE,
     * while REAL_PERSON above uses its own real-person/ segment.
     */
    const val FACE_LOCAL_RESULT = "auth/real-person-report"
    const val FACE_RESULT_UPLOAD = "auth/real-person-result"
    const val FACE_START = "auth/real-person-init"
    const val CHECK_FACE_RESULT_UPLOAD = "auth/check-face-result"
    const val CHECK_FACE_START = "auth/check-face-init"
    const val USER_AUTH_TOKEN = "auth/real-person-auth-token"
    const val USER_AUTH_RESULT = "auth/real-person-faceid-result"
    const val USER_AUTH_FACE_ID_STATUS = "auth/face-auth-status"
    const val USER_AUTH_FACE_ID_TOKEN = "auth/real-person-faceid-token"

    const val CHECK_FACE_RESULT_BY_FACE_ID = "auth/check-faceid-result"

    const val CHECK_FACE_TOKEN_BY_FACE_ID = "auth/check-faceid-token"

    const val FACE_SET_AVATAR = "auth/update-auth-photo"

    const val INVITE_SHARE = "inviter/set-invite-link"

    const val CLOSE_MIC = "room/close-mic"

    const val USER_CHECK_EMAIL = "user/check-email"
    const val USER_CHECK_PHONE = "user/check-phone"

    const val USER_CHECK_PHONE_BY_SMS = "user/check-sms-code"

    const val USER_CHECK_USERID = "user/check-userid"
    const val USER_FAV_CREATE = "user-fav/create"
    const val USER_FAV_DELETE = "user-fav/delete"
    const val USER_FAV_GET_DISTURB_SETTING = "user-fav/get-disturb-setting"
    const val USER_FAV_SET_DISTURB = "user-fav/set-disturb"

    /**
     * Same string as VIP_PRIVILEGE_CREATE. Each is an independent constant, so the two must be
     * changed together if both callers are to keep hitting the same endpoint.
     */
    const val USER_SETTING_CREATE = "user-setting/create"

    const val VIDEO_ADD = "video/add"

    const val VIDEO_CONFIG = "video/season-info"

    const val VIDEO_SHARE = "video/share"

    const val NOTICE_LIST = "notice/list"
    const val NOTICE_CLEAR = "notice/clear"

    const val STAFF_INDEX = "staff/index"
    const val AV_EVALUATION_SUBMIT = "staff/coin-chat-grade"
    const val VIDEO_INVITE = "coin/video-invite"
    const val VIDEO_INVITE_ACTION = "coin/video-invite-action"
    const val VIDEO_INVITE_CANCEL = "coin/video-invite-cancel"

    // 帮助与反馈
    const val BUG_REPORT = "help/bug"

    // vip 特权
    const val VIP_PRIVILEGE = "vip/privileges-all"

    const val VIP_OPEN = "user/pay-for-vip"

    const val POP_CONFIGURE_GET_POP = "pop-configure/get-pop"

    const val POP_NOTIFY = "pop-configure/notify"

    const val USER_SET_GENDER = "user/set-gender"

    /**
     * This value and the two after it use underscores and no slash, unlike the route strings
     * around them. They are not routes under apiHost, and nothing here turns them into URLs.
     */
    const val VOICE_PRICE = "voice_chat_jia_text"

    const val VIDEO_PRICE = "video_chat_jia_text"

    const val VIDEO_FREE_TIME = "video_chat_free_times"
    /**
     * This is back to the "segment/action" route form that getApiFullUrl expects.
     */
    const val VIDEO_JIA_INFO = "user/video-jia-info"

    const val ROOM_CHECK_IN = "room/check-in"
    const val ROOM_LAST = "room/last"
    const val ROOM_INFO = "room/info"

    const val ROOM_HISTORY = "room/history"
    const val ROOM_IN = "room/in"
    const val ROOM_OUT = "room/out"
    const val ROOM_STOP = "room/stop"

    // 房间显示公屏设置
    const val ROOM_MSG_DISPLAY_OPTIONS = "room/msg-display-options"

    const val ROOM_SCREEN_RECORDING = "user-setting/set-screen-recording"
    const val ROOM_SEND = "room/send"
    const val ROOM_SEND_BULLET = "room/send-bullet"
    const val ROOM_SEND_SPEAKER = "room/send-speaker"
    const val ROOM_SHARE = "room/share"
    const val ROOM_START_LIVE = "room/start-live"
    const val ROOM_USER_LIST = "room/user-list"

    const val END_LIVE = "room/end-live"

    const val KICK = "room/kick"

    const val REFUSE_TALK = "room/refuse-talk"

    const val END_TALK = "room/end-talk"

    const val MOVE_TALK = "room/move-talk"

    const val TALK_USER_LIST = "room/talk-user-list"
    const val OFF_TALK = "room/off-talk"

    const val OPEN_MIC = "room/open-mic"

    const val ON_TALK = "room/on-talk"

    const val END_VIDEO = "room/end-video"

    const val START_VIDEO = "room/start-video"

    const val OPEN_SEAT = "room/open-seat"

    const val START_TALK = "room/start-talk"

    const val CLOSE_SEAT = "room/close-seat"

    const val CLOSE_QUEUE = "room/close-queue"

    const val OPEN_QUEUE = "room/open-queue"

    const val ROOM_WANT_TALK = "room/want-talk"

    const val STAY_IN_ROOM = "room/stay-in-room"

    const val ROOM_END_WANT_TALK = "room/end-want-talk"

    const val VIDEO_LIKE = "video/like"

    const val VIDEO_USER_RANK = "video/gift-rank"

    const val VIDEO_VIDEO_RANK = "video/video-rank"

    // 个人主页相关
    const val VIDEO_MY = "video/my"

    // 个人主页相关
    const val VIDEO_HOMEPAGE = "video/homepage"

    const val HOMEPAGE = "/homepage"

    const val HOMEPAGE_SWITCH_EVENT_VIDEO = "homepage/switch-event-video"

    const val LIVE_HOUR_RANK = "rank/hour-rank"
    const val RECOMMEND_DYNAMIC = "room/dating-user-list"

    const val HOURRANKMSG = "inner/notify/hour-rank-msg"

    const val GETWISHINFO = "room/get-wish-info"

    const val ROOM_GET_TAG_LIST = "room/get-tag-list"

    const val ROOM_REFRESH_WISH = "room/refresh-wish"

    const val DOODLE_LIST = "gift/doodles-list"

    const val VIDEO_THEME_EVENT_SEARCH = "video/search"

    // 发送礼物
    const val SEND_GIFT_GROUP = "gift-log/group"

    const val SEND_GIFT_SINGLE = "gift-log/create"

    // 获取礼物列表

    const val GIFT_LIST = "gift/list"

    // 获取礼物墙列表

    const val GIFT_WALL_LIST = "gift-log/wall"


    // 获取礼物墙详情
    const val GIFT_WALL_DETAIL = "gift-log/occupier"

    // 获取所有礼物等级

    const val GIFT_LEVEL_LIST = "gift-log/wall"

    const val GIFT_LOG_LIST = "gift-log/stat"

    const val VIDEO_LIST = "video/list"

    const val VIDEO_GIFT_LIST = "video/gift-list"

    const val AVCHAT_HEARTBEAT = "room/dating-heartbeat"

    const val AVCHAT_NEARBY_MALE_LIST = "room/nearby-male-list"

    const val CHARTLET = "live/chartlet"
    const val CHARTLET_SAVE = "live/chartlet-save"
    const val CHARTLET_DEL = "live/chartlet-del"

    const val AVCHAT_NEW_MALE_LIST = "room/new-male-list"

    const val VIDEO_VOTES_RANK = "video/votes-list"

    const val VIDEO_VOTE = "video/vote"

    const val VIDEO_VOTE_DATA = "video/vote-data"

    const val VIDEO_TITLES = "video/titles"

    const val RTC_VOICE_LIST = "live/atmosphere-list"

    const val LIVE_CONFIG = "dating/living-config"

    const val ROOM_NEXT = "room/next"

    const val ROOM_JOIN_DATING = "room/join-dating"

    const val ROOM_CALL_RANDOM_USER = "room/join-dating-rand"

    const val ROOM_DATING_IN = "room/dating-in"

    const val ROOM_START_DATING = "room/start-dating"

    const val ROOM_NEXT_LIST = "room/next-list"

    const val PK_BASE_CONFIG = "/live-pk/base-config"

    /**
     * The live-pk/ routes start here. Several more appear further down, so a search for the
     * segment is needed to find them all.
     */
    const val LIVE_PK_ACCEPT = "live-pk/accept"
    const val LIVE_PK_REFUSE = "live-pk/refuse"
    const val LIVE_PK_EXECUTION = "live-pk/execution"
    const val COMMENT_SETTING = "live/comment-setting"
    const val LIVE_PK_SWITCH = "live-pk/switch"
    const val LIVE_PK_BR_STATUS = "live-pk/br-status"
    const val LIVE_PK_APPLY = "live-pk/apply"
    const val LIVE_PK_CANCEL = "live-pk/cancel"
    const val LIVE_PK_ASSIST = "live-pk/assist"
    const val LIVE_PK_FANS_RANK = "live-pk/fans-rank"
    const val LIVE_PK_HISTORY = "live-pk/history"
    const val LIVE_PK_PICK_REWARD = "live-pk/pick-reward"
    const val LIVE_PK_LIST = "live/pk-list"
    const val LIVE_PK_BOTH_SCREEN_APPLY = "/live-pk/both-screen-apply"
    const val LIVE_PK_BOTH_SCREEN_REPLY = "/live-pk/both-screen-reply"
    const val GET_PK_MESSAGE = "live-pk/single-pk-message"

    /**
     * The multi- routes also live under live-pk/. GET_MULTI_PK_MESSAGE further down belongs to the
     * same set but is declared apart from it.
     */
    const val LIVE_MULTI_PK_HISTORY = "live-pk/multi-pk-history"
    const val LIVE_MULTI_PK_LIST = "live-pk/multi-pk-current"
    const val LIVE_MULTI_PK_STAT = "live-pk/multi-stat"
    const val MULTI_PK_APPLY = "live-pk/apply-multi"
    const val MULTI_PK_APPLY_ACTION = "live-pk/apply-multi-response"
    const val MULTI_PK_APPLY_LIST = "live-pk/apply-multi-list"
    const val MULTI_PK_CONTRIBUTION_LIST = "live-pk/multi-pk-fans-rank"
    const val MULTI_PK_INVITE = "live-pk/invite-multi"
    const val MULTI_PK_INVITE_ACTION = "live-pk/invite-multi-response"
    const val MULTI_PK_INVITE_LIST = "live-pk/invite-multi-list"
    const val MULTI_PK_STATUS = "live-pk/multi-pk-status"
    const val MULTI_PK_USER_LIST = "live-pk/multi-user-list"

    const val CHECK_START_LIVE = "room/check-start-live"

    const val DEMAND_GIFT = "coin/demand-gift"

    const val AUTO_REPLY_CREATE = "user-msg/create"

    const val LIVE_PK_SET_INDEX = "live-pk/set-index"

    const val PARTYFACELIST = "party-face/list"

    const val PARTYFACESEND = "party-face/send"

    const val USER_DAILY_CHECKIN_STATUS = "user/daily-checkin-status"

    const val FIRST_PAY = "pay/first-pay-prizes"

    const val VIDEO_VIEW = "video/view"

    const val VIP_PRIVILEGE_SETTING = "user-setting/vip-privileges-settings"

    const val VIP_PRIVILEGE_CREATE = "user-setting/create"

    const val NEW_USER_RANDOM_ROOM = "live/rand"

    const val VIDEO_COMMENT_LIST = "video/comment-list"

    const val VIDEO_COMMENT_CREATE = "video/comment"

    const val VIDEO_COMMENT_DELETE = "video/delete-comment"

    const val VIDEO_COMMENT_LIKE = "video/comment-like"

    const val RANK_LIST = "rank/list"

    const val GAME_LIST = "game/list"

    const val GAME_MAX_INFO = "game/start-max"

    const val INVITE_TALK = "room/invite-talk"

    const val LIVE_COUNTRY_LIST = "live/country-list"

    const val TASK_STATUS = "task/status-count"
    const val TASK_PROGRESS = "task/progress"
    // 每日签到
    const val CHECK_IN = "task/check-in"
    // 每日签到信息
    const val CHECK_IN_INFO = "task/check-in-info"
    const val DATING_INFO_BY_INDEX = "room/join-dating-from-index"
    const val SEARCH_CLEAR = "search/clear"
    const val SEARCH_INDEX = "search/index"
    const val SEARCH_LIST = "search/users"

    const val LIVE_LOG_DETAIL = "live-log/detail"
    const val ROOM_END_DATING = "room/end-dating"
    // 视频相关
    const val VIDEO_HIDE = "video/hide"
    // 分享推广链接
    const val INVITE_LINK = "inviter/get-invite-link"
    const val LOG_ANALYSIS = "user/log-analysis"
    const val DATING_START_INFO = "dating/start-info"
    const val NEWLY_COUNT = "event/newly-count"
    const val LUCKY_BOX_LIST = "lucky-box/list"
    const val USER_CLICK = "user/click"
    /**
     * USER_LOCK and LOCK on the next line hold the identical string, so either name reaches the
     * same endpoint. Editing only one splits them.
     */
    const val USER_LOCK = "user/lock"
    const val LOCK = "user/lock"
    // 添加 / 取消点赞
    const val DYNAMIC_LIKE = "dynamic/like"
    const val USER_CLOSE = "user/close"
    const val USER_UNLOCK = "user/unlock"
    const val INDEX_BOY_LIST = "user/boy-list"
    const val LIVE_LIST_NEARBY = "live/nearby-users"
    const val LIVE_CITY_TAGS = "live/tags"
    const val LIVE_TAG_LIST = "live/tag-list"
    const val LIVE_LIST = "live/list"
    const val DYNAMIC_LIST_NEW = "dynamic/list"
    // 用户动态发布
    const val DYNAMIC_CREATE = "dynamic/create"
    // 删除用户动态
    const val DYNAMIC_DELETE = "dynamic/delete"
    // 动态评论点赞
    const val DYNAMIC_COMMENT_LIKE = "dynamic/comment-like"
    // 话题广场详情
    const val DYNAMIC_TOPIC_INFO = "/dynamic/topic-info"
    const val DYNAMIC_BANNERS = "/dynamic/banners"
    // 推荐话题
    const val DYNAMIC_TOPIC_RECOMMEND = "dynamic/topic-recommend"
    // 动态分享
    const val DYNAMIC_SHARE = "dynamic/share"
    const val DYNAMIC_VIEW = "dynamic/view"

    // 话题分享页面
    const val DYNAMIC_TOPIC_SHARE = "/dynamic/topic-share"

    const val USER_LOGOUT = "user/logout"

    //特效贴纸
    const val EFFECT_STICKER = "system/beauty-resource"

    const val DATING_TOP5 = "user/dating-top5"
    const val DATING_SLIDER = "user/dating-slider"

    const val FANS_CLUB_LIST = "fans-club/card-list"

    const val FANS_CLUB_PICK = "fans-club/pick"

    const val FANS_CLUB_JOIN = "fans-club/join"

    //粉丝团详情
    const val FANS_CLUB_DETAIL = "fans-club/detail"

    //粉丝团排行榜
    const val FANS_CLUB_RANK = "fans-club/rank"

    //进群
    const val FANS_CLUB_ENTER_GROUP = "fans-club/enter-group"

    const val SWITCH_FANS_CLUB_TALK = "room/switch-fans-club-talk"

    //粉丝团编辑名字
    const val FANS_CLUB_EDIT_NAME = "fans-club/edit-name"

    const val FANS_CLUB_GROUP_APPLY = "fans-club-group/apply"

    //粉丝团群聊列表
    const val FANS_CLUB_GROUP_LIST = "fans-club-group/list"

    //审核粉丝团群组聊天申请
    const val FANS_CLUB_GROUP_APPLY_HANDLE = "fans-club-group/apply-handle"

    const val FANS_CLUB_GROUP_APPLY_LIST = "fans-club-group/apply-list"

    const val FANS_CLUB_GROUP_CREATED = "fans-club-group/created-groups"

    const val FANS_CLUB_GROUP_NOTICE_CLOSE = "fans-club-group/close-notice"

    const val GET_MULTI_PK_MESSAGE = "live-pk/multi-pk-message"

    const val LIVE_SWITCH_GLOBAL = "live/switch-global"

    const val POP_INDEX = "pop/index"

    /**
     * LIVE_PK_SET and PK_MUTE two lines down hold the identical string, so two names map to one
     * endpoint. Keep them in step if the path changes.
     */
    const val LIVE_PK_SET = "live-pk/set"

    const val PK_MUTE = "live-pk/set"

    const val PK_USER_LIST = "live-pk/user-list"

    const val ROOM_VIDEO_CONFIG = "room/video-conf"

    const val VIP_GET = "user/get-vip-prize"

    const val TASK_LOG_CREATE = "task/draw"

    const val TASK_LIVE_DRAW = "task/live-draw"

    const val POP_UPLOAD_NOTIFY = "pop/notify"

    const val VIP_EXPIRATION_REMINDER = "vip/expiration-reminder"

    const val VIP_EXPIRATION_REMINDER_DND = "vip/expiration-reminder-dnd"

    const val OP_VIP_QUESTION_GRADE = "op/vip-question-grade"

    const val OP_GROUP_CONSULT = "op/group-consult"

    const val OP_GROUP_CREATE = "op/group-create"

    const val OP_GROUP_QUESTION_OPEN = "op/group-question-open"
    const val OP_GROUP_QUESTION_GRADE = "op/group-question-grade"
    const val OP_GROUP_QUESTION_FINISH = "op/group-question-finish"
    const val OP_GROUP_READ_MSG = "op/group-read-msg"
    const val OP_GROUP_NOTICE = "op/group-notice"
    const val CARD_COUNT = "card/count"
    const val CLEAR_MATCH_HISTORY = "dating/clear-chat-log"
    const val ANN_READED = "ann/readed"

    const val MATCH_HISTORY = "dating/chat-log"
    const val CHAT_RECENT_TALKED = "chat/recent-talked"
    const val CHAT_FANS_GROUP_INFO = "chat/fans-group-info"
    const val CHAT_UNREAD = "chat/unread"
    const val GROUP_CHAT_MUTE = "chat/shut-up"
    const val GROUP_CHAT_RECALL = "chat/group-recall-msg"

    const val AUTO_REPLY_EDIT = "user-msg/edit"

    const val AUTO_REPLY_LIST = "user-msg/list"

    const val VIDEO_SEASON_LIST = "video/season-list"

    const val AUTO_REPLY_SET_AS_DEFAULT = "user-msg/set-default"

    const val AUTO_REPLY_DELETE = "user-msg/del"

    const val SAY_HELLO_DETAIL = "user-msg/detail"

    /**
     * Underscore form with no slash, the same shape as VOICE_PRICE, not a route for getApiFullUrl.
     */
    const val SAY_HELLO_RANDOM = "accost_msg_content"

    const val POP_VIDEO_CHAT = "room/pop-video-chat"

    const val BLACK_ADD = "user-blacklist/create"

    const val BLACK_DELETE = "user-blacklist/delete"

    const val GUILD_APPLY = "guild/apply"

    const val WARD_STATUS = "ward/status"

    /**
     * These two values share the underscore form, unlike the "chat/..." routes that follow.
     */
    const val DATING_SCROLL = "dating_scroll"
    const val DOT_CREATE_FROM = "dot_create_from"
    const val CHAT_GROUP_SEND = "chat/group-send"
    const val CHAT_SEND = "chat/send"
    const val CHAT_EXPRESSION = "chat/expression"
    const val CHAT_BATCH_SEND = "chat/batch-send"

    const val LIVE_PK_RULE = "live-pk/rule"

    /**
     * The create and delete routes sit under different first segments ("comment" and "dynamic"),
     * so they cannot be derived from one shared prefix.
     */
    const val CREATE_COMMENT = "comment/create"
    const val DELETE_COMMENT = "dynamic/delete-comment"

    const val SITE_REDIRECT = "site/redirect"

    const val SITE_MSG_SEND = "site/msg-send"

    const val RATE_POP_FAKE = "rate-pop/fake"

    const val RATE_POP_RESPONSE = "rate-pop/response"

    const val CLIENT_COLLECT = "client/collect"
    const val LIVE_PK_QUIT = "live-pk/quit"
    const val UPLOAD_FILE = "upload/file"
    const val UPLOAD_FILE_TEMP = "upload/temp-file"

    const val SET_LIVE_NOTICE = "user-fav/set-notice"

    const val SET_ADMIN = "room/set-admin"

    const val LIVE_TOOLBOX = "live/toolbox"
    /**
     * Underscore form with no slash, unlike the surrounding routes.
     */
    const val USER_SETTING = "user_setting"

    const val LUCKY_BOX_OPEN = "lucky-box/open"
    const val LUCKY_BOX_INFO = "lucky-box/info"
    const val SHUT_UP = "room/shut-up"

    /**
     * A single segment. ANN_READED above extends the same segment with "/readed", so renaming this
     * segment means updating that constant too.
     */
    const val OFFICIAL_ANNOUNCEMENT = "ann"
    /**
     * Same string as assetHost's starting value, but fixed. Once setAssetHost or a direct
     * assignment changes assetHost, this constant no longer matches the root getAssetsFullUrl
     * uses.
     */
    const val API_ASSET = "https://static.assets.example/"

    /**
     * 备注：接口地址全地址url
     */
    fun getApiFullUrl(url: String) = apiHost + url

    /**
     * 备注：在次处理过不存在asset的url，如果是asset前缀返回url否则拼接加上asset的url
     * @param url String
     */
    fun getAssetsFullUrl(url: String): String {
        // Any string UrlUtil.isUrlPrefix accepts comes back unchanged, so a value that check
        // already treats as full is never given a second host.
        return if (UrlUtil.isUrlPrefix(url)) {
            url
        } else {
            // Otherwise the current assetHost is joined by plain concatenation. A relative path
            // "a/b.png" becomes assetHost followed directly by "a/b.png", using whatever host was
            // last set.
            assetHost + url
        }
    }
}
