/*
 * Carries one gift's advancement state and lets Android pass it between components inside a
 * Parcel. writeToParcel writes the four strings and then the five ints, and CREATOR reads them
 * back in exactly that order to rebuild the object.
 */
package com.torvalia.gift.bean.response

import android.os.Parcel
import android.os.Parcelable

data class EvolveBean(
    val id: String,
    /**礼物名*/
    val name: String,
    /**图片(进阶后)*/
    val icon: String,
    /**珠宝数*/
    val price: String,
    /**礼物进阶进度*/
    val finish: Int,
    /**解锁进阶和进阶的礼物数*/
    val target: Int,
    /**
     * 礼物是否进阶
     * 0 未进阶
     * 1 进阶
     */
    val unlock: Int,
    /**
     * 是否有进阶的神秘礼物
     * 0 无
     * 1 有
     */
    val shadow: Int,
    /**
     * 进阶神秘礼物是否已点亮
     * 0 未点亮
     * 1 点亮
     */
    val shadowing: Int
) :
    Parcelable {

    /**
     * Reordering or adding a write here without the matching read in createFromParcel shifts every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(price)
        parcel.writeInt(finish)
        parcel.writeInt(target)
        parcel.writeInt(unlock)
        parcel.writeInt(shadow)
        parcel.writeInt(shadowing)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR on a Parcelable class, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<EvolveBean> {
        override fun createFromParcel(parcel: Parcel): EvolveBean {
            // The !! makes unparcelling throw if any of the four strings was written as null.
            return EvolveBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EvolveBean?> {
            return arrayOfNulls(size)
        }
    }
}
