/*
 * Wraps a store gift, a bag gift or a list of ads as one grid item and exposes shared fields from
 * it. For each field, store data is used before bag data, with a fixed fallback when both are
 * absent.
 */
package com.torvalia.gift.bean

import com.torvalia.gift.bean.response.GiftBagBean
import com.torvalia.gift.bean.response.GiftStoreBean
import com.torvalia.gift.bean.response.GiftTabBean
import com.torvalia.gift.util.toIntFix

data class GiftItemWrapper constructor(
    val sortId: Int = 0,
    val bag: GiftBagBean? = null,
    var store: GiftStoreBean? = null,
    val adList: List<GiftTabBean.GiftAdBean>? = null,
    val type: Int = GIFT,
    val span: Int = 1,
) {

    /**
     * Ad rows get type AD and a span of 3.
     */
    constructor(adList: List<GiftTabBean.GiftAdBean>) :
            this(adList = adList, type = AD, span = 3)

    companion object {
        const val AD = 0
        const val GIFT = 1
    }

    val icon: String
        get() = store?.showIcon ?: bag?.item?.filename ?: ""

    /**
     * Gives "-1" when neither the store nor the bag item has an id.
     */
    val id: String
        get() = store?.showId ?: bag?.item?.id ?: "-1"

    /**
     * Parses with toIntFix, trying the store price first, then the bag item price, then 0.
     */
    val price: Int
        get() = store?.showPrice?.toIntFix() ?: bag?.item?.price?.toIntFix() ?: 0

    val bagId: String
        get() = bag?.id ?: ""

    /** 礼物特效类型  -1普通；0房间渐变飞屏；1全服渐变飞屏；2全服酷炫飞屏*/
    /** "room_bullet" 房间渐变飞屏 、"broadcast_bullet" 全服渐变飞屏、"speaker" 全服酷炫飞屏*/
    fun bagFlyScreenCheck() = when (bag?.item?.effect) {
        "room_bullet" -> 0
        "broadcast_bullet" -> 1
        "speaker" -> 2
        else -> -1
    }

    val single: Boolean
        get() {
            // False when either source has combo equal to 1; a wrapper with neither source counts
            // as single.
            return store?.combo != 1 && bag?.item?.combo != 1
        }

    val numbers: List<String>
        get() = store?.sendNumber ?: bag?.item?.sendNumber ?: emptyList()

    /**
     * True only for a non-null, non-empty adList, whatever the type field holds.
     */
    fun isAd() = adList.isNullOrEmpty().not()

}
