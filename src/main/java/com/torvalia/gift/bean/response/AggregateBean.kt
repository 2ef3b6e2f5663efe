/*
 * Models a gift group from JSON, resolving its gift ids into gift objects through GiftCache when
 * seriesList is read.
 */
package com.torvalia.gift.bean.response

import android.util.SparseArray
import com.torvalia.gift.GiftCache
import com.google.gson.annotations.SerializedName

data class AggregateBean(
        val id: Int,
        @SerializedName("name_key")
        val nameKey: String,
        @SerializedName("gift_ids")
        val giftIds: List<Int>
) {
    // Built lazily from the gift cache when not set or empty
    var seriesList: List<GiftStoreBean>? = null
        get() = if (!field.isNullOrEmpty()) {
            field
        } else {
            val list = mutableListOf<GiftStoreBean>()

            giftIds.forEach {
                val giftMap: SparseArray<GiftStoreBean>? = GiftCache.getGiftMap()
                // Ids missing from the map, or all ids if it is null, are skipped.
                val gift = giftMap?.get(it)
                gift?.let {
                    list.add(it)
                }
            }

            // An empty result is stored, but every later read rebuilds it.
            field = list

            list
        }
}
