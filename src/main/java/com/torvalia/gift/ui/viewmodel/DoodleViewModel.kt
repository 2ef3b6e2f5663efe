/*
 * Reads the doodle gift list and sends doodle gifts through the repository taken from
 * GiftProvider.bridge.
 */
package com.torvalia.gift.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.DoodleListBean
import com.torvalia.gift.util.globalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

class DoodleViewModel : ViewModel() {
    /**
     * The lazy lookup is unsynchronized, so the first access is expected to come from a single
     * thread.
     */
    private val repository by lazy(LazyThreadSafetyMode.NONE) { GiftProvider.bridge.repository }

    /**
     * Each read of this property calls the repository again.
     */
    val doodleList: Flow<List<DoodleListBean>>
        get() = repository.getDoodleList()

    fun sendDoodleGift(
        uid: String,
        giftId: String,
        number: Int,
        points: List<List<Map<String, Float>>>
    ) {
        // This runs in globalScope, so clearing this ViewModel does not cancel the send.
        repository.sendDoodleGift(uid, giftId, number, points)
            .launchIn(globalScope)
    }
}
