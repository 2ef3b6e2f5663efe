/*
 * Supplies live-screen data as Flows built by flowRequest on calls to the shared API service: the
 * city tag list, which is kept in memory after a non-empty load, and one page of nearby live
 * entries.
 */
package com.renmeza.Rhythm.ui.live.repository

import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.network.getOrList
import com.tellevio.flowRequest
import com.model.ListEntity
import com.model.LiveNearbyListBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

object LiveRepository {
    // Read at each call, as RetrofitManager's other callers do: the client (and its host) is the one in use now
    private val api: BaseApiService
        get() = RetrofitManager.getService(BaseApiService::class.java)!! as BaseApiService

    /**
     * Null or empty means not loaded; an empty result is stored but fetched again next call, since
     * isNullOrEmpty treats it as missing.
     */
    private var cityTags: List<ListEntity>? = null

    fun getCityTags(): Flow<List<ListEntity>> =
        if (cityTags.isNullOrEmpty()) flowRequest(api.getCityTags())
            .getOrList()
            .onEach { cityTags = it }
        else flowOf(cityTags!!)


    /**
     * Paging values go to the service as strings, e.g. page 2 of size 20 sends {page=2,
     * pageSize=20}.
     */
    fun getNearbyLiveList(pageIndex:Int,pageSize:Int): Flow<NetworkResult<LiveNearbyListBean>> =
        mutableMapOf<String, String>().apply {
            put("page",pageIndex.toString())
            put("pageSize",pageSize.toString())
        }.let {
            flowRequest(api.nearbyLiveList(it))
        }
}
