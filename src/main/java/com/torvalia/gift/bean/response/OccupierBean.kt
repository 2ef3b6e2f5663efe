package com.torvalia.gift.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Who holds a hall gift at the moment (the user who sent the most of it).
 */
data class OccupierBean(val uid: String?, val nickname: String = "", val avatar: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /** Written in declaration order; createFromParcel reads the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(nickname)
        dest.writeString(avatar)
    }

    class Creator : Parcelable.Creator<OccupierBean> {
        override fun createFromParcel(parcel: Parcel): OccupierBean {
            return OccupierBean(parcel.readString(), parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<OccupierBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OccupierBean> = Creator()
    }
}
