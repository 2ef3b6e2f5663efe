/*
 * Keeps the gift popup's state in one process-wide singleton: the tab list, each type's gift list
 * and map, aggregate counts, hall data, and the selected tab and scroll positions. initCache must
 * run first because it creates the gift map. Until then updateCache and sortUpdateList do nothing,
 * and the list and map getters return null. The current type is read from storeTabs at
 * tabPosition, so those calls follow the last updateTabPosition. clearCache resets everything.
 */
package com.torvalia.gift

import android.util.SparseArray

import androidx.collection.ArrayMap

import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.GiftTabWrapper
import com.torvalia.gift.bean.ListMapPair
import com.torvalia.gift.bean.response.AggregateBean
import com.torvalia.gift.bean.response.GiftStoreBean
import com.torvalia.gift.bean.response.HallGiftBean

/* 礼物弹窗缓存 */
object GiftCache {
    /* 大厅ID_大厅信息 */
    private val halls: SparseArray<HallGiftBean> = SparseArray()

    /* tabList */
    private var tab: GiftTabWrapper? = null

    /* 各分类下的礼物 <类型_<礼物ID_礼物>> */
    private var gift: ArrayMap<String, ListMapPair>? = null

    /* 所有类型的数量 <类型_数量> */
    private var aggregates: SparseArray<AggregateBean>? = null

    /* 选中背包库 */
    private var selectBag: Boolean = false

    /* 需要选中的tab位置 */
    private var tabPosition: Int = 0

    /* 上一次滚动的位置 */
    private var giftPosition: Int = 0

    private fun getType(): String? {
        // Returns null when no tabs are cached.
        return tab?.storeTabs?.get(tabPosition)?.type
    }

    fun clearCache() {
        tab = null
        gift?.clear()
        gift = null
        aggregates?.clear()
        aggregates = null
        halls.clear()
        selectBag = false
        tabPosition = 0
        giftPosition = 0
    }

    fun getAggregates() = aggregates

    fun getGiftList() = gift?.get(getType())?.list

    fun getGiftMap() = gift?.get(getType())?.map

    /* 读取后即重置 */
    fun getGiftPosition(): Int {
        val positionTemp = giftPosition
        giftPosition = 0
        return positionTemp
    }

    fun getHalls() = halls

    fun getListByType(type: String) = gift?.get(type)?.list

    fun getSelectBag() = selectBag

    fun getTab() = tab

    fun getTabPosition() = tabPosition

    fun initCache(tabs: GiftTabWrapper) {
        tab = tabs
        // Replacing the map drops every type stored earlier, but aggregates are left as they are.
        gift = ArrayMap(tabs.storeTabs.size)
        // The bag flag is cleared only when there is no bag tab; otherwise the earlier choice is
        // kept.
        if (tabs.bagTab == null) {
            selectBag = false
        }
    }

    fun sortUpdateList(list: MutableList<GiftItemWrapper>?) {
        list?.let {
            gift?.get(getType())?.list = it
        }
    }

    fun updateCache(
        tabType: String,
        map: SparseArray<GiftStoreBean>,
        list: MutableList<GiftItemWrapper>,
        aggregates: List<AggregateBean>
    ) {
        gift?.put(tabType, ListMapPair(list, map))
        // Only the first call fills aggregates, keyed by id. Later calls keep that set until
        // clearCache.
        if (GiftCache.aggregates == null) {
            GiftCache.aggregates = SparseArray<AggregateBean>(aggregates.size)
            aggregates.forEach {
                GiftCache.aggregates?.put(it.id, it)
            }
        }
    }

    fun updateGiftPosition(sPosition: Int?, bPosition: Int?) {
        // Takes the bag or store position according to selectBag. Null or negative becomes 0, so
        // -2 gives 0.
        giftPosition = (if (selectBag) bPosition else sPosition)?.coerceAtLeast(0)?:0
    }

    fun updateTabPosition(position: Int, selectBag: Boolean) {
        // In bag mode, getType reads the first store tab.
        tabPosition = if (selectBag) 0 else position
        GiftCache.selectBag = selectBag
    }
}
