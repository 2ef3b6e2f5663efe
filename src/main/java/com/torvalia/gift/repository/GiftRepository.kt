/*
 * Declares the gift data operations as Kotlin Flow streams. Lookups such as tabs, the store list,
 * bag, coins, lucky history and doodle rankings emit beans directly, while most send operations
 * wrap their result in NetworkResult.
 */
package com.torvalia.gift.repository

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
import kotlinx.coroutines.flow.Flow

/**
 * GiftRepositoryManager takes an implementation and collects getGiftTabs and getGiftList on a
 * global scope, passing each emission to a registered observer.
 */
interface GiftRepository {
    //流动礼物tabs
    fun getGiftTabs(panel: String, ): Flow<GiftTabWrapper>

    //礼物列表
    fun getGiftList(panel: String, tabType: String): Flow<GiftStoreDataBean>

    // 赠送视频聊天礼物
    fun sendVideoGift(videoId: String, uid: String, number: Int, giftId: String): Flow<NetworkResult<String>>

    /**
     * Unlike sendVideoGift, this also takes a bagId, and its result carries a GiveGiftResultBean
     * instead of a String.
     */
    fun sendChatGift(
        uid: String,
        number: Int,
        giftId: String,
        bagId: String
    ): Flow<NetworkResult<GiveGiftResultBean>>

    /**
     * Has the same parameters and result type as sendChatGift, so callers must choose between the
     * two themselves.
     */
    fun sendAvChatGift(
        uid: String,
        number: Int,
        giftId: String,
        bagId: String
    ): Flow<NetworkResult<GiveGiftResultBean>>

    /**
     * Emits a bare String with no NetworkResult wrapper, unlike the send methods.
     */
    fun demandGift(uid: String, giftId: String, inChat: Boolean): Flow<String>

    // 送超级福袋
    fun sendLiveLuckyGift(uid: String, number: Int, giftId: String, isMultiPk: Boolean):
            Flow<NetworkResult<GiveGiftResultBean>>

    fun getBagList(): Flow<List<GiftBagBean>>

    // 赠送直播间礼物
    fun sendLiveGift(
        uid: String,
        number: Int,
        giftId: String,
        bagId: String,
        isMultiPk: Boolean
    ): Flow<NetworkResult<GiveGiftResultBean>>

    /**
     * users is a single String rather than a list, so the caller must pack several recipients into
     * it.
     */
    fun sendAllMicGift(users: String, number: Int, giftId: String, bagId: String): Flow<NetworkResult<GiveGiftResultBean>>

    fun getUserCoins(): Flow<GiftUserBean>

    //获取福袋中奖历史
    fun getLuckyHistory(pageIndex: Int, pageSize: Int): Flow<List<LuckyHistoryBean>>

    //查询福袋记录
    fun getLuckyData(giftId: String, roomId: String): Flow<LuckyBean?>

    //查询幸运池
    fun getLuckyMax(): Flow<List<LuckyPoolBean>>

    //查询初绘榜单
    fun getDoodleList(): Flow<List<DoodleListBean>>

    //发送初绘
    fun sendDoodleGift(uid: String, giftId: String,  number: Int,  points: List<List<Map<String, Float>>>):
            Flow<NetworkResult<String?>?>


}
