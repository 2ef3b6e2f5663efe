/*
 * Backs a gift wall screen: it loads the gift level tabs once, loads the gift list for the
 * selected tab, fetches one gift's detail and sends a gift. Each call builds a request, wraps it
 * with flowRequest or flowRequestAny, collects it in viewModelScope and posts a Loading, Success
 * or Failure status to its own LiveData. getGiftWallList needs giftLevelList to hold data and
 * reads currentTabIndex, which setSelectedTab sets. Only the list load keeps its Job, so a new
 * list load cancels the previous one, while detail and send requests run to completion.
 */
package com.mivotec.chat.modules.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belviria.CommonApp
import com.belviria.common.constants.CreateInType
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.utils.JSONUtil
import com.mivotec.chat.modules.homepage.bean.TitleGiftWallData
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.tellevio.flowRequestAny
import com.model.GiftDetailBean
import com.model.GiftLevelBean
import com.model.GiftLogV2Base
import com.model.RawGiftLevelBean
import com.model.RawGiftWallBean
import com.model.ReceiveData
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiftWallListViewModel : ViewModel() {

    // api
    private val api by lazy(LazyThreadSafetyMode.NONE) {
        // The non-null assertion throws on first access if getService returns null.
        RetrofitManager.getService(BaseApiService::class.java)!!
    }

    //礼物等级列表的位置
    var currentTabIndex: Int = 0

    //页码
    private var page = 1

    //礼物等级列表
    val giftLevelList: MutableLiveData<List<GiftLevelBean>?> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData() }

    //礼物列表数据
    val giftWallList: MutableLiveData<GiftWallListLoadStatus> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData() }

    // 点击礼物,查看礼物信息
    val clickGiftDetailData: MutableLiveData<GiftWallRequestGiftDetailStatus> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData() }

    // 点击礼物,然后赠送
    val sendGiftResult: MutableLiveData<GiftWallSendGiftStatus> by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData() }

    // 当前的礼物请求
    private var lastGiftWallListFlow: Job? = null


    // 点击礼物请求
    fun requestGiftDetail(giftId: Int, uid: String) {
        // Loading is posted synchronously, before the request is built, so observers see it right
        // away.
        clickGiftDetailData.value = GiftWallRequestGiftDetailStatus.Loading

        // The request is built here on the calling thread, outside the coroutine; only the
        // collection runs in viewModelScope.
        val flow = flowRequest(api.getGiftWallDetail(giftId, uid))
        viewModelScope.launch {
            flow
                .collect {
                    if (it is NetworkResult.SuccessResult) {
                        try {
                            // If this cast throws, the error is only logged and the status stays
                            // at Loading.
                            val dataCollect = it.data as GiftDetailBean
                            clickGiftDetailData.value = GiftWallRequestGiftDetailStatus.Success(dataCollect)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }
                    }
                    if (it is NetworkResult.FailedResult) {
                        val throwable = it.throwable
                        // An ApiException supplies errorMsg; any other throwable uses message,
                        // which becomes the text "null" when it has none, because toString on a
                        // null String? returns "null".
                        if (throwable is ApiException) {
                            clickGiftDetailData.value = GiftWallRequestGiftDetailStatus.Failure(throwable.errorMsg)
                        } else {
                            clickGiftDetailData.value = GiftWallRequestGiftDetailStatus.Failure(throwable.message.toString())
                        }
                    }
                }
        }
    }

    // 赠送礼物
    fun sendGiftInGiftWall(
        giftId:String,
        uid: String,
        number:String,
        roomId:String = "0"
    ) {
        sendGiftResult.value = GiftWallSendGiftStatus.Loading

        // The gift wall is recorded as the origin, with the receiver's uid as its id and an empty
        // created_from; roomId defaults to "0".
        val request = mapOf(
            "to_uid" to uid,
            "gift_id" to giftId,
            "number" to number,
            "roomid" to roomId,
            "created_in" to CreateInType.GIFT_WALL.value,
            "created_in_id" to uid,
            "created_from" to ""
        )

        val flow = flowRequestAny(
            api.sendGiftCreateReceiveData(request)
        )
        viewModelScope.launch {
            flow.collect {
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val data = it.data as ReceiveData
                        // The IM gift message is sent before Success is posted; if imBridge is
                        // null it is skipped, but Success is still posted.
                        CommonApp.imBridge?.sentGiftMessage(uid, JSONUtil.toJson(data),1)
                        sendGiftResult.value = GiftWallSendGiftStatus.Success(data )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
                if (it is NetworkResult.FailedResult) {
                    val throwable = it.throwable
                    if (throwable is ApiException) {
                        sendGiftResult.value = GiftWallSendGiftStatus.Failure(throwable.errorMsg)
                    } else {
                        sendGiftResult.value = GiftWallSendGiftStatus.Failure(throwable.message.toString())
                    }
                }
            }
        }
    }

    //礼物等级选中
    fun setSelectedTab(position: Int) {
        // Only stores the index; the caller must call getGiftWallList again to load that tab.
        this.currentTabIndex = position
    }

    //请求礼物等级列表
    fun requestGiftLevelList() {
        // Levels are fetched at most once while the value is non-null; a failure stores an empty
        // list, which is non-null, so later calls do not retry.
        if (giftLevelList.value != null) return

        val flow = flowRequest(api.getGiftLevelList())
        viewModelScope.launch {
            flow
                .collect {
                    if (it is NetworkResult.SuccessResult) {
                        try {
                            val data = (it.data as RawGiftLevelBean)
                            // Checked again because two calls made before the first response both
                            // pass the guard; the first response to arrive wins.
                            if (giftLevelList.value == null)
                                giftLevelList.value = data.levels
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }
                    }
                    if (it is NetworkResult.FailedResult) {
                        giftLevelList.value = emptyList()
                    }
                }
        }
    }

    // 获取礼物列表
    fun getGiftWallList(uid:String,refresh:Boolean=true) {
        giftWallList.value = GiftWallListLoadStatus.Loading
        // A null level list or a null level posts Failure and returns without cancelling a running
        // load.
        val currentTab = giftLevelList.value?.get(currentTabIndex)?.level ?: return giftWallList.setValue(GiftWallListLoadStatus.Failure)
        // 取消之前的
        lastGiftWallListFlow?.cancel()
        // 发送请求
        val flow = flowRequest(api.getGiftWallList(currentTab,uid))
        // Keeping the Job lets the next call cancel this load, so a slow response for an old tab
        // cannot overwrite the newer one.
        lastGiftWallListFlow = viewModelScope.launch {
            flow
                .collect {
                    if (it is NetworkResult.SuccessResult) {
                        try {
                            val rawData = it.data as RawGiftWallBean
                            // The result starts with one title row holding the owned and total
                            // counts and the rule link, followed by this page's items; three items
                            // give four entries.
                            val newData = mutableListOf<GiftLogV2Base>()
                            // 第一个是标题
                            newData.add(TitleGiftWallData(rawData.ownedCount,rawData.totalCount,rawData.ruleLink).apply { level  = currentTab })
                            // 添加本页数据
                            val thisPageList = rawData.list.map {
                                // apply sets level on each item and returns that same item, so the
                                // list holds the received beans tagged with the requested tab.
                                it.apply { level = currentTab }
                            }
                            newData.addAll(thisPageList)
                            // 回传
                            giftWallList.value = GiftWallListLoadStatus.Success(newData)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }
                    }
                    if (it is NetworkResult.FailedResult) {
                        // A failed load posts Failure, which carries no message.
                        giftWallList.value = GiftWallListLoadStatus.Failure
                    }
                }
        }
    }
}
