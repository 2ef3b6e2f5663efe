/*
 * Fetches the mini-game list for one game type through the shared API service and passes the
 * decoded list to the caller's callback. The request sends fixed values for every key except
 * game_type. The response data is a JSON string whose mini_game_list field is parsed a second time
 * into MiniGameList objects.
 */
package com.renmeza.Rhythm.ui.game

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.belviria.common.constants.CreateInType
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.troll.singleton.RetrofitSingleton
import com.belviria.common.utils.JSONUtil
import com.model.MiniGameList
import org.json.JSONObject

class GameViewModel : ViewModel() {

    /**
     * Created from the singleton for the current client type on first use, so later requests from
     * this view model reuse the same service object.
     */
    val apiService: BaseApiService by lazy {
        RetrofitSingleton.getInstance(RetrofitManager.getClientType())!!.create(
            BaseApiService::class.java
        )
    }

    //得到game_list
    fun getMiniGameLists(
        gameType: String,
        onNext: (List<MiniGameList>) -> Unit,
        owner: LifecycleOwner? = null
    ) {
        // Only game_type changes between calls. The value of infos is the same key that
        // onNextEvent later reads from the response.
        val params: MutableMap<String, String> = mutableMapOf(
            "infos" to "mini_game_list",
            "created_in" to CreateInType.MAIN.value,
            "created_in_id" to "",
            "type" to "",
            "game_type" to gameType,
            "page" to "",
        )
        RetrofitManager.performRequest(
            apiService.getUserInfoJson(params),
            object : NetSubscriber<BaseResponse<String>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: BaseResponse<String>) {
                    // The callback runs only when the response carries data. If data is null, the
                    // caller never hears back.
                    if ((t as BaseResponse<*>).data != null) {
                        val data = JSONObject(t.data!! as String)
                        // The list is stored as a nested JSON string, so decoding takes two steps:
                        // first the outer object, then the list text.
                        val json = data.optString("mini_game_list")
                        val json2List = JSONUtil.fromJson2List(json, MiniGameList::class.java)!!
                        onNext(json2List)
                    }
                }
            },
            true,
            owner,
            Lifecycle.Event.ON_DESTROY
        )

    }
}
