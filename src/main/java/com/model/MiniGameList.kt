/*
 * Describes one mini-game entry, with the active_players JSON key mapped to activePlayers through
 * Gson, and lets it pass between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel share one positional field order, and CREATOR publishes that Creator to
 * the platform.
 */
package com.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MiniGameList(
    val id: String? = "",
    @SerializedName("active_players")
    val activePlayers: Int = 0,
    val hot: Int = 0,
    val title: String = "",
    val type: String = "",
    val icon: String = "",
    val link: String? = null,
    val action: String? = null,

    ) : Parcelable{

    /**
     * Writes fields in declaration order, and createFromParcel reads them back in the same order,
     * so reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(activePlayers)
        dest.writeInt(hot)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(icon)
        dest.writeString(link)
        dest.writeString(action)

    }
    override fun describeContents(): Int {
        return 0
    }
    class Creator : Parcelable.Creator<MiniGameList> {
        override fun createFromParcel(parcel: Parcel): MiniGameList {
            // The title, type and icon reads use !! to satisfy their non-null types.
            return MiniGameList(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }
        override fun newArray(size: Int): Array<MiniGameList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniGameList> = Creator()
    }

}
