/*
 * Implements the gift repository by building string parameter maps, turning each API call into a
 * Flow through flowRequest, typing it with mapResult where a bean is expected, and moving upstream
 * work to Dispatchers.IO with flowOn where applied. Room-scoped calls read the current room
 * through getRoomId at the moment the method is called. Query methods hand their flows to getData,
 * getOrList, getOrNull or getOrDefault, while send methods return the NetworkResult flow itself.
 * The send methods differ mainly in roomid, created_in, created_in_id and created_from.
 */
package com.tellevio

import com.belviria.CommonApp
import com.belviria.common.constants.CreateInType
import com.belviria.common.intface.IAVChatBridge
import com.belviria.common.intface.ILiveBridge
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.bean.GiftTabWrapper
import com.torvalia.gift.bean.response.DoodleListBean
import com.torvalia.gift.bean.response.GiftBagBean
import com.torvalia.gift.bean.response.GiftStoreDataBean
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.bean.response.LuckyBean
import com.torvalia.gift.bean.response.LuckyHistoryBean
import com.torvalia.gift.bean.response.LuckyPoolBean
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.getData
import com.torvalia.gift.network.getOrDefault
import com.torvalia.gift.network.getOrList
import com.torvalia.gift.network.getOrNull
import com.torvalia.gift.repository.GiftRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * 礼物模块 - [GiftRepository] 的实现，通过 [BaseApiService] 发起网络请求
 *
 * 房间信息通过 [ILiveBridge] / [IAVChatBridge] 获取
 */
class GiftRepositoryImpl : GiftRepository {

    /**
     * Built on first use without synchronization; the !! makes a null service throw at that first
     * access.
     */
    private val api by lazy(LazyThreadSafetyMode.NONE) {
        RetrofitManager.getService(BaseApiService::class.java)!!
    }

    /** 获取当前房间 ID（优先直播间，其次音视频通话） */
    private fun getRoomId(): String {
        // A blank live room id such as "" falls through to the AV chat room id, and if both
        // bridges are null the result is "".
        return CommonApp.liveBridge?.roomId?.takeIf { it.isNotBlank() }
            ?: CommonApp.avChatBridge?.getAvRoomId().orEmpty()
    }

    /**
     * The request is built from the inChat flag, so inChat = true sends from = "chat" and false
     * sends from = "dating".
     */
    override fun demandGift(uid: String, giftId: String, inChat: Boolean): Flow<String> {
        val param = mapOf(
            "to_uid" to uid, "gift_id" to giftId,
            "from" to if (inChat) "chat" else "dating"
        )
        // This flow has no flowOn, so its upstream runs in the collector's context.
        return getData(flowRequest(api.demandGift(param)))
    }

    /**
     * Asks the user-info endpoint for only the bag_item_list field, then extracts that field from
     * the returned JSON text.
     */
    override fun getBagList(): Flow<List<GiftBagBean>> =
        getOrList(flowRequest<String>(
            api.getUserInfoJson("bag_item_list")
        ).mapResult { result ->
            JSONObject(result).optString("bag_item_list").let {
                // optString yields "" when the key is absent, so a missing field and an empty one
                // both produce an empty list.
                if (!it.isNullOrEmpty()) {
                    JSONUtil.fromJson2List(it, GiftBagBean::class.java)
                } else {
                    emptyList()
                }
            }
        }.flowOn(Dispatchers.IO))

    /**
     * The explicit type argument tells mapResult to produce a list of doodles.
     */
    override fun getDoodleList(): Flow<List<DoodleListBean>> =
        getOrList(flowRequest(
            api.getDoodleList()
        ).mapResult<_, List<DoodleListBean>>().flowOn(Dispatchers.IO))

    /**
     * The room id is read when the method is called, not when the flow is collected.
     */
    override fun getGiftList(panel: String, tabType: String): Flow<GiftStoreDataBean> {
        val param = mapOf("panel_val" to panel, "tab_val" to tabType, "room_id" to getRoomId())
        // GiftStoreDataBean() is passed as the fallback value to getOrDefault.
        return getOrDefault(flowRequest(
            api.getGiftListJson(param)
        ).mapResult<_, GiftStoreDataBean>().flowOn(Dispatchers.IO), GiftStoreDataBean())
    }

    /**
     * The raw response flow goes through GiftTabsMapper instead of mapResult before flowOn.
     */
    override fun getGiftTabs(panel: String): Flow<GiftTabWrapper> =
        getData(GiftTabsMapper(flowRequest(
            api.getGiftTabs(mapOf("panel_val" to panel, "room_id" to getRoomId()))
        )).flowOn(Dispatchers.IO))

    /**
     * Unlike most calls here, the room id comes from the caller rather than getRoomId.
     */
    override fun getLuckyData(giftId: String, roomId: String): Flow<LuckyBean?> =
        getOrNull(flowRequest(
            api.getLuckyData(mapOf("gift_id" to giftId, "room_id" to roomId))
        ).mapResult<_, LuckyBean>().flowOn(Dispatchers.IO))

    /**
     * Both paging numbers are sent as strings, for example page 2 and size 20 become "2" and "20".
     */
    override fun getLuckyHistory(pageIndex: Int, pageSize: Int): Flow<List<LuckyHistoryBean>> =
        getOrList(flowRequest(
            api.getLuckyHistory(mapOf("page" to "$pageIndex", "pageSize" to "$pageSize"))
        ).mapResult<_, List<LuckyHistoryBean>>().flowOn(Dispatchers.IO))

    override fun getLuckyMax(): Flow<List<LuckyPoolBean>> =
        getOrList(flowRequest(
            api.getLuckyMax()
        ).mapResult<_, List<LuckyPoolBean>>().flowOn(Dispatchers.IO))

    /**
     * The requested field names are joined with | into a single string.
     */
    override fun getUserCoins(): Flow<GiftUserBean> =
        getData(flowRequest(
            api.getUserInfoJson("coins|wealth_level|wealth_next_level|wealth_level_percent|wealth_next_level_need_coins|demand_gift_show_state")
        ).mapResult<_, GiftUserBean>().flowOn(Dispatchers.IO))

    /**
     * users goes to to_uid and is sent to the group endpoint, and the current room id fills both
     * roomid and created_in_id.
     */
    override fun sendAllMicGift(
        users: String, number: Int, giftId: String, bagId: String
    ): Flow<NetworkResult<GiveGiftResultBean>> {
        // created_from is "bag" only when bagId is non-empty, so bagId "15" sends "bag" and ""
        // sends "".
        val param = mapOf(
            "to_uid" to users, "gift_id" to giftId, "number" to "$number",
            "roomid" to getRoomId(), "user_bag_id" to bagId,
            "created_in" to CreateInType.ROOM.value,
            "created_in_id" to getRoomId(),
            "created_from" to if (bagId.isNotEmpty()) "bag" else ""
        )
        return flowRequest(
            api.sendGiftGroup(param)
        ).mapResult<_, GiveGiftResultBean>().flowOn(Dispatchers.IO)
    }

    override fun sendAvChatGift(
        uid: String, number: Int, giftId: String, bagId: String
    ): Flow<NetworkResult<GiveGiftResultBean>> {
        // created_in_id is the receiver uid, while roomid still comes from getRoomId.
        val param = mapOf(
            "to_uid" to uid, "gift_id" to giftId, "number" to "$number",
            "roomid" to getRoomId(), "user_bag_id" to bagId,
            "created_in" to CreateInType.DATING.value,
            "created_in_id" to uid,
            "created_from" to if (bagId.isNotEmpty()) "bag" else ""
        )
        return flowRequest(api.sendGiftCreate(param)).mapResult<_, GiveGiftResultBean>().flowOn(Dispatchers.IO)
    }

    override fun sendChatGift(
        uid: String, number: Int, giftId: String, bagId: String
    ): Flow<NetworkResult<GiveGiftResultBean>> {
        // roomid is the fixed string "0", and the request goes through flowRequestAny to a
        // different endpoint than the other sends.
        val param = mapOf(
            "to_uid" to uid, "gift_id" to giftId, "number" to "$number",
            "roomid" to "0", "user_bag_id" to bagId,
            "created_in" to CreateInType.CHAT_ACTIVITY.value,
            "created_in_id" to uid,
            "created_from" to if (bagId.isNotEmpty()) "bag" else ""
        )
        return flowRequestAny(api.sendGiftCreateReceiveData(param)).mapResult<_, GiveGiftResultBean>()
            .flowOn(Dispatchers.IO)
    }

    override fun sendDoodleGift(
        uid: String, giftId: String, number: Int, points: List<List<Map<String, Float>>>
    ): Flow<NetworkResult<String>> {
        // A mutable map is used so the pk event key can be added after construction.
        val param = mutableMapOf(
            "to_uid" to uid, "gift_id" to giftId, "number" to "$number",
            "doodles" to JSONUtil.toJson(points), "roomid" to getRoomId(),
            "created_in" to CreateInType.ROOM.value,
            "created_in_id" to getRoomId()
        )
        // A null live bridge makes this comparison false, so the key is added only when hasPkInfo
        // returns true.
        if (CommonApp.liveBridge?.hasPkInfo() == true) {
            param["created_in_event"] = "pk"
        }
        // The raw String result is returned with no mapResult and no flowOn.
        return flowRequest(api.sendGiftCreate(param))
    }

    override fun sendLiveGift(
        uid: String, number: Int, giftId: String, bagId: String, isMultiPk: Boolean
    ): Flow<NetworkResult<GiveGiftResultBean>> {
        // In multi-PK mode roomid becomes the receiver uid, while created_in_id stays the current
        // room id.
        val param = mapOf(
            "to_uid" to uid, "gift_id" to giftId, "number" to "$number",
            "roomid" to (if (!isMultiPk) getRoomId() else uid), "user_bag_id" to bagId,
            "created_in" to CreateInType.ROOM.value,
            "created_in_id" to getRoomId(),
            "created_from" to if (bagId.isNotEmpty()) "bag" else ""
        )
        return flowRequest(api.sendGiftCreate(param)).mapResult<_, GiveGiftResultBean>().flowOn(Dispatchers.IO)
    }

    override fun sendLiveLuckyGift(
        uid: String, number: Int, giftId: String, isMultiPk: Boolean
    ): Flow<NetworkResult<GiveGiftResultBean>> {
        // No user_bag_id is sent and created_from is always "".
        val param = mapOf(
            "to_uid" to uid, "gift_id" to giftId, "number" to "$number",
            "roomid" to (if (!isMultiPk) getRoomId() else uid),
            "created_in" to CreateInType.LUCK_POOL.value,
            "created_in_id" to getRoomId(),
            "created_from" to ""
        )
        return flowRequest(api.sendGiftCreate(param)).mapResult<_, GiveGiftResultBean>().flowOn(Dispatchers.IO)
    }

    override fun sendVideoGift(
        videoId: String, uid: String, number: Int, giftId: String
    ): Flow<NetworkResult<String>> {
        // The video id identifies the context, and roomid is the fixed string "0".
        val param = mapOf(
            "to_uid" to uid, "gift_id" to giftId, "number" to "$number",
            "roomid" to "0",
            "created_in" to "video_reward",
            "created_in_id" to videoId,
            "created_from" to ""
        )
        // Like sendDoodleGift, this returns the untyped flow with no flowOn.
        return flowRequest(api.sendGiftCreate(param))
    }
}
