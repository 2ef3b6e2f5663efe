/*
 * Callback a host implements: whether a Fragment needs an initial selection, and which gift,
 * possibly null, is chosen.
 */
package com.torvalia.gift.callback

import androidx.fragment.app.Fragment
import com.torvalia.gift.bean.GiftItemWrapper

interface OnGiftSelectListener {
    fun needInitSelect(host: Fragment) : Boolean

    fun giftSelect(gift: GiftItemWrapper?)

    //传入true 表示送礼英雄榜展示
    fun canShowHall(): Boolean

}
