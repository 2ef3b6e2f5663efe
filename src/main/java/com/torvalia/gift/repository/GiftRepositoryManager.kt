/*
 * Runs one collection for each gift tab type, plus one for the tab list, in globalScope, and
 * passes each emitted value to the latest observer registered for it. Observers are looked up on
 * every emission, so registering again swaps the receiver without restarting the flow. onCleared
 * cancels every job and drops every observer, so the next request starts fresh.
 */
package com.torvalia.gift.repository

import android.util.ArrayMap
import androidx.lifecycle.Observer
import com.torvalia.gift.bean.GiftTabWrapper
import com.torvalia.gift.bean.response.GiftStoreDataBean
import com.torvalia.gift.util.globalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object GiftRepositoryManager {

    private var tabJob: Job? = null
    private val giftJobs = ArrayMap<String, Job>()

    internal var tabObserver: Observer<GiftTabWrapper>? = null
    internal val giftObservers = ArrayMap<String, Observer<GiftStoreDataBean>>()

    /**
     * 设置observer并启动数据获取
     */
    fun getGiftList(repository: GiftRepository, panel: String, tabType: String, observer: Observer<GiftStoreDataBean>) {
        giftObservers[tabType] = observer
        // 避免重复设置
        giftJobs[tabType]?.run {
            // The observer is stored before this check, so a repeat call while the job is active
            // only replaces the receiver. A finished or cancelled job falls through, and a new
            // collection starts.
            if (isActive) return
        }
        val giftList = repository.getGiftList(panel, tabType)
        val job = globalScope.launch {
            giftList.collect {
                giftObservers[tabType]?.onChanged(it)
            }
        }
        giftJobs[tabType] = job
    }

    /**
     * 设置observer并启动数据获取
     */
    fun getGiftTabs(repository: GiftRepository, panel: String, observer: Observer<GiftTabWrapper>) {
        tabObserver = observer
        // 避免重复设置
        tabJob?.run {
            if (isActive) return
        }
        tabJob = repository.getGiftTabs(panel)
            .onEach {
                tabObserver?.onChanged(it)
            }
            .launchIn(globalScope)
    }

    /**
     * 关闭且清除状态
     */
    fun onCleared() {
        giftJobs.forEach {
            it.value.cancel()
        }
        giftJobs.clear()
        giftObservers.clear()
        tabJob?.cancel()
        tabJob = null
        tabObserver = null
    }
}
