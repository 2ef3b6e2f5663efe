/*
 * Holds a new-user award payload that Gson maps from JSON and that can be sent through an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order. Any field that is added, removed or reordered must therefore
 * change in both places. Rewards carry a presence flag so that a null list and an empty list stay
 * distinct.
 */
package com.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewUserAwardEntity(
    @SerializedName("is_reg_award")
    val isRegAward: Int = 0,
    @SerializedName("remove_entry")
    val removeEntry: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("more_action")
    val moreAction: String = "",
    @SerializedName("rewards")
    val rewards: List<RewardsEntity>?
    
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(isRegAward)
            writeInt(removeEntry)
            writeString(title)
            writeString(name)
            writeString(subtitle)
            writeString(desc)
            writeString(moreAction)
            // Rewards: a presence flag, then the size and each entry
            if (rewards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rewards.size)
                for (entity in rewards) {
                    // Each entry uses RewardsEntity's own writer, which must match the
                    // RewardsEntity.CREATOR reader used when reading back.
                    entity.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewUserAwardEntity> = object : Parcelable.Creator<NewUserAwardEntity> {
            override fun createFromParcel(source: Parcel): NewUserAwardEntity {
                val isRegAward = source.readInt()
                val removeEntry = source.readInt()
                // These strings were written from non-null properties, so !! holds for parcels
                // this class wrote; a null here throws.
                val title = source.readString()!!
                val name = source.readString()!!
                val subtitle = source.readString()!!
                // desc is nullable, so it is read without !!.
                val desc = source.readString()
                val moreAction = source.readString()!!
                val rewards: ArrayList<RewardsEntity>?
                if (source.readInt() == 0) {
                    rewards = null
                } else {
                    // Example: flag 1 followed by size 2 reads exactly two RewardsEntity records,
                    // while flag 0 leaves rewards null.
                    val size = source.readInt()
                    rewards = ArrayList(size)
                    repeat(size) {
                        rewards.add(RewardsEntity.CREATOR.createFromParcel(source))
                    }
                }
                return NewUserAwardEntity(isRegAward, removeEntry, title, name, subtitle, desc, moreAction, rewards)
            }

            override fun newArray(size: Int): Array<NewUserAwardEntity?> {
                return arrayOfNulls(size)
            }

        }
    }
}
