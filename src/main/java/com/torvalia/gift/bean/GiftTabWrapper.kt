/*
 * Splits the parsed gift tab list into one bag tab (type "room_gift_bag") and the remaining store
 * tabs, with titles kept in the same order. Each tab's sort state lives on its own TabBean, so the
 * getters, cycling methods and sortIcon all read or change those shared bean objects in place.
 */
package com.torvalia.gift.bean

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.bean.response.GiftTabBean

data class GiftTabWrapper(
    val bagTab: GiftTabBean.TabBean?,
    val storeTabs: ArrayList<GiftTabBean.TabBean>,
    val titles: List<String>,
    val link: String
) {

    fun getBagSort(): Int {
        // A missing bag tab reads as sort 0.
        return bagTab?.sort?: 0
    }

    fun getStoreSort(selectIndex: Int): Int {
        return storeTabs.getOrNull(selectIndex)?.sort?: 0
    }

    // Sort cycles through three states: 0 -> 1 -> 2 -> 0
    fun nextBagSort() {
        bagTab?.let { it.sort = (it.sort + 1) % 3 }
    }

    fun nextStoreSort(selectIndex: Int) {
        // An out-of-range index changes nothing.
        storeTabs.getOrNull(selectIndex)?.let { it.sort = (it.sort + 1) % 3 }
    }

    fun sortIcon(position: Int? = null, index: Int? = null): Int {
        // With no position, the bag tab's icon is used. A store icon is returned only when
        // position equals index or index is null; for example, position 2 with index 1 gives 0.
        return if (position == null) {
            bagTab?.getSortIcon() ?: 0
        } else if (position == index || index == null) {
            storeTabs.getOrNull(position)?.getSortIcon() ?: 0
        } else {
            0
        }
    }

    companion object {
        fun wrap(data: String): GiftTabWrapper {
            val bean = GiftProvider.bridge.fromJson(data, GiftTabBean::class.java)
            val store = ArrayList<GiftTabBean.TabBean>()
            val titles = ArrayList<String>()
            var bag: GiftTabBean.TabBean? = null
            bean.giftTabs?.forEach {
                // If several tabs have the bag type, the last one wins. Bag tabs get no title, so
                // titles indices match storeTabs indices.
                if (it.type == "room_gift_bag") {
                    bag = it
                } else {
                    store.add(it)
                    titles.add(it.name)
                }
            }
            return GiftTabWrapper(
                bag, store,
                titles, bean.gradeLink ?: "")
        }
    }
}
