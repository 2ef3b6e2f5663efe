/*
 * Declares the client's HTTP endpoints as a Retrofit interface. Each method names one request path
 * and turns its arguments into query parameters, form fields, multipart parts, a header or a whole
 * URL, then returns an Observable that emits the decoded body. Most methods are GETs whose inputs
 * travel in a caller-built string map, so whatever keys and values the caller supplies are sent
 * unchecked. Most replies are unwrapped from BaseResponse with a typed or String payload; a few
 * are decoded without that wrapper or kept as raw text. Several methods share one path, such as
 * user/info or gift-log/create, and differ only in the query they send and the type they decode,
 * so choosing a method chooses the parse.
 */
package com.belviria.common.troll.api

import io.reactivex.rxjava3.core.Observable
import com.belviria.common.troll.BaseResponse
import com.belviria.common.utils.UploadFileUtil
import com.torvalia.msgserver.mqtt.bean.ChatServerDataResponseEntity
import com.torvalia.msgserver.mqtt.bean.SwitchServerDataResponseEntity
import com.model.ActivitiesListModel
import com.model.AdvertiseBannerBean
import com.model.ChartLetEntity
import com.model.ClubGroupEntity
import com.model.CommentLikeResult
import com.model.CommentListWrap
import com.model.CountryCodeEntity
import com.model.DatingAvatarList
import com.model.DatingListBannerBean
import com.model.DatingListModel
import com.model.Dynamic
import com.model.DynamicBannerObjBean
import com.model.DynamicInfo
import com.model.DynamicPrivateConfig
import com.model.DynamicShareInfo
import com.model.EmotionList
import com.model.FanGroupLivingInfoBean
import com.model.FansClubGroupInfoWarp
import com.model.FansList
import com.model.FansRankBean
import com.model.FirstPayPrizes
import com.model.GameListEntity
import com.model.GiftDetailBean
import com.model.Groups
import com.model.HotAndRecommendTopicList
import com.model.IndexBoyBeanList
import com.model.IndexLiveList
import com.model.LanguageEntity
import com.model.ListEntity
import com.model.LiveHourlyBean
import com.model.LiveLogDetails
import com.model.LiveNearbyListBean
import com.model.LiveRoomVisitorRecordWrap
import com.model.LiveTagsEntity
import com.model.LuckyBox
import com.model.LuckyBoxList
import com.model.MeFragmentDataBean
import com.model.MultiPKUser
import com.model.MultiPkHistoryEntity
import com.model.MultiPkItemBean
import com.model.MvpListEntity
import com.model.MyThemeEventVideoDetailBean
import com.model.NewUserRandomRoom
import com.model.OfficialAnnouncementDataBean
import com.model.PartyFaceEntity
import com.model.PayConfig
import com.model.PayTypeListBean
import com.model.PkBattleEntity
import com.model.PkConfigEntity
import com.model.PkHistoryEntity
import com.model.PkListBean
import com.model.PkSetEntity
import com.model.PkUserEntity
import com.model.PopDialogModel
import com.model.PopListData2
import com.model.RTCToken
import com.model.RawGiftLevelBean
import com.model.RawGiftWallBean
import com.model.RawMultiPkMvpBean
import com.model.ReceiveData
import com.model.RoomDatingIn
import com.model.RoomInBean
import com.model.RoomInInfo
import com.model.RoomLastEntity
import com.model.RoomSlideBean
import com.model.RoomUserListBean
import com.model.RoomVideoConfig
import com.model.RtcVoiceEntity
import com.model.SayHelloBean
import com.model.SeasonListWarpperBean
import com.model.SoftVersion
import com.model.SplashResBean
import com.model.TRTCSDKConfig
import com.model.TalkUserList
import com.model.TaskLiveDrawEntity
import com.model.TaskProgressEntity
import com.model.TaskStatus
import com.model.ThemeEventVideoDetailBean
import com.model.ThemeVideoListBean
import com.model.ThemeVideoTitlesBean
import com.model.TokenModel
import com.model.TopicInfoWrapper
import com.model.UserInfo
import com.model.UserOnlineStateBean
import com.model.UserRealPersonStatusBean
import com.model.VideoActivityConfigInfo
import com.model.VideoGiftEntity
import com.model.VideoGiftRankList
import com.model.VideoHomePageList
import com.model.VideoVotesDataEntity
import com.model.VipExpirationReminderEntity
import com.model.VipPrivilegeBean
import com.model.VipPrivilegeSettingInfo
import com.model.VoteDataEntity
import com.model.WishInfoEntity
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every method returns Observable, so the Retrofit instance that builds this service needs a call
 * adapter factory for Observable and converters for both BaseResponse<T> and plain String bodies.
 * Retrofit checks each method's annotations and types the first time it is called, unless eager
 * validation is on. Paths without a leading "/" are added to the base URL's path, which Retrofit
 * requires to end in "/".
 */
interface BaseApiService {

    /**
     * Sends no query of its own and keeps the payload as a String, so the caller has to parse
     * whatever the server puts there; the same holds for every BaseResponse<String> method below.
     */
    @GET("system/online")
    fun accountTokenConnection() : Observable<BaseResponse<String>>

    @GET("guild/apply")
    fun activateAgent(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Counterpart of favDelete on user-fav/delete; both send the caller's map unchanged, and
     * nothing in this interface links or orders the two calls.
     */
    @GET("user-fav/create")
    fun addFav(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Although this adds an entry, it is a GET, so every field of the new entry travels in the
     * URL's query string rather than in a request body.
     */
    @GET("video/add")
    fun addVideoActivity(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("auth/card-create")
    fun authCardCreate(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("auth/page")
    fun authPage(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * One subscription sends one request; nothing here repeats it, so keeping a heartbeat going is
     * left to the caller's own schedule.
     */
    @GET("room/dating-heartbeat")
    fun avchatHeartBeat(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Binding uses user/bind, while unbindThirdAccount uses user/unbind and getBindInfo reads
     * user/bind-accounts; the three are independent requests.
     */
    @GET("user/bind")
    fun bind(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * The whole request path comes from pathAction. Retrofit percent-encodes the value unless the
     * annotation sets encoded = true, so "x/y" is sent as the single segment x%2Fy, and a value of
     * "." or ".." makes Retrofit reject the call.
     */
    @GET("{pathAction}")
    fun blackCreate(@Path("pathAction") pathAction: String, @QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>
    @GET("live-pk/multi-pk-status")
    fun changeMultiPkStatus(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * chartletSave and chartletDel use the sibling paths live/chartlet-save and live/chartlet-del;
     * the three keep no shared client state, so any link between them exists only on the server.
     */
    @GET("live/chartlet")
    fun chartlet(@QueryMap params: Map<String, String>) : Observable<BaseResponse<ChartLetEntity>>

    @GET("live/chartlet-del")
    fun chartletDel(): Observable<BaseResponse<String>>

    @GET("live/chartlet-save")
    fun chartletSave(@QueryMap params: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("coin/chat-refuse")
    fun chatRefuse(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Uses the same chat/send path as chatSendUserMessage below but declares Observable<String>,
     * so the reply comes back as raw text with no BaseResponse unwrapping.
     */
    @GET("chat/send")
    fun chatSend(@QueryMap params: Map<String, String>) : Observable<String>

    /**
     * 发送聊天消息
     */
    @GET("chat/send")
    fun chatSendUserMessage(@QueryMap params: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 批量发送聊天消息
     */
    @GET("chat/batch-send")
    fun chatSendUserMessageBatch(@QueryMap params: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * infos chooses what user/info sends back, as the fixed defaults further down show. Many
     * methods reuse this path and differ only in that selection and in the decoded type, so the
     * infos value and the response type have to match for decoding to succeed.
     */
    @GET("user/info")
    fun chatServerData(@Query("infos") infos:String) : Observable<BaseResponse<ChatServerDataResponseEntity>>

    //auth/check-face-init
    @GET("auth/check-face-init")
    fun checkFaceStart(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Reads a file at a fixed path under the base URL and returns its body as a plain String with
     * no envelope; with Retrofit's RxJava adapter a non-2xx status arrives as an error, not as a
     * value.
     */
    @GET("InHx4irp57.txt")
    fun checkHost() : Observable<String>

    //room/check-in
    @GET("room/check-in")
    fun checkIn(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/check-nickname")
    fun checkNickName() : Observable<BaseResponse<String>>

    //room/check-start-live
    @GET("room/check-start-live")
    fun checkStarLive(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //检测版本更新
    @GET("system/check-version")
    fun checkVersion(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<SoftVersion>>

    @GET("search/clear")
    fun clearSearch() : Observable<BaseResponse<String>>

    @GET("notice/click-pop")
    fun clickPopNotice(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("fans-club-group/close-notice")
    fun closeGroupChatNotice(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/close-mic")
    fun closeMic(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/close-queue")
    fun closeQueue(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/close-seat")
    fun closeSeat(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Sends dynamic/like and decodes a whole Dynamic; dynamic/comment-like is reached through
     * dynamicCommentLike and decodes a CommentLikeResult instead.
     */
    @GET("dynamic/like")
    fun commentLike(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<Dynamic>>

    @GET("live/comment-setting")
    fun commentSetting() : Observable<BaseResponse<String>>

    @GET("comment/create")
    fun createComment(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * The user-msg/ family uses a separate method for each path: create, edit and del here, plus
     * list and detail for reads. Each sends only what the caller's map holds.
     */
    @GET("user-msg/create")
    fun createUserAccostMsg(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //创建视频动态评论
    @GET("video/comment")
    fun createVideoThemeComment(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/daily-checkin-status")
    fun dailyCheckinStatus() : Observable<BaseResponse<String>>

    /**
     * Sends coin/demand-gift exactly as demandGift below does; the two methods build identical
     * requests from the same map.
     */
    @GET("coin/demand-gift")
    fun damendGift(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //dating/start-info
    @GET("dating/start-info")
    fun datingStartInfo() : Observable<TRTCSDKConfig>
    @GET("user-msg/del")
    fun delUserAccostMsg(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //删除视频动态评论
    @GET("video/delete-comment")
    fun deleteVideoThemeComment(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("coin/demand-gift")
    fun demandGift(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //删除评论
    @GET("dynamic/delete-comment")
    fun dyDeleteComment(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Creating a post is a GET, so every field, text included, goes into the URL query string;
     * longer values make a longer URL, not a body.
     */
    @GET("dynamic/create")
    fun dynamicAdd(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //动态列表获取banner
    @GET("/dynamic/banners")
    fun dynamicBanner() : Observable<BaseResponse<DynamicBannerObjBean>>

    //dynamic/comment-like
    @GET("dynamic/comment-like")
    fun dynamicCommentLike(@Query("comment_id") comment_id: String) : Observable<BaseResponse<CommentLikeResult>>
    //dynamic/delete
    @GET("dynamic/delete")
    fun dynamicDelete(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //动态详情
    @GET("dynamic/view")
    fun dynamicDetail(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<Dynamic>>

    //私密动态的解锁价格
    @GET("dynamic/private-config")
    fun dynamicPrivateConfig(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<DynamicPrivateConfig>>

    //动态分享
    @GET("dynamic/share")
    fun dynamicShare(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<DynamicShareInfo>>

    /**
     * The leading slash makes this path absolute. With a base URL whose path is /api/, this
     * resolves to /dynamic/topic-share and drops /api/, while dynamicShare above resolves to
     * /api/dynamic/share.
     */
    @GET("/dynamic/topic-share")
    fun dynamicTopicShare(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<DynamicShareInfo>>

    @GET("user-msg/edit")
    fun editUserAccostMsg(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * endLive and stopLive (room/stop) are separate endpoints with the same map-in, String-out
     * shape; nothing here sets an order between them.
     */
    @GET("room/end-live")
    fun endLive(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //下麦
    //room/end-talk
    @GET("room/end-talk")
    fun endTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<TalkUserList>>

    //房间中关闭视频
    //room/end-video
    @GET("room/end-video")
    fun endVideo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //room/end-want-talk
    @GET("room/end-want-talk")
    fun endWantTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<TalkUserList>>

    @GET("fans-club/enter-group")
    fun enterGroup(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<ClubGroupEntity>>

    /**
     * Sends the map to auth/real-person-report. faceStart takes no arguments and calls
     * auth/real-person-init, and no method here enforces that one runs before the other.
     */
    @GET("auth/real-person-report")
    fun faceLocalResult(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("auth/real-person-init")
    fun faceStart() : Observable<BaseResponse<String>>

    @GET("fans-club/detail")
    fun fansClubDetail(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("fans-club/edit-name")
    fun fansClubEditName(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("fans-club-group/apply")
    fun fansClubGroupApply(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("fans-club-group/list")
    fun fansClubGroupList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<Groups>>

    @GET("fans-club/join")
    fun fansClubJoin(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("fans-club/card-list")
    fun fansClubList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("fans-club/pick")
    fun fansClubPick(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Unlike its neighbours, this body is decoded straight into FansList with no BaseResponse
     * wrapper, so FansList itself has to match the top level of the JSON.
     */
    @GET("fans-club/rank")
    fun fansClubRank(@QueryMap mapOf: Map<String, String>) : Observable<FansList>

    @GET("fans-club-group/apply-handle")
    fun fansGroupApplyReview(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * rank/list takes only the caller's map, so which list comes back depends entirely on those
     * keys, while the reply is always decoded as FansRankBean.
     */
    @GET("rank/list")
    fun fansRank(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<FansRankBean>>

    @GET("user-fav/delete")
    fun favDelete(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("pay/first-pay-prizes")
    fun firstPay() : Observable<BaseResponse<FirstPayPrizes>>

    /**
     * infos has a fixed default, so a Kotlin caller can write getAccostMsgContent() and the
     * compiler fills in accost_msg_content before Retrofit sees the call; Java callers must pass
     * the value themselves.
     */
    @GET("user/info")
    fun getAccostMsgContent(@Query("infos") infos:String = "accost_msg_content") : Observable<BaseResponse<String>>

    @GET("event/newly-count")
    fun getActivityCount(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /***
     * 广告banner获取
     */
    @GET("system/advertisement")
    fun getAdvertiseBanner(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<AdvertiseBannerBean>>>

    @GET("ann/readed")
    fun getAnnReaded(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/close")
    fun getApiUserClose(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/bind-accounts")
    fun getBindInfo() : Observable<BaseResponse<String>>

    @GET("user/boy-list")
    fun getBodyList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<IndexBoyBeanList>>

    /**
     * The payload is decoded as a list of EmotionList.Data; Retrofit keeps the full generic type,
     * so the converter sees the element type and not just a bare List.
     */
    @GET("chat/expression")
    fun getChatExpression() : Observable<BaseResponse<List<EmotionList.Data>>>

    @GET("auth/check-faceid-token")
    fun getCheckFaceFaceIdToken(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("live/tags")
    fun getCityTags() : Observable<BaseResponse<List<ListEntity>>>


    @GET("system/country-list")
    fun getCountryList() : Observable<BaseResponse<List<CountryCodeEntity>>>

    //user/dating-slider
    @GET("user/dating-slider")
    fun getDatingSlider() : Observable<BaseResponse<DatingAvatarList>>

    @GET("system/device-pub-key")
    fun getDeviceInfoPubKey() : Observable<BaseResponse<String>>

    @GET("gift/doodles-list")
    fun getDoodleList() : Observable<BaseResponse<String>>

    @GET("dynamic/list")
    fun getDynamicListNew(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<DynamicInfo>>

    //群信息
    @GET("chat/fans-group-info")
    fun getFanGroupLivingInfo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<FanGroupLivingInfoBean>>

    //申请记录
    @GET("fans-club-group/apply-list")
    fun getFansGroupApplyList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("card/count")
    fun getFreeState(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //发现游戏
    @GET("game/list")
    fun getGameList() : Observable<BaseResponse<List<GameListEntity>>>

    @GET("game/start-max")
    fun getGameMaxInfo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Shares gift-log/wall with getGiftWallList but sends no level, uid or page, and decodes the
     * reply as RawGiftLevelBean instead of RawGiftWallBean; the same path yields a different type
     * depending on the method called.
     */
    @GET("gift-log/wall")
    fun getGiftLevelList() : Observable<BaseResponse<RawGiftLevelBean>>

    @GET("gift/list")
    fun getGiftListJson(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("gift-log/stat")
    fun getGiftLogList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("gift/tab")
    fun getGiftTabs(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * gift_id is an Int sent as its decimal text, so 42 becomes gift_id=42; uid is sent as given,
     * and both keys are always present in the URL.
     */
    @GET("gift-log/occupier")
    fun getGiftWallDetail(@Query("gift_id") gift_id: Int, @Query("uid") uid: String): Observable<BaseResponse<GiftDetailBean>>

    /**
     * page defaults to 1, so leaving it out asks for the first page; for paging, pass it
     * explicitly, and page = 3 then sends page=3 next to level and uid.
     */
    @GET("gift-log/wall")
    fun getGiftWallList(@Query("level") level: Int, @Query("uid") uid: String,@Query("page") page:Int = 1): Observable<BaseResponse<RawGiftWallBean>>

    @GET("op/group-create")
    fun getGroupCreate() : Observable<BaseResponse<String>>

    @GET("user-msg/detail")
    fun getHiData() : Observable<BaseResponse<SayHelloBean>>
    //首页接口
    @GET("/homepage")
    fun getHomePageData(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //获取地址
    @GET
    fun getHost2(@Url url:String = "https://hosts.example/list.md") : Observable<String>

    /**
     * banner列表
     */
    @GET("system/advertisement")
    fun getIndexDatingBanner(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<DatingListBannerBean.Data>>>

    /**
     * infos defaults to dating_list, but type and page have no default. Because infos comes first,
     * a Kotlin caller must name the later arguments to skip it: getIndexNearByListData(type = "x",
     * page = 2) sends infos=dating_list&type=x&page=2.
     */
    @GET("user/info")
    fun getIndexNearByListData(@Query("infos") infos:String = "dating_list",@Query("type") type:String,
        @Query("page") page: Int): Observable<BaseResponse<DatingListModel>>

    /**
     * The default joins two selections with | inside one infos value; it is sent as a single query
     * parameter, percent-encoded as needed, not as two.
     */
    @GET("user/info")
    fun getInterestTagList(@Query("infos") infos:String = "tag_system_data|tag_list") : Observable<BaseResponse<String>>

    /**
     * Sends inviter/set-invite-link, while getInviteLink below sends inviter/get-invite-link; both
     * pass a caller-built map unchanged.
     */
    @GET("inviter/set-invite-link")
    fun getInviteGirlLink(@QueryMap params:Map<String,String>) : Observable<BaseResponse<String>>

    @GET("inviter/get-invite-link")
    fun getInviteLink(@QueryMap params:Map<String,String>) : Observable<BaseResponse<String>>

    @GET("system/lang-list")
    fun getLanguageList() : Observable<BaseResponse<List<LanguageEntity>>>

    @GET("rank/hour-rank")
    fun getLiveHourly(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<LiveHourlyBean>>>

    /**
     * 直播间列表
     */
    @GET("live/list")
    fun getLiveList(@QueryMap mapOf: Map<String, String> = LinkedHashMap()) : Observable<BaseResponse<IndexLiveList>>

    @GET("live-log/detail")
    fun getLiveLogDetails(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<LiveLogDetails>>

    @GET("live/tag-list")
    fun getLiveTagList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<LiveTagsEntity>>

    @GET("gift-log/luck-pool-data")
    fun getLuckyData(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("gift-log/luck-pool-history")
    fun getLuckyHistory(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("gift-log/max-pool-list")
    fun getLuckyMax() : Observable<BaseResponse<String>>

    /**
     * Another user/info call, but it takes a map instead of a single infos argument; nothing is
     * added here, so any selection has to be inside the map.
     */
    @GET("user/info")
    fun getMeFragmentUserInfoData(@QueryMap map: Map<String, String>) : Observable<BaseResponse<MeFragmentDataBean>>

    @GET("live-pk/apply-multi-list")
    fun getMultiPkApplyList() : Observable<BaseResponse<List<MultiPKUser>>>

    @GET("live-pk/multi-pk-fans-rank")
    fun getMultiPkContributionList(@Query("pk_id") pk_id:String,@Query("team") team:String) : Observable<BaseResponse<List<RawMultiPkMvpBean>>>

    @GET("live-pk/invite-multi-list")
    fun getMultiPkInviteList() : Observable<BaseResponse<List<MultiPKUser>>>

    /**
     * page is required here, with no default; each page is decoded as a List<MultiPkItemBean>
     * directly inside BaseResponse.
     */
    @GET("live-pk/multi-pk-current")
    fun getMultiPkList(@Query("page") page:Int) : Observable<BaseResponse<List<MultiPkItemBean>>>

    @GET("live-pk/multi-pk-message")
    fun getMultiPkMessage() : Observable<BaseResponse<String>>

    @GET("fans-club-group/created-groups")
    fun getMyCreatedGroups(@QueryMap mapOf: Map<String,String>) : Observable<BaseResponse<FansClubGroupInfoWarp>>

    @GET("video/my")
    fun getMyThemeEventVideo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<MyThemeEventVideoDetailBean>>

    @GET("live/rand")
    fun getNewUserRandomRoom() : Observable<BaseResponse<NewUserRandomRoom>>

    /**
     * The path is just ann; getAnnReaded uses the sibling path ann/readed, and the two calls share
     * no state on the client.
     */
    @GET("ann")
    fun getOfficialAnnouncement(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<OfficialAnnouncementDataBean>>>

    //pay/pay-config
    @GET("pay/pay-config")
    fun getPayConfig() : Observable<BaseResponse<PayConfig>>

    @GET("pay/pay-type-list")
    fun getPayList() : Observable<BaseResponse<List<PayTypeListBean>>>

    @GET("live-pk/br-status")
    fun getPkBattleInfo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<PkBattleEntity>>

    @GET("live/pk-list")
    fun getPkList(@Query("page") page: Int) : Observable<BaseResponse<PkListBean>>

    @GET("live-pk/single-pk-message")
    fun getPkMessage() : Observable<BaseResponse<String>>

    @GET("pop-configure/get-pop")
    fun getPop(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<PopDialogModel>>

    /**
     * 房间访客记录
     */
    //room/history
    @GET("room/history")
    fun getRoomHistory(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<LiveRoomVisitorRecordWrap>>

    /**
     * 房间详情
     */
    @GET("room/info")
    fun getRoomInfo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<RoomInInfo>>

    @GET("room/video-conf")
    fun getRoomVideoConfig() : Observable<BaseResponse<RoomVideoConfig>>

    @GET("live/atmosphere-list")
    fun getRtcVoiceList() : Observable<BaseResponse<RtcVoiceEntity>>

    @GET("search/users")
    fun getSearchList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //room/share
    @GET("room/share")
    fun getShareLiveLink(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>
    /**
     * url defaults to system/time, which Retrofit resolves against the base URL just like an
     * annotation path. Passing another value, relative or absolute, sends the request there
     * instead, and the reply is still decoded as BaseResponse<String>.
     */
    @GET
    fun getSystemTime(@Url url:String = "system/time") : Observable<BaseResponse<String>>

    /**
     * 上麦用户列表
     */
    @GET("room/talk-user-list")
    fun getTalkUserList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("task/status-count")
    fun getTaskStatus() : Observable<BaseResponse<TaskStatus>>

    /**
     * Leading slash again, so this resolves from the host root and not under the base URL's path.
     * topic_id is an Int, so 7 gives topic_id=7.
     */
    @GET("/dynamic/topic-info")
    fun getTopicInfo(@Query("topic_id") topic_id:Int) : Observable<BaseResponse<TopicInfoWrapper>>

    @GET("dynamic/topic-recommend")
    fun getTopicRecommend(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<HotAndRecommendTopicList>>

    @GET("auth/real-person-faceid-token")
    fun getUserAuthFaceIdToken(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //auth/real-person-faceid-result
    @GET("auth/real-person-faceid-result")
    fun getUserAuthResult(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("auth/face-auth-status")
    fun getUserAuthStatus() : Observable<BaseResponse<String>>

    @GET("auth/real-person-auth-token")
    fun getUserAuthToken() : Observable<BaseResponse<TokenModel>>

    /**
     * Decodes user/info as UserInfo; this method adds no infos of its own, so which fields are
     * filled depends on what the caller's map selects.
     */
    @GET("user/info")
    fun getUserInfo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<UserInfo>>

    @GET("user/info")
    fun getUserInfoDynamicVideoPage(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * The header map defaults to empty, which adds no headers. Each entry the caller passes
     * becomes one header on this request only, and a null value makes Retrofit throw while
     * building it.
     */
    @GET("user/info")
    fun getUserInfoHeaderJson(@Query("infos") infos: String,@HeaderMap header: Map<String, String> = emptyMap()) : Observable<BaseResponse<String>>

    /**
     * Same path and String parameter as getUserInfoJson below; only the response type differs, so
     * here the reply is parsed into UserInfo.
     */
    @GET("user/info")
    fun getUserInfoIncognitoAccess(@Query("infos") infos:String) : Observable<BaseResponse<UserInfo>>
    /**
     * Overloaded with the map version below: Kotlin picks this one for a String argument and the
     * other for a Map, and both decode to BaseResponse<String>.
     */
    @GET("user/info")
    fun getUserInfoJson(@Query("infos") infos: String) : Observable<BaseResponse<String>>

    @GET("user/info")
    fun getUserInfoJson(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user-msg/list")
    fun getUserMsgList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("real-person/status")
    fun getUserRealPersonStatus() : Observable<BaseResponse<UserRealPersonStatusBean>>

    /**
     * 账号在线状态接口
     */
    @GET("user/info")
    fun getUserStatus(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<UserOnlineStateBean>>

    @GET("video/season-info")
    fun getVideoActivityConfig(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<VideoActivityConfigInfo>>

    @GET("video/homepage")
    fun getVideoHomePageData(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<VideoHomePageList>>

    @GET("video/comment-list")
    fun getVideoThemeCommentList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<CommentListWrap>>

    //视频动态详情
    @GET("video/view")
    fun getVideoView(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //视频动态详情
    @GET("video/view")
    fun getVideoViewBean(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<ThemeEventVideoDetailBean>>

    @GET("vip/privileges-all")
    fun getVipPrivilege() : Observable<BaseResponse<List<VipPrivilegeBean>>>

    @GET("user-setting/vip-privileges-settings")
    fun getVipPrivilegeSetting() : Observable<BaseResponse<VipPrivilegeSettingInfo>>

    /**
     * level is an Int sent as decimal text; openVip also sends a level query but to
     * user/pay-for-vip.
     */
    @GET("user/get-vip-prize")
    fun getVipPrize(@Query("level") level: Int) : Observable<BaseResponse<String>>

    @GET("room/get-wish-info")
    fun getWishInfo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<WishInfoEntity>>

    @GET("gif")
    fun gifList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //shut-up
    @GET("chat/shut-up")
    fun groupChatMute(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>
    //recall-msg
    @GET("chat/group-recall-msg")
    fun groupChatRecall(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //group-read-msg
    @GET("op/group-read-msg")
    fun groupReadMsg(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 群发聊天消息
     */
    @FormUrlEncoded
    @POST("chat/group-send")
    fun groupSendUserMessage(@FieldMap params: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 心跳
     */
    @GET
    fun heartBeat(@Url url:String, @QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Unlike the other paths, this one starts with inner/; it has no leading slash, so it still
     * resolves under the base URL's path.
     */
    @GET("inner/notify/hour-rank-msg")
    fun hourRankMsg(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/invite-talk")
    fun inviteTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 踢出
     * */
    @GET("room/kick")
    fun kick(@QueryMap params: Map<String, String>) : Observable<BaseResponse<String>>
    /**
     * Absolute path, like propsSetDefault and purchaseGuard below, so all three resolve from the
     * host root and skip the base URL's path.
     */
    @GET("/limo/set-default")
    fun limoSetDefault(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("dating/living-config")
    fun liveConfig(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("live-pk/multi-pk-history")
    fun liveMultiPkHistory(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<MultiPkHistoryEntity>>

    /**
     * 多人连麦信息
     */
    @GET("live-pk/multi-stat")
    fun liveMultiPkStat() : Observable<BaseResponse<String>>

    /**
     * accept, apply and assist under live-pk/ each send only the caller's map; nothing here
     * enforces an order between an apply and the matching accept or livePkRefuse.
     */
    @GET("live-pk/accept")
    fun livePkAccept(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>
    @GET("live-pk/apply")
    fun livePkApply(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>
    @GET("live-pk/assist")
    fun livePkAssist(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * The both-screen pair uses absolute paths; apply takes no arguments, while
     * livePkBothScreenReply carries a caller-built map.
     */
    @GET("/live-pk/both-screen-apply")
    fun livePkBothScreenApply() : Observable<BaseResponse<String>>

    @GET("/live-pk/both-screen-reply")
    fun livePkBothScreenReply(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * PK取消
     */
    @GET("live-pk/cancel")
    fun livePkCancel() : Observable<BaseResponse<String>>

    @GET("live-pk/execution")
    fun livePkExecution() : Observable<BaseResponse<String>>

    @GET("live-pk/fans-rank")
    fun livePkFansRank() : Observable<BaseResponse<MvpListEntity>>

    @GET("live-pk/history")
    fun livePkHistory(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<PkHistoryEntity>>

    @GET("live-pk/pick-reward")
    fun livePkPickReward() : Observable<BaseResponse<String>>

    @GET("live-pk/quit")
    fun livePkQuit() : Observable<BaseResponse<String>>

    @GET("live-pk/refuse")
    fun livePkRefuse() : Observable<BaseResponse<String>>

    @GET("live-pk/rule")
    fun livePkRule() : Observable<BaseResponse<String>>

    /**
     * livePkSet and pkMute send the same live-pk/set request from a map, so which setting changes
     * depends only on the keys the caller puts in.
     */
    @GET("live-pk/set")
    fun livePkSet(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("live-pk/set-index")
    fun livePkSetIndex(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<PkSetEntity>>

    @GET("live-pk/switch")
    fun livePkSwitch(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("live/switch-global")
    fun liveSwitchGlobal(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 退出登录
     */
    @GET("user/logout")
    fun logout() : Observable<String>

    /**
     * The three lucky-box calls (info, list, open) each take their own map and decode different
     * payloads: LuckyBox, LuckyBoxList and a plain String.
     */
    @GET("lucky-box/info")
    fun luckyBoxInfo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<LuckyBox>>
    @GET("lucky-box/list")
    fun luckyBoxList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<LuckyBoxList>>
    @GET("lucky-box/open")
    fun luckyBoxOpen(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    // 移麦
    @GET("room/move-talk")
    fun moveTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 多人连麦申请PK
     */
    @GET("live-pk/apply-multi")
    fun multiPkApply(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>


    /**
     * Sends live-pk/apply-multi-response, and multiPkInviteAction below sends
     * live-pk/invite-multi-response; each method fixes its path, and the rest of the request comes
     * from the map.
     */
    @GET("live-pk/apply-multi-response")
    fun multiPkApplyAction(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 邀请多人连麦PK
     */
    @GET("live-pk/invite-multi")
    fun multiPkInvite(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("live-pk/invite-multi-response")
    fun multiPkInviteAction(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Unlike most maps here, the values are Ints; Retrofit turns each into its decimal text, so
     * mapOf("page" to 2) sends page=2.
     */
    @GET("live-pk/multi-user-list")
    fun multiPkUserList(@QueryMap mapOf: Map<String, Int>) : Observable<BaseResponse<List<PkUserEntity>>>

    /**
     * 附近直播列表
     */
    @GET("live/nearby-users")
    fun nearbyLiveList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<LiveNearbyListBean>>

    //notice/clear
    @GET("notice/clear")
    fun noticeClear(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("notice/list")
    fun noticeList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/off-talk")
    fun offTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/on-talk")
    fun onTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/open-mic")
    fun openMic(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/open-queue")
    fun openQueue(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/open-seat")
    fun openSeat(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/pay-for-vip")
    fun openVip(@Query("level") level: Int) : Observable<BaseResponse<String>>

    //party-face/list
    @GET("party-face/list")
    fun partyFaceList() : Observable<BaseResponse<List<PartyFaceEntity>>>

    @GET("party-face/send")
    fun partyFaceSend(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * The value type allows null, but Retrofit throws on a null map value while building the
     * request, so every entry must be filled before calling; payHWNotify below follows the same
     * rule.
     */
    @GET("pay/google-notify")
    fun payGGNotify(@QueryMap mapOf: Map<String, String?>) : Observable<BaseResponse<String>>
    @GET("pay/huawei-notify")
    fun payHWNotify(@QueryMap mapOf: Map<String, String?>) : Observable<BaseResponse<String>>

    /**
     * PK基础配置
     */
    @GET("live-pk/base-config")
    fun pkBaseConfig() : Observable<BaseResponse<List<PkConfigEntity>>>

    @GET("live-pk/set")
    fun pkMute(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Ints again, as in multiPkUserList; the two differ only in path, live-pk/user-list versus
     * live-pk/multi-user-list, and decode the same List<PkUserEntity>.
     */
    @GET("live-pk/user-list")
    fun pkUserList(@QueryMap mapOf: Map<String, Int>) : Observable<BaseResponse<List<PkUserEntity>>>

    @GET("pop/list")
    fun popList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<PopListData2.Data>>>

    /**
     * POST with a form body: each FieldMap entry is written as key=value into an
     * application/x-www-form-urlencoded body, not the URL. An empty map yields an empty body, and
     * a null value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("pop-configure/notify")
    fun popNotify(@FieldMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * GET on pop/notify, a different path from popNotify's pop-configure/notify, and the map is
     * sent as a query string instead of a form body.
     */
    @GET("pop/notify")
    fun popUploadNotify(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/info")
    fun postGirlVideoInfo(@Query("infos") infos:String) : Observable<BaseResponse<String>>

    /**
     * Same user/info path with an infos argument, but the reply is decoded as ActivitiesListModel,
     * so the infos value has to select data of that shape.
     */
    @GET("user/info")
    fun postHonorWaitList(@Query("infos") infos:String) : Observable<BaseResponse<ActivitiesListModel>>

    @GET("/props/set-default")
    fun propsSetDefault(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("/ward/create")
    fun purchaseGuard(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * The default is a new empty LinkedHashMap on each call, so calling with no argument sends
     * live/rand-room with no query parameters at all.
     */
    @GET("live/rand-room")
    fun randomInRoom(@QueryMap mapOf: Map<String, String> = LinkedHashMap()) : Observable<BaseResponse<String>>

    @GET("rate-pop/response")
    fun ratePopResponse(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("room/refuse-talk")
    fun refuseTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<TalkUserList>>

    @GET("pay/save-appsflyer-id")
    fun reportAppsFlyerUid(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("help/bug")
    fun reportBug(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * All five values are required query parameters. lat and lng go out as the given strings with
     * no numeric formatting, and the two Ints are sent as decimal text, so isMock = 0 gives
     * is_mock_location=0.
     */
    @GET("system/location-report")
    fun reportLocation(@Query("address") address:String,@Query("lat") lat:String,
                                @Query("lng") lng:String,@Query("is_mock_location") isMock:Int,
                                @Query("location_permission") locationPermission:Int) : Observable<BaseResponse<String>>


    //client/collect
    @GET("client/collect")
    fun requestRefreshDevice(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Takes no arguments and returns its token as a String payload, unlike rtcToken and
     * rtcCommonToken, which decode an RTCToken.
     */
    @GET("system/rtm-token")
    fun rongyunToken() : Observable<BaseResponse<String>>

    @GET("room/in")
    fun roomIn(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<RoomInBean>>

    /**
     * room/next decodes one RoomSlideBean, while roomNextList below decodes a List of the same
     * type from room/next-list.
     */
    @GET("room/next")
    fun roomNext(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<RoomSlideBean>>

    @GET("room/next-list")
    fun roomNextList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<RoomSlideBean>>>

    @GET("room/refresh-wish")
    fun roomRefreshWish(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<WishInfoEntity>>

    @GET("room/shut-up")
    fun roomShutUp(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 房间用户列表
     */
    @GET("room/user-list")
    fun roomUserList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<RoomUserListBean.Data.SubData>>

    /**
     * 通用RTC token
     */
    @GET("system/universal-rtc-token")
    fun rtcCommonToken() : Observable<BaseResponse<RTCToken>>

    @GET("system/rtc-token")
    fun rtcToken(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<RTCToken>>

    @GET("room/dating-in")
    fun sendDatingIn(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<RoomDatingIn>>

    /**
     * Sends the same gift-log/create request as sendGiftCreateReceiveData below. This one unwraps
     * BaseResponse with a String payload, while that one decodes the whole body as ReceiveData.
     * Each subscription sends its own request, so subscribing to both sends it twice.
     */
    @GET("gift-log/create")
    fun sendGiftCreate(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("gift-log/create")
    fun sendGiftCreateReceiveData(@QueryMap mapOf: Map<String, String>) : Observable<ReceiveData>

    /**
     * 发送连续赠送礼物
     */
    //gift-log/group
    @GET("gift-log/group")
    fun sendGiftGroup(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 发送特效弹幕
     */
    @GET("room/send-bullet")
    fun sendRoomBullet(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 发送公屏喇叭消息
     */
    @GET("room/send-speaker")
    fun sendRoomSpeaker(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * room/send decodes its payload as ReceiveData inside BaseResponse, whereas
     * sendGiftCreateReceiveData reads ReceiveData with no wrapper.
     */
    @GET("room/send")
    fun sendUserMessage(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<ReceiveData>>

    //room/set-admin
    @GET("room/set-admin")
    fun setAdmin(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //设置直播间通知
    @GET("user-fav/set-notice")
    fun setLiveNotice(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("auth/update-auth-photo")
    fun setUserAvatarByFace(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/set")
    fun setUserSet(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * settingCreate and vipPrivilegeSetting both send user-setting/create with a map, so at the
     * HTTP level the two build the same request.
     */
    @GET("user-setting/create")
    fun settingCreate(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 最近的房间
     */
    @GET("room/last")
    fun startLast() : Observable<BaseResponse<RoomLastEntity>>


    /**
     * startLive sends room/start-live and checkStarLive sends room/check-start-live; they are
     * separate requests, and no order between them is enforced here.
     */
    @GET("room/start-live")
    fun startLive(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 上麦
     * room/start-talk
     */
    @GET("room/start-talk")
    fun startTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<TalkUserList>>

    /**
     * 房间中开启视频
     * room/start-video
     */

    @GET("room/start-video")
    fun startVideo(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * 用户停留在房间
     */
    @GET("room/stay-in-room")
    fun stayInRoom() : Observable<BaseResponse<String>>

    //room/stop
    @GET("room/stop")
    fun stopLive(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * hide is an Int sent as decimal text, so 1 gives hide=1; the client checks no range.
     */
    @GET("homepage/switch-event-video")
    fun switchEventVideo(@Query("hide") hide: Int) : Observable<BaseResponse<String>>

    @GET("room/switch-fans-club-talk")
    fun switchFansClubTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //切换mqtt服务器
    @GET("system/mqtt-err")
    fun switchMqttData(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<SwitchServerDataResponseEntity>>

    @GET("system/abtest")
    fun systemAbtest() : Observable<BaseResponse<SplashResBean>>

    @GET("task/live-draw")
    fun taskLiveDraw(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<TaskLiveDrawEntity>>

    @GET("task/progress")
    fun taskProgress(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<TaskProgressEntity>>

    @GET("user/unbind")
    fun unbindThirdAccount(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //解锁私密动态
    @GET("dynamic/unlock-private")
    fun unlockPrivateDynamic(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Profile changes go out as GET query parameters, so every changed field appears in the URL.
     */
    @GET("user/update")
    fun updateUserInfo(@QueryMap mapOf:Map<String,String>) : Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("auth/check-faceid-result")
    fun uploadCheckFaceFaceIdResult(
        @QueryMap mapOf: Map<String, String>,
        @Field("meglive_data") meglive_data: String
    ) : Observable<BaseResponse<String>>

    //上传图片
    @Multipart
    @POST("auth/check-face-result")
    fun uploadCheckFaceFile(@Part files: MutableList<MultipartBody.Part>) : Observable<BaseResponse<String>>

    /**
     * encodedDeviceInfo is sent as the x-device-info header, so it must be header-safe text;
     * OkHttp rejects a value containing a line break or another control character, and the call
     * then fails before sending. The map adds query parameters alongside the header.
     */
    @GET("user/set-device-info")
    fun uploadDeviceInfo(@Header("x-device-info") encodedDeviceInfo:String,@QueryMap params: Map<String, String>) : Observable<BaseResponse<String>>
    //上传设备信息
    @FormUrlEncoded
    @POST("report/device")
    fun uploadDeviceInfoNew(@FieldMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @Multipart
    @POST("auth/real-person-result")
    fun uploadFaceFile(@Part files: MutableList<MultipartBody.Part>) : Observable<BaseResponse<String>>

    /**
     * Same multipart shape as uploadFaceFile, but the body is decoded straight into
     * UploadFileUtil.UploadTaskResult with no BaseResponse wrapper; uploadTmpFile differs only in
     * its upload/temp-file path.
     */
    @Multipart
    @POST("upload/file")
    fun uploadFile(@Part files: MutableList<MultipartBody.Part>) : Observable<UploadFileUtil.UploadTaskResult>

    /**
     * 上传临时文件
     */
    @Multipart
    @POST("upload/temp-file")
    fun uploadTmpFile(@Part files: MutableList<MultipartBody.Part>) : Observable<UploadFileUtil.UploadTaskResult>

    /**
     * Same layout as uploadCheckFaceFaceIdResult, with the query map in the URL and meglive_data
     * as the one form field, but posted to auth/real-person-faceid-result; getUserAuthResult reads
     * that path with a GET.
     */
    @FormUrlEncoded
    @POST("auth/real-person-faceid-result")
    fun uploadUserAuthResult(
        @QueryMap mapOf: Map<String, String>,
        @Field("meglive_data") meglive_data: String
    ) : Observable<BaseResponse<String>>

    /**
     * Returns the raw body as a String with no envelope, so any success or error indicator inside
     * a 2xx reply has to be read from that text by the caller.
     */
    @GET("user-bag/use")
    fun useBag(@QueryMap mapOf: Map<String, String>) : Observable<String>

    //user/click
    @GET("user/click")
    fun userClick(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/lock")
    fun userLock(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("user/unlock")
    fun userUnlock(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //获取视频动态礼物列表
    @GET("video/gift-list")
    fun videoGiftList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<VideoGiftEntity>>>

    //不感兴趣
    @GET("video/hide")
    fun videoHide(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //点赞视频内容
    @GET("video/like")
    fun videoLike(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //获取视频动态列表
    @GET("video/list")
    fun videoList(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<ThemeVideoListBean>>>

    /**
     * Decodes the same List<ThemeVideoListBean> as videoList, so search results and the regular
     * list share one element type.
     */
    @GET("video/search")
    fun videoSearch(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<List<ThemeVideoListBean>>>

    @GET("video/season-list")
    fun videoSeasonList() : Observable<BaseResponse<SeasonListWarpperBean>>

    @GET("video/share")
    fun videoShare(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //视频评论点赞
    @GET("video/comment-like")
    fun videoThemeCommentLike(@Query("comment_id") comment_id: String) : Observable<BaseResponse<CommentLikeResult>>

    @GET("video/titles")
    fun videoTitles(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<ThemeVideoTitlesBean>>

    //获取用户贡献排行
    @GET("video/gift-rank")
    fun videoUserRank(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<VideoGiftRankList>>

    /**
     * Both rank calls decode VideoGiftRankList; only the path, video/video-rank or
     * video/gift-rank, tells them apart.
     */
    @GET("video/video-rank")
    fun videoVideoRank(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<VideoGiftRankList>>

    //投票
    @GET("video/vote")
    fun videoVote(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    @GET("video/vote-data")
    fun videoVoteData(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<VoteDataEntity>>

    /**
     * Three required queries. The key uId is sent with exactly that capitalization, because query
     * keys go out case-sensitively as written in the annotation.
     */
    @GET("video/votes-list")
    fun videoVotesRank(@Query("uId") uId: String,@Query("id") id: String,@Query("page") page:Int) : Observable<BaseResponse<VideoVotesDataEntity>>

    /**
     * vipExpirationReminder and vipExpirationReminderDnd below are both no-argument requests on
     * separate paths; neither passes anything to pick what it applies to.
     */
    @GET("vip/expiration-reminder")
    fun vipExpirationReminder() : Observable<BaseResponse<VipExpirationReminderEntity>>

    @GET("vip/expiration-reminder-dnd")
    fun vipExpirationReminderDnd() : Observable<BaseResponse<String>>

    @GET("user-setting/create")
    fun vipPrivilegeSetting(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    //want-talk
    @GET("room/want-talk")
    fun wantTalk(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * ward/status is relative, while purchaseGuard uses the absolute /ward/create. With a base URL
     * path of /api/, they resolve to /api/ward/status and /ward/create.
     */
    @GET("ward/status")
    fun wardStatus(@QueryMap mapOf: Map<String, String>) : Observable<BaseResponse<String>>
}
