/*
 * Wraps two Retrofit services that are fetched lazily from RetrofitManager, and exposes each
 * endpoint as a Flow of NetworkResult through flowRequest. Typed arguments are turned into string
 * query maps; for example, the city id is sent under tag_id and the page number under page.
 * uploadRandomEvent instead sends its request through RetrofitManager.performRequest and discards
 * the response. The methods are independent and share only the cached service instances.
 */
package com.renmeza.Rhythm.ui.avchat

import androidx.lifecycle.Lifecycle
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.torvalia.gift.network.NetworkResult
import com.tellevio.flowRequest
import com.model.DatingListBannerBean
import com.model.NewUserRandomRoom
import com.model.UserOnlineStateBean
import com.renmeza.Rhythm.api.entity.AvChatMaleBean
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.api.entity.MateChatSettingBean
import com.renmeza.Rhythm.api.entity.UserIncome
import com.renmeza.Rhythm.api.service.MatchApiService
import kotlinx.coroutines.flow.Flow

class AvChatRepository {
    /**
     * Because the calls use ?., if getService returns null, flowRequest receives null instead of a
     * request.
     */
    private val api by lazy { RetrofitManager.getService(BaseApiService::class.java) }
    private val matchApi by lazy { RetrofitManager.getService(MatchApiService::class.java) }

    /**
     * For example, cityId 234 and page 2 produce {"type": type, "tag_id": "234", "page": "2"}.
     */
    fun getAvChatList(
        type: String,
        cityId: Int,
        page: Int
    ): Flow<NetworkResult<List<AvChatUserBean>?>> =
        flowRequest(
            matchApi?.getRecommendList(
                mapOf(
                    "type" to type,
                    "tag_id" to cityId.toString(),
                    "page" to page.toString()
                )
            )
        )

    /**
     * 获取视频banner
     */
    fun getAvCharBanner(): Flow<NetworkResult<List<DatingListBannerBean.Data>?>> =
        flowRequest(api?.getIndexDatingBanner(mapOf("position" to "index")))

    fun getNewUserRoomRes(): Flow<NetworkResult<NewUserRandomRoom?>> =
        flowRequest(
            api?.getNewUserRandomRoom()
        )

    fun getIncome(): Flow<NetworkResult<UserIncome?>> =
        flowRequest(matchApi?.getIncome())

    fun getRandomMateSetting(): Flow<NetworkResult<MateChatSettingBean?>> =
        flowRequest(matchApi?.getChatSetting())


    /**
     * Uses the same tag_id and page mapping as getAvChatList, but sends no type.
     */
    fun getAvChatFreshMaleList(cityId: Int, page: Int): Flow<NetworkResult<AvChatMaleBean?>> =
        flowRequest(
            matchApi?.getAvChatFreshMaleList(
                mapOf(
                    "tag_id" to cityId.toString(),
                    "page" to page.toString()
                )
            )
        )

    /**
     * Takes no city id; only the page is sent.
     */
    fun getAvChatNearbyMaleList(page: Int): Flow<NetworkResult<AvChatMaleBean?>> =
        flowRequest(
            matchApi?.getAvChatNearbyMaleList(mapOf("page" to page.toString()))
        )


    /**
     * Sends the fixed event "call_popup" with the name "video-invite". The request is tied to
     * Lifecycle.Event.ON_DESTROY, and onNextEvent ignores the body.
     */
    fun uploadRandomEvent() {
        val params = HashMap<String, String>()
        params["event"] = "call_popup"
        params["name"] = "video-invite"
        matchApi?.uploadEvent(params)?.let {
            RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                override fun onNextEvent(t: Any) {
                    // The response is not used
                }

                // Errors go only to the base NetSubscriber handling; nothing is reported back to
                // the caller.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }


    /**
     * The uids string is passed through unchanged, together with the fixed infos value
     * "user_list_info". Unlike the other methods, the result type is not nullable.
     */
    fun refreshStatus(uids: String): Flow<NetworkResult<UserOnlineStateBean>> {
        return flowRequest(
            api?.getUserStatus(
                mapOf(
                    "infos" to "user_list_info",
                    "uids" to uids
                )
            )
        )
    }
}
