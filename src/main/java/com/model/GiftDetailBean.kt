/*
 * Holds a gift, its optional occupier and the number and coins still needed, and carries them
 * between Android components through a Parcel. Each nested class writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order. The outer writeToParcel calls the
 * nested writers and puts a presence flag before the occupier. A field added on one side must be
 * added on the other at the same position.
 */
package com.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftDetailBean(val gift: Gift = Gift(),
                          val occupier: Occupier? = Occupier(),
                          @SerializedName("need_number") val needNumber: Int = 0,
                          @SerializedName("need_coins") val needCoins: Int = 0) : Parcelable {

    data class Gift(val id: Int = 0,
                    val name: String = "",
                    val prize: Int = 0,
                    val filename: String = "",
                    val occupiable: Int = 0,
                    val number: Int = 0) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them; swapping two Int reads
         * would silently mix values instead of failing.
         */
        companion object CREATOR : Parcelable.Creator<Gift>{
            override fun createFromParcel(parcel: Parcel): Gift {
                return with(parcel){
                    Gift(
                            readInt(),
                            readString()!!,
                            readInt(),
                            readString()!!,
                            readInt(),
                            readInt())
                }
            }

            override fun newArray(size: Int): Array<Gift?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Returns 0 because none of the written values is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest){
                writeInt(id)
                writeString(name)
                writeInt(prize)
                writeString(filename)
                writeInt(occupiable)
                writeInt(number)
            }

        }

    }

    data class Occupier(val uid: Int = 0,
                        val nickname: String = "",
                        val avatar: String = "",
                        val number: Int = 0,
                        val closed: Int = 0) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Occupier>{
            override fun createFromParcel(parcel: Parcel): Occupier {

                return with(parcel){
                    // Order must match writeToParcel below: uid, nickname, avatar, number, closed.
                    Occupier(readInt(),
                            readString()!!,
                            readString()!!,
                            readInt(),
                            readInt())
                }
            }

            override fun newArray(size: Int): Array<Occupier?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest){
                writeInt(uid)
                writeString(nickname)
                writeString(avatar)
                writeInt(number)
                writeInt(closed)
            }

        }

    }

    companion object CREATOR : Parcelable.Creator<GiftDetailBean>{
        override fun createFromParcel(parcel: Parcel): GiftDetailBean {
            return with(parcel){
                // Consumes gift, then the presence flag, then the occupier only if the flag is
                // nonzero, then needNumber and needCoins.
                GiftDetailBean(
                        Gift.createFromParcel(this),
                        // a leading 0 marks an absent occupier
                        if (readInt() == 0) null else Occupier.createFromParcel(this),
                        readInt(),
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<GiftDetailBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout with an occupier: six gift values, 1, five occupier values, needNumber, needCoins;
     * without one, a 0 replaces the flag and the five occupier values are skipped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        gift.writeToParcel(dest, flags)
        if (occupier == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            occupier.writeToParcel(dest, flags)
        }
        dest.writeInt(needNumber)
        dest.writeInt(needCoins)
    }
}
