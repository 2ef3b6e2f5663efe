/*
 * Describes one VIP level with its prices, expiry text and 0/1 flags, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR must write and read the ten fields
 * in the same order. isOpened and openUpdate treat a non-empty end_at_text as opened.
 */
package com.model

import android.os.Parcel
import android.os.Parcelable

data class VipLevelBean(
    val level: Int,
    val name: String,
    val coin_price: String,

    /**
     * vip过期时间
     * 不为空则已经开通/续费，为""则不是
     */
    var end_at_text: String,

    /**
     * 是否支持续费
     * 1是0否
     */
    val is_renew: Int,

    /**
     * 是否能领取
     * 1是0否
     */
    var can_get: Int,

    /**
     * 是否支持隐身
     * 1是0否
     */
    val is_stealth: Int,

    /**
     * 图标
     */
    val icon: String,

    val price: String,

    val can_charge: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the read order in createFromParcel, so adding or moving a field means changing
     * both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeString(name)
        dest.writeString(coin_price)
        dest.writeString(end_at_text)
        dest.writeInt(is_renew)
        dest.writeInt(can_get)
        dest.writeInt(is_stealth)
        dest.writeString(icon)
        dest.writeString(price)
        dest.writeInt(can_charge)
    }

    fun isOpened(): Boolean {
        return end_at_text.isNotEmpty()
    }

    // 更新过期时间；此前未开通时置为可领取
    fun openUpdate(endTime: String) {
        // Only a first opening (empty text) sets can_get to 1. On a renewal the current value
        // stays, so a can_get of 0 remains 0.
        if (end_at_text.isEmpty()) {
            can_get = 1
        }
        end_at_text = endTime
    }

    companion object CREATOR : Parcelable.Creator<VipLevelBean> {
        override fun createFromParcel(parcel: Parcel) = VipLevelBean(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<VipLevelBean>(size)
    }
}
