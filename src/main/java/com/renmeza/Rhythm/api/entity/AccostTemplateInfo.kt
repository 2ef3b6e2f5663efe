/*
 * Holds an accost template and makes it Parcelable by hand. writeToParcel writes the four nullable
 * strings in field order, and CREATOR rebuilds instances through the Parcel constructor, which
 * reads them back in that same order.
 */
package com.renmeza.Rhythm.api.entity

import android.os.Parcel
import android.os.Parcelable

data class AccostTemplateInfo(
    var id: String?,
    var state: String?,
    var content: String?,
    var img_url: String?
) : Parcelable {

    /**
     * The reads must stay in the same order as writeToParcel, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(state)
        parcel.writeString(content)
        parcel.writeString(img_url)
    }

    override fun describeContents(): Int {
        // Returning 0 means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccostTemplateInfo> {
        override fun createFromParcel(parcel: Parcel): AccostTemplateInfo {
            return AccostTemplateInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccostTemplateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
