/*
 * Loads paged live-room lists for one tab of a live screen and publishes them through LiveData,
 * along with optional banners and a game bar taken from the system skin. requestGameAndList is the
 * entry point: for the two hot tabs it waits for the skin, posts that skin's game bar and requests
 * page 1 with the first bar's name, while other tabs request page 1 directly. requestData loads
 * banners before page 1 unless the tab is favourites, then getLiveList builds the query and posts
 * either the list or an empty list. type and roomType should be set before any request, since they
 * choose the tab's branches and query values.
 */
package com.renmeza.Rhythm.ui.live.item

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.provider.IndexLiveApiProvider
import com.belviria.common.utils.orElse
import com.model.DatingListBannerBean
import com.model.IndexLiveList
import com.model.LiveList2Model
import com.model.SystemSkinModel
import com.renmeza.Rhythm.api.entity.LiveTaskList
import com.renmeza.im.base.PRhBaseViewModelApi
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PRhItemLiveViewModel : PRhBaseViewModelApi<IndexLiveApiProvider>() {
    val gameBarLiveData = MutableLiveData<List<SystemSkinModel.TopBar>>()
    val liveDataLiveData by lazy { MutableLiveData<java.util.ArrayList<LiveList2Model.LiveList2Bean>>() }
    var banners: List<DatingListBannerBean.Data>? = null
    private var disposable: Disposable? = null

    // Filled lazily from the system skin with the task entries shown on the hot live page
    var liveTopTaskList: MutableList<LiveTaskList?>? = null
        get() {
            // Rebuilt only while the list is null or empty and the tab is "live_hot"; on other
            // tabs the getter returns whatever was last assigned, possibly null.
            if (field.isNullOrEmpty() && type == "live_hot") {
                SystemSkinHelper.getSystemSkin()?.pages?.live?.list?.forEach { bar ->
                    if ((bar.name == "join_call" || bar.name == "global_task" || bar.name == "full_turntable")
                        && bar.is_show == 1
                    ) {
                        // The list is created on the first matching skin entry, so if no entry has
                        // one of the three names with is_show == 1, the getter still returns null.
                        val tasks = field ?: ArrayList()
                        field = tasks
                        tasks.add(LiveTaskList(bar))
                    }
                }
            }
            return field
        }

    var currentPage: Int = 1
    var type: String = ""
    var roomType: String = "live"

    /**
     * Turns the callback API into a suspend call that resumes once. An error resumes with an empty
     * list, so requestData carries on to the room list instead of failing.
     */
    private suspend fun getIndexDatingBanner(): List<DatingListBannerBean.Data> =
        suspendCoroutine<List<DatingListBannerBean.Data>> { continuation ->
            apiProvider.getIndexLiveBanner(
                mapOf("position" to "live"),
                onResultCallback = { list: List<DatingListBannerBean.Data> ->
                    // Resume with the fetched banners
                    continuation.resume(list)
                },
                onCallBackError = {
                    // On failure resume with an empty list
                    continuation.resume(emptyList())
                }
            )
        }


    /**
     * The previous list request is disposed first, so a slow reply for an older page cannot post
     * over a newer one. currentPage is recorded before the request and stays set even if the
     * request fails.
     */
    private fun getLiveList(page: Int, cityId: Int, gameName: String? = null) {
        currentPage = page
        disposable?.dispose()

        val map = mutableMapOf<String, String>()
        map["type"] = gameName.orElse(type)
        map["room_type"] = roomType
        map["tag_id"] = cityId.toString()
        map["page"] = page.toString()
        map["pageSize"] = "20"

        // onSubscribe keeps the handle so that the next call or onCleared can dispose it. On error
        // an empty list is posted, so observers still get a value.
        apiProvider.getLiveList(
            map,
            onSubscribe = { subscription: Disposable -> disposable = subscription },
            onResultCallback = { it: IndexLiveList ->
                liveDataLiveData.postValue(it.list as ArrayList<LiveList2Model.LiveList2Bean>)
            },
            onCallBackError = { liveDataLiveData.postValue(java.util.ArrayList()) }
        )
    }

    fun checkFav(): Boolean {
        return type == "fav"
    }

    fun checkParty(): Boolean {
        return roomType == "party"
    }

    /**
     * Drops from newData each item whose id already appears in allData, for example newData ids
     * [a, b, c] with allData ids [b] leaves [a, c]. newData is changed in place and the same list
     * is returned.
     */
    fun diffData(
        newData: ArrayList<LiveList2Model.LiveList2Bean>,
        allData: List<LiveList2Model.LiveList2Bean>
    ): List<LiveList2Model.LiveList2Bean> {
        val seenIds = HashSet<String?>()
        val distinctData: MutableList<LiveList2Model.LiveList2Bean> = ArrayList()
        for (bean in newData) {
            if (seenIds.add(bean.id)) {
                distinctData.add(bean)
            }
        }

        val duplicates: MutableList<LiveList2Model.LiveList2Bean> = java.util.ArrayList()
        for (bean in distinctData) {
            if (allData.any { existing: LiveList2Model.LiveList2Bean -> existing.id == bean.id }) {
                duplicates.add(bean)
            }
        }
        // With no overlap, newData comes back unchanged.
        if (duplicates.isEmpty()) {
            return newData
        }
        try {
            newData.removeAll(
                duplicates.toSet()
            ) // 移除重复的元素
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return newData
    }

    /**
     * Disposing here stops a pending list request from posting after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun requestData(page: Int, cityId: Int, gameName: String? = null) {
        // Only page 1 runs in a coroutine because it may first wait for the banner request; later
        // pages call getLiveList straight away.
        if (page == 1) {
            viewModelScope.launch {

                val isFav = this@PRhItemLiveViewModel.checkFav()
                // Banners are kept once a non-empty result arrives; an empty result leaves them
                // empty, so the next page-1 request tries again.
                if (!isFav && this@PRhItemLiveViewModel.banners.isNullOrEmpty()) {
                    this@PRhItemLiveViewModel.banners = this@PRhItemLiveViewModel.getIndexDatingBanner()
                }
                this@PRhItemLiveViewModel.getLiveList(page, cityId, gameName)
            }
        } else {
            this.getLiveList(page, cityId, gameName)
        }
    }

    fun requestGameAndList(owner: LifecycleOwner, cityId: Int) {
        if (this.type == "live_hot" || this.type == "party_hot") {
            SystemSkinHelper.getSystemSkinOnce(owner) { systemSkin: SystemSkinModel ->
                var topBars: List<SystemSkinModel.TopBar>?
                if (this.type == "live_hot") {
                    // "live_hot" reads its bar from the live page of the skin and "party_hot" from
                    // the party page.
                    topBars = systemSkin.pages.live?.youxi_bar
                } else {
                    topBars = systemSkin.pages.party?.youxi_bar
                }
                // A missing or empty bar list leaves gameBarLiveData as it was, and page 1 is then
                // requested with a null game name.
                if (topBars?.isNotEmpty() == true) {
                    this@PRhItemLiveViewModel.gameBarLiveData.setValue(topBars)
                }

                this.requestData(1, cityId, topBars?.firstOrNull()?.name)
            }
            return
        }
        this.requestData(1, cityId)
    }

    /**
     * The provider is set at construction, before any request method uses apiProvider.
     */
    init {
        initProvider(IndexLiveApiProvider(null))
    }
}
