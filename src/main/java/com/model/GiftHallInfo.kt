/*
 * Describes a gift hall entry and its gifts, loaded from JSON through Gson and passed between
 * Android components as a Parcelable. Each class writes its fields with writeToParcel, and its
 * CREATOR reads them back with createFromParcel in the same order. The gift list is written as a
 * count followed by each Gift. A Gift's optional occupier is written as a 0/1 flag, followed by
 * the occupier's own data when it is present. Any field added to one method must be added at the
 * same position in the matching method.
 */
package com.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftHallInfo(
    val action: String = "",
    val finish: Int = 0,
    val gifts: List<Gift> = emptyList(),
    val icon: String = "",
    val id: Int = 0,
    @SerializedName("is_show")
    val isShow: Int = 0,
    val name: String = "",
    val target: Int = 0
) : Parcelable {
    data class Gift(
        val active: Int = 0,
        val filename: String = "",
        @SerializedName("gift_id")
        val giftId: Int = 0,
        val name: String = "",
        @SerializedName("name_zh")
        val nameZh: String = "",
        val needed: Int = 0,
        val number: Int = 0,
        val occupier: GiftDetailBean.Occupier? = null,
        val price: Int = 0,
        val target: Int = 0
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(active)
            parcel.writeString(filename)
            parcel.writeInt(giftId)
            parcel.writeString(name)
            parcel.writeString(nameZh)
            parcel.writeInt(needed)
            parcel.writeInt(number)
            val ocp = occupier
            // A 0 flag alone means no occupier. A 1 flag means the occupier's own parcel data
            // follows, so the reader knows whether to read it.
            if (ocp == null) {
                parcel.writeInt(0)
            }else {
                parcel.writeInt(1)
                ocp.writeToParcel(parcel, flags)
            }
            parcel.writeInt(price)
            parcel.writeInt(target)
        }

        companion object CREATOR : Parcelable.Creator<Gift> {
            override fun createFromParcel(parcel: Parcel): Gift {
                // The constructor arguments are read positionally, so they must follow the write
                // order exactly. Each readString()!! throws if the parcel holds a null string at
                // that position.
                return Gift(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        GiftDetailBean.Occupier.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt(), parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Gift?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeInt(finish)
        with(gifts) {
            // The count goes first so the reader knows how many Gift records follow. For example,
            // three gifts are written as the int 3 followed by three Gift records.
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeInt(isShow)
        parcel.writeString(name)
        parcel.writeInt(target)
    }

    companion object CREATOR : Parcelable.Creator<GiftHallInfo> {
        override fun createFromParcel(parcel: Parcel): GiftHallInfo {
            return GiftHallInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.let {
                    val size = it.readInt()
                    // The list is presized to the count that was read. A count of 0 skips the loop
                    // and yields an empty list.
                    ArrayList<Gift>(size).apply {
                        for (i in 0 until size) {
                            add(Gift.createFromParcel(it))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GiftHallInfo?> {
            return arrayOfNulls(size)
        }
    }
}
