package com.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One reward of the new-user award; it is written inline into NewUserAwardEntity's parcel and
 * read back through CREATOR.
 */
class RewardsEntity() : Parcelable {

    constructor(source: Parcel) : this()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsEntity> = object : Parcelable.Creator<RewardsEntity> {
            override fun createFromParcel(source: Parcel): RewardsEntity = RewardsEntity(source)
            override fun newArray(size: Int): Array<RewardsEntity?> = arrayOfNulls(size)
        }
    }
}
