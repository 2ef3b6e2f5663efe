/*
 * Carries withdrawal popup data, mapped from JSON keys by Gson, and passes it between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order. The boolean travels as an int, and CREATOR is the field the platform looks up to
 * rebuild the object.
 */
package com.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawPopEntity(
    @SerializedName("money") val money: String? = null,
    @SerializedName("money_target") val moneyTarget: String? = null,
    @SerializedName("gap_money") val gapMoney: String? = null,
    @SerializedName("reward_link") val rewardLink: String? = null,
    @SerializedName("task_link") val taskLink: String? = null,
    @SerializedName("dollar_img") val dollarImg: String? = null,
    @SerializedName("bg_img") val bgImg: String? = null,
    @SerializedName("new_user_award_finished") val newUserAwardFinished: Boolean = false
) : Parcelable {

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the seven strings in constructor order, then the flag as 1 or 0; a null string is
     * written as null and reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(money)
        dest.writeString(moneyTarget)
        dest.writeString(gapMoney)
        dest.writeString(rewardLink)
        dest.writeString(taskLink)
        dest.writeString(dollarImg)
        dest.writeString(bgImg)
        dest.writeInt(if (newUserAwardFinished) 1 else 0)
    }

    class Creator : Parcelable.Creator<WithdrawPopEntity> {
        override fun createFromParcel(parcel: Parcel): WithdrawPopEntity {
            // Reads values in exactly the write order and passes them by position. Reordering
            // either side would swap values, for example putting moneyTarget into money.
            return WithdrawPopEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WithdrawPopEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawPopEntity> = Creator()
    }
}
