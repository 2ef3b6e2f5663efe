/*
 * Holds one user's profile, room permissions, wallet, level and settings data as a single
 * Gson-mapped model that is also Java-Serializable. Gson fills it from JSON: annotated properties
 * read the snake_case key given in @SerializedName, and unannotated ones such as token, coins or
 * tag_list read a key equal to the property name under Gson's default naming. Several flags arrive
 * as Int or String codes rather than Boolean, and the inline comments give their meanings. Because
 * every constructor parameter has a default, Kotlin emits a no-argument constructor, so Gson can
 * build an instance and keep those defaults for any key missing from the JSON.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An explicit JSON null is still written into non-null types such as nickname or uid by
 * reflection, so those can hold null despite their declared type. The alternate names let one
 * field accept two keys: {"id":"42"} sets uid to "42" just as {"uid":"42"} does, and vipData reads
 * either "vip_data" or "vip". When both keys of a pair are present, Gson keeps the one that comes
 * later in the JSON. As a data class, equals, hashCode and copy cover every property, including
 * local UI state such as check and isSelected. Changing one of those var fields therefore changes
 * equality and the hash.
 */
data class UserInfo(
    @SerializedName("super_party")
    var superParty: SuperPartyInfo?=null,
    @SerializedName("report_action")
    var reportAction: String? = null,

    @SerializedName("new_user_award")
    val newUserAward: NewUserAward? = null,
     //1是
    @SerializedName("is_room_invisible")
    val isRoomInvisible: String? = null,

    @SerializedName("club_pick")
    val clubPick: ClubPick? = null,


    @SerializedName("homepage_card")//首页S贵族profi专属装扮
    val homepageCard: HomepageCard? = null,

    @SerializedName("is_new_usr")//是否是新用户
    var isNewUsr: Int = 0,

    @SerializedName("video_online")
    val videoOnline: Int = 0,         //1在线 2 离线 3忙线 4视频卡
    @SerializedName("video_chat_jia_text")
    val videoChatJiaText: String = "",

    // User Info
    @SerializedName("niceid_level")
    val niceIdLevel: Int = 0,

    @SerializedName("nice_number")
    val nice_number: String? = null,

    @SerializedName("user_status")
    val user_status:Int=0,
    var check: Boolean = false,

    @SerializedName("show_game")
    var showGame: Boolean = false,
    @SerializedName("is_show_party")
    val isShowParty: Int = 0,    //party筛选参数
    @SerializedName("is_in_live")
    val isInLive: Int = 0,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("avatar_frame")
    val avatarFrame: AvatarFrame? = null,
    @SerializedName("age")
    val age: Int = 0,
    @SerializedName("live_notice")
    val live_notice: Int = 0,
    @SerializedName("club_level")
    val clubLevel: String = "0",
    @SerializedName("club_name")
    val clubName: String = "",
    @SerializedName("medals")
    val medals: List<MedalItem>? = null,
    @SerializedName("medals_count")
    val medals_count: Int = 0,
    @SerializedName("fans_club_isJoin")
    var fansClubIsJoin: Int = 0,
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("introduction")
    val introduction: String = "",
    @SerializedName("live_level")
    val liveLevel: String = "",
    @SerializedName("role")
    val role: String = "",
    @SerializedName("sign")
    val sign: String = "",
    @SerializedName(value = "uid", alternate = ["id"])
    var uid: String = "",
    @SerializedName("anonymity")
    val anonymity: Anonymity? = null,
    @SerializedName("is_fav")
    var isFav: String = "",
    @SerializedName("distance_text")
    val distanceText: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("mimi_city")
    val mimiCity: String = "",
    @SerializedName("rich_level")
    val richLevel: Int = 0,
    @SerializedName("limo")
    val limo: RoomInBean.Limo? = null,
    @SerializedName(value = "vip_data", alternate = ["vip"])
    var vipData: VipData? = null,
    @SerializedName("top_level")
    val topLevel: Int = 0, // 云顶特权等级
    @SerializedName("ward_data")
    val wardData: WardData? = null,
    @SerializedName("wealth_level")
    var wealthLevel: String = "",
    @SerializedName("recent_wealth_level")
    var recentWealthLevel: String? = "0",
    @SerializedName("room_cover")
    val roomCover: String = "",
    @SerializedName("room_hour_rank_text")
    val roomHourRankText: String = "",
    @SerializedName("room_pk_rank_text")
    val roomPkRankText: String = "",
    @SerializedName("in_room")
    val in_room: String = "",
    @SerializedName("in_room_server")
    val in_room_server: String = "",
    @SerializedName("country_number")
    val country_number: String = "",
    @SerializedName("room_in_talk")
    val room_in_talk: Int = 0,                // 判断用户是否在自己房间中麦位上 1是
    @SerializedName("can_kick")
    val can_kick: Int = 0,              //判断别人房间-是否有踢出房权限
    @SerializedName("can_mute_seat")
    val can_mute_seat: Int = 0,       //麦位是否有抱人上麦权限
    @SerializedName("is_police")
    val is_police: Int = 0,           //是否是房间警察
    @SerializedName("is_admin")
    var is_admin: Int = 0,                  // 判断是否是房管
    @SerializedName("game_max_fruit")
    var gameMaxFruit: Int = 0,
    @SerializedName("game_max_fastthree")
    var gameMaxFastthree: Int = 0,
    @SerializedName("game_max_goldenflower")
    var gameMaxGoldenFlower: Int = 0,
    @SerializedName("game_max_slotgame")
    var gameMaxSlotGame: Int = 0,
    @SerializedName("quality_agent")
    var qualityAgent: Int = 0,     // 检测是否是优质号
    @SerializedName("can_shut_up")
    val can_shut_up: Int = 0,         //房间是否有禁言权限
    @SerializedName("shut_up_state")
    var shut_up_state: Int = 0,       //普通用户 是否被禁言判断显示     1：是
    @SerializedName(value = "can_invite_talk", alternate = ["can_inviteinviter_talk"])
    val can_invite_talk: Int = 0,     //房间是否有上麦权限
    @SerializedName("score")
    val score: String = "",
    @SerializedName("coin_seller")// 1是 | 2否
    val coinSeller: Int = 0, // 是否是代申 0视为否
    @SerializedName("coin_seller_level")
    val coinSellerLevel: Int = 0,//1.白银 2.黄金 3.钻石
    @SerializedName("group")
    var group:String="",
    @SerializedName("mini_game_list")
    val miniGameList: List<MiniGameList>? = null,

    val live_progress: LiveProgress? = null,// 直播分成等级
    val wealth_progress: WealthProgress? = null,// 厅主等级
    // LUCKY
    @SerializedName("lucky_level")
    val luckyLevel: String? = null,
    @SerializedName("lucky_progress")
    val luckyProgress: WealthProgress? = null,// 福神等级
    val ward_star: WardStar? = null,
    val fans: Fans? = null, // 粉丝数
    val contributor: ContributorEntity?=null,


    //禁直播状态提示
    @SerializedName("ban_status")
    val banStatus: String? = null,
    @SerializedName("is_can_ban")
    val isCanBan: String? = null,
    @SerializedName("global_country_icon")
    val globalCountryIcon:Int=0,
    @SerializedName("gift_wall_summary")
    val giftWallSummary: GiftWallBean? = null,//全球礼物墙
    @SerializedName("gift_hall_info")
    val giftHallInfo: GiftHallInfo? = null,//全球礼物主题
    @SerializedName("honor_tags")
    val honorTags:List<ChatMsgUserTag>?=null,
    @SerializedName("join_agent_link")
    val joinAgentLink: Int = 0,

    //他人信息
    var state: String = "",
    var is_black: Int = 0,      //主用户是否被其他用户拉黑 0正常 | 1拉黑你
    var in_black: Int = 0,      //主用户是是否主动拉黑其他用户 0正常 | 1拉黑他人
    var is_accost: Int = 0,
    val is_face_auth: Int = 0,
    val dating_cover: String = "",
    val room_server: String = "",       // 房间服务器
    val master_video: String = "",
    val fav_count: String = "",  // 关注数量
    val follow_count: String = "",//新关注数量
    val gift_log_count: String = "",
    val remark_name: String = "",
    val voice_chat_jia_text: String = "",
    val avatar_status: AvatarStateBean? = null,
    val avatars: List<AvatarsItem>? = null,
    val status: String = "",

    val chat_accost_state: String = "",

    // daily sign
    @SerializedName("daily_signin")
    val dailySignin: DailySignin? = null,

    // Last Online
    @SerializedName("last_online_at")
    val lastOnlineAt: Int = 0,

    var token: String = "",

    var public_key: String = "",// 注册时用
    var avatar_list: ArrayList<Photo> = arrayListOf(),// 作品图片 -> photos
    var last_online_at_text: String = "",// 最后上线时间文字
    var coins: Long = 0,// Gold Coin
    var money: Long = 0,// 钻石
    var view_at_text: String = "",// 最近登录地址文字
    var view_at: String = "",// 最近登录地址
    var wealth_next_level: Int = 0,// 下个魅力等级
    var wealth_level_percent: String? = null,// 距离下个魅力等级的百分比
    var wealth_next_level_need_coins: Long = 0,// 升到下个等级需要的金币
    var video_list: ArrayList<Video> = arrayListOf(),
    var dynamic_list: ArrayList<Dynamic> = arrayListOf(),
    var file_domain: String = "",// 文件服务器域名
    var birthday: Int = 0,// 生日日期的时间戳,注册用户需要
    var birthday_type: Int = 0, //是否公开生日 0：私密，1：公开
    var is_follow: Int = 0,// 是否跟随
    var province: String = "",//省
    var job: String = "",// 选择的职业
    var phone: String = "",// 手机号
    var user_setting: UserSetting? = null,
    var room_enter_cover: String = "",
    var room_background: String = "",// 房间背景 | 静态 | 动态
    var background: String ="",
    var chat_background: String="",
    var is_new: Boolean = false,// 是不是新用户
    var is_split_account:Boolean=false,
    var display_config: DisplayConfig?=null,
    var sys_config:SysConfig?=null,
    var is_show:Int=0,
    var button_text:String="",
    var white_domain:Set<String>?=null,
    var income: String = "",
    var lucky_wheel: String = "",
    var is_stealth: String = "",
    var is_online: String = "",

    var demand_gift_show_state: String = "",  // 1：显现，２：隐藏
    var channel_check: Int = 0,
    var is_accost_city: String = "", // 骚扰消息-消息-有没有同城信息通知

    var accost_msg_content: String = "", // 个人中心我的-消息中间，骚扰需求的内容

    var created_at: String = "",
    var payUrl: String = "",
    var payUrlMini: String = "",
    var isSelected: Boolean = false,
    var timestamp: Long = 0,
    var tag_list: List<InterestTagBean.Tag> = listOf(),

    //第三方注册
    var channel: String = "",
    var inviter: Int = 0
): Serializable
