/*
 * Parcels a hall gift's needed string and optional occupier: writeToParcel writes needed, a 0/1
 * presence flag, then the occupier, and Creator reads them back in that order.
 */
package com.torvalia.gift.bean.response

import android.os.Parcel
import android.os.Parcelable

data class HallGiftBean(val needed: String, val occupier: OccupierBean?) : Parcelable {
    // 临时数据，不写入 Parcel
    var giftId = 0
    var isUidChange = true
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(needed)
        if (occupier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            occupier.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<HallGiftBean> {
        override fun createFromParcel(parcel: Parcel): HallGiftBean {
            // Arguments evaluate left to right, so needed is read before the flag, matching the
            // write order.
            return HallGiftBean(parcel.readString()!!, if (parcel.readInt() == 0) null else OccupierBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HallGiftBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HallGiftBean> = Creator()
    }
}
